/*
 * Displays one question through an OrderView inside an exam screen and handles MyEvent posts from
 * the host activity. getInstance stores the topic and its 1-based position. The view hooks then
 * read the lesson ID, add a title header and add the answer view. While registered on EventBus,
 * the fragment does one of three things: it reports completion (type 10), appends its result bean
 * to the activity's list (type 11), or saves the raw answer to Realm on exit (type 12).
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
import com.meltavik.primaryeducation.chinesemodels.prictice.PricticeAfterOrUnitActivity;
import com.meltavik.primaryeducation.chinesemodels.prictice.PricticeAfterOrUnitParsingActivity;
import com.meltavik.primaryeducation.chinesemodels.prictice.bean.ChineseBeforeBean;
import com.meltavik.primaryeducation.chinesemodels.prictice.widget.BigTitltView;
import com.meltavik.primaryeducation.chinesemodels.prictice.widget.OrderView;
import com.meltavik.primaryeducation.utils.MyEvent;

import io.realm.Realm;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PricticeAfter16Fragment extends BaseExamFragment {
    private Realm realm;
    /**
     * Passed to the answer view and used in the saved Realm key. It is set in initView and read
     * again on a type 12 event.
     */
    private int mLessonID;

    private ChineseBeforeBean.TopicListBean topicListBean;
    private boolean isLast;
    private boolean isNext;
    private boolean isParsing;
    /**
     * 1-based position of this question, so question 1 maps to list index 0 in the type 10 branch.
     */
    private int questNumber;
    /**
     * Created in addContent. Every event branch reads it, so events must not arrive before
     * addContent has run.
     */
    private OrderView mView;
    RelativeLayout rlHead;
    RelativeLayout rlContent;
    Button btnCommit;

    /**
     * Copies the arguments straight into fields. isParsing switches addContent into review mode.
     */
    public static PricticeAfter16Fragment getInstance(ChineseBeforeBean.TopicListBean topicListBean, boolean isLast,boolean isParsing,int questNumber) {
        PricticeAfter16Fragment fragment = new PricticeAfter16Fragment();
        fragment.topicListBean = topicListBean;
        fragment.isLast = isLast;
        fragment.isParsing = isParsing;
        fragment.questNumber = questNumber;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy, so events are delivered only during the
        // fragment's lifetime.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread because it touches the view and the activity's lists. An event
     * matches at most one branch. Every branch casts the host to PricticeAfterOrUnitActivity, so
     * these events need that host.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MyEvent event) {
        Logger.e("========题目16是否完成=========");
        // With questNumber 4, the completion flag is set on topic bean 3.
        if (event.getType() == 10) {
            ((PricticeAfterOrUnitActivity) getActivity()).getChineseTopicBeans().get(questNumber - 1).setFinish(mView.isFinishAnswer());
        }
        if (event.getType() == 11) {
            Logger.e("========添加题目16的答案=========");
            // Called before the bean is read, so the bean carries the answer that this call adds.
            mView.isMyAnswerRight();//添加答案
            ChineseResultBean chineseResultBean = mView.getChineseResultBean();
            ((PricticeAfterOrUnitActivity) getActivity()).getResult_list().add(chineseResultBean);
        }
        if (event.getType() == 12) {
            Logger.e("========退出保存题目16的答案=========");
            // A new default instance is opened for each exit event and passed with the write to
            // executeAndClose.
            realm = Realm.getDefaultInstance();
            mLessonID = ((PricticeAfterOrUnitActivity) getActivity()).getLessonID();
            executeAndClose(realm, new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    ChineseExitResultBean chineseExitResultBean = new ChineseExitResultBean();
                    // For lesson 5 and topic 42, the key is "5after42" and lessonName is "5after".
                    // Each topic gets its own key, while lessonName is shared by the whole lesson.
                    chineseExitResultBean.setKey(mLessonID + "after" + topicListBean.getId());
                    chineseExitResultBean.setLessonName(mLessonID + "after");
                    chineseExitResultBean.setResult(mView.getMyResult());
                    // If key is the primary key, a repeated exit overwrites the earlier row
                    // instead of adding a second one.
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
        // If the host is neither activity, mLessonID keeps its previous value, which is 0 on a new
        // instance.
        if (getActivity() instanceof  PricticeAfterOrUnitActivity) {
            mLessonID = ((PricticeAfterOrUnitActivity) getActivity()).getLessonID();
        } else if (getActivity() instanceof  PricticeAfterOrUnitParsingActivity) {
            mLessonID = ((PricticeAfterOrUnitParsingActivity) getActivity()).getLessonID();
        }
    }

    @Override
    protected void addHead() {
        //添加头部
        BigTitltView bigTitltView = new BigTitltView(getContext(), topicListBean, getActivity());
        rlHead.addView(bigTitltView);
    }

    @Override
    protected void addContent() {
        //添加内容
        mView = new OrderView(getContext(), topicListBean, isParsing, mLessonID);
        mView.setIsBigQuestion(true);
        rlContent.addView(mView);
        // The commit button is hidden because answers are collected through the type 10–12 events
        // instead.
        btnCommit.setVisibility(View.GONE);
        if (isParsing){
            // In review mode, the correct answer is shown after the view is attached.
            mView.showTrueResult();
        }
    }
}
