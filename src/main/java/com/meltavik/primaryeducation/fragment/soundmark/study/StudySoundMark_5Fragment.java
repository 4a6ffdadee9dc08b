/*
 * Lets the learner pick a practice sentence, hear it spoken from a remote speech URL, record their
 * own attempt with the microphone into a per-sentence m4a file on external storage, and play that
 * recording back. The selected list position, checkPosition, is the shared state: it chooses the
 * sentence text for remote playback and the file name asset5_<position>.m4a for recording, local
 * playback and the have/none icon. While recording, a background thread posts message 111 to
 * mHandler every 200 ms, and the handler turns the recorder's peak amplitude into decibels for the
 * volume line; clearing isAlive ends that loop. The mediaPlayer field holds one player at a time,
 * since both play paths call stopPlay first, and onPause and onDestroyView stop playback and
 * recording.
 */
package com.meltavik.primaryeducation.fragment.soundmark.study;

import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.meltavik.primaryeducation.Bean.StudySoundmarkBean;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.adapter.StudySoundMark_5Adapter;
import com.meltavik.primaryeducation.base.BaseRecyclerAdapter;
import com.meltavik.primaryeducation.utils.LogUtil;
import com.meltavik.primaryeducation.utils.MediaPlayerUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class StudySoundMark_5Fragment extends Fragment implements MediaPlayer.OnCompletionListener {


    @BindView(R.id.img_original_sound)
    ImageView imgOriginalSound;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.voicLine)
    VoiceLineView voicLine;
    @BindView(R.id.tv_voic_line)
    TextView tvVoicLine;
    @BindView(R.id.img_record_sound)
    ImageView imgRecordSound;
    @BindView(R.id.img_play_record_sound)
    ImageView imgPlayRecordSound;
    @BindView(R.id.ll_control)
    LinearLayout llControl;
    Unbinder unbinder;
    private StudySoundmarkBean studySoundmarkBean;
    private AnimationDrawable animationDrawable;
    private MediaPlayer mediaPlayer;


    private MediaRecorder mMediaRecorder;
    private String fileName;
    private String filePath;
    /**
     * Keeps the polling thread alive: startRecord sets it to true before starting the thread, and
     * stopRecord and onRecordFailed clear it so the loop exits after its current sleep.
     */
    private boolean isAlive = true;//标志位
    /**
     * 将录音振幅换算成分贝并刷新音量条
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 111) {
                LogUtil.getInstense().e("========录音中=========");
                // The polling thread can post one more message after the recorder has been
                // released and set to null, and this check drops it.
                if (mMediaRecorder == null) {
                    return;
                }
                // getMaxAmplitude returns the peak since its previous call, so each message reads
                // the peak of roughly the last 200 ms; for example, 5000 gives a ratio of 50 and
                // 20·log10(50) ≈ 34 dB, while any peak of 100 or less leaves db at 0.
                double ratio = mMediaRecorder.getMaxAmplitude() / 100.0;
                double db = 0;// 分贝
                if (ratio > 1)
                    db = 20 * Math.log10(ratio);
                voicLine.setVolume((int) db);
            }
        }
    };


    /**
     * The bean is stored straight into the field, not into an arguments Bundle, so an instance the
     * system recreates has a null bean, and onCreateView and onViewClicked then skip their work.
     */
    public static StudySoundMark_5Fragment getInstance(StudySoundmarkBean studySoundmarkBean) {
        StudySoundMark_5Fragment studySoundMark_5Fragment = new StudySoundMark_5Fragment();
        studySoundMark_5Fragment.studySoundmarkBean = studySoundmarkBean;
        return studySoundMark_5Fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_study_sound_mark_5, container, false);
        unbinder = ButterKnife.bind(this, view);
        if (studySoundmarkBean == null) {
            return view;
        }
        initView();
        return view;
    }


    private void initView() {
        // The image's drawable must be an AnimationDrawable or this cast throws; playVoiceAnim and
        // stopVoiceAnim both use it.
        animationDrawable = (AnimationDrawable) imgOriginalSound.getDrawable();
        animationDrawable = (AnimationDrawable) imgOriginalSound.getDrawable();
        StudySoundMark_5Adapter studySoundMark_5Adapter = new StudySoundMark_5Adapter(getContext(), studySoundmarkBean
                .getSentensesPractice(), R.layout.item_studysoundmark_4);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(studySoundMark_5Adapter);
        studySoundMark_5Adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                studySoundMark_5Adapter.setCheckForPosition(position);
                // checkPosition has to be updated first, because getmp3FileUrl and the sentence
                // lookup below both read it.
                checkPosition = position;

                // Refreshes the play-recording icon so it shows whether the newly selected
                // sentence already has a recording.
                getIsSoundFile(getmp3FileUrl());

                // '#' marks are removed, and the text is URL-encoded before it is appended to the URL.
                String finalItem = studySoundmarkBean.getSentensesPractice().get(checkPosition).getSentenseEn()
                        .replaceAll("#", "");
                playMP3Url("https://dict.youdao.com/speech?audio=" + encodeText(finalItem));
            }
        });
    }


    private static String encodeText(String text) {
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return text;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Ends a recording that is still running, so the polling thread stops and the recorder is
        // released before the views the handler updates are unbound.
        if (mMediaRecorder != null) {
            stopRecord();
        }
        unbinder.unbind();
    }


    /**
     * While recording, the control row is hidden and the volume line itself serves as the stop
     * button.
     */
    @OnClick({R.id.img_original_sound, R.id.img_play_record_sound, R.id.img_record_sound, R.id.voicLine})
    public void onViewClicked(View view) {
        if (studySoundmarkBean == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.img_original_sound:
                // The animation is restarted from its first frame; playMP3Url starts it again and
                // stops it when the speech finishes.
                stopVoiceAnim();
                playVoiceAnim();
                String finalItem = studySoundmarkBean.getSentensesPractice().get(checkPosition).getSentenseEn()
                        .replaceAll("#", "");
                playMP3Url("https://dict.youdao.com/speech?audio=" + encodeText(finalItem));
                break;
            case R.id.img_play_record_sound:
                stopVoiceAnim();
                MediaPlayerUtil.stopAudio();
                //播放录音
                fileName = getmp3FileUrl();
                filePath = Environment.getExternalStorageDirectory() + "/sgs/record/" +
                        fileName;
                File file = new File(filePath);
                // Nothing happens if no recording exists yet; otherwise the icon switches to the
                // playing image until onCompletion or a failed load puts back the have image.
                if (file.exists()) {
                    imgPlayRecordSound.setImageResource(R.mipmap.sds_16_play);
                    playMP3(file);
                }
                break;
            case R.id.img_record_sound:
                stopPlay();
                voicLine.setVisibility(View.VISIBLE);
                tvVoicLine.setVisibility(View.VISIBLE);
                llControl.setVisibility(View.GONE);

                // Records to the same path as any earlier recording for this sentence, because the
                // file name depends only on checkPosition.
                startRecord(getmp3FileUrl());
                break;
            case R.id.voicLine:
                voicLine.setVisibility(View.GONE);
                tvVoicLine.setVisibility(View.GONE);
                llControl.setVisibility(View.VISIBLE);
                // The view is switched back before the recorder is stopped; getIsSoundFile then
                // shows the have icon once the file exists.
                stopRecord();
                getIsSoundFile(getmp3FileUrl());
                break;
        }
    }

    /**
     * Streams the URL: prepareAsync buffers in the background and onPrepared starts playback, so
     * the UI thread does not block on the network. Completion stops the speaking animation.
     */
    private void playMP3Url(String tempMp3) {
        Logger.e(tempMp3);
        try {
            stopPlay();
            playVoiceAnim();
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(tempMp3);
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
        } catch (IOException ex) {
            String s = ex.toString();
            ex.printStackTrace();
        }
    }

    private void playMP3(File tempMp3) {
        try {
            stopPlay();
            MediaPlayerUtil.stopAudio();
            mediaPlayer = new MediaPlayer();
            FileInputStream fis = new FileInputStream(tempMp3);
            try {
                // The player keeps its own reference to the descriptor, so closing the stream
                // right after setDataSource is allowed.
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
            // Completion goes to this fragment's onCompletion, which restores the have icon.
            mediaPlayer.setOnCompletionListener(this);
        } catch (IOException ex) {
            String s = ex.toString();
            ex.printStackTrace();
            // A file that cannot be loaded leaves no half-built player behind, and the icon is
            // reset from the playing image.
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
            imgPlayRecordSound.setImageResource(R.mipmap.sds_16_have);
        }
    }


    /**
     * Releasing and nulling the player makes repeated calls no-ops; every new playback and onPause
     * go through this method.
     */
    private void stopPlay() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Besides choosing the icon, this overwrites the shared fileName and filePath fields with the
     * path for the current position.
     */
    private void getIsSoundFile(String getmp3FileUrl) {
        fileName = getmp3FileUrl;
        filePath = Environment.getExternalStorageDirectory() + "/sgs/record/" +
                fileName;
        File file = new File(filePath);
        if (!file.exists()) {
            imgPlayRecordSound.setImageResource(R.mipmap.sds_16_none);
        } else {
            imgPlayRecordSound.setImageResource(R.mipmap.sds_16_have);
        }
    }

    /**
     * For example, position 2 gives "asset5_2.m4a"; recordings are therefore kept per list
     * position, not per sentence text.
     */
    private String getmp3FileUrl() {
        return "asset5_" + checkPosition + ".m4a";
    }

    public void playVoiceAnim() {
        animationDrawable.start();
    }

    public void stopVoiceAnim() {
        animationDrawable.stop();
    }

    /**
     * 开始录制
     */
    public void startRecord(final String getmp3FileUrl) {
        isAlive = true;

        // The recorder is set to null after every stop or failure, so in practice a fresh one is
        // built for each recording.
        if (mMediaRecorder == null) {
            mMediaRecorder = new MediaRecorder();
        }
        try {
            // MediaRecorder requires this order: source, output format, encoder, output file, then
            // prepare and start; calling these out of order throws IllegalStateException, which is
            // handled below.
            mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);  //设置音频源为麦克风
            mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);   //设置音频文件输出为mpeg4格式
            mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);     //设置音频编码为aac
            fileName = getmp3FileUrl;

            File destDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/sgs/record/");

            if (!destDir.exists()) {
                destDir.mkdirs();
            }
            filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/sgs/record/" +
                    fileName;

            mMediaRecorder.setOutputFile(filePath); //设置录制好的音频文件保存路径

            mMediaRecorder.prepare();
            mMediaRecorder.start();

            new Thread(new Runnable() {

                @Override
                public void run() {

                    // isAlive is checked between sleeps, so at most one message can be posted
                    // after it is cleared; the handler's null check covers that message.
                    while (isAlive) {
                        try {
                            Thread.sleep(200);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        mHandler.sendEmptyMessage(111);
                    }
                }
            }).start();

        } catch (IllegalStateException e) {
            Log.i("failed!", e.getMessage());
            onRecordFailed();
        } catch (IOException e) {
            Log.i("failed!", e.getMessage());
            onRecordFailed();
        }
    }

    /**
     * Stops the polling loop, discards the recorder and brings the control row back so the learner
     * can try again.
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

    /**
     * 结束录制
     */
    public void stopRecord() {
        // mMediaRecorder must be non-null here; onDestroyView checks this before calling. The flag
        // and any queued messages are cleared first so the handler does not read a stopped
        // recorder. stop() throws a RuntimeException when no audio was captured, and the catch
        // then resets and releases the recorder instead.
        try {
            isAlive = false;
            mHandler.removeMessages(111);
            mMediaRecorder.stop();
            mMediaRecorder.release();
            mMediaRecorder = null;
        } catch (RuntimeException e) {
            mMediaRecorder.reset();
            mMediaRecorder.release();
            mMediaRecorder = null;
        }
    }

    /**
     * 播放录音结束
     */
    @Override
    public void onCompletion(MediaPlayer mp) {
        imgPlayRecordSound.setImageResource(R.mipmap.sds_16_have);
    }

    /**
     * Starts at 0, so the buttons act on the first sentence before any item has been tapped.
     */
    private int checkPosition = 0;

    @Override
    public void onPause() {
        super.onPause();
        // Only playback is stopped on pause; a running recording continues until stopRecord is
        // called.
        stopPlay();
    }
}
