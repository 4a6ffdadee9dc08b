/*
 * Screen that plays a recorded audio clip for each tappable element of its layout. initView hooks
 * the title bar's back action, colours the bar, and obtains the MediaPlayManager that
 * onViewClicked later uses. onDestroy stops playback so audio does not continue after the screen
 * closes. The view fields are package-visible so a binding class in the same package can fill them
 * before use.
 */
package com.meltavik.primaryeducation.chinesemodels.pinyinmodel.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.base.BaseActivity;
import com.meltavik.primaryeducation.manager.MediaPlayManager;
import com.meltavik.primaryeducation.widget.CustomTitleBar;

/**
 * <b>功能描述：</b>  拼音知识点3
 */
public class PinyinKnowledgePoint3Activity extends BaseActivity implements CustomTitleBar.LeftClickListener {

    /**
     * Never assigned in this class; they are set from outside by view id. initView dereferences
     * titleBar and barLayout, so that assignment has to happen first.
     */
    CustomTitleBar titleBar;
    RelativeLayout barLayout;
    LinearLayout llOne;
    LinearLayout llTwo;
    TextView tv1;
    TextView tv2;
    TextView tv3;
    TextView tv4;
    TextView tv5;
    TextView tv6;
    TextView tv7;
    TextView tv8;

    private MediaPlayManager mPlayManager;


    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_pinyin_knowledge_point3;
    }

    @Override
    public void initView() {
        titleBar.setLeftClickListener(this);

        barLayout.setBackgroundResource(R.color.bright_green);
        setUpBarColor(R.id.titleBar, R.color.bright_green);
        mPlayManager = MediaPlayManager.getInstance(context);
    }

    @Override
    public void initData() {

    }


    /**
     * Maps the clicked view's id to one asset path under pinyin/MP3; for example, tapping tv3
     * plays 66_3.mp3. Ids not listed fall through the switch and play nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_one:
                mPlayManager.playAsset("pinyin/MP3/66_1.mp3");
                break;
            case R.id.ll_two:
                mPlayManager.playAsset("pinyin/MP3/66_10.mp3");
                break;
            case R.id.tv1:
                mPlayManager.playAsset("pinyin/MP3/66_2.mp3");
                break;
            case R.id.tv2:
                mPlayManager.playAsset("pinyin/MP3/66_6.mp3");
                break;
            case R.id.tv3:
                mPlayManager.playAsset("pinyin/MP3/66_3.mp3");
                break;
            case R.id.tv4:
                mPlayManager.playAsset("pinyin/MP3/66_7.mp3");
                break;
            case R.id.tv5:
                mPlayManager.playAsset("pinyin/MP3/66_4.mp3");
                break;
            case R.id.tv6:
                mPlayManager.playAsset("pinyin/MP3/66_8.mp3");
                break;
            case R.id.tv7:
                mPlayManager.playAsset("pinyin/MP3/66_5.mp3");
                break;
            case R.id.tv8:
                mPlayManager.playAsset("pinyin/MP3/66_9.mp3");
                break;
        }
    }

    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops any clip still playing when the screen is destroyed.
        mPlayManager.stopAudio();
    }
}
