/*
 * Answer-result list: each row shows the question's 1-based number and title, and a right or wrong
 * icon from the topic's result flag.
 */
package com.meltavik.primaryeducation.mathmodels.mathsynchronize.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.base.BaseRecyclerAdapter;
import com.meltavik.primaryeducation.base.BaseRecyclerHolder;
import com.meltavik.primaryeducation.mathmodels.mathsynchronize.bean.MathDoAnswerResultBean;

import java.util.List;

public class MathTestResultAdapter extends BaseRecyclerAdapter<MathDoAnswerResultBean.TopicListBean> {

    public MathTestResultAdapter(Context context, List<MathDoAnswerResultBean.TopicListBean> data, int layoutId) {
        super(context, data, layoutId);
    }


    @Override
    public void convert(BaseRecyclerHolder holder, MathDoAnswerResultBean.TopicListBean item, int position, boolean isScrolling) {
        ImageView img_left = holder.getView(R.id.img_left);
        // `position + 1` is added as integers before the string is joined, so row 0 reads
        // "1.Title", not "01.Title".
        holder.setText(R.id.tv_name,position+1+ "." +item.getTitle());
        // Both branches set the icon, so a recycled row never keeps the previous topic's mark.
        if (item.isIs_right()){
            img_left.setImageResource(R.mipmap.sgs_125);
        }else {
            img_left.setImageResource(R.mipmap.sgs_189);
        }

    }
}
