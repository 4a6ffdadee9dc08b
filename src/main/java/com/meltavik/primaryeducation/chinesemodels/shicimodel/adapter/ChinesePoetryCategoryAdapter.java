/*
 * Binds each poetry category item into a row that shows its name as the title and its synopsis as
 * the content text.
 */
package com.meltavik.primaryeducation.chinesemodels.shicimodel.adapter;

import android.content.Context;

import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.base.BaseRecyclerAdapter;
import com.meltavik.primaryeducation.base.BaseRecyclerHolder;
import com.meltavik.primaryeducation.chinesemodels.shicimodel.bean.ChinesePoetryCategoryBean;

import java.util.List;

public class ChinesePoetryCategoryAdapter extends BaseRecyclerAdapter<ChinesePoetryCategoryBean.ListBean> {

    public ChinesePoetryCategoryAdapter(Context mContext, List<ChinesePoetryCategoryBean.ListBean> items, int layoutId) {
        super(mContext, items, layoutId);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, ChinesePoetryCategoryBean.ListBean item, int position, boolean isScrolling) {
        // The name and synopsis go into two separate text views of the row layout given to the
        // constructor.
        holder.setText(R.id.tv_title, item.getName());
        holder.setText(R.id.tv_content, item.getSynopsis());
    }
}
