/*
 * Plays one poem's recitation audio from a server, with a synced lyric view, a rotating disc image
 * and a seek bar, and lets the user move through a poem list passed in the intent and record,
 * replay or delete their own recitation for each poem. initData reads the list and index and posts
 * a detail request; onSuccess parses the reply and calls bindData, which sets the record icon,
 * starts playSong and loads the lyrics. playSong prepares asynchronously and, once prepared, sends
 * message 111 so the handler starts playback and the progress loop. On completion the poem is
 * marked read, position moves per the play mode, and gotoData fetches again, so the cycle repeats.
 * The fields position, mDatas, fileName/filePath and the shared handler tie these steps together.
 */
package com.meltavik.primaryeducation.chinesemodels.shicimodel.activity;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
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

import com.carlos.voiceline.mylibrary.VoiceLineView;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.base.BaseActivity;
import com.meltavik.primaryeducation.base.BaseRecyclerAdapter;
import com.meltavik.primaryeducation.callback.PostCallBack;
import com.meltavik.primaryeducation.chinesemodels.shicimodel.adapter.ChineseShiCiPlayMemuAdapter;
import com.meltavik.primaryeducation.chinesemodels.shicimodel.bean.ChineseCategoryPoetryTotalBean;
import com.meltavik.primaryeducation.chinesemodels.yuedemodel.bean.ChinesePoetryDetailBean;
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

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Serves as its own network callback: every request sent with this as the callback returns to
 * onSuccess, which picks the handling by request URL.
 */
