/*
 * Shows one sentence-building question inside a larger exercise: addHead puts a BigTitltView in
 * rl_head and addContent puts a LineWordToSentencesView in rl_content. The fragment's own commit
 * button is hidden, so the fragment does not react to clicks. It listens on the default EventBus
 * from onCreate to onDestroy and acts on MyEvent broadcasts: type 10 records whether the question
 * is finished, type 11 adds its graded result to the host activity's list, and type 12 writes the
 * answer to Realm. Every branch reads mView, so events must arrive only after addContent has built
 * it.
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
import com.meltavik.primaryeducation.chinesemodels.prictice.widget.LineWordToSentencesView;
import com.meltavik.primaryeducation.utils.MyEvent;

import butterknife.BindView;
import io.realm.Realm;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 配连词成句     显示在head上面
 *
 */
public class PricticeAfter8Fragment extends BaseExamFragment {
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
     * 1-based position of this question in the host activity's topic list; onEvent subtracts one
     * to index it.
     */
    private int questNumber;
    private LineWordToSentencesView mView;
    private int mLessonID;
    private Realm realm;

    /**
     * Fields are set directly rather than through arguments, so a fragment the system recreates
     * through its empty constructor would start with default values.
     */
    public static PricticeAfter8Fragment getInstance(ChineseBeforeBean.TopicListBean topicListBean, boolean isLast, boolean isParsing, int questNumber) {
        PricticeAfter8Fragment fragment = new PricticeAfter8Fragment();
        fragment.topicListBean = topicListBean;
        fragment.isLast = isLast;
        fragment.isParsing = isParsing;
        fragment.questNumber = questNumber;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here and unregistering in onDestroy limits delivery to the created lifetime;
        // the subscriber runs on the main thread.
        EventBus.getDefault().register(this);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MyEvent event) {
        Logger.e("========题目8是否完成=========");
        // Each branch tests a different type, so at most one runs per event. The cast requires a
        // PricticeAfterOrUnitActivity host; questNumber 3 sets the finish flag at index 2.
        if (event.getType() == 10) {
            //保存每个题目的是否完成
            ((PricticeAfterOrUnitActivity) getActivity()).getChineseTopicBeans().get(questNumber - 1).setFinish(mView.isFinishAnswer());
        }
        if (event.getType() == 11) {
            Logger.e("========添加题目8的答案=========");
            // The returned boolean is not used; the result bean read next is what joins the
            // activity's result list.
            mView.isMyAnswerRight();
            ChineseResultBean chineseResultBean = mView.getChineseResultBean();
            ((PricticeAfterOrUnitActivity) getActivity()).getResult_list().add(chineseResultBean);


        }
        if (event.getType() == 12) {
            Logger.e("========退出保存题目8的答案=========");
            //保存到数据库
            realm = Realm.getDefaultInstance();
            mLessonID = ((PricticeAfterOrUnitActivity) getActivity()).getLessonID();

            executeAndClose(realm, new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    ChineseExitResultBean chineseExitResultBean = new ChineseExitResultBean();
                    // Example: lesson 12 and topic id 7 give key "12after7" and lesson name
                    // "12after", so a lesson's topics share one name but get distinct keys.
                    chineseExitResultBean.setKey(mLessonID + "after" + topicListBean.getId());
                    chineseExitResultBean.setLessonName(mLessonID + "after");
                    chineseExitResultBean.setResult(mView.getMyResult());
                    // copyToRealmOrUpdate replaces an object with the same primary key rather than
                    // failing on it.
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
        // With a host of any other type mLessonID keeps its previous value, 0 by default.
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
        // mLessonID is 0 here unless initView ran first.
        mView = new LineWordToSentencesView(getContext(), topicListBean, isParsing, mLessonID);
        mView.setIsBigQuestion(true);
        rlContent.addView(mView);
        // Answers are gathered through onEvent, so no click path is offered.
        btnCommit.setVisibility(View.GONE);
        // Review mode shows the correct result and the errors at once, with no answering step.
        if (isParsing) {
            mView.showTrueResult();
            mView.showError();
        }
    }

}
