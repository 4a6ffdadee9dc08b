/*
 * Runs one phonetic-symbol exercise screen that contrasts two sounds, chosen by defulatPlay, for
 * the symbol at index mIntentPosition. onStart fills the texts, the demonstration video and the
 * recording icon from DoInternationalListBean. After that, the click handler switches the sound or
 * the video type, plays bundled asset audio with a frame animation, records the microphone to an
 * m4a file under the external storage sgs/record folder, and plays that recording back. While
 * recording, a background thread posts volume ticks to mHandler every 100 ms until isAlive is
 * cleared. mediaPlayer and mMediaRecorder each hold a single shared instance that is stopped and
 * nulled before reuse, and onDestroyView tears both down before the views are unbound.
 */
package com.meltavik.primaryeducation.fragment.soundmark.exercise;

import android.content.res.AssetFileDescriptor;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.carlos.voiceline.mylibrary.VoiceLineView;
import com.orhanobut.logger.Logger;
import com.meltavik.primaryeducation.Bean.DoInternationalListBean;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.utils.LogUtil;
import com.meltavik.primaryeducation.utils.WordUtil;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.shuyu.gsyvideoplayer.player.SystemPlayerManager;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * 音标部分
 */
public class SoundmarkFragment extends Fragment implements MediaPlayer.OnCompletionListener {

