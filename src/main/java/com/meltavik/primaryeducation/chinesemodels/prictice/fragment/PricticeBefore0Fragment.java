/*
 * Shows one single-choice question for the pre-class practice and drives it with its own commit
 * button. addHead and addContent place a BigTitltView and a SingleChoiceView, and onViewClicked
 * runs a two-click cycle through the isNext flag. The first click grades the answer, has
 * PricticeBeforeActivity show right or wrong and play a sound, reveals the correct answer and
 * relabels the button through showNext. The second click adds the result bean to the activity's
 * list and posts an EventBus event to move on. In review mode a click only advances or closes.
 */
package com.meltavik.primaryeducation.chinesemodels.prictice.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.meltavik.primaryeducation.Bean.ChineseResultBean;
import com.meltavik.primaryeducation.Bean.EventBusBean;
import com.meltavik.primaryeducation.Bean.EventGoNextBean;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.chinesemodels.prictice.PricticeBeforeActivity;
import com.meltavik.primaryeducation.chinesemodels.prictice.bean.ChineseBeforeBean;
import com.meltavik.primaryeducation.chinesemodels.prictice.widget.BigTitltView;
import com.meltavik.primaryeducation.chinesemodels.prictice.widget.SingleChoiceView;
import com.meltavik.primaryeducation.utils.SharedPreferencesUtil;
import com.meltavik.primaryeducation.utils.ToastUtil;

import butterknife.BindView;
import butterknife.OnClick;

import org.greenrobot.eventbus.EventBus;

public class PricticeBefore0Fragment extends BaseExamFragment {
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;

    /**
     * False until the first graded click; it decides whether the next click grades or advances.
     */
    private boolean isNext;
    private boolean isLast;
    private boolean isParsing;

    private ChineseBeforeBean.TopicListBean topicListBean;

    private SingleChoiceView mView;

    private int mLessonID;

    /**
     * Fields are assigned directly, so a system-recreated instance would have defaults.
     */
    public static PricticeBefore0Fragment getInstance(ChineseBeforeBean.TopicListBean topicListBean, boolean isLast, boolean isParsing) {
        PricticeBefore0Fragment fragment = new PricticeBefore0Fragment();
        fragment.topicListBean = topicListBean;
        fragment.isLast = isLast;
        fragment.isParsing = isParsing;
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initView() {
        // -1 when the lesson ID was never stored.
        mLessonID = SharedPreferencesUtil.getInt(getContext(), "CHINESE_HOME_BOOK_LESSON_ID", -1);
    }

    @Override
    protected void addHead() {
        BigTitltView bigTitltView = new BigTitltView(getContext(), topicListBean, getActivity());
        rlHead.addView(bigTitltView);
    }

    @Override
    protected void addContent() {
        mView = new SingleChoiceView(getContext(), topicListBean, isParsing, mLessonID);
        mView.setIsBigQuestion(true);
        rlContent.addView(mView);
        // Review mode labels the button "view scores" on the last question and "next question"
        // otherwise, and enables it at once.
        if (isParsing) {
            if (isLast) {
                btnCommit.setText("查看成绩");
            } else {
                btnCommit.setText("下一题");
            }
            btnCommit.setEnabled(true);
            btnCommit.setBackgroundResource(R.drawable.shape_corner_25_btn_yellow);
            mView.showTrueResult();
        }
    }


    @OnClick(R.id.btn_commit)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn_commit) {
            // In review the last question closes the activity; any other posts EventBusBean type 1
            // to go forward.
            if (isParsing) {
                if (isLast) {
                    getActivity().finish();
                } else {
                    EventBus.getDefault().post(EventBusBean.getInstance(1));
                }
            } else {
                // An unfinished answer shows "please finish the question first" and stops, at
                // either stage.
                if (!mView.isFinishAnswer()) {
                    ToastUtil.showTextToast("请先完成题目");
                    return;
                }
                if (isNext) {
                    //如果已经显示了对错结果，再点击一次，则表示进入下一题
                    ChineseResultBean chineseResultBean = mView.getChineseResultBean();
                    ((PricticeBeforeActivity) getActivity()).getResult_list().add(chineseResultBean);
                    // The last question posts EventGoNextBean instead of EventBusBean, both with
                    // type 1.
                    if (isLast) {
                        EventBus.getDefault().post(EventGoNextBean.getInstance(1));
                    } else {
                        EventBus.getDefault().post(EventBusBean.getInstance(1));
                    }
                } else {
                    // Grading happens only here, on the first complete click; isNext is set by
                    // showNext below.
                    if (mView.isMyAnswerRight()) {
                        ((PricticeBeforeActivity) getActivity()).showView(true);
                        ((PricticeBeforeActivity) getActivity()).playAsset("word_gread.mp3");
                    } else {
                        ((PricticeBeforeActivity) getActivity()).showView(false);
                        ((PricticeBeforeActivity) getActivity()).playAsset("word_wrong.mp3");
                    }
                    mView.showTrueResult();
                    mView.setShowError(true);
                    showNext();
                }
            }
        }
    }

    /**
     * 显示提交结果
     */
    private void showNext() {
        // After this flag is set the next complete click takes the advancing branch.
        isNext = true;
        if (isLast) {
            // The last question reads "submit results", others "next question".
            btnCommit.setText("提交结果");
        } else {
            btnCommit.setText("下一题");
        }
    }
}
