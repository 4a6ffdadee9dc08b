/*
 * Plays a list of read-along audio tracks passed in through the launching Intent, with synced
 * lyrics, a spinning disc, a seek bar with elapsed and total time, and a side drawer for picking a
 * track. The shared index position selects the entry: bindData refreshes the title, record icon,
 * lyrics and seek handling, then calls playSong. playSong resets the player, prepares it
 * asynchronously and starts it through a delayed handler message. The same handler runs a 300 ms
 * progress loop and a 100 ms microphone level loop, and re-enables the skip buttons. Completion
 * reports the track to the server as listened and, in loop mode, advances with wraparound. Each
 * track can also have a voice recording, saved as an m4a file under an external storage folder,
 * which can be replayed and deleted.
 */
package com.meltavik.primaryeducation.chinesemodels.yuedemodel.activity;

import android.animation.Animator;
import android.animation.ObjectAnimator;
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
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.base.BaseActivity;
import com.meltavik.primaryeducation.base.BaseRecyclerAdapter;
import com.meltavik.primaryeducation.callback.PostCallBack;
import com.meltavik.primaryeducation.chinesemodels.yuedemodel.adapter.ChineseYueDuPlayMemuAdapter;
import com.meltavik.primaryeducation.chinesemodels.yuedemodel.bean.ChineseYueDuTotalBean;
import com.meltavik.primaryeducation.utils.BlurUtil;
import com.meltavik.primaryeducation.utils.DensityUtil;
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
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

/*
    完成功能：点击播放，暂停，播放上一首，下一首，录音
 */
