/*
 * Shows one conjunction fill-in question within a larger exercise: addHead places a BigTitltView
 * in rl_head and addContent places a ConnectionWordView in rl_content, hiding the commit button.
 * Work is driven by MyEvent broadcasts received on the main thread while the fragment is
 * registered, between onCreate and onDestroy. Type 10 stores the question's finished flag in the
 * host's topic list, type 11 adds the graded result bean to the host's result list, and type 12
 * saves the learner's answer in Realm. All branches use mView, which exists only once addContent
 * has run.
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
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.chinesemodels.prictice.PricticeAfterOrUnitActivity;
import com.meltavik.primaryeducation.chinesemodels.prictice.PricticeAfterOrUnitParsingActivity;
import com.meltavik.primaryeducation.chinesemodels.prictice.bean.ChineseBeforeBean;
import com.meltavik.primaryeducation.chinesemodels.prictice.widget.BigTitltView;
import com.meltavik.primaryeducation.chinesemodels.prictice.widget.ConnectionWordView;
import com.meltavik.primaryeducation.utils.MyEvent;

import butterknife.BindView;
import io.realm.Realm;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 选择合适的连词填空     显示在head上面
 *
 */
public class PricticeAfter9Fragment extends BaseExamFragment {
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;

    private boolean isNext;
    private boolean isLast;
    private boolean isParsing;

    private ChineseBeforeBean.TopicListBean topicListBean;


    /**
     * 1-based index into the host's topic list, so onEvent reads position questNumber - 1.
     */
    private int questNumber;
    private int mLessonID;
    private ConnectionWordView mView;
    private Realm realm;
    /**
     * Values are placed on fields, not in arguments, so they are lost if the system rebuilds the
     * fragment through its empty constructor.
     */
    public static PricticeAfter9Fragment getInstance(ChineseBeforeBean.TopicListBean topicListBean, boolean isLast, boolean isParsing, int questNumber) {
        PricticeAfter9Fragment fragment = new PricticeAfter9Fragment();
        fragment.topicListBean = topicListBean;
        fragment.isLast = isLast;
        fragment.isParsing = isParsing;
        fragment.questNumber = questNumber;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy so events stop reaching a destroyed fragment.
        EventBus.getDefault().register(this);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MyEvent event) {
        Logger.e("========题目9是否完成=========");
        // Only one branch can match per event. The cast needs a PricticeAfterOrUnitActivity host;
        // for questNumber 1 the flag goes to index 0.
        if (event.getType() == 10) {
            //保存每个题目的是否完成
            ((PricticeAfterOrUnitActivity) getActivity()).getChineseTopicBeans().get(questNumber - 1).setFinish(mView.isFinishAnswer());
        }
        if (event.getType() == 11) {
            Logger.e("========添加题目9的答案=========");
            // Its boolean result is discarded; only the bean fetched next is added to the host's
            // list.
            mView.isMyAnswerRight();
            ChineseResultBean chineseResultBean = mView.getChineseResultBean();
            ((PricticeAfterOrUnitActivity) getActivity()).getResult_list().add(chineseResultBean);


        }
        if (event.getType() == 12) {
            Logger.e("========退出保存题目9的答案=========");
            //保存到数据库
            realm = Realm.getDefaultInstance();
            mLessonID = ((PricticeAfterOrUnitActivity) getActivity()).getLessonID();

            executeAndClose(realm, new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    ChineseExitResultBean chineseExitResultBean = new ChineseExitResultBean();
                    // Lesson 4 with topic id 15 yields key "4after15" and lesson name "4after";
                    // topics differ by key while sharing the lesson name.
                    chineseExitResultBean.setKey(mLessonID + "after" + topicListBean.getId());
                    chineseExitResultBean.setLessonName(mLessonID + "after");
                    chineseExitResultBean.setResult(mView.getMyResult());
                    // Replaces a stored object with the same primary key instead of rejecting it.
                    realm.copyToRealmOrUpdate(chineseExitResultBean);
                }
            });
        }


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initView() {
        // Either practice or review host supplies the lesson; any other host leaves mLessonID at
        // its earlier value.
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
        // The view gets mLessonID, which is still 0 if initView has not run, and isParsing to
        // choose review behaviour.
        mView = new ConnectionWordView(getContext(), topicListBean, isParsing, mLessonID);
        mView.setIsBigQuestion(true);
        rlContent.addView(mView);
        // No click handler exists, since answers are collected through onEvent.
        btnCommit.setVisibility(View.GONE);
        // For review the correct result and error marks are turned on immediately.
        if (isParsing) {
            mView.showTrueResult();
            mView.setShowError(true);
        }
    }

}
