/*
 * Runs a three-phase spoken-English role-play test over the sentence list held by
 * SpokenTestManager. In phase 1 the user reads the odd-indexed lines while the even-indexed lines
 * play as recordings; phase 2 swaps those roles; phase 3 has the user read every line. A single
 * Handler drives the countdown, the phase changes, the per-phase averages, the elapsed-seconds
 * timer and the final hand-off. Each line finishes either when recorded playback completes
 * (onCompletion) or when the user stops recording (onViewClicked); both paths increment position
 * and call initRolePlay again. Per-line scores come from the iFlytek evaluator and are kept in
 * SharedPreferences, Realm and result_list.
 */
package com.meltavik.primaryeducation.activity;

import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.GetObjectRequest;
import com.alibaba.sdk.android.oss.model.GetObjectResult;
import com.carlos.voiceline.mylibrary.VoiceLineView;
import com.iflytek.cloud.EvaluatorListener;
import com.iflytek.cloud.EvaluatorResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechEvaluator;
import com.orhanobut.logger.Logger;
import com.meltavik.primaryeducation.Bean.EnglishSpokenPostResultBean;
import com.meltavik.primaryeducation.Bean.PrepareReadBean;
import com.meltavik.primaryeducation.Bean.SentenceBean;
import com.meltavik.primaryeducation.Bean.WordBean;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.adapter.SpokenAdapter;
import com.meltavik.primaryeducation.base.BaseActivity;
import com.meltavik.primaryeducation.manager.SpokenTestManager;
import com.meltavik.primaryeducation.utils.ByteDataUtil;
import com.meltavik.primaryeducation.utils.GsonUtil;
import com.meltavik.primaryeducation.utils.LogUtil;
import com.meltavik.primaryeducation.utils.SharedPreferencesUtil;
import com.meltavik.primaryeducation.utils.ShortKeyUtil;
import com.meltavik.primaryeducation.utils.result.Result;
import com.meltavik.primaryeducation.utils.result.xml.XmlResultParser;
import com.meltavik.primaryeducation.widget.CustomTitleBar;
import com.meltavik.primaryeducation.widget.NoSlideRecycleview;
import com.meltavik.primaryeducation.widget.PauseDialog;

import io.realm.Realm;
import io.realm.RealmList;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 测试角色扮演A  B分别录制语音  ===》然后混合录制对话
 */
public class TestRolePlayActivity extends BaseActivity implements CustomTitleBar.LeftClickListener, CustomTitleBar.RightClickListener, MediaPlayer.OnCompletionListener {


    VoiceLineView voicLine;
    TextView tvType;
    TextView tvMode;
    RelativeLayout reButtom;
    NoSlideRecycleview spokenRecyclerView;
    RelativeLayout countdownreRoot;
    ImageView imgVoicLine;
    TextView tvCountDown;

    /**
     * Mode 2 sets this straight to 3 in initRecycle, so that run skips both role-play phases.
     */
    int spokenType = 1;//1为B角色扮演  2为A角色扮演  3为对话朗读
    /**
     * Index into mDatas of the line now being played or evaluated; reaching mDatas.size() ends the
     * current phase.
     */
    int position = 0;
    /**
     * Seconds left on the countdown overlay; it is set to 3 before each phase, so each phase
     * starts on the fourth 1002 message.
     */
    int countDownText;
    boolean isshowChinese;
    CustomTitleBar titleBar;

    /**
     * Working copy of the test sentences, filled in initData; SpokenAdapter is built over this
     * list, and it is written back to spokenData when the test ends.
     */
    List<PrepareReadBean.ListBean> mDatas = new ArrayList<>();
    private SpeechEvaluator mIse;
    private PrepareReadBean spokenData;
    private SpokenAdapter spokenAdapter;
    private String shotKey;
    private MediaPlayer mediaPlayer;
    private String mLastResult;
    private boolean ischeck;
    /**
     * mPosition, mode and sle_id come from the launching Intent and are forwarded unchanged to the
     * result screen or to a restarted run; sle_id also namespaces the SharedPreferences score
     * keys.
     */
    private int mPosition, mode, sle_id;
    /**
     * Seconds spent on the test; it advances only while message 99 is rescheduling itself, so
     * pausing removes it and resuming posts it again.
     */
    private int currentTime = 0;
    /**
     * Collects one result bean per line scored in the dialogue phase; it is sent to the result
     * activity as a Serializable extra.
     */
    private List<EnglishSpokenPostResultBean> result_list = new ArrayList<>();
    private List<File> files = new ArrayList<>();

