/*
 * Displays three counts from a ReportEnglishBean in a card inflated from view_part_three. The
 * constructor inflates the layout and finds the three TextViews once, so setPartThreeData can
 * refill them any number of times after that.
 */
package com.meltavik.primaryeducation.widget.parentscenterview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meltavik.primaryeducation.Bean.ReportEnglishBean;
import com.meltavik.primaryeducation.R;

public class PartThree extends RelativeLayout {

    private Context mContext;
    private View mView;
    private TextView mTv_english_children_song_number, mTv_english_phonics_number, mTv_english_picture_book_number;


    public PartThree(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    private void initView() {
        // With attachToRoot set to true, the layout becomes this view's children, so findViewById
        // searches this widget's own tree.
        mView = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.view_part_three, this, true);
        mTv_english_children_song_number = mView.findViewById(R.id.tv_english_children_song_number);
        mTv_english_phonics_number = mView.findViewById(R.id.tv_english_phonics_number);
        mTv_english_picture_book_number = mView.findViewById(R.id.tv_english_picture_book_number);

    }

    /**
     * Each value becomes text by concatenation with an empty string. The bean must not be null.
     */
    public void setPartThreeData(ReportEnglishBean reportEnglishBean) {
        mTv_english_children_song_number.setText(""+reportEnglishBean.getEnglish_children_song_number());
        mTv_english_phonics_number.setText(""+reportEnglishBean.getEnglish_phonics_number());
        mTv_english_picture_book_number.setText(""+reportEnglishBean.getEnglish_picture_book_number());
    }
}
