/*
 * Shows two fixed entries, each a label from texts and an icon from images chosen by row position;
 * the strings in the list are never drawn, so the list only sets the row count.
 */
package com.meltavik.primaryeducation.adapter;

import android.content.Context;

import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.base.BaseRecyclerAdapter;
import com.meltavik.primaryeducation.base.BaseRecyclerHolder;

import java.util.List;

//课后练习 (Chinese home): two fixed entries, texts and images paired by position
public class ClassAfterAdapter extends BaseRecyclerAdapter<String> {

    private int[] images = new int[]{
            R.mipmap.sgs_112,
            R.mipmap.sgs_108};

    private String[] texts = new String[]{"听写练习", "课后测评"};

    public ClassAfterAdapter(Context context, List<String> mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, String item, int position, boolean isScrolling) {
        // The list must hold at most two items, because position indexes both two-element arrays.
        holder.setText(R.id.tv_home_name, texts[position]);
        holder.setImageResource(R.id.img_home_name, images[position]);
    }
}