    /**
     * Every timed step is a message on this main-thread Handler: 99 timer tick, 1000 finish, 1002
     * countdown tick, 10001/10002 phase averages, 10003 advance after a manual stop.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 99:
                    // Re-posts itself every second, so currentTime counts whole seconds until
                    // message 99 is removed.
                    currentTime = currentTime + 1;
                    mHandler.sendEmptyMessageDelayed(99, 1000);
                    break;
                case 1000:
                    // Integer average over every line; only dialogue-phase scores are in
                    // tatolPoint here, because 10001 and 10002 reset it after each role phase.
                    // Example: 5 lines totalling 410 gives 82.
                    alLpoint = tatolPoint / mDatas.size();
                    Logger.t("平均分").e(alLpoint + "");
//                    存储总分
                    SharedPreferencesUtil.putInt(context, "SP_TEST_ROLE_PLAY" + sle_id + "ALL", alLpoint);
                    SharedPreferencesUtil.putBoolean(context, "SP_TEST_ROLE_PLAY" + sle_id + "detail", true);
                    SharedPreferencesUtil.putInt(context, "SP_TEST_ROLE_PLAY" + sle_id + "currentTime", currentTime);
                    // The list now holds each line's parsed Result (set in onResult) and is saved
                    // back through SpokenTestManager for the result screen.
                    spokenData.setList(mDatas);
                    SpokenTestManager.getInstance().savaSpokenData(spokenData);
                    Intent intent = new Intent(TestRolePlayActivity.this.context, TestPolePlayRerultNewActivity.class);
                    intent.putExtra("sle_id", sle_id);
                    intent.putExtra("mode", mode);
                    intent.putExtra("mPosition", mPosition);
                    intent.putExtra("RequestResult", true);
                    intent.putExtra("result_list", (Serializable) result_list);
                    Logger.e("=====result_list----->" + GsonUtil.GsonString(result_list));

                    startActivity(intent);

                    // Stops the countdown and timer messages before finishing, so no tick runs
                    // after the activity is gone.
                    mHandler.removeMessages(1002);
                    mHandler.removeMessages(99);
                    finish();
                    break;
                case 1002:
                    // The check happens before the decrement, so starting from 3 the overlay shows
                    // 3, 2, 1 and the fourth tick starts reading.
                    if (countDownText == 0) {
                        countdownreRoot.setVisibility(View.GONE);
                        spokenRecyclerView.setVisibility(View.VISIBLE);
                        // Each phase begins at the first line; the title-bar listeners are
                        // attached only now, so pause and translate stay inactive during the
                        // countdown.
                        position = 0;
                        initRolePlay();

                        titleBar.setLeftClickListener(TestRolePlayActivity.this);
                        titleBar.setRightClickListener(TestRolePlayActivity.this);
                    } else {
                        countdownreRoot.setVisibility(View.VISIBLE);
                        countdownreRoot.setAlpha(0.8f);
                        AlphaAnimation alphaAnimation = new AlphaAnimation(0f, 1f);
                        alphaAnimation.setDuration(1000);
                        tvCountDown.setText("" + countDownText);
                        tvCountDown.startAnimation(alphaAnimation);
                        // Each countdown second plays the asset clip in its own MediaPlayer,
                        // separate from the line player.
                        playAsset("speaklimit.mp3");
                        mHandler.sendEmptyMessageDelayed(1002, 1000);
                        countDownText--;
                    }
                    break;
                case 10001:
                    // The user's lines in phase 1 are the odd indices, so their count is
                    // floor(size / 2). Example: 5 lines have B lines at 1 and 3, giving 2.
                    int Bsize = 0;
                    if (mDatas.size() % 2 == 0) {
                        Bsize = mDatas.size() / 2;
                    } else {
                        Bsize = (mDatas.size() - 1) / 2;
                    }
                    // tatolPoint now holds only phase-1 scores. It is cleared right after, so
                    // phase 2 starts from zero.
                    bpoint = tatolPoint / Bsize;
                    Logger.t("B角色扮演平均得分").e(bpoint + "|" + tatolPoint);
                    SharedPreferencesUtil.putInt(context, "SP_TEST_ROLE_PLAY" + sle_id + "B", bpoint);
                    tatolPoint = 0;
                    break;
                case 10002:
                    // The user's lines in phase 2 are the even indices, so their count is
                    // ceil(size / 2). Example: 5 lines have A lines at 0, 2 and 4, giving 3.
                    int Asize = 0;
                    if (mDatas.size() % 2 == 0) {
                        Asize = mDatas.size() / 2;
                    } else {
                        Asize = (mDatas.size() + 1) / 2;
                    }
                    apoint = tatolPoint / Asize;
                    Logger.t("A角色扮演平均得分").e(apoint + "|" + tatolPoint);
                    SharedPreferencesUtil.putInt(context, "SP_TEST_ROLE_PLAY" + sle_id + "A", apoint);
                    tatolPoint = 0;
                    break;
                case 10003:
                    // Sent 800 ms after the user stops a recording in which speech began. It hides
                    // the recording bar and moves to the next line the same way playback
                    // completion does.
                    reButtom.setVisibility(View.GONE);
                    position++;
                    spokenAdapter.scollToPosition(position);
                    initRolePlay();
                    break;
            }
        }
    };

    /**
     * Running sum of per-line scores in the current phase; onResult adds to it, and 10001, 10002
     * and 1000 read it.
     */
    int tatolPoint = 0;
    private int alLpoint = 0;


