/*
 * Shows a picture with a fill-in-the-blank sentence and grades what the user types. onStart turns
 * '#' marks into '▁▁' blanks with one range each and sets them on the FillBlankView once per view.
 * It also loads the first file path as the picture and joins the true answers into rightString.
 * The commit click requires every blank filled, lets the view compare the blanks with the true
 * answers, and posts the result on the EventBus. A wrong answer is also recorded and, unless the
 * topic id equals lastID, explained in a BtnBottomDialog.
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
import com.meltavik.primaryeducation.utils.MyBitmapUtil;
import com.meltavik.primaryeducation.utils.ShortKeyUtil;
import com.meltavik.primaryeducation.widget.BtnBottomDialog;
import com.meltavik.primaryeducation.widget.RadiusImageView;
import com.meltavik.primaryeducation.widget.filling.AnswerRange;
import com.meltavik.primaryeducation.widget.filling.FillBlankView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LookImgCompletionTest_04Fragment extends Fragment {

    Unbinder unbinder;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.fbv_content)
    FillBlankView fbvContent;
    @BindView(R.id.img_look)
    RadiusImageView imgLook;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    private TopicListBean topicListBean;
    /**
     * When equal to the topic id, commit posts EventGoNextBean for right and wrong answers and
     * shows no dialog.
     */
    private int lastID;
    private BtnBottomDialog dialog;
    //校对答案时使用
    private String rightString;
    /**
     * Reset in onCreateView and set after the first setData, so a later onStart does not hand the
     * blanks to the view again over the user's input.
     */
    private boolean blanksSet;

    /**
     * Topic and lastID are kept only in fields; an instance without them has a null topic, and
     * onStart then returns at once.
     */
    public static LookImgCompletionTest_04Fragment getInstance(TopicListBean topicListBean, int lastID) {
        LookImgCompletionTest_04Fragment fragment = new LookImgCompletionTest_04Fragment();
        fragment.topicListBean = topicListBean;
        fragment.lastID = lastID;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_look_img_completion_test_04, container, false);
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
        // Reset each start so the answers are not appended twice when onStart runs again.
        rightString = "";
        //将显示内容中的#替换成▁▁
        String stemString = topicListBean.getContent().getStem().replace("#", "▁▁");
        //设置下划线部分的起始位置.
        List<AnswerRange> answerRanges = new ArrayList<>();
        // Each pass searches from one past the previous blank's start, so "I #a cat#" becomes "I
        // ▁▁a cat▁▁" with ranges (2,4) and (9,11).
        for (int i = -1; i <= stemString.lastIndexOf("▁▁"); i++) {
            //获取▁▁的起始位置.
            i = stemString.indexOf("▁▁", i);
            AnswerRange range = new AnswerRange(i, i + 2);
            answerRanges.add(range);
            System.out.print(i + "\t");
        }
        // Guards setData so that only the first start after a new view builds the blanks.
        if (!blanksSet) {
            fbvContent.setData(stemString, answerRanges);
            blanksSet = true;
        }
        //将选择项, 初始化内容
        topicListBean.getContent().setSingleChoice("");
        //提示
        tvTitle.setText(topicListBean.getTitle());
        //题型
        tvType.setText(topicListBean.getTopic_type().getName());
        //图片展示
        MyBitmapUtil.display(imgLook, ShortKeyUtil.getUrl(topicListBean.getContent().getFile_path().get(0)));
        //获取填空题的正确答案,(几个填空有几个)
        for (int i = 0; i < topicListBean.getContent().getTrue_result().size(); i++) {
            // Each answer is followed by one space, so ["red","blue"] gives "red blue ", the text
            // the dialog shows.
            rightString = rightString + topicListBean.getContent().getTrue_result().get(i) + " ";
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(R.id.btn_commit)
    public void onViewClicked() {
        //需要全部填写内容,才可以点击提交
        for (int i = 0; i < fbvContent.getAnswerList().size(); i++) {
            // Any empty blank ends the click silently, so nothing is graded until all are filled.
            if (fbvContent.getAnswerList().get(i).isEmpty()) {
                return;
            }
        }

        //获取填空的内容, (选填的内容)
        String userInput = "";
        for (int i = 0; i < fbvContent.getAnswerList().size(); i++) {
            // Joined with the same trailing space as rightString, so both read like "red blue"
            // in the dialog and the recorded answer.
            userInput = userInput + fbvContent.getAnswerList().get(i)+" ";
        }

        //校对正确答案.
        if (fbvContent.answersMatch(topicListBean.getContent().getTrue_result())) {
            // When the topic id equals lastID, a right answer moves on with EventGoNextBean
            // instead of the usual EventBusBean.
            if (lastID == topicListBean.getId()) {
                EventBus.getDefault().post(EventGoNextBean.getInstance(1));
            } else {
                LogUtil.getInstense().e("正确");
                EventBus.getDefault().post(EventBusBean.getInstance(1));
            }
        } else {
            //错误答案收录.
            EventBus.getDefault().post(EventTestresultBean.getInstance(topicListBean.getId(), userInput.trim()));
            // The wrong answer is already posted above, so it is recorded even when no dialog is
            // shown.
            if (lastID == topicListBean.getId()) {
                EventBus.getDefault().post(EventGoNextBean.getInstance(1));
            } else {
                // The dialog gets the untrimmed strings, each ending in a space, while the
                // recorded answer above is trimmed.
                dialog = new BtnBottomDialog(userInput, rightString, topicListBean.getContent().getParsing(), false);
                dialog.show(getFragmentManager(), "dialog");
            }
        }
    }
}
