/*
 * Runs one picture-based fill-in-the-blank question: it shows the topic's first image, turns each
 * '#' in the stem into a blank, and grades the typed answers. onStart builds the blanks and a
 * space-joined expected answer. onViewClicked waits until every blank holds text, joins the
 * answers the same way and compares them trimmed. The outcome is posted on EventBus, as
 * EventBusBean, EventTestresultBean or EventGoNextBean, and a wrong answer on a topic whose id
 * differs from lastID opens a bottom dialog with both answers and the explanation.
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
import com.meltavik.primaryeducation.utils.MyBitmapUtil;
import com.meltavik.primaryeducation.utils.ShortKeyUtil;
import com.meltavik.primaryeducation.widget.BtnBottomDialog;
import com.meltavik.primaryeducation.widget.RadiusImageView;
import com.meltavik.primaryeducation.widget.filling.AnswerRange;
import com.meltavik.primaryeducation.widget.filling.FillBlankView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SpecialLookImgCompletionTest_04Fragment extends Fragment {


    @BindView(R.id.img_look)
    RadiusImageView imgLook;
    @BindView(R.id.fbv_content)
    FillBlankView fbvContent;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_type)
    TextView tvType;
    Unbinder unbinder;
    private BtnBottomDialog dialog;
    /**
     * Expected answer: the true_result entries, each followed by one space and left untrimmed,
     * e.g. ["a", "b"] gives "a b "; commit compares it trimmed.
     */
    private String rightString;

    private TopicListBean topicListBean;
    /**
     * When equal to the topic id, commit posts EventGoNextBean instead of the correct post or the
     * feedback dialog.
     */
    private int lastID;


    public static SpecialLookImgCompletionTest_04Fragment getInstance(TopicListBean topicListBean, int lastID) {
        SpecialLookImgCompletionTest_04Fragment fragment = new SpecialLookImgCompletionTest_04Fragment();
        fragment.topicListBean = topicListBean;
        fragment.lastID = lastID;
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_look_img_completion_test_04, container, false);
        unbinder = ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onStart() {
        super.onStart();
        String content =  topicListBean.getContent().getStem().replace("#","▁▁");

        // Cleared on each start so that repeated starts do not add the true results twice.
        rightString="";

        // each "▁▁" marker in the stem becomes one answer blank
        List<AnswerRange> ranges = new ArrayList<>();
        // Each search resumes just past the previous marker, e.g. "I ▁▁ a ▁▁." yields (2,4) then
        // (7,9); with no marker, indexOf returns -1 and no range is added.
        for (int i = content.indexOf("▁▁"); i >= 0; i = content.indexOf("▁▁", i + 2)) {
            ranges.add(new AnswerRange(i, i + 2));
            System.out.print(i + "\t");
        }
        fbvContent.setData(content, ranges);
        // Empties the topic bean's stored single choice each time the fragment starts.
        topicListBean.getContent().setSingleChoice("");

        tvTitle.setText(topicListBean.getTitle());

        tvType.setText(topicListBean.getTopic_type().getName());
        // Only the first entry of file_path is shown, resolved to a full address by
        // ShortKeyUtil.getUrl.
        MyBitmapUtil.display(imgLook, ShortKeyUtil.getUrl(topicListBean.getContent().getFile_path().get(0)));

        for (int i = 0; i < topicListBean.getContent().getTrue_result().size(); i++) {
            rightString += topicListBean.getContent().getTrue_result().get(i)+" ";
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onCreateView.
        unbinder.unbind();
    }

    @OnClick(R.id.btn_commit)
    public void onViewClicked() {
        for (int i = 0; i < fbvContent.getAnswerList().size(); i++) {
            // Any empty blank stops the commit with no feedback; whitespace-only text is not empty
            // and passes.
            if (fbvContent.getAnswerList().get(i).isEmpty()) {
                return;
            }
        }
        String rightStr = "";
        for (int i = 0; i < fbvContent.getAnswerList().size(); i++) {
            // Joined exactly like rightString, one space after each answer, so that the trimmed
            // forms can be compared directly.
            rightStr += fbvContent.getAnswerList().get(i) + " ";
        }
        if (rightStr.trim().equals(rightString.trim())) {
            if (lastID == topicListBean.getId()) {
                EventBus.getDefault().post(EventGoNextBean.getInstance(1));
                return;
            }
            LogUtil.getInstense().e("正确");
            EventBus.getDefault().post(EventBusBean.getInstance(1));
        } else {
            // Reports the wrong answer before the branch, so it is posted even when the dialog is
            // skipped.
            EventBus.getDefault().post(EventTestresultBean.getInstance(topicListBean.getId(), rightStr.trim()));
            if (lastID == topicListBean.getId()) {
                EventBus.getDefault().post(EventGoNextBean.getInstance(1));
            } else {
                // The dialog receives the untrimmed learner and expected strings, each with its
                // trailing space.
                dialog = new BtnBottomDialog(rightStr, rightString, topicListBean.getContent().getParsing(), false);
                dialog.show(getFragmentManager(), "dialog");
            }
        }
    }
}
