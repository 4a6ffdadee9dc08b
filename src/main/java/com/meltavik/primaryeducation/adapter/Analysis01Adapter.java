/*
 * Shows the options of a multiple-answer question after grading. Each option is labelled with the
 * letter StringUtils gives its position, and the positions listed as right are drawn green and
 * those listed as wrong are drawn blue. Views are recycled, so each bind first restores the row's
 * original background and text colour before applying any highlight.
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

public class Analysis01Adapter extends BaseRecyclerAdapter<String>{

    private List<Integer> rightPositionList;// 正确答案位置
    private List<Integer> errorPositionList;// 错误答案位置
    private Context context;

    public Analysis01Adapter(Context context, List<String> list, List<Integer> rightPositionList, List<Integer> errorPositionList, int layoutId) {
        super(context, list, layoutId);
        this.rightPositionList = rightPositionList;
        this.errorPositionList = errorPositionList;
        this.context = context;
    }

    @Override
    public void convert(BaseRecyclerHolder holder, String s, int position, boolean isScrolling) {
        holder.setText(R.id.tv_name, StringUtils.getABCForPosition(position) + ". " + s);
        LinearLayout ll_root = (LinearLayout) holder.getView(R.id.ll_root);
        TextView tv_name = (TextView) holder.getView(R.id.tv_name);
        // The layout's own background and text colours are stored in the view tag on first bind,
        // so a recycled row that was highlighted earlier can be reset.
        Object[] defaults = (Object[]) ll_root.getTag(R.id.ll_root);
        if (defaults == null) {
            defaults = new Object[]{ll_root.getBackground(), tv_name.getTextColors()};
            ll_root.setTag(R.id.ll_root, defaults);
        }
        // Resetting before highlighting keeps an unmarked option from keeping the colours of the
        // option that last used this view.
        ll_root.setBackground((Drawable) defaults[0]);
        tv_name.setTextColor((ColorStateList) defaults[1]);

        // The error colouring comes first, so a position that is in both lists ends up green from
        // the right-answer check below.
        if (errorPositionList.contains(position)) {
            ll_root.setBackground(context.getResources().getDrawable(R.drawable.shape_litte_blue_20_pull));
            tv_name.setTextColor(context.getResources().getColor(R.color.white));

        }
        if (rightPositionList.contains(position)) {
            ll_root.setBackground(context.getResources().getDrawable(R.drawable.shape_litte_green_20_pull));
            tv_name.setTextColor(context.getResources().getColor(R.color.white));
        }


    }
}
