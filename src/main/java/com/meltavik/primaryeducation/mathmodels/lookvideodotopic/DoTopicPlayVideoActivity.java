/*
 * Plays a lesson video in fullscreen landscape and pauses it at set seconds to show question
 * dialogs. initView reads the lesson bean from the intent. initData then builds the player from
 * it, with a resume position read from SharedPreferences, a seek-on-start offset, and a progress
 * listener that compares each tick with every topic's display time. mHandler carries the delayed
 * steps: closing a question dialog after two seconds, showing the resume popup after half a
 * second, and moving to the answer screen five seconds after the video ends. videoPlayPosition
 * holds the playback position; it is updated on each progress tick and written back under a
 * per-lesson key when the user leaves via back.
 */
package com.meltavik.primaryeducation.mathmodels.lookvideodotopic;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.orhanobut.logger.Logger;
import com.meltavik.primaryeducation.Bean.ClassicProblemDetailBean;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.base.BaseActivity;
import com.meltavik.primaryeducation.utils.SharedPreferencesUtil;
import com.meltavik.primaryeducation.utils.ShortKeyUtil;
import com.meltavik.primaryeducation.utils.StringUtils;
import com.meltavik.primaryeducation.utils.TimeUtils;
import com.meltavik.primaryeducation.widget.ClassicProblemDialog;
import com.meltavik.primaryeducation.widget.pops.CustomPopWindow;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * 数学模型-数学典型问题-看视频做习题-视频播放
 */

public class DoTopicPlayVideoActivity extends BaseActivity {


    @BindView(R.id.detail_player)
    StandardGSYVideoPlayer detailPlayer;
    @BindView(R.id.layout_base)
    ConstraintLayout layoutBase;

    /**
     * Kept disabled until the video is prepared, and disabled again while the player is locked, so
     * rotation only follows the sensor during unlocked playback.
     */
    private OrientationUtils orientationUtils;

    /**
     * isPlay turns true at the first onPrepared and never goes back to false; onDestroy releases
     * the player only when it is set. isPause mirrors onPause and onResume, and both flags gate
     * fullscreen on rotation.
     */
    private boolean isPlay;
    private boolean isPause;

    private ClassicProblemDetailBean mBean;

    /**
     * Holds the most recent question dialog; the CLOSE_POP_CONTINE message dismisses whatever this
     * field points to when it fires.
     */
    private ClassicProblemDialog mDialog;

