/*
 * Binds each topic in an answer-card grid to a numbered cell whose background shows whether that
 * topic is finished; the list, the layout and the view lookup come from BaseRecyclerAdapter.
 */
package com.meltavik.primaryeducation.chinesemodels.prictice.adapter;

import android.content.Context;
import android.widget.TextView;

import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.base.BaseRecyclerAdapter;
import com.meltavik.primaryeducation.base.BaseRecyclerHolder;
import com.meltavik.primaryeducation.chinesemodels.prictice.bean.ChineseTopicBean;

import java.util.List;

public class AnswerCardAdapter extends BaseRecyclerAdapter<ChineseTopicBean> {
    public AnswerCardAdapter(Context context, List<ChineseTopicBean> mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);

    }

    @Override
    public void convert(BaseRecyclerHolder holder, ChineseTopicBean item, int position, boolean isScrolling) {
        TextView tvNum = (TextView) holder.getView(R.id.tv_num);
        // Concatenating with an empty string passes text rather than an int, because setText(int)
        // would treat the number as a string resource id.
        tvNum.setText(""+item.getPosition());
        if (item.isFinish()){
            tvNum.setBackgroundResource(R.drawable.shape_corner_25_btn_true);
        }else {
            tvNum.setBackgroundResource(R.drawable.shape_corner_25_btn_normal);
        }
    }
}