public class ChineseShiCiPlayingActivity extends BaseActivity implements
        CustomTitleBar.LeftClickListener, CustomTitleBar.RightClickListener,
        BaseRecyclerAdapter.OnItemClickListener, PostCallBack {

    @BindView(R.id.title_bar)
    CustomTitleBar titleBar;

    @BindView(R.id.root_drawer_layout)
    DrawerLayout rootDrawerLayout;

    @BindView(R.id.rd_img)
    RoundImageView rdImg;

    @BindView(R.id.albumArt)
    ImageView albumArt;

    @BindView(R.id.playing_open)
    ImageView playingOpen;

    @BindView(R.id.playing_record)
    ImageView playingRecord;

    @BindView(R.id.playing_pre)
    ImageView playingPre;

    @BindView(R.id.playing_play)
    ImageView playingPlay;

    @BindView(R.id.playing_next)
    ImageView playingNext;

    @BindView(R.id.playing_mode)
    ImageView playingMode;

    @BindView(R.id.play_seek)
    PlayerSeekBar playSeek;

    @BindView(R.id.music_duration_played)
    TextView musicDurationPlayed;

    @BindView(R.id.music_duration)
    TextView musicDuration;

    @BindView(R.id.bottom_control_two)
    LinearLayout bottomControlTwo;

    @BindView(R.id.playing_close)
    ImageView playingClose;

    @BindView(R.id.playing_play_two)
    ImageView playingPlayTwo;

    @BindView(R.id.bottom_control)
    LinearLayout bottomControl;

    @BindView(R.id.ll_play_group)
    LinearLayout llPlayGroup;

    @BindView(R.id.re_voicLine)
    RelativeLayout reVoicLine;

    @BindView(R.id.voicLine)
    VoiceLineView voicLine;

    @BindView(R.id.playing_play_record)
    ImageView playingPlayRecord;

    @BindView(R.id.playing_delete)
    ImageView playingDeleteRecord;

    @BindView(R.id.lrc_view)
    LrcView lrcView;

    @BindView(R.id.right_recycler_view)
    RecyclerView rightRecyclerView;
    /**
     * Created lazily in startRecord and released then nulled in stopRecord; a null value also ends
     * the volume-polling loop.
     */
    private MediaRecorder mMediaRecorder;

    /**
     * Only written in onRightClick, where it records whether that tap opens the drawer.
     */
    private boolean isOpen;

    /**
     * The disc rotation, built once in startAnim and afterwards only paused and resumed, so the
     * angle carries over from poem to poem.
     */
    private ObjectAnimator animator;

    /**
     * mediaPlayer plays the poem audio and mediaRecordPlayer plays the user's recording; both live
     * as long as the activity and are released and nulled in onDestroy.
     */
    private MediaPlayer mediaPlayer = new MediaPlayer(),
            mediaRecordPlayer = new MediaPlayer();

    /**
     * Details of the poem now loaded, replaced on each successful fetch and read by bindData and
     * playSong.
     */
    private ChinesePoetryDetailBean mChinesePoetryDetailBean;

    /**
     * Filled once from the intent; it feeds the drawer menu, next/previous navigation and the id
     * used in recording file names, with position as the index.
     */
    List<ChineseCategoryPoetryTotalBean.ChineseCategoryPoetryBean.ListBean> mDatas = new ArrayList<>();


    /**
     * Created in a field initializer, so it runs on the thread that builds the activity; it also
     * carries the progress loop and the recording volume loop.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Sent 500 ms after a next or previous tap, which disabled both buttons, so one
                // tap cannot fire several fetches in a row.
                case 121:
                    playingNext.setClickable(true);
                    playingPre.setClickable(true);
                    break;
                // Sent 500 ms after the player is prepared; it takes the same steps as the play
                // button, but only if the audio is not already playing.
                case 111:
                    // Guards the case where onDestroy has already released and nulled the player.
                    if (mediaPlayer == null) {
                        return;
                    } else {
                        if (!mediaPlayer.isPlaying()) {
                            playingPlay.setImageResource(R.mipmap.play_rdi_btn_pause);
                            startAnim();
                            mediaPlayer.start();
                            handler.post(runnable);
                        }
                    }
                    break;
            }
        }
    };

    /**
     * Index of the current poem in mDatas; next and previous wrap it, completion advances it in
     * MODE_RECYCLE, and menu taps set it directly.
     */
    private int position;

    /**
     * Scratch fields that each recording method rebuilds before use, from external storage plus
     * /sgs/record/ plus a word and the .m4a suffix; callers pass chineseShiCiRecord followed by
     * the poem id as the word.
     */
    private String fileName, filePath;

    /**
     * Converts a bundled drawable to a bitmap, blurs it with BlurUtil.doBlur and shows the result
     * in albumArt.
     */
    private Runnable mUpAlbumRunnable = new Runnable() {
        @Override
        public void run() {
            Drawable assetsDrawable = getResources().getDrawable(R.drawable.bgbgbg);
            //高斯模糊
            Bitmap srcBitmap = PhotoUtils.drawableToBitmap(assetsDrawable);
            Bitmap bgbm = BlurUtil.doBlur(srcBitmap, 10, 5);
            MyBitmapUtil.display(albumArt, bgbm);
        }
    };


    /**
     * Starts in list-loop mode; the mode button toggles it, and the completion listener reads it
     * to choose the next poem.
     */
    private int mode = MODE_RECYCLE;


    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_song_playing;
    }

    /**
     * The drawer is locked closed so it cannot be swiped open; openDrawer in onRightClick still
     * works because the lock only blocks user gestures.
     */
    @Override
    public void initView() {
        ImmersionBar.with(ChineseShiCiPlayingActivity.this)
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

    @Override
    public void initData() {
        // The intent must hold a serializable list under "mDatas", since addAll needs a non-null
        // collection; "position" defaults to 0 and must index that list.
        position = getIntent().getIntExtra("position", 0);
        mDatas.addAll((List<ChineseCategoryPoetryTotalBean.ChineseCategoryPoetryBean.ListBean>) getIntent().getSerializableExtra("mDatas"));
        Logger.t("数据长度").e(mDatas.size() + "");
        bindMenuList();
        // The first request uses the intent's "id" extra, while every later fetch takes the id
        // from mDatas at position.
        int id = getIntent().getIntExtra("id", 0);

        HashMap<String, String> map = new HashMap<>();
        map.put("pid", id + "");
        OkgoUtil.getInstance().post("http://203.0.113.10:80/chinese/get_poetry/", map, this);
    }

    /**
     * 绑定菜单列表
     */
    private void bindMenuList() {
        // The adapter shares the same mDatas list, and a row tap comes back through onItemClick.
        ChineseShiCiPlayMemuAdapter chineseShiCiPlayMemuAdapter = new ChineseShiCiPlayMemuAdapter(context, mDatas, R.layout.itam_memu_book);
        rightRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        rightRecyclerView.setAdapter(chineseShiCiPlayMemuAdapter);
        chineseShiCiPlayMemuAdapter.setOnItemClickListener(this);

    }

    @Override
    public void onSuccess(Response<String> body, String url) {
        // Only the poem-detail request is handled here; the read-status request uses its own
        // callback and never reaches this method.
        switch (url) {
            case "http://203.0.113.10:80/chinese/get_poetry/":
                if (BaseUtil.isSuccess(body.body())) {
                    // The body is passed through getDecrypt before Gson maps it onto
                    // ChinesePoetryDetailBean.
                    String str = getDecrypt(body.body());
                    Logger.t("古诗词详细信息").e(str);
                    mChinesePoetryDetailBean = GsonUtil.GsonToBean(str, ChinesePoetryDetailBean.class);
                    titleBar.setMiddleTitle(mChinesePoetryDetailBean.getTitle());
                    // Every fetch, whether from next, previous, a menu tap or completion, ends
                    // here, so bindData resets the player and lyrics for each poem.
                    bindData();
                } else {
                    BaseUtil.loadMsg(body.body());
                }
                break;
        }
    }


    /**
     * Listeners are set again on every call, replacing the previous poem's; the record icon is
     * checked against the poem at the current position.
     */
    private void bindData() {
        getIsSoundFile("chineseShiCiRecord" + mDatas.get(position).getId());
        //创建唱片黑胶图片
        MyBitmapUtil.display(rdImg, R.mipmap.sgs_23);
        //加载音乐
        playSong();

        // A null or empty lyric path falls back to loading from an empty URL.
        if (mChinesePoetryDetailBean.getLrc_path() != null && !mChinesePoetryDetailBean.getLrc_path().isEmpty()) {
            lrcView.loadLrcByUrl(ShortKeyUtil.getUrl(mChinesePoetryDetailBean.getLrc_path()));
        } else {
            lrcView.loadLrcByUrl("");
        }

        // Dragging the lyrics seeks the poem audio to the dragged time and, if paused, resumes it
        // the same way the play button does; returning true accepts the drag.
        lrcView.setDraggable(true, time -> {
            //修改播放位置
            mediaPlayer.seekTo((int) time);
            if (!mediaPlayer.isPlaying()) {
                playingPlay.setImageResource(R.mipmap.play_rdi_btn_pause);
                startAnim();
                mediaPlayer.start();
                handler.post(runnable);
            }
            return true;
        });

        playSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            // The bar's maximum is the track duration in milliseconds, set in onPrepared, so
            // progress maps straight onto seekTo; for example, releasing mid-bar on a 90,000 ms
            // track seeks to 45,000 ms and moves the lyrics to 0:45.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                //当进度条停止修改的时候触发
                //取得当前进度条的刻度
                int progress = seekBar.getProgress();
                //设置当前播放的位置
                mediaPlayer.seekTo(progress);
                //更新歌词位置
                lrcView.updateTime(progress);
            }
        });

    }

    /**
     * 播放音乐
     */
    private void playSong() {
        // The one player object is reused for every poem, so each call rebuilds its source and
        // listeners.
        try {
            if (mediaPlayer == null)
                return;
            // reset returns the player to the idle state, which setDataSource needs after a
            // previous poem has loaded.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(ShortKeyUtil.getMp3Url(mChinesePoetryDetailBean.getSound_path()));
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    // 设置最大进度
                    playSeek.setMax(mediaPlayer.getDuration());
                    //给出音乐时长
                    musicDuration.setText(MusicUtils.makeTimeString(mediaPlayer.getDuration()));
                    // 设置当前为0：00
                    playSeek.setProgress(0);
                    musicDurationPlayed.setText(MusicUtils.makeTimeString(0));
                    // Playback is not started here; message 111 starts it half a second later.
                    handler.sendEmptyMessageDelayed(111, 500);
                }
            });

            // The read status is posted first, while position still points at the poem that just
            // finished.
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    //完成阅读
                    changeReadStatus();
                    //当音乐播放完成的时候触发
                    playingPlay.setImageResource(R.mipmap.play_rdi_btn_play);
                    //进度条归0
                    playSeek.setProgress(0);
                    //黑胶停止播放
                    if (animator != null) {
                        animator.pause();
                    }
                    musicDurationPlayed.setText(MusicUtils.makeTimeString(0));
                    // In MODE_RECYCLE the index advances and wraps; for example, with 5 poems,
                    // finishing index 4 goes back to 0. In MODE_SINGLE position stays as it is, so
                    // gotoData fetches the same poem again and it replays from the start.
                    if (mode == MODE_RECYCLE) {
                        if (position + 1 == mDatas.size()) {
                            position = 0;
                            // The wrap branch fetches and returns early; the other branch reaches
                            // the same gotoData call below, so both end the same way.
                            gotoData();
                            return;
                        } else {
                            position += 1;
                        }
                    }
                    gotoData();
                }
            });
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    // Handled: a failed poem is neither marked read nor replayed or skipped.
                    return true;
                }
            });
        } catch (IOException e) {
            // If setDataSource fails, the error is only logged, and no listeners are attached and
            // nothing plays.
            e.printStackTrace();
        }
    }

    /**
     * 阅读状态打卡
     */
    private void changeReadStatus() {
        // Posts the id at the current position and ignores the reply; it has to run before
        // position changes.
        HashMap<String, String> map = new HashMap<>();
        map.put("pid", mDatas.get(position).getId() + "");
        OkgoUtil.getInstance().post("http://203.0.113.10:80/chinese/post_read_poetry/", map, new PostCallBack() {
            @Override
            public void onSuccess(Response<String> body, String url) {
            }
        });
    }

    /**
     * 更新播放进度
     */
    private Runnable runnable = new Runnable() {
        // Reschedules itself whether or not audio is playing and only updates the views while it
        // plays; removeCallbacks on pause and in onDestroy ends the loop.
        @Override
        public void run() {
            if (mediaPlayer.isPlaying()) {
                long progress = mediaPlayer.getCurrentPosition();
                lrcView.updateTime(progress);
                //取得当前进度条的刻度
                playSeek.setProgress((int) progress);
                musicDurationPlayed.setText(MusicUtils.makeTimeString(progress));
            }
            //每0.3秒更新进度条
            handler.postDelayed(this, 300);
        }
    };

    /**
     * Each case below runs against the poem at the current position; navigation cases change
     * position and then fetch.
     */
    @OnClick({R.id.playing_next, R.id.playing_pre, R.id.re_voicLine, R.id.playing_play_record, R.id.playing_delete, R.id.playing_record, R.id.playing_open, R.id.playing_mode, R.id.playing_close, R.id.playing_play, R.id.playing_play_two})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Tapping the level-meter panel ends a recording: it stops the recorder, brings back
            // the playback controls and refreshes the record icon.
            case R.id.re_voicLine:
                llPlayGroup.setVisibility(View.VISIBLE);
                reVoicLine.setVisibility(View.GONE);
                stopRecord();
                getIsSoundFile("chineseShiCiRecord" + mDatas.get(position).getId());
                break;
            case R.id.playing_play_record:
                // Builds the same path startRecord writes to; if no file exists, the tap does
                // nothing.
                fileName = "chineseShiCiRecord" + mDatas.get(position).getId() + ".m4a";
                filePath = Environment.getExternalStorageDirectory()
                        .getAbsolutePath() + "/sgs/record/" + fileName;
                File file = new File(filePath);
                if (file.exists()) {
                    playingPlayRecord.setImageResource(R.mipmap.sgs_98);
                    playRecordMP3(file);
                }
                break;
            case R.id.playing_delete:
                //删除文件
                fileName = "chineseShiCiRecord" + mDatas.get(position).getId() + ".m4a";
                filePath = Environment.getExternalStorageDirectory()
                        .getAbsolutePath() + "/sgs/record/" + fileName;
                File mFile = new File(filePath);
                if (mFile.exists()) {
                    // After deletion, getIsSoundFile switches the icon back to the no-recording
                    // state.
                    mFile.delete();
                }
                getIsSoundFile("chineseShiCiRecord" + mDatas.get(position).getId());
                break;
            case R.id.playing_record:
                // The poem audio is paused before recording starts, and the controls swap for the
                // level meter.
                if (mediaPlayer.isPlaying()) {
                    playingPlay.setImageResource(R.mipmap.play_rdi_btn_play);
                    mediaPlayer.pause();
                }
                reVoicLine.setVisibility(View.VISIBLE);
                llPlayGroup.setVisibility(View.GONE);
                startRecord("chineseShiCiRecord" + mDatas.get(position).getId());
                break;
            case R.id.playing_play:
            case R.id.playing_play_two:
                // Both play buttons share this toggle; pausing also removes the progress loop so
                // the seek bar stops updating.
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
            // Slides the second control bar away and then brings the main bar back, via
            // animationIn2 and animationOut2.
            case R.id.playing_close:
                animationIn2(bottomControlTwo);
                break;
            // Slides the main control bar down and then the second bar up, via animationIn and
            // animationOut.
            case R.id.playing_open:
                animationIn(bottomControl);
                break;
            case R.id.playing_mode:
                // Toggles between list loop and single loop and swaps the mode icon to match.
                if (mode == MODE_RECYCLE) {
                    mode = MODE_SINGLE;
                    playingMode.setImageResource(R.mipmap.sgs_100);
                } else {
                    mode = MODE_RECYCLE;
                    playingMode.setImageResource(R.mipmap.sgs_92);
                }
                break;
            // Next wraps at the end of the list; for example, with 3 poems, index 2 goes to 0. The
            // button stays disabled until message 121 arrives 500 ms later.
            case R.id.playing_next:
                //下一个
                playingNext.setClickable(false);
                handler.sendEmptyMessageDelayed(121, 500);
                if (position == mDatas.size() - 1) {
                    position = 0;
                } else {
                    position += 1;
                }
                gotoData();
                break;
            case R.id.playing_pre:
                //上一个
                playingPre.setClickable(false);
                handler.sendEmptyMessageDelayed(121, 500);
                // Previous wraps from index 0 to the last poem.
                if (position == 0) {
                    position = mDatas.size() - 1;
                } else {
                    position -= 1;
                }
                gotoData();
                break;
        }

    }

    /**
     * 播放本地录音
     *
     * @param mMp3File 录音文件
     */
    private void playRecordMP3(File mMp3File) {

        // Poem audio is paused so the two players do not overlap; the recording is prepared
        // synchronously because it is a local file.
        try {
            if (mediaPlayer.isPlaying()) {
                playingPlay.setImageResource(R.mipmap.play_rdi_btn_play);
                mediaPlayer.pause();
            }
            FileInputStream fis = new FileInputStream(mMp3File);
            mediaRecordPlayer.reset();
            mediaRecordPlayer.setDataSource(fis.getFD());
            // MediaPlayer allows the caller to close the file descriptor once setDataSource has
            // returned.
            fis.close();
            mediaRecordPlayer.prepare();
            mediaRecordPlayer.start();
            mediaRecordPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    playingPlayRecord.setImageResource(R.mipmap.sgs_97);
                }
            });
        } catch (IOException ex) {
            ex.toString();
            ex.printStackTrace();
        }
    }

    /**
     * 检查这个词是否存在录音文件
     */
    private void getIsSoundFile(String word) {
        //检查这个词是否存在录音文件
        fileName = word + ".m4a";
        // Sets icon sgs_101 when no recording file exists and sgs_97 when one does; the bind,
        // stop, delete and failure paths all use it to refresh the icon.
        filePath = Environment.getExternalStorageDirectory()
                .getAbsolutePath() + "/sgs/record/" + fileName;
        File file = new File(filePath);
        if (!file.exists()) {
            playingPlayRecord.setImageResource(R.mipmap.sgs_101);
        } else {
            playingPlayRecord.setImageResource(R.mipmap.sgs_97);
        }
    }

    /**
     * 开始录音
     */
    public void startRecord(String word) {
        // MediaRecorder requires this order: source, output format, encoder, output file, prepare,
        // start. Recording again for the same poem overwrites its file.
        if (mMediaRecorder == null)
            mMediaRecorder = new MediaRecorder();
        try {
            // 设置音频录入源
            mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            // 设置录音文件的输出格式
            mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            // 设置音频文件的编码：AAC/AMR_NB/AMR_MB/Default
            mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            // 设置录制文件
            fileName = word + ".m4a";
            File direct = new File(Environment.getExternalStorageDirectory()
                    .getAbsolutePath() + "/sgs/record/");
            if (!direct.exists()) {
                direct.mkdirs();
            }
            filePath = Environment.getExternalStorageDirectory()
                    .getAbsolutePath() + "/sgs/record/" + fileName;
            mMediaRecorder.setOutputFile(filePath);
            mMediaRecorder.prepare();
            mMediaRecorder.start();

            // getMaxAmplitude reports the peak since its last call, scaled by 20 for the level
            // view; for example, a peak of 1,000 shows as 20,000. mVoiceRunnable repeats this
            // every 100 ms.
            int maxAmplitude = mMediaRecorder.getMaxAmplitude();
            voicLine.setVolume(maxAmplitude * 20);
            handler.postDelayed(mVoiceRunnable, 100);
        } catch (RuntimeException e) {
            onRecordFailed(word);
            Log.i("failed!", e.getMessage());
        } catch (IOException e) {
            onRecordFailed(word);
            Log.i("failed!", e.getMessage());
        }

    }

    /**
     * 录音音量刷新
     */
    private Runnable mVoiceRunnable = new Runnable() {
        @Override
        public void run() {
            // Stops rescheduling itself once stopRecord has nulled the recorder.
            if (mMediaRecorder != null) {
                voicLine.setVolume(mMediaRecorder.getMaxAmplitude() * 20);
                handler.postDelayed(this, 100);
            }
        }
    };

    /**
     * Releases the recorder, brings back the controls and refreshes the icon for the word that
     * failed.
     */
    private void onRecordFailed(String word) {
        stopRecord();
        llPlayGroup.setVisibility(View.VISIBLE);
        reVoicLine.setVisibility(View.GONE);
        getIsSoundFile(word);
    }


    /**
     * 停止录音
     */
    public void stopRecord() {
        // The volume loop is removed first; MediaRecorder.stop throws a RuntimeException when no
        // audio was captured, so that path resets before releasing. With no recorder nothing else
        // happens, so onDestroy can call this unconditionally.
        handler.removeCallbacks(mVoiceRunnable);
        if (mMediaRecorder != null) {
            try {
                mMediaRecorder.stop();
                mMediaRecorder.release();
                mMediaRecorder = null;
            } catch (RuntimeException e) {
                mMediaRecorder.reset();
                mMediaRecorder.release();
                mMediaRecorder = null;
            }
        }
    }

    /**
     * Moves the view from 0 to +100 dp over 600 ms, then animationOut moves bottomControlTwo from
     * 0 to -100 dp, so the two bars trade places.
     */
    private void animationIn(View view) {
        // This local animator hides the disc-rotation field of the same name, so the control
        // animations never touch the disc.
        ObjectAnimator animator = new ObjectAnimator();
        animator = ObjectAnimator.ofFloat(view, "translationY",
                0, DensityUtil.dp2px(context, 100));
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

    /**
     * Moves the view from -100 dp to +100 dp, then animationOut2 brings bottomControl from +100 dp
     * back to 0, reversing animationIn.
     */
    private void animationIn2(View view) {
        ObjectAnimator animator = new ObjectAnimator();
        animator = ObjectAnimator.ofFloat(view, "translationY",
                DensityUtil.dp2px(context, -100), DensityUtil.dp2px(context, 100));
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

    /**
     * A plain 600 ms slide with no listener, started at the end of animationIn.
     */
    private void animationOut(View view) {
        ObjectAnimator animator = new ObjectAnimator();
        animator = ObjectAnimator.ofFloat(view, "translationY",
                0, DensityUtil.dp2px(context, -100));
        animator.setDuration(600);
        animator.start();
    }

    /**
     * A plain 600 ms slide back to 0, started at the end of animationIn2.
     */
    private void animationOut2(View view) {
        ObjectAnimator animator = new ObjectAnimator();
        animator = ObjectAnimator.ofFloat(view, "translationY",
                DensityUtil.dp2px(context, 100), 0);
        animator.setDuration(600);
        animator.start();
    }


    /**
     * 请求指定数据
     */
    private void gotoData() {
        // All navigation goes back to the server: the reply reaches onSuccess, and bindData resets
        // the player for the new poem.
        HashMap<String, String> map = new HashMap<>();
        map.put("pid", mDatas.get(position).getId() + "");
        OkgoUtil.getInstance().post("http://203.0.113.10:80/chinese/get_poetry/", map, this);
    }

    /**
     * Resumes the existing rotation so the disc keeps its angle; otherwise it builds a linear,
     * endless turn of 30,000 ms per revolution, so 15 s of playback turns it 180°.
     */
    private void startAnim() {
        if (animator != null) {
            animator.resume();
            return;
        }
        animator = ObjectAnimator.ofFloat(rdImg, "rotation", 0f, 360.0f);//无限旋转
        animator.setDuration(30000);
        animator.setInterpolator(new LinearInterpolator());//匀速效果
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.start();
    }

    /**
     * Reads a whole asset into a buffer sized by available(), decodes it with the platform default
     * charset, and returns null if an IOException occurs.
     */
    private String getLrcText(String url) {
        String result = null;

        try {
            InputStream is = getAssets().open(url);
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
        // Pending messages and loops are cleared before the players are released, so a queued 111
        // message or progress tick cannot touch a released player.
        if (handler != null) {
            handler.removeCallbacks(runnable);
            handler.removeCallbacksAndMessages(null);
        }
        stopRecord();
        mediaPlayer.reset();
        mediaPlayer.release();
        mediaPlayer = null;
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
        // Toggles the right drawer: it opens when closed and closes when open.
        isOpen = !rootDrawerLayout.isDrawerOpen(Gravity.RIGHT);
        if (isOpen) {
            rootDrawerLayout.openDrawer(Gravity.RIGHT);
        } else {
            rootDrawerLayout.closeDrawer(Gravity.RIGHT);
        }
    }

    @Override
    public void onItemClick(RecyclerView parent, View view, int position) {
        rootDrawerLayout.closeDrawer(Gravity.RIGHT);
        this.position = position;
        gotoData();
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

    /**
     * The values are only compared with each other: mode switches between them, and the completion
     * listener checks for MODE_RECYCLE.
     */
    public static final int MODE_SINGLE = 1;//单曲循环
    public static final int MODE_RECYCLE = 2;//列表循环
}