    /**
     * 初始化训练
     */
    private void initRolePlay() {
        // Phase boundary. Listeners are cleared for the countdown; 1002 re-attaches them when the
        // next phase starts.
        if (position == mDatas.size()) {
            titleBar.setLeftClickListener(null);
            titleBar.setRightClickListener(null);
            if (spokenType == 1) {//B角色扮演结束===A角色扮演开始
                spokenType = 2;
                position = 0;
                spokenAdapter = null;
                // Mode 1 builds the adapter with spokenType already at 2, so the list shows
                // phase-2 roles.
                initRecycle(1);
                countDownText = 3;
                tvType.setText("你将独立完成A角色朗读");
                titleBar.setMiddleTitle("角色A扮演");
                spokenRecyclerView.setVisibility(View.GONE);
                // The B average runs at 2 s, after the countdown starts at 1.2 s but before the
                // first A line can be scored, which needs about 4.2 s of countdown. That order
                // keeps phase-2 scores out of the B average.
                mHandler.sendEmptyMessageDelayed(10001, 2 * 1000);
                mHandler.sendEmptyMessageDelayed(1002, 1200);

            } else if (spokenType == 2) {//A角色扮演结束===对话朗读开始
                spokenType = 3;
                position = 0;
                spokenAdapter = null;
                // Mode 2 of initRecycle sets spokenType to 3 again and sets the dialogue titles.
                initRecycle(2);
                tvType.setText("你将独立完成对话朗读");
                titleBar.setMiddleTitle("对话朗读");
                countDownText = 3;
                spokenRecyclerView.setVisibility(View.GONE);
                // Same timing as the phase-1 change: the A average and reset at 2 s land inside
                // the countdown that starts at 1 s.
                mHandler.sendEmptyMessageDelayed(10002, 2 * 1000);
                mHandler.sendEmptyMessageDelayed(1002, 1000);

            } else if (spokenType == 3) {//所有朗读结束
                // Every phase is done; message 1000 computes the overall average and opens the
                // result screen one second later.
                mHandler.sendEmptyMessageDelayed(1000, 1000);

            }
        } else {
            // Inside a phase each line is either evaluated or played; the next step comes from
            // onResult with onViewClicked, or from onCompletion.
            switch (spokenType) {
                case 1:
                    initB();
                    break;
                case 2:
                    initA();
                    break;
                case 3:
                    initAll();
                    break;
            }
        }

    }

