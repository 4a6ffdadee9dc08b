/*
 * Binds the topic-selection list: each row shows a group name and hosts a nested list of that
 * group's lessons, built with SelectTopicChildAdapter and the selected lesson id. Tapping a lesson
 * posts an EventMathOralBus with its id, name and topic count on the default EventBus, then calls
 * the page's OnChidClickListener.
 */
package com.meltavik.primaryeducation.mathmodels.oralmodel.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.base.BaseRecyclerAdapter;
import com.meltavik.primaryeducation.base.BaseRecyclerHolder;
import com.meltavik.primaryeducation.mathmodels.oralmodel.bean.EventMathOralBus;
import com.meltavik.primaryeducation.mathmodels.oralmodel.bean.MathSelectTopicBean;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Description 口算训练主列表页面的adapter
 */
public class SelectTopicAdapter extends BaseRecyclerAdapter<MathSelectTopicBean.ListBean> {
    /**
     * Kept because every bind builds a new child adapter and layout manager from it.
     */
    Context context;
    int select_id;
    OnChidClickListener onChidClickListener;

    public SelectTopicAdapter(Context context, List<MathSelectTopicBean.ListBean> mDatas,int select_id, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
        this.context = context;
        this.select_id = select_id;
    }

    @Override
    public void convert(BaseRecyclerHolder holder, MathSelectTopicBean.ListBean item, int position, boolean isScrolling) {
        RecyclerView recyclerview = holder.getView(R.id.recyclerview);
        holder.setText(R.id.tv_name, item.getName());
        if (item.getLesson_list() != null) {
            // A fresh child adapter and layout manager are created on each bind, so the nested
            // list always shows this row's lessons and highlights the current select_id.
            SelectTopicChildAdapter selectTopicChildAdapter = new SelectTopicChildAdapter(context, item.getLesson_list(), select_id, R.layout.item_child_select_topic);
            recyclerview.setLayoutManager(new LinearLayoutManager(context));
            recyclerview.setAdapter(selectTopicChildAdapter);
            selectTopicChildAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(RecyclerView parent, View view, int position) {
                    // The position is the index within this group's lesson list.
                    // setOnChidClickListener must have been called before any lesson is tapped,
                    // because the callback is invoked right after the post.
                    EventBus.getDefault().post(EventMathOralBus.getInstance(item.getLesson_list().get(position).getId(),
                            item.getLesson_list().get(position).getName(),
                            item.getLesson_list().get(position).getTopic_number()));
                    // 页面回调
                    onChidClickListener.ChidClickListene();

                }
            });

        } else {
            // Clearing the adapter keeps a recycled row from showing another group's lessons when
            // this group has none.
            recyclerview.setAdapter(null);
        }
    }
    public void setOnChidClickListener(OnChidClickListener onChidClickListener) {
        this.onChidClickListener = onChidClickListener;
    }

    public interface OnChidClickListener {
        void ChidClickListene();
    }
}
