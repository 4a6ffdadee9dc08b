/*
 * Lists poem titles as search results. Each title is passed through StringUtils.changeText
 * together with the query and a blue color resource before it is shown.
 */
package com.meltavik.primaryeducation.chinesemodels.shicimodel.adapter;

import android.content.Context;
import android.widget.TextView;

import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.base.BaseRecyclerAdapter;
import com.meltavik.primaryeducation.base.BaseRecyclerHolder;
import com.meltavik.primaryeducation.chinesemodels.shicimodel.bean.ChineseCategoryPoetryTotalBean;
import com.meltavik.primaryeducation.utils.StringUtils;

import java.util.List;

public class ChineseShiCiSearchAdapter extends BaseRecyclerAdapter<ChineseCategoryPoetryTotalBean.ChineseCategoryPoetryBean.ListBean> {
    /**
     * Fixed at construction, so showing results for a new query needs a new adapter.
     */
    String searchString;
    public ChineseShiCiSearchAdapter(Context mContext, List<ChineseCategoryPoetryTotalBean.ChineseCategoryPoetryBean.ListBean> items, int layoutId, String SearchString) {
        super(mContext, items, layoutId);
        searchString = SearchString;
    }

    @Override
    public void convert(BaseRecyclerHolder holder, ChineseCategoryPoetryTotalBean.ChineseCategoryPoetryBean.ListBean item, int position, boolean isScrolling) {
        TextView tv_content = (TextView) holder.getView(R.id.tv_content);
        // The title, the stored query and R.color.blue go to StringUtils.changeText, and whatever
        // it returns becomes the row's text.
        tv_content.setText(StringUtils.changeText(item.getTitle(),searchString,R.color.blue));
    }
}
