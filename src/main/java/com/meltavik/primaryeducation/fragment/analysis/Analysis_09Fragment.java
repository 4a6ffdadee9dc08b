/*
 * Shows the review of one answered two-column question, then the correct answer line, then the
 * user's answer marked green or red. The columns have four fixed slots each: the left is filled
 * from file_path and the right from false_result. getInstance stores the beans, onCreateView
 * inflates and binds the layout, and onStart writes every text each time the fragment starts. The
 * layout holds four slots per column, so the switch statements map list indexes 0 to 3 onto them
 * one by one.
 */
package com.meltavik.primaryeducation.fragment.analysis;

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

import com.meltavik.primaryeducation.Bean.DoAnswerResultBean;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.widget.BounceScrollView;

public class Analysis_09Fragment extends Fragment {
    /**
     * Each slot pairs a TextView with its RelativeLayout container; only the TextViews are written
     * here, so the containers keep the look the layout gives them.
     */
    TextView leftTv1;
    RelativeLayout leftReText1;
    TextView rightTv1;
    RelativeLayout rightReText1;
    TextView leftTv2;
    RelativeLayout leftReText2;
    TextView rightTv2;
    RelativeLayout rightReText2;
    TextView leftTv3;
    RelativeLayout leftReText3;
    TextView rightTv3;
    RelativeLayout rightReText3;
    TextView leftTv4;
    RelativeLayout leftReText4;
    TextView rightTv4;
    RelativeLayout rightReText4;
    TextView tvUserAnwser;
    LinearLayout llErrorAnwser;
    TextView tvRightAnwser;
    LinearLayout llRightAnwser;
    BounceScrollView mineBounceScrollView;
    ImageView imgUserAnwser;
    TextView tvTop;
    Unbinder unbinder;

    /**
     * Set only by getInstance; when it is null, onStart returns before touching any view.
     */
    private DoAnswerResultBean.TopicListBean topicListBean;
    private DoAnswerResultBean doAnswerResultBean;

    public static Analysis_09Fragment getInstance(DoAnswerResultBean.TopicListBean topicListBean, DoAnswerResultBean answerResultBean) {
        Analysis_09Fragment fragment = new Analysis_09Fragment();
        fragment.topicListBean = topicListBean;
        fragment.doAnswerResultBean = answerResultBean;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_analysis_09, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }
    /**
     * Starts empty and is cleared again at every onStart, because the loop below appends to it.
     */
    private String rightAnswer="";
    @Override
    public void onStart() {
        super.onStart();
        if (topicListBean == null) {
            return;
        }
        // Without this reset a second onStart would append the correct answers after the text from
        // the first.
        rightAnswer = "";
        tvTop.setText(topicListBean.getTitle());
        // Left column: up to four items taken from file_path
        for (int i = 0; i < topicListBean.getContent().getFile_path().size(); i++) {

            // Indexes above 3 match no case and are skipped. With fewer than four entries, the
            // remaining left slots keep whatever text they already show.
            switch (i) {
                case 0:
                    leftTv1.setText(topicListBean.getContent().getFile_path().get(0));
                    break;
                case 1:
                    leftTv2.setText(topicListBean.getContent().getFile_path().get(1));
                    break;
                case 2:
                    leftTv3.setText(topicListBean.getContent().getFile_path().get(2));
                    break;
                case 3:
                    leftTv4.setText(topicListBean.getContent().getFile_path().get(3));
                    break;
            }
        }


        // Right column: up to four items taken from false_result
        for (int i = 0; i < topicListBean.getContent().getFalse_result().size(); i++) {

            // Same mapping as the left column: a false_result of five entries fills the four right
            // slots and drops the fifth.
            switch (i) {
                case 0:
                    rightTv1.setText(topicListBean.getContent().getFalse_result().get(0));
                    break;
                case 1:
                    rightTv2.setText(topicListBean.getContent().getFalse_result().get(1));
                    break;
                case 2:
                    rightTv3.setText(topicListBean.getContent().getFalse_result().get(2));
                    break;
                case 3:
                    rightTv4.setText(topicListBean.getContent().getFalse_result().get(3));
                    break;
            }
        }

        // Every entry of true_result is read, each followed by two spaces. With ["1","2","3","4"]
        // the text
        // is "1  2  3  4  ".
        for (int i = 0; i < topicListBean.getContent().getTrue_result().size(); i++) {
            rightAnswer = rightAnswer+topicListBean.getContent().getTrue_result().get(i)+"  ";
        }
        tvRightAnwser.setText(rightAnswer);
        // The flag decides the marking: right shows the joined correct text in green, wrong shows
        // the raw false_result string in red.
        if (topicListBean.isIs_right()){
            imgUserAnwser.setImageResource(R.mipmap.sds_59);
            tvUserAnwser.setTextColor(getResources().getColor(R.color.green));
            tvUserAnwser.setText(rightAnswer);

        }else {
            imgUserAnwser.setImageResource(R.mipmap.sds_54);
            tvUserAnwser.setTextColor(getResources().getColor(R.color.red));
            tvUserAnwser.setText(topicListBean.getFalse_result());

        }
    }

    /**
     * Unbinding clears every view field, so onStart must not touch them again until onCreateView
     * binds a new view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
