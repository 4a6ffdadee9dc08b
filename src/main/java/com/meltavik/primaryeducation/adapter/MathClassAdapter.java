/*
 * Fills a fixed four-tile menu: the position indexes two parallel arrays of labels and icons, and
 * the list items only set how many tiles appear.
 */
package com.meltavik.primaryeducation.adapter;

import android.content.Context;

import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.base.BaseRecyclerAdapter;
import com.meltavik.primaryeducation.base.BaseRecyclerHolder;

import java.util.List;

public class MathClassAdapter extends BaseRecyclerAdapter<String> {
    /**
     * images and texts pair up by index, so the list passed in may hold at most four entries; a
     * fifth position would index past both arrays.
     */
    private int images[]={R.mipmap.sgs_113,R.mipmap.sgs_109,R.mipmap.index_math_ksxl_icon,R.mipmap.index_math_dtjj_icon};
    private String texts[]={"学习目标","同步练习","口算训练","典题讲析"};
    public MathClassAdapter(Context context, List<String> list, int itemLayoutId) {
      super(context,list,itemLayoutId);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, String item, int position, boolean isScrolling) {
        holder.setText(R.id.tv_home_name,texts[position]);
        holder.setImageResource(R.id.img_home_name,images[position]);
    }
}
