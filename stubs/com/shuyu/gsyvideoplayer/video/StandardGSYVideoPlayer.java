// Stand-in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer, a video
// player (plain stand-in): a frame with back, start and full-screen buttons and a title. It
// decodes nothing: "playing" runs a 10 s clock from the seek position, reporting progress each
// second and onAutoComplete at the end. The start button starts, pauses and resumes.
package com.shuyu.gsyvideoplayer.video;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

/**
 * Playback is a state machine run from one main-looper Handler: startPlayLogic moves to PLAYING
 * and posts tick, pause removes the tick and resume posts it again, tick adds 1000 ms per post and
 * ends in COMPLETE, and release returns to IDLE, while setState shows the pause icon only while
 * PLAYING.
 */
public class StandardGSYVideoPlayer extends FrameLayout {

    private static final int DURATION = 10000;
    private static final int IDLE = 0, PLAYING = 1, PAUSED = 2, COMPLETE = 3;

    private final ImageView backButton;
    private final ImageView startButton;
    private final ImageView fullscreenButton;
    private final TextView titleTextView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            position = Math.min(position + 1000, DURATION);
            if (progressListener != null) {
                progressListener.onProgress(position * 100 / DURATION, 100, position, DURATION);
            }
            if (state != PLAYING) {
                return;
            }
            if (position < DURATION) {
                handler.postDelayed(this, 1000);
            } else {
                setState(COMPLETE);
                if (callBack != null) {
                    callBack.onAutoComplete(url, title);
                }
            }
        }
    };

    private String url;
    private String title;
    private long seekOnStart;
    private int position;
    private int state = IDLE;
    private boolean full;
    private GSYSampleCallBack callBack;
    private GSYVideoProgressListener progressListener;

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        backButton = add(new ImageView(context), Gravity.TOP | Gravity.LEFT);
        backButton.setImageResource(android.R.drawable.ic_menu_revert);
        titleTextView = add(new TextView(context), Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        titleTextView.setTextColor(Color.WHITE);
        startButton = add(new ImageView(context), Gravity.CENTER);
        startButton.setImageResource(android.R.drawable.ic_media_play);
        fullscreenButton = add(new ImageView(context), Gravity.BOTTOM | Gravity.RIGHT);
        fullscreenButton.setImageResource(android.R.drawable.ic_menu_zoom);
        startButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (state == PLAYING) {
                    onVideoPause();
                } else if (state == PAUSED) {
                    onVideoResume(true);
                } else {
                    startPlayLogic();
                }
            }
        });
    }

    private <V extends View> V add(V view, int gravity) {
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity));
        return view;
    }

    public void setUp(String url, String title) {
        this.url = url;
        this.title = title;
        titleTextView.setText(title);
    }

    public void setSeekOnStart(long seekOnStart) {
        this.seekOnStart = seekOnStart;
    }

    public void setVideoAllCallBack(GSYSampleCallBack callBack) {
        this.callBack = callBack;
    }

    public void setGSYVideoProgressListener(GSYVideoProgressListener listener) {
        progressListener = listener;
    }

    /**
     * This always returns this player, even in full screen, because no separate full-screen player
     * is ever made here, unlike the library, which returns its full-window player in that case.
     */
    public StandardGSYVideoPlayer getCurrentPlayer() {
        return this;
    }

    public ImageView getBackButton() {
        return backButton;
    }

    public ImageView getFullscreenButton() {
        return fullscreenButton;
    }

    public ImageView getStartButton() {
        return startButton;
    }

    public TextView getTitleTextView() {
        return titleTextView;
    }

    /** Plays from the seek position (used once), calling onPrepared at once. */
    public void startPlayLogic() {
        handler.removeCallbacks(tick);
        position = (int) Math.min(seekOnStart, DURATION);
        seekOnStart = 0;
        setState(PLAYING);
        if (callBack != null) {
            callBack.onPrepared(url, title);
        }
        handler.postDelayed(tick, 1000);
    }

    public void onVideoPause() {
        if (state == PLAYING) {
            handler.removeCallbacks(tick);
            setState(PAUSED);
        }
    }

    public void onVideoResume(boolean seek) {
        if (state == PAUSED) {
            setState(PLAYING);
            handler.postDelayed(tick, 1000);
        }
    }

    public void release() {
        handler.removeCallbacks(tick);
        position = 0;
        setState(IDLE);
    }

    private void setState(int state) {
        this.state = state;
        startButton.setImageResource(state == PLAYING ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
    }

    /** Marks this player as the full-screen one (the frame itself stays where it is). */
    public void startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        full = true;
        GSYVideoManager.fullPlayer = this;
    }

    /** Leaves full screen and tells the callback. */
    public void quitWindowFullscreen() {
        full = false;
        GSYVideoManager.fullPlayer = null;
        if (callBack != null) {
            callBack.onQuitFullscreen(url, title);
        }
    }

    /** Landscape enters full screen, portrait leaves it. */
    public void onConfigurationChanged(Activity activity, Configuration newConfig, OrientationUtils orientationUtils,
                                       boolean hideActionBar, boolean hideStatusBar) {
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (!full) {
                startWindowFullscreen(activity, hideActionBar, hideStatusBar);
            }
        } else if (full) {
            quitWindowFullscreen();
        }
    }
}
