/*
 * Shows the answer card: each ChineseTopicBean becomes a numbered cell whose background marks it
 * as right or wrong according to isRight().
 */
package com.meltavik.primaryeducation.chinesemodels.prictice.adapter;

import android.content.Context;
import android.widget.TextView;

import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.base.BaseRecyclerAdapter;
import com.meltavik.primaryeducation.base.BaseRecyclerHolder;
import com.meltavik.primaryeducation.chinesemodels.prictice.bean.ChineseTopicBean;

import java.util.List;

/**
 * 答题卡列表
 */
public class TrueOrFalseAdapter extends BaseRecyclerAdapter<ChineseTopicBean> {

    public TrueOrFalseAdapter(Context context, List<ChineseTopicBean> mList, int mItemLayoutId) {
        super(context, mList, mItemLayoutId);

    }

    @Override
    public void convert(BaseRecyclerHolder holder, ChineseTopicBean item, int position, boolean isScrolling) {
        TextView tvNum = holder.getView(R.id.tv_num);
        // Numbers are 1-based, so position 0 shows "1".
        tvNum.setText((position + 1) + "");
        // Each bind sets one of the two backgrounds, so a reused cell never keeps the previous
        // row's state.
        if (item.isRight()) {
            tvNum.setBackgroundResource(R.drawable.shape_corner_25_btn_true);
        } else {
            tvNum.setBackgroundResource(R.drawable.shape_corner_25_btn_error);
        }
    }

}
