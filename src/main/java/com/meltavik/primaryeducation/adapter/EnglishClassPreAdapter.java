/*
 * Shows the fixed three-entry English preview menu, pairing each label with the icon at the same
 * index.
 */
package com.meltavik.primaryeducation.adapter;

import android.content.Context;

import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.base.BaseRecyclerAdapter;
import com.meltavik.primaryeducation.base.BaseRecyclerHolder;

import java.util.List;

//课堂预习
public class EnglishClassPreAdapter extends BaseRecyclerAdapter<String>{
    /**
     * Indexes 0 to 2 here line up with texts, so reordering one array means reordering the other.
     */
    private int[] images=new int[]{
            R.mipmap.sgs_113,
            R.mipmap.index_zxxl_zrpd_icon,
            R.mipmap.sgs_109};

    private String[] texts=new String[]{"学习目标","单词跟读","课前小练"};
    public EnglishClassPreAdapter(Context context, List<String> list, int itemLayoutId) {
        super(context, list, itemLayoutId);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, String item, int position, boolean isScrolling) {
        // Row position picks the entry and the list item is not read, so at most three rows can
        // bind.
        holder.setText(R.id.tv_home_name,texts[position]);
        holder.setImageResource(R.id.img_home_name,images[position]);
    }
}
