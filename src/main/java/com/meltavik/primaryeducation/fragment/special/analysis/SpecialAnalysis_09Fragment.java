/*
 * Shows the analysis page for a matching question with up to four items on each side. The left
 * column takes the file_path entries and the right column takes the option texts. Below them come
 * the joined correct answer and the user's answer, in green or red according to is_right.
 * getInstance stores the topic in fields, onCreateView inflates and binds the views through
 * ButterKnife, onStart fills them from topicListBean, and onDestroyView unbinds them.
 */
package com.meltavik.primaryeducation.fragment.special.analysis;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.meltavik.primaryeducation.Bean.SpecialTestResultBean;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.widget.BounceScrollView;

public class SpecialAnalysis_09Fragment extends Fragment {


    /**
     * There are four fixed slots per side: leftTvN and rightTvN receive entry N-1 of file_path and
     * false_result respectively.
     */
    TextView tvTop;
    TextView leftTv1;
    RelativeLayout leftReText1;
    TextView leftTv2;
    RelativeLayout leftReText2;
    TextView leftTv3;
    RelativeLayout leftReText3;
    TextView leftTv4;
    RelativeLayout leftReText4;
    TextView rightTv1;
    RelativeLayout rightReText1;
    TextView rightTv2;
    RelativeLayout rightReText2;
    TextView rightTv3;
    RelativeLayout rightReText3;
    TextView rightTv4;
    RelativeLayout rightReText4;
    ImageView imgUserAnwser;
    TextView tvUserAnwser;
    LinearLayout llErrorAnwser;
    TextView tvRightAnwser;
    LinearLayout llRightAnwser;
    BounceScrollView mineBounceScrollView;

    Unbinder unbinder;
    private SpecialTestResultBean.TopicListBean topicListBean;
    private SpecialTestResultBean doAnswerResultBean;
    /**
     * Rebuilt on each onStart from true_result. It is also the text shown as the user's answer
     * when that answer was right.
     */
    private String rightAnswer = "";

    /**
     * The beans are stored in fields rather than arguments, so a fragment recreated by the
     * framework has topicListBean null and onStart leaves the page unfilled.
     */
    public static SpecialAnalysis_09Fragment getInstance(SpecialTestResultBean.TopicListBean topicListBean, SpecialTestResultBean bean) {
        SpecialAnalysis_09Fragment f = new SpecialAnalysis_09Fragment();
        f.topicListBean = topicListBean;
        f.doAnswerResultBean = bean;
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_analysis_09, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (topicListBean == null) {
            return;
        }
        // Cleared before joining because onStart can run again on the same instance, and the
        // appended entries would otherwise repeat.
        rightAnswer = "";
        tvTop.setText(topicListBean.getTitle());
        //填充题干
        for (int i = 0; i < topicListBean.getContent().getFile_path().size(); i++) {
            switch (i) {
                case 0:
                    leftTv1.setText(topicListBean.getContent().getFile_path().get(i));
                    break;
                case 1:
                    leftTv2.setText(topicListBean.getContent().getFile_path().get(i));
                    break;
                case 2:
                    leftTv3.setText(topicListBean.getContent().getFile_path().get(i));
                    break;
                case 3:
                    leftTv4.setText(topicListBean.getContent().getFile_path().get(i));
                    break;
                default:

                    break;
            }
        }
        //填充答案
        for (int i = 0; i < topicListBean.getContent().getFalse_result().size(); i++) {


            // The right column uses the same four-slot mapping: with three options rightTv4 keeps
            // its layout text, and with six options the last two are dropped.
            switch (i) {
                case 0:
                    rightTv1.setText(topicListBean.getContent().getFalse_result().get(i));
                    break;
                case 1:
                    rightTv2.setText(topicListBean.getContent().getFalse_result().get(i));
                    break;
                case 2:
                    rightTv3.setText(topicListBean.getContent().getFalse_result().get(i));
                    break;
                case 3:
                    rightTv4.setText(topicListBean.getContent().getFalse_result().get(i));
                    break;
                default:

                    break;
            }

        }

        // Every true_result entry is joined in order. Each entry is followed by two spaces.
        for (int i = 0; i < topicListBean.getContent().getTrue_result().size(); i++) {
            rightAnswer = rightAnswer + topicListBean.getContent().getTrue_result().get(i) + "  ";
        }
        tvRightAnwser.setText(rightAnswer);
        // is_right picks the icon and the colour. A wrong answer shows the user's own answer
        // string rather than the joined list.
        if (topicListBean.isIs_right()) {
            imgUserAnwser.setImageResource(R.mipmap.sds_59);
            tvUserAnwser.setTextColor(getResources().getColor(R.color.green));
            tvUserAnwser.setText(rightAnswer);
        } else {
            imgUserAnwser.setImageResource(R.mipmap.sds_54);
            tvUserAnwser.setTextColor(getResources().getColor(R.color.red));
            tvUserAnwser.setText(topicListBean.getFalse_result());
        }


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
