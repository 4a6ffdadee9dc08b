/*
 * Shows one sentence at a time from a chosen picture-book page, with buttons to step back and
 * forth, play the sentence's original audio, record a reading and play that recording back. index
 * names the current sentence, and player and recorder are null when idle. play and startRecord
 * release any current player first, so at most one player exists. recordFile holds the current
 * sentence's recording; it is cleared when moving to another sentence or when a recording fails.
 */
package com.meltavik.primaryeducation.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meltavik.primaryeducation.Bean.PictureBookAllBean;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.utils.ShortKeyUtil;
import com.meltavik.primaryeducation.utils.ToastUtil;

import java.io.File;
import java.util.List;

/**
 * Dubbing dialog of a picture-book page: goes through the page's sentences (starting at the
 * tapped one), plays the original, records the child reading it and plays the recording back.
 */
public class RecordDialog extends Dialog {
    private final List<PictureBookAllBean.PagesBean.StatementsBean> statements;
    private final TextView tvSentence;
    private final TextView tvRecord;
    private int index;
    private MediaPlayer player;
    private MediaRecorder recorder;
    private File recordFile;

    public RecordDialog(Context context, List<PictureBookAllBean.PagesBean> pages, int currentItem, int anchorId) {
        super(context, R.style.comfirm_dialog);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Sentences come from the page at currentItem; if no sentence has anchorId, index stays 0
        // and the first one opens, and if several match, the last one wins.
        statements = pages.get(currentItem).getStatements();
        for (int i = 0; i < statements.size(); i++) {
            if (statements.get(i).getId() == anchorId) {
                index = i;
            }
        }
        float d = context.getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setMinimumWidth((int) (300 * d));
        root.setPadding((int) (16 * d), (int) (16 * d), (int) (16 * d), (int) (8 * d));
        tvSentence = new TextView(context);
        tvSentence.setTextSize(17);
        tvSentence.setTextColor(Color.parseColor("#333333"));
        tvSentence.setGravity(Gravity.CENTER);
        tvSentence.setMinHeight((int) (72 * d));
        root.addView(tvSentence);
        LinearLayout row = new LinearLayout(context);
        row.addView(button("上一句", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                move(-1);
            }
        }), weight());
        row.addView(button("原音", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                play(ShortKeyUtil.getMp3Url(statements.get(index).getSound_path()));
            }
        }), weight());
        tvRecord = button("录音", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The record button toggles: it starts a recording when none is running, and
                // otherwise stops it.
                if (recorder == null) {
                    startRecord();
                } else {
                    stopRecord();
                }
            }
        });
        row.addView(tvRecord, weight());
        row.addView(button("回放", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Playback needs a recording for the current sentence; moving or a failed
                // recording clears recordFile, so the toast shows instead.
                if (recordFile != null && recordFile.exists()) {
                    play(recordFile.getAbsolutePath());
                } else {
                    ToastUtil.showTextToast("请先录音");
                }
            }
        }), weight());
        row.addView(button("下一句", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                move(1);
            }
        }), weight());
        root.addView(row);
        setContentView(root);
        // Opens on the anchor sentence, shown as "n/total" followed by its text.
        showSentence(index);
    }

    private LinearLayout.LayoutParams weight() {
        // Each button gets an equal share of the row's width and a 44dp height.
        return new LinearLayout.LayoutParams(0, (int) (44 * getContext().getResources().getDisplayMetrics().density), 1);
    }

    private TextView button(String label, View.OnClickListener listener) {
        TextView tv = new TextView(getContext());
        tv.setText(label);
        tv.setTextSize(15);
        tv.setTextColor(Color.parseColor("#2196F3"));
        tv.setGravity(Gravity.CENTER);
        tv.setOnClickListener(listener);
        return tv;
    }

    private void showSentence(int i) {
        index = i;
        String text = statements.get(i).getChinese_text();
        // For example, the third of five sentences reads "3/5" and then the text; a null text
        // shows only the counter.
        tvSentence.setText((i + 1) + "/" + statements.size() + "  " + (text == null ? "" : text));
    }

    private void move(int step) {
        int next = index + step;
        // Steps past either end are ignored; otherwise recording and playback stop and the old
        // recording is dropped before the new sentence shows.
        if (next >= 0 && next < statements.size()) {
            stopRecord();
            stopPlay();
            recordFile = null;
            showSentence(next);
        }
    }

    private void play(String source) {
        stopPlay();
        try {
            player = new MediaPlayer();
            // The same player path takes the URL of the original and the local path of a
            // recording; prepareAsync does not block, and playback starts in onPrepared.
            player.setDataSource(source);
            player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                }
            });
            player.prepareAsync();
        } catch (Exception e) {
            ToastUtil.showTextToast("播放失败");
        }
    }

    private void stopPlay() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    private void startRecord() {
        stopPlay();
        // The file name depends only on index, so recording the same sentence again reuses the
        // same cache file.
        recordFile = new File(getContext().getCacheDir(), "picture_book_record_" + index + ".aac");
        try {
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(recordFile.getAbsolutePath());
            recorder.prepare();
            recorder.start();
            tvRecord.setText("停止");
        } catch (Exception e) {
            // On failure the recorder is released and the fields are reset, so the next tap starts
            // again from scratch.
            recorder.release();
            recorder = null;
            recordFile = null;
            ToastUtil.showTextToast("无法录音，请检查录音权限");
        }
    }

    private void stopRecord() {
        if (recorder == null) {
            return;
        }
        try {
            // MediaRecorder.stop throws when nothing valid was captured, such as a take stopped
            // right after it started; the file is then forgotten so playback refuses it.
            recorder.stop();
        } catch (RuntimeException e) {
            recordFile = null;
        }
        recorder.release();
        recorder = null;
        tvRecord.setText("录音");
    }

    @Override
    public void dismiss() {
        stopRecord();
        stopPlay();
        super.dismiss();
    }
}