    private GSYVideoOptionBuilder gsyVideoOption;
    private CustomPopWindow mCustomPopWindow;
    /**
     * Playback position in milliseconds: loaded from preferences, overwritten on each progress
     * tick and saved back on exit. Zero means start from the beginning without the resume popup.
     */
    private int videoPlayPosition;
    private static final int CLOSE_POP_CONTINE = 1;
    private static final int GO_NEXT_STEP = 2;
    /**
     * Delayed steps run here on the main thread. CLOSE_POP_CONTINE closes the question dialog and
     * clicks start to resume. GO_NEXT_STEP opens the answer activity for this lesson and finishes,
     * the same as the 强化练习 button.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case CLOSE_POP_CONTINE:
                    mDialog.dismiss();
                    detailPlayer.getStartButton().performClick();
                    break;
                case GO_NEXT_STEP:
                    //看完视频后自动进入练习题环节
                    Intent intent = new Intent(context, ClassicProblemDoAnswerActivity.class);
                    intent.putExtra("lessonID",mBean.getId());
                    startActivity(intent);
                    finish();
                    break;
            }

        }
    };


    @Override
    protected int setLayoutResourceID() {
        // requestWindowFeature only works before the content view is set, so these window settings
        // must stay in this method, which runs before the layout is inflated.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        return R.layout.activity_do_topic_play_video;
    }

    @Override
    public void initView() {
        // Must run before initData, which dereferences mBean at once; the detail page passes the
        // whole parsed bean under "bean".
        mBean = (ClassicProblemDetailBean) getIntent().getSerializableExtra("bean");
    }




    @Override
    public void initData() {
        // The key is "math_classic_problem" plus the lesson id, the same key the back handlers
        // write. A missing entry yields 0 and so a fresh start.
        videoPlayPosition = SharedPreferencesUtil.getInt(context,"math_classic_problem" + mBean.getId() ,0);
        detailPlayer.getTitleTextView().setVisibility(View.VISIBLE);
        GSYVideoManager.instance().enableRawPlay(getApplicationContext());
        orientationUtils = new OrientationUtils(this, detailPlayer);
        // Rotation stays off until onPrepared enables it.
        orientationUtils.setEnable(false);
        gsyVideoOption = new GSYVideoOptionBuilder();
        gsyVideoOption.setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setAutoFullWithSize(true)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setUrl(getVideoUrl())
                .setCacheWithPlay(false)
                .setVideoTitle(getVideoTitle())
                .setSeekOnStart(videoPlayPosition)
                .setGSYVideoProgressListener(new GSYVideoProgressListener() {
                    @Override
                    public void onProgress(int progress, int secProgress, int currentPosition, int duration) {
                        Logger.e("GSYVideoProgressListener ==========> progress = " + progress + "   secProgress =" + secProgress
                                + "    currentPosition =" + currentPosition + "   duration =" + duration);
                        videoPlayPosition = currentPosition;

                        // Progress arrives in milliseconds while display times are whole seconds,
                        // so the position is integer-divided. At currentPosition 12345 the check
                        // is against 12, and a topic with display time 12 fires. Several ticks can
                        // land in that same second, so the topic is flagged finished once shown to
                        // keep it from opening again; replay and rewatch clear every flag.
                        for (int i = 0; i < mBean.getAnalysis_topic().size(); i++) {
                            if ((mBean.getAnalysis_topic().get(i).getDisplay_time() == currentPosition / 1000)&&!mBean.getAnalysis_topic().get(i).isIs_finish_play()){
                                showTopicDialog( mBean.getAnalysis_topic().get(i) );
                                // Clicks the start button to stop the video while the question is
                                // open; the dialog's callbacks click it again to resume.
                                detailPlayer.getStartButton().performClick();
                                mBean.getAnalysis_topic().get(i).setIs_finish_play(true);

                            }
                        }
                    }
                })
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);
                        // Rotation is allowed only once the video is ready, and isPlay tells
                        // onDestroy there is a player to release.
                        orientationUtils.setEnable(true);
                        isPlay = true;
                    }

                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        super.onQuitFullscreen(url, objects);
                        if (orientationUtils != null) {
                            orientationUtils.backToProtVideo();
                        }

                    }

                    @Override
                    public void onAutoComplete(String url, Object... objects) {
                        super.onAutoComplete(url, objects);
                        Logger.t("进度").e("播放结束");
                        // Natural end of playback opens the finish popup, which starts the
                        // five-second countdown to the answer screen.
                        showFinishPop();
                    }
                }).setLockClickListener(new LockClickListener() {
            @Override
            public void onClick(View view, boolean lock) {
                if (orientationUtils != null) {
                    // Locking the screen disables orientation tracking; unlocking restores it.
                    orientationUtils.setEnable(!lock);
                }
            }
        }).build(detailPlayer);

        // Hides the player's own fullscreen toggle; the window was already made fullscreen and
        // landscape in setLayoutResourceID.
        detailPlayer.getFullscreenButton().setVisibility(View.GONE);

        //设置返回键
        detailPlayer.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saves the last progress position before leaving, so the next visit offers to
                // resume from it.
                SharedPreferencesUtil.putInt(context,"math_classic_problem" + mBean.getId() ,videoPlayPosition);
                finish();

            }
        });
        // A saved position asks the user whether to resume; otherwise playback starts straight
        // away.
        if (videoPlayPosition != 0){
            showContinuPop();
        }else {
            detailPlayer.getStartButton().performClick();
        }



    }

    /**
     * Asks whether to resume from the saved position or replay. The title converts the millisecond
     * position to seconds before formatting; for example, 95000 ms becomes 95.
     */
    private void showContinuPop() {
        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_leave, null);
        TextView tvTitle = contentView.findViewById(R.id.tv_title);
        ImageView ivPicture = contentView.findViewById(R.id.iv_picture);
        TextView btnOne = contentView.findViewById(R.id.btn_one);
        TextView btnTwo = contentView.findViewById(R.id.btn_two);


        tvTitle.setText("上次学习到" + TimeUtils.getHourTime1(videoPlayPosition / 1000) + "，是否继续学习？");
        ivPicture.setBackgroundResource(R.mipmap.sgs_188);
        btnOne.setText("重播");
        btnTwo.setText("继续学习");

        CustomPopWindow pop =
                new CustomPopWindow.PopupWindowBuilder(context)
                        .setAnimationStyle(R.style.anim_scale_from_center)
                        .setView(contentView)
                        .enableBackgroundDark(true)
                        .setBgDarkAlpha(.7f)
                        .create();

        btnOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Replay clears every topic's finished flag, resets seek-on-start to 0 and
                // restarts the play logic, so all questions appear again.
                for (int i = 0; i < mBean.getAnalysis_topic().size(); i++) {
                    mBean.getAnalysis_topic().get(i).setIs_finish_play(false);
                }
                pop.dissmiss();