    /**
     * 所有
     */
    private void initAll() {
        // Sets the evaluator to save this line's audio under its id, then scores the user's
        // reading of the sentence text.
        setParams(mDatas.get(position).getId());
        mIse.startEvaluating(mDatas.get(position).getSentence(), null, evaluatorListener);
        // Refreshes the list so the adapter can mark the new current line.
        spokenAdapter.notifyDataSetChanged();
    }


    /**
     * 角色A
     */
    private void initA() {
        // Even indices are the A lines the user reads in this phase. The odd B lines play the
        // recording from the line's sound path and hide the recording bar.
        if (position % 2 == 0) {
            setParams(mDatas.get(position).getId());
            mIse.startEvaluating(mDatas.get(position).getSentence(), null, evaluatorListener);
        } else {
            reButtom.setVisibility(View.GONE);
            playMP3Url(mDatas.get(position).getSound_path());
        }

        spokenAdapter.notifyDataSetChanged();
    }

    /**
     * 角色B
     */
    private void initB() {
        // Odd indices are the B lines the user reads. Even A lines play the recorded sound, and
        // playback completion moves to the next line.
        if (position % 2 == 1) {
            setParams(mDatas.get(position).getId());
            mIse.startEvaluating(mDatas.get(position).getSentence(), null, evaluatorListener);
        } else {
            reButtom.setVisibility(View.GONE);
            playMP3Url(mDatas.get(position).getSound_path());
        }
        spokenAdapter.notifyDataSetChanged();
    }

    private int aFloat;//单句得分
    /**
     * Per-phase averages saved to SharedPreferences under the sle_id keys with suffixes "A" and
     * "B".
     */
    private int apoint = 0;
    private int bpoint = 0;

