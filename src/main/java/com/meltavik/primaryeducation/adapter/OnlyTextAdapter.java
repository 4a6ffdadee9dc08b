/*
 * Shows each string of the list in the row's tv_name text view; inflating itemLayoutId, row clicks
 * and the item count come from BaseRecyclerAdapter, and a null list yields no rows.
 */
package com.meltavik.primaryeducation.adapter;

import android.content.Context;

import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.base.BaseRecyclerAdapter;
import com.meltavik.primaryeducation.base.BaseRecyclerHolder;

import java.util.List;

/**
 * Plain text rows: the revealed answers of a Chinese question.
 */
public class OnlyTextAdapter extends BaseRecyclerAdapter<String> {

    public OnlyTextAdapter(Context context, List<String> list, int itemLayoutId) {
        super(context, list, itemLayoutId);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, String item, int position, boolean isScrolling) {
        holder.setText(R.id.tv_name, item);
    }
}
