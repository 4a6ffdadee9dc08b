/*
 * Shows one big question built from a FillWordView, under a BigTitltView header. Like the other
 * big-question pages, it answers three EventBus MyEvent types: type 10 stores completion in the
 * host topic list, type 11 appends the graded result, and type 12 saves the answer to Realm. It
 * also has a two-step commit handler. The first press grades the answer, plays a sound and reveals
 * the correct answer. The second press stores the result and posts an event to move to the next
 * question or finish. isNext records which step the handler is on.
 */
package com.meltavik.primaryeducation.chinesemodels.prictice.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.orhanobut.logger.Logger;
import com.meltavik.primaryeducation.Bean.ChineseExitResultBean;
import com.meltavik.primaryeducation.Bean.ChineseResultBean;
import com.meltavik.primaryeducation.Bean.EventBusBean;
import com.meltavik.primaryeducation.Bean.EventGoNextBean;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.chinesemodels.prictice.PricticeAfterOrUnitActivity;
import com.meltavik.primaryeducation.chinesemodels.prictice.PricticeAfterOrUnitParsingActivity;
import com.meltavik.primaryeducation.chinesemodels.prictice.PricticeBeforeActivity;
import com.meltavik.primaryeducation.chinesemodels.prictice.bean.ChineseBeforeBean;
import com.meltavik.primaryeducation.chinesemodels.prictice.widget.BigTitltView;
import com.meltavik.primaryeducation.chinesemodels.prictice.widget.FillWordView;
import com.meltavik.primaryeducation.utils.MyEvent;
import com.meltavik.primaryeducation.utils.ToastUtil;