    /**
     * Receives evaluator callbacks. Only onResult's final result is used for scoring; moving on is
     * left to onViewClicked.
     */
    EvaluatorListener evaluatorListener = new EvaluatorListener() {
        @Override
        public void onVolumeChanged(int i, byte[] bytes) {
            // Scales the evaluator's volume level by 5 for the voice-line view.
            voicLine.setVolume(i * 5);
        }

        @Override
        public void onBeginOfSpeech() {
            // Records that speech actually began, so that onViewClicked advances only in that
            // case. The recording bar is shown for the user to stop.
            ischeck = true;
            reButtom.setVisibility(View.VISIBLE);
        }

        @Override
        public void onEndOfSpeech() {
        }

        @Override
        public void onResult(EvaluatorResult evaluatorResult, boolean b) {
            // Only the final callback (b true) carries the complete result string to parse.
            if (b) {
                String s = evaluatorResult.getResultString();
                mLastResult = "" + s;
                if (!TextUtils.isEmpty(mLastResult)) {
                    XmlResultParser resultParser = new XmlResultParser();
                    Result mResult = resultParser.parse(mLastResult);
                    Logger.t("科大讯飞结果解析").e(mResult.toString());
                    if (mResult.is_rejected) {//是否拒绝评测
                        // A rejected reading counts 0. Otherwise the total score is multiplied by
                        // 20 and rounded; for example 3.8 becomes 76.
                        aFloat = 0;
                    } else {
                        aFloat = Math.round(mResult.total_score * 20);
                    }
                    tatolPoint += aFloat;

                    // Only dialogue-phase lines get sub-scores, result beans and word spans.
                    // Role-phase scores go only into tatolPoint.
                    if (spokenType == 3) {//对话朗读
                        if (position < mDatas.size()) {
                            mDatas.get(position).setmResult(mResult);

                            // Integrity, accuracy and fluency use the same ×20 rounding as the
                            // total and are stored per line id, next to the total under the bare
                            // id key.
                            int wanzhengPoint = Math.round(mResult.integrity_score * 20);
                            int zhunquegPoint = Math.round(mResult.accuracy_score * 20);
                            int liuchangPoint = Math.round(mResult.fluency_score * 20);
                            SharedPreferencesUtil.putInt(context, "SP_TEST_ROLE_PLAY" + mDatas.get(position).getId() + "wanzhengPoint", wanzhengPoint);
                            SharedPreferencesUtil.putInt(context, "SP_TEST_ROLE_PLAY" + mDatas.get(position).getId() + "zhunquegPoint", zhunquegPoint);
                            SharedPreferencesUtil.putInt(context, "SP_TEST_ROLE_PLAY" + mDatas.get(position).getId() + "liuchangPoint", liuchangPoint);
                            SharedPreferencesUtil.putInt(context, "SP_TEST_ROLE_PLAY" + mDatas.get(position).getId(), aFloat);
                            enSpokenPostResult(wanzhengPoint, zhunquegPoint, liuchangPoint);

                            if (mResult.sentences != null && mResult.sentences.size() > 0) {
                                final SentenceBean sentenceBean = new SentenceBean();
                                RealmList<WordBean> wordBeans = new RealmList<WordBean>();
                                // Search start in the lowercased sentence text, so a repeated word
                                // matches its next occurrence rather than the first one again.
                                int fromIndex = 0;
                                for (int i1 = 0; i1 < mResult.sentences.size(); i1++) {
                                    for (int j = 0; j < mResult.sentences.get(i1).words.size(); j++) {
                                        String textColor = "";
                                        // Each word's score picks one of three colors: 3.5 and
                                        // above, from 2.5 up to 3.5, or below 2.5.
                                        if (mResult.sentences.get(i1).words.get(j).total_score >= 3.5) {
                                            textColor = "#69B056";
                                        } else if (mResult.sentences.get(i1).words.get(j).total_score >= 2.5 && mResult.sentences.get(i1).words.get(j).total_score < 3.5) {
                                            textColor = "#08b0ff";
                                        } else {
                                            textColor = "#FC4A4A";
                                        }
                                        // Case-insensitive search for the word from fromIndex.
                                        // Words not found are skipped and leave fromIndex
                                        // unchanged.
                                        int startIndex = mResult.content.toLowerCase().indexOf(mResult.sentences.get(i1).words.get(j).content.toLowerCase(), fromIndex);
                                        if (startIndex != -1) {
                                            fromIndex = startIndex + mResult.sentences.get(i1).words.get(j).content.length() + 1;
                                            int endIndex = fromIndex;
                                            int global_index = mResult.sentences.get(i1).words.get(j).global_index;
                                            Logger.e("======" + mResult.sentences.get(i1).words.get(j).content + "----->textColor=" + textColor + "----->startIndex=" + startIndex + "----->endIndex=" + endIndex + "----->global_index=" + global_index);
                                            WordBean wordBean = new WordBean();
                                            wordBean.realmSet$startIndex(startIndex);
                                            wordBean.realmSet$endIndex(endIndex);
                                            wordBean.realmSet$textColor(textColor);
                                            wordBean.realmSet$global_index(global_index);
                                            wordBeans.add(wordBean);
                                        }
                                    }
                                }
                                sentenceBean.setKey("SP_TEST_ROLE_PLAYsentence" + mDatas.get(position).getId());
                                sentenceBean.setWords(wordBeans);
                                // Runs the write as an asynchronous Realm transaction; the span
                                // list is keyed by the line id under the
                                // "SP_TEST_ROLE_PLAYsentence" prefix.
                                mRealm.executeTransactionAsync(new Realm.Transaction() {
                                    @Override
                                    public void execute(Realm realm) {
                                        realm.copyToRealmOrUpdate(sentenceBean);
                                    }
                                });
                            }

                        }
                    }
                }

            }
        }

        @Override
        public void onError(SpeechError speechError) {
        }

        @Override
        public void onEvent(int i, int i1, int i2, Bundle bundle) {
        }
    };

