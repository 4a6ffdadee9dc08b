/*
 * Shows three example rows, and tapping any one plays its own MP3 from pinyin/MP3 through the
 * MediaPlayManager obtained in initView. The back button finishes the screen, initData does
 * nothing, and audio is stopped when the activity is destroyed.
 */
package com.meltavik.primaryeducation.chinesemodels.pinyinmodel.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.base.BaseActivity;
import com.meltavik.primaryeducation.manager.MediaPlayManager;
import com.meltavik.primaryeducation.widget.CustomTitleBar;

public class PinyinKnowledgePoint2Activity extends BaseActivity implements CustomTitleBar.LeftClickListener {

    CustomTitleBar titleBar;
    RelativeLayout barLayout;
    LinearLayout llOne;
    LinearLayout llTwo;
    LinearLayout llThree;

    private MediaPlayManager mPlayManager;

    @Override
    public void initView() {
        titleBar.setLeftClickListener(this);
        barLayout.setBackgroundResource(R.color.bright_green);
        setUpBarColor(R.id.titleBar, R.color.bright_green);
        mPlayManager = MediaPlayManager.getInstance(context);
    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_pinyin_knowledge_point2;
    }

    @Override
    public void initData() {

    }

    /**
     * Clicks are expected to be wired to this method for the three rows. Any other id falls
     * through and does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Each row maps to one fixed asset file: ll_one to 65_1, ll_two to 65_2, ll_three to
            // 65_3.
            case R.id.ll_one:
                mPlayManager.playAsset("pinyin/MP3/65_1.mp3");
                break;
            case R.id.ll_two:
                mPlayManager.playAsset("pinyin/MP3/65_2.mp3");
                break;
            case R.id.ll_three:
                mPlayManager.playAsset("pinyin/MP3/65_3.mp3");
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
        // Stops playback so audio does not continue after the screen closes.
        mPlayManager.stopAudio();
    }
}
