/*
 * Shows the detailed pronunciation score for one word. It reads the word, its meaning, an audio
 * path and a word id from the launching intent, loads the stored evaluation XML for that id,
 * parses it into a Result, and shows the overall, integrity, accuracy and fluency scores as
 * colored percentages, plus a list of every syllable. Two icons play sound through one shared
 * MediaPlayer: the reference audio from a URL, with a frame animation, and a local recording file.
 * Each play call first releases the previous player through stopPlay, and onDestroy releases
 * whatever player is left.
 */
package com.meltavik.primaryeducation.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.donkingliang.groupedadapter.layoutmanger.GroupedGridLayoutManager;
import com.donkingliang.groupedadapter.widget.StickyHeaderLayout;
import com.orhanobut.logger.Logger;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.adapter.SyllDetailAdapter;
import com.meltavik.primaryeducation.base.BaseActivity;
import com.meltavik.primaryeducation.utils.SharedPreferencesUtil;
import com.meltavik.primaryeducation.utils.ShortKeyUtil;
import com.meltavik.primaryeducation.utils.result.Result;
import com.meltavik.primaryeducation.utils.result.entity.Syll;
import com.meltavik.primaryeducation.utils.result.xml.XmlResultParser;
import com.meltavik.primaryeducation.widget.CustomTitleBar;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;

public class SyllDetailActivity extends BaseActivity implements CustomTitleBar.LeftClickListener, GroupedRecyclerViewAdapter.OnChildClickListener {


