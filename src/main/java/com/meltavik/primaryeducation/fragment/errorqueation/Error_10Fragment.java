/*
 * Shows one reviewed fill-in-the-blank question by writing the user's wrong answer into the stem,
 * then underlining and coloring it. getInstance sets the question fields directly, and
 * onCreateView inflates fragment_error_10 and binds the views. On each start, onStart fills the
 * title, the correct answer, the user's answer in red and the styled stem. onViewClicked is wired
 * to the play image by the binding and posts an EventListenAgainBean built with 1 on the default
 * EventBus. onDestroyView releases the bindings.
 */
package com.meltavik.primaryeducation.fragment.errorqueation;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.meltavik.primaryeducation.Bean.ErrorQuestionBean;
import com.meltavik.primaryeducation.Bean.EventListenAgainBean;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.widget.BounceScrollView;
import com.meltavik.primaryeducation.widget.filling.AnswerRange;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class Error_10Fragment extends Fragment {

    Unbinder unbinder;
    TextView tvTitle;
    ImageView imgPlay;
    TextView tvContent;
    ImageView imgUserAnwser;
    TextView tvUserAnwser;
    LinearLayout llErrorAnwser;
    TextView tvRightAnwser;
    LinearLayout llRightAnwser;
    BounceScrollView mineBounceScrollView;
    private ErrorQuestionBean.ListBean topicListBean;
    private List<ErrorQuestionBean.ListBean> mDatas;

    public static Error_10Fragment getInstance(ErrorQuestionBean.ListBean topicListBean, List<ErrorQuestionBean.ListBean> mDatas) {
        Error_10Fragment error_10Fragment = new Error_10Fragment();
        error_10Fragment.topicListBean = topicListBean;
        error_10Fragment.mDatas = mDatas;
        return error_10Fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_error_10, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Without a question the views stay as inflated.
        if (topicListBean == null) {
            return;
        }
        content = "";
        List<AnswerRange> rangeList = new ArrayList<>();
        rangeList.clear();
        // Only the first correct result is shown, so the list needs at least one entry.
        tvRightAnwser.setText(topicListBean.getContent().getTrue_result().get(0));
        tvTitle.setText(topicListBean.getTitle());
        //错误答案
        imgUserAnwser.setImageResource(R.mipmap.sds_54);
        tvUserAnwser.setTextColor(getResources().getColor(R.color.red));
        tvUserAnwser.setText(topicListBean.getFalse_result());
        content = topicListBean.getContent().getStem();
        // The index is found before replacing, so it marks where the first marker sat, which is
        // also where the inserted answer begins.
        int i = content.indexOf("#");
        content = content.replace("#", topicListBean.getFalse_result());
        // The highlight starts where the first blank marker stood; with no marker nothing is
        // highlighted.
        if (i >= 0) {
            rangeList.add(new AnswerRange(i, i + topicListBean.getFalse_result().length()));
        }
        // The builder is made fresh on each start, so spans from an earlier start do not carry
        // over.
        content1 = new SpannableStringBuilder(content);
        colorSpan = new ForegroundColorSpan(Color.parseColor("#FE4C02"));
        for (AnswerRange answerRange : rangeList) {
            // EXCLUSIVE_EXCLUSIVE keeps the spans from growing over text inserted at either edge.
            content1.setSpan(new UnderlineSpan(), answerRange.start, answerRange.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            content1.setSpan(colorSpan, answerRange.start, answerRange.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        tvContent.setText(content1);
    }

    /**
     * Working state for onStart, overwritten on every start.
     */
    private SpannableStringBuilder content1;
    private ForegroundColorSpan colorSpan;
    private String content;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Called through the binding's click listener on img_play. It touches no views, so it works
     * even when topicListBean is null.
     */
    public void onViewClicked() {
        EventBus.getDefault().post(EventListenAgainBean.getInstance(1));
    }
}
