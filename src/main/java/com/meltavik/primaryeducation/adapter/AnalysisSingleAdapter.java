/*
 * Shows the options of a single-answer question after grading, with the correct option green and
 * the chosen wrong option blue. Each option is labelled with the letter StringUtils gives its
 * position. Each bind restores the row's original background and text colour, kept in a view tag,
 * before applying a highlight, so recycled rows do not keep stale colours.
 */
package com.meltavik.primaryeducation.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.base.BaseRecyclerAdapter;
import com.meltavik.primaryeducation.base.BaseRecyclerHolder;
import com.meltavik.primaryeducation.utils.StringUtils;

import java.util.List;

public class AnalysisSingleAdapter extends BaseRecyclerAdapter<String> {

    /**
     * The index of the correct option, compared against each row's position.
     */
    private int rightPosition;// 正确答案位置
    /**
     * The index of the wrongly chosen option; if it equals rightPosition, the blue highlight below
     * replaces the green one.
     */
    private int errorPosition;// 错误答案位置
    private Context context;

    public AnalysisSingleAdapter(Context context, List<String> list, int rightPosition, int errorPosition, int layoutId) {
        super(context, list, layoutId);
        this.rightPosition = rightPosition;
        this.errorPosition = errorPosition;
        this.context = context;


    }

    @Override
    public void convert(BaseRecyclerHolder holder, String s, int position, boolean isScrolling) {
        holder.setText(R.id.tv_name, StringUtils.getABCForPosition(position) + ". " + s);
        LinearLayout ll_root = (LinearLayout) holder.getView(R.id.ll_root);
        TextView tv_name = (TextView) holder.getView(R.id.tv_name);
        // The original look is saved only on the first bind of this view, before any highlight can
        // alter it.
        if (ll_root.getTag(R.id.ll_root) == null) {
            ll_root.setTag(R.id.ll_root, new Object[]{ll_root.getBackground(), tv_name.getTextColors()});
        }
        Object[] defaults = (Object[]) ll_root.getTag(R.id.ll_root);
        ll_root.setBackground((Drawable) defaults[0]);
        tv_name.setTextColor((ColorStateList) defaults[1]);
        if (rightPosition == position) {
            ll_root.setBackground(context.getResources().getDrawable(R.drawable.shape_litte_green_20_pull));
            tv_name.setTextColor(context.getResources().getColor(R.color.white));
        }
        // This check runs after the right-answer check, so it wins when both positions match.
        if (errorPosition == position) {
            ll_root.setBackground(context.getResources().getDrawable(R.drawable.shape_litte_blue_20_pull));
            tv_name.setTextColor(context.getResources().getColor(R.color.white));

        }

    }
}
