/*
 * Displays four counts from a ReportChineseBean in a card inflated from view_part_two. The
 * constructor inflates the layout and looks up the four TextViews once, so setPartTwoData only has
 * to write text and can be called again whenever a new bean arrives.
 */
package com.meltavik.primaryeducation.widget.parentscenterview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meltavik.primaryeducation.Bean.ReportChineseBean;
import com.meltavik.primaryeducation.R;

public class PartTwo extends RelativeLayout {

    private Context mContext;
    private View mView;
    private TextView mTv_chinese_word_write_number,mTv_chinese_composition_contribution,mTv_chinese_composition_read_number,mTv_chinese_poetry_read_number;


    public PartTwo(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    private void initView() {
        // Inflating with attachToRoot set to true adds the layout under this view, so the four
        // lookups below search this widget's own children.
        mView = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.view_part_two, this, true);
        mTv_chinese_word_write_number = mView.findViewById(R.id.tv_chinese_word_write_number);
        mTv_chinese_composition_contribution = mView.findViewById(R.id.tv_chinese_composition_contribution);
        mTv_chinese_composition_read_number = mView.findViewById(R.id.tv_chinese_composition_read_number);
        mTv_chinese_poetry_read_number = mView.findViewById(R.id.tv_chinese_poetry_read_number);
    }

    /**
     * Each getter's value is turned into text by prefixing an empty string, whatever its numeric
     * type. The bean is dereferenced four times, so it must not be null.
     */
    public void setPartTwoData(ReportChineseBean reportChineseBean) {
        mTv_chinese_word_write_number.setText(""+reportChineseBean.getChinese_word_write_number());
        mTv_chinese_composition_contribution.setText(""+reportChineseBean.getChinese_composition_contribution());
        mTv_chinese_composition_read_number.setText(""+reportChineseBean.getChinese_composition_read_number());
        mTv_chinese_poetry_read_number.setText(""+reportChineseBean.getChinese_poetry_read_number());
    }
}
