/*
 * Shows a question with several blanks, with the user's comma-separated answers placed into them.
 * onStart builds the line of correct answers, logs the stem, splits the stem at "#" and joins the
 * pieces with the user's answers, then hands the joined text and the answer list to
 * StringUtils.changeTextAndLine for display. getInstance supplies the question, and the view
 * fields are bound in onCreateView and released in onDestroyView.
 */
package com.meltavik.primaryeducation.fragment.errorqueation;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.orhanobut.logger.Logger;
import com.meltavik.primaryeducation.Bean.ErrorQuestionBean;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.utils.StringUtils;
import com.meltavik.primaryeducation.widget.BounceScrollView;

import java.util.Arrays;
import java.util.List;

/**
 * 错题回顾多填空Fragment
 */

public class Error_03Fragment extends Fragment {

    TextView tvTitle;
    TextView tvContent;
    ImageView imgUserAnwser;
    TextView tvUserAnwser;
    LinearLayout llErrorAnwser;
    TextView tvRightAnwser;
    LinearLayout llRightAnwser;
    BounceScrollView mineBounceScrollView;
    private List<ErrorQuestionBean.ListBean> mDatas;
    private String[] userAnwserList;
    private String content;
    Unbinder unbinder;
    private String rightAnswer;
    private ErrorQuestionBean.ListBean topicListBean;


    public static Error_03Fragment getInstance(ErrorQuestionBean.ListBean topicListBean, List<ErrorQuestionBean.ListBean> mDatas) {
        Error_03Fragment fragment = new Error_03Fragment();
        fragment.topicListBean = topicListBean;
        fragment.mDatas = mDatas;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_error_03, container, false);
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
        rightAnswer = "";

        // Each entry is followed by a comma, the last one included: ["3","5"] gives "3,5,".
        for (int i = 0; i < topicListBean.getContent().getTrue_result().size(); i++) {
            rightAnswer += topicListBean.getContent().getTrue_result().get(i) + ",";
        }
        tvRightAnwser.setText(rightAnswer);

        tvTitle.setText(topicListBean.getTitle());
        content = topicListBean.getContent().getStem();
        // Writes the stem to the log at error level under a fixed tag.
        Logger.t("多填空题").e(content);

        imgUserAnwser.setImageResource(R.mipmap.sds_54);
        tvUserAnwser.setTextColor(getResources().getColor(R.color.red));
        tvUserAnwser.setText(topicListBean.getFalse_result());
        // split(",") drops trailing empty strings, so "3,5," gives two answers.
        userAnwserList = topicListBean.getFalse_result().split(",");
        // 获取题目填充的内容；保留末尾空段，使以空格结尾的题干也能显示
        String[] contentList = content.split("#", -1);
        Logger.t("多填空题填空个数").e(contentList.length + "");
        String questionTitle = "";
        // Stem pieces and user answers are interleaved. Stem "a#b#c" with "3,5" gives "a 3 b 5 c".
        // Pieces with no matching answer, and the last piece, are appended as they are; the text
        // is set once all pieces have been joined.
        for (int i = 0; i < contentList.length; i++) {
            // The last piece has no blank after it, so with "a#b#c" and answers "3,5,7" the third
            // answer is never placed in the stem.
            if (i >= userAnwserList.length || i == contentList.length - 1) {
                questionTitle += contentList[i];
                continue;
            }
            questionTitle += contentList[i] + " " + userAnwserList[i] + " ";
        }
        // The same answer strings that were placed between the pieces are passed along with the
        // joined text.
        tvContent.setText(StringUtils.changeTextAndLine(questionTitle, Arrays.asList(userAnwserList)));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Relies on onCreateView having set unbinder; the bound view fields are null afterwards.
        unbinder.unbind();
    }
}
