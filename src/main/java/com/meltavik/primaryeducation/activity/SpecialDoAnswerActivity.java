/*
 * Runs a timed quiz. The topic list held by SpecialDoAnswerManager becomes one pager page per
 * topic, chosen by topic type, and the title shows the quiz name, the position and the elapsed
 * time from a handler tick. The page fragments report back over EventBus: one event moves to the
 * next page and autoplays its first audio file, one replays audio, one records a wrong answer in
 * two parallel lists, and one submits those lists with the id from the intent. A successful reply
 * is decrypted, stored in SpecialDoAnswerResultManager and shown by SpecialTestResultActivity. The
 * EventBus registration made in initView is undone in onDestroy.
 */
package com.meltavik.primaryeducation.activity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.meltavik.primaryeducation.Bean.EventBusBean;
import com.meltavik.primaryeducation.Bean.EventGoNextBean;
import com.meltavik.primaryeducation.Bean.EventListenAgainBean;
import com.meltavik.primaryeducation.Bean.EventTestresultBean;
import com.meltavik.primaryeducation.Bean.KnowledgeExamBean;
import com.meltavik.primaryeducation.Bean.SpecialTestResultBean;
import com.meltavik.primaryeducation.Bean.TopicListBean;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.adapter.DoAnswerAdapter;
import com.meltavik.primaryeducation.base.BaseActivity;
import com.meltavik.primaryeducation.callback.PostCallBack;
import com.meltavik.primaryeducation.fragment.special.doanwser.SpecialCompletionTest_02Fragment;
import com.meltavik.primaryeducation.fragment.special.doanwser.SpecialListenChoiceTest_07Fragment;
import com.meltavik.primaryeducation.fragment.special.doanwser.SpecialListenCompletion_10Fragment;
import com.meltavik.primaryeducation.fragment.special.doanwser.SpecialListenSortTest_06Fragment;
import com.meltavik.primaryeducation.fragment.special.doanwser.SpecialLookImgCompletionTest_04Fragment;
import com.meltavik.primaryeducation.fragment.special.doanwser.SpecialLookImgSingle_11Fragment;
import com.meltavik.primaryeducation.fragment.special.doanwser.SpecialLookWiringTest_05Fragment;
import com.meltavik.primaryeducation.fragment.special.doanwser.SpecialMakeSentencesTest_08Fragment;
import com.meltavik.primaryeducation.fragment.special.doanwser.SpecialMoreCompletionTest_03Fragment;
import com.meltavik.primaryeducation.fragment.special.doanwser.SpecialMultipleTest_01Fragment;
import com.meltavik.primaryeducation.fragment.special.doanwser.SpecialSingleTest_0Fragment;
import com.meltavik.primaryeducation.fragment.special.doanwser.SpecialWordLineWord_09Fragment;
import com.meltavik.primaryeducation.manager.SpecialDoAnswerManager;
import com.meltavik.primaryeducation.manager.SpecialDoAnswerResultManager;
import com.meltavik.primaryeducation.utils.BaseUtil;
import com.meltavik.primaryeducation.utils.GsonUtil;
import com.meltavik.primaryeducation.utils.LogUtil;
import com.meltavik.primaryeducation.utils.OkgoUtil;
import com.meltavik.primaryeducation.utils.ShortKeyUtil;
import com.meltavik.primaryeducation.utils.TimeUtils;
import com.meltavik.primaryeducation.widget.ComfirmDialog;
import com.meltavik.primaryeducation.widget.CustomTitleBar;
import com.meltavik.primaryeducation.widget.MyViewPager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SpecialDoAnswerActivity extends BaseActivity implements ViewPager.OnPageChangeListener, PostCallBack, CustomTitleBar.LeftClickListener {
    CustomTitleBar titleBar;
    MyViewPager vViewpager;

    private int currentItem = 0;
    /**
     * Value of the "ID" intent extra, 0 when absent; it is submitted as "kid".
     */
    private int id;
    /**
     * Id of the last topic in the list; every page fragment receives it alongside its own topic.
     */
    private int lastID;
    /**
     * At most one player is held. playMP3Url releases the previous one before creating another,
     * and stopplay releases it on page change and on pause.
     */
    private MediaPlayer mediaPlayer;
    private KnowledgeExamBean doAnswerData;
    /**
     * Elapsed seconds. Neither pause nor resume resets it, so the count continues where it
     * stopped.
     */
    private int currentTime = 0;
    /**
     * ErrorTestID and ErrorTestAnswer are parallel lists: the answer at index i belongs to the
     * topic id at index i, so they must grow or be replaced together.
     */
    private List<Integer> ErrorTestID = new ArrayList<>();
    private List<String> ErrorTestAnswer = new ArrayList<>();
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_special_do_answer;
    }

    @Override
    public void initData() {
        id = getIntent().getIntExtra("ID", 0);
        doAnswerData = SpecialDoAnswerManager.getInstance().getDoAnswerData();
        // Without quiz data the pager gets no adapter and no title or audio is set, although
        // onResume still starts the timer.
        if (doAnswerData == null) {
            return;
        }
        // Read before any fragment is built, because each fragment receives it when it is created.
        lastID = doAnswerData.getTopic_list().get(doAnswerData.getTopic_list().size() - 1).getId();
        for (int i = 0; i < doAnswerData.getTopic_list().size(); i++) {
            int type = doAnswerData.getTopic_list().get(i).getTopic_type().getType();
            addFragmentForType(i, type);
        }
        DoAnswerAdapter doAnswerAdapter = new DoAnswerAdapter(getSupportFragmentManager(), mFragments);
        vViewpager.setAdapter(doAnswerAdapter);
        // Runs before the page listener is attached, so the first title comes from this call.
        initIndexPage(currentItem);
        vViewpager.addOnPageChangeListener(this);

        // Only the first file of the topic plays automatically. This opening check skips
        // type 9 the way the next-page handler does.
        if (!doAnswerData.getTopic_list().get(currentItem).getContent().getFile_path().isEmpty() && doAnswerData.getTopic_list().get(currentItem).getTopic_type().getType() != 9) {
            String tempMp3 = doAnswerData.getTopic_list().get(currentItem).getContent().getFile_path().get(0);
            playMP3Url(tempMp3);
        }
    }

    /**
     * 播放在线资源
     */
    private void playMP3Url(String tempMp3) {

        // Releases any earlier player first, so a new clip cuts off the old one. prepareAsync
        // returns at once and onPrepared starts playback when the stream is ready. An IOException
        // from setDataSource is only logged, and nothing plays.
        try {
            stopplay();
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(ShortKeyUtil.getMp3Url(tempMp3));
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mediaPlayer.start();
                }
            });
        } catch (IOException e) {
            String t = e.toString();
            e.printStackTrace();
        }
    }

    /**
     * Stops audio, writes "name(position/total)" to the title, then moves the pager; for example,
     * the third of five topics in a quiz named Verbs gives "Verbs(3/5)". A caller that wants audio
     * on the new page must start it after this call, or this call's stopplay would release it.
     */
    private void initIndexPage(int currentItem) {
        stopplay();
        titleBar.setMiddleTitle(doAnswerData.getName() + "(" + (currentItem + 1) + "/" + doAnswerData.getTopic_list().size() + ")");
        vViewpager.setCurrentItem(currentItem);
    }

    /**
     * Does nothing when no player exists. A RuntimeException from release is swallowed, so page
     * changes and onPause carry on.
     */
    public void stopplay() {
        try {
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
        } catch (RuntimeException ignored) {
        }
    }

    @Override
    public void initView() {
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        titleBar.setLeftClickListener(this);
        ImmersionBar.with(this)
                .titleBar(titleBar)
                .statusBarColor(R.color.blue)
                .transparentNavigationBar()
                .navigationBarColor(R.color.white)
                .init();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * 开始计时
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    refreshCount();
                    currentTime++;
                    mHandler.sendEmptyMessageDelayed(1, 1000);
                    break;
            }
        }
    };

    /**
     * 刷新计时
     */
    private void refreshCount() {
        String dateString = TimeUtils.secToTime(currentTime);
        titleBar.setRightTitle(TimeUtils.getMinutesTime(dateString));
    }

    /**
     * 根据类型添加题型
     *
     * @param i    当前位置
     * @param type
     */
    private void addFragmentForType(int i, int type) {
        // Maps topic types 0 to 11 to their page fragments, each given the topic at index i and
        // lastID. Any other type adds no page, so page positions match topic indexes only while
        // every type is in that range.
        switch (type) {
            case 0:
                mFragments.add(SpecialSingleTest_0Fragment.getInstance(doAnswerData.getTopic_list().get(i), lastID));
                break;
            case 1:
                mFragments.add(SpecialMultipleTest_01Fragment.getInstance(doAnswerData.getTopic_list().get(i), lastID));
                break;
            case 2:
                mFragments.add(SpecialCompletionTest_02Fragment.getInstance(doAnswerData.getTopic_list().get(i), lastID));
                break;
            case 3:
                mFragments.add(SpecialMoreCompletionTest_03Fragment.getInstance(doAnswerData.getTopic_list().get(i), lastID));
                break;
            case 4:
                mFragments.add(SpecialLookImgCompletionTest_04Fragment.getInstance(doAnswerData.getTopic_list().get(i), lastID));
                break;
            case 5:
                mFragments.add(SpecialLookWiringTest_05Fragment.getInstance(doAnswerData.getTopic_list().get(i), lastID));
                break;
            case 6:
                mFragments.add(SpecialListenSortTest_06Fragment.getInstance(doAnswerData.getTopic_list().get(i), lastID));
                break;
            case 7:
                mFragments.add(SpecialListenChoiceTest_07Fragment.getInstance(doAnswerData.getTopic_list().get(i), lastID));
                break;
            case 8:
                mFragments.add(SpecialMakeSentencesTest_08Fragment.getInstance(doAnswerData.getTopic_list().get(i), lastID));
                break;
            case 9:
                mFragments.add(SpecialWordLineWord_09Fragment.getInstance(doAnswerData.getTopic_list().get(i), lastID));
                break;
            case 10:
                mFragments.add(SpecialListenCompletion_10Fragment.getInstance(doAnswerData.getTopic_list().get(i), lastID));
                break;
            case 11:
                mFragments.add(SpecialLookImgSingle_11Fragment.getInstance(doAnswerData.getTopic_list().get(i), lastID));
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Keeps currentItem, which the audio and next-page handlers read, in step with the visible
        // page. A swipe stops audio but does not start the new page's clip.
        currentItem = position;
        initIndexPage(currentItem);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


    @Override
    protected void onPause() {
        super.onPause();
        // Stops the tick and the audio; currentTime keeps its value.
        mHandler.removeMessages(1);
        stopplay();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Removing a pending tick first keeps a single loop running, so repeated resumes do not
        // speed up the count.
        mHandler.removeMessages(1);
        mHandler.sendEmptyMessage(1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 再次播放
     *
     * @param EventListenAgainBean
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAgainPlay(EventListenAgainBean EventListenAgainBean) {
        Logger.e("========再次播放=========");
        // Replays the first file of the current topic with a fresh player, starting from the
        // beginning.
        String tempMp3 = doAnswerData.getTopic_list().get(currentItem).getContent().getFile_path().get(0);
        playMP3Url(tempMp3);
    }

    /**
     * 下一页
     *
     * @param eventBusBean
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetStickyEvent(EventBusBean eventBusBean) {
        Logger.e("========下一页=========");
        // On the last page the event is ignored; with 5 topics and currentItem 4, 4 + 1 == 5, so
        // nothing changes.
        if (currentItem + 1 == doAnswerData.getTopic_list().size()) {
            return;
        } else currentItem = currentItem + 1;
        // initIndexPage runs before playback starts, because its stopplay would otherwise release
        // the new clip.
        initIndexPage(currentItem);
        // 类型 9 不自动播放音频
        if (!doAnswerData.getTopic_list().get(currentItem).getContent().getFile_path().isEmpty() && doAnswerData.getTopic_list().get(currentItem).getTopic_type().getType() != 9) {
            String tempMp3 = doAnswerData.getTopic_list().get(currentItem).getContent().getFile_path().get(0);
            playMP3Url(tempMp3);
        }
    }


    /**
     * 去结果页
     *
     * @param eventGoNextBean
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGoNext(EventGoNextBean eventGoNextBean) {
        Logger.e("========go结果=========");
        // Both parallel lists pass through removeBlankAnswers before they are logged and sent.
        removeBlankAnswers(ErrorTestID, ErrorTestAnswer);
        Logger.t("提交错误答案集合").e(GsonUtil.GsonString(ErrorTestID) + GsonUtil.GsonString(ErrorTestAnswer));
        initLoading();
        // The form carries the quiz id and the two lists as JSON arrays, for example kid=7,
        // false_topic_id_list=[12,15], false_topic_result_list=["a","c"]. Passing this as the
        // callback routes the reply to onSuccess.
        Map<String, String> map = new HashMap<>();
        map.put("kid", id + "");
        map.put("false_topic_id_list", GsonUtil.GsonString(ErrorTestID));
        map.put("false_topic_result_list", GsonUtil.GsonString(ErrorTestAnswer));
        OkgoUtil.getInstance().post("http://203.0.113.44:80/english/post_knowledge_exam_result/", map, this);
    }

    /**
     * 获取错误Test
     *
     * @param evenTestResultBean
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetErrorTest(EventTestresultBean evenTestResultBean) {
        try {
            // Takes the answer that is already recorded for the topic id and replaces it;
            // otherwise the answer and the id are appended together. With ids [12,15] and answers
            // ["a","b"], an event for 15 with "c" gives answers ["a","c"], and an event for 20
            // appends to both lists.
            int index = ErrorTestID.indexOf(Integer.valueOf(evenTestResultBean.id));
            if (index >= 0) {
                ErrorTestAnswer.set(index, evenTestResultBean.errorAnswer);
            } else {
                ErrorTestAnswer.add(evenTestResultBean.errorAnswer);
                ErrorTestID.add(Integer.valueOf(evenTestResultBean.id));
                for (int i = 0; i < ErrorTestID.size(); i++) {
                    LogUtil.getInstense().e("=====ErrorTestAnswer:====" + ErrorTestAnswer.get(i));
                    LogUtil.getInstense().e("=====ErrorTestID:====" + String.valueOf(ErrorTestID.get(i)));
                }
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        // Dismisses the loading dialog shown in onGoNext, whatever the outcome.
        loadingDialog.dismiss();
        if (BaseUtil.isSuccess(response.body())) {
            String responsefMsg = response.body();
            String decrypt = getDecrypt(responsefMsg);
            Logger.e("提交结果===" + decrypt);
            SpecialTestResultBean specialTestResultBean = GsonUtil.GsonToBean(decrypt, SpecialTestResultBean.class);
            // The result goes through the singleton manager instead of the intent;
            // SpecialTestResultActivity reads it back in its initData.
            SpecialDoAnswerResultManager.getInstance().savaSpecialDoAnswerResult(specialTestResultBean);
            Intent intent = new Intent(context, SpecialTestResultActivity.class);
            intent.putExtra("name", doAnswerData.getName());
            startActivity(intent);
            // Finishing here means going back from the results screen does not return to the quiz.
            finish();
        } else {
            BaseUtil.loadMsg(response.body());
        }
    }


    @Override
    public void onLeftClick() {
        // Exiting needs confirmation; only the confirm button finishes the activity.
        ComfirmDialog comfirmDialog = new ComfirmDialog(context, "是否退出答题");
        comfirmDialog.setComfirmClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        comfirmDialog.show();
    }
}
