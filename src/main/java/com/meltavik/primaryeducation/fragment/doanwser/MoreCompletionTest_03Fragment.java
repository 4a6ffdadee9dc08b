/*
 * Runs a fill-in-the-blanks question. onStart turns each # in the stem into a two-character blank
 * marker and records every marker's start and end as an AnswerRange. It hands the text and the
 * ranges to the FillBlankView once per view. Commit waits until every blank has text, compares the
 * blanks with the true results and posts the outcome through EventBus, showing a feedback dialog
 * for a wrong answer unless this is the last question.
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

//多空题
public class MoreCompletionTest_03Fragment extends Fragment {
    private TopicListBean topicListBean;
    private BtnBottomDialog dialog;
    private int lastID;
    private String stringhtml;
    /**
     * Expected answers joined for the feedback dialog; it is rebuilt on each start.
     */
    private String rightString;
    /**
     * Whether the FillBlankView has received its data for the current view. onCreateView resets
     * it, so each new view is filled once and later onStart calls keep what the learner typed.
     */
    private boolean blanksSet;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    Unbinder unbinder;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.btn_commit)
    Button btnCommit;

    @BindView(R.id.fbv_content)
    FillBlankView fbvContent;

    public static MoreCompletionTest_03Fragment getInstance(TopicListBean topicListBean, int lastID) {
        MoreCompletionTest_03Fragment fragment = new MoreCompletionTest_03Fragment();
        fragment.topicListBean = topicListBean;
        fragment.lastID = lastID;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_more_completion_test_03, container, false);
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
        rightString = "";
        // Every # becomes a two-character marker, so each AnswerRange spans exactly two
        // characters.
        String conte = topicListBean.getContent().getStem().replace("#", "▁▁");
        List<AnswerRange> answerRangeList = new ArrayList<>();
        int beginIndex = -1;
        // 依次记录每个空白占位符的位置
        for (int i = beginIndex; i <= conte.lastIndexOf("▁▁"); i++) {
            // indexOf jumps i to the next marker, and i plus the loop's i++ then search past the whole marker.
            // Starting at -1 still finds a marker at index 0.
            i = conte.indexOf("▁▁", i);
            if (i < 0) break;
            // For example, stem a#b# becomes a▁▁b▁▁, and markers are found at 1 and 4, giving
            // ranges (1, 3) and (4, 6). After that, i reaches 6, passes lastIndexOf and ends the
            // loop. With no marker, lastIndexOf is -1 and the first indexOf returns -1, so the
            // list stays empty.
            answerRangeList.add(new AnswerRange(i, i + 2));
            System.out.print(i + "\t");
            i++;
        }
        if (!blanksSet) {
            fbvContent.setData(conte, answerRangeList);
            blanksSet = true;
        }
        // Clears the bean's single-choice field on every start.
        topicListBean.getContent().setSingleChoice("");

        tvTitle.setText(topicListBean.getTitle());
        tvType.setText(topicListBean.getTopic_type().getName());
        // Answers are joined with single spaces here for display.
        for (int i = 0; i < topicListBean.getContent().getTrue_result().size(); i++) {
            rightString += topicListBean.getContent().getTrue_result().get(i) + " ";
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(R.id.btn_commit)
    public void onViewClicked() {

        // Only blanks that are fully empty stop the commit. A blank holding just spaces passes
        // here and becomes empty in matchesTrueResult.
        boolean flag = false;
        for (int i = 0; i < fbvContent.getAnswerList().size(); i++) {
            if (fbvContent.getAnswerList().get(i).isEmpty()) {
                flag = true;
            }
        }
        if (flag)
            return;

        // Text reported and shown for a wrong answer, with each blank followed by two spaces and a
        // comma; for example, 3 and 5 give "3  ,5  ,".
        String string = "";
        for (int i = 0; i < fbvContent.getAnswerList().size(); i++) {
            string += fbvContent.getAnswerList().get(i) + "  ,";
        }
        // Each blank is compared with its own true answer, ignoring spaces on both sides.
        if (matchesTrueResult()) {
            if (lastID == topicListBean.getId()) {
                EventBus.getDefault().post(EventGoNextBean.getInstance(1));
            } else {
                LogUtil.getInstense().e("正确");
                EventBus.getDefault().post(EventBusBean.getInstance(1));
            }
        } else {
            // A wrong answer is reported with the question id before the code chooses between
            // go-next and the dialog.
            EventBus.getDefault().post(EventTestresultBean.getInstance(topicListBean.getId(), string));
            if (lastID == topicListBean.getId()) {
                EventBus.getDefault().post(EventGoNextBean.getInstance(1));
            } else {
                dialog = new BtnBottomDialog(string, rightString, topicListBean.getContent().getParsing(), false);
                dialog.show(getFragmentManager(), "dialog");
            }
        }
    }

    /**
     * Fails when the number of blanks differs from the number of true results. Otherwise it
     * compares the answers by position after removing every space, so "1 2" matches "12".
     */
    private boolean matchesTrueResult() {
        if (fbvContent.getAnswerList().size() != topicListBean.getContent().getTrue_result().size())
            return false;
        for (int i = 0; i < fbvContent.getAnswerList().size(); i++) {
            String answer = String.valueOf(fbvContent.getAnswerList().get(i)).replace(" ", "");
            String right = String.valueOf(topicListBean.getContent().getTrue_result().get(i)).replace(" ", "");
            if (!answer.equals(right))
                return false;
        }
        return true;
    }
}
