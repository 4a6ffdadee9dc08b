/*
 * Shows the pronunciation demo for one phonetic symbol: step-by-step text, two tab titles and a
 * video player. onCreateView binds the views and, only when a bean was supplied, fills the texts
 * and sets up the player. defulatPlay chooses the video: 0 for the pronunciation animation, 1 for
 * live pronunciation. Each tab click sets it, rebuilds the player options, and moves the underline
 * and highlight color. OrientationUtils starts disabled and is enabled once the video is prepared,
 * the lock button toggles it, and onDestroyView releases the player and the orientation listener
 * before unbinding.
 */
package com.meltavik.primaryeducation.fragment.soundmark.study;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.orhanobut.logger.Logger;
import com.meltavik.primaryeducation.Bean.StudySoundmarkBean;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.utils.WordUtil;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.shuyu.gsyvideoplayer.player.SystemPlayerManager;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class StudySoundMark_1Fragment extends Fragment {


    @BindView(R.id.view_left)
    View viewLeft;
    @BindView(R.id.tv_left_tittle)
    TextView tvLeftTittle;
    @BindView(R.id.view_right)
    View viewRight;
    @BindView(R.id.tv_right_tittle)
    TextView tvRightTittle;
    @BindView(R.id.tv_detail)
    TextView tvDetail;
    @BindView(R.id.videoview)
    StandardGSYVideoPlayer videoview;
    Unbinder unbinder;
    private StudySoundmarkBean studySoundmarkBean;

    /**
     * 0 selects the pronunciation animation and 1 the live pronunciation. Any other value leaves
     * surls as it was.
     */
    private int defulatPlay = 0;

    /**
     * Replaced by a new builder each time initVideoConfig runs.
     */
    private GSYVideoOptionBuilder gsyVideoOption;
    private OrientationUtils orientationUtils;
    /**
     * The playable address that WordUtil resolves from one of the bean's video fields. It is
     * passed to setUrl.
     */
    private String surls;

    /**
     * Stores the bean in a field. With a null bean the page shows no text or video and ignores
     * clicks.
     */
    public static StudySoundMark_1Fragment getInstance(StudySoundmarkBean studySoundmarkBean) {
        StudySoundMark_1Fragment studySoundMark_1Fragment = new StudySoundMark_1Fragment();
        studySoundMark_1Fragment.studySoundmarkBean = studySoundmarkBean;
        return studySoundMark_1Fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_study_sound_mark_1, container, false);
        unbinder = ButterKnife.bind(this, view);
        if (studySoundmarkBean == null) {
            return view;
        }
        initView();
        initdetailPlayer();


        return view;
    }

    /**
     * Hides the player's title and back button. It creates OrientationUtils disabled so the screen
     * cannot rotate before playback, and it selects SystemPlayerManager as the play manager before
     * any options are applied.
     */
    private void initdetailPlayer() {
        videoview.getTitleTextView().setVisibility(View.GONE);
        videoview.getBackButton().setVisibility(View.GONE);
        orientationUtils = new OrientationUtils(getActivity(), videoview);
        orientationUtils.setEnable(false);
        PlayerFactory.setPlayManager(SystemPlayerManager.class);
        surls = WordUtil.getVideoResources(studySoundmarkBean.getPronunciationAnima());
        Logger.e("surls:" + surls);
        initVideoConfig();
    }

    /**
     * Resolves surls from defulatPlay: after a right-tab click it is 1, so getLivePronunciation is
     * used. It then builds fresh options and applies them to videoview with build.
     */
    private void initVideoConfig() {
        switch (defulatPlay) {
            case 0:
                surls = WordUtil.getVideoResources(studySoundmarkBean.getPronunciationAnima());
                break;
            case 1:
                surls = WordUtil.getVideoResources(studySoundmarkBean.getLivePronunciation());
                break;
        }
        gsyVideoOption = null;
        gsyVideoOption = new GSYVideoOptionBuilder();
        // Touch gestures are on. Automatic rotation, landscape lock, size-based automatic
        // fullscreen, the fullscreen animation and caching while playing are off, and the lock
        // button is shown in fullscreen.
        gsyVideoOption.setIsTouchWiget(true)
                .setRotateViewAuto(false)    //旋转
                .setLockLand(false)
                .setAutoFullWithSize(false)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setUrl(surls)    //设置视频地址
                .setCacheWithPlay(false)
                .setVideoTitle("发音示例")
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);
                        //开始播放了才能旋转和全屏
                        orientationUtils.setEnable(true);
                    }

                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        super.onQuitFullscreen(url, objects);
                        if (orientationUtils != null) {
                            // Leaving fullscreen calls backToProtVideo so the orientation helper
                            // returns the screen to its normal state.
                            orientationUtils.backToProtVideo();
                        }
                    }
                }).setLockClickListener(new LockClickListener() {
            @Override
            public void onClick(View view, boolean lock) {
                if (orientationUtils != null) {
                    // While locked, rotation is disabled; unlocking enables it again.
                    orientationUtils.setEnable(!lock);
                }
            }
        }).build(videoview);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses whichever player is current, so video does not continue after the page is hidden.
        videoview.getCurrentPlayer().onVideoPause();
    }

    private void initView() {
        // Both tab titles are built from the symbol, for example the syllable followed by the
        // organ-demo or mouth-shape-demo label.
        tvDetail.setText(studySoundmarkBean.getPronunciationStep());
        tvLeftTittle.setText(studySoundmarkBean.getSyll()+"发音器官示范");
        tvRightTittle.setText(studySoundmarkBean.getSyll()+"发音口型示范");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The player is released before unbind because unbind nulls videoview.
        videoview.getCurrentPlayer().release();
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
        unbinder.unbind();
    }

    @OnClick({R.id.tv_left_tittle, R.id.tv_right_tittle})
    public void onViewClicked(View view) {
        if (studySoundmarkBean == null) {
            return;
        }
        // Each tab sets defulatPlay before rebuilding the options, so initVideoConfig picks the
        // matching video. It then shows its own underline and makes its title blue, the other
        // gray.
        switch (view.getId()) {
            case R.id.tv_left_tittle:
                defulatPlay = 0;
                initVideoConfig();
                viewLeft.setVisibility(View.VISIBLE);
                viewRight.setVisibility(View.INVISIBLE);
                tvLeftTittle.setTextColor(getResources().getColor(R.color.blue));
                tvRightTittle.setTextColor(getResources().getColor(R.color.text_666666));
                break;
            case R.id.tv_right_tittle:
                defulatPlay = 1;
                initVideoConfig();
                viewLeft.setVisibility(View.INVISIBLE);
                viewRight.setVisibility(View.VISIBLE);
                tvRightTittle.setTextColor(getResources().getColor(R.color.blue));
                tvLeftTittle.setTextColor(getResources().getColor(R.color.text_666666));
                break;
        }
    }
}
