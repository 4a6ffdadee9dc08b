/*
 * Fills a simple menu list with poem items, one text row each showing only the poem's title. The
 * author and read state are not used.
 */
package com.meltavik.primaryeducation.chinesemodels.shicimodel.adapter;

import android.content.Context;

import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.base.BaseRecyclerAdapter;
import com.meltavik.primaryeducation.base.BaseRecyclerHolder;
import com.meltavik.primaryeducation.chinesemodels.shicimodel.bean.ChineseCategoryPoetryTotalBean;

import java.util.List;

public class ChineseShiCiPlayMemuAdapter extends BaseRecyclerAdapter<ChineseCategoryPoetryTotalBean.ChineseCategoryPoetryBean.ListBean>{

    public ChineseShiCiPlayMemuAdapter(Context mContext, List<ChineseCategoryPoetryTotalBean.ChineseCategoryPoetryBean.ListBean> items, int layoutId) {
        super(mContext, items, layoutId);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, ChineseCategoryPoetryTotalBean.ChineseCategoryPoetryBean.ListBean item, int position, boolean isScrolling) {
        // Rewritten on every bind, so a recycled row always shows the current item's title.
        holder.setText(R.id.item_textview,item.getTitle());
    }
}
