/*
 * Shows one fill-in-the-blank question and grades it on submit. onStart turns each '#' in the stem
 * into a two-character blank, passes the text and blank ranges to the FillBlankView, and joins the
 * true results into one expected string. The commit click compares the user's joined answers with
 * that string and reports the outcome over EventBus. A right answer moves on; a wrong one records
 * the question id and answer and, unless this is the last question, opens a dialog with the
 * correct answer and its explanation. getInstance must be used so that topicListBean and lastID
 * are set before onStart.
 */
package com.meltavik.primaryeducation.fragment.special.doanwser;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.meltavik.primaryeducation.Bean.EventBusBean;
import com.meltavik.primaryeducation.Bean.EventGoNextBean;
import com.meltavik.primaryeducation.Bean.EventTestresultBean;
import com.meltavik.primaryeducation.Bean.TopicListBean;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.utils.LogUtil;
import com.meltavik.primaryeducation.widget.BtnBottomDialog;
import com.meltavik.primaryeducation.widget.filling.AnswerRange;
import com.meltavik.primaryeducation.widget.filling.FillBlankView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SpecialCompletionTest_02Fragment extends Fragment {
    @BindView(R.id.fbv_content)
    FillBlankView fbvContent;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    private TopicListBean topicListBean;
    private String rightString;
    Unbinder unbinder;
    private BtnBottomDialog dialog;
    /**
     * Id of the final question in the set; when it equals this question's id, the result goes
     * straight to EventGoNextBean instead of showing a dialog.
     */
    private int lastID;

    public SpecialCompletionTest_02Fragment() {
    }

    public static SpecialCompletionTest_02Fragment getInstance(TopicListBean bean, int lastID) {
        SpecialCompletionTest_02Fragment fragment = new SpecialCompletionTest_02Fragment();
        fragment.topicListBean = bean;
        fragment.lastID = lastID;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_completion_test_02, container, false);
        // The Unbinder is kept so that onDestroyView can drop the bound view references.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        //总的正确答案
        rightString = "";
        String content = topicListBean.getContent().getStem().replace("#", "▁▁");
        // Each '#' is now two characters, so a blank spans [i, i + 2). For example, "ab▁▁c▁▁"
        // gives (2,4) and (5,7); i += 2 moves past the found blank before the next search.
        List<AnswerRange> answerRanges = new ArrayList<>();
        // 每个空的位置，i 跳到下一个空
        for ( int i = 0; i <= content.lastIndexOf("▁▁"); i += 2 ) {
            i = content.indexOf("▁▁", i);
            answerRanges.add(new AnswerRange(i, i + 2));
            System.out.print(i + "\t");
        }
        fbvContent.setData(content, answerRanges);
        topicListBean.getContent().setSingleChoice("");
        tvTitle.setText(topicListBean.getTitle());
        tvType.setText(topicListBean.getTopic_type().getName());
        for ( int i = 0; i < topicListBean.getContent().getTrue_result().size(); i++ ) {
            rightString += topicListBean.getContent().getTrue_result().get(i);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(R.id.btn_commit)
    public void onViewClicked() {
        // Any empty blank cancels the submit silently, so the user must fill every blank before
        // grading happens.
        for ( int i = 0; i < fbvContent.getAnswerList().size(); i++ ) {
            if ( fbvContent.getAnswerList().get(i).isEmpty() ) {
                return;
            }
        }
        String strForUser = "";
        for ( int i = 0; i < fbvContent.getAnswerList().size(); i++ ) {
            strForUser += fbvContent.getAnswerList().get(i);
        }
        //批改作业
        if ( strForUser.replace(" ", "").equals(rightString.replace(" ", "")) ) {
            if ( lastID == topicListBean.getId() ) {
                //最后一个
                EventBus.getDefault().post(EventGoNextBean.getInstance(1));
            } else {
                LogUtil.getInstense().e("正确");
                //一定是正确答案
                EventBus.getDefault().post(EventBusBean.getInstance(1));
            }
        } else {//答错的----返回题目ID和用户的答案
            // Posted before the last-question check, so a wrong answer is recorded for the final
            // question as well.
            EventBus.getDefault().post(EventTestresultBean.getInstance(topicListBean.getId(), strForUser.trim()));
            if ( lastID == topicListBean.getId() ) {
                EventBus.getDefault().post(EventGoNextBean.getInstance(1));
            } else {
                dialog = new BtnBottomDialog(strForUser.trim(), rightString.trim(), topicListBean.getContent().getParsing(), false);
                dialog.show(getFragmentManager(), "dialog");
            }
        }

    }
}
