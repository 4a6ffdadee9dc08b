/*
 * Binds one answered oral-arithmetic question per row of a result list. The stem is split at its
 * \square placeholder, and the pieces and the child's answer fill three rich-text views as
 * $-delimited formulas. An icon marks the answer right or wrong. A right answer shows the first
 * correct result in the correct colour, and a wrong one shows the stored wrong answer in the wrong
 * colour. Either answer is shown as "?" when its value is empty.
 */
package com.meltavik.primaryeducation.mathmodels.oralmodel.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.daquexian.flexiblerichtextview.FlexibleRichTextView;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.base.BaseRecyclerAdapter;
import com.meltavik.primaryeducation.base.BaseRecyclerHolder;
import com.meltavik.primaryeducation.mathmodels.oralmodel.bean.MathOralResultBean;
import com.meltavik.primaryeducation.utils.StringUtils;

import java.util.List;

public class MathOralResultAdapter extends BaseRecyclerAdapter<MathOralResultBean.TopicListBean> {

    public MathOralResultAdapter(Context context, List<MathOralResultBean.TopicListBean> mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, MathOralResultBean.TopicListBean item, int position, boolean isScrolling) {
        FlexibleRichTextView frtv_left = holder.getView(R.id.frtv_left);
        FlexibleRichTextView frtv_middle = holder.getView(R.id.frtv_middle);
        FlexibleRichTextView frtv_right = holder.getView(R.id.frtv_right);
        ImageView iv_isTrue = holder.getView(R.id.iv_isTrue);
        // 题干按 \square 占位符拆分，占位符处显示作答结果
        String[] temp = item.getContent().getStem().split("\\\\square");
        // The correct answer is the first element of true_result, so that list must be non-empty;
        // get(0) throws otherwise, even for items marked wrong.
        String trueResult = item.getContent().getTrue_result().get(0);
        String falesResult = item.getFalse_result();
        // One piece means no placeholder or only a trailing one, since split drops trailing empty
        // strings. For example, "3+4=\square" gives ["3+4="], so the stem goes left, the middle
        // view is hidden and the answer shows on the right.
        if (temp.length == 1) {
            frtv_left.setText("$" + temp[0] + "$");
            frtv_middle.setVisibility(View.GONE);
            if (item.isIs_right()) {
                if (!StringUtils.isEmpty(trueResult)) {
                    frtv_right.setText("$" + item.getContent().getTrue_result().get(0) + "$");
                    frtv_right.setTextColor(Color.parseColor("#06D060"));

                } else {
                    frtv_right.setText("$?$");
                }
                iv_isTrue.setBackgroundResource(R.mipmap.sgs_125);


            } else {
                if (!StringUtils.isEmpty(falesResult)) {
                    frtv_right.setText("$" + item.getFalse_result() + "$");
                    frtv_right.setTextColor(Color.parseColor("#ffda2626"));
                } else {
                    frtv_right.setText("$?$");
                }
                iv_isTrue.setBackgroundResource(R.mipmap.sgs_189);


            }
        } else if (temp.length == 2) {
            // Rows are recycled, so the middle view is made visible again in case an earlier
            // one-piece row hid it.
            frtv_middle.setVisibility(View.VISIBLE);

            // A leading placeholder gives an empty first piece: "\square+2=5" gives ["", "+2=5"].
            // The left view is then cleared instead of being given "$$".
            if (StringUtils.isEmpty(temp[0])) {
                frtv_left.setText("");
            } else {
                frtv_left.setText("$" + temp[0] + "$");
            }
            frtv_right.setText("$" + temp[1] + "$");
            // The right view now holds stem text, so its colour is reset from any answer colour a
            // recycled one-piece row left on it.
            frtv_right.setTextColor(Color.parseColor("#000000"));
            if (item.isIs_right()) {
                if (!StringUtils.isEmpty(trueResult)) {
                    frtv_middle.setText("$" + item.getContent().getTrue_result().get(0) + "$");
                    frtv_middle.setTextColor(Color.parseColor("#06D060"));

                } else {
                    frtv_middle.setText("$?$");
                }
                iv_isTrue.setBackgroundResource(R.mipmap.sgs_125);


            } else {
                if (!StringUtils.isEmpty(falesResult)) {
                    frtv_middle.setText("$" + item.getFalse_result() + "$");
                    frtv_middle.setTextColor(Color.parseColor("#ffda2626"));
                } else {
                    frtv_middle.setText("$?$");
                }
                iv_isTrue.setBackgroundResource(R.mipmap.sgs_189);

            }

        }

    }
}
