/*
 * Shows one text row per search result. Each row passes the result name, the query string fixed at
 * construction and the blue color resource to StringUtils.changeText, and displays whatever that
 * returns.
 */
package com.meltavik.primaryeducation.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.TextView;

import com.meltavik.primaryeducation.Bean.SearchResultBean;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.base.BaseRecyclerAdapter;
import com.meltavik.primaryeducation.base.BaseRecyclerHolder;
import com.meltavik.primaryeducation.utils.StringUtils;

import java.util.List;

public class SearchNowAdapter extends BaseRecyclerAdapter<SearchResultBean.ListBean> {

    /**
     * Set only by the constructor; with no setter, a different query needs a new adapter.
     */
    String searchString;

    public SearchNowAdapter(Context context, List<SearchResultBean.ListBean> list, int layoutId, String searchString) {
        super(context, list, layoutId);
        this.searchString = searchString;
    }

    @SuppressLint({"SetTextI18n"})
    @Override
    public void convert(BaseRecyclerHolder holder, SearchResultBean.ListBean item, int position, boolean isScrolling) {

        TextView tv_content = holder.getView(R.id.tv_content);
        // The query is the same for every row, so only the name varies between rows.
        tv_content.setText(StringUtils.changeText(item.getName(), searchString, com.meltavik.primaryeducation.R.color.blue));

    }

}
