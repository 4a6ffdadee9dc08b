/*
 * Plays short audio clips from app assets, local files or URLs through one shared static
 * MediaPlayer. Every play method first calls stopAudio, which resets the shared player to its idle
 * state so a new data source can be set. It then sets the source, starts asynchronous preparation
 * and starts playback from the prepared listener. Because all play methods reuse the same player,
 * starting any clip cuts off whatever was playing. getIsSoundFile only checks whether a named
 * recording exists on external storage and does not touch the player.
 */
package com.meltavik.primaryeducation.utils;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.MediaPlayer;
import android.os.Environment;
import android.util.Log;

import com.orhanobut.logger.Logger;
import com.meltavik.primaryeducation.MyApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * MediaPlayer 工具类
 */

public class MediaPlayerUtil {

    /**
     * Shared player used by every play method; created lazily by getMediaPlayer and only reset by
     * stopAudio, never released in this class.
     */
    static MediaPlayer mMediaPlayer;

    /**
     * Creates the shared player on first use; later calls return that same instance.
     */
    public static MediaPlayer getMediaPlayer() {
        if (mMediaPlayer == null) {
            mMediaPlayer = new MediaPlayer();
        }
        return mMediaPlayer;
    }

    /**
     * 播放 assets 中的 MP3 文件
     */
    public static void playAsset(String name) {
        LogUtil.getInstense().e("=====播放：" + name);
        try {
            stopAudio();
            // openFd works only for assets stored uncompressed; the descriptor points into the
            // package file, so the start offset and length select just this clip's bytes.
            AssetFileDescriptor afd = MyApplication.getContext().getAssets().openFd(name);
            mMediaPlayer = getMediaPlayer();
            try {
                mMediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            } finally {
                // Closed in finally so the descriptor is released even when setDataSource throws;
                // MediaPlayer allows closing it once setDataSource has returned.
                afd.close();
            }
            // Preparation runs in the background and playback starts in onPrepared, so playAsset
            // returns before any sound plays.
            mMediaPlayer.prepareAsync();
            mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mMediaPlayer.start();
                }
            });

        } catch (IOException e) {
            // A missing or unreadable asset is only printed; nothing plays and the caller gets no
            // signal.
            e.printStackTrace();
        }
    }

    public static boolean getIsSoundFile(String getmp3FileUrl) {
        String fileName =getmp3FileUrl;
        // Looks only in the sgs/record folder of primary external storage, e.g. "a.mp3" is checked
        // at <external>/sgs/record/a.mp3; returns false when that file is absent.
        String filePath = Environment.getExternalStorageDirectory() + "/sgs/record/" + fileName;
        File file = new File(filePath);
        if (!file.exists()) {
            return false;
        }
        return true;
    }

    /**
     * 播放网络 MP3 文件
     */
    public static void playMP3Url(String tempMp3) {
        try {
            stopAudio();
            mMediaPlayer = getMediaPlayer();
            // The argument is turned into a full URL by ShortKeyUtil.getMp3Url, whereas
            // playMP3Youdao below takes an already complete URL.
            mMediaPlayer.setDataSource(ShortKeyUtil.getMp3Url(tempMp3));
            mMediaPlayer.prepareAsync();
            mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mMediaPlayer.start();
                }
            });
        } catch (IOException ex) {
            ex.toString();
            ex.printStackTrace();
        }
    }

    /**
     * 播放有道 MP3 地址
     */
    private static void playMP3Youdao(String tempMp3) {
        Logger.e(tempMp3);
        try {
            stopAudio();
            mMediaPlayer = getMediaPlayer();
            mMediaPlayer.setDataSource(tempMp3);
            mMediaPlayer.prepareAsync();
            mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mMediaPlayer.start();
                }
            });
        } catch (IOException ex) {
            ex.toString();
            ex.printStackTrace();
        }
    }

    /**
     * Same flow as playAsset but with a caller-supplied Context, explicit non-looping playback,
     * and any Exception (not just IOException) swallowed with a log line.
     */
    public static void playAudio(Context mContext, String fileName) {
        try {
            stopAudio();

            AssetManager assetManager = mContext.getAssets();

            AssetFileDescriptor afd = assetManager.openFd(fileName);//拿到文件描述符
            //获取mediaplay对象
            final MediaPlayer mediaPlayer = getMediaPlayer();
            try {
                mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            } finally {
                afd.close();
            }

            mediaPlayer.setLooping(false);//不循环
            mediaPlayer.prepareAsync();//准备
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mediaPlayer.start();
                }
            });

        } catch (Exception e) {
            Log.e("播放音频失败", "");
        }
    }

    public static void playAudio(File tempMp3) {
        try {
            stopAudio();

            InputStream mInputStream;

            // Plays through a file descriptor; a missing file throws FileNotFoundException, caught
            // below, and the stream is closed in finally right after setDataSource.
            mInputStream = new FileInputStream(tempMp3);
            FileInputStream fis = (FileInputStream) mInputStream;
            if (mMediaPlayer == null) {
                mMediaPlayer = getMediaPlayer();
            }
            try {
                mMediaPlayer.setDataSource(fis.getFD());
            } finally {
                fis.close();
            }
            mMediaPlayer.setLooping(false);//不循环
            mMediaPlayer.prepareAsync();//准备
            mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mMediaPlayer.start();
                }
            });

        } catch (Exception e) {
            Log.e("播放音频失败", "");
        }
    }

    /**
     * Resets the shared player; does nothing before the player has first been created.
     */
    public static void stopAudio() {
        stopAudio(mMediaPlayer);
    }

    /**
     * Stops audio that is actually playing, then resets the player in any state so a new source
     * can be set. A null player is left alone; any exception is logged, not thrown.
     */
    public static void stopAudio(MediaPlayer player) {
        try {
            if (player != null) {
                if (player.isPlaying()) {
                    player.pause();
                    player.stop();
                }
                player.reset();
            }
        } catch (Exception e) {
            Log.e("stopAudio", String.valueOf(e.getMessage()), e);
        }
    }
}