    /**
     * Builds a result entry for the current line from aFloat and the three sub-scores, so it must
     * run while position and aFloat still refer to that line.
     */
    private void enSpokenPostResult(int wanzhengPoint, int zhunquegPoint, int liuchangPoint) {
        EnglishSpokenPostResultBean bean = new EnglishSpokenPostResultBean();
        bean.setId(mDatas.get(position).getId());
        bean.setFraction(aFloat);
        bean.setAccuracy(zhunquegPoint);
        bean.setFluency(liuchangPoint);
        bean.setIntegrity(wanzhengPoint);

        result_list.add(bean);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Removes any pending tick before posting one, so a resume never runs two timers at once.
        mHandler.removeMessages(99);
        mHandler.sendEmptyMessageDelayed(99, 1000);
    }

    /**
     * 参数设置
     */
    private void setParams(int id) {
        // 设置评测语种
        mIse.setParameter("language", "en_us");
        // 设置评测题型：句子朗读
        mIse.setParameter("category", "read_sentence");
        // 设置试卷内容编码格式
        mIse.setParameter("text_encoding", "utf-8");
        // 前端点静音超时时间，单位：ms
        mIse.setParameter("vad_bos", "5000");
        // 尾点静音检测时间，单位：ms
        mIse.setParameter("vad_eos", "1800");
        // 录音超时时间
        mIse.setParameter("speech_timeout", "-1");
        // 设置结果等级
        mIse.setParameter("result_level", "complete");
        // 音频编码方式
        mIse.setParameter("aue", "opus");
        // Extra evaluator settings passed as plain string values.
        mIse.setParameter("plev", "0");
        mIse.setParameter("audio_format", "wav");
        // 语音数据保存路径
        mIse.setParameter("ise_audio_path", Environment.getExternalStorageDirectory().getAbsolutePath() + "/sgs/msc/" + id + "playise.wav");
    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_test_role_play;
    }

    @Override
    public void initData() {
        // Resets state before the list is reloaded; with no test data the activity closes at once.
        mDatas.clear();
        spokenType = 1;
        spokenData = SpokenTestManager.getInstance().getSpokenData();
        if (spokenData == null) {
            finish();
            return;
        }
        mDatas.addAll(spokenData.getList());


        for (int i = 0; i < mDatas.size(); i++) {
            // Every line starts with its translation hidden, matching the initial isshowChinese
            // value of false.
            mDatas.get(i).setIsshowchinese(false);
        }
        mPosition = getIntent().getIntExtra("mPosition", -1);
        // Defaults: mode 2 when the extra is missing (dialogue only), mPosition -1, sle_id 0.
        mode = getIntent().getIntExtra("mode", 2);
        sle_id = getIntent().getIntExtra("sle_id", 0);
        shotKey = ShortKeyUtil.getShotKey();
        initRecycle(mode);
    }

    /**
     * Mode 1 keeps the current spokenType. Mode 2 switches to dialogue reading first, so the
     * adapter is always created with the right type.
     */
    private void initRecycle(int mode) {
        switch (mode) {
            case 1:
                spokenAdapter = new SpokenAdapter(context, mDatas, spokenType, R.layout.item_spoken, spokenRecyclerView);
                break;
            case 2:
                spokenType = 3;
                tvType.setText("你将独立完成对话朗读");
                titleBar.setMiddleTitle("对话朗读");
                spokenAdapter = new SpokenAdapter(context, mDatas, spokenType, R.layout.item_spoken, spokenRecyclerView);
                break;
        }
        spokenRecyclerView.setAdapter(spokenAdapter);
    }

