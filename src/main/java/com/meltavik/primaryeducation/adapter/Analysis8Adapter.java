/*
 * Each cell's tv_name shows one word string as is; the layout passed as itemLayoutId must hold
 * that TextView, since BaseRecyclerHolder's unchecked lookup would otherwise fail when convert
 * runs.
 */
package com.meltavik.primaryeducation.adapter;

import android.content.Context;

import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.base.BaseRecyclerAdapter;
import com.meltavik.primaryeducation.base.BaseRecyclerHolder;

import java.util.List;

/**
 * The word options of a make-a-sentence question's analysis, one per cell.
 */
public class Analysis8Adapter extends BaseRecyclerAdapter<String> {

    public Analysis8Adapter(Context context, List<String> list, int itemLayoutId) {
        super(context, list, itemLayoutId);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, String item, int position, boolean isScrolling) {
        holder.setText(R.id.tv_name, item);
    }
}
