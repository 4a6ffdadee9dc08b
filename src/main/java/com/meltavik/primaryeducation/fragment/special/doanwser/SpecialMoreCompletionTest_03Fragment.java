/*
 * Runs a fill-in-the-blanks question: the stem's '#' markers become blanks in fbvContent, and
 * commit compares the typed answers with true_result. onStart builds the blank ranges and the
 * expected answer string. onViewClicked grades only once every blank is filled and reports through
 * EventBus and, for a wrong answer on any topic but the last, a bottom dialog.
 */
package com.meltavik.primaryeducation.fragment.special.doanwser;

import android.os.Bundle;
import android.support.annotation.Nullable;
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

public class SpecialMoreCompletionTest_03Fragment extends Fragment {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.fbv_content)
    FillBlankView fbvContent;
    @BindView(R.id.btn_commit)
    Button btnCommit;

    Unbinder unbinder;

    private TopicListBean topicListBean;

    private int lastID;

    private BtnBottomDialog dialog;

    public static SpecialMoreCompletionTest_03Fragment getInstance(TopicListBean topicListBean, int lastID) {
        SpecialMoreCompletionTest_03Fragment fragment = new SpecialMoreCompletionTest_03Fragment();
        fragment.topicListBean = topicListBean;
        fragment.lastID = lastID;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_more_completion_test_03, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    private String stringhtml;

    @Override
    public void onStart() {
        super.onStart();
        rightString = "";
        // Each '#' becomes a two-character placeholder, so every blank spans two characters of the
        // displayed text.
        stringhtml = topicListBean.getContent().getStem().replace("#", "▁▁");

        List<AnswerRange> answerRangeList = new ArrayList<>();
        // Each pass jumps i to the next placeholder and records the range [i, i+2). For example,
        // "a▁▁b▁▁" has last index 4: i=-1 finds 1 (range 1 to 3), i=2 finds 4 (range 4 to 6), and
        // then i=5 ends the loop.
        for (int i = -1; i <= stringhtml.lastIndexOf("▁▁"); i++) {
            i = stringhtml.indexOf("▁▁", i);
            AnswerRange answer = new AnswerRange(i, i + 2);
            answerRangeList.add(answer);
            System.out.print(i + "\t");
        }

        fbvContent.setData(stringhtml, answerRangeList);
        // Clears the content's single-choice value each time the question is shown.
        topicListBean.getContent().setSingleChoice("");

        tvTitle.setText(topicListBean.getTitle());
        tvType.setText(topicListBean.getTopic_type().getName());
        // The expected answer is the true_result entries, each followed by one space; those spaces
        // are stripped before comparing.
        for (int i = 0; i < topicListBean.getContent().getTrue_result().size(); i++) {
            rightString = rightString + topicListBean.getContent().getTrue_result().get(i) + " ";
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private String rightString;

    @OnClick(R.id.btn_commit)
    public void onViewClicked() {
        // If any blank is empty, commit does nothing.
        for (int i = 0; i < fbvContent.getAnswerList().size(); i++) {
            if (fbvContent.getAnswerList().get(i).isEmpty()) {
                return;
            }
        }
        String stringForUser = "";
        for (int i = 0; i < fbvContent.getAnswerList().size(); i++) {
            stringForUser = stringForUser + fbvContent.getAnswerList().get(i) + "  ,";
        }

        // The separators and all spaces are removed from both sides, so only the concatenated
        // characters count. For example, answers 3 and 5 give "3  ,5  ," and then "35", which
        // matches true_result [3, 5].
        if (stringForUser.replace("  ,", "").replace(" ", "").equals(rightString.replace(" ", ""))) {
            if (lastID == topicListBean.getId()) {
                EventBus.getDefault().post(EventGoNextBean.getInstance(1));
            } else {
                LogUtil.getInstense().e("正确");
                EventBus.getDefault().post(EventBusBean.getInstance(1));
            }
        } else {

            // The recorded answer keeps its "  ," separators and is not trimmed.
            EventBus.getDefault().post(EventTestresultBean.getInstance(topicListBean.getId(), stringForUser));

            if (lastID == topicListBean.getId()) {
                EventBus.getDefault().post(EventGoNextBean.getInstance(1));
            } else {
                dialog = new BtnBottomDialog(stringForUser, rightString, topicListBean.getContent().getParsing(), false);
                dialog.show(getFragmentManager(), "dialog");
            }
        }

    }
}
