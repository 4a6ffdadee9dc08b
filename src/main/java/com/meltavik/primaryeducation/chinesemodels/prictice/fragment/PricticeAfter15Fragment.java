/*
 * Shows one homophone-to-word question inside a multi-question exercise and responds to MyEvent
 * posts from the host. A BigTitltView goes in the header and a HomophonicToWordView in the body,
 * both from the topic given to getInstance; the body also receives the lesson id set in initView.
 * The fragment stays on the default EventBus from creation to destruction. Type 10 records the
 * finished flag in the host's topic list, type 11 appends the view's result bean to the host's
 * result list, and type 12 re-reads the lesson id and writes the raw answer to Realm.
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
import com.meltavik.primaryeducation.chinesemodels.prictice.widget.HomophonicToWordView;
import com.meltavik.primaryeducation.utils.MyEvent;

import butterknife.BindView;
import io.realm.Realm;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PricticeAfter15Fragment extends BaseExamFragment {


    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    @BindView(R.id.btn_commit)
    Button btnCommit;

    private HomophonicToWordView mView;
    private Realm realm;
    private int mLessonID; //课程id

    /**
     * Topic from getInstance; it builds the header and body and its id forms the end of the saved
     * key.
     */
    private ChineseBeforeBean.TopicListBean topicListBean;
    private boolean isLast;
    private boolean isParsing;
    /**
     * 1-based position of the question; the finished flag goes to index questNumber - 1, so
     * question 6 updates index 5.
     */
    private int questNumber;
    private boolean isNext;
    public PricticeAfter15Fragment() {
        // Required empty public constructor
    }

    /**
     * Creates the fragment and sets the topic, parsing flag and question position directly on its
     * fields.
     */
    public static PricticeAfter15Fragment getInstance(ChineseBeforeBean.TopicListBean topicListBean, boolean isLast, boolean isParsing, int questNumber) {
        PricticeAfter15Fragment fragment = new PricticeAfter15Fragment();
        fragment.topicListBean = topicListBean;
        fragment.isLast = isLast;
        fragment.isParsing = isParsing;
        fragment.questNumber = questNumber;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Matched by unregister in onDestroy, so the fragment only receives events while it
        // exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 接收 MyEvent 事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MyEvent event) {
        // Logged for each MyEvent of any type, before the type checks.
        Logger.e("========题目15是否完成=========");
        // Type 10 requires a PricticeAfterOrUnitActivity host and stores the view's finish state
        // at entry questNumber - 1.
        if (event.getType() == 10) {
            ((PricticeAfterOrUnitActivity) getActivity()).getChineseTopicBeans().get(questNumber - 1).setFinish(mView.isFinishAnswer());
        }
        if (event.getType() == 11) {  //存储答案
            Logger.e("========添加题目15的答案=========");
            ChineseResultBean chineseResultBean;
            // The return value is dropped; the call happens before the result bean is read and
            // appended to the host's result list.
            mView.isMyAnswerRight();
            chineseResultBean = mView.getChineseResultBean();
            ((PricticeAfterOrUnitActivity) getActivity()).getResult_list().add(chineseResultBean);
        }
        if (event.getType() == 12) {  //本地保存答案
            Logger.e("========退出保存题目15的答案=========");
            // A default Realm instance is opened for this save and passed to executeAndClose with
            // the write.
            realm = Realm.getDefaultInstance();
            // The lesson id is refreshed from the PricticeAfterOrUnitActivity host just before the
            // key is built.
            mLessonID = ((PricticeAfterOrUnitActivity)getActivity()).getLessonID();
            executeAndClose(realm, new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    ChineseExitResultBean chineseExitResultBean = new ChineseExitResultBean();
                    // Lesson 9 with topic 2 yields key 9after2 and lesson name 9after, so all
                    // answers of that lesson share the name but not the key.
                    chineseExitResultBean.setKey(mLessonID + "after" + topicListBean.getId());
                    chineseExitResultBean.setLessonName(mLessonID + "after");
                    chineseExitResultBean.setResult(mView.getMyResult());
                    // A stored row with the same primary key is replaced, so saving again
                    // overwrites the earlier answer.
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
        // Takes the lesson id from either host activity type; any other host leaves it at 0.
        if (getActivity() instanceof PricticeAfterOrUnitActivity){
             mLessonID = ((PricticeAfterOrUnitActivity)getActivity()).getLessonID();
        } else if (getActivity() instanceof PricticeAfterOrUnitParsingActivity){
            mLessonID = ((PricticeAfterOrUnitParsingActivity)getActivity()).getLessonID();
        }
    }

    @Override
    protected void addHead() {
        // Header view built from the topic and host activity.
        BigTitltView bigTitltView = new BigTitltView(getContext(), topicListBean,getActivity());
        rlHead.addView(bigTitltView);
    }

    @Override
    protected void addContent() {
        // Gets whatever mLessonID holds now, which is the id from initView only if initView ran
        // first.
        mView = new HomophonicToWordView(getContext(), topicListBean, isParsing, mLessonID);
        // Marks the view as a big question, and the commit button is hidden regardless of mode.
        mView.setIsBigQuestion(true);
        rlContent.addView(mView);
        btnCommit.setVisibility(View.GONE);
        // In parsing mode the view also shows the correct answer.
        if (isParsing){
            mView.showTrueResult();
        }
    }

}
