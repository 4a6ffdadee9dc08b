/*
 * Binds each date group of error-book records to a row that shows the group's time above a nested
 * vertical list, built by ChineseErrorChildAdapter over that group's records. Tapping a child
 * record posts an EventChineseErrorJumpParsingBean on the default EventBus. The event carries the
 * tapped record's id and the type set through setType. The fragment in this document sets the type
 * to 2 before any data arrives.
 */
package com.meltavik.primaryeducation.chinesemodels.chineseerrorbook.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.base.BaseRecyclerAdapter;
import com.meltavik.primaryeducation.base.BaseRecyclerHolder;
import com.meltavik.primaryeducation.chinesemodels.chineseerrorbook.bean.ChineseErrorBean;
import com.meltavik.primaryeducation.mathmodels.matherrorbook.bean.EventChineseErrorJumpParsingBean;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ChineseErrorAdapter extends BaseRecyclerAdapter<ChineseErrorBean.ListBeanX> {
    Context mContext;
    /**
     * Read when a child row is tapped, not when the row is bound; it stays 0 until setType is
     * called.
     */
    private int type;

    public ChineseErrorAdapter(Context context, List<ChineseErrorBean.ListBeanX> list, int itemLayout) {
        super(context, list, itemLayout);
        this.mContext = context;
    }

    @Override
    public void convert(BaseRecyclerHolder holder, final ChineseErrorBean.ListBeanX item, int position, final boolean isScrolling) {
        View view_top = holder.getView(R.id.view_top);
        TextView tv_date = holder.getView(R.id.tv_date);
        RecyclerView recyclerview = holder.getView(R.id.recyclerview);

        tv_date.setText(item.getTime());

        // Only the first group hides the divider above it, so the list does not open with a
        // separator; INVISIBLE keeps the space the divider takes.
        if (position == 0) {
            view_top.setVisibility(View.INVISIBLE);
        } else {
            view_top.setVisibility(View.VISIBLE);
        }

        // A new child adapter and layout manager are made on every bind, so a recycled row never
        // shows the records of the group it held before.
        ChineseErrorChildAdapter childAdapter = new ChineseErrorChildAdapter(mContext, item.getList(), R.layout.item_child_chinese_error);
        childAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                // This position is the child's index inside this group's list and shadows the
                // outer group position; it picks the record whose id is posted.
                EventBus.getDefault().post(EventChineseErrorJumpParsingBean.getInstance(item.getList().get(position).getId(), type));
            }
        });
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerview.setAdapter(childAdapter);
    }

    public void setType(int type) {
        this.type = type;
    }
}
