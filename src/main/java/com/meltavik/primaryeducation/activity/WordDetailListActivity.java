/*
 * Shows a list of words one per ViewPager page, plays each word's reference audio, and lets the
 * learner record and score their own pronunciation. The word list comes from WordPlayManger, and
 * the starting index and flags come from the intent. currentItem is the shared index that the
 * arrow buttons, page swipes and the auto-play handler all move, and each page change replays that
 * word's sound and refreshes the record icons through getIsSoundFile. Auto-play is a chain of
 * delayed 1111 messages on mHandler, paced by a repeat count and an interval kept in
 * SharedPreferences. Recording runs through the speech evaluator, which saves the take as a wav
 * under /sgs/msc/ and returns an XML result that becomes a score stored per word id.
 */
package com.meltavik.primaryeducation.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.carlos.voiceline.mylibrary.VoiceLineView;
import com.iflytek.cloud.EvaluatorListener;
import com.iflytek.cloud.EvaluatorResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechEvaluator;
import com.orhanobut.logger.Logger;
import com.meltavik.primaryeducation.Bean.EventBusBean;
import com.meltavik.primaryeducation.Bean.WordUnitBean;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.adapter.WordDetailListpagerAdapter;
import com.meltavik.primaryeducation.base.BaseActivity;
import com.meltavik.primaryeducation.fragment.WordDetailFragment;
import com.meltavik.primaryeducation.manager.WordPlayManger;
import com.meltavik.primaryeducation.utils.GsonUtil;
import com.meltavik.primaryeducation.utils.LogUtil;
import com.meltavik.primaryeducation.utils.SharedPreferencesUtil;
import com.meltavik.primaryeducation.utils.ShortKeyUtil;
import com.meltavik.primaryeducation.utils.ToastUtil;
import com.meltavik.primaryeducation.utils.result.Result;
import com.meltavik.primaryeducation.utils.result.xml.XmlResultParser;
import com.meltavik.primaryeducation.widget.BottomDialog;
import com.meltavik.primaryeducation.widget.ComfirmDialog;
import com.meltavik.primaryeducation.widget.CustomTitleBar;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class WordDetailListActivity extends BaseActivity implements CustomTitleBar.LeftClickListener, CustomTitleBar.RightClickListener, ViewPager.OnPageChangeListener, MediaPlayer.OnCompletionListener {

    @BindView(R.id.titleBar)
    CustomTitleBar titleBar;
    @BindView(R.id.v_viewpager)
    ViewPager vViewpager;
    @BindView(R.id.img_last_pager)
    ImageView imgLastPager;
    @BindView(R.id.img_next_pager)
    ImageView imgNextPager;
    @BindView(R.id.img_original_sound)
    ImageView imgOriginalSound;
    @BindView(R.id.img_record_sound)
    ImageView imgRecordSound;
    @BindView(R.id.img_play_record_sound)
    ImageView imgPlayRecordSound;
    @BindView(R.id.tv_jiuyin_detail)
    TextView tvJiuyinDetail;
    @BindView(R.id.img_pause)
    ImageView imgPause;
    @BindView(R.id.ll_control)
    LinearLayout llControl;
    @BindView(R.id.tv_voicLine)
    TextView tvVoicLine;
    @BindView(R.id.voicLine)
    VoiceLineView voicLine;
    /**
     * One WordDetailFragment per word, in list order, so a page index is also an index into
     * wordlistDetailBeans.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private List<WordUnitBean.ListBean> wordlistDetailBeans;
    private WordDetailListpagerAdapter mAdapter;
    /**
     * Frame animation taken from the original-sound button's drawable in initView; it is restarted
     * on focus changes and page changes.
     */
    private AnimationDrawable manimationdrawable;
    /**
     * Index of the word now shown; onPageSelected keeps it equal to the ViewPager page, and the
     * arrow buttons and auto-play ticks move it directly.
     */
    private int currentItem = 0;
    //单词句子评测引擎
    private SpeechEvaluator mIse;
    private String mLastResult;
    private Result mResult;
    /**
     * fileName and filePath are overwritten by getIsSoundFile, the play-recording click and
     * startRecord, so they hold whichever path was built last.
     */
    private String fileName;
    private String filePath;
    private boolean word_auto;
    private boolean delete;
    private MediaPlayer mediaPlayer;

    /**
     * Releases any current player first so only one MediaPlayer exists, then prepares the remote
     * source asynchronously. Playback starts in onPrepared, so the method returns before any sound
     * begins. If setDataSource throws IOException, the trace is printed and nothing plays.
     */
    private void playUrlMP3(String sound_path) {
        try {
            stopPlay();
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(ShortKeyUtil.getMp3Url(sound_path));
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mediaPlayer.start();
                }
            });
        } catch (IOException ex) {
            ex.toString();
            ex.printStackTrace();
        }
    }

    // 停止声音
    private void stopPlay() {
        // The null check lets callers use this before any player exists; nulling the field
        // afterwards keeps later calls from touching a released player.
        if (null != mediaPlayer) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_word_detail_list;
    }

    @Override
    public void initData() {
        wordlistDetailBeans = WordPlayManger.getInstance().getWordlistDetailBeans2();
        int position = this.getIntent().getIntExtra("position", 0);
        currentItem = position;
        word_auto = this.getIntent().getBooleanExtra("WORD_AUTO", false);
        delete = this.getIntent().getBooleanExtra("delete", false);
        // With the delete extra, every word is marked strange before the fragments are built from
        // these beans.
        if (delete) {
            for (int i = 0; i < wordlistDetailBeans.size(); i++) {
                wordlistDetailBeans.get(i).setIs_strange(true);
            }
        }
        if (word_auto) {
            // The repeat count (default 1) and interval in seconds (default 3) come from the keys
            // the settings dialog writes in onRightClick. The first tick fires play_time seconds
            // after the initial sound that bindData starts.
            play_number = SharedPreferencesUtil.getInt(context, "eventBusBeanone", 1);
            play_time = SharedPreferencesUtil.getInt(context, "eventBusBeantwo", 3);
            isPlay = true;
            imgPause.setImageResource(R.mipmap.sds_24_play);
            mHandler.sendEmptyMessageDelayed(1111, play_time * 1000);
        }
        String s = GsonUtil.GsonString(wordlistDetailBeans);
        LogUtil.getInstense().e("生词详情列表：" + s);
        // The title shows a 1-based position, e.g. position 0 of 12 words gives 单词播放（1/12).
        titleBar.setMiddleTitle("单词播放（" + (position + 1) + "/" + wordlistDetailBeans.size() + ")");
        initLoading();
        bindData(wordlistDetailBeans, position);
    }

    private void bindData(List<WordUnitBean.ListBean> wordlistDetailBeans, int position) {
        for (int i = 0; i < wordlistDetailBeans.size(); i++) {
            mFragments.add(WordDetailFragment.getInstance(wordlistDetailBeans.get(i)));
        }
        mAdapter = new WordDetailListpagerAdapter(getSupportFragmentManager(), mFragments);
        vViewpager.setAdapter(mAdapter);
        // The page-change listener is added only after this call, so this initial selection never
        // reaches onPageSelected. That is why the first word's sound and record state are set
        // directly at the end of this method.
        vViewpager.setCurrentItem(position);
        loadingDialog.dismiss();
        vViewpager.addOnPageChangeListener(this);
        // A limit equal to the page count keeps every word fragment alive instead of recreating
        // pages as the user moves.
        vViewpager.setOffscreenPageLimit(mFragments.size());
        playUrlMP3(wordlistDetailBeans.get(currentItem).getSound_path());
        getIsSoundFile(wordlistDetailBeans.get(currentItem).getWord());
    }

    /**
     * Checks for a recording at the same path that setParams gives the evaluator as
     * ise_audio_path; e.g. the word apple gives /sgs/msc/word_appleise.wav under external storage.
     * With no file, aWordPoint is reset to 0 and the score tag is hidden. When the file exists,
     * the stored score for the current word's id is loaded: 80 or more shows as a blue number,
     * anything lower as a red 纠音 label.
     */
    private void getIsSoundFile(String word) {
        fileName = "word_" + word + "ise.wav";
        filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/sgs/msc/" + fileName;
        File file = new File(this.filePath);
        if (!file.exists()) {
            imgPlayRecordSound.setImageResource(R.mipmap.sds_16_none);
            tvJiuyinDetail.setVisibility(View.GONE);
            aWordPoint = 0;
        } else {
            imgPlayRecordSound.setImageResource(R.mipmap.sds_16_have);
            tvJiuyinDetail.setVisibility(View.VISIBLE);
            aWordPoint = SharedPreferencesUtil.getInt(context, "WordPint" + wordlistDetailBeans.get(currentItem).getId(), 0);
            if (aWordPoint >= 80) {
                tvJiuyinDetail.setText(aWordPoint + "");
                tvJiuyinDetail.setBackground(context.getResources().getDrawable(R.drawable.shape_left_blue_20));
            } else {
                tvJiuyinDetail.setText("纠音");
                tvJiuyinDetail.setBackground(context.getResources().getDrawable(R.drawable.shape_left_red_20));
            }
        }
    }

    /**
     * Same file check as getIsSoundFile, but it leaves aWordPoint and the score tag text alone,
     * for use right after onResult has set them from a fresh result.
     */
    private void getIsSoundFile2(String word) {
        fileName = "word_" + word + "ise.wav";
        filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/sgs/msc/" + fileName;
        File file = new File(this.filePath);
        if (!file.exists()) {
            imgPlayRecordSound.setImageResource(R.mipmap.sds_16_none);
            tvJiuyinDetail.setVisibility(View.GONE);
        } else {
            imgPlayRecordSound.setImageResource(R.mipmap.sds_16_have);
            tvJiuyinDetail.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        setUpBarColor(R.id.titleBar);
        titleBar.setLeftClickListener(this);
        titleBar.setRightClickListener(this);
        // The cast requires the original-sound ImageView's drawable to be an animation-list; any
        // other drawable type throws ClassCastException here.
        manimationdrawable = (AnimationDrawable) imgOriginalSound.getDrawable();
        // One evaluator is created here and reused for every recording; goKeda applies its
        // parameters before each start.
        mIse = SpeechEvaluator.createEvaluator(this, null);
    }

    @OnClick({R.id.img_last_pager, R.id.img_next_pager, R.id.img_original_sound, R.id.img_record_sound, R.id.img_play_record_sound, R.id.tv_jiuyin_detail,
            R.id.img_pause, R.id.voicLine,
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_last_pager:
                // Stops at the first word. Otherwise the page change also fires onPageSelected,
                // which replays the sound and refreshes the record state a second time.
                if (currentItem == 0) {
                    return;
                } else {
                    currentItem--;
                }
                vViewpager.setCurrentItem(currentItem);
                getIsSoundFile(wordlistDetailBeans.get(currentItem).getWord());

                break;
            case R.id.img_next_pager:
                // The last valid index is size - 1, so at the final word the click does nothing.
                if (currentItem == wordlistDetailBeans.size() - 1) {
                    return;
                } else {
                    currentItem++;
                }
                vViewpager.setCurrentItem(currentItem);
                getIsSoundFile(wordlistDetailBeans.get(currentItem).getWord());

                break;
            case R.id.img_original_sound://原音播放
                // Manual playback cancels auto-play. Pending 1111 ticks are removed and the pause
                // icon is shown, so the chain does not move pages during or after this sound.
                is_record = false;
                isPlay = false;
                imgPause.setImageResource(R.mipmap.sds_24_pause);
                if (null != mHandler) {
                    mHandler.removeMessages(1111);
                }
                word_auto = false;
                stopVoiceAnim();
                playVoiceAnim();
                playUrlMP3(wordlistDetailBeans.get(currentItem).getSound_path());
                break;
            case R.id.img_pause:
                // Settings are reread on each toggle, so values saved in the dialog apply when
                // auto-play resumes. Resuming plays the current word at once and schedules the
                // next tick play_time seconds later. Pausing drops the pending tick but leaves the
                // counter number unchanged.
                play_number = SharedPreferencesUtil.getInt(context, "eventBusBeanone", 1);
                play_time = SharedPreferencesUtil.getInt(context, "eventBusBeantwo", 3);
                isPlay = !isPlay;
                if (isPlay) {
                    imgPause.setImageResource(R.mipmap.sds_24_play);
                    playUrlMP3(wordlistDetailBeans.get(currentItem).getSound_path());
                    mHandler.sendEmptyMessageDelayed(1111, play_time * 1000);
                } else {
                    imgPause.setImageResource(R.mipmap.sds_24_pause);
                    mHandler.removeMessages(1111);
                }

                break;
            case R.id.img_record_sound://录音
                // Stops any reference or recorded playback before the evaluator starts recording.
                stopPlay();
                // Navigation, auto-play and the correction screen are disabled while recording, so
                // the current word cannot change under the evaluator. They are re-enabled by a
                // click on voicLine, or when the high-score warning below is cancelled.
                imgNextPager.setClickable(false);
                imgPause.setClickable(false);
                imgLastPager.setClickable(false);
                tvJiuyinDetail.setClickable(false);
                // Auto-play is stopped so its ticks cannot change the page while recording.
                if (isPlay) {
                    isPlay = false;
                    imgPause.setImageResource(R.mipmap.sds_24_pause);
                    mHandler.removeMessages(1111);
                }

                // A new take overwrites a stored score of 80 or more, so the user confirms first.
                // The dialog is built once and kept. The confirm listener is set again on each
                // show and reads currentItem only when clicked, through goKeda.
                if (aWordPoint >= 80) {
                    if (comfirmDialog == null) {
                        comfirmDialog = new ComfirmDialog(context, "重新配音？\n \n你已获得80分以上的高分，重新配音高分会被覆盖");
                        // 取消, a tap outside and back all cancel it: nothing is recorded, so the
                        // controls disabled above are usable again.
                        comfirmDialog.setCancelClick(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                comfirmDialog.cancel();
                            }
                        });
                        comfirmDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialog) {
                                tvJiuyinDetail.setClickable(true);
                                imgNextPager.setClickable(true);
                                imgPause.setClickable(true);
                                imgLastPager.setClickable(true);
                            }
                        });
                    }
                    comfirmDialog.show();
                    comfirmDialog.setComfirmClick(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            goKeda();
                            comfirmDialog.dismiss();
                        }
                    });

                } else {
                    goKeda();
                }
                break;
            case R.id.tv_jiuyin_detail://纠音详情
                // Opening correction details stops any evaluation in progress and stops auto-play.
                // It then passes the current word's id, text, meaning and sound path to
                // SyllDetailActivity.
                if (mIse.isEvaluating()) {
                    mIse.stopEvaluating();
                }
                if (null != mHandler) {
                    isPlay = false;
                    imgPause.setImageResource(R.mipmap.sds_24_pause);
                    mHandler.removeMessages(1111);
                }
                Intent intent = new Intent(context, SyllDetailActivity.class);
                intent.putExtra("word_id", wordlistDetailBeans.get(currentItem).getId());
                intent.putExtra("word", wordlistDetailBeans.get(currentItem).getWord());
                intent.putExtra("word_cn", wordlistDetailBeans.get(currentItem).getChinese());
                intent.putExtra("path", wordlistDetailBeans.get(currentItem).getSound_path());
                startActivity(intent);
                break;
            case R.id.img_play_record_sound://播放录音
                // Builds the same path as getIsSoundFile; with no file, the click does nothing.
                // Setting is_record makes playMP3 attach the completion listener that restores the
                // icon.
                fileName = "word_" + wordlistDetailBeans.get(currentItem).getWord() + "ise.wav";
                filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/sgs/msc/" + fileName;
                File file = new File(this.filePath);
                if (file.exists()) {
                    imgPlayRecordSound.setImageResource(R.mipmap.sds_16_play);
                    is_record = true;
                    playMP3(file);

                }

                break;
            case R.id.voicLine://录音完成
                // Ends a recording: the controls disabled in the record branch are re-enabled, and
                // the meter is swapped back for the control bar. Stopping the evaluator leads to
                // the final result in onResult. getIsSoundFile below may show the earlier stored
                // state until onResult updates it.
                tvJiuyinDetail.setClickable(true);
                imgNextPager.setClickable(true);
                imgPause.setClickable(true);
                imgLastPager.setClickable(true);
                voicLine.setVisibility(View.GONE);
                tvVoicLine.setVisibility(View.GONE);
                llControl.setVisibility(View.VISIBLE);
                if (mIse.isEvaluating()) {
                    // 点击后将在onResult回调中结束录音并获取评测结果
                    mIse.stopEvaluating();
                }
                getIsSoundFile(wordlistDetailBeans.get(currentItem).getWord());

                break;

        }

    }

    private void initEventBus() {
        // Posting as sticky means a subscriber that registers later still receives the latest
        // index; onPageSelected calls this on every page change.
        EventBus.getDefault().postSticky(EventBusBean.getInstance(currentItem));
    }

    @Override
    public void onLeftClick() {
        this.finish();
    }

    @Override
    public void onRightClick() {

        // The dialog callback returns the repeat count (one) and the interval in seconds (two). It
        // stops auto-play and stores both under the keys that initData and the pause toggle read.
        BottomDialog bottomDialog = new BottomDialog(this, R.style.BottomDialog);
        bottomDialog.show();
        bottomDialog.setOncallback(new BottomDialog.onCallbackListener() {
            @Override
            public void onDialogCallback(int one, int two) {
                LogUtil.getInstense().e("one:" + one + "two:" + two);
                imgPause.setImageResource(R.mipmap.sds_24_pause);
                isPlay = false;
                mHandler.removeMessages(1111);
                SharedPreferencesUtil.putInt(context, "eventBusBeanone", one);
                SharedPreferencesUtil.putInt(context, "eventBusBeantwo", two);
                play_number = one;
                play_time = two;
            }
        });
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Starts the frame animation whenever window focus changes, that is, once the window is
        // shown rather than during setup.
        super.onWindowFocusChanged(hasFocus);
        playVoiceAnim();
    }

    /**
     * 播放音频动画
     */
    public void playVoiceAnim() {
        manimationdrawable.start();
    }


    public void stopVoiceAnim() {
        manimationdrawable.stop();
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Runs for swipes and for every setCurrentItem that changes the page, including arrow
        // clicks and auto-play ticks. It syncs currentItem, updates the title, posts the index and
        // refreshes the record state. It then restarts the animation from its first frame and
        // plays the new word's sound.
        currentItem = position;
        titleBar.setMiddleTitle("单词播放（" + (position + 1) + "/" + wordlistDetailBeans.size() + ")");
        initEventBus();
        getIsSoundFile(wordlistDetailBeans.get(currentItem).getWord());
        stopVoiceAnim();
        playVoiceAnim();
        if (null != mediaPlayer && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
        playUrlMP3(wordlistDetailBeans.get(currentItem).getSound_path());
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


    @Override
    protected void onPause() {
        super.onPause();
        stopVoiceAnim();
        // Removing all handler messages ends auto-play and pending meter updates, and clearing
        // isAlive ends the meter thread's loop. The player and recorder are released here, so
        // sound plays again only after a new click or page change.
        if (null != mHandler) {
            mHandler.removeCallbacksAndMessages(null);
        }
        // 退出时停止评测
        if (mIse.isEvaluating()) {
            mIse.stopEvaluating();
        }
        isAlive = false;
        if (null != mediaPlayer) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (null != mMediaRecorder) {
            mMediaRecorder.release();
            mMediaRecorder = null;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != mHandler) {
            // Same release as onPause; in addition, the handler reference is dropped.
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        isAlive = false;
        if (null != mediaPlayer) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (null != mMediaRecorder) {
            mMediaRecorder.release();
            mMediaRecorder = null;
        }

    }

    /**
     * Plays a local file through its file descriptor; MediaPlayer permits closing the stream as
     * soon as setDataSource returns. Playback starts once preparation finishes. The completion
     * listener is attached only when is_record is set, i.e. for the user's own take.
     */
    private void playMP3(File tempMp3) {

        try {
            stopPlay();
            mediaPlayer = new MediaPlayer();
            FileInputStream fis = new FileInputStream(tempMp3);
            try {
                mediaPlayer.setDataSource(fis.getFD());
            } finally {
                fis.close();
            }
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mediaPlayer.start();
                }
            });
            if (is_record) {
                mediaPlayer.setOnCompletionListener(this);
            }
        } catch (IOException ex) {
            ex.toString();
            ex.printStackTrace();
        }

    }

    /**
     * True while the user's recording is played, which makes playMP3 register onCompletion; an
     * original-sound click clears it.
     */
    boolean is_record;
    /**
     * Loop flag for the meter thread in startRecord; stopRecord, onPause and onDestroy clear it.
     */
    private boolean isAlive = true;
    private boolean isRecord = false;


    private MediaRecorder mMediaRecorder;

    /**
     * Created with the no-argument constructor, so it handles messages on the thread that builds
     * the activity. Message codes: 111 updates the meter, 999 shows a failure toast, and 1111 is
     * an auto-play tick.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 111:
                    // The level is scaled by 20 before drawing, e.g. 3 gives 60.
                    int Volume = msg.getData().getInt("Volume");
                    voicLine.setVolume(Volume * 20);
                    break;
                case 999:
                    ToastUtil.showTextToast("播放失败");
                    break;
                case 1111:
                    // Each tick counts one play of the current word. With play_number 2 and
                    // play_time 3, the word plays at the start and again at 3 s (number 2). At 6 s
                    // number becomes 3, resets to 1 and the page moves on; onPageSelected plays
                    // the next word while the new tick continues the cycle. At the last word,
                    // auto-play stops instead.
                    number++;
                    if (number > play_number) {
                        number = 1;
                        if (currentItem == wordlistDetailBeans.size() - 1) {
                            isPlay = false;
                            imgPause.setImageResource(R.mipmap.sds_24_pause);
                            return;
                        } else {
                            currentItem++;
                        }
                        vViewpager.setCurrentItem(currentItem);
                        mHandler.sendEmptyMessageDelayed(1111, play_time * 1000);
                    } else {
                        playUrlMP3(wordlistDetailBeans.get(currentItem).getSound_path());
                        mHandler.sendEmptyMessageDelayed(1111, play_time * 1000);
                    }

                    break;
            }

        }
    };
    /**
     * The counter starts at 1 because the first play of each word happens outside the handler, in
     * bindData, onPageSelected or the pause toggle.
     */
    private int number = 1;
    private int play_number = 1;
    private int play_time = 3;
    private boolean isPlay = false;
    /**
     * Score of the current word. It is 0 when no recording exists or the result was rejected. 80
     * is the threshold for the blue tag and for the overwrite warning.
     */
    private int aWordPoint;
    private ComfirmDialog comfirmDialog;

    /**
     * Records the microphone as AAC in an MPEG-4 file at /sgs/record/wordlist_<word>.m4a under
     * external storage, creating the folder if needed. It then starts a thread that posts a meter
     * message every 100 ms until isAlive is cleared. The recorder object is kept between calls and
     * reconfigured each time; setup errors are only logged.
     */
    public void startRecord(String word) {
        isAlive = true;
        if (null == mMediaRecorder) {
            mMediaRecorder = new MediaRecorder();
        }
        try {
            // MediaRecorder needs this order: source, then output format, encoder and file, then
            // prepare before start. Any other order throws IllegalStateException.
            mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);// 设置麦克风
            mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            fileName = "wordlist_" + word + ".m4a";
            File destDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/sgs/record/");
            if (!destDir.exists()) {
                destDir.mkdirs();
            }
            filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/sgs/record/" + fileName;
            mMediaRecorder.setOutputFile(filePath);
            mMediaRecorder.prepare();
            mMediaRecorder.start();

            new Thread(new Runnable() {
                @Override
                public void run() {
                    while (isAlive) {
                        mHandler.sendEmptyMessage(111);

                        try {
                            Thread.sleep(100);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }).start();

        } catch (IllegalStateException e) {
            Log.i("failed!", e.getMessage());
        } catch (IOException e) {
            Log.i("failed!", e.getMessage());
        }
    }

    /**
     * 停止录音
     */
    public void stopRecord() {
        // If stop throws, the recorder is reset and released anyway. The field is cleared on both
        // paths, so the next startRecord creates a fresh recorder.
        try {
            isAlive = false;
            mHandler.removeMessages(111);
            mMediaRecorder.stop();
            mMediaRecorder.release();
            mMediaRecorder = null;
        } catch (RuntimeException e) {
            mMediaRecorder.reset();
            mMediaRecorder.release();
            mMediaRecorder = null;

        }
    }


    @Override
    public void onCompletion(MediaPlayer mp) {
        // Registered only for the user's recordings; it swaps the playing icon back to the
        // has-recording icon.
        imgPlayRecordSound.setImageResource(R.mipmap.sds_16_have);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Starts a pronunciation evaluation of the current word's text. The meter replaces the control
     * bar until a voicLine click ends the session. Only the final result (isLast) is handled.
     */
    private void goKeda() {
        voicLine.setVisibility(View.VISIBLE);
        tvVoicLine.setVisibility(View.VISIBLE);
        llControl.setVisibility(View.GONE);

        setParams(wordlistDetailBeans.get(currentItem).getWord());
        mIse.startEvaluating(wordlistDetailBeans.get(currentItem).getWord(), null, new EvaluatorListener() {
            @Override
            public void onVolumeChanged(int volume, byte[] data) {
            }

            @Override
            public void onBeginOfSpeech() {
                //录音开启
            }

            @Override
            public void onEndOfSpeech() {
                //录音结束
            }

            @Override
            public void onResult(EvaluatorResult result, boolean isLast) {

                if (isLast) {
                    // The raw result string is saved per word id, under the score key plus a
                    // result suffix, before it is parsed.
                    SharedPreferencesUtil.putString(context, "WordPint" + wordlistDetailBeans.get(currentItem).getId() + "result", result.getResultString());
                    String resultString = result.getResultString();
                    mLastResult = "" + resultString;
                    if (!TextUtils.isEmpty(mLastResult)) {
                        //完整的解析xml文档
                        XmlResultParser resultParser = new XmlResultParser();
                        mResult = resultParser.parse(mLastResult);
                        Logger.t("科大讯飞结果解析").e(mResult.toString());
                        if (mResult.is_rejected) {
                            aWordPoint = 0;
                        } else {
                            // The parsed total is multiplied by 20 and rounded: e.g. 4.1 gives 82
                            // (a blue tag showing 82), and 3.9 gives 78 (a red 纠音 tag). A rejected
                            // result stores 0 without changing the tag text.
                            aWordPoint = Math.round(mResult.total_score * 20);

                            if (aWordPoint >= 80) {
                                tvJiuyinDetail.setText(aWordPoint + "");
                                tvJiuyinDetail.setBackground(context.getResources().getDrawable(R.drawable.shape_left_blue_20));
                            } else {
                                tvJiuyinDetail.setText("纠音");
                                tvJiuyinDetail.setBackground(context.getResources().getDrawable(R.drawable.shape_left_red_20));
                            }
                        }
                        tvJiuyinDetail.setVisibility(View.VISIBLE);
                        getIsSoundFile2(wordlistDetailBeans.get(currentItem).getWord());
                        // Saved under the key getIsSoundFile reads, so the score comes back when
                        // this word is shown again.
                        SharedPreferencesUtil.putInt(context, "WordPint" + wordlistDetailBeans.get(currentItem).getId(), aWordPoint);
                    }

                }
            }

            @Override
            public void onError(SpeechError speechError) {

            }

            @Override
            public void onEvent(int i, int i1, int i2, Bundle bundle) {

            }
        });
    }

    /**
     * 参数设置
     *
     * @param word 评测的单词，也用于录音保存文件名
     */
    private void setParams(String word) {
        // 设置需要评测的语言
        mIse.setParameter("language", "en_us");
        // 设置评测题型
        mIse.setParameter("category", "read_sentence");

        // Encoding of the word text passed to startEvaluating.
        mIse.setParameter("text_encoding", "utf-8");

        // 设置VAD左边界，单位ms
        mIse.setParameter("vad_bos", "5000");

        // 设置VAD后边界，单位ms
        mIse.setParameter("vad_eos", "1800");

        // 设置录音最长时间，单位ms
        mIse.setParameter("speech_timeout", "-1");

        // 设置返回结果级别
        mIse.setParameter("result_level", "complete");

        // 设置音频编码压缩格式
        mIse.setParameter("aue", "opus");
        // 设置音频采样精度
        mIse.setParameter("plev", "0");
        // 设置录音文件后缀格式
        mIse.setParameter("audio_format", "wav");
        // 设置录音保存路径
        mIse.setParameter("ise_audio_path", Environment.getExternalStorageDirectory().getAbsolutePath() + "/sgs/msc/word_" + word + "ise.wav");
    }
}