                detailPlayer.setSeekOnStart(0);
                detailPlayer.startPlayLogic();
            }
        });
        btnTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dissmiss();
                // Continue just starts playback, relying on the saved offset already given to the
                // builder.
                detailPlayer.getStartButton().performClick();
            }
        });

        // The popup is shown half a second later through mHandler. onDestroy clears pending
        // callbacks, so it does not appear after the activity is gone.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (pop != null) {
                    pop.showAtLocation(layoutBase, Gravity.CENTER, 0, 0);
                }
            }
        }, 500);

    }

    /**
     * Shown when the video finishes. Unless a button is pressed within 5000 ms, the GO_NEXT_STEP
     * message opens the answer screen.
     */
    private void showFinishPop() {
        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_leave, null);
        TextView tvTitle = contentView.findViewById(R.id.tv_title);
        ImageView ivPicture = contentView.findViewById(R.id.iv_picture);
        TextView btnOne = contentView.findViewById(R.id.btn_one);
        TextView btnTwo = contentView.findViewById(R.id.btn_two);


        tvTitle.setText("5s后自动进入下一节");
        ivPicture.setBackgroundResource(R.mipmap.sgs_188);
        btnOne.setText("再看一遍");
        btnTwo.setText("强化练习");

        CustomPopWindow pop =
                new CustomPopWindow.PopupWindowBuilder(context)
                        .setAnimationStyle(R.style.anim_scale_from_center)
                        .setView(contentView)
                        .enableBackgroundDark(true)
                        .setBgDarkAlpha(.7f)
                        .create()
                        .showAtLocation(layoutBase, Gravity.CENTER, 0, 0);
        btnOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both buttons remove the pending GO_NEXT_STEP first, so the timer cannot fire
                // after a choice. Rewatch also clears every topic's finished flag, so the
                // questions appear again on the next pass.
                mHandler.removeMessages(GO_NEXT_STEP);
                for (int i = 0; i < mBean.getAnalysis_topic().size(); i++) {
                    mBean.getAnalysis_topic().get(i).setIs_finish_play(false);
                }
                pop.dissmiss();
                detailPlayer.getStartButton().performClick();
            }
        });
        btnTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //进入测试题页面
                mHandler.removeMessages(GO_NEXT_STEP);
                Intent intent = new Intent(context, ClassicProblemDoAnswerActivity.class);
                intent.putExtra("lessonID",mBean.getId());
                startActivity(intent);
                finish();
            }
        });

        mHandler.sendEmptyMessageDelayed(GO_NEXT_STEP,5000);
    }

    /**
     * Builds a new dialog for one topic and stores it in mDialog. Finishing the answer schedules
     * CLOSE_POP_CONTINE after 2000 ms. The other callback removes that pending message and closes
     * at once, so the dialog is not dismissed and start clicked twice.
     */
    private void showTopicDialog(ClassicProblemDetailBean.AnalysisTopicBean bean) {
        //按播放进度弹出题目框
        mDialog = new ClassicProblemDialog(context, R.style.BottomDialog, bean);
        mDialog.setOncallback(new ClassicProblemDialog.onCallbackListener() {
            @Override
            public void onDialogCallback() {
                mHandler.removeMessages(CLOSE_POP_CONTINE);
                mDialog.dismiss();
                detailPlayer.getStartButton().performClick();
            }

            @Override
            public void onFinishAnswer() {
                //关闭弹窗、继续播放视频
                mHandler.sendEmptyMessageDelayed(CLOSE_POP_CONTINE,2000);
            }
        });
        // Outside touches do not close it, so playback resumes only through the dialog callbacks.
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.show();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Saves the position and returns true, which marks the back key as handled so it does
            // not reach the default handling.
            SharedPreferencesUtil.putInt(context,"math_classic_problem" + mBean.getId() ,videoPlayPosition);
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * An empty or missing video_path gives an empty URL; otherwise the stored path is resolved
     * through ShortKeyUtil.getUrl.
     */
    private String getVideoUrl(){
        if (!StringUtils.isEmpty(mBean.getVideo_path())){
           return ShortKeyUtil.getUrl( mBean.getVideo_path());
        }else {
            return "";
        }

    }
    private String getVideoTitle(){
        if (!StringUtils.isEmpty(mBean.getTitle())){
            return mBean.getTitle();
        }else {
            return "";
        }

    }



    @Override
    public void onBackPressed() {
        //先返回正常状态
        if (orientationUtils != null) {
            orientationUtils.backToProtVideo();
        }
        // If the player was in a window-fullscreen state, backFromWindowFull handles this press
        // and the activity stays open.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        // Pauses whichever player is currently active, before the base class handles the pause;
        // onResume mirrors this.
        detailPlayer.getCurrentPlayer().onVideoPause();
        super.onPause();
        isPause = true;
    }

    @Override
    protected void onResume() {
        detailPlayer.getCurrentPlayer().onVideoResume(false);
        super.onResume();
        isPause = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending dialog-close, popup and next-step work, so none of it runs against a
        // destroyed activity.
        mHandler.removeCallbacksAndMessages(null);
        // Only a player that reached onPrepared is released.
        if (isPlay) {
            detailPlayer.getCurrentPlayer().release();
        }
        if (orientationUtils != null)
            orientationUtils.releaseListener();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        //如果旋转了就全屏
        if (isPlay && !isPause) {
            detailPlayer.onConfigurationChanged(this, newConfig, orientationUtils, true, true);
        }
    }
}
