/*
 * Shows a fixed four-entry preview menu, taking each row's label and icon from parallel arrays
 * indexed by row position.
 */
package com.meltavik.primaryeducation.adapter;

import android.content.Context;

import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.base.BaseRecyclerAdapter;
import com.meltavik.primaryeducation.base.BaseRecyclerHolder;

import java.util.List;

//课堂预习
public class ClassPreAdapter extends BaseRecyclerAdapter<String>{

    /**
     * Icons match texts by index, so the two arrays must keep the same length and order.
     */
    private int[] images=new int[]{
            R.mipmap.sgs_113,
            R.mipmap.sgs_104,
            R.mipmap.sgs_107,
            R.mipmap.sgs_109};

    private String[] texts=new String[]{"学习目标","笔画顺序","汉字书写","课前小练"};

    public ClassPreAdapter(Context context, List<String> publishing_list, int itemLayoutId) {
        super(context, publishing_list, itemLayoutId);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, String item, int position, boolean isScrolling) {
        // The String item is ignored and position alone picks the entry, so the list may hold at
        // most four items.
        holder.setText(R.id.tv_home_name,texts[position]);
        holder.setImageResource(R.id.img_home_name,images[position]);
    }
}
