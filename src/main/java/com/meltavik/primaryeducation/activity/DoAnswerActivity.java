/*
 * Runs one lesson's exam. It requests the topic list for the lessonID passed in the Intent, builds
 * one pager page per topic according to its type, counts the attempt's time in seconds and plays
 * each topic's audio. Question pages report back through EventBus events, which advance the pager,
 * record or replace a wrong answer, replay audio or submit the exam. Wrong answers are kept as two
 * parallel lists of topic id and answer. Together with the page index and elapsed time, they are
 * saved under per-lesson preference keys when the user confirms leaving, restored on the next
 * load, and reset after a successful submission, which opens the result screen.
 */
package com.meltavik.primaryeducation.activity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.meltavik.primaryeducation.Bean.DoAnswerBean;
import com.meltavik.primaryeducation.Bean.DoAnswerResultBean;
import com.meltavik.primaryeducation.Bean.EventBusBean;
import com.meltavik.primaryeducation.Bean.EventGoNextBean;
import com.meltavik.primaryeducation.Bean.EventListenAgainBean;
import com.meltavik.primaryeducation.Bean.EventTestresultBean;
import com.meltavik.primaryeducation.Bean.TopicListBean;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.adapter.DoAnswerAdapter;
import com.meltavik.primaryeducation.base.BaseActivity;
import com.meltavik.primaryeducation.callback.PostCallBack;
import com.meltavik.primaryeducation.fragment.doanwser.CompletionTest_02Fragment;
import com.meltavik.primaryeducation.fragment.doanwser.ListenChoiceTest_07Fragment;
import com.meltavik.primaryeducation.fragment.doanwser.ListenCompletion_10Fragment;
import com.meltavik.primaryeducation.fragment.doanwser.ListenSortTest_06Fragment;
import com.meltavik.primaryeducation.fragment.doanwser.LookImgCompletionTest_04Fragment;
import com.meltavik.primaryeducation.fragment.doanwser.LookImgSingle_11Fragment;
import com.meltavik.primaryeducation.fragment.doanwser.LookWiringTest_05Fragment;
import com.meltavik.primaryeducation.fragment.doanwser.MakeSentencesTest_08Fragment;
import com.meltavik.primaryeducation.fragment.doanwser.MoreCompletionTest_03Fragment;
import com.meltavik.primaryeducation.fragment.doanwser.MultipleTest_01Fragment;
import com.meltavik.primaryeducation.fragment.doanwser.SingleTest_0Fragment;
import com.meltavik.primaryeducation.fragment.doanwser.WordLineWord_09Fragment;
import com.meltavik.primaryeducation.manager.DoAnswerManager;
import com.meltavik.primaryeducation.utils.BaseUtil;
import com.meltavik.primaryeducation.utils.GsonUtil;
import com.meltavik.primaryeducation.utils.LogUtil;
import com.meltavik.primaryeducation.utils.OkgoUtil;
import com.meltavik.primaryeducation.utils.SharedPreferencesUtil;
import com.meltavik.primaryeducation.utils.ShortKeyUtil;
import com.meltavik.primaryeducation.utils.TimeUtils;
import com.meltavik.primaryeducation.utils.ToastUtil;
import com.meltavik.primaryeducation.widget.ComfirmDialog;
import com.meltavik.primaryeducation.widget.CustomTitleBar;
import com.meltavik.primaryeducation.widget.MyViewPager;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own pager listener, as the HTTP callback for both requests and as the title-bar back
 * handler, so onSuccess must tell the two responses apart by their URL.
 */
public class DoAnswerActivity extends BaseActivity implements ViewPager.OnPageChangeListener, PostCallBack, CustomTitleBar.LeftClickListener {

