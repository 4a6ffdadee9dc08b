/*
 * Shows the review of one answered fill-in-the-blank question. On each start, onStart shows the
 * title and the first correct answer. It fills the stem's "#" blanks with either that answer or
 * the user's answer, and records character ranges in the filled text. Those ranges are underlined
 * and coloured with the right or wrong colour, and the text is then shown.
 */
package com.meltavik.primaryeducation.fragment.analysis;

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

import com.meltavik.primaryeducation.Bean.DoAnswerResultBean;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.widget.BounceScrollView;
import com.meltavik.primaryeducation.widget.filling.AnswerRange;

import java.util.ArrayList;
import java.util.List;

/**
 * 填空题
 */
public class Analysis_02Fragment extends Fragment {
    TextView tvTitle;
    TextView tvContent;
    ImageView imgUserAnwser;
    TextView tvUserAnwser;
    LinearLayout llErrorAnwser;
    TextView tvRightAnwser;
    LinearLayout llRightAnwser;
    BounceScrollView mineBounceScrollView;
    Unbinder unbinder;
    private DoAnswerResultBean.TopicListBean topicListBean;
    private DoAnswerResultBean doAnswerResultBean;
    private String content;
    private ForegroundColorSpan colorSpan;
    private SpannableStringBuilder content1;

    /**
     * The beans are held in plain fields, so an instance recreated without this factory has no
     * question, and onStart returns early.
     */
    public static Analysis_02Fragment getInstance(DoAnswerResultBean.TopicListBean topicListBean, DoAnswerResultBean doAnswerResultBean) {
        Analysis_02Fragment fragment = new Analysis_02Fragment();
        fragment.topicListBean = topicListBean;
        fragment.doAnswerResultBean = doAnswerResultBean;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_analysis_02, container, false);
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
        // A fresh list is made on each start, so ranges from an earlier start are never applied
        // again.
        List<AnswerRange> rangeList= new ArrayList<>();
        rangeList.clear();
        // get(0) needs true_result to hold at least one entry. Only the first entry is shown, even
        // when there are more.
        tvRightAnwser.setText(topicListBean.getContent().getTrue_result().get(0));
        tvTitle.setText(topicListBean.getTitle());
        if (topicListBean.isIs_right()) {
            //正确
            imgUserAnwser.setImageResource(R.mipmap.sds_59);
            tvUserAnwser.setTextColor(getResources().getColor(R.color.green));
            tvUserAnwser.setText(topicListBean.getContent().getTrue_result().get(0));
            content = topicListBean.getContent().getStem().replace("#", topicListBean.getContent().getTrue_result().get(0));
            // Collects every occurrence of the answer in the filled text, including any that sit
            // in the stem itself. The search starts at 0, and i++ resumes it one character past
            // each hit. E.g. "go to go" with answer "go" gives ranges [0,2) and [6,8). With no
            // occurrence nothing is marked.
            for (int i = 0; i <= content.lastIndexOf(topicListBean.getContent().getTrue_result().get(0)); i++) {
                i = content.indexOf(topicListBean.getContent().getTrue_result().get(0), i);
                rangeList.add(new AnswerRange(i, i + topicListBean.getContent().getTrue_result().get(0).length()));
            }
        } else {
            //错误
            imgUserAnwser.setImageResource(R.mipmap.sds_54);
            tvUserAnwser.setTextColor(getResources().getColor(R.color.red));
            tvUserAnwser.setText(topicListBean.getFalse_result());
            content = topicListBean.getContent().getStem().replace("#", topicListBean.getFalse_result());
            // Every "#" was replaced, but only the first blank is highlighted; with no blank nothing
            // is.
            int startIndex = topicListBean.getContent().getStem().indexOf("#");
            // The first "#" sits at the same index in the filled text as in the stem, because
            // nothing before it was replaced. So startIndex plus the answer's length spans the
            // inserted answer.
            if (startIndex >= 0) {
                rangeList.add(new AnswerRange(startIndex, startIndex + topicListBean.getFalse_result().length()));
            }
        }
        content1 = new SpannableStringBuilder(content);
        if (topicListBean.isIs_right()) {
            // Only this span's colour is used. Each range gets new span objects below.
            colorSpan = new ForegroundColorSpan(Color.parseColor("#69B056"));
        } else {
            colorSpan = new ForegroundColorSpan(Color.parseColor("#FE4C02"));
        }
        for (AnswerRange range : rangeList) {
            // New span objects are made for each range, because setting the same span object again
            // moves it instead of adding a copy. The exclusive flags leave text inserted at a
            // range's edges unstyled.
            content1.setSpan(new UnderlineSpan(), range.start, range.end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            content1.setSpan(new ForegroundColorSpan(colorSpan.getForegroundColor()), range.start, range.end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // The SpannableStringBuilder is passed directly so that the TextView keeps the underline
        // and colour spans.
        tvContent.setText(content1);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields. onCreateView must bind them again before onStart touches
        // the views.
        unbinder.unbind();
    }
}
