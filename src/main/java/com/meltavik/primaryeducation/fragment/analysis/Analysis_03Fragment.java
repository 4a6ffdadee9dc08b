/*
 * Shows the review of one answered multi-blank question. onStart joins all correct answers with
 * commas and shows them. It then splits the stem at "#" and rebuilds it with an answer inserted
 * after each piece. A right answer fills the pieces with the correct answers as plain text. A
 * wrong one fills them with the user's comma-separated answers, then passes the text and those
 * answers to StringUtils.changeTextAndLine before display.
 */
package com.meltavik.primaryeducation.fragment.analysis;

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
import com.meltavik.primaryeducation.Bean.DoAnswerResultBean;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.utils.StringUtils;
import com.meltavik.primaryeducation.widget.BounceScrollView;

import java.util.Arrays;

/**
 *多填空题
 */
public class Analysis_03Fragment extends Fragment {
    Unbinder unbinder;
    TextView tvTitle;
    TextView tvContent;
    ImageView imgUserAnwser;
    TextView tvUserAnwser;
    LinearLayout llErrorAnwser;
    TextView tvRightAnwser;
    LinearLayout llRightAnwser;
    BounceScrollView mineBounceScrollView;

    private DoAnswerResultBean.TopicListBean topicListBean;
    private DoAnswerResultBean doAnswerResultBean;
    private String content;
    private String rightAnswer;
    private String[] userAnwserList;

    /**
     * The beans are held in plain fields, so an instance recreated without this factory returns
     * early from onStart.
     */
    public static Analysis_03Fragment getInstance(DoAnswerResultBean.TopicListBean topicListBean, DoAnswerResultBean doAnswerResultBean) {
        Analysis_03Fragment fragment = new Analysis_03Fragment();
        fragment.topicListBean = topicListBean;
        fragment.doAnswerResultBean = doAnswerResultBean;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_analysis_03, container, false);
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
        //获取正确答案
        for (int i = 0; i < topicListBean.getContent().getTrue_result().size(); i++) {
            // Every answer is followed by a comma, the last one included. For example,
            // ["cat","dog"] gives "cat,dog,", which is shown as is.
            rightAnswer += topicListBean.getContent().getTrue_result().get(i) + ",";
        }
        tvRightAnwser.setText(rightAnswer);
        tvTitle.setText(topicListBean.getTitle());
        content = topicListBean.getContent().getStem();
        Logger.t("多填空题").e(content);
        if (topicListBean.isIs_right()) {
            //正确
            imgUserAnwser.setImageResource(R.mipmap.sds_59);
            tvUserAnwser.setTextColor(getResources().getColor(R.color.green));
            tvUserAnwser.setText(rightAnswer);
            // split drops the trailing empty string left by the final comma, so "cat,dog," yields
            // exactly ["cat","dog"].
            userAnwserList = rightAnswer.split(",");
            String[] contentList = content.split("#");
            String str = "";
            for (int i = 0; i < contentList.length; i++) {
                // Once the answers run out, the remaining pieces are appended as they are. Surplus
                // answers are not shown. A stem ending in "#" loses its empty last piece to split,
                // so the last answer still appears.
                if (i >= userAnwserList.length) {
                    str = str + contentList[i];
                    continue;
                }
                str = str + contentList[i] + " " + userAnwserList[i] + " ";
            }
            tvContent.setText(str);
        } else {
            //错误
            imgUserAnwser.setImageResource(R.mipmap.sds_54);
            tvUserAnwser.setTextColor(getResources().getColor(R.color.red));
            tvUserAnwser.setText(topicListBean.getFalse_result());
            // The user's answer is one comma-separated string, split into one entry per blank. For
            // example, "cat,dig" gives ["cat","dig"].
            userAnwserList = topicListBean.getFalse_result().split(",");
            String[] contentList = content.split("#");
            Logger.t("多填空题填空个数").e(contentList.length + "");
            String str = "";
            for (int i = 0; i < contentList.length; i++) {
                if (i >= userAnwserList.length) {
                    str = str + contentList[i];
                    continue;
                }
                str = str + contentList[i] + " " + userAnwserList[i] + " ";
            }
            Logger.t("str").e(str);
            // The rebuilt text and the user's answers go to StringUtils.changeTextAndLine, and the
            // view shows its result.
            tvContent.setText(StringUtils.changeTextAndLine(str, Arrays.asList(userAnwserList)));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields. onCreateView must bind them again before the next onStart.
        unbinder.unbind();
    }
}
