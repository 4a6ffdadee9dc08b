/*
 * Shows the analysis of an answered fill-in question. The stem is rebuilt with its # blanks filled
 * by either the correct answer or the user's answer, and the filled text is underlined and colored
 * with spans. onStart recomputes the text and the spans on each start from the question that
 * getInstance stored. A click on the play image, wired by the binding class, posts an event on the
 * default EventBus.
 */
package com.meltavik.primaryeducation.fragment.analysis;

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

import com.meltavik.primaryeducation.Bean.DoAnswerResultBean;
import com.meltavik.primaryeducation.Bean.DoAnswerResultBean.TopicListBean;
import com.meltavik.primaryeducation.Bean.EventListenAgainBean;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.widget.BounceScrollView;
import com.meltavik.primaryeducation.widget.filling.AnswerRange;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class Analysis_10Fragment extends Fragment {

    TextView tvTitle;
    ImageView imgPlay;
    TextView tvContent;
    ImageView imgUserAnwser;
    TextView tvUserAnwser;
    LinearLayout llErrorAnwser;
    TextView tvRightAnwser;
    LinearLayout llRightAnwser;
    BounceScrollView mineBounceScrollView;
    Unbinder unbinder;

    private TopicListBean topicListBean;
    private DoAnswerResultBean doAnswerResultBean;
    /**
     * content1, colorSpan and content are rebuilt from scratch on every onStart.
     */
    private SpannableStringBuilder content1;
    private ForegroundColorSpan colorSpan;
    private String content;

    public static Analysis_10Fragment getInstance(TopicListBean topicListBean, DoAnswerResultBean doAnswerResultBean) {
        Analysis_10Fragment analysis_10Fragment = new Analysis_10Fragment();
        analysis_10Fragment.topicListBean = topicListBean;
        analysis_10Fragment.doAnswerResultBean = doAnswerResultBean;
        return analysis_10Fragment;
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
        // ranges collects the [start, end) pairs in content that are to be styled, and each start
        // begins with an empty list.
        List<AnswerRange> ranges = new ArrayList<>();
        ranges.clear();
        // The correct answer is shown as the first true result's own text, with no option label.
        tvRightAnwser.setText(topicListBean.getContent().getTrue_result().get(0));
        tvTitle.setText(topicListBean.getTitle());

        if (topicListBean.isIs_right()) {
            //如果回答正确
            imgUserAnwser.setImageResource(R.mipmap.sds_59);
            tvUserAnwser.setTextColor(getResources().getColor(R.color.green));
            tvUserAnwser.setText(topicListBean.getContent().getTrue_result().get(0));
            // Every # is replaced, and then every occurrence of the answer text is marked,
            // including any that was already in the stem. With stem "# is #" and answer "it",
            // content is "it is it" and lastIndexOf gives 6. The loop adds [0,2) and [6,8), and it
            // stops once the start of 7 passes 6.
            content = topicListBean.getContent().getStem().replace("#", topicListBean.getContent().getTrue_result().get(0));
            int needFindStartIndex = 0;

            // Mark every occurrence of the right answer in the filled-in stem
            while (needFindStartIndex <= content.lastIndexOf(topicListBean.getContent().getTrue_result().get(0))) {
                // The first pass finds the first occurrence; with none the loop does not run.
                needFindStartIndex = content.indexOf(topicListBean.getContent().getTrue_result().get(0), needFindStartIndex);
                ranges.add(new AnswerRange(needFindStartIndex, topicListBean.getContent().getTrue_result().get(0).length() + needFindStartIndex));
                // Moving only one character past a match lets the next search find overlapping
                // occurrences too.
                needFindStartIndex++;
            }
        } else {
            //如果回答错误
            imgUserAnwser.setImageResource(R.mipmap.sds_54);
            tvUserAnwser.setTextColor(getResources().getColor(R.color.red));
            tvUserAnwser.setText(topicListBean.getFalse_result());
            // Only the first blank is marked. With "# and #" and "dog" that is [0,3) only; with no
            // blank nothing is.
            content = topicListBean.getContent().getStem().replace("#", topicListBean.getFalse_result());
            // The index is taken from the stem, and it still holds in content because the replace
            // leaves the text before the first # unchanged.
            int needFindStartIndex = topicListBean.getContent().getStem().indexOf("#");
            if (needFindStartIndex >= 0) {
                ranges.add(new AnswerRange(needFindStartIndex, topicListBean.getFalse_result().length() + needFindStartIndex));
            }

        }
        content1 = new SpannableStringBuilder(content);
        // The color depends only on is_right, so all ranges in one run share it.
        if (topicListBean.isIs_right()) {
            colorSpan = new ForegroundColorSpan(Color.parseColor("#69B056"));
        } else {
            colorSpan = new ForegroundColorSpan(Color.parseColor("#FE4C02"));
        }
        for (AnswerRange range : ranges) {
            content1.setSpan(new UnderlineSpan(), range.start, range.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // A new span object is made for each range, because setting the same span object on
            // the text again only moves it. colorSpan serves only as the source of the color.
            content1.setSpan(new ForegroundColorSpan(colorSpan.getForegroundColor()), range.start, range.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        tvContent.setText(content1);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Called through the listener that the binding class sets on img_play. Any subscriber on the
     * default bus receives the event built by EventListenAgainBean.getInstance(1).
     */
    public void onViewClicked() {
        EventBus.getDefault().post(EventListenAgainBean.getInstance(1));
    }
}
