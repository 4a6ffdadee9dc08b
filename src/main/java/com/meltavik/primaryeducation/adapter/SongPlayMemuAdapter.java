/*
 * Lists songs as plain text rows, one per item, showing each song's name; everything else about a
 * row comes from the layout id given at construction.
 */
package com.meltavik.primaryeducation.adapter;

import android.annotation.SuppressLint;
import android.content.Context;

import com.meltavik.primaryeducation.Bean.ChildSongHomeBean;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.base.BaseRecyclerAdapter;
import com.meltavik.primaryeducation.base.BaseRecyclerHolder;

import java.util.List;

public class SongPlayMemuAdapter extends BaseRecyclerAdapter<ChildSongHomeBean.ListBean> {

    public SongPlayMemuAdapter(Context context, List<ChildSongHomeBean.ListBean> list, int layoutId) {
        super(context, list, layoutId);
    }

    @SuppressLint({"SetTextI18n", "NewApi"})
    @Override
    public void convert(BaseRecyclerHolder holder, ChildSongHomeBean.ListBean item, int position, boolean isScrolling) {

        // The name is the only item field bound here, so nothing else changes between rows.
        holder.setText(R.id.item_textview, item.getName());

    }
}
