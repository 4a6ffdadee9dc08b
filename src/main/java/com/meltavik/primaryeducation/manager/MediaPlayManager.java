/*
 * Plays short sounds through one MediaPlayer shared by the whole app. getInstance builds the
 * manager on first use with the caller's context, and that context is then used to open assets.
 * Before each new source is set, playAsset and playMP3Url call stopAudio, then prepare
 * asynchronously and start playback from the prepared callback. start and pause act only when the
 * playing state calls for it, and setOnCompletionListener forwards the end of a network clip to
 * the caller.
 */
package com.meltavik.primaryeducation.manager;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;

import com.meltavik.primaryeducation.utils.MediaPlayerUtil;
import com.meltavik.primaryeducation.utils.ShortKeyUtil;

import java.io.IOException;

public class MediaPlayManager {

    private MediaPlayer mMediaPlayer;

    private Context mContext;
    private OnCompletionListener mOnCompletionListener;
    private static MediaPlayManager instance;

    /**
     * Double-checked creation: only the first call's context is kept, and contexts passed on later
     * calls are ignored.
     */
    public static MediaPlayManager getInstance(Context context) {
        if (instance == null) {
            synchronized (MediaPlayManager.class) {
                if (instance == null)
                    instance = new MediaPlayManager(context);
            }

        }
        return instance;
    }

    private MediaPlayManager(Context mContext) {
        this.mContext = mContext;
        mMediaPlayer = new MediaPlayer();
    }

    /**
     * 播放assets里的音频文件
     *
     * @param fileName 文件名
     */
    public void playAsset(String fileName) {
        try {
            // stopAudio runs before setDataSource so the shared player is not fed a second source
            // while holding the first.
            stopAudio();
            AssetFileDescriptor afd = mContext.getAssets().openFd(fileName);
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // The offset and length limit playback to this asset's bytes inside the descriptor,
            // which can span more than the one file.
            mMediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            // The descriptor is closed right after setDataSource, before preparation starts.
            afd.close();
            mMediaPlayer.prepareAsync();
            mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {

                    mMediaPlayer.start();

                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 播放网络MP3文件
     *
     * @param shortKey 用于生成mp3地址的key
     */
    public void playMP3Url(String shortKey) {
        try {
            stopAudio();
            // ShortKeyUtil turns the short key into the MP3 address that is streamed.
            mMediaPlayer.setDataSource(ShortKeyUtil.getMp3Url(shortKey));
            mMediaPlayer.prepareAsync();
            mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {

                    mMediaPlayer.start();
                }
            });
            // Only this method registers the completion hook; playAsset registers none of its own.
            mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {

                    if (mOnCompletionListener != null) {
                        mOnCompletionListener.onCompletion();
                    }
                }
            });

        } catch (IOException ex) {
            ex.toString();
            ex.printStackTrace();
        }
    }

    public void setOnCompletionListener(OnCompletionListener onCompletionListener) {
        this.mOnCompletionListener = onCompletionListener;
    }

    public interface OnCompletionListener {
        public void onCompletion();
    }

    public void stopAudio() {
        MediaPlayerUtil.stopAudio(mMediaPlayer);
    }

    /**
     * Resumes or starts playback only when the player is not already playing, so repeated calls do
     * no harm.
     */
    public void start() {
        if (mMediaPlayer.isPlaying()) {
            return;
        } else {
            mMediaPlayer.start();
        }

    }

    public void pause() {

        // Pauses only while playing; otherwise the call does nothing.
        if (mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
        } else return;


    }

    public boolean isPlaying() {
        return mMediaPlayer != null && mMediaPlayer.isPlaying();

    }
}
