/*
 * Binds each date group of test records to a row that shows the group's time above a nested list
 * built by ChineseTestChildAdapter. Tapping a child record opens ChineseTestResultActivity. The
 * "type" extra carries the value set through setType, and the "lessonID" extra carries the tapped
 * record's lesson id. The type is read at tap time, so it is 0 unless setType ran first.
 */
package com.meltavik.primaryeducation.chinesemodels.chineseerrorbook.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.base.BaseRecyclerAdapter;
import com.meltavik.primaryeducation.base.BaseRecyclerHolder;
import com.meltavik.primaryeducation.chinesemodels.chineseerrorbook.bean.ChineseErrorBean;
import com.meltavik.primaryeducation.chinesemodels.prictice.ChineseTestResultActivity;

import java.util.List;

public class ChineseTestAdapter extends BaseRecyclerAdapter<ChineseErrorBean.ListBeanX> {
    Context mContext;
    private int type;

    public ChineseTestAdapter(Context context, List<ChineseErrorBean.ListBeanX> list, int itemLayout) {
        super(context, list, itemLayout);
        this.mContext = context;
    }

    @Override
    public void convert(BaseRecyclerHolder holder, final ChineseErrorBean.ListBeanX item, int position, final boolean isScrolling) {
        View view_top = holder.getView(R.id.view_top);
        TextView tv_date = holder.getView(R.id.tv_date);
        RecyclerView recyclerview = holder.getView(R.id.recyclerview);

        tv_date.setText(item.getTime());

        // Only the first group hides its top divider, so the list does not open with a separator.
        if (position == 0) {
            view_top.setVisibility(View.INVISIBLE);
        } else {
            view_top.setVisibility(View.VISIBLE);
        }

        // The child adapter is rebuilt on each bind so a recycled row lists only the current
        // group's records.
        ChineseTestChildAdapter childAdapter = new ChineseTestChildAdapter(mContext, item.getList(), R.layout.item_child_chinese_test);
        childAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                // position is the child's index within this group, so item.getList().get(position)
                // is the record that was tapped.
                Intent intent = new Intent(mContext, ChineseTestResultActivity.class);
                intent.putExtra("type", type);
                intent.putExtra("lessonID", item.getList().get(position).getLid());
                mContext.startActivity(intent);
            }
        });
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerview.setAdapter(childAdapter);
    }

    public void setType(int type) {
        this.type = type;
    }
}
