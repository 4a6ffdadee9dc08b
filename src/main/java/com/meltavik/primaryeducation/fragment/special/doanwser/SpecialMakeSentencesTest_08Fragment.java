/*
 * Runs a sentence-building question: the false_result words are offered as draggable tips in
 * easyTipDragView, the learner arranges them, and commit compares the arranged order with the
 * true_result words. onStart rebuilds the tips and the expected sentence each time the fragment
 * starts. onViewClicked reads the arranged tips back and reports through EventBus and, for a wrong
 * answer on any topic but the last, a bottom dialog.
 */
package com.meltavik.primaryeducation.fragment.special.doanwser;

import android.os.Bundle;
import android.support.annotation.Nullable;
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

public class SpecialMakeSentencesTest_08Fragment extends Fragment {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.easy_tip_view)
    EasyTipDragView easyTipDragView;
    @BindView(R.id.btn_commit)
    Button btnCommit;

    Unbinder unbinder;

    private TopicListBean topicListBean;

    private int lastID;

    private BtnBottomDialog dialog;

    private String rightAnswer = "";

    List<String> addTips = new ArrayList<>();

    public static SpecialMakeSentencesTest_08Fragment getInstance(TopicListBean topicListBean, int lastID) {
        SpecialMakeSentencesTest_08Fragment fragment = new SpecialMakeSentencesTest_08Fragment();
        fragment.topicListBean = topicListBean;
        fragment.lastID = lastID;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_make_sentences_test_08, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        tvTitle.setText(topicListBean.getContent().getSub_title());

        // Reset here so the strings and the tip list aren't appended to again when onStart runs
        // more than once.
        rightAnswer = "";
        userString = "";
        addTips.clear();
        addTips.addAll(topicListBean.getContent().getFalse_result());

        for (int i = 0; i < topicListBean.getContent().getTrue_result().size(); i++) {
            // The expected sentence is the true_result words, each followed by two spaces, e.g.
            // [I, am] gives "I  am  ".
            rightAnswer = rightAnswer + topicListBean.getContent().getTrue_result().get(i) + "  ";
        }

        List<Tip> result = new ArrayList<>();
        for (int i = 0; i < addTips.size(); i++) {
            String temp = addTips.get(i);
            SimpleTitleTip tip = new SimpleTitleTip();
            tip.setTip(temp);
            // Ids start at the tip count, so with five tips they run from 5 to 9.
            tip.setId(addTips.size() + i);
            result.add(tip);
        }

        easyTipDragView.setAddData(result);

        // The callback only logs the changed result; grading reads the view directly on commit.
        easyTipDragView.setDataResultCallback(new EasyTipDragView.OnDataChangeResultCallback() {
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

    private String userString;

    @OnClick(R.id.btn_commit)
    public void onViewClicked() {
        ArrayList<Tip> dataList = easyTipDragView.getResultData();

        // Commit is ignored until at least as many tips are placed as the answer has words. Extra
        // tips pass this check and then make the strings differ.
        if (dataList.size() < topicListBean.getContent().getTrue_result().size()) {
            return;
        }
        userString = "";
        for (int i = 0; i < dataList.size(); i++) {
            // Each tip is cast to SimpleTitleTip, the type onStart creates, and joined in the same
            // two-space format as rightAnswer so the trimmed strings can be compared.
            userString = userString + ((SimpleTitleTip) easyTipDragView.getResultData().get(i)).getTip() + "  ";
        }

        // On the last topic, both outcomes post EventGoNextBean. Otherwise a correct answer posts
        // EventBusBean(1), and a wrong one records the trimmed answer with EventTestresultBean
        // before showing the explanation dialog.
        if (userString.trim().equals(rightAnswer.trim())) {
            if (lastID == topicListBean.getId()) {
                EventBus.getDefault().post(EventGoNextBean.getInstance(1));
            } else {
                LogUtil.getInstense().e("正确");
                EventBus.getDefault().post(EventBusBean.getInstance(1));
                userString = "";
            }
        } else {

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
