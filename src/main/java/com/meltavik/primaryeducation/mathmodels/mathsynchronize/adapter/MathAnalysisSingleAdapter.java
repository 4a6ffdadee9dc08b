/*
 * Option list for a single-choice analysis. Each row shows a letter label and the option's rich
 * text. The row at the correct index gets the "true" background, and the row at the wrong index
 * gets the "error" background. Both indices are fixed when the adapter is built.
 */
package com.meltavik.primaryeducation.mathmodels.mathsynchronize.adapter;

import android.content.Context;
import android.widget.LinearLayout;

import com.daquexian.flexiblerichtextview.FlexibleRichTextView;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.base.BaseRecyclerAdapter;
import com.meltavik.primaryeducation.base.BaseRecyclerHolder;
import com.meltavik.primaryeducation.utils.StringUtils;

import java.util.List;

public class MathAnalysisSingleAdapter extends BaseRecyclerAdapter<String> {

    /**
     * Index of the option drawn with the "true" background; a value equal to no row index
     * highlights nothing.
     */
    private int rightPosition;
    /**
     * Index of the option drawn with the "error" background; same rule as `rightPosition`.
     */
    private int errorPosition;
    private Context context;
    public MathAnalysisSingleAdapter(Context context, List<String> data,int rightPosition,int errorPosition, int layoutId) {
        super(context, data, layoutId);
        this.rightPosition=rightPosition;
        this.errorPosition = errorPosition;
        this.context=context;
    }


    @Override
    public void convert(BaseRecyclerHolder holder, String item, int position, boolean isScrolling) {
        LinearLayout ll_root = holder.getView(R.id.ll_root);
        FlexibleRichTextView tv_name = holder.getView(R.id.tv_name);
        // The label is the letter that `getABCForPosition` gives for the row index, then ". ",
        // then the option text rendered by the rich-text view.
        tv_name.setText(StringUtils.getABCForPosition(position) + ". " +  item);
        if (rightPosition == position){
            ll_root.setBackground(context.getResources().getDrawable(R.drawable.shape_corner_25_btn_light_true));
        }
        // Checked after the correct index, so if both indices are the same row, the error
        // background is the one that stays.
        if (errorPosition == position){
            ll_root.setBackground(context.getResources().getDrawable(R.drawable.shape_corner_25_btn_light_error));
        }
    }

}