    @BindView(R.id.titleBar)
    CustomTitleBar titleBar;
    @BindView(R.id.v_viewpager)
    MyViewPager vViewpager;
    /**
     * Stays null until the lesson response is parsed; bindData and every event handler read it.
     */
    private DoAnswerBean doAnswerBean;
    private MediaPlayer mediaPlayer;
    /**
     * Appended to every audio URL; it is fetched once, in initData.
     */
    private String shotKey;
    /**
     * Id of the final topic in the list, handed to every page fragment.
     */
    private int lastID;
    /**
     * Zero-based index of the shown page, kept in step with the pager by onPageSelected and the
     * next-page event.
     */
    private int currentItem = 0;
    /**
     * 做题时间
     */
    private int currentTime = 0;
    private int lessonID;
    /**
     * Parallel to ErrorTestAnswer: the answer at index i belongs to the topic id at index i, so
     * the two lists must always be changed together.
     */
    private List<Integer> ErrorTestID = new ArrayList<>();
    private List<String> ErrorTestAnswer = new ArrayList<>();

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_do_answer;
    }

    @Override
    public void initData() {
        // Defaults to -1 when the extra is absent; the value is sent to the server unchanged.
        lessonID = getIntent().getIntExtra("lessonID", -1);
        ErrorTestID.clear();
        ErrorTestAnswer.clear();
        // Fetched before the request, so audio URLs built after the response already carry the
        // key.
        shotKey = ShortKeyUtil.getShotKey();
        Logger.t("临时授权图片").e(shotKey);
        // The loading dialog is dismissed in onSuccess.
        initLoading();
        HashMap<String, String> params = new HashMap<>();
        params.put("LE_id", lessonID + "");
        // The reply arrives in onSuccess under this URL's case.
        OkgoUtil.getInstance().post("http://203.0.113.44:80/lesson_exam/", params, this);
    }


    /**
     * Called only after a lesson with a non-zero count is parsed. It restores saved progress,
     * builds the pages, shows the restored page and starts its audio.
     */
    private void bindData() {
        int sp_item_position = SharedPreferencesUtil.getInt(context, "三个三教研组TEST" + lessonID + "ITEM", -1);
        int sp_time = SharedPreferencesUtil.getInt(context, "三个三教研组TEST" + lessonID + "TIME", -1);
        List<Integer> POSITION_ID = SharedPreferencesUtil.getIntergerList(context, "三个三教研组TEST" + lessonID + "POSITION_ID", null);
        List<String> POSITION_ANSWER = SharedPreferencesUtil.getList(context, "三个三教研组TEST" + lessonID + "POSITION_ANSWER", null);
        // Page and time are restored only as a pair. After a submission both keys are -1, so the
        // exam starts again at page 0 with time 0.
        if (sp_item_position != -1 && sp_time != -1) {
            currentTime = sp_time;
            currentItem = sp_item_position;
        }
        // Saved answers are appended to lists that initData has just cleared.
        if (POSITION_ID != null && POSITION_ANSWER != null) {
            Logger.t("存list-POSITION_ID").e(POSITION_ID + "");
            Logger.t("存list-POSITION_ANSWER").e(POSITION_ANSWER + "");
            ErrorTestID.addAll(POSITION_ID);
            ErrorTestAnswer.addAll(POSITION_ANSWER);
        }
        // Read before the loop because every fragment receives it.
        lastID = doAnswerBean.getTopic_list().get(doAnswerBean.getTopic_list().size() - 1).getId();
        for (int i = 0; i < doAnswerBean.getTopic_list().size(); i++) {
            TopicListBean mindexEntity = doAnswerBean.getTopic_list().get(i);
            addFragmentForType(i, mindexEntity.getTopic_type().getType());
        }
        DoAnswerAdapter doAnswerAdapter = new DoAnswerAdapter(getSupportFragmentManager(), mFragments);
        vViewpager.setAdapter(doAnswerAdapter);
        // Called before this activity is added as a page listener, so moving to the restored page
        // does not reach onPageSelected.
        initIndexPage(currentItem);
        vViewpager.addOnPageChangeListener(this);
        // Only the first audio file of the restored topic plays, and only when the topic has at
        // least one.
        if (!doAnswerBean.getTopic_list().get(currentItem).getContent().getFile_path().isEmpty()) {
            playMP3Url(doAnswerBean.getTopic_list().get(currentItem).getContent().getFile_path().get(0));
        }

    }

    /**
     * Stops the current audio so a previous page's sound does not carry over. It then sets the
     * title, for example page index 2 of 10 topics gives the name followed by "(3/10)", and moves
     * the pager.
     */
    private void initIndexPage(int currentItem) {
        stopplay();
        titleBar.setMiddleTitle(doAnswerBean.getName() + "(" + (currentItem + 1) + "/" + doAnswerBean.getTopic_list().size() + ")");
        vViewpager.setCurrentItem(currentItem);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // initView has already registered, but onPause unregisters. The check keeps EventBus from
        // rejecting a second registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Drops any pending tick before posting, so only one one-second chain runs.
        mHandler.removeMessages(1);
        mHandler.sendEmptyMessageDelayed(1, 1000);
    }

    /**
     * Each message with what == 1 shows the time, adds one second and posts itself again after
     * 1000 ms. The timer therefore counts only while the activity is resumed, and the display lags
     * the counter by one tick.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            super.handleMessage(msg);
            if (msg.what == 1) {
                refreshCount();
                currentTime++;
                mHandler.sendEmptyMessageDelayed(1, 1000);
            }
        }
    };

    /**
     * Formats the elapsed seconds through TimeUtils into the title bar's right text.
     */
    private void refreshCount() {
        String dateString = TimeUtils.secToTime(currentTime);
        titleBar.setRightTitle(TimeUtils.getMinutesTime(dateString));
    }

    /**
     * One page per recognised topic, in topic-list order.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    /**
     * Maps topic types 0 to 11 to their page classes. Any other type adds no page, so the page
     * count can be smaller than the topic count.
     */
    private void addFragmentForType(int i, int type) {
        switch (type) {
            case 0: //单选
                mFragments.add(SingleTest_0Fragment.getInstance(doAnswerBean.getTopic_list().get(i), lastID));
                break;
            case 1: //多选
                mFragments.add(MultipleTest_01Fragment.getInstance(doAnswerBean.getTopic_list().get(i), lastID));
                break;
            case 2: //填空
                mFragments.add(CompletionTest_02Fragment.getInstance(doAnswerBean.getTopic_list().get(i), lastID));
                break;
            case 3: //多空填空
                mFragments.add(MoreCompletionTest_03Fragment.getInstance(doAnswerBean.getTopic_list().get(i), lastID));
                break;
            case 4: //看图填空
                mFragments.add(LookImgCompletionTest_04Fragment.getInstance(doAnswerBean.getTopic_list().get(i), lastID));
                break;
            case 5: //看图连线
                mFragments.add(LookWiringTest_05Fragment.getInstance(doAnswerBean.getTopic_list().get(i), lastID));
                break;
            case 6: //听音排序
                mFragments.add(ListenSortTest_06Fragment.getInstance(doAnswerBean.getTopic_list().get(i), lastID));
                break;
            case 7: //听音选择
                mFragments.add(ListenChoiceTest_07Fragment.getInstance(doAnswerBean.getTopic_list().get(i), lastID));
                break;
            case 8: //造句
                mFragments.add(MakeSentencesTest_08Fragment.getInstance(doAnswerBean.getTopic_list().get(i), lastID));
                break;
            case 9: //词连线词
                mFragments.add(WordLineWord_09Fragment.getInstance(doAnswerBean.getTopic_list().get(i), lastID));
                break;
            case 10: //听音填空
                mFragments.add(ListenCompletion_10Fragment.getInstance(doAnswerBean.getTopic_list().get(i), lastID));
                break;
            case 11: //看图单选题
                mFragments.add(LookImgSingle_11Fragment.getInstance(doAnswerBean.getTopic_list().get(i), lastID));
                break;
        }
    }

    @Override
    public void initView() {
        // Starts receiving page events; onResume registers again after each pause.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        titleBar.setLeftClickListener(this);
        ImmersionBar.with(this).titleBar(titleBar).statusBarColor(R.color.blue).transparentNavigationBar().navigationBarColor(R.color.white).init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * 下一页切换
     *
     * @param eventBusBean 方法参数必须为Event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetStickyEvent(EventBusBean eventBusBean) {
        Logger.e("========下一页=========");
        // On the last page the event is ignored; submission comes only through EventGoNextBean.
        if (currentItem + 1 == doAnswerBean.getTopic_list().size()) {
            return;
        }
        // setCurrentItem inside initIndexPage also fires onPageSelected with the same index. Audio
        // starts afterwards, so the stopplay call there cannot release the new player.
        currentItem++;
        initIndexPage(currentItem);
        // Type 9 pages never auto-play, even when they have audio files.
        if (!doAnswerBean.getTopic_list().get(currentItem).getContent().getFile_path().isEmpty() && doAnswerBean.getTopic_list().get(currentItem).getTopic_type().getType() != 9) {
            playMP3Url(doAnswerBean.getTopic_list().get(currentItem).getContent().getFile_path().get(0));
        }
    }

    /**
     * 做题的错误集合
     *
     * @param eventTestresultBean 方法参数必须为Event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetErrorTest(EventTestresultBean eventTestresultBean) {
        try {
            // If Integer.valueOf throws NumberFormatException, the catch below drops the event.
            // For example, if id 17 is already at index 2, only the answer at index 2 is replaced;
            // a new id is appended to the end of both lists.
            int index = ErrorTestID.indexOf(Integer.valueOf(eventTestresultBean.id));
            if (index != -1) {//如果已经包含id  说明是切换了答案 已该为准 先找到之前答案的位置，
                ErrorTestAnswer.set(index, eventTestresultBean.errorAnswer);
            } else {
                ErrorTestAnswer.add(eventTestresultBean.errorAnswer);
                ErrorTestID.add(Integer.valueOf(eventTestresultBean.id));
                for (int i = 0; i < ErrorTestID.size(); i++) {
                    LogUtil.getInstense().e("=====ErrorTestAnswer:====" + ErrorTestAnswer.get(i));
                    LogUtil.getInstense().e("=====ErrorTestID:====" + ErrorTestID.get(i));
                }
            }

        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * 提交试题
     *
     * @param eventGoNextBean 方法参数必须为Event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGoNext(EventGoNextBean eventGoNextBean) {
        Logger.e("========go结果=========");
        // Both parallel lists go through removeBlankAnswers before they are serialised.
        removeBlankAnswers(ErrorTestID, ErrorTestAnswer);
        Logger.t("提交错误答案集合").e(ErrorTestID.toString() + GsonUtil.GsonString(ErrorTestAnswer));
        initLoading();
        HashMap<String, String> params = new HashMap<>();
        params.put("LE_id", lessonID + "");
        params.put("time", currentTime + "");
        // Both lists are sent as JSON arrays built by GsonUtil, and time is the elapsed seconds.
        params.put("false_topic_id_list", GsonUtil.GsonString(ErrorTestID));
        params.put("false_topic_result_list", GsonUtil.GsonString(ErrorTestAnswer));
        OkgoUtil.getInstance().post("http://203.0.113.44:80/post_exam_history/", params, this);
    }

    /**
     * 再次播放
     *
     * @param listenAgainBean 方法参数必须为Event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAgainPlay(EventListenAgainBean listenAgainBean) {
        Logger.e("========再次播放=========");
        // Restarts from the first audio file of the current topic, replacing any running player.
        playMP3Url(doAnswerBean.getTopic_list().get(currentItem).getContent().getFile_path().get(0));
    }


    @Override
    protected void onPause() {
        // Pages' events are not delivered while paused; onResume registers again.
        EventBus.getDefault().unregister(this);
        super.onPause();
        // Removing the tick pauses the timer until onResume.
        mHandler.removeMessages(1);
        stopplay();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // A swipe updates the index and title but starts no audio.
        currentItem = position;
        initIndexPage(currentItem);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Releases any old player, gives the new one the file's descriptor and closes the stream once
     * the descriptor is handed over.
     */
    private void playMP3(File tempMp3) {
        try {
            stopplay();
            mediaPlayer = new MediaPlayer();
            FileInputStream fis = new FileInputStream(tempMp3);
            mediaPlayer.setDataSource(fis.getFD());
            fis.close();
            // Preparation runs asynchronously, and playback starts in onPrepared.
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mediaPlayer.start();
                }
            });

        } catch (IOException ex) {
            String s = ex.toString();
            ex.printStackTrace();
        }
    }

    private void playMP3Url(String tempMp3) {
        try {
            stopplay();
            mediaPlayer = new MediaPlayer();
            // The source is the media server base, then the topic's relative path, then shotKey.
            mediaPlayer.setDataSource("http://203.0.113.44:8000/" + tempMp3 + shotKey);
            Logger.t("播放录音").e(tempMp3 + shotKey);
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

                @Override
                public void onPrepared(MediaPlayer mp) {
                    mediaPlayer.start();
                }
            });

        } catch (IOException ex) {
            String s = ex.toString();
            ex.printStackTrace();
        }
    }

    /**
     * Releases the native player and sets the field to null so later calls know nothing is
     * playing. A RuntimeException from release is ignored.
     */
    public void stopplay() {
        try {
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
        } catch (RuntimeException e) {
        }
    }

    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        loadingDialog.dismiss();
        // Both requests share this callback, so the request URL selects the branch.
        switch (httpUrl) {
            case "http://203.0.113.44:80/lesson_exam/":
                if (BaseUtil.isSuccess(response.body())) {
                    // The body is decrypted before it is parsed into the bean.
                    String paper = getDecrypt(response.body());
                    Logger.e("测试题目List===" + paper);
                    doAnswerBean = GsonUtil.GsonToBean(paper, DoAnswerBean.class);
                    // A lesson with count 0 shows a toast and closes without building pages.
                    if (doAnswerBean.getNumber() == 0) {
                        finish();
                        ToastUtil.showTextToast("暂无数据");
                        return;
                    }
                    //存数据
                    DoAnswerManager.getInstance().savaDoAnswerData(doAnswerBean);
                    // bindData runs only after the bean has been handed to DoAnswerManager.
                    bindData();
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
            case "http://203.0.113.44:80/post_exam_history/":
                loadingDialog.dismiss();
                if (BaseUtil.isSuccess(response.body())) {
                    String paper = getDecrypt(response.body());
                    Logger.e("提交结果===" + paper);
                    DoAnswerResultBean resultBean = GsonUtil.GsonToBean(paper, DoAnswerResultBean.class);
                    // Stores the lesson id under the bare lesson key. It also resets page and time
                    // to -1 and the lists to null, so the next load of this lesson starts fresh.
                    SharedPreferencesUtil.putInt(context, "三个三教研组TEST" + lessonID, lessonID);
                    SharedPreferencesUtil.putInt(context, "三个三教研组TEST" + lessonID + "ITEM", -1);
                    SharedPreferencesUtil.putInt(context, "三个三教研组TEST" + lessonID + "TIME", -1);
                    SharedPreferencesUtil.putIntergerList(context, "三个三教研组TEST" + lessonID + "POSITION_ID", null);
                    SharedPreferencesUtil.putList(context, "三个三教研组TEST" + lessonID + "POSITION_ANSWER", null);
                    // Opens the result screen for the same lesson and closes the exam.
                    Intent it = new Intent(context, TestResultActivity.class);
                    it.putExtra("lessonID", lessonID);
                    startActivity(it);
                    finish();
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;

        }
    }


    @Override
    public void onLeftClick() {
        // Progress is saved and the screen closed only when the user confirms; cancelling leaves
        // the exam running.
        ComfirmDialog dialog = new ComfirmDialog(context, "是否退出答题");
        dialog.setComfirmClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saves page, seconds and both lists under the keys bindData reads back.
                SharedPreferencesUtil.putInt(context, "三个三教研组TEST" + lessonID + "ITEM", currentItem);
                SharedPreferencesUtil.putInt(context, "三个三教研组TEST" + lessonID + "TIME", currentTime);
                SharedPreferencesUtil.putIntergerList(context, "三个三教研组TEST" + lessonID + "POSITION_ID", ErrorTestID);
                SharedPreferencesUtil.putList(context, "三个三教研组TEST" + lessonID + "POSITION_ANSWER", ErrorTestAnswer);
                finish();
            }
        });
        dialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Empties both lists when the activity is destroyed.
        ErrorTestAnswer.clear();
        ErrorTestAnswer = null;
        ErrorTestID.clear();
        ErrorTestID = null;
    }

    //返回键响应
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back shows the same confirm flow as the title bar; returning true keeps the system from
        // closing the screen directly.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            ComfirmDialog dialog = new ComfirmDialog(context, "是否退出答题");
            dialog.setComfirmClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SharedPreferencesUtil.putInt(context, "三个三教研组TEST" + lessonID + "ITEM", currentItem);
                    SharedPreferencesUtil.putInt(context, "三个三教研组TEST" + lessonID + "TIME", currentTime);
                    SharedPreferencesUtil.putIntergerList(context, "三个三教研组TEST" + lessonID + "POSITION_ID", ErrorTestID);
                    SharedPreferencesUtil.putList(context, "三个三教研组TEST" + lessonID + "POSITION_ANSWER", ErrorTestAnswer);
                    finish();
                }
            });
            dialog.show();
            return true;//返回真表示返回键被屏蔽掉
        }
        return super.onKeyDown(keyCode, event);
    }
}