    @BindView(R.id.titleBar)
    CustomTitleBar titleBar;
    @BindView(R.id.tv_word_name)
    TextView tvWordName;
    @BindView(R.id.tv_word_cn)
    TextView tvWordCn;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.img_original_sound)
    ImageView imgOriginalSound;
    @BindView(R.id.img_record_sound)
    ImageView imgRecordSound;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.stickyLayout)
    StickyHeaderLayout stickyLayout;

    private String word;
    private String word_cn;
    /**
     * Reference audio value taken from the intent; ShortKeyUtil.getMp3Url turns it into a playable
     * URL when the original-sound icon is tapped.
     */
    private String path;
    /**
     * Overall score as a percentage, 0 when the result is rejected; it decides the color of the
     * word title.
     */
    private int aWordPoint;
    private Result mResult;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    /**
     * Single player shared by the reference audio and the local recording, so starting one sound
     * always releases the other first.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Frame animation taken from the original-sound icon; it runs while the reference audio plays
     * and is stopped in the completion listener.
     */
    private AnimationDrawable manimationdrawable;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_syll_detail;
    }

    @Override
    public void initData() {
        // word_id defaults to 0 when the extra is absent, and it selects which stored result is
        // read.
        int word_id = getIntent().getIntExtra("word_id", 0);
        word = getIntent().getStringExtra("word");
        tvWordName.setText(word);
        word_cn = getIntent().getStringExtra("word_cn");
        path = getIntent().getStringExtra("path");
        tvWordCn.setText(word_cn);
        // Stored evaluation XML for this word; when nothing is stored, parsing and binding are
        // skipped and the score labels and syllable list stay unset.
        String result = SharedPreferencesUtil.getString(context, "WordPint" + word_id + "result", "");
        String mLastResult = "" + result;
        if (!TextUtils.isEmpty(mLastResult)) {
            XmlResultParser resultParser = new XmlResultParser();
            mResult = resultParser.parse(mLastResult);
            Logger.t("科大讯飞结果解析").e(mResult.toString());
            initBindData();

        }
    }

    /**
     * Scales the overall score by 20 and rounds it: total_score 4.3 gives 86, which is at least
     * 80, so the word turns blue, while 3.9 gives 78 and turns it red. A rejected result forces 0
     * and red.
     */
    private void initBindData() {
        if (mResult.is_rejected) {
            aWordPoint = 0;
        } else {
            aWordPoint = Math.round(mResult.total_score * 20);
        }

        if (aWordPoint >= 80) {
            tvWordName.setTextColor(context.getResources().getColor(R.color.blue));
        } else {
            tvWordName.setTextColor(context.getResources().getColor(R.color.red));
        }
        initColorType();
    }

    /**
     * Fills the three score labels, each scaled by 20 and rounded: integrity on the left, accuracy
     * on the right and fluency in the center. A rejected result shows 0% in red everywhere and
     * builds no syllable list.
     */
    private void initColorType() {
        int zhunquegPoint;
        int wanzhengPoint;
        int liuchangPoint;
        try {
            if (mResult.is_rejected) {
                tvLeft.setText(0 + "%");
                tvRight.setText(0 + "%");
                tvCenter.setText(0 + "%");
                tvLeft.setTextColor(context.getResources().getColor(R.color.red));
                tvRight.setTextColor(context.getResources().getColor(R.color.red));
                tvCenter.setTextColor(context.getResources().getColor(R.color.red));
            } else {
                wanzhengPoint = Math.round(mResult.integrity_score * 20);
                zhunquegPoint = Math.round(mResult.accuracy_score * 20);
                liuchangPoint = Math.round(mResult.fluency_score * 20);
                tvLeft.setText(wanzhengPoint + "%");
                tvRight.setText(zhunquegPoint + "%");
                tvCenter.setText(liuchangPoint + "%");
                // Both the left and right labels take their color from the accuracy score. The
                // bands below 50, 50 to 69, and 70 or more do not overlap, so exactly one color
                // applies: for example, accuracy 3.2 gives 64, which is blue.
                if (zhunquegPoint < 50) {
                    tvLeft.setTextColor(context.getResources().getColor(R.color.red));
                    tvRight.setTextColor(context.getResources().getColor(R.color.red));
                }
                if (zhunquegPoint >= 50 && zhunquegPoint < 70) {
                    tvLeft.setTextColor(context.getResources().getColor(R.color.blue));
                    tvRight.setTextColor(context.getResources().getColor(R.color.blue));
                }
                if (zhunquegPoint >= 70) {
                    tvLeft.setTextColor(context.getResources().getColor(R.color.green));
                    tvRight.setTextColor(context.getResources().getColor(R.color.green));
                }

                // The center label uses the same three bands, applied to the fluency score.
                if (liuchangPoint < 50) {
                    tvCenter.setTextColor(context.getResources().getColor(R.color.red));
                }
                if (liuchangPoint >= 50 && liuchangPoint < 70) {
                    tvCenter.setTextColor(context.getResources().getColor(R.color.blue));
                }
                if (liuchangPoint >= 70) {
                    tvCenter.setTextColor(context.getResources().getColor(R.color.green));
                }
                // Joins the syllables of every word in every sentence into one list, keeping their
                // order but dropping the sentence and word grouping.
                ArrayList<Syll> mDatas = new ArrayList<Syll>();
                for (int i = 0; i < mResult.sentences.size(); i = i + 1) {
                    for (int j = 0; j < mResult.sentences.get(i).words.size(); j = j + 1) {
                        mDatas.addAll(mResult.sentences.get(i).words.get(j).sylls);
                    }
                }
                Logger.e("音标长度" + mDatas.size());
                SyllDetailAdapter syllDetailAdapter = new SyllDetailAdapter(context, mDatas);
                recyclerview.setAdapter(syllDetailAdapter);
                syllDetailAdapter.setOnChildClickListener(this);
                // Span count 1, so each syllable takes a full row.
                GroupedGridLayoutManager gridLayoutManager = new GroupedGridLayoutManager(this, 1, syllDetailAdapter);
                recyclerview.setLayoutManager(gridLayoutManager);
            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers the case where no sound was ever played or stopPlay already
        // cleared the field.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        setUpBarColor(R.id.titleBar);
        titleBar.setLeftClickListener(this);
        // The icon's drawable must be an AnimationDrawable, or this cast throws
        // ClassCastException.
        manimationdrawable = (AnimationDrawable) imgOriginalSound.getDrawable();
        stickyLayout.setSticky(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onChildClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition, int childPosition) {

    }

    /**
     * 开启播放效果
     */
    public void playVoiceAnim() {
        manimationdrawable.start();
    }

    /**
     * 停止播放效果
     */
    public void stopVoiceAnim() {
        manimationdrawable.stop();

    }

    @OnClick({R.id.img_original_sound, R.id.img_record_sound, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_original_sound:
                // Stopping before starting makes the animation replay from its first frame even if
                // it is already running.
                stopVoiceAnim();
                playVoiceAnim();
                playUrlMP3(path);
                break;
            case R.id.img_record_sound:
                // Switches the recording icon to its playing image; the completion listener in
                // playMP3 switches it back.
                imgRecordSound.setImageDrawable(context.getResources().getDrawable(R.mipmap.sds_135));
                String fileName = "word_" + word + "ise.wav";
                // The recording is looked up as sgs/msc/word_<word>ise.wav under external storage,
                // and nothing plays if the file is absent.
                String filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/sgs/msc/" + fileName;
                File file = new File(filePath);
                if (file.exists()) {
                    playMP3(file);
                }
                break;
            case R.id.btn_commit:
                startActivity(new Intent(context, InternationalActivity.class));
                break;
        }
    }

    /**
     * 播放本地音频
     */

    private void playMP3(File tempMp3) {
        try {
            // Releases any running player so the two sounds never overlap.
            stopPlay();
            mediaPlayer = new MediaPlayer();
            FileInputStream fis = new FileInputStream(tempMp3);
            try {
                // The descriptor is handed to the player, then the stream is closed in finally
                // whether or not setDataSource succeeded.
                mediaPlayer.setDataSource(fis.getFD());
            } finally {
                fis.close();
            }
            // Preparation runs in the background; playback starts only from onPrepared.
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
                    imgRecordSound.setImageDrawable(context.getResources().getDrawable(R.mipmap.sds_134));
                }
            });
        } catch (IOException ex) {
            String s = ex.toString();
            ex.printStackTrace();
        }
    }

    /**
     * 播放网络音频
     */

    private void playUrlMP3(String sound_path) {
        try {
            stopPlay();
            mediaPlayer = new MediaPlayer();
            // Streams from the URL built from path; an IOException here is only logged.
            mediaPlayer.setDataSource(ShortKeyUtil.getMp3Url(sound_path));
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
                    // Ends the icon animation when the reference audio finishes.
                    stopVoiceAnim();
                }
            });
        } catch (IOException ex) {
            String s = ex.toString();
            ex.printStackTrace();
        }
    }

    /**
     * MediaPlayer.stop throws IllegalStateException in states where stopping is not allowed, such
     * as before preparation has finished. The exception is caught so that release still runs and
     * the field is cleared for the next player.
     */
    private void stopPlay() {
        if (mediaPlayer != null) {
            try {
                mediaPlayer.stop();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
