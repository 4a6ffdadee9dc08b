/*
 * Runs one homophone-to-word question in the pre-lesson practice flow: a BigTitltView header above
 * a HomophonicToWordView, with one commit button. In parsing mode the answer shows immediately,
 * and the button either finishes the activity on the last question or posts EventBusBean with 1.
 * In answering mode, the first press grades the answer, gives sound and visual feedback, and
 * reveals the answer. The second press appends the view's ChineseResultBean to the activity's
 * result list and posts the event that advances or submits. The lesson ID read in initView feeds
 * the view, so initView must come before addContent.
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
import com.meltavik.primaryeducation.chinesemodels.prictice.widget.HomophonicToWordView;
import com.meltavik.primaryeducation.utils.SharedPreferencesUtil;
import com.meltavik.primaryeducation.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

import butterknife.BindView;
import butterknife.OnClick;

public class PricticeBefore15Fragment extends BaseExamFragment {
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;

    /**
     * Decides the button labels and whether the final press submits the set or moves to the next
     * question.
     */
    private boolean isLast;
    /**
     * True means review mode: no grading, no sounds, no result recorded.
     */
    private boolean isParsing;
    private ChineseBeforeBean.TopicListBean topicListBean;
    /**
     * Built in addContent; the click handler calls it on every answering-mode press, so clicks
     * must follow addContent.
     */
    private HomophonicToWordView mView;
    private int mLessonID;
    /**
     * Flips to true in showNext and turns the next press from grading into recording.
     */
    private boolean isNext;

    /**
     * Writes the question and both flags directly onto the fragment; they are read later by
     * addContent and the click handler.
     */
    public static PricticeBefore15Fragment getInstance(ChineseBeforeBean.TopicListBean topicListBean, boolean isLast, boolean isParsing) {
        PricticeBefore15Fragment fragment = new PricticeBefore15Fragment();
        fragment.topicListBean = topicListBean;
        fragment.isLast = isLast;
        fragment.isParsing = isParsing;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Pure delegation to the base class.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Loads the lesson ID from preferences with -1 as the fallback; addContent passes it to the
     * view.
     */
    @Override
    protected void initView() {
        //单元ID　
        mLessonID = SharedPreferencesUtil.getInt(getContext(), "CHINESE_HOME_BOOK_LESSON_ID", -1);
    }

    @Override
    protected void addHead() {
        BigTitltView bigTitltView = new BigTitltView(getContext(), topicListBean, getActivity());
        rlHead.addView(bigTitltView);
    }

    @Override
    protected void addContent() {
        // The view takes isParsing and mLessonID when it is built, so both need their final values
        // here.
        mView = new HomophonicToWordView(getContext(), topicListBean, isParsing, mLessonID);
        mView.setIsBigQuestion(true);
        rlContent.addView(mView);

        // Review mode sets the label to "查看成绩" for the last question and "下一题" otherwise. It also
        // enables the button with the yellow background, since no answer is needed.
        if (isParsing) {
            if (isLast) {
                btnCommit.setText("查看成绩");
            } else {
                btnCommit.setText("下一题");
            }
            //设置可点击　
            btnCommit.setEnabled(true);
            btnCommit.setBackgroundResource(R.drawable.shape_corner_25_btn_yellow);

            //展示正确答案
            mView.showTrueResult();
        }
    }

    /**
     * In answering mode the isNext flag splits one button into two steps. For example, a finished
     * last question first plays word_gread.mp3 or word_wrong.mp3 and shows "提交结果". The next press
     * then adds the result and posts EventGoNextBean with 1.
     */
    @OnClick({R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_commit:
                if (isParsing) {
                    if (isLast) {
                        getActivity().finish();
                    } else {
                        EventBus.getDefault().post(EventBusBean.getInstance(1));
                    }
                } else {
                    //提交答案
                    if (!mView.isFinishAnswer()) {
                        // The completion check guards both presses, so an unfinished answer is
                        // neither graded nor stored.
                        ToastUtil.showTextToast("请先完成题目");
                        return;
                    }
                    // Second press: the result is read only now, after feedback.
                    if (isNext) {
                        //传值　
                        ChineseResultBean chineseResultBean = mView.getChineseResultBean();
                        ((PricticeBeforeActivity) getActivity()).getResult_list().add(chineseResultBean);
                        // EventGoNextBean with 1 submits from the last question; EventBusBean with
                        // 1 advances from any other.
                        if (isLast) {
                            //直接提交成绩　
                            EventBus.getDefault().post(EventGoNextBean.getInstance(1));
                        } else {
                            //直接去下一题　
                            EventBus.getDefault().post(EventBusBean.getInstance(1));
                        }
                    } else {

                        // The graded outcome selects the activity's feedback view and the sound
                        // asset.
                        if (mView.isMyAnswerRight()) {
                            ((PricticeBeforeActivity) getActivity()).showView(true);
                            ((PricticeBeforeActivity) getActivity()).playAsset("word_gread.mp3");
                        } else {
                            ((PricticeBeforeActivity) getActivity()).showView(false);
                            ((PricticeBeforeActivity) getActivity()).playAsset("word_wrong.mp3");
                        }
                        //显示解析，并按钮显示下一题　
                        mView.setShowError(true);
                        // Error marking is switched on before the correct answer is revealed here;
                        // showNext runs last.
                        mView.showTrueResult();
                        showNext();
                    }
                }
                break;
        }
    }

    /**
     * Sets isNext and swaps the label to "提交结果" or "下一题"; the button's enabled state is untouched.
     */
    private void showNext() {
        isNext = true;
        if (isLast) {
            btnCommit.setText("提交结果");
        } else {
            btnCommit.setText("下一题");
        }
    }
}
