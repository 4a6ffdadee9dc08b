/*
 * Shows one word-to-sentence practice question: a BigTitltView header over a
 * LineWordToSentencesView answer area, with a single commit button that walks through the
 * question's steps. In answer mode, the first press needs a finished answer. It judges the answer,
 * has the hosting PricticeBeforeActivity show a right or wrong view and play a sound, reveals the
 * correct result and sets isNext. Later presses add the view's ChineseResultBean to the activity's
 * result list and post an EventBus event to move on. In parsing mode the answers are shown at
 * once, and the button only advances or closes the activity.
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
import com.meltavik.primaryeducation.chinesemodels.prictice.widget.LineWordToSentencesView;
import com.meltavik.primaryeducation.utils.SharedPreferencesUtil;
import com.meltavik.primaryeducation.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 当前文件功能：
 * 连词组句,简单题,每一道小题
 */
public class PricticeBefore8Fragment extends BaseExamFragment {
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    /**
     * Question data, handed to both the header view and the answer view.
     */
    private ChineseBeforeBean.TopicListBean topicListBean;
    /**
     * Picks the button text and decides whether the last press shows results or finishes the
     * activity.
     */
    private boolean isLast;
    /**
     * True for review of already answered questions; the view then shows the answers and skips
     * judging.
     */
    private boolean isParsing;
    /**
     * Starts false; showNext sets it after the first judged press, so later presses save and
     * advance instead of judging again.
     */
    private boolean isNext;//是否是下一题
    private LineWordToSentencesView mView;
    /**
     * Lesson id from SharedPreferences, -1 when the key is absent; it is passed to the answer
     * view.
     */
    private int mLessonID;


    /**
     * Values go straight into fields rather than a Bundle, so they exist only on this instance.
     */
    public static PricticeBefore8Fragment getInstance(ChineseBeforeBean.TopicListBean topicListBean, boolean isLast,
                                                   boolean isParsing) {
        PricticeBefore8Fragment fragment = new PricticeBefore8Fragment();
        fragment.topicListBean = topicListBean;
        fragment.isLast = isLast;
        fragment.isParsing = isParsing;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initView() {
        // Must run before addContent, which passes mLessonID to the answer view; otherwise the
        // field is still 0.
        mLessonID = SharedPreferencesUtil.getInt(getContext(),
                "CHINESE_HOME_BOOK_LESSON_ID", -1);
    }

    @Override
    protected void addHead() {
        //大题-即标题
        BigTitltView bigTitltView = new BigTitltView(getContext(), topicListBean, getActivity());
        rlHead.addView(bigTitltView);

    }

    @Override
    protected void addContent() {
        // setIsBigQuestion(true) is set before the view is added, and before any result is shown
        // in parsing mode.
        mView = new LineWordToSentencesView(getContext(), topicListBean, isParsing, mLessonID);
        mView.setIsBigQuestion(true);
        rlContent.addView(mView);
        if (isParsing) {
            //解析模式--直接显示解析
            if (isLast) {
                btnCommit.setText("查看成绩");
            } else {
                btnCommit.setText("下一题");
            }
            // Parsing mode enables the button and colours it yellow here; answer mode leaves the
            // button as the layout defines it.
            btnCommit.setEnabled(true);
            btnCommit.setBackgroundResource(R.drawable.shape_corner_25_btn_yellow);
            // The correct answer and the marked errors are both drawn at once, since nothing is
            // judged in review.
            mView.showTrueResult();
            mView.showError();
        }

    }


    @OnClick(R.id.btn_commit)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_commit:
                if (isParsing) {//解析模式,点击下一步
                    if (isLast) {
                        // On the last reviewed question the button closes the activity instead of
                        // posting an event.
                        getActivity().finish();
                    } else {
                        EventBus.getDefault().post(EventBusBean.getInstance(1));
                    }
                } else {//答题模式
                    // This guard runs before both presses, so an unfinished answer never gets
                    // judged or saved.
                    if (!mView.isFinishAnswer()) {
                        ToastUtil.showTextToast("请先完成题目");
                        return;
                    }
                    if (isNext) {
                        //保存本题结果
                        ChineseResultBean chineseResultBean = mView.getChineseResultBean();
                        ((PricticeBeforeActivity) getActivity()).getResult_list().add(chineseResultBean);
                        if (isLast) {//跳转到结果页
                            // The last question posts EventGoNextBean, and any other question
                            // posts the same EventBusBean as the review path.
                            EventBus.getDefault().post(EventGoNextBean.getInstance(1));
                        } else {
                            EventBus.getDefault().post(EventBusBean.getInstance(1));
                        }
                    } else {
                        //显示正确还是错误页面
                        if (mView.isMyAnswerRight()) {
                            ((PricticeBeforeActivity) getActivity()).showView(true);
                            ((PricticeBeforeActivity) getActivity()).playAsset("word_gread.mp3");
                        } else {
                            ((PricticeBeforeActivity) getActivity()).showView(false);
                            ((PricticeBeforeActivity) getActivity()).playAsset("word_wrong.mp3");
                        }
                        //显示本题结果
                        mView.showTrueResult();
                        // showNext only relabels the button and sets isNext; the question stays on
                        // screen until the next press.
                        showNext();
                    }
                }
                break;
        }
    }

    /**
     * Example: on a non-last question the label becomes "下一题", and the next press saves the result
     * and posts EventBusBean.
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
