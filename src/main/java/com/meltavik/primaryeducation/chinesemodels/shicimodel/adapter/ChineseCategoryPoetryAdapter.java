/*
 * Binds a flat list of poem items into rows that show the title and author, plus a read marker
 * shown only for poems whose is_read flag is true.
 */
package com.meltavik.primaryeducation.chinesemodels.shicimodel.adapter;

import android.content.Context;
import android.view.View;

import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.base.BaseRecyclerAdapter;
import com.meltavik.primaryeducation.base.BaseRecyclerHolder;
import com.meltavik.primaryeducation.chinesemodels.shicimodel.bean.ChineseCategoryPoetryTotalBean;

import java.util.List;

public class ChineseCategoryPoetryAdapter extends BaseRecyclerAdapter<ChineseCategoryPoetryTotalBean.ChineseCategoryPoetryBean.ListBean>{

    public ChineseCategoryPoetryAdapter(Context mContext, List<ChineseCategoryPoetryTotalBean.ChineseCategoryPoetryBean.ListBean> items, int layoutId) {
        super(mContext, items, layoutId);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, ChineseCategoryPoetryTotalBean.ChineseCategoryPoetryBean.ListBean item, int position, boolean isScrolling) {
        holder.setText(R.id.tv_title,item.getTitle());
        holder.setText(R.id.tv_name,item.getAuthor());

        // GONE rather than INVISIBLE, so an unread row takes no space for the marker. The
        // visibility is set on every bind, so recycled rows never keep a stale marker.
        holder.getView(R.id.tv_isread).setVisibility((item.isIs_read() ? View.VISIBLE : View.GONE));
    }
}
