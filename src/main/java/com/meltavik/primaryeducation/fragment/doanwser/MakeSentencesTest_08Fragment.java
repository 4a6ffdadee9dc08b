/*
 * Runs a sentence-building question in which the learner drags word tips into order, and the
 * result is compared with the expected sentence. onStart shows the subtitle, turns each false
 * result into a tip for the drag view and joins the true results into the expected text. Commit
 * reads the ordered tips back from the drag view and joins them the same way. It then posts the
 * outcome through EventBus, showing a feedback dialog for a wrong answer unless this is the last
 * question.
 */
package com.meltavik.primaryeducation.fragment.doanwser;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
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
import com.meltavik.primaryeducation.widget.easytagdragview.EasyTipDragView;
import com.meltavik.primaryeducation.widget.easytagdragview.bean.SimpleTitleTip;
import com.meltavik.primaryeducation.widget.easytagdragview.bean.Tip;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 造句题
 */

public class MakeSentencesTest_08Fragment extends Fragment {


    @BindView(R.id.easytagdargview)
    EasyTipDragView easyTipDragView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    Unbinder unbinder;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    private BtnBottomDialog dialog;
    private TopicListBean topicListBean;
    /**
     * Id of the last question. When it equals this question's id, commit posts only the go-next
     * event.
     */
    private int lastID;
    private String rightAnswer = "";
    private String userString;
    /**
     * Words offered to the learner; they are refilled from the false results on each start.
     */
    List<String> addTips = new ArrayList<>();

    public static MakeSentencesTest_08Fragment getInstance(TopicListBean topicListBean, int lastID) {
        MakeSentencesTest_08Fragment fragment = new MakeSentencesTest_08Fragment();
        fragment.topicListBean = topicListBean;
        fragment.lastID = lastID;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_make_sentences_test_08, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (topicListBean == null) {
            return;
        }
        tvTitle.setText(topicListBean.getContent().getSub_title());
        // Cleared before rebuilding so a second onStart does not append to the old text.
        rightAnswer = "";
        userString = "";
        addTips.clear();
        addTips.addAll(topicListBean.getContent().getFalse_result());
        for (int i = 0; i < topicListBean.getContent().getTrue_result().size(); i++) {
            rightAnswer += topicListBean.getContent().getTrue_result().get(i) + "  ";
        }

        List<Tip> tips = new ArrayList<>();
        for (int i = 0; i < addTips.size(); i++) {
            String tip = addTips.get(i);
            SimpleTitleTip tip1 = new SimpleTitleTip();
            tip1.setTip(tip);
            // Ids count up from the number of tips; with five words they are 5 to 9.
            tip1.setId(addTips.size() + i);
            tips.add(tip1);
        }
        // The callback only logs each change, and the answer is read only when commit is tapped.
        easyTipDragView.setAddData(tips);
        easyTipDragView
                .setDataResultCallback(new EasyTipDragView.OnDataChangeResultCallback() {
                    @Override
                    public void onDataChangeResult(ArrayList<Tip> result) {
                        Log.i("heheda", result.toString());
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(R.id.btn_commit)
    public void onViewClicked() {
        ArrayList<Tip> tips = easyTipDragView.getResultData();
        // Commit does nothing until at least as many tips are placed as the answer has words. More
        // tips pass this check but can then never match.
        if (tips.size() < topicListBean.getContent().getTrue_result().size())
            return;
        userString = "";
        for (int i = 0; i < tips.size(); i++) {
            // Each tip is cast to SimpleTitleTip, the only tip type created here, and joined with
            // two spaces like rightAnswer. For true results I, am, here, a match needs those same
            // three tips in that order.
            userString += ((SimpleTitleTip) easyTipDragView.getResultData().get(i)).getTip() + "  ";
        }

        if (userString.trim().equals(rightAnswer.trim())) {
            if (lastID == topicListBean.getId()) {
                EventBus.getDefault().post(EventGoNextBean.getInstance(1));
            } else {
                LogUtil.getInstense().e("正确");
                EventBus.getDefault().post(EventBusBean.getInstance(1));
                userString = "";
            }
        } else {
            // A wrong answer is reported with the question id first; only then does the code
            // choose between go-next and the dialog.
            EventBus.getDefault().post(EventTestresultBean.getInstance(topicListBean.getId(), userString.trim()));
            if (lastID == topicListBean.getId()) {
                EventBus.getDefault().post(EventGoNextBean.getInstance(1));
            } else {
                dialog = new BtnBottomDialog(userString, rightAnswer, topicListBean.getContent().getParsing(), false);
                dialog.show(getFragmentManager(), "dialog");
            }
        }
    }
}
