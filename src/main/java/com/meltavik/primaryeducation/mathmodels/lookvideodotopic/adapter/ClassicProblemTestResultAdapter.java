/*
 * Fills each row of a test result list with a numbered topic title and an icon for whether that
 * topic was answered right.
 */
package com.meltavik.primaryeducation.mathmodels.lookvideodotopic.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.base.BaseRecyclerAdapter;
import com.meltavik.primaryeducation.base.BaseRecyclerHolder;
import com.meltavik.primaryeducation.mathmodels.lookvideodotopic.bean.ClassicProblemDoAnswerResultBean;

import java.util.List;

public class ClassicProblemTestResultAdapter extends BaseRecyclerAdapter<ClassicProblemDoAnswerResultBean.TopicListBean> {
    public ClassicProblemTestResultAdapter(Context context, List<ClassicProblemDoAnswerResultBean.TopicListBean> data, int itemLayoutId) {
        super(context, data, itemLayoutId);
    }

    @Override
    public void convert(BaseRecyclerHolder helper, ClassicProblemDoAnswerResultBean.TopicListBean item, int position, boolean isScrolling) {
        ImageView img_left = (ImageView) helper.getView(R.id.img_left);
        // The number is the position plus one, so position 0 shows "1." followed by the title.
        helper.setText(R.id.tv_name, (position + 1) + "." + item.getTitle());
        // The right and wrong icons are the same pair the analysis fragment uses for the user's
        // answer.
        if (item.isIs_right()) {
            img_left.setImageResource(R.mipmap.sds_59);
        } else {
            img_left.setImageResource(R.mipmap.sds_54);
        }
    }
}
