/*
 * Plays a children's song loaded from a server, showing a rotating cover, synced lyrics and a
 * progress bar, and lets the user record, replay and delete their own take of each song. initData
 * posts the song id from the intent, onSuccess parses the reply into songPlayingBean, and bindData
 * loads the image, audio and lyrics; playSong prepares the player asynchronously and a delayed
 * handler message starts it. A runnable repeating on the shared handler keeps the seek bar,
 * elapsed time and lyric view in step with mediaPlayer while it plays. Every song switch (buttons,
 * drawer menu or completion) sets position and calls gotoData, which re-posts the request so the
 * same onSuccess path rebinds everything. Recordings are per-song files under one folder on
 * external storage, named from the song id, and whether that file exists decides the replay icon.
 */
package com.meltavik.primaryeducation.activity;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.carlos.voiceline.mylibrary.VoiceLineView;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.meltavik.primaryeducation.Bean.ChildSongHomeBean;
import com.meltavik.primaryeducation.Bean.SongPlayingBean;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.adapter.SongPlayMemuAdapter;
import com.meltavik.primaryeducation.base.BaseActivity;
import com.meltavik.primaryeducation.base.BaseRecyclerAdapter;
import com.meltavik.primaryeducation.callback.PostCallBack;
import com.meltavik.primaryeducation.utils.BaseUtil;
import com.meltavik.primaryeducation.utils.BlurUtil;
import com.meltavik.primaryeducation.utils.DensityUtil;
import com.meltavik.primaryeducation.utils.GsonUtil;
import com.meltavik.primaryeducation.utils.MusicUtils;
import com.meltavik.primaryeducation.utils.MyBitmapUtil;
import com.meltavik.primaryeducation.utils.OkgoUtil;
import com.meltavik.primaryeducation.utils.PhotoUtils;
import com.meltavik.primaryeducation.utils.ShortKeyUtil;
import com.meltavik.primaryeducation.widget.CustomTitleBar;
import com.meltavik.primaryeducation.widget.PlayerSeekBar;
import com.meltavik.primaryeducation.widget.RoundImageView;
import com.meltavik.primaryeducation.widget.lrcview.LrcView;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SongPlayingActivity extends BaseActivity implements PostCallBack, CustomTitleBar.LeftClickListener, CustomTitleBar.RightClickListener, BaseRecyclerAdapter.OnItemClickListener {
    @BindView(R.id.albumArt)
    ImageView albumArt;
    @BindView(R.id.rd_img)
    RoundImageView rdImg;
    @BindView(R.id.ll_play_group)
    LinearLayout llPlayGroup;
    @BindView(R.id.re_voicLine)
    RelativeLayout reVoicLine;
    @BindView(R.id.playing_mode)
    ImageView playingMode;
    @BindView(R.id.musicDuration)
    TextView musicDuration;
    @BindView(R.id.musicDurationPlayed)
    TextView musicDurationPlayed;
    @BindView(R.id.playSeek)
    PlayerSeekBar playSeek;
    @BindView(R.id.playing_pre)
    ImageView playingPre;
    @BindView(R.id.playing_delete)
    ImageView playingDeleteRecord;
    @BindView(R.id.playing_play)
    ImageView playingPlay;
    @BindView(R.id.playing_play_two)
    ImageView playingPlayTwo;
    @BindView(R.id.playing_open)
    ImageView playingOpen;
    @BindView(R.id.playing_close)
    ImageView playingClose;
    @BindView(R.id.playing_next)
    ImageView playingNext;
    @BindView(R.id.playing_play_record)
    ImageView playingPlayRecord;
    @BindView(R.id.playing_record)
    ImageView playingRecord;
    @BindView(R.id.lrc_words)
    LrcView lrcView;
    @BindView(R.id.titleBar)
    CustomTitleBar titleBar;
    @BindView(R.id.right_recycler_view)
    RecyclerView rightRecyclerView;
    @BindView(R.id.root_drawerLayout)
    DrawerLayout rootDrawerLayout;
    @BindView(R.id.bottom_control)
    LinearLayout bottomControl;
    @BindView(R.id.bottom_control_two)
    LinearLayout bottomControlTwo;
    @BindView(R.id.voicLine)
    VoiceLineView voicLine;
    /**
     * Plays the song. onDestroy releases it and sets it to null, which is what the null check in
     * playSong guards against.
     */
    private MediaPlayer mediaPlayer = new MediaPlayer();
    /**
     * A separate player for the user's recording, so replaying a take never resets the song
     * player's data source.
     */
    private MediaPlayer mediaRecordPlayer = new MediaPlayer();
    /**
     * Set only in onSuccess. bindData and playSong read it, so they can run only after a
     * successful reply.
     */
    private SongPlayingBean songPlayingBean;
    /**
     * Messages 111 and 121 and both the progress and volume runnables all run on this handler;
     * onDestroy clears everything queued on it.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Posted 500 ms after the player is prepared. The isPlaying check keeps a user who
                // already pressed play from getting a second copy of the progress runnable posted.
                case 111:
                    if (!mediaPlayer.isPlaying()) {
                        playingPlay.setImageResource(R.mipmap.play_rdi_btn_pause);
                        startAnim();
                        mediaPlayer.start();
                        handler.post(runnable);

                    }
                    break;
                // Posted 500 ms after a next or previous press, to re-enable the button that press
                // disabled.
                case 121:
                    playingNext.setClickable(true);
                    playingPre.setClickable(true);
                    break;
            }
        }
    };
    /**
     * fileName and filePath are rewritten by every recording-related method before use, so only
     * the current call's value matters.
     */
    private String fileName;
    private String filePath;
    /**
     * Index into mDatas of the current song. Every switch path wraps it, so it stays between 0 and
     * mDatas.size() - 1.
     */
    private int position;
    /**
     * Song list passed in by the caller. The drawer menu adapter is built on this same list.
     */
    List<ChildSongHomeBean.ListBean> mDatas = new ArrayList<>();
    /**
     * Blurs a bundled drawable with radius 10 and shows the result as the albumArt background.
     */
    private Runnable mUpAlbumRunnable = new Runnable() {

        @Override
        public void run() {
            Drawable drawable = getResources().getDrawable(R.drawable.bgbgbg);
            Bitmap bitmap = PhotoUtils.drawableToBitmap(drawable);
            int radius = 10;// 设置模糊度
            Bitmap blurBitmap = BlurUtil.doBlur(bitmap, radius, 5);
            MyBitmapUtil.display(albumArt, blurBitmap);
        }
    };
    /**
     * Cover rotation, created once by startAnim and afterwards only paused and resumed, so the
     * angle carries over across pauses and song switches.
     */
    private ObjectAnimator animator;
    /**
     * Tracks whether the right drawer was last opened or closed by the title bar's right button.
     */
    private boolean isOpen;
    /**
     * Non-null only from startRecord until stopRecord, which releases it and sets it to null; that
     * null also ends the mVoiceRunnable loop.
     */
    private MediaRecorder mMediaRecorder;
    /**
     * The playback mode is read only when a song completes, to decide whether to repeat the song or
     * move on.
     */
    public static final int MODE_SINGLE = 0X01;//单曲循环
    public static final int MODE_RECYCLE = 0X02; //全部循环
    /**
     * Toggled by the mode button; it starts as MODE_RECYCLE.
     */
    private int mode = MODE_RECYCLE;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_song_playing;
    }

    @Override
    public void initData() {
        position = getIntent().getIntExtra("position", 0);
        mDatas.addAll((List<ChildSongHomeBean.ListBean>) getIntent().getSerializableExtra("mDatas"));
        Logger.t("数据长度").e("" + mDatas.size());
        bindMenuList();
        int cs_id = getIntent().getIntExtra("cs_id", 0);
        HashMap<String, String> map = new HashMap<>();
        map.put("cs_id", cs_id + "");
        // The reply comes back to onSuccess keyed by this same URL string, so the two literals
        // must match.
        OkgoUtil.getInstance().post("http://203.0.113.10:80/english/read_children_song/", map, this);
    }


    @Override
    public void initView() {
        ImmersionBar.with(this)
                .titleBar(titleBar)
                .statusBarColor(R.color.bg_F1F5FA)
                .navigationBarColor(R.color.white)
                .keyboardEnable(true)
                .statusBarDarkFont(true)
                .init();
        titleBar.setLeftClickListener(this);
        titleBar.setRightClickListener(this);
        titleBar.setRootColor(getResources().getColor(R.color.bg_F1F5FA));
        rootDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    /**
     * The adapter shares mDatas. A row click comes back to onItemClick with the row index, which
     * is used directly as position.
     */
    private void bindMenuList() {
        SongPlayMemuAdapter adapter = new SongPlayMemuAdapter(context, mDatas, R.layout.itam_memu_book);
        rightRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        rightRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }


    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        switch (httpUrl) {
            case "http://203.0.113.10:80/english/read_children_song/":
                if (BaseUtil.isSuccess(response.body())) {
                    String decrypt = getDecrypt(response.body());
                    Logger.t("儿歌内容详情").e(decrypt);
                    songPlayingBean = GsonUtil.GsonToBean(decrypt, SongPlayingBean.class);
                    titleBar.setMiddleTitle(songPlayingBean.getName());
                    bindData();
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
        }
    }

    /**
     * Runs after every successful load. The cover, audio and lyrics are each loaded only when
     * their path is non-null and non-empty.
     */
    private void bindData() {
        // Refreshes the replay icon for the song now selected.
        getIsSoundFile("englishsongRecord" + mDatas.get(position).getId());
        if (null != songPlayingBean.getImage_path() && !"".equals(songPlayingBean.getImage_path())) {
            MyBitmapUtil.display(rdImg, ShortKeyUtil.getUrl(songPlayingBean.getImage_path()));
        }
        if (null != songPlayingBean.getSound_path() && !"".equals(songPlayingBean.getSound_path())) {
            playSong();

        }
        if (null != songPlayingBean.getLrc_path() && !"".equals(songPlayingBean.getLrc_path())) {
            lrcView.loadLrcByUrl(ShortKeyUtil.getUrl(songPlayingBean.getLrc_path()));
        }
        // Tapping a dragged lyric line seeks to that line's time in milliseconds, and starts
        // playback and the progress loop if the player is paused.
        lrcView.setDraggable(true, new LrcView.OnPlayClickListener() {
            @Override
            public boolean onPlayClick(long time) {
                mediaPlayer.seekTo((int) time);
                if (!mediaPlayer.isPlaying()) {
                    mediaPlayer.start();
                    handler.post(runnable);
                }
                return true;
            }
        });

        playSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            // Seeks only when the drag ends. Progress is in milliseconds because onPrepared sets
            // max to the duration: for a 180000 ms song, releasing at the midpoint gives progress
            // 90000 and seekTo(90000).
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                mediaPlayer.seekTo(seekBar.getProgress());
                lrcView.updateTime(seekBar.getProgress());
            }
        });
    }

    /**
     * Loads the current song's audio. reset returns the player to the idle state from any state,
     * which setDataSource requires.
     */
    private void playSong() {
        try {
            if (mediaPlayer == null) {
                return;
            }
            mediaPlayer.reset();
            mediaPlayer.setDataSource(ShortKeyUtil.getMp3Url(songPlayingBean.getSound_path()));
            // prepareAsync returns at once, and onPrepared arrives later through the main looper,
            // so the listeners attached just after it are in place in time.
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                public void onPrepared(MediaPlayer mp) {
                    // Sets the seek bar's max to the duration in ms, so the progress loop can pass
                    // getCurrentPosition straight to setProgress.
                    playSeek.setMax(mediaPlayer.getDuration());
                    musicDuration.setText(MusicUtils.makeTimeString(mediaPlayer.getDuration()));
                    playSeek.setProgress(0);
                    musicDurationPlayed.setText(MusicUtils.makeTimeString(0));
                    // Playback starts through message 111 half a second later, not here.
                    handler.sendEmptyMessageDelayed(111, 500);
                }
            });
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    playingPlay.setImageResource(R.mipmap.play_rdi_btn_play);
                    playSeek.setProgress(0);
                    if (null != animator) {
                        animator.pause();
                    }
                    musicDurationPlayed.setText(MusicUtils.makeTimeString(0));
                    // MODE_SINGLE plays the same song again; MODE_RECYCLE moves on, wrapping to the
                    // first song after the last.
                    if (mode == MODE_SINGLE) {
                        gotoData();
                    } else if (position + 1 ==mDatas.size()) {
                        position = 0;
                        gotoData();
                    } else {
                        position++;
                        gotoData();
                    }

                }
            });
        } catch (IOException e) {
            // A failed setDataSource is only logged; the player stays reset and nothing plays.
            e.printStackTrace();
        }
    }

    /**
     * Re-posts itself every 300 ms even while paused, updating the views only when playing; only
     * removeCallbacks stops it. At 65000 ms elapsed, both the lyric time and the seek progress
     * become 65000.
     */
    private Runnable runnable = new Runnable() {
        public void run() {
            if (mediaPlayer.isPlaying()) {
                long time = mediaPlayer.getCurrentPosition();
                lrcView.updateTime(time);
                playSeek.setProgress((int) time);
                musicDurationPlayed.setText(MusicUtils.makeTimeString(time));
            }
            handler.postDelayed(this, 300);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @OnClick({R.id.playing_mode, R.id.playing_pre, R.id.playing_delete, R.id.playing_play,
            R.id.playing_play_two, R.id.playing_open, R.id.playing_close, R.id.playing_next,
            R.id.playing_play_record, R.id.playing_record, R.id.re_voicLine})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.playing_mode:
                // Switches between the two modes and swaps the mode icon to match.
                if (mode == MODE_RECYCLE) {
                    mode = MODE_SINGLE;
                    playingMode.setImageResource(R.mipmap.sgs_100);
                } else {
                    mode = MODE_RECYCLE;
                    playingMode.setImageResource(R.mipmap.sgs_92);
                }
                break;
            case R.id.playing_pre://上一首
                // The button stays disabled until message 121 arrives 500 ms later. Position wraps
                // from the first song to the last: with 5 songs, 0 becomes 4.
                playingPre.setClickable(false);
                handler.sendEmptyMessageDelayed(121, 500);
                if (position == 0) {
                    position = mDatas.size() - 1;
                } else {
                    position--;
                }
                gotoData();
                break;
            case R.id.playing_delete://删除录音
                // Builds the same per-song path that startRecord and getIsSoundFile use, so the
                // three naming schemes must stay in step. The icon is refreshed afterwards.
                fileName = "englishsongRecord" + mDatas.get(position).getId() + ".m4a";
                filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/sgs/record/" + fileName;
                File tempMp3 = new File(filePath);
                if (tempMp3.exists()) {
                    tempMp3.delete();
                }
                getIsSoundFile("englishsongRecord" + mDatas.get(position).getId());

                break;
            case R.id.playing_play:
            case R.id.playing_play_two:
                // Both play buttons share this toggle. Pausing also pauses the rotation and
                // removes the progress runnable so it stops re-posting.
                if (!mediaPlayer.isPlaying()) {
                    playingPlay.setImageResource(R.mipmap.play_rdi_btn_pause);
                    startAnim();
                    mediaPlayer.start();
                    handler.post(runnable);
                } else {
                    animator.pause();
                    playingPlay.setImageResource(R.mipmap.play_rdi_btn_play);
                    mediaPlayer.pause();
                    handler.removeCallbacks(runnable);
                }
                break;

            case R.id.playing_open://打开录音栏
                // The bottomControl bar slides down 100 dp, and its end listener then slides
                // bottomControlTwo up.
                animationIn(bottomControl);
                break;
            case R.id.playing_close://关闭录音栏
                // The reverse slide: bottomControlTwo moves down, then bottomControl returns to
                // its resting place.
                animationIn2(bottomControlTwo);
                break;
            case R.id.playing_next://下一首
                playingNext.setClickable(false);
                handler.sendEmptyMessageDelayed(121, 500);
                // Position wraps from the last song back to 0.
                if (position == (mDatas.size() - 1)) {
                    position = 0;
                } else {
                    position++;
                }
                gotoData();
                break;
            case R.id.playing_play_record://播放录音
                // Replays only if a recording exists. The icon switches here, and playRecordMP3's
                // completion listener switches it back.
                fileName = "englishsongRecord" + mDatas.get(position).getId() + ".m4a";
                filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/sgs/record/" + fileName;
                File tempMp = new File(filePath);
                if (tempMp.exists()) {
                    playingPlayRecord.setImageResource(R.mipmap.sgs_98);
                    playRecordMP3(tempMp);

                }
                break;
            case R.id.playing_record://启动录音
                // Pauses the song so it stops while the recording runs.
                if (mediaPlayer.isPlaying()) {
                    playingPlay.setImageResource(R.mipmap.play_rdi_btn_play);
                    mediaPlayer.pause();
                }
                // The voice-line panel replaces the play group while recording; tapping that panel
                // is what stops the recording.
                reVoicLine.setVisibility(View.VISIBLE);
                llPlayGroup.setVisibility(View.GONE);
                startRecord("englishsongRecord" + mDatas.get(position).getId());
                break;
            case R.id.re_voicLine://关闭录音动画
                // Restores the play group and finishes the file through stopRecord, then refreshes
                // the icon because a recording file now exists.
                llPlayGroup.setVisibility(View.VISIBLE);
                reVoicLine.setVisibility(View.GONE);
                stopRecord();
                getIsSoundFile("englishsongRecord" + mDatas.get(position).getId());
                break;
        }
    }

    /**
     * Plays the recording file for the current song. The player is prepared synchronously because
     * the source is a local file.
     */
    private void playRecordMP3(File tempMp) {
        try {
            if (mediaPlayer.isPlaying()) {
                // This uses pause() so the song player can be started again without preparing it.
                // The rotation and the progress loop stop with it.
                if (null != animator) {
                    animator.pause();
                }
                playingPlay.setImageResource(R.mipmap.play_rdi_btn_play);
                mediaPlayer.pause();
                handler.removeCallbacks(runnable);
            }
            FileInputStream fis = new FileInputStream(tempMp);
            mediaRecordPlayer.reset();
            mediaRecordPlayer.setDataSource(fis.getFD());
            // The descriptor may be closed once setDataSource returns, since the player keeps its
            // own reference.
            fis.close();
            mediaRecordPlayer.prepare();
            //播放录音
            mediaRecordPlayer.start();
            mediaRecordPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                @Override
                public void onCompletion(MediaPlayer mp) {
                    playingPlayRecord.setImageResource(R.mipmap.sgs_97);
                }
            });
        } catch (IOException ex) {
            // An IOException is only logged, and the icon set by the caller stays as it was.
            ex.toString();
            ex.printStackTrace();
        }

    }

    /**
     * Takes the file name without its extension and appends .m4a; for song id 42 it checks
     * /sgs/record/englishsongRecord42.m4a under external storage and picks one of two icons.
     */
    private void getIsSoundFile(String word) {
        fileName = word + ".m4a";
        filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/sgs/record/" + fileName;
        File file = new File(filePath);
        if (!file.exists()) {
            playingPlayRecord.setImageResource(R.mipmap.sgs_101);
        } else {
            playingPlayRecord.setImageResource(R.mipmap.sgs_97);
        }
    }

    /**
     * Records from the microphone to the per-song .m4a path, creating the folder if needed. The
     * calls run in the order MediaRecorder requires: source, format, encoder, output file,
     * prepare, start.
     */
    public void startRecord(String word) {
        if (mMediaRecorder == null) {
            mMediaRecorder = new MediaRecorder();     //new出MediaRecorder对象
        }

        try {
            // 设置音频录入源
            mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            fileName = word + ".m4a";
            //判断文件目录是否存在
            File destDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/sgs/record/");
            if (!destDir.exists()) {
                destDir.mkdirs();
            }
            filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/sgs/record/" + fileName;
            mMediaRecorder.setOutputFile(filePath);
            mMediaRecorder.prepare();
            mMediaRecorder.start();   //开始录音

            // The amplitude, scaled by 20 for the voice line, is read again every 100 ms while
            // recording.
            int ratio = mMediaRecorder.getMaxAmplitude();
            // For example, an amplitude of 500 gives a volume of 10000.
            voicLine.setVolume(ratio * 20);
            handler.postDelayed(mVoiceRunnable, 100);
        } catch (IllegalStateException e) {
            // On either failure the UI reverts and stopRecord releases the recorder. A stop on a
            // recorder that never started throws a RuntimeException, which stopRecord catches.
            Log.i("failed!", e.getMessage());
            llPlayGroup.setVisibility(View.VISIBLE);
            reVoicLine.setVisibility(View.GONE);
            stopRecord();
            showToast("录音失败");
        } catch (IOException e) {
            Log.i("failed!", e.getMessage());
            llPlayGroup.setVisibility(View.VISIBLE);
            reVoicLine.setVisibility(View.GONE);
            stopRecord();
            showToast("录音失败");
        }
    }

    /**
     * 录音音量刷新
     */
    private Runnable mVoiceRunnable = new Runnable() {
        @Override
        public void run() {
            // Ends by itself once the recorder is null; stopRecord also removes it.
            if (mMediaRecorder != null) {
                voicLine.setVolume(mMediaRecorder.getMaxAmplitude() * 20);
                handler.postDelayed(this, 100);
            }
        }
    };

    public void stopRecord() {
        // Removes the volume loop first, so no tick reads from a released recorder.
        handler.removeCallbacks(mVoiceRunnable);
        if (mMediaRecorder != null) {
            try {
                mMediaRecorder.stop();     //停止录音
                mMediaRecorder.release();  //释放资源
                mMediaRecorder = null;
            } catch (RuntimeException e) {
                mMediaRecorder.reset();
                mMediaRecorder.release();
                mMediaRecorder = null;
            }
        }
    }


    /**
     * The local animator shadows the rotation field, so these slides never touch the cover. Moves
     * the view from 0 to +100 dp over 600 ms, then starts animationOut.
     */
    private void animationIn(View view) {
        ObjectAnimator animator = new ObjectAnimator();
        animator = ObjectAnimator.ofFloat(view, "translationY", 0, DensityUtil.dp2px(context, 100));
        animator.setDuration(600);
        animator.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                animationOut(bottomControlTwo);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.start();
    }

    private void animationIn2(View view) {
        ObjectAnimator animator = new ObjectAnimator();
        // Moves the view from -100 dp, where animationOut left it, to +100 dp, then starts
        // animationOut2.
        animator = ObjectAnimator.ofFloat(view, "translationY", DensityUtil.dp2px(context, -100), DensityUtil.dp2px(context, 100));
        animator.setDuration(600);
        animator.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                animationOut2(bottomControl);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.start();
    }

    private void animationOut(View view) {
        ObjectAnimator animator = new ObjectAnimator();
        // Moves the view from 0 to -100 dp over 600 ms.
        animator = ObjectAnimator.ofFloat(view, "translationY", 0, DensityUtil.dp2px(context, -100));
        animator.setDuration(600);
        animator.start();
    }

    private void animationOut2(View view) {
        ObjectAnimator animator = new ObjectAnimator();
        // Moves the view from +100 dp back to 0 over 600 ms.
        animator = ObjectAnimator.ofFloat(view, "translationY", DensityUtil.dp2px(context, 100), 0);
        animator.setDuration(600);
        animator.start();
    }

    /**
     * The same start sequence as message 111 and the play button, but without their isPlaying
     * check.
     */
    private void madiaPlayStart() {
        playingPlay.setImageResource(R.mipmap.play_rdi_btn_pause);
        startAnim();
        mediaPlayer.start();
        handler.post(runnable);
    }

    /**
     * Requests details for the song at position. The reply goes through onSuccess and bindData,
     * and playSong resets the player, replacing whatever was loaded.
     */
    private void gotoData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("cs_id", mDatas.get(position).getId() + "");
        OkgoUtil.getInstance().post("http://203.0.113.10:80/english/read_children_song/", map, this);
    }

    private void startAnim() {
        if (null != animator) {
            animator.resume();
        } else {
            // Built on first use: one full turn every 30000 ms (12 degrees per second), linear and
            // repeating forever. Later calls only resume it.
            animator = ObjectAnimator.ofFloat(rdImg, "rotation", 0f, 360.0f);
            animator.setDuration(30000);
            animator.setInterpolator(new LinearInterpolator());
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setRepeatMode(ValueAnimator.RESTART);
            animator.start();
        }
    }

    /**
     * Reads a whole asset into a string using the default charset, and returns null if opening or
     * reading throws.
     */
    private String getLrcText(String fileName) {
        String result = null;
        try {
            InputStream is = getAssets().open(fileName);
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            result = new String(buffer);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }


    @Override
    protected void onDestroy() {
        // Clears all queued callbacks and messages first, so nothing that runs later touches the
        // players released below.
        if (null != handler) {
            handler.removeCallbacks(runnable);
            handler.removeCallbacksAndMessages(null);
        }
        stopRecord();
        if (null != animator) {
            animator.cancel();
        }
        if (null != mediaPlayer) {
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        mediaRecordPlayer.reset();
        mediaRecordPlayer.release();
        mediaRecordPlayer = null;
        super.onDestroy();
    }

    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onRightClick() {
        isOpen = !isOpen;
        if (isOpen) {
            rootDrawerLayout.openDrawer(Gravity.RIGHT);
        } else {
            rootDrawerLayout.closeDrawer(Gravity.RIGHT);
        }
    }

    @Override
    public void onItemClick(RecyclerView parent, View view, int position) {
        // The parameter shadows the field. The row index becomes the current position and that
        // song is loaded.
        rootDrawerLayout.closeDrawer(Gravity.RIGHT);
        this.position = position;
        gotoData();

    }

}
