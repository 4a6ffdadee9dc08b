/*
 * Runs a timed dictation drill over a word list passed in the launching Intent. initView reads the
 * list and play settings, then shows a countdown pop-up once layoutBase has a size. When the
 * pop-up's animation ends, onAnimFinish starts a Handler loop on message 1111 that plays each
 * word's audio playCount times, waits playTimeInterval seconds between plays, and moves
 * currentItem forward. The loop, the next button and the result launch share currentItem, number
 * and type. The next button clears pending messages before it advances, so only one loop is ever
 * scheduled.
 */
package com.meltavik.primaryeducation.chinesemodels.dictationprictice;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.orhanobut.logger.Logger;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.base.BaseActivity;
import com.meltavik.primaryeducation.chinesemodels.dictationprictice.bean.ChineseLessonWordInfo;
import com.meltavik.primaryeducation.manager.MediaPlayManager;
import com.meltavik.primaryeducation.widget.CustomTitleBar;
import com.meltavik.primaryeducation.widget.pops.CountDownPop;

import java.io.Serializable;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 听写练习详情
 */
public class DictationPricticeDetailActivity extends BaseActivity implements CustomTitleBar.LeftClickListener , CountDownPop.OnAnimFinishListener {

    @BindView(R.id.titleBar)
    CustomTitleBar titleBar;
    @BindView(R.id.bar_layout)
    RelativeLayout barLayout;
    @BindView(R.id.layout_base)
    ConstraintLayout layoutBase;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.tv_page_index)
    TextView tvPageIndex;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.tv_word_spell)
    TextView tvWordSpell;
    @BindView(R.id.tv_repeat_count)
    TextView tvRepeatCount;
    @BindView(R.id.img_original_sound)
    ImageView imgOriginalSound;

    private MediaPlayManager mPlayManager;
    private AnimationDrawable manimationdrawable;//动画对象
    private List<ChineseLessonWordInfo.ListBean> mList;
    private String name;
    /**
     * Times each word is played; defaults to 1 when the Intent carries no value.
     */
    private int playCount;
    /**
     * Seconds between two plays of a word; defaults to 5, which becomes a 5000 ms delay.
     */
    private int playTimeInterval;
    private int playType;
    /**
     * Index into mList of the word being played; it also drives the page label and the progress
     * bar.
     */
    private int currentItem = 0;
    /**
     * Plays already done for the current word; reset to 0 whenever currentItem changes.
     */
    private int number = 0;

    /**
     * Only the handler sets this to 2, after the last word's plays, and the value decides what a
     * tv_next click does.
     */
    private int type = 1;//1：下一组，2：查看结果

    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what == 1111){
                // Counts this message as one play. With playCount 2, the messages with number 1
                // and 2 play the word, and the third reaches 3 > 2 and moves on, so each word is
                // heard playCount times.
                number++;
                if(number>playCount) {
                    number = 0;
                    // On the last word the loop ends here without posting another message, and the
                    // next button becomes the way to the results.
                    if(currentItem == mList.size() -1){
                        //已经到最后一组
                        stopVoiceAnim();
                        tvNext.setText("查看结果");
                        type = 2;
                        return;
                    }
                    currentItem++;
                    initIndexPage(currentItem);
                    // Restarts the cycle for the new word after a short 500 ms pause instead of
                    // the full interval.
                    mHandler.sendEmptyMessageDelayed(1111, 500);
                    Logger.e("====44444");
                    return;
                }
                // start has no effect on an AnimationDrawable that is already running, so stopping
                // first restarts the speaker animation for each play.
                stopVoiceAnim();
                playVoiceAnim();
                tvWordSpell.setText(mList.get(currentItem).getPinyin());
                tvRepeatCount.setText("自动播放，每个汉字播放"+playCount+"遍");
                Logger.e("====33333");
                mPlayManager.playMP3Url(mList.get(currentItem).getSound_path());
                // Schedules the next play or advance; the delay is in milliseconds, so a 5-second
                // interval becomes 5000.
                mHandler.sendEmptyMessageDelayed(1111,1000*playTimeInterval);
            }
        }
    };

    @OnClick(R.id.tv_next)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_next) {
            if(type == 1) {
                // Advances only when a later word exists; on the last word a tap while type is 1
                // does nothing.
                if (currentItem < mList.size() - 1) {
                    // Drops the pending 1111 message so the old timer cannot fire alongside the
                    // one posted below, then silences the current audio.
                    mHandler.removeCallbacksAndMessages(null);
                    mPlayManager.stopAudio();
                    number = 0;
                    currentItem++;
                    initIndexPage(currentItem);
                    mHandler.sendEmptyMessageDelayed(1111, 500);
                }
            }else if(type == 2){
                Intent intent = new Intent(this, DictationPricticeResultActivity.class);
                // Passes the list on as the Serializable extra it arrived as, together with name,
                // for the result screen.
                intent.putExtra("mList", (Serializable) mList);
                intent.putExtra("name", name);
                startActivity(intent);
                finish();
            }
        }
    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_dictation_prictice_detail;
    }

    @Override
    public void initView() {
        // The cast is unchecked, and the handler and click paths index into this list from
        // position 0, so they expect it to be non-null and non-empty.
        mList = (List<ChineseLessonWordInfo.ListBean>) getIntent().getSerializableExtra("mList");
        name = getIntent().getStringExtra("name");
        playCount = getIntent().getIntExtra("playCount", 1);
        playTimeInterval = getIntent().getIntExtra("playTimeInterval", 5);
        playType = getIntent().getIntExtra("playType", 1);

        barLayout.setBackgroundResource(R.color.white);
        setUpBarColor(R.id.titleBar, R.color.white);

        //获取ImageView上的动画
        manimationdrawable = (AnimationDrawable) imgOriginalSound.getDrawable();

        titleBar.setLeftClickListener(this);
        mPlayManager = MediaPlayManager.getInstance(context);
        mPlayManager.setOnCompletionListener(new MediaPlayManager.OnCompletionListener() {
            @Override
            public void onCompletion() {

            }
        });


        // The drill does not start here; it waits for the countdown pop-up's onAnimFinish
        // callback.
        showPopWindow();
    }

    @Override
    public void initData() {
    }

    private void showPopWindow(){
        CountDownPop countDownPop = new CountDownPop(context);
        countDownPop.setOnAnimFinishListener(this);
        Runnable showPopWindowRunnable = new Runnable() {
            @Override
            public void run() {
                    // showAtLocation needs an anchor that has been laid out, so the runnable
                    // re-posts itself every detchTime ms until layoutBase reports a non-zero width
                    // and height.
                    if (layoutBase != null && layoutBase.getWidth() > 0 && layoutBase.getHeight() > 0) {
                        countDownPop.showAtLocation(layoutBase,
                                Gravity.CENTER, 0, 0);
                        mHandler.removeCallbacks(this);
                    } else {
                        mHandler.postDelayed(this, detchTime);
                    }
            }
        };
        mHandler.post(showPopWindowRunnable);
    }

    /**
     * Retry delay in milliseconds for showing the countdown pop-up.
     */
    private int detchTime = 5;

    private void initIndexPage(int currentItem) {
        tvPageIndex.setText("第" + (currentItem + 1) + "/" + mList.size() + "题");
        progressBar.setMax(100);
        // Progress is the share of words reached, in percent: at index 2 of 10 words, (3 / 10.0) *
        // 100 gives 30.
        progressBar.setProgress((int) ((currentItem + 1) / (double) mList.size() * 100));
    }


    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }


    public void playMP3Url(String temp){
        mPlayManager.playMP3Url(temp);
    }

    public void playAsset(String temp){
        mPlayManager.playAsset(temp);
    }

    @Override
    public void onAnimFinish() {
        Logger.e("====动画完成");
        initIndexPage(currentItem);
        // Sends the first 1111 message at once, so the first word plays without waiting for the
        // interval.
        mHandler.sendEmptyMessage(1111);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(mHandler!=null){
            // Clears pending play messages and pop-up retries so nothing touches the views after
            // the activity is destroyed.
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        mPlayManager.stopAudio();
    }

    /*
    播放音频动画
    */
    public void playVoiceAnim() {
        manimationdrawable.start();
    }

    /*
    停止音频动画
    */
    public void stopVoiceAnim() {
        manimationdrawable.stop();
    }
}
