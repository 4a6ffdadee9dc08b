/*
 * Fills each row of the oral-practice record list from one record bean: commit time, lesson name,
 * correct count with total, and time used. Values are written as the bean returns them.
 */
package com.meltavik.primaryeducation.mathmodels.mathsynchronize.adapter;

import android.content.Context;

import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.base.BaseRecyclerAdapter;
import com.meltavik.primaryeducation.base.BaseRecyclerHolder;
import com.meltavik.primaryeducation.mathmodels.oralmodel.bean.MathOralRecordBean;

import java.util.List;

public class MathOralRecordAdapter extends BaseRecyclerAdapter<MathOralRecordBean.ListBean> {

    public MathOralRecordAdapter(Context context, List<MathOralRecordBean.ListBean> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, MathOralRecordBean.ListBean itemBean, int position, boolean isScrolling) {
        holder.setText(R.id.tv_commit_time,itemBean.getCommit_time());
        holder.setText(R.id.tv_lesson_name,itemBean.getLesson_name());
        // Reads "答对N题（T题）". For example, 8 correct out of 10 gives "答对8题（10题）".
        holder.setText(R.id.tv_true_topic_num,"答对"+itemBean.getTure_topic_number()+"题（" +itemBean.getTopic_total()+"题）");
        // The time value gets only the "用时：" prefix; no unit or formatting is added.
        holder.setText(R.id.tv_time,"用时："+itemBean.getTime());
    }
}
