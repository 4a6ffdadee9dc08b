/*
 * Shows the analysis of a question with several blanks. The stem is cut at each '#', and the
 * answers are laid between the pieces. The correct answers are joined into one comma-separated
 * string for display. On a right answer that string is split back to fill the blanks. On a wrong
 * answer the user's comma-separated false_result fills them, and the text goes through
 * StringUtils.changeTextAndLine with the user's answers. Views are bound in onCreateView before
 * onStart reads them, and they are released in onDestroyView.
 */
package com.meltavik.primaryeducation.fragment.special.analysis;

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
import com.meltavik.primaryeducation.Bean.SpecialTestResultBean;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.utils.StringUtils;
import com.meltavik.primaryeducation.widget.BounceScrollView;

import java.util.Arrays;

public class SpecialAnalysis_03Fragment extends Fragment {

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
    private String[] userAnwserList; //用户回答题数组
    private String rightAnswer;     //正确答案拼接
    private String content;         //完整内容
    public SpecialAnalysis_03Fragment() {
    }

    public static SpecialAnalysis_03Fragment getInstance(SpecialTestResultBean.TopicListBean topicListBean, SpecialTestResultBean doAnswerResultBean) {
        SpecialAnalysis_03Fragment fragment = new SpecialAnalysis_03Fragment();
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
        content="";
        rightAnswer = "";
        // Each answer is followed by a comma, so ["cat","dog"] becomes "cat,dog," with a trailing
        // comma, and that is also the text shown as the correct answer.
        for (int i = 0; i < topicListBean.getContent().getTrue_result().size(); i++) {
            rightAnswer = rightAnswer + topicListBean.getContent().getTrue_result().get(i) + ",";
        }
        tvRightAnwser.setText(rightAnswer);
        tvTitle.setText(topicListBean.getTitle());
        content=topicListBean.getContent().getStem();
        Logger.t("多填空题").e(content);
        if (topicListBean.isIs_right()) {  //回答正确
            imgUserAnwser.setImageResource(R.mipmap.sds_59);
            tvUserAnwser.setTextColor(getResources().getColor(R.color.green));
            tvUserAnwser.setText(rightAnswer);
            // split(",") drops trailing empty strings, so "cat,dog," gives back exactly the two
            // answers.
            userAnwserList = rightAnswer.split(",");   //回答正确结果
            String[] contentList = content.split("#");
            String str = "";

            // With more stem pieces than answers, tvContent is set inside the loop. A stem ending in
            // '#' loses its trailing empty piece to split, so pieces equal answers and the text is
            // set after the loop.
            for (int i = 0; i < contentList.length; i++) { //用正确答案拼接
                // Trace: stem "A # and # run" splits into "A ", " and " and " run". With answers
                // cat and dog, pieces 0 and 1 each take an answer, and at i == 2 the last piece is
                // appended, giving "A  cat  and  dog  run".
                if (i == userAnwserList.length) {
                    str= str+contentList[i];
                    tvContent.setText(str);
                    return;
                }
                //拼接
                str= str+contentList[i]+" "+userAnwserList[i]+" ";
            }
            tvContent.setText(str);
        } else { //回答错误
            imgUserAnwser.setImageResource(R.mipmap.sds_54);
            tvUserAnwser.setTextColor(getResources().getColor(R.color.red));
            tvUserAnwser.setText(topicListBean.getFalse_result());
            // The user's answers arrive as one comma-separated string; its pieces go into the
            // blanks in order.
            userAnwserList = topicListBean.getFalse_result().split(",");   //回答错误结果
            String[] contentList = content.split("#");
            Logger.t("多填空题填空个数").e(contentList.length+"");
            String str = "";

            for (int i = 0; i < contentList.length; i++) { //用用户答案拼接
                // Joins the same way as the right branch. Answers beyond the number of stem pieces
                // are not placed.
                if (i == userAnwserList.length) {
                    str= str+contentList[i];
                    Logger.t("str").e(str);
                    // The joined text and the list of the user's answers go to
                    // StringUtils.changeTextAndLine, and its result is what tvContent shows.
                    tvContent.setText(StringUtils.changeTextAndLine(str, Arrays.asList(userAnwserList)));
                    return;
                }
                str= str+contentList[i]+" "+userAnwserList[i]+" ";
            }
            tvContent.setText(StringUtils.changeTextAndLine(str, Arrays.asList(userAnwserList)));

        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onCreateView so none are used after the layout is destroyed.
        unbinder.unbind();
    }
}
