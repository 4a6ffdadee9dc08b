/*
 * Presents one fill-in-the-blank question. Each '#' in the stem becomes a two-character blank in a
 * FillBlankView, and the typed answers, joined together, are compared with the expected answers
 * joined the same way, ignoring spaces. getInstance supplies the question and the id of the last
 * question, and onStart builds the blanks and the expected string. The commit button posts the
 * result on the event bus: EventBusBean when correct, and EventTestresultBean plus an explanation
 * dialog when wrong. On the last question, EventGoNextBean replaces both the correct-answer event
 * and the dialog.
 */
package com.meltavik.primaryeducation.fragment.doanwser;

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

/**
 * 完形填空
 */

public class CompletionTest_02Fragment extends Fragment {

    Unbinder unbinder;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.fbv_content)
    FillBlankView fbvContent;
  @BindView(R.id.btn_commit)
  Button btnCommit;
  private TopicListBean topicListBean;
    private String rightString;
    /**
     * Reset in onCreateView so each new view gets its blanks exactly once. Later onStart calls
     * keep what the user typed.
     */
    private boolean blanksSet;
    /**
     * Id of the final question. When it matches this question, commit moves on instead of giving
     * feedback.
     */
    private int lastID;
  private BtnBottomDialog dialog;

  /**
   * Sets the question and the last id directly on the new instance.
   */
  public static CompletionTest_02Fragment getInstance(TopicListBean topicListBean, int lastID) {
        CompletionTest_02Fragment f = new CompletionTest_02Fragment();
        f.topicListBean = topicListBean;
        f.lastID = lastID;
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle saveState) {
        /** 绑定布局 */
        View view = inflater.inflate(R.layout.fragment_completion_test_02,
                container, false);
        unbinder = ButterKnife.bind(this, view);
        blanksSet = false;
        return view;

    }

    @Override
    public void onStart() {
        super.onStart();
        if (topicListBean == null) {
            return;
        }

        // Rebuilt from an empty string on each start, so repeated starts do not append the answers
        // twice.
        rightString = "";
        String content = topicListBean.getContent().getStem();
        String result = content.replace("#", "▁▁");
        List<AnswerRange> answerRanges = new ArrayList<>();
        // Collects the start of each blank. For "a▁▁b▁▁" the last index is 4: i=-1 finds 1, giving
        // range 1 to 3; i=2 then finds 4, giving range 4 to 6; i becomes 5 and the loop ends.
        for (int i = -1; i <= result.lastIndexOf("▁▁"); i++) {
            i = result.indexOf("▁▁", i);
            answerRanges.add(new AnswerRange(i, i + 2));
            System.out.print(String.valueOf(i) + "\t");
        }
        if (!blanksSet) {
            fbvContent.setData(result, answerRanges);
            blanksSet = true;
        }

        topicListBean.getContent().setSingleChoice("");

        tvTitle.setText(topicListBean.getTitle());
        tvType.setText(topicListBean.getTopic_type().getName());
        // Expected answers are joined without separators, the same way the typed answers are
        // joined on commit.
        for (int i = 0; i < topicListBean.getContent().getTrue_result().size(); i++) {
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
        // Submitting does nothing while any blank is empty.
        for (int i = 0; i < fbvContent.getAnswerList().size(); i++) {

            if (fbvContent.getAnswerList().get(i).isEmpty()) {
                return;
            }
        }
        String answers = "";
        for (int i = 0; i < fbvContent.getAnswerList().size(); i++) {
            answers = answers + fbvContent.getAnswerList().get(i);
        }
        // Spaces are removed on both sides, so "went home" typed matches an expected "wenthome".
        if (answers.replace(" ", "").equals(rightString.replace(" ", ""))) {
            // On the last question a correct answer only moves on.
            if (lastID == topicListBean.getId()) {
                EventBus.getDefault().post(EventGoNextBean.getInstance(1));
                return;
            }
            LogUtil.getInstense().e("正确");
            EventBus.getDefault().post(EventBusBean.getInstance(1));

        } else {
            // Records the wrong answer for this question id before deciding whether to show
            // feedback.
            EventBus.getDefault().post(EventTestresultBean.getInstance(topicListBean.getId(), answers.trim()));
            if (lastID == topicListBean.getId()) {
                EventBus.getDefault().post(EventGoNextBean.getInstance(1));
            } else {
                dialog = new BtnBottomDialog(answers.trim(), rightString.trim(), topicListBean.getContent().getParsing(), false);
                dialog.show(getFragmentManager(), "dialog");
            }
        }
    }
}
