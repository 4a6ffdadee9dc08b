/*
 * Shows one long fill-in-the-blank topic as a page of the pre-lesson practice, with a title
 * header, the answer view and a single commit button that drives the page. In answer mode the
 * button works in two presses: the first checks a finished answer, plays right or wrong feedback
 * through the host activity and reveals the correct answer, and the second appends the result to
 * the activity's result list and posts an event to move on. In review mode (isParsing) the answers
 * show at once and the button only moves forward or closes the activity.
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
import com.meltavik.primaryeducation.chinesemodels.prictice.widget.LongFillBlankView;
import com.meltavik.primaryeducation.utils.SharedPreferencesUtil;
import com.meltavik.primaryeducation.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

import butterknife.BindView;
import butterknife.OnClick;

public class PricticeBefore19Fragment extends BaseExamFragment {
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    @BindView(R.id.btn_commit)
    Button btnCommit;

    /**
     * True for the final topic of the set: it switches the button labels and makes the last step
     * post EventGoNextBean or finish the activity instead of posting EventBusBean.
     */
    private boolean isLast;
    private boolean isParsing;
    private ChineseBeforeBean.TopicListBean topicListBean;
    private LongFillBlankView mView;
    /**
     * Set by showNext after the first checked press; from then on a press records the result and
     * leaves instead of checking again.
     */
    private boolean isNext;

    /**
     * The three values are stored on the new instance before it is shown, so it must be built
     * through this method to have a topic.
     */
    public static PricticeBefore19Fragment getInstance(ChineseBeforeBean.TopicListBean topicListBean, boolean isLast, boolean isParsing) {
        PricticeBefore19Fragment fragment = new PricticeBefore19Fragment();
        fragment.topicListBean = topicListBean;
        fragment.isLast = isLast;
        fragment.isParsing = isParsing;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    private int mLessonID;

    @Override
    protected void initView() {
        // Falls back to -1 when no lesson id is stored; addContent passes this field to the answer
        // view, so initView has to run first or the view gets 0.
        mLessonID = SharedPreferencesUtil.getInt(getContext(), "CHINESE_HOME_BOOK_LESSON_ID", -1);
    }

    @Override
    protected void addHead() {
        BigTitltView view = new BigTitltView(getContext(), topicListBean,getActivity());
        rlHead.addView(view);
    }

    @Override
    protected void addContent() {
        mView = new LongFillBlankView(getContext(), topicListBean, isParsing, mLessonID);
        mView.setIsBigQuestion(true);
        rlContent.addView(mView);
        // Review mode needs no answer, so the button is enabled and restyled at once: '查看成绩' (view
        // score) on the last topic, '下一题' (next question) otherwise.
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
    public void onViewClicked(View v) {
        if (v.getId() == R.id.btn_commit) {
            // In review mode the last topic closes the host activity and any other posts
            // EventBusBean(1) on the default EventBus.
            if (isParsing) {
                if (isLast) {
                    getActivity().finish();
                } else {
                    EventBus.getDefault().post(EventBusBean.getInstance(1));
                }
            } else {
                // An unfinished answer only raises a toast asking to finish first, so it is never
                // checked or recorded.
                if (mView.isFinishAnswer()) {
                    if (isNext) {
                        // The result is taken on the second press, after feedback was shown; the
                        // cast requires the host to be PricticeBeforeActivity.
                        ChineseResultBean chineseResultBean = mView.getChineseResultBean();
                        ((PricticeBeforeActivity) getActivity()).getResult_list().add(chineseResultBean);
                        if (isLast) {
                            EventBus.getDefault().post(EventGoNextBean.getInstance(1));
                        } else {
                            EventBus.getDefault().post(EventBusBean.getInstance(1));
                        }
                    } else {
                        // The activity shows the right or wrong state and plays the matching asset
                        // sound.
                        if (mView.isMyAnswerRight()) {
                            ((PricticeBeforeActivity) getActivity()).showView(true);
                            ((PricticeBeforeActivity) getActivity()).playAsset("word_gread.mp3");
                        } else {
                            ((PricticeBeforeActivity) getActivity()).showView(false);
                            ((PricticeBeforeActivity) getActivity()).playAsset("word_wrong.mp3");
                        }
                        // Marks wrong entries, reveals the correct answer, then arms the second
                        // press.
                        mView.setShowError(true);
                        mView.showTrueResult();
                        showNext();
                    }
                } else {
                    ToastUtil.showTextToast("请先完成题目");
                }
            }
        }
    }

    /**
     * Called only from the first checked press; labels the button '提交结果' (submit results) on the
     * last topic and '下一题' otherwise.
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
