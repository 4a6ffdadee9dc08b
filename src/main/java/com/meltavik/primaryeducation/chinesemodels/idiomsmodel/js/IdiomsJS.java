/*
 * Bridges JavaScript in a page to the idiom detail screen. anotherChengYuNotify hands the page's
 * string to the hosting IdiomsDetailActivity's search, and playChengYuAudio streams the current
 * idiom's sound, whose path comes from the bean given through setIdiomsDetailBean. Playback keeps
 * at most one MediaPlayer in mediaPlayer: each request stops and releases the previous one first.
 * The owner can call stopPlay to release it.
 */
package com.meltavik.primaryeducation.chinesemodels.idiomsmodel.js;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Build;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.orhanobut.logger.Logger;
import com.meltavik.primaryeducation.chinesemodels.idiomsmodel.activity.IdiomsDetailActivity;
import com.meltavik.primaryeducation.chinesemodels.idiomsmodel.bean.IdiomsDetailBean;
import com.meltavik.primaryeducation.utils.MediaPlayerUtil;

import java.io.IOException;

/**
 * 成语js接口定义（打开词语详情等）
 */
public class IdiomsJS {

    /**
     * The current player, or null when nothing is loaded; it is replaced on every play request.
     */
    private MediaPlayer mediaPlayer;

    private Context context;
    /**
     * Must be set before the page calls playChengYuAudio, because that method reads it without a
     * null check.
     */
    private IdiomsDetailBean mIdiomsDetailBean;
    private Activity activity;
    private WebView webView;


    public void setIdiomsDetailBean(IdiomsDetailBean idiomsDetailBean) {
        this.mIdiomsDetailBean = idiomsDetailBean;
    }

    public IdiomsJS(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
    }

    /**
     * WebView runs JavaScript interface methods on a background thread. The cast means the
     * activity passed to the constructor must be an IdiomsDetailActivity.
     */
    @JavascriptInterface
    public void anotherChengYuNotify(String data) {
        ((IdiomsDetailActivity) activity).getSearchData(data);
    }

    /**
     * js调用的方法,(播放成语音频音频)
     */
    @JavascriptInterface
    public void playChengYuAudio(String data) {
        // The data argument from JavaScript is not used; the sound path always comes from the
        // bean.
        String url = mIdiomsDetailBean.getSound_path();
        playUrlMP3(url);
    }


    private void playUrlMP3(final String sound_path) {
        try {
            // Releasing the old player first keeps only one stream, so repeated taps restart
            // playback rather than overlap.
            stopPlay();
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(sound_path);
            Logger.t("播放录音").e(sound_path);
            // prepareAsync returns at once, and playback starts only in the prepared listener.
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    //开始播放
                    mediaPlayer.start();
                }
            });
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    if (webView != null) {
                        webView.post(new Runnable() {
                            @Override
                            public void run() {
                                int sdkInt = Build.VERSION.SDK_INT;
                            }
                        });
                    }


                }
            });
        } catch (IOException ex) {
            String s = ex.toString();
            ex.printStackTrace();
            // If the data source fails, the half-built player is released and cleared, so a later
            // stopPlay finds null.
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
        }
    }


    /**
     * Does nothing when no player exists, so it can be called repeatedly; afterwards mediaPlayer
     * is null.
     */
    public void stopPlay() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

}
