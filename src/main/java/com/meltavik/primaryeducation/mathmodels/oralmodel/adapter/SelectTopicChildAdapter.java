/*
 * Binds one lesson row with its name, example count and times practised, and shows the selected
 * icon only on the lesson whose id equals select_id.
 */
package com.meltavik.primaryeducation.mathmodels.oralmodel.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.base.BaseRecyclerAdapter;
import com.meltavik.primaryeducation.base.BaseRecyclerHolder;
import com.meltavik.primaryeducation.mathmodels.oralmodel.bean.MathSelectTopicBean;

import java.util.List;

/**
 * Description 口算训练选择知识点页面的adapter
 */
public class SelectTopicChildAdapter extends BaseRecyclerAdapter<MathSelectTopicBean.ListBean.LessonListBean> {
    /**
     * Fixed at construction; showing a different selection needs a new adapter, which the parent
     * list creates on each bind.
     */
    int select_id;

    public SelectTopicChildAdapter(Context context, List<MathSelectTopicBean.ListBean.LessonListBean> mDatas, int select_id, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
        this.select_id = select_id;
    }

    @Override
    public void convert(BaseRecyclerHolder holder, MathSelectTopicBean.ListBean.LessonListBean item, int position, boolean isScrolling) {
        holder.setText(R.id.tv_name, item.getName());
        holder.setText(R.id.tv_class, "例题：" + item.getTopic_number());
        holder.setText(R.id.tv_num, "已练" + item.getTest_number() + "次");
        ImageView img_select = holder.getView(R.id.img_select);
        // Both branches set the icon, so a recycled row never keeps a previous row's selected
        // state.
        if (select_id==item.getId()){
            img_select.setImageResource(R.mipmap.sds_84);
        }else {
            img_select.setImageResource(R.mipmap.sds_81);
        }
    }
}
