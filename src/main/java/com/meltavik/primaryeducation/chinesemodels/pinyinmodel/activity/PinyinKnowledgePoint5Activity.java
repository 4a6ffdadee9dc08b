/*
 * Screen with a rule text and two rows, each playing its own clip when tapped, with the same
 * title-bar and audio setup as the other knowledge-point screens. It also implements CancelAdapt,
 * the AndroidAutoSize marker that leaves this activity out of that library's screen-density
 * adaptation.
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

import me.jessyan.autosize.internal.CancelAdapt;

public class PinyinKnowledgePoint5Activity extends BaseActivity implements CustomTitleBar.LeftClickListener,
        CancelAdapt {

    CustomTitleBar titleBar;
    RelativeLayout barLayout;
    TextView tvRule;
    LinearLayout llOne;
    LinearLayout llTwo;

    private MediaPlayManager mPlayManager;


    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_pinyin_knowledge_point5;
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
     * tv_rule plays 68_1, ll_one plays 68_2 and ll_two plays 68_5; these three ids are the ones
     * the binding wires to this method.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_rule:
                mPlayManager.playAsset("pinyin/MP3/68_1.mp3");
                break;
            case R.id.ll_one:
                mPlayManager.playAsset("pinyin/MP3/68_2.mp3");
                break;
            case R.id.ll_two:
                mPlayManager.playAsset("pinyin/MP3/68_5.mp3");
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
        // Halts playback so a clip started on this screen does not outlive it.
        mPlayManager.stopAudio();
    }
}
