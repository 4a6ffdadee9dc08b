/*
 * Shows two counts from a ReportMathBean in a card inflated from view_part_four. The constructor
 * inflates the layout and finds both TextViews, so setPartFourData can fill them at any time after
 * construction.
 */
package com.meltavik.primaryeducation.widget.parentscenterview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meltavik.primaryeducation.Bean.ReportMathBean;
import com.meltavik.primaryeducation.R;

public class PartFour extends RelativeLayout {

    private Context mContext;
    private View mView;
    private TextView mTv_math_paper_download_number,mTv_math_story_read_number;


    public PartFour(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    private void initView() {
        // With attachToRoot set to true, the layout becomes this view's children, so the lookups
        // below search this widget's own tree.
        mView = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.view_part_four, this, true);
        mTv_math_paper_download_number = mView.findViewById(R.id.tv_math_paper_download_number);
        mTv_math_story_read_number = mView.findViewById(R.id.tv_math_story_read_number);

    }

    /**
     * Concatenating with an empty string turns each getter's value into text for setText. The bean
     * is dereferenced, so it must not be null.
     */
    public void setPartFourData(ReportMathBean reportMathBean) {
        mTv_math_paper_download_number.setText(""+reportMathBean.getMath_paper_download_number());
        mTv_math_story_read_number.setText(""+reportMathBean.getMath_story_read_number());
    }
}
