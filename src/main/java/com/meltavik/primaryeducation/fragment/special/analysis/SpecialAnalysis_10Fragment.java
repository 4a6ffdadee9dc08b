/*
 * Shows the analysis of one listening fill-in question: the title, the correct answer, the user's
 * answer, and the stem with its blanks filled in and the filled text underlined and colored.
 * getInstance stores the beans, onCreateView inflates and binds the views, onStart builds the
 * spanned text, and onDestroyView releases the bindings. A tap on the play image posts an event to
 * the default EventBus for a subscriber elsewhere to handle. This class holds no playback code
 * itself.
 */
package com.meltavik.primaryeducation.fragment.special.analysis;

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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.meltavik.primaryeducation.Bean.EventListenAgainBean;
import com.meltavik.primaryeducation.Bean.SpecialTestResultBean;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.widget.BounceScrollView;
import com.meltavik.primaryeducation.widget.filling.AnswerRange;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 听力
 */

public class SpecialAnalysis_10Fragment extends Fragment {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_play)
    ImageView imgPlay;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.img_user_anwser)
    ImageView imgUserAnwser;
    @BindView(R.id.tv_user_anwser)
    TextView tvUserAnwser;
    @BindView(R.id.ll_error_anwser)
    LinearLayout llErrorAnwser;
    @BindView(R.id.tv_right_anwser)
    TextView tvRightAnwser;
    @BindView(R.id.ll_right_anwser)
    LinearLayout llRightAnwser;
    @BindView(R.id.mine_bounceScrollView)
    BounceScrollView mineBounceScrollView;
    Unbinder unbinder;
    private SpecialTestResultBean.TopicListBean topicListBean;
    private String content;
    /**
     * Spanned copy of content, built again on each onStart.
     */
    private SpannableStringBuilder content1;
    /**
     * Holds only the chosen color. Each range gets a fresh span that carries this color.
     */
    private ForegroundColorSpan colorSpan;
    private SpecialTestResultBean doAnswerResultBean;

    /**
     * Both beans are set only here, as plain fields. onStart shows nothing when topicListBean is
     * null.
     */
    public static SpecialAnalysis_10Fragment getInstance(SpecialTestResultBean.TopicListBean topicListBean, SpecialTestResultBean doAnswerResultBean) {
        SpecialAnalysis_10Fragment fragment = new SpecialAnalysis_10Fragment();
        fragment.topicListBean = topicListBean;
        fragment.doAnswerResultBean = doAnswerResultBean;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_analysis_10, container, false);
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
        // Character ranges in content to underline and color. Exactly one of the two branches
        // below fills it.
        List<AnswerRange> answer = new ArrayList<>();
        answer.clear();
        // Needs at least one correct result, because get(0) throws on an empty list.
        tvRightAnwser.setText(topicListBean.getContent().getTrue_result().get(0));
        tvTitle.setText(topicListBean.getTitle());
        if (topicListBean.isIs_right()) {
            imgUserAnwser.setImageResource(R.mipmap.sds_59);
            tvUserAnwser.setTextColor(getResources().getColor(R.color.green));
            tvUserAnwser.setText(topicListBean.getContent().getTrue_result().get(0));
            // Every '#' is replaced by the correct answer, so the content reads as the full
            // sentence filled in correctly.
            content = topicListBean.getContent().getStem().replace("#", topicListBean.getContent().getTrue_result().get(0));
            // Mark every occurrence of the answer in the filled-in text
            for (int i = -1; i <= content.lastIndexOf(topicListBean.getContent().getTrue_result().get(0)); i++) {
                i = content.indexOf(topicListBean.getContent().getTrue_result().get(0), i);
                if (i < 0) break;
                answer.add(new AnswerRange(i, topicListBean.getContent().getTrue_result().get(0).length() + i));
            }
        } else {
            imgUserAnwser.setImageResource(R.mipmap.sds_54);
            tvUserAnwser.setTextColor(getResources().getColor(R.color.red));
            tvUserAnwser.setText(topicListBean.getFalse_result());
            // The user's wrong answer text is filled into every blank.
            content = topicListBean.getContent().getStem().replace("#", topicListBean.getFalse_result());
            // Only the answer filled into the first blank is marked.
            int start = topicListBean.getContent().getStem().indexOf("#");
            // The index taken from the stem is also valid in content, because nothing before the
            // first '#' changed. Example: stem "I # it" with answer "saw" gives the range 2–5. A
            // stem with no '#' gives -1, and no range is added.
            if (start >= 0) answer.add(new AnswerRange(start, topicListBean.getFalse_result().length() + start));
        }
        content1 = new SpannableStringBuilder(content);
        // The color is chosen from the same is_right flag as the branches above.
        if (topicListBean.isIs_right()) {
            colorSpan = new ForegroundColorSpan(Color.parseColor("#69B056"));
        } else {
            colorSpan = new ForegroundColorSpan(Color.parseColor("#FE4C02"));
        }
        // Calling setSpan with a span object that is already attached only moves that span, so
        // each range gets a new UnderlineSpan and a new ForegroundColorSpan.
        for (AnswerRange answer1 : answer) {
            content1.setSpan(new UnderlineSpan(), answer1.start, answer1.end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            content1.setSpan(new ForegroundColorSpan(colorSpan.getForegroundColor()), answer1.start, answer1.end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        tvContent.setText(content1);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    /**
     * Posts an EventListenAgainBean built with 1 on the default EventBus. The fragment itself does
     * nothing else on the tap.
     */
    @OnClick(R.id.img_play)
    public void onViewClicked() {
        EventBus.getDefault().post(EventListenAgainBean.getInstance(1));
    }
}