public class ChineseYueDuPlayingActivity extends BaseActivity implements CustomTitleBar.LeftClickListener,
        CustomTitleBar.RightClickListener, BaseRecyclerAdapter.OnItemClickListener{

    /**
     * Title bar whose left button finishes the screen and right button toggles the track drawer;
     * its middle title shows the current track name.
     */
    @BindView(R.id.titleBar)
    CustomTitleBar titleBar;
    //唱片
    @BindView(R.id.rd_img)
    RoundImageView rdImg;
    //播放进度条
    @BindView(R.id.play_seek)
    PlayerSeekBar playSeek;

    /**
     * Target of the blurred background bitmap built by mUpAlbumRunnable.
     */
    @BindView(R.id.albumArt)
    ImageView albumArt;
    /**
     * Shown in place of llPlayGroup while recording; clicking it stops the recording and swaps the
     * two views back.
     */
    @BindView(R.id.re_voicLine)
    RelativeLayout reVoicLine;
    /**
     * Play/pause button whose icon mirrors mediaPlayer's state; it shares its click case with
     * playingPlayTwo.
     */
    @BindView(R.id.playing_play)
    ImageView playingPlay;
    //播放模式
    @BindView(R.id.playing_mode)
    ImageView playingMode;
    //显示播放界面后半段
    @BindView(R.id.playing_open)
    ImageView playingOpen;
    //点击录音
    @BindView(R.id.playing_record)
    ImageView playingRecord;
    //点击播下一曲
    @BindView(R.id.playing_next)
    ImageView playingNext;
    //点击回放录音
    @BindView(R.id.playing_play_record)
    ImageView playingPlayRecord;
    //歌单列表
    @BindView(R.id.right_recyclerView)
    RecyclerView rightRecyclerView;
    //整个drawerLayout
    @BindView(R.id.root_drawerlayout)
    DrawerLayout rootDrawerLayout;
    /**
     * Starts the slide that moves bottomControlTwo away and brings bottomControl back.
     */
    @BindView(R.id.playing_close)
    ImageView playingClose;
    /**
     * Deletes the current track's recording file and refreshes the replay icon.
     */
    @BindView(R.id.playing_delete)
    ImageView playingDeleteRecord;
    //点击播上一曲
    @BindView(R.id.playing_pre)
    ImageView playingPre;
    //暂停播放
    @BindView(R.id.playing_play_two)
    ImageView playingPlayTwo;

    /**
     * First control row; slides 100 dp down when playingOpen is pressed and slides back from 100
     * dp to 0 on close.
     */
    @BindView(R.id.bottom_control)
    LinearLayout bottomControl;
    /**
     * Second control row; slides to -100 dp after bottomControl leaves, and from -100 dp to 100 dp
     * on close.
     */
    @BindView(R.id.bottom_control_two)
    LinearLayout bottomControlTwo;
    /**
     * Lyric view fed the player position in milliseconds; dragging it seeks the player.
     */
    @BindView(R.id.playing_music_name)
    LrcView lrcView;

    /**
     * Shows the recorder's max amplitude, multiplied by 20, while recording.
     */
    @BindView(R.id.voic_line)
    VoiceLineView voicLine;
    /**
     * Hidden while recording and shown again when recording stops or fails.
     */
    @BindView(R.id.ll_play_group)
    LinearLayout llPlayGroup;
    /**
     * Elapsed time, formatted by MusicUtils.makeTimeString from milliseconds.
     */
    @BindView(R.id.music_duration_played)
    TextView musicDurationPlayed;
    /**
     * Total track length, set once the player is prepared.
     */
    @BindView(R.id.music_duration)
    TextView musicDuration;

    /**
     * Disc rotation, created lazily by startAnim and afterwards only paused and resumed, so the
     * disc angle carries over between tracks.
     */
    private ObjectAnimator animator;

    /**
     * Track player, reused across tracks through reset() in playSong; it is released and set to
     * null in onDestroy.
     */
    private MediaPlayer mediaPlayer = new MediaPlayer();
    /**
     * Separate player for recordings, so replaying one does not replace the track player's data
     * source.
     */
    private MediaPlayer mediaRecordPlayer = new MediaPlayer();
    private boolean isOpen;
    //在线数据
    List<ChineseYueDuTotalBean.ChineseYueDuListBean.ListBean> mDatas = new ArrayList<>();
    /**
     * Handler created with the no-argument constructor, so it runs on the looper of the thread
     * that builds the activity. Message 111 starts playback after preparation, and message 121
     * re-enables the skip buttons.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                //启动播放
                case 111:
                    // The isPlaying guard keeps this from posting a second progress loop when the
                    // user already pressed play during the 500 ms delay.
                    if (!mediaPlayer.isPlaying()) {
                        playingPlay.setImageResource(R.mipmap.play_rdi_btn_pause);
                        startAnim();
                        mediaPlayer.start();
                        // Each extra post of this self-reposting runnable would add another 300 ms
                        // loop.
                        handler.post(runnable);
                    }
                    break;
                //防止快速点击播放和下一曲stop问题
                case 121:
                    // Both buttons are re-enabled even though each tap disables only one;
                    // whichever 500 ms delay ends first clears both.
                    playingNext.setClickable(true);
                    playingPre.setClickable(true);
                    break;
                default:
                    break;
            }
        }
    };
    //播放模式
    public static final int MODE_SINGLE = 1;
    //播放模式
    public static final int MODE_RECYCLE = 2;

    /**
     * MODE_RECYCLE advances to the next track on completion, wrapping to 0. MODE_SINGLE keeps
     * position, so the same track is rebound and replays.
     */
    private int mode = MODE_RECYCLE;
    /**
     * Created in startRecord, then released and set to null in stopRecord; the null value also
     * ends the volume loop.
     */
    private MediaRecorder mMediaRecorder;
    /**
     * Scratch fields rewritten by every recording path helper; they hold the last path built, not
     * necessarily the current track's.
     */
    private String filePath;
    private String fileName;
    /**
     * Index into mDatas of the current track. Every navigation path wraps it, keeping it within 0
     * to size-1. Its initial value comes from the intent's position extra.
     */
    private int position;

    //多线程定时更新播放位置
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // While paused, the loop keeps rescheduling without updating anything, until
            // removeCallbacks stops it.
            if (mediaPlayer.isPlaying()) {
                long time = mediaPlayer.getCurrentPosition();
                //设置歌词更新的位置
                lrcView.updateTime(time);
                // The seek bar max is the duration in ms set in onPrepared, so the progress is in
                // ms too; the int cast fits SeekBar's int progress.
                int allTime = (int) time;
                playSeek.setProgress(allTime);
                musicDurationPlayed.setText(MusicUtils.makeTimeString(time));
            }
            handler.postDelayed(this, 300);
        }
    };

    /**
     * Builds a blurred copy of a bundled background drawable with the BlurUtil.doBlur arguments 10
     * and 5, and shows it in albumArt.
     */
    private Runnable mUpAlbumRunnable = new Runnable() {
        @Override
        public void run() {
            //获取背景drawable
            Drawable drawable = getResources().getDrawable(R.drawable.bgbgbg);
            //将drawable转换成bitmap
            Bitmap bitmap = PhotoUtils.drawableToBitmap(drawable);
            //对bitmap进行高斯模糊，从而得到一个模糊背景
            Bitmap mBgbm = BlurUtil.doBlur(bitmap, 10, 5);
            MyBitmapUtil.display(albumArt, mBgbm);
        }
    };


    /**
     * Layout resource supplied to the base activity.
     */
    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_song_playing;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the @OnClick handler once the content view exists.
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        // Pads the title bar below the status bar, sets the status and navigation bar colors with
        // dark status icons, and lets the layout adjust for the soft keyboard.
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
        // Locked closed so swipes cannot open the drawer; only openDrawer from the title bar's
        // right button does.
        rootDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    @Override
    public void initData() {
        // Defaults to 0 when the extra is absent.
        position = getIntent().getIntExtra("position", 0);
        // The extra must be a Serializable collection of ListBean. The list must be non-empty and
        // contain the position index, because bindData and insertCount read mDatas.get(position)
        // right away.
        mDatas.addAll((Collection<? extends ChineseYueDuTotalBean.ChineseYueDuListBean.ListBean>)
                getIntent().getSerializableExtra("mDatas"));
        Logger.t("数据长度").e(mDatas.size() + "");
        //绑定歌单列表
        bindMenuList();
        //播放音乐
        bindData();

        //埋点告知服务器播放次数
        insertCount();

        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                Logger.e("media", "OnError - Error code: " + what + " Extra code: " + extra);
                // Returning true keeps MediaPlayer from calling the OnCompletionListener after an
                // error, so a failed track is neither marked as listened nor replayed or skipped.
                return true;
            }
        });

    }

    /*
    刚进入音乐自动调用是否为已听
     */
    private void insertCount() {
        // Reports only the track opened at launch, by its id as lb_id, and passes the response
        // body to getDecrypt. Unlike changeReadStatus, it sends no is_read flag.
        HashMap<String, String> params = new HashMap<>();
        params.put("lb_id", "" + mDatas.get(position).getId());
        OkgoUtil.getInstance().post("http://203.0.113.1:80/chinese/post_read_listen_book/", params, new PostCallBack() {
            @Override
            public void onSuccess(Response<String> response, String httpUrl) {
                String decrypt = response.body();
                getDecrypt(decrypt);
            }
        });
    }

    /**
     * The drawer list uses the same mDatas list the player indexes, so drawer row positions equal
     * track positions.
     */
    private void bindMenuList() {
        //适配器
        ChineseYueDuPlayMemuAdapter chineseYueDuPlayMemuAdapter = new ChineseYueDuPlayMemuAdapter(context, mDatas,
                R.layout.itam_memu_book);
        rightRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        rightRecyclerView.setAdapter(chineseYueDuPlayMemuAdapter);
        //监听点击事件
        chineseYueDuPlayMemuAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(RecyclerView parent, View view, int position) {
        // Closes the drawer, then rebinds with the tapped index, which restarts playback from that
        // track.
        rootDrawerLayout.closeDrawer(Gravity.RIGHT);
        //点击歌单将该位置的音乐向赋值给第一次进入音乐
        this.position = position;
        bindData();
    }


    /*
        绑定数据，此块为绘制歌词线程更新歌词的地方
     */
    private void bindData() {
        //录音
        getIsSoundFile("chineseYueduRecord" + mDatas.get(position).getId());
        // The title follows the entry at position.
        titleBar.setMiddleTitle(mDatas.get(position).getName());
        //不设置外加载的话，会先为上个图片再当前图片
        MyBitmapUtil.display(rdImg, R.mipmap.sgs_23);
        //播放音乐
        playSong();
        //创建歌词
        if (mDatas.get(position).getLrc_path() != null && !mDatas.get(position).getLrc_path().isEmpty()) {
            // ShortKeyUtil turns the stored lyric path into a full URL.
            lrcView.loadLrcByUrl(ShortKeyUtil.getUrl(mDatas.get(position).getLrc_path()));
        } else {
            // Null and empty lyric paths both take this branch.
            lrcView.loadLrcByUrl("");
        }
        // Dragging the lyrics seeks to the dragged time in ms and starts playback through
        // madiaPlayStart if the player is paused.
        lrcView.setDraggable(true, time -> {
            mediaPlayer.seekTo((int) time);
            if (!mediaPlayer.isPlaying()) {
                madiaPlayStart();
            }
            return true;
        });

        //播放条和进度条点击事件处理
        playSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Seeks only when the finger lifts, not on every progress change while dragging;
                // the progress is in ms because setMax got the duration.
                mediaPlayer.seekTo(seekBar.getProgress());
                //设置歌词更新的位置
                lrcView.updateTime(seekBar.getProgress());
            }
        });
    }

    //播放当前位置的音乐
    private void playSong() {
        // An IOException from setDataSource is only logged, and nothing is prepared for this
        // track.
        try {
            //在线播放
            if (mediaPlayer == null) {
                return;
            }
            // reset() returns the player to the Idle state, which setDataSource needs on a player
            // that already had a source; it also stops the current track.
            mediaPlayer.reset();
            // The file path goes through ShortKeyUtil.getMp3Url to build the stream URL.
            mediaPlayer.setDataSource(ShortKeyUtil.getMp3Url(mDatas.get(position).getFile_path()));
            // prepareAsync returns at once. Setting the listener on the next line still works,
            // because onPrepared is delivered later through the main looper.
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    // getDuration is in ms, so the seek bar range equals the track length; for
                    // example, a track of 3 min 20 s gives a max of 200000.
                    playSeek.setMax(mediaPlayer.getDuration());
                    musicDuration.setText(MusicUtils.makeTimeString(mediaPlayer.getDuration()));

                    // Clears the progress and elapsed text before the delayed start.
                    playSeek.setProgress(0);
                    musicDurationPlayed.setText(MusicUtils.makeTimeString(0));
                    //延时开始播放
                    handler.sendEmptyMessageDelayed(111, 500);
                }
            });

            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    //改变已听状态
                    changeReadStatus();
                    // Sets the play icon and pauses the disc because the player has stopped;
                    // bindData then prepares the next or same track.
                    playingPlay.setImageResource(R.mipmap.play_rdi_btn_play);
                    playSeek.setProgress(0);
                    if (animator != null) {
                        animator.pause();
                    }
                    musicDurationPlayed.setText(MusicUtils.makeTimeString(0));
                    // With 5 tracks in loop mode, position 4 becomes 0 and position 2 becomes 3.
                    // In MODE_SINGLE position is unchanged, so the finished track is rebound and
                    // replays.
                    if (mode == MODE_RECYCLE) {
                        //位置良性循环
                        if ((position + 1) == mDatas.size()) {
                            //如果是最后一个位置，位置为0
                            position = 0;
                            // The early return keeps bindData from running twice in the wrap case.
                            bindData();
                            return;
                        } else {
                            position++;
                        }
                    }
                    bindData();
                }
            });

        } catch (IOException e) {
            e.printStackTrace();
        }

    }
    /*
        // /chinese/post_read_listen_book/ 改变已听状态
    */
    private void changeReadStatus() {
        // Sends lb_id with is_read=1 and ignores the response. onCompletion calls this before it
        // moves position, so it marks the finished track.
        HashMap<String, String> params = new HashMap<>();
        params.put("lb_id", "" + mDatas.get(position).getId());
        params.put("is_read", "1");
        OkgoUtil.getInstance().post("http://203.0.113.1:80/chinese/post_read_listen_book/", params, new PostCallBack() {
            @Override
            public void onSuccess(Response<String> response, String httpUrl) {

            }
        });
    }

    /**
     * ButterKnife binds this one click handler to every listed id, and each case switches on the
     * view id.
     */
    @OnClick({R.id.playing_record, R.id.playing_next, R.id.playing_play, R.id.re_voicLine, R.id.playing_play_two,
            R.id.playing_pre, R.id.playing_open, R.id.playing_close, R.id.playing_play_record, R.id.playing_delete,
            R.id.playing_mode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //点击录音
            case R.id.playing_record:
                // Pauses the track before recording starts. The progress loop keeps posting but
                // updates nothing while the player is paused.
                if (mediaPlayer.isPlaying()) {
                    playingPlay.setImageResource(R.mipmap.play_rdi_btn_play);
                    mediaPlayer.pause();
                }
                reVoicLine.setVisibility(View.VISIBLE);
                llPlayGroup.setVisibility(View.GONE);
                // The file name is keyed on the track id, so a new recording for the same track
                // uses the same path.
                startRecord("chineseYueduRecord" + mDatas.get(position).getId());
                break;
            case R.id.re_voicLine:
                llPlayGroup.setVisibility(View.VISIBLE);
                reVoicLine.setVisibility(View.GONE);
                // Stops first, then checks the file, so the replay icon reflects the just-written
                // recording.
                stopRecord();
                getIsSoundFile("chineseYueduRecord" + mDatas.get(position).getId());
                break;
            case R.id.playing_play:
            case R.id.playing_play_two:
                // Toggles playback: starts with the same steps as madiaPlayStart, or pauses the
                // disc, icon, player and progress loop.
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
            case R.id.playing_next:
                //防止点击过快报错
                playingNext.setClickable(false);
                // Message 121 re-enables the button 500 ms later, so taps within that window are
                // ignored.
                handler.sendEmptyMessageDelayed(121, 500);
                //下一曲
                if (position == mDatas.size() - 1) {
                    //如果是最后一个位置，位置为0
                    position = 0;
                } else {
                    position++;
                }
                // Next wraps from the last track to 0 whatever the mode.
                bindData();
                break;
            case R.id.playing_pre:
                playingPre.setClickable(false);
                handler.sendEmptyMessageDelayed(121, 500);
                //上一曲
                if (position == 0) {
                    //如果是0个位置，位置为size-1
                    position = mDatas.size() - 1;
                } else {
                    position--;
                }
                // Previous wraps from 0 to the last track; bindData restarts playback at the new
                // position.
                bindData();
                break;
            case R.id.playing_open:
                // Slides bottomControl down; its end listener then slides bottomControlTwo up to
                // -100 dp.
                animationIn(bottomControl);
                break;
            case R.id.playing_close:
                // Slides bottomControlTwo from -100 dp to 100 dp; its end listener then returns
                // bottomControl to 0.
                animationIn2(bottomControlTwo);
                break;
            //播放录音
            case R.id.playing_play_record:
                // Builds the same path as startRecord and getIsSoundFile; nothing happens when no
                // recording exists.
                fileName = "chineseYueduRecord" + mDatas.get(position).getId() + ".m4a";
                filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/sgs/record/" + fileName;
                File file = new File(filePath);
                if (file.exists()) {
                    // The icon switches while the replay runs, and the completion listener set in
                    // playRecordMP3 resets it.
                    playingPlayRecord.setImageResource(R.mipmap.sgs_98);
                    playRecordMP3(file);
                }
                break;
            //删除录音
            case R.id.playing_delete:
                fileName = "chineseYueduRecord" + mDatas.get(position).getId() + ".m4a";
                filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/sgs/record/" + fileName;
                File fileDelete = new File(filePath);
                if (fileDelete.exists()) {
                    fileDelete.delete();
                }
                // Refreshes the replay icon after the delete.
                getIsSoundFile("chineseYueduRecord" + mDatas.get(position).getId());
                break;
            //循环模式
            case R.id.playing_mode:
                // Only the flag and icon change; the new mode takes effect when the current track
                // completes.
                if (mode == MODE_RECYCLE) {
                    mode = MODE_SINGLE;
                    playingMode.setImageResource(R.mipmap.sgs_100);
                } else {
                    mode = MODE_RECYCLE;
                    playingMode.setImageResource(R.mipmap.sgs_92);
                }
                break;
        }
    }

    //录音回放
    private void playRecordMP3(File tempMp3) {
        try {
            // pause() keeps the track player in the Paused state, so the play button can resume
            // it.
            if (mediaPlayer.isPlaying()) {
                // Pauses the track's disc, icon, player and progress loop so the two players don't
                // sound together.
                animator.pause();
                playingPlay.setImageResource(R.mipmap.play_rdi_btn_play);
                mediaPlayer.pause();
                handler.removeCallbacks(runnable);
            }
            // setDataSource(FileDescriptor) lets the caller close the stream once it returns,
            // which the finally block does.
            FileInputStream fis = new FileInputStream(tempMp3);
            // reset() puts the reused player back in Idle so every replay can set a source again.
            mediaRecordPlayer.reset();
            try {
                mediaRecordPlayer.setDataSource(fis.getFD());
            } finally {
                fis.close();
            }
            // prepare() blocks until the player is ready, so start() can follow directly.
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
     * Looks for word plus .m4a in the record folder and picks the replay icon by whether the file
     * exists; it also overwrites fileName and filePath.
     */
    private void getIsSoundFile(String word) {
        fileName = word + ".m4a";
        filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/sgs/record/" + fileName;
        File file = new File(filePath);
        if (file.exists() == false) {
            playingPlayRecord.setImageResource(R.mipmap.sgs_101);
        } else {
            playingPlayRecord.setImageResource(R.mipmap.sgs_97);
        }
    }

    /**
     * Reuses the recorder or creates one. Setup follows MediaRecorder's required order: audio
     * source, output format, encoder, output file, then prepare and start.
     */
    public void startRecord(String word) {
        if (mMediaRecorder == null) {
            mMediaRecorder = new MediaRecorder();
        }
        try {
            //设置音频采集方式
            mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            //设置文件的输出格式
            mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            //设置音频编码
            mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);

            //设置自定义的文件名称
            fileName = word + ".m4a";
            //录音保存目录
            File destDir = new File(Environment.
                    getExternalStorageDirectory().getAbsolutePath() + "/sgs/record/");// 目标目录
            // The folder must exist before prepare opens the output file.
            if (!destDir.exists()) {
                //递归创建文件夹
                destDir.mkdirs();
            }
            filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/sgs/record/" + fileName;
            mMediaRecorder.setOutputFile(filePath);
            //准备录制
            mMediaRecorder.prepare();
            //开始录制
            mMediaRecorder.start();
            //最大振幅
            int maxAmplitude = mMediaRecorder.getMaxAmplitude();
            // The amplitude, scaled by 20 for the voice line view, is read again every 100 ms
            // while recording.
            voicLine.setVolume(maxAmplitude * 20);
            // The loop also ends by itself once stopRecord sets mMediaRecorder to null.
            handler.postDelayed(mVoiceRunnable, 100);
        } catch (IllegalStateException e) {
            // On failure, releases the recorder and restores the play controls, undoing the swap
            // made by the record click.
            stopRecord();
            llPlayGroup.setVisibility(View.VISIBLE);
            reVoicLine.setVisibility(View.GONE);
            Log.i("failed!", e.getMessage());
        } catch (IOException e) {
            stopRecord();
            llPlayGroup.setVisibility(View.VISIBLE);
            reVoicLine.setVisibility(View.GONE);
            Log.i("failed!", e.getMessage());
        }
    }

    /**
     * 录音音量刷新
     */
    private Runnable mVoiceRunnable = new Runnable() {
        @Override
        public void run() {
            if (mMediaRecorder != null) {
                // For example, an amplitude of 1500 gives a volume of 30000.
                voicLine.setVolume(mMediaRecorder.getMaxAmplitude() * 20);
                handler.postDelayed(this, 100);
            }
        }
    };

    //停止录制
    public void stopRecord() {
        // Removes the volume loop before releasing, so it never reads a released recorder.
        handler.removeCallbacks(mVoiceRunnable);
        if (mMediaRecorder != null) {
            // stop() throws a RuntimeException when no valid audio was captured, such as when
            // stopping right after start; the catch still resets and releases the recorder.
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
     * Moves view from 0 to 100 dp down over 600 ms, with DensityUtil converting dp to pixels, then
     * runs animationOut on bottomControlTwo.
     */
    private void animationIn(View view) {
        new ObjectAnimator();
        //设置动画
        ObjectAnimator slideAnimator = ObjectAnimator.ofFloat(view, "translationY", 0, DensityUtil.dp2px(context, 100));
        //设置动画时间
        slideAnimator.setDuration(600);
        slideAnimator.addListener(new Animator.AnimatorListener() {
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
        slideAnimator.start();
    }

    /**
     * Moves view from -100 dp to 100 dp over 600 ms, then brings bottomControl back through
     * animationOut2.
     */
    private void animationIn2(View view) {
        new ObjectAnimator();
        //设置动画
        ObjectAnimator slideAnimator = ObjectAnimator.ofFloat(view, "translationY", DensityUtil.dp2px(context, -100),
                DensityUtil.dp2px(context, 100));
        //设置动画时间
        slideAnimator.setDuration(600);
        slideAnimator.addListener(new Animator.AnimatorListener() {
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
        slideAnimator.start();
    }

    /**
     * Slides view from 0 up to -100 dp over 600 ms.
     */
    private void animationOut(View view) {
        new ObjectAnimator();
        //设置动画
        ObjectAnimator slideAnimator = ObjectAnimator.ofFloat(view, "translationY", 0, DensityUtil.dp2px(context, -100));
        //设置动画时间
        slideAnimator.setDuration(600);
        slideAnimator.start();
    }

    /**
     * Slides view from 100 dp back to its resting position over 600 ms.
     */
    private void animationOut2(View view) {
        new ObjectAnimator();
        //设置动画
        ObjectAnimator slideAnimator = ObjectAnimator.ofFloat(view, "translationY", DensityUtil.dp2px(context, 100), 0);
        //设置动画时间
        slideAnimator.setDuration(600);
        slideAnimator.start();
    }

    /**
     * Same start steps as message 111 but without its isPlaying guard; its only caller, the lyric
     * drag, already checks that the player is paused.
     */
    private void madiaPlayStart() {
        playingPlay.setImageResource(R.mipmap.play_rdi_btn_pause);
        startAnim();
        mediaPlayer.start();
        handler.post(runnable);
    }

    /**
     * Creates the rotation once and afterwards only resumes it. The disc turns once every 30 s, so
     * 15 s of playback turns it 180 degrees.
     */
    private void startAnim() {
        if (animator != null) {
            animator.resume();
            return;
        }
        animator = ObjectAnimator.ofFloat(rdImg, "rotation", 0, 360);
        //设置动画时间
        animator.setDuration(30000);
        //设置旋转匀速线性旋转
        animator.setInterpolator(new LinearInterpolator());
        //设置旋转重复
        animator.setRepeatCount(ObjectAnimator.INFINITE);
        //设置重复模式
        animator.setRepeatMode(ObjectAnimator.RESTART);
        animator.start();
    }

    /*
        读取assets目录文本内容为String
     */
    private String getLrcText(String fileName) {
        // Reads a whole assets file into a String, using available() as the buffer size and the
        // platform default charset; returns null on an IOException.
        String lrcText = null;
        try {
            InputStream is = getAssets().open(fileName);
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            lrcText = new String(buffer);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return lrcText;
    }

    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onRightClick() {
        // isOpen is taken from the drawer's current state on each press.
        isOpen = !rootDrawerLayout.isDrawerOpen(Gravity.RIGHT);
        // Deciding from the drawer's real state keeps the toggle correct after onItemClick closes
        // the drawer.
        if (isOpen) {
            rootDrawerLayout.openDrawer(Gravity.RIGHT);
        } else {
            rootDrawerLayout.closeDrawer(Gravity.RIGHT);
        }
    }

    @Override
    protected void onDestroy() {
        // removeCallbacksAndMessages(null) also drops pending 111 and 121 messages, so no delayed
        // start reaches the released player.
        if (handler != null) {
            handler.removeCallbacks(runnable);
            handler.removeCallbacksAndMessages(null);
        }
        // Releases the recorder if a recording is still running; it does nothing when the recorder
        // is null.
        stopRecord();
        // Both players are released and set to null, so they must not be used after this point.
        mediaPlayer.reset();
        mediaPlayer.release();
        mediaPlayer = null;

        mediaRecordPlayer.reset();
        mediaRecordPlayer.release();
        mediaRecordPlayer = null;
        super.onDestroy();
    }

}
