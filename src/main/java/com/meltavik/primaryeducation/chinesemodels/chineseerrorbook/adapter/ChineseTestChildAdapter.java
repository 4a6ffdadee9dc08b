/*
 * Renders one group's test records with the name, the time part of the commit time and the score
 * followed by 分. Every row shows a bottom divider except the last.
 */
package com.meltavik.primaryeducation.chinesemodels.chineseerrorbook.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.base.BaseRecyclerAdapter;
import com.meltavik.primaryeducation.base.BaseRecyclerHolder;
import com.meltavik.primaryeducation.chinesemodels.chineseerrorbook.bean.ChineseErrorBean;

import java.util.List;

public class ChineseTestChildAdapter extends BaseRecyclerAdapter<ChineseErrorBean.ListBeanX.ListBean> {
    Context mContext;
    List<ChineseErrorBean.ListBeanX.ListBean> mList;

    public ChineseTestChildAdapter(Context context, List<ChineseErrorBean.ListBeanX.ListBean> list, int itemLayout) {
        super(context, list, itemLayout);
        this.mList = list;
        this.mContext = context;
    }

    @Override
    public void convert(BaseRecyclerHolder holder, final ChineseErrorBean.ListBeanX.ListBean item, int position, final boolean isScrolling) {
        View view_bottom_line = holder.getView(R.id.view_bottom_line);
        TextView tv_name = holder.getView(R.id.tv_name);
        TextView tv_commit_time = holder.getView(R.id.tv_commit_time);
        TextView tv_fraction = holder.getView(R.id.tv_fraction);
        TextView tv_detail = holder.getView(R.id.tv_detail);

        tv_name.setText(item.getName());
        // The commit time is split on a space into its date and time parts; for a value shaped "D
        // T" the split gives two parts and T is shown. Without a space the text view is not set.
        if (item.getCommit_time().split(" ").length > 1) {
            tv_commit_time.setText(item.getCommit_time().split(" ")[1]);
        }
        tv_fraction.setText(item.getFraction() + "分");

        // The last record hides its bottom divider, so the group does not end with a line.
        if (position == mList.size() - 1) {
            view_bottom_line.setVisibility(View.INVISIBLE);
        } else {
            view_bottom_line.setVisibility(View.VISIBLE);
        }
    }
}