    @Override
    public void initView() {
        // Starts the first countdown one second after setup. The evaluator and Realm instance
        // created here are released in onDestroy.
        countDownText = 3;
        ButterKnife.bind(this);
        setUpBarColor(R.id.titleBar);
        titleBar.setMiddleTitle("角色B扮演");
        titleBar.setLeftClickListener(null);
        titleBar.setRightClickListener(null);

        mIse = SpeechEvaluator.createEvaluator(this, null);
        spokenRecyclerView.setVisibility(View.GONE);
        mHandler.sendEmptyMessageDelayed(1002, 1000);
        mRealm = Realm.getDefaultInstance();
    }

    private Realm mRealm;

    /**
     * Stops recording, which lets the evaluator deliver its final result. The move to the next
     * line waits 800 ms and happens only if speech was detected; ischeck is then cleared for the
     * next line.
     */
    public void onViewClicked() {
        mIse.stopEvaluating();
        if (ischeck) {
            mHandler.sendEmptyMessageDelayed(10003, 800);
        }
        ischeck = false;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * 左边返回点击事件
     */
    @Override
    public void onLeftClick() {
        showListDialog();
    }

    /**
     * Pauses everything: cancels any evaluation in progress, stops the timer and line playback,
     * then offers continue, quit or restart.
     */
    private void showListDialog() {
        if (mIse.isEvaluating()) {
            mIse.cancel();
        }
        mHandler.removeMessages(99);
        stopPlay();
        final PauseDialog pauseDialog = new PauseDialog(context);
        pauseDialog.show();
        pauseDialog.setCancelClick(new View.OnClickListener() {//继续
            @Override
            public void onClick(View view) {
                pauseDialog.dismiss();
                // Continue restarts the timer and re-runs the current line from the start, because
                // its recording or playback was stopped.
                mHandler.sendEmptyMessageDelayed(99, 1000);
                initRolePlay();
            }
        });

        pauseDialog.setFinishClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pauseDialog.dismiss();
                stopPlay();
                // Quitting clears all pending messages, so no phase change or countdown runs after
                // finish.
                mHandler.removeCallbacksAndMessages(null);
                mHandler = null;
                TestRolePlayActivity.this.finish();
            }
        });
        pauseDialog.setRestartClick(new View.OnClickListener() {//重录
            @Override
            public void onClick(View view) {
                pauseDialog.dismiss();

                stopPlay();
                mHandler.removeCallbacksAndMessages(null);
                mHandler = null;
                finish();
                // Restart closes this run and opens a new one with the same extras; the new
                // instance reloads the data and starts again at phase 1.
                Intent intent = new Intent(context, TestRolePlayActivity.class);
                intent.putExtra("mode", mode);
                intent.putExtra("mPosition", mPosition);
                intent.putExtra("sle_id", sle_id);
                startActivity(intent);
            }
        });


    }

    /**
     * One-shot asset playback in a local MediaPlayer that releases itself on completion; it never
     * touches the field player or onCompletion.
     */
    private void playAsset(String name) {
        LogUtil.getInstense().e("=====播放：" + name);
        try {
            AssetFileDescriptor assetFileDescriptor = this.getAssets().openFd(name);
            final MediaPlayer mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
            assetFileDescriptor.close();
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                }
            });
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer1) {
                    mediaPlayer.start();
                }
            });

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 右边翻译点击事件
     */
    @Override
    public void onRightClick() {
        // Toggles translation on every line and changes the title label to match.
        isshowChinese = !isshowChinese;
        if (isshowChinese) {
            titleBar.setRightTitle("隐藏翻译");
        } else {
            titleBar.setRightTitle("显示翻译");
        }
        for (int i = 0; i < mDatas.size(); i++) {
            mDatas.get(i).setIsshowchinese(isshowChinese);
        }
        spokenAdapter.notifyDataSetChanged();
    }

    /**
     * Downloads an audio object on a background thread using the STS credentials stored in
     * SharedPreferences. It writes the object to a file through ByteDataUtil, then plays it with
     * playMP3.
     */
    private void initVoiceOSS(String sound_path, String name) {

        new Thread(new Runnable() {
            @Override
            public void run() {
                String endpoint = "http://oss-cn-hangzhou.aliyuncs.com";
                OSSCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(SharedPreferencesUtil.getString(context, "AccessKeyId", ""), SharedPreferencesUtil.getString(context, "AccessKeySecret", ""), SharedPreferencesUtil.getString(context, "SecurityToken", ""));
                ClientConfiguration conf = new ClientConfiguration();
                conf.setConnectionTimeout(15 * 1000); // 连接超时
                conf.setSocketTimeout(15 * 1000); // socket超时
                conf.setMaxConcurrentRequest(5); // 最大并发请求数
                conf.setMaxErrorRetry(2); // 失败后最大重试次数
                OSS oss = new OSSClient(context, endpoint, credentialProvider, conf);
                GetObjectRequest get = new GetObjectRequest("mhxysgs", sound_path);

                oss.asyncGetObject(get, new OSSCompletedCallback<GetObjectRequest, GetObjectResult>() {
                    @Override
                    public void onSuccess(GetObjectRequest request, GetObjectResult result) {
                        long length = result.getContentLength();
                        LogUtil.getInstense().e("WordListFragment_length:" + length);
                        // The buffer is sized from the reported content length, and the loop reads
                        // until it is full, since one read may return fewer bytes.
                        byte[] buffer = new byte[(int) length];
                        int readCount = 0;
                        while (readCount < length) {
                            try {
                                readCount += result.getObjectContent().read(buffer, readCount, (int) length - readCount);
                            } catch (Exception e) {
                                OSSLog.logInfo(e.toString());
                            }
                        }
                        playMP3(ByteDataUtil.ByteToMP3(buffer, name));
                    }

                    @Override
                    public void onFailure(GetObjectRequest request, ClientException clientException, ServiceException serviceException) {

                    }
                });
            }
        }).start();
    }

    /**
     * Stops any current line playback before starting this file. The activity is the completion
     * listener, so finishing the clip advances to the next line.
     */
    private void playMP3(File tempMp3) {
        try {
            stopPlay();
            mediaPlayer = new MediaPlayer();
            FileInputStream fis = new FileInputStream(tempMp3);
            mediaPlayer.setDataSource(fis.getFD());
            fis.close();
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    TestRolePlayActivity.this.mediaPlayer.start();
                }
            });
            mediaPlayer.setOnCompletionListener(this);
        } catch (IOException ex) {
            ex.toString();
            ex.printStackTrace();

        }
    }


    /**
     * Streams a line's recording from the server prefix plus the line's sound path and the session
     * short key. Completion advances to the next line through onCompletion.
     */
    private void playMP3Url(String tempMp3) {
        Logger.e("playMP3playMP3");
        try {
            stopPlay();
            mediaPlayer = new MediaPlayer();

            mediaPlayer.setDataSource("http://203.0.113.10:8000/" + tempMp3 + shotKey);
            Logger.t("播放录音").e(tempMp3 + shotKey);
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    TestRolePlayActivity.this.mediaPlayer.start();
                }
            });
            mediaPlayer.setOnCompletionListener(this);
        } catch (IOException ex) {
            ex.toString();
            ex.printStackTrace();

        }
    }

    /**
     * Releases and nulls the line player, so a later call does nothing and a new player is always
     * created for the next line.
     */
    private void stopPlay() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        // Playback of a partner line has ended. This moves to the next line and scrolls the list,
        // and initRolePlay either starts it or changes phase.
        position++;
        spokenAdapter.scollToPosition(position);
        initRolePlay();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //拦截返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key ends the test straight away without the pause dialog, clearing all
            // scheduled steps first.
            if (mHandler != null) {
                mHandler.removeCallbacksAndMessages(null);
                mHandler = null;
            }
            stopPlay();
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears pending messages and releases the evaluator and Realm instance created in
        // initView.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        mDatas = null;
        if (mIse != null) {
            mIse.cancel();
            mIse.destroy();
        }
        mIse = null;
        if (mRealm != null) {
            mRealm.close();
        }
    }
}
