/*
 * Renders the review of a fill-in-the-blank question that shows one picture: the title, the
 * picture, the correct answers, the user's answer with a right or wrong icon, and the stem with
 * its blanks filled and the filled text underlined and colored. getInstance puts the question into
 * a field, onCreateView binds the views, and onStart reads that field and writes every view,
 * returning early when no question was set. onDestroyView releases the binding made in
 * onCreateView.
 */
package com.meltavik.primaryeducation.fragment.special.analysis;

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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.meltavik.primaryeducation.Bean.SpecialTestResultBean;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.utils.MyBitmapUtil;
import com.meltavik.primaryeducation.utils.ShortKeyUtil;
import com.meltavik.primaryeducation.widget.BounceScrollView;
import com.meltavik.primaryeducation.widget.RadiusImageView;
import com.meltavik.primaryeducation.widget.filling.AnswerRange;

import java.util.ArrayList;
import java.util.List;

public class SpecialAnalysis_04Fragment extends Fragment
{
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_look)
    RadiusImageView imgLook;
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

    /**
     * Set only through getInstance; on an instance created any other way it stays null and onStart
     * leaves every view as laid out.
     */
    private SpecialTestResultBean.TopicListBean topicListBean;
    private SpecialTestResultBean doAnswerResultBean;
    private String content, stringRight;
    private SpannableStringBuilder content1;
    private ForegroundColorSpan colorSpan;
    Unbinder unbinder;

    public static SpecialAnalysis_04Fragment getInstance(SpecialTestResultBean.TopicListBean topicListBean, SpecialTestResultBean doAnswerResultBean)
    {
        SpecialAnalysis_04Fragment fragment = new SpecialAnalysis_04Fragment();
        fragment.topicListBean = topicListBean;
        fragment.doAnswerResultBean = doAnswerResultBean;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View rootView = inflater.inflate(R.layout.fragment_analysis_04, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onStart()
    {
        super.onStart();
        if (topicListBean == null)
        {
            return;
        }
        // onStart runs on every start of the fragment and the loop below appends, so the string is
        // emptied first so the answers are not repeated.
        stringRight = "";
        MyBitmapUtil.display(imgLook, ShortKeyUtil.getUrl(topicListBean.getContent().getFile_path().get(0)));
        // Spans of content to underline and color, with start inclusive and end exclusive, as
        // setSpan reads them.
        List<AnswerRange> rangeList = new ArrayList<>();
        rangeList.clear();

        for (int i = 0; i < topicListBean.getContent().getTrue_result().size(); i++)
        {
            stringRight = stringRight + topicListBean.getContent().getTrue_result().get(i) + " ";
        }

        tvRightAnwser.setText(stringRight);

        tvTitle.setText(topicListBean.getTitle());

        if (topicListBean.isIs_right())
        {
            imgUserAnwser.setImageResource(R.mipmap.sds_59);
            tvUserAnwser.setTextColor(getResources().getColor(R.color.green));
            tvUserAnwser.setText(topicListBean.getContent().getTrue_result().get(0));
            content = topicListBean.getContent().getStem().replace("# #", "#");
            content = content.replace("#", topicListBean.getContent().getTrue_result().get(0));
            // mark every occurrence of the answer in the filled-in stem
            for (int i = -1; i <= content.lastIndexOf(topicListBean.getContent().getTrue_result().get(0)); i++)
            {
                i = content.indexOf(topicListBean.getContent().getTrue_result().get(0), i);
                if (i < 0) break;
                rangeList.add(new AnswerRange(i, i + topicListBean.getContent().getTrue_result().get(0).length()));
            }

        } else
        {
            imgUserAnwser.setImageResource(R.mipmap.sds_54);
            tvUserAnwser.setTextColor(getResources().getColor(R.color.red));
            tvUserAnwser.setText(topicListBean.getFalse_result());

            content = topicListBean.getContent().getStem().replace("# #", "#");
            content = content.replace("#", topicListBean.getFalse_result());
            // Only the answer filled into the first blank is marked.
            int i = topicListBean.getContent().getStem().indexOf("#");
            if (i >= 0) rangeList.add(new AnswerRange(i, i + topicListBean.getFalse_result().length()));
        }

        content1 = new SpannableStringBuilder(content);
        if (topicListBean.isIs_right())
        {
            // Only the color of this span is used. Each range gets new span objects below, because
            // setting one span object again would move it rather than add a second.
            colorSpan = new ForegroundColorSpan(Color.parseColor("#69B056"));
        } else
        {
            colorSpan = new ForegroundColorSpan(Color.parseColor("#FE4C02"));
        }
        for (AnswerRange range : rangeList)
        {
            content1.setSpan(new UnderlineSpan(), range.start, range.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            content1.setSpan(new ForegroundColorSpan(colorSpan.getForegroundColor()), range.start, range.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        tvContent.setText(content1);


    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        unbinder.unbind();
    }
}
