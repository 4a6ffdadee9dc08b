/*
 * Runs a record-and-compare practice page for one phonetic symbol. One button plays the symbol's
 * reference sound from assets with a speaker animation. Another records the microphone to an AAC
 * file in an MPEG-4 container under sgs/record on external storage, named from the group and child
 * positions, and swaps the control row for a live volume line. Tapping that line stops recording,
 * and a third button plays the saved file back. While recording, a background thread posts a
 * message every 200 ms and the handler turns the recorder's peak amplitude into decibels for the
 * volume line; isAlive and mHandler are shared with that thread.
 */
package com.meltavik.primaryeducation.fragment.soundmark.study;

import android.annotation.SuppressLint;
import android.content.res.AssetFileDescriptor;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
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
import com.meltavik.primaryeducation.Bean.StudySoundmarkBean;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.utils.LogUtil;
import com.meltavik.primaryeducation.utils.MediaPlayerUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class StudySoundMark_2Fragment extends Fragment implements MediaPlayer.OnCompletionListener {


    @BindView(R.id.img_original_sound)
    ImageView imgOriginalSound;
    @BindView(R.id.voicLine)
    VoiceLineView voicLine;
    @BindView(R.id.tvVoicLine)
    TextView tvVoicLine;
    @BindView(R.id.img_record_sound)
    ImageView imgRecordSound;
    @BindView(R.id.img_play_record_sound)
    ImageView imgPlayRecordSound;
    @BindView(R.id.ll_control)
    LinearLayout llControl;
    Unbinder unbinder;
    @BindView(R.id.tvSdmark)
    TextView tvSdmark;

    private StudySoundmarkBean studySoundmarkBean;
    private AnimationDrawable animationDrawable;
    private MediaRecorder mMediaRecorder;
    private MediaPlayer mediaPlayer;
    /**
     * fileName and filePath are set by getIsSoundFile, startRecord and the play-recording click,
     * each from getmp3FileUrl.
     */
    private String fileName;
    private String filePath;
    /**
     * groupPosition and childPosition are used only to build the recording's file name.
     */
    private int groupPosition;
    private int childPosition;

    public static StudySoundMark_2Fragment getInstance(StudySoundmarkBean studySoundmarkBean, int groupPosition, int childPosition) {
        StudySoundMark_2Fragment studySoundMark_2Fragment = new StudySoundMark_2Fragment();
        studySoundMark_2Fragment.studySoundmarkBean = studySoundmarkBean;
        studySoundMark_2Fragment.groupPosition = groupPosition;
        studySoundMark_2Fragment.childPosition = childPosition;
        return studySoundMark_2Fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_study_sound_mark_2, container, false);
        unbinder = ButterKnife.bind(this, view);

        // Without a bean the views stay unset and every click is ignored.
        if (studySoundmarkBean == null) {
            return view;
        }
        initView();

        return view;
    }

    private void initView() {
        // The reference-sound icon must carry an AnimationDrawable for this cast.
        animationDrawable = (AnimationDrawable) imgOriginalSound.getDrawable();
        // Sets the playback icon from whether a recording already exists for this symbol.
        getIsSoundFile(getmp3FileUrl());
        tvSdmark.setText(studySoundmarkBean.getSyll());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    @OnClick({R.id.img_original_sound, R.id.img_record_sound, R.id.img_play_record_sound, R.id.voicLine})
    public void onViewClicked(View view) {
        if (studySoundmarkBean == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.img_original_sound:
                // The animation is stopped first so that a repeat tap starts it again rather than
                // being skipped as already running.
                stopVoiceAnim();
                playVoiceAnim();
                playAsset("symbol/front_mp3/" + studySoundmarkBean.getSyllSoundPath());
                break;
            case R.id.img_record_sound:
                // Playback is released before recording, and the control row is hidden until the
                // volume line is tapped.
                stopPlay();
                voicLine.setVisibility(View.VISIBLE);
                tvVoicLine.setVisibility(View.VISIBLE);
                llControl.setVisibility(View.GONE);

                startRecord(getmp3FileUrl());
                break;
            case R.id.img_play_record_sound:
                stopVoiceAnim();
                // Also stops audio played through MediaPlayerUtil, so only the recording is heard.
                MediaPlayerUtil.stopAudio();
                fileName = getmp3FileUrl();
                filePath = Environment.getExternalStorageDirectory() + "/sgs/record/" + fileName;
                File file = new File(filePath);
                // If there is no recording, nothing plays and the icon is left as it is.
                if (file.exists()) {
                    imgPlayRecordSound.setImageResource(R.mipmap.sds_16_play);
                    playMP3(file);
                }
                break;
            case R.id.voicLine:
                voicLine.setVisibility(View.GONE);
                tvVoicLine.setVisibility(View.GONE);
                llControl.setVisibility(View.VISIBLE);

                // Recording is stopped before the file check, so the icon reflects the recording
                // that just finished. A pause may have stopped it already.
                if (mMediaRecorder != null)
                    stopRecord();
                getIsSoundFile(getmp3FileUrl());
                break;
        }
    }

    /**
     * Plays the reference sound from assets with an asynchronous prepare and stops the speaker
     * animation on completion. The descriptor is closed in finally, whether opening or setup
     * succeeds or fails.
     */
    private void playAsset(String tempMp3) {
        LogUtil.getInstense().e("=====播放：" + tempMp3);
        AssetFileDescriptor fileDescriptor = null;
        try {
            stopPlay();
            fileDescriptor = getContext().getAssets().openFd(tempMp3);
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(fileDescriptor.getFileDescriptor(), fileDescriptor.getStartOffset(),
                    fileDescriptor.getLength());
            mediaPlayer.prepareAsync();

            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mediaPlayer.start();
                }
            });
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    stopVoiceAnim();
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fileDescriptor != null) {
                try {
                    fileDescriptor.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * The file's descriptor is given to the player, and the stream is closed once setDataSource
     * returns. Completion goes to this fragment's onCompletion, which resets the icon. On an
     * IOException the player is released and the icon returns to the recording-exists state.
     */
    private void playMP3(File tempMp3) {
        try {
            stopPlay();
            MediaPlayerUtil.stopAudio();
            mediaPlayer = new MediaPlayer();
            FileInputStream fis = new FileInputStream(tempMp3);
            try {
                mediaPlayer.setDataSource(fis.getFD());
            } finally {
                fis.close();
            }
            mediaPlayer.prepare();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mediaPlayer.start();
                }
            });
            mediaPlayer.setOnCompletionListener(this);
        } catch (IOException ex) {
            ex.toString();
            ex.printStackTrace();
            stopPlay();
            imgPlayRecordSound.setImageResource(R.mipmap.sds_16_have);
        }
    }

    //停止播放录音
    private void stopPlay() {
        // Releases the player and nulls the field, so repeated calls do nothing.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    //判断是否存在录音
    private void getIsSoundFile(String nameMp3) {
        // Stores the name and full path, then shows sds_16_none when the file is missing and
        // sds_16_have when it exists.
        fileName = nameMp3;
        filePath = Environment.getExternalStorageDirectory() + "/sgs/record/" + fileName;
        File file = new File(filePath);
        if (!file.exists()) {
            imgPlayRecordSound.setImageResource(R.mipmap.sds_16_none);
        } else {
            imgPlayRecordSound.setImageResource(R.mipmap.sds_16_have);
        }
    }

    private String getmp3FileUrl() {
        // For example, groupPosition 2 and childPosition 5 give "asset2_5.m4a". Recording, the
        // existence check and playback all use this one name.
        return "asset" + groupPosition + "_" + childPosition + ".m4a";
    }

    public void playVoiceAnim() {
        animationDrawable.start();
    }

    public void stopVoiceAnim() {
        animationDrawable.stop();
    }

    /**
     * The no-argument Handler binds to the looper of the thread that creates the fragment, so
     * handleMessage runs there and can update voicLine.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 111) {
                LogUtil.getInstense().e("========录音中=========");
                // The recorder may already be released when a queued tick arrives.
                if (mMediaRecorder == null) {
                    return;
                }
                // An amplitude of 10000 gives ratio 100 and 20 × log10(100) = 40 dB. A peak of
                // 32767 gives about 50 dB. Amplitudes up to 100 give a ratio of 1 or less, so db
                // stays 0 and never goes negative.
                double ratio = (double) mMediaRecorder.getMaxAmplitude() / 100;
                double db = 0;// 分贝
                if (ratio > 1)
                    db = 20 * Math.log10(ratio);
                voicLine.setVolume((int) db);
            }
        }
    };

    /**
     * The polling thread loops while this is true. It is set in startRecord and cleared by
     * stopRecord, onRecordFailed and onPause.
     */
    private boolean isAlive = true;

    //开始录音方法
    @SuppressLint("NewApi")
    public void startRecord(String nameMp3) {
        // Set before the polling thread starts. A recorder still held from earlier is reused
        // rather than created again.
        isAlive = true;
        //开始录音
        /* ①Initial：实例化MediaRecorder对象 */
        if (mMediaRecorder == null)
            mMediaRecorder = new MediaRecorder();
        try {
            /* ②setAudioSource/setVedioSource */
            mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);// 设置麦克风
            /*
             * ②设置输出文件的格式：THREE_GPP/MPEG-4/RAW_AMR/Default
             * THREE_GPP(3gp格式，H263视频/ARM音频编码)、MPEG-4、RAW_AMR(只支持音频且音频编码要求为AMR_NB)
             */
            mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            /* ②设置音频文件的编码：AAC/AMR_NB/AMR_MB/Default */
            mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            /* ②设置输出文件的路径 */
            fileName = nameMp3;
            //录音文件保存在外部存储根目录下的sgs/record目录中
            File destDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/sgs/record/");
            // The record directory is created the first time something is recorded.
            if (!destDir.exists()) {
                destDir.mkdirs();
            }
            filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/sgs/record/" + fileName;
            // This path matches the one getIsSoundFile and the play click build, so the new
            // recording is what they find.
            mMediaRecorder.setOutputFile(filePath);

            /*
             * ③准备、开始
             */
            mMediaRecorder.prepare();
            /* 5.开始录音 */
            mMediaRecorder.start();

            // The polling thread sleeps 200 ms between posts of message 111, each of which
            // refreshes the volume line.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    while (isAlive) {
                        // onPause sets mHandler to null. After that the loop stops posting but
                        // keeps running until isAlive is false. The handler is read once, as
                        // onPause may clear the field while this thread sleeps.
                        Handler handler = mHandler;
                        if (handler != null) {
                            try {
                                Thread.sleep(200);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            handler.sendEmptyMessage(111);
                        }
                    }
                }
            }).start();
        } catch (IllegalStateException e) {
            Log.i("failed!", e.getMessage());
            // Both failure kinds lead to the same cleanup.
            onRecordFailed();
        } catch (IOException e) {
            Log.i("failed!", e.getMessage());
            onRecordFailed();
        }
    }

    /**
     * Ends polling, resets and releases the recorder, and brings the controls back so the user can
     * try again.
     */
    private void onRecordFailed() {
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

    //停止录音方法
    public void stopRecord() {
        try {
            // The flag is cleared first so the polling thread stops posting, and then the ticks
            // already queued are removed. After onPause there is no handler and nothing queued.
            isAlive = false;
            if (mHandler != null)
                mHandler.removeMessages(111);
            // stop can throw a RuntimeException, for example when no audio was captured. The catch
            // still releases the recorder, so afterwards the field is null either way.
            mMediaRecorder.stop();
            /* ⑤释放占用的资源 */
            mMediaRecorder.release();
            mMediaRecorder = null;
        } catch (RuntimeException e) {
            mMediaRecorder.reset();
            mMediaRecorder.release();
            mMediaRecorder = null;
        }
    }


    //播放完成后的回调方法
    @Override
    public void onCompletion(MediaPlayer mp) {
        // When playback of the recording ends, the icon goes back from playing to
        // recording-exists.
        imgPlayRecordSound.setImageResource(R.mipmap.sds_16_have);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releases playback, stops any recording, ends the polling loop and drops the handler
        // along with every message still queued.
        stopPlay();
        if (mMediaRecorder != null)
            stopRecord();
        if (mHandler != null) {
            isAlive=false;
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
    }

}
