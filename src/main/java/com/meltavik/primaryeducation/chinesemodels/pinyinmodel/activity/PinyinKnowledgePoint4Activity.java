/*
 * Screen with three tappable rows, each playing its own clip from the app's assets through
 * MediaPlayManager. The back button in the title bar closes it, and destruction stops playback.
 * initView must run before any click, since onViewClicked and onDestroy both use the manager it
 * obtains.
 */
package com.meltavik.primaryeducation.chinesemodels.pinyinmodel.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.base.BaseActivity;
import com.meltavik.primaryeducation.manager.MediaPlayManager;
import com.meltavik.primaryeducation.widget.CustomTitleBar;

public class PinyinKnowledgePoint4Activity extends BaseActivity implements CustomTitleBar.LeftClickListener {

    CustomTitleBar titleBar;
    RelativeLayout barLayout;
    LinearLayout llOne;
    LinearLayout llTwo;
    LinearLayout llThree;

    private MediaPlayManager mPlayManager;


    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_pinyin_knowledge_point4;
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
     * Dispatches on the view id: ll_one, ll_two and ll_three play 67_1, 67_2 and 67_3
     * respectively, and any other id does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_one:
                mPlayManager.playAsset("pinyin/MP3/67_1.mp3");
                break;
            case R.id.ll_two:
                mPlayManager.playAsset("pinyin/MP3/67_2.mp3");
                break;
            case R.id.ll_three:
                mPlayManager.playAsset("pinyin/MP3/67_3.mp3");
                break;
        }
    }

    @Override
    public void onLeftClick() {
        // The back arrow simply ends the activity; onDestroy then stops the audio.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPlayManager.stopAudio();
    }
}