import io.realm.Realm;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PricticeAfter23Fragment extends BaseExamFragment {

    RelativeLayout rlHead;
    RelativeLayout rlContent;
    Button btnCommit;

    private ChineseBeforeBean.TopicListBean topicListBean;
    private boolean isLast;//是否是最后一题
    private boolean isParsing;//是否是答案解析=
    /**
     * The answer widget from addContent; both the event handler and the click handler query it.
     */
    private FillWordView mView;
    private Realm realm;
    private int mLessonID;
    /**
     * Stays false until the first graded commit; showNext sets it, and from then on a press moves
     * on instead of grading.
     */
    private boolean isNext;//是否进行到下一步，答案解析
    /**
     * A 1-based position; the host topic list is indexed with questNumber - 1.
     */
    private int questNumber;//题目序号，用于设置该题是否完成

    /**
     * Sets every argument directly on the new fragment; isLast later decides between finishing and
     * moving on.
     */
    public static PricticeAfter23Fragment getInstance(ChineseBeforeBean.TopicListBean topicListBean,
                                                      boolean isLast, boolean isParsing,int questNumber) {
        PricticeAfter23Fragment fragment = new PricticeAfter23Fragment();
        fragment.topicListBean = topicListBean;
        fragment.isLast = isLast;
        fragment.isParsing = isParsing;
        fragment.questNumber = questNumber;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Receives bus events from here until onDestroy unregisters it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MyEvent event) {//判断当前题目的答案是否完全
        Logger.e("========" + "题目23是否完成" + "=========");
        // Events 10 and 11 cast the host to PricticeAfterOrUnitActivity.
        if (event.getType() == 10) {
            ((PricticeAfterOrUnitActivity) getActivity()).getChineseTopicBeans()
                    .get(questNumber - 1).setFinish(mView.isFinishAnswer());
        }

        if (event.getType() == 11) {
            Logger.e("========" + "添加题目" + 23 + "的答案" + "=========");
            // Grading happens before the result bean is read; its return value is dropped.
            mView.isMyAnswerRight();
            ChineseResultBean chineseResultBean = mView.getChineseResultBean();
            ((PricticeAfterOrUnitActivity) getActivity()).getResult_list().add(chineseResultBean);
        }
        if (event.getType() == 12) {
            Logger.e("========" + "退出保存题目" + 23 + "的答案" + "=========");
            // Each save opens a default instance and hands it to the base-class executeAndClose
            // together with the transaction.
            realm = Realm.getDefaultInstance();
            executeAndClose(realm, new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    ChineseExitResultBean chineseExitResultBean = new ChineseExitResultBean();
                    // Lesson 5 with topic 9 gives the key "5after9" and the lessonName "5after".
                    chineseExitResultBean.setKey(mLessonID + "after" + topicListBean.getId());
                    chineseExitResultBean.setLessonName(mLessonID + "after");

                    chineseExitResultBean.setResult(mView.getMyResult());

                    // Realm inserts a new row or overwrites the one with the same primary key.
                    realm.copyToRealmOrUpdate(chineseExitResultBean);
                }
            });
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initView() {
        // Other host types leave mLessonID at 0.
        if (getActivity() instanceof PricticeAfterOrUnitActivity) {
            mLessonID = ((PricticeAfterOrUnitActivity) getActivity()).getLessonID();
        } else if (getActivity() instanceof PricticeAfterOrUnitParsingActivity) {
            mLessonID = ((PricticeAfterOrUnitParsingActivity) getActivity()).getLessonID();
        }
    }

    @Override
    protected void addHead() {
        BigTitltView bigTitltView = new BigTitltView(getContext(), topicListBean, getActivity());
        rlHead.addView(bigTitltView);
    }

    @Override
    protected void addContent() {
        // Receives the host activity, the parsing flag and the lesson ID from initView.
        mView = new FillWordView(getContext(), topicListBean, getActivity(), isParsing, mLessonID);
        mView.setIsBigQuestion(true);
        rlContent.addView(mView);
        // The button is hidden here even though onViewClicked below reacts to it.
        btnCommit.setVisibility(View.GONE);
        if (isParsing) {
            mView.showTrueResult();
        }
    }

    /**
     * Ignores every view except btn_commit. In parsing mode it only navigates: it finishes the
     * activity on the last question, or otherwise posts EventBusBean 1. In answer mode an
     * unfinished answer only shows a toast asking the student to complete the question first.
     */
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn_commit) {
            if (isParsing) {
                if (isLast) {
                    getActivity().finish();
                } else {
                    EventBus.getDefault().post(EventBusBean.getInstance(1));
                }
            } else {
                // The completion check runs on both presses, so clearing an answer after grading
                // blocks the second press as well.
                if (!mView.isFinishAnswer()) {
                    ToastUtil.showTextToast("请先完成题目");
                } else {
                    // On the second press the result bean goes into the list of
                    // PricticeBeforeActivity, so this path expects that activity as the host.
                    if (isNext) {
                        ChineseResultBean chineseResultBean = mView.getChineseResultBean();
                        ((PricticeBeforeActivity) getActivity()).getResult_list().add(chineseResultBean);
                        if (isLast) {
                            // The last question posts EventGoNextBean 1; any other question posts
                            // EventBusBean 1.
                            EventBus.getDefault().post(EventGoNextBean.getInstance(1));
                        } else {
                            EventBus.getDefault().post(EventBusBean.getInstance(1));
                        }

                    } else {
                        // The first press grades the answer: a right answer shows the true state
                        // and plays word_gread.mp3, and a wrong one shows the false state and
                        // plays word_wrong.mp3.
                        if (mView.isMyAnswerRight()) {

                            ((PricticeBeforeActivity) getActivity()).showView(true);
                            ((PricticeBeforeActivity) getActivity()).playAsset("word_gread.mp3");
                        } else {
                            ((PricticeBeforeActivity) getActivity()).showView(false);
                            ((PricticeBeforeActivity) getActivity()).playAsset("word_wrong.mp3");
                        }
                        // showNext switches the handler to its second step; the widget then marks
                        // errors and shows the correct answer.
                        showNext();
                        mView.setShowError();
                        mView.showTrueResult();
                    }
                }
            }
        }
    }

    /**
     * Sets isNext and relabels the button "Submit results" on the last question, or "Next
     * question" otherwise.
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