    Unbinder unbinder;
    @BindView(R.id.img_original_sound)
    ImageView imgOriginalSound;
    @BindView(R.id.img_play_record_sound)
    ImageView imgPlayRecordSound;
    @BindView(R.id.img_record_sound)
    ImageView imgRecordSound;
    @BindView(R.id.tv_detail)
    TextView tvDetail;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.voicLine)
    VoiceLineView voicLine;
    @BindView(R.id.videoview)
    StandardGSYVideoPlayer videoview;
    @BindView(R.id.tv_left_tittle)
    TextView tvLeftTittle;
    @BindView(R.id.tv_right_tittle)
    TextView tvRightTittle;
    @BindView(R.id.view_left)
    View viewLeft;
    @BindView(R.id.view_right)
    View viewRight;
    @BindView(R.id.tv_top)
    TextView tvTop;
    @BindView(R.id.ll_control)
    LinearLayout llControl;
    @BindView(R.id.tv_voicLine)
    TextView tvVoicLine;
    /**
     * Supplies every text, audio path and video URL on this screen. Its compared lists are read at
     * indices 0 and 1, so each one needs at least two entries.
     */
    private DoInternationalListBean doInternationalListBean;
    /**
     * Shared by the asset sounds and the learner's recording; stopPlay releases and nulls it
     * before each new playback, so only one sound plays at a time.
     */
    private MediaPlayer mediaPlayer;
    /**
     * fileName and filePath are overwritten by getIsSoundFile, startRecord and the play-recording
     * click, and always describe the most recent of these calls.
     */
    private String fileName;
    private String filePath;
    /**
     * Taken from imgOriginalSound's drawable in onStart. playVoiceAnim and stopVoiceAnim
     * dereference it, so they depend on onStart having run with a bean.
     */
    private AnimationDrawable animationDrawable;
    //获取音标详情的视频播放地址
    private String surls;
    private ImageView imageView;
    //当前音标的下标，用于拼接录音文件名
    private int mIntentPosition;
    /**
     * Created in initdetailPlayer before initVideoConfig builds the callbacks that use it; the
     * onPrepared callback dereferences it without a null check.
     */
    private OrientationUtils orientationUtils;
    private GSYVideoOptionBuilder gsyVideoOption;
    /**
     * Created lazily by startRecord and nulled by stopRecord and onRecordFailed, so a non-null
     * value means a recorder may still be running.
     */
    private MediaRecorder mMediaRecorder;
    /**
     * Loop condition of the volume-polling thread: true while recording, and cleared by stopRecord
     * and onRecordFailed.
     */
    private boolean isAlive = true;
    private int defulatPlay = 0;//当前选中的发音(0或1)
    private int kouxingPositon = 0;//当前选中的口型示范(0或1)

    /**
     * Sets the bean and position directly on the instance. onStart leaves the view empty when the
     * system re-creates the fragment without the bean; every click handler reads it unchecked.
     */
    public static SoundmarkFragment getInstance(DoInternationalListBean doInternationalListBean, int mIntentPosition) {
        SoundmarkFragment fragment = new SoundmarkFragment();
        fragment.doInternationalListBean = doInternationalListBean;
        fragment.mIntentPosition = mIntentPosition;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_soundmark, container, false);
        // Binds the annotated views and the @OnClick handler to this layout; they are first used
        // in onStart.
        unbinder = ButterKnife.bind(this, v);

        return v;
    }


    @Override
    public void onStart() {
        super.onStart();
        // The bean is set only by getInstance, so a fragment re-created by the system stops here
        // and leaves its view unfilled.
        if (doInternationalListBean == null) {
            return;
        }
        // Chooses between the none and have icons, depending on whether a recording exists for the
        // current sound.
        getIsSoundFile(getmp3FileUrl());
        // The cast needs the layout to give imgOriginalSound an AnimationDrawable. It has to be
        // read before any click starts or stops the animation.
        animationDrawable = (AnimationDrawable) imgOriginalSound.getDrawable();
        // Reuses the kept selection, so returning to the screen shows the sound that was chosen
        // before.
        initDefault(defulatPlay);
        initdetailPlayer();

    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the demonstration video when the fragment leaves the foreground; the next onStart
        // rebuilds the player.
        videoview.getCurrentPlayer().onVideoPause();
    }

    /**
     * 初始化视频播放器
     */
    private void initVideoConfig() {
        // Picks the video from a two-by-two choice: defulatPlay chooses the list index, and
        // kouxingPositon chooses between the animation list and the live list. For example,
        // defulatPlay 1 with kouxingPositon 0 reads getPronunciationAnima().get(1). Any other
        // defulatPlay value leaves surls unchanged.
        if (defulatPlay == 0) {
            //第1个发音的口型
            if (kouxingPositon == 0) {
                surls = WordUtil.getVideoResources(doInternationalListBean.getPronunciationAnima().get(0));
            } else {
                surls = WordUtil.getVideoResources(doInternationalListBean.getLivePronunciation().get(0));
            }

        } else if (defulatPlay == 1) {
            //第2个发音的口型
            if (kouxingPositon == 0) {
                surls = WordUtil.getVideoResources(doInternationalListBean.getPronunciationAnima().get(1));
            } else {
                surls = WordUtil.getVideoResources(doInternationalListBean.getLivePronunciation().get(1));
            }


        }
        // A fresh builder on every call, so the new URL and callbacks replace the previous setup
        // when build applies them to videoview.
        gsyVideoOption = null;
        gsyVideoOption = new GSYVideoOptionBuilder();
        // Touch gestures are on, while automatic rotation and landscape lock are off. With caching
        // while playing turned off, each switch loads the URL again.
        gsyVideoOption.setIsTouchWiget(true)
                .setRotateViewAuto(false)//自动旋转屏幕
                .setLockLand(false)//是否启动锁屏横屏功能
                .setAutoFullWithSize(false)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setUrl(surls)
                .setCacheWithPlay(false)
                .setVideoTitle("发音示例")
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);
                        //开始播放了才能旋转和全屏
                        orientationUtils.setEnable(true);
                    }

                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        super.onQuitFullscreen(url, objects);
                        if (orientationUtils != null) {
                            // Turns the screen back to portrait when the video leaves full screen.
                            orientationUtils.backToProtVideo();
                        }
                    }
                }).setLockClickListener(new LockClickListener() {
            @Override
            public void onClick(View view, boolean lock) {
                if (orientationUtils != null) {
                    // Locking the player disables rotation, and unlocking enables it again.
                    orientationUtils.setEnable(!lock);
                }
            }
        }).build(videoview);
    }

    /**
     * 初始化详情播放器
     */
    private void initdetailPlayer() {
        //初始化播放器设置
        //隐藏title
        videoview.getTitleTextView().setVisibility(View.GONE);
        //隐藏返回键
        videoview.getBackButton().setVisibility(View.GONE);

        //设置旋转
        if (orientationUtils != null) {
            // onStart runs every time the fragment starts again, so the previous OrientationUtils
            // stops listening before a new one replaces it.
            orientationUtils.releaseListener();
        }
        orientationUtils = new OrientationUtils(getActivity(), videoview);

        // Rotation stays disabled until the video's onPrepared callback enables it.
        orientationUtils.setEnable(false);
        //使用系统播放器
        PlayerFactory.setPlayManager(SystemPlayerManager.class);
        //设置播放地址
        surls = WordUtil.getVideoResources(doInternationalListBean.getPronunciationAnima().get(0));
        Logger.e("surls:" + surls);
        // initVideoConfig recomputes surls from the current defulatPlay and kouxingPositon, so a
        // choice kept across restarts takes precedence over the value just assigned.
        initVideoConfig();
    }


    /**
     * 更改界面相应位置
     */
    private void initDefault(int position) {
        //tv_detail
        tvDetail.setText(doInternationalListBean.getComparePronunciationStep().get(position));
        //tv_left
        tvLeft.setText(doInternationalListBean.getCompareSyll().get(0) + "发音");
        //tv_right
        tvRight.setText(doInternationalListBean.getCompareSyll().get(1) + "发音");
        //tv_top
        tvTop.setText(doInternationalListBean.getCompareIntro().get(position));
        //tv_left_tittle
        tvLeftTittle.setText(position == 0 ? Html.fromHtml("<font color=#FE4C02>"+doInternationalListBean.getCompareSyll().get(0)+"</font>/发音器官示范"):Html.fromHtml("<font color=#FE4C02>"+doInternationalListBean.getCompareSyll().get(1)+"</font>/发音器官示范"));
        // Both titles name the selected syllable (position 0 or 1) in orange through an HTML font
        // tag; the left one introduces the organ demonstration and the right one the mouth-shape
        // demonstration.
        tvRightTittle.setText(position == 0 ? Html.fromHtml("<font color=#FE4C02>"+doInternationalListBean.getCompareSyll().get(0)+"</font>/发音口型示范"):Html.fromHtml("<font color=#FE4C02>"+doInternationalListBean.getCompareSyll().get(1)+"</font>/发音口型示范"));

        // The selected tab gets white text on the darker top-rounded shape, and the other tab gets
        // the lighter shape. A position other than 0 or 1 leaves the tab styling unchanged.
        if (position == 0) {
            tvLeft.setTextColor(getResources().getColor(R.color.white));
            tvRight.setTextColor(getResources().getColor(R.color.text_bg));

            tvLeft.setBackground(getResources().getDrawable(R.drawable.shape_bule_15_only_top));
            tvRight.setBackground(getResources().getDrawable(R.drawable.shape_little_bule_15_only_top));
            tvDetail.setText(doInternationalListBean.getComparePronunciationStep().get(0));
        } else if (position == 1) {
            tvLeft.setTextColor(getResources().getColor(R.color.text_bg));
            tvRight.setTextColor(getResources().getColor(R.color.white));

            tvLeft.setBackground(getResources().getDrawable(R.drawable.shape_little_bule_15_only_top));
            tvRight.setBackground(getResources().getDrawable(R.drawable.shape_bule_15_only_top));
            tvDetail.setText(doInternationalListBean.getComparePronunciationStep().get(1));
        }

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the bound views are null, so nothing may touch them past this point:
        // playback stops first, as its onCompletion sets imgPlayRecordSound.
        stopPlay();
        // stopRecord dereferences mMediaRecorder, so it is called only while a recorder exists.
        if (mMediaRecorder != null) {
            stopRecord();
        }
        // Releases the video player while videoview is still bound.
        videoview.getCurrentPlayer().release();
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
        unbinder.unbind();
    }


    @OnClick({R.id.img_original_sound, R.id.img_play_record_sound, R.id.img_record_sound, R.id.tv_left, R.id.tv_right, R.id.voicLine, R.id.tv_left_tittle, R.id.tv_right_tittle})
    public void onViewClicked(View view) {
        // Every branch reads doInternationalListBean unchecked and relies on the animation set in
        // onStart. The recording name depends on defulatPlay, so the branches that change it
        // refresh the icon afterwards.
        switch (view.getId()) {
            case R.id.img_original_sound:
                // Refreshes the icon, then stops the animation before starting it, so it restarts
                // even if it was already running; playAsset's completion listener stops it again.
                getIsSoundFile(getmp3FileUrl());
                stopVoiceAnim();
                playVoiceAnim();
                playAsset("symbol/front_mp3/" + doInternationalListBean.getSyllSoundPath().get(defulatPlay));
                break;
            case R.id.img_play_record_sound:
                stopVoiceAnim();
                stopPlay();
                // Looks up the same name that startRecord writes, for example asset31.m4a for
                // symbol index 3 and the second sound.
                fileName = getmp3FileUrl();
                filePath = Environment.getExternalStorageDirectory() + "/sgs/record/" + fileName;
                File f = new File(filePath);
                if (f.exists()) {
                    // Shows the playing icon; onCompletion, or a failed load in playMP3, switches
                    // it back to the have-recording icon. When no recording exists, nothing
                    // happens.
                    imgPlayRecordSound.setImageResource(R.mipmap.sds_16_play);
                    playMP3(f);
                }
                break;
            case R.id.img_record_sound:
                // Stops any playback before the microphone opens. The volume line replaces the
                // controls until it is tapped.
                stopPlay();
                voicLine.setVisibility(View.VISIBLE);
                tvVoicLine.setVisibility(View.VISIBLE);
                llControl.setVisibility(View.GONE);

                // Records under the current sound's name, replacing any earlier recording of that
                // sound.
                startRecord(getmp3FileUrl());
                break;
            case R.id.tv_left:
                // Switches to the first sound: plays it with the animation, reloads the video for
                // it, updates the texts and checks whether a recording of it exists.
                defulatPlay = 0;
                playVoiceAnim();
                initVideoConfig();
                playAsset("symbol/front_mp3/" + doInternationalListBean.getSyllSoundPath().get(defulatPlay));
                initDefault(defulatPlay);
                getIsSoundFile(getmp3FileUrl());
                break;
            case R.id.tv_right:
                // Same steps as the first tab, for the second sound.
                defulatPlay = 1;
                playVoiceAnim();
                initVideoConfig();
                playAsset("symbol/front_mp3/" + doInternationalListBean.getSyllSoundPath().get(defulatPlay));
                initDefault(defulatPlay);
                getIsSoundFile(getmp3FileUrl());
                break;
            case R.id.tv_left_tittle:
                // Switches the video between the animation and live lists while keeping the
                // selected sound; the underline views and title colours mark the choice.
                kouxingPositon = 0;
                initVideoConfig();
                viewLeft.setVisibility(View.VISIBLE);
                viewRight.setVisibility(View.INVISIBLE);
                tvLeftTittle.setTextColor(getResources().getColor(R.color.blue));
                tvRightTittle.setTextColor(getResources().getColor(R.color.text_666666));
                break;
            case R.id.tv_right_tittle:
                kouxingPositon = 1;
                initVideoConfig();
                viewLeft.setVisibility(View.INVISIBLE);
                viewRight.setVisibility(View.VISIBLE);
                tvRightTittle.setTextColor(getResources().getColor(R.color.blue));
                tvLeftTittle.setTextColor(getResources().getColor(R.color.text_666666));
                break;
            case R.id.voicLine:
                // Tapping the volume line ends recording, brings the controls back and refreshes
                // the icon, so a newly written file shows as available.
                voicLine.setVisibility(View.GONE);
                tvVoicLine.setVisibility(View.GONE);
                llControl.setVisibility(View.VISIBLE);

                stopRecord();
                getIsSoundFile(getmp3FileUrl());
                break;
        }
    }

    // 开始播放声音动画
    public void playVoiceAnim() {
        animationDrawable.start();
    }

    // 停止播放声音动画
    public void stopVoiceAnim() {
        animationDrawable.stop();
    }


    /**
     * 播放音频用的
     *
     * @param tempMp3
     */
    private void playMP3(File tempMp3) {
        try {
            // Releases any current player first, so this recording does not overlap another sound.
            stopPlay();

            mediaPlayer = new MediaPlayer();
            //最直接的方式就是对每一个媒体类型是FileDescriptor的操作
            // 如果我们有一个类型是File的对象，我们可以创建一个FileInputStream来得到它的FileDescriptor
            FileInputStream fis = new FileInputStream(tempMp3);
            // The stream is closed in finally, whether or not setDataSource succeeds.
            try {
                mediaPlayer.setDataSource(fis.getFD());
            } finally {
                fis.close();
            }
            // The synchronous prepare blocks until the file is ready, which gives getDuration
            // below a value.
            mediaPlayer.prepare();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mediaPlayer.start();
                }
            });
            // The fragment's own onCompletion resets the play-recording icon when the recording
            // ends.
            mediaPlayer.setOnCompletionListener(this);
            /*音频播放1次所用时长*/
            int mMediaPlayerTime = mediaPlayer.getDuration();
            mHandler.sendEmptyMessageDelayed(1212, mMediaPlayerTime);

        } catch (IOException ex) {
            String s = ex.toString();
            ex.printStackTrace();
            // If reading or preparing fails, the half-built player is released and the icon
            // returns to the has-recording state.
            stopPlay();
            imgPlayRecordSound.setImageResource(R.mipmap.sds_16_have);
        }
    }

    /**
     * 播放assets中的音频
     *
     * @param tempMp3
     */
    private void playAsset(String tempMp3) {
        LogUtil.getInstense().e("=====播放：" + tempMp3);
        AssetFileDescriptor fd = null;
        try {
            stopPlay();
            // openFd returns a descriptor into the APK with an offset and a length, which
            // setDataSource needs in order to read only this asset's bytes.
            fd = getContext().getAssets().openFd(tempMp3);
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
            // Prepares in the background; the listener below starts playback once it is ready.
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mediaPlayer.start();
                }
            });
            // Completion only stops the animation and leaves the recording icon alone.
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    stopVoiceAnim();
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The asset descriptor is closed in every case once it has been handed to the player
            // or the open has failed.
            if (fd != null) {
                try {
                    fd.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Nulling the field makes repeated calls no-ops and lets playMP3 and playAsset call this
     * unconditionally. A player still preparing, or one whose prepare failed, refuses stop and is
     * released all the same.
     */
    private void stopPlay() {
        if (mediaPlayer != null) {
            try {
                mediaPlayer.stop();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    //拼接详情录音地址 asset+下标
    private String getmp3FileUrl() {
        // Concatenates the prefix, the symbol index and the sound index; for mIntentPosition 3 and
        // defulatPlay 1 the result is asset31.m4a.
        return "asset" + mIntentPosition + defulatPlay + ".m4a";
    }

    /**
     * 判断文件是否存在
     */
    private void getIsSoundFile(String s) {
        // Besides updating the icon, this also overwrites fileName and filePath with the given
        // name's path.
        fileName = s;
        filePath = Environment.getExternalStorageDirectory() + "/sgs/record/" + fileName;
        File f = new File(filePath);
        if (!f.exists()) {
            imgPlayRecordSound.setImageResource(R.mipmap.sds_16_none);
        } else {
            imgPlayRecordSound.setImageResource(R.mipmap.sds_16_have);
        }
    }

    /**
     * 开始录音
     */
    public void startRecord(final String s) {
        // 开始录音
        /* ①Initial：实例化MediaRecorder对象 */
        isAlive = true;
        // An existing recorder is reused. MediaRecorder needs the source, format, encoder, output
        // file and prepare set in this order before start.
        if (mMediaRecorder == null)
            mMediaRecorder = new MediaRecorder();
        try {
            /* ②setAudioSource/setVedioSource */
            mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);// 设置麦克风
            /*设置输出格式*/
            mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            /*设置声音编码格式*/
            mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            fileName = s;
            File destDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/sgs/record/");
            if (!destDir.exists()) {
                // Creates the sgs/record folder on first use, so setOutputFile has a directory to
                // write into.
                destDir.mkdirs();
            }
            filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/sgs/record/" + fileName;

            mMediaRecorder.setOutputFile(filePath);
            mMediaRecorder.prepare();
            // 开始录音
            mMediaRecorder.start();
            // 监听录音的声音大小
            new Thread(new Runnable() {
                // Posts a volume tick about ten times a second. The loop ends once isAlive is
                // false.
                @Override
                public void run() {
                    // 如果录音还活动的 就让线程执行 否则执行下面的
                    while (isAlive) {
                        // 把录音的声音通过handler传出去 在ui线程处理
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
            // On failure the recorder is released and the controls come back in place of the
            // volume line.
            Log.i("failed!", e.getMessage());
            onRecordFailed();
        } catch (IOException e) {
            Log.i("failed!", e.getMessage());
            onRecordFailed();
        }
    }

    private void onRecordFailed() {
        // Ends the polling loop, discards the recorder so the next startRecord builds a new one,
        // and restores the controls.
        isAlive = false;
        if (mMediaRecorder != null) {
            mMediaRecorder.reset();
            mMediaRecorder.release();
            mMediaRecorder = null;
        }
        voicLine.setVisibility(View.GONE);
        tvVoicLine.setVisibility(View.GONE);
        llControl.setVisibility(View.VISIBLE);
    }

    /**
     * Handler() binds to the looper of the thread that constructs the fragment, so setVolume runs
     * there and not on the polling thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message 111 comes from the polling thread. The null check covers ticks still queued
            // after the recorder has been released.
            if (msg.what == 111) {
                LogUtil.getInstense().e("========录音中=========");
                // 设置音量
                if (mMediaRecorder == null)
                    return;
                // 获取麦克风的最大振幅
                double ratio = (double) mMediaRecorder.getMaxAmplitude() / 100;
                // Amplitudes above 100 become decibels as 20 times log10(amplitude / 100). For
                // example, 10000 gives a ratio of 100 and 40 dB, while 100 or less gives 0, so
                // log10 never sees zero or a negative value.
                double db = 0;// 分贝
                if (ratio > 1)
                    db = 20 * Math.log10(ratio);
                // 把得到的分贝给 声音表
                voicLine.setVolume((int) (db));
            }
        }
    };


    /**
     * 停止录音并且将录制好的声音生成文件
     */
    public void stopRecord() {
        try {

            // Clearing isAlive ends the polling loop, and removeMessages drops volume ticks that
            // have not yet been handled.
            isAlive = false;
            mHandler.removeMessages(111);
            // stop throws a RuntimeException when no valid audio was captured, for example right
            // after start. The catch then resets and releases the recorder instead.
            mMediaRecorder.stop();

            mMediaRecorder.release();
            mMediaRecorder = null;
        } catch (RuntimeException e) {

            mMediaRecorder.reset();
            mMediaRecorder.release();
            mMediaRecorder = null;

        }
    }

    //录音播放完成的监听，原始发音不动
    @Override
    public void onCompletion(MediaPlayer mp) {
        // Only playMP3 registers this listener; it moves the icon from the playing state back to
        // has-recording.
        imgPlayRecordSound.setImageResource(R.mipmap.sds_16_have);
    }
}
