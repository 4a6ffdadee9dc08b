/*
 * Shows a fill-in-the-blank question with the user's answer written into the stem: the user's text
 * replaces every "#", and the first blank is underlined and coloured. getInstance supplies the
 * question, onCreateView binds the views, and onStart fills the title, the correct answer, the
 * user's answer in red and the marked stem each time the fragment starts. onDestroyView releases
 * the bindings.
 */
package com.meltavik.primaryeducation.fragment.errorqueation;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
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
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.widget.BounceScrollView;
import com.meltavik.primaryeducation.widget.filling.AnswerRange;

import java.util.ArrayList;
import java.util.List;

/**
 * 错题回顾填空题Fragment
 */

public class Error_02Fragment extends Fragment {

    TextView tvTitle;
    TextView tvContent;
    ImageView imgUserAnwser;
    TextView tvUserAnwser;
    LinearLayout llErrorAnwser;
    TextView tvRightAnwser;
    LinearLayout llRightAnwser;
    BounceScrollView mineBounceScrollView;
    Unbinder unbinder;

    private List<ErrorQuestionBean.ListBean> mDatas;
    /**
     * Rebuilt from content on every onStart, so it carries only the spans set during that call.
     */
    private SpannableStringBuilder content1;
    /**
     * A single span object: Spannable moves a span that is already attached when it is set again,
     * so with several ranges only the last would keep the colour, while each range gets its own
     * new UnderlineSpan.
     */
    private ForegroundColorSpan colorSpan;
    private String content;

    private ErrorQuestionBean.ListBean topicListBean;


    public static Error_02Fragment getInstance(ErrorQuestionBean.ListBean topicListBean, List<ErrorQuestionBean.ListBean> mDatas) {
        Error_02Fragment fragment = new Error_02Fragment();
        fragment.topicListBean = topicListBean;
        fragment.mDatas = mDatas;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_error_02, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (topicListBean == null) {
            return;
        }
        content = "";

        List<AnswerRange> rangeList = new ArrayList<>();
        rangeList.clear();
        // Expects true_result to have at least one entry; only the first entry is shown as the
        // correct answer.
        tvRightAnwser.setText((CharSequence) topicListBean.getContent().getTrue_result().get(0));

        tvTitle.setText(topicListBean.getTitle());
        imgUserAnwser.setImageResource(R.mipmap.sds_54);
        tvUserAnwser.setTextColor(getResources().getColor(R.color.red));
        tvUserAnwser.setText(topicListBean.getFalse_result());

        // 获取题目填充的内容
        content = topicListBean.getContent().getStem().replace("#", topicListBean.getFalse_result());
        // Only the first blank is marked. For stem "ab#" and answer "a",
        // content is "aba" and the range is 2 to 3. With no blank nothing is
        // marked.
        int i = topicListBean.getContent().getStem().indexOf("#");
        if (i >= 0) {
            rangeList.add(new AnswerRange(i, i + topicListBean.getFalse_result().length()));
        }

        content1 = new SpannableStringBuilder(content);
        colorSpan = new ForegroundColorSpan(Color.parseColor("#FE4C02"));

        for (AnswerRange range : rangeList) {
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of a range outside the
            // marking.
            content1.setSpan(new android.text.style.UnderlineSpan(), range.start, range.end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            content1.setSpan(colorSpan, range.start, range.end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        tvContent.setText(content1);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Relies on onCreateView having set unbinder; after this the view fields are null.
        unbinder.unbind();
    }
}
