/*
 * Shows the analysis of a fill-in-the-blank question as the full sentence with the answer written
 * into the blanks. onStart picks the icon, color and text for a right or wrong answer and builds
 * the filled sentence. It then collects AnswerRange spans that cover the answer inside that
 * sentence, and underlines and colors each span. Views are bound in onCreateView before onStart
 * reads them, and they are released in onDestroyView.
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

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.meltavik.primaryeducation.Bean.SpecialTestResultBean;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.widget.BounceScrollView;
import com.meltavik.primaryeducation.widget.filling.AnswerRange;

import java.util.ArrayList;
import java.util.List;

public class SpecialAnalysis_02Fragment extends Fragment {

    private SpecialTestResultBean.TopicListBean topicListBean;
    private SpecialTestResultBean doAnswerResultBean;

    TextView tvTitle;
    TextView tvContent;
    ImageView imgUserAnwser;
    TextView tvUserAnwser;
    LinearLayout llErrorAnwser;
    TextView tvRightAnwser;
    LinearLayout llRightAnwser;
    BounceScrollView mineBounceScrollView;
    Unbinder unbinder;
    private String content;     //完整句子内容
    private SpannableStringBuilder content1;
    private ForegroundColorSpan colorSpan;
    //创建实例
    public static SpecialAnalysis_02Fragment getInstance(SpecialTestResultBean.TopicListBean topicListBean, SpecialTestResultBean doAnswerResultBean) {
        SpecialAnalysis_02Fragment fragment = new SpecialAnalysis_02Fragment();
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
        // Character ranges of answer text inside content, with start inclusive and end exclusive
        // as setSpan takes them.
        List<AnswerRange> rangeList = new ArrayList<>();
        rangeList.clear();
        // Only the first entry of the content's true_result is shown as the correct answer and
        // used for filling.
        tvRightAnwser.setText(topicListBean.getContent().getTrue_result().get(0));
        tvTitle.setText(topicListBean.getTitle());
        if (topicListBean.isIs_right()) {  //回答正确
            imgUserAnwser.setImageResource(R.mipmap.sds_59);
            tvUserAnwser.setTextColor(getResources().getColor(R.color.green));
            tvUserAnwser.setText(topicListBean.getContent().getTrue_result().get(0));//显示用户回答内容,用户回答的支持与正确的答案一样
            // Every '#' in the stem is replaced by the correct answer.
            content =  topicListBean.getContent().getStem().replace("#", topicListBean.getContent().getTrue_result().get(0));    //填充完整的句子
            for (int i = -1; i <= content.lastIndexOf(topicListBean.getContent().getTrue_result().get(0)); i++) {
                i = content.indexOf(topicListBean.getContent().getTrue_result().get(0), i);
                if (i < 0) break;
                rangeList.add(new AnswerRange(i, i + topicListBean.getContent().getTrue_result().get(0).length()));
            }
        } else {
            imgUserAnwser.setImageResource(R.mipmap.sds_54);
            tvUserAnwser.setTextColor(getResources().getColor(R.color.red));
            tvUserAnwser.setText(topicListBean.getFalse_result());//显示用户回答内容
            content = topicListBean.getContent().getStem().replace("#", topicListBean.getFalse_result());    //填充完整的句子
            // Only the answer filled into the first blank is marked.
            int start = topicListBean.getContent().getStem().indexOf("#");
            // Text before the first '#' is unchanged by replace, so the index of '#' in the stem
            // is also where the user's answer starts in content. When the stem has no '#', indexOf
            // gives -1 and nothing is marked.
            if (start >= 0) rangeList.add(new AnswerRange(start, topicListBean.getFalse_result().length() + start));
        }
        content1 = new SpannableStringBuilder(content);

        // The span chosen here only serves as a color template; each range gets its own span
        // copied from it.
        if (topicListBean.isIs_right()) {
            colorSpan = new ForegroundColorSpan(Color.parseColor("#69B056"));
        } else {
            colorSpan = new ForegroundColorSpan(Color.parseColor("#FE4C02"));
        }
        // A span object can sit at only one place, and setting the same object again moves it. A
        // new UnderlineSpan and a new ForegroundColorSpan carrying colorSpan's color are therefore
        // made for each range; otherwise only the last range would be marked.
        for (AnswerRange range : rangeList) {
            //下划线
            UnderlineSpan style = new UnderlineSpan();
            content1.setSpan(style, range.start, range.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            //颜色
            content1.setSpan(new ForegroundColorSpan(colorSpan.getForegroundColor()), range.start, range.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        tvContent.setText(content1);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onCreateView so the fragment keeps no references to its
        // destroyed layout.
        unbinder.unbind();
    }
}
