/*
 * Shows one big question answered in a ShortFillBlankView, with a BigTitltView header above it and
 * the commit button hidden. The host sends MyEvent messages over EventBus. Type 10 stores whether
 * the answer is complete in the host's topic list. Type 11 appends the graded result to the host's
 * result list. Type 12 saves the current answer to Realm. The question, mode and position fields
 * are set only by getInstance, and the view hooks and the event handler read them later.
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
import com.meltavik.primaryeducation.chinesemodels.prictice.widget.ShortFillBlankView;
import com.meltavik.primaryeducation.utils.MyEvent;

import io.realm.Realm;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PricticeAfter20Fragment extends BaseExamFragment {

    RelativeLayout rlHead;
    RelativeLayout rlContent;
    Button btnCommit;

    private ChineseBeforeBean.TopicListBean topicListBean;
    private boolean isLast;//是否是最后一题
    private boolean isParsing;//是否是答案解析=
    /**
     * Created in addContent; every event branch reads the student's answer from this widget.
     */
    private ShortFillBlankView mView;
    private Realm realm;
    private int mLessonID;
    private boolean isNext;//是否进行到下一步，答案解析
    /**
     * The number is 1-based: the completion flag goes to list index questNumber - 1, so question 3
     * updates entry 2.
     */
    private int questNumber;//题目序号，用于设置该题是否完成


    /**
     * Fills the fields directly on a new instance so that the base-class view hooks and onEvent
     * can use them later.
     */
    public static PricticeAfter20Fragment getInstance(ChineseBeforeBean.TopicListBean topicListBean,
                                                      boolean isLast, boolean isParsing, int questNumber) {
        PricticeAfter20Fragment fragment = new PricticeAfter20Fragment();
        fragment.topicListBean = topicListBean;
        fragment.isLast = isLast;
        fragment.isParsing = isParsing;
        fragment.questNumber = questNumber;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stays registered from creation until onDestroy, so host broadcasts reach this question
        // for its whole lifetime, not only while it is shown.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MyEvent event) {//判断当前题目的答案是否完全
        Logger.e("========" + "题目20是否完成" + "=========");
        // Types 10 and 11 cast the host to PricticeAfterOrUnitActivity, so they expect that
        // activity as the host.
        if (event.getType() == 10) {
            ((PricticeAfterOrUnitActivity) getActivity()).getChineseTopicBeans()
                    .get(questNumber - 1).setFinish(mView.isFinishAnswer());
        }

        if (event.getType() == 11) {
            Logger.e("========" + "添加题目" + 20 + "的答案" + "=========");
            // Called before the result bean is read; its boolean return is not used here.
            mView.isMyAnswerRight();
            ChineseResultBean chineseResultBean = mView.getChineseResultBean();
            ((PricticeAfterOrUnitActivity) getActivity()).getResult_list().add(chineseResultBean);
        }
        if (event.getType() == 12) {
            Logger.e("========" + "退出保存题目" + 20 + "的答案" + "=========");
            // Each save opens a default instance and passes it, with the transaction, to the
            // base-class executeAndClose.
            realm = Realm.getDefaultInstance();
            executeAndClose(realm, new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    ChineseExitResultBean chineseExitResultBean = new ChineseExitResultBean();
                    // Lesson 5 and topic 17 give the key "5after17"; the lessonName "5after" is
                    // the same for every topic of that lesson.
                    chineseExitResultBean.setKey(mLessonID + "after" + topicListBean.getId());
                    chineseExitResultBean.setLessonName(mLessonID + "after");

                    chineseExitResultBean.setResult(mView.getMyResult());

                    // Inserts the row, or overwrites the stored row that has the same primary key.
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
        // The lesson ID comes from whichever of the two host activities is attached; with any
        // other host it stays 0.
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
        // Reads mLessonID, so it needs initView to have run first.
        mView = new ShortFillBlankView(getContext(), topicListBean, isParsing, mLessonID);
        mView.setIsBigQuestion(true);
        rlContent.addView(mView);
        // No commit button is used; answers are collected through the events instead.
        btnCommit.setVisibility(View.GONE);
        if (isParsing) {
            mView.showTrueResult();
        }
    }

}
