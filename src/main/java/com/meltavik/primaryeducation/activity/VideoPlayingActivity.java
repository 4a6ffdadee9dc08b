/*
 * Plays the videos of one set, whose id arrives in the launching intent, in an embedded player,
 * with a catalogue tab and a synopsis tab below it. initData posts the id, and onSuccess parses
 * the reply into videoPlayingBean; bindData then builds the two-page pager and configures the
 * player for the item at index. When a video finishes, a read record for that item is posted, and
 * a successful reply triggers a sticky EventBus event carrying index. setVideoUrl and playVideo
 * reuse the option builder and bean that bindData created, so they only work once the set has
 * loaded. The lifecycle overrides keep playback, fullscreen and rotation in step with the
 * activity.
 */
package com.meltavik.primaryeducation.activity;

import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.meltavik.primaryeducation.Bean.EventBusBean;
import com.meltavik.primaryeducation.Bean.VideoPlayingBean;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.base.BaseActivity;
import com.meltavik.primaryeducation.callback.PostCallBack;
import com.meltavik.primaryeducation.fragment.video.VideoDetailFragment;
import com.meltavik.primaryeducation.fragment.video.VideoListFragment;
import com.meltavik.primaryeducation.utils.BaseUtil;
import com.meltavik.primaryeducation.utils.GsonUtil;
import com.meltavik.primaryeducation.utils.OkgoUtil;
import com.meltavik.primaryeducation.utils.ShortKeyUtil;
import com.meltavik.primaryeducation.utils.StringUtils;
import com.meltavik.primaryeducation.widget.CustomTitleBar;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class VideoPlayingActivity extends BaseActivity implements CustomTitleBar.LeftClickListener, PostCallBack {

    @BindView(R.id.titleBar)
    CustomTitleBar titleBar;
    @BindView(R.id.detail_player)
    StandardGSYVideoPlayer detailPlayer;
    @BindView(R.id.tl_tablayout)
    SlidingTabLayout tlTablayout;
    @BindView(R.id.vpager)
    ViewPager vpager;
    /**
     * Set id from the intent extra "ID" (0 when absent); it is sent as the pid of the first
     * request.
     */
    private int id;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private MyPagerAdapter mAdapter;
    private VideoPlayingBean videoPlayingBean;
    /**
     * Tab titles are looked up by pager position, so their order must match mFragments: catalogue
     * first, synopsis second.
     */
    private final String[] mTitles = {"目录", "简介"};
    private OrientationUtils orientationUtils;
    /**
     * Becomes true once the player reports prepared; it gates the release in onDestroy and the
     * rotation handling.
     */
    private boolean isPlay;
    /**
     * True between onPause and onResume; rotation changes are ignored while it is set.
     */
    private boolean isPause;
    private GSYVideoOptionBuilder gsyVideoOption;
    /**
     * Position in the bean's list of the current video; getVideoUrl, getVideoID and getVideoTitle
     * all read it, and it is the value sent in the EventBus event.
     */
    private int index = 0;
    /**
     * Deferred start posted by playVideo; removed before each repost and in onDestroy so it never
     * runs twice or after teardown.
     */
    private final Runnable startPlayRunnable = new Runnable() {
        @Override
        public void run() {
            detailPlayer.startPlayLogic();
        }
    };

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_video_playing;
    }

    @Override
    public void initData() {
        id = getIntent().getIntExtra("ID", 0);
        String name = getIntent().getStringExtra("name");
        // Only when a name is passed is the bar restyled: white background, dark title text and a
        // different back icon.
        if (!StringUtils.isEmpty(name)) {
            titleBar.setMiddleTitle(name);
            setUpBarColor(R.id.titleBar, R.color.white);
            titleBar.setRootColor(getResources().getColor(R.color.white));
            titleBar.setLeftImage(R.mipmap.sgs_119);
            titleBar.setMiddleTextColor(Color.parseColor("#37394B"));
        }
        Map<String, String> map = new HashMap<>();
        // The id is sent as a decimal string, e.g. 7 becomes "7".
        map.put("pid", id + "");
        // The reply comes back through onSuccess with this same url, which selects the branch
        // there.
        OkgoUtil.getInstance().post("http://203.0.113.44:80/english/get_phonics_set/", map, this);
    }

    @Override
    public void initView() {
        setUpBarColor(R.id.titleBar, R.color.picture_book_blue);
        titleBar.setRootColor(getResources().getColor(R.color.picture_book_blue));
        titleBar.setLeftClickListener(this);
        initLoading();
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
    public void onSuccess(Response<String> response, String url) {
        // Either request's reply closes the loading dialog opened by initLoading.
        loadingDialog.dismiss();
        // The url decides the branch, so each case label must match the posted url exactly; any
        // other url is ignored.
        switch (url) {
            case "http://203.0.113.44:80/english/get_phonics_set/":
                // Only a body that BaseUtil accepts is decrypted and parsed; otherwise loadMsg
                // shows the server's message.
                if (BaseUtil.isSuccess(response.body())) {
                    String Data = getDecrypt(response.body());
                    Logger.t("自然拼图播放界面").e(Data);
                    videoPlayingBean = GsonUtil.GsonToBean(Data, VideoPlayingBean.class);
                    bindData();
                } else BaseUtil.loadMsg(response.body());
                break;
            case "http://203.0.113.44:80/english/post_read_phonics_book/":
                if (BaseUtil.isSuccess(response.body())) {
                    String Data = getDecrypt(response.body());
                    Logger.t("当前视频播放完毕").e(Data);
                    // Sticky, so a subscriber that registers later still receives the position of
                    // the finished video.
                    EventBus.getDefault().postSticky(EventBusBean.getInstance(index));
                } else BaseUtil.loadMsg(response.body());
                break;
        }
    }

    private void bindData() {
        // Clearing first keeps the list at exactly two pages, which mTitles also assumes.
        mFragments.clear();
        mFragments.add(VideoListFragment.getInstance(videoPlayingBean.getList()));
        mFragments.add(VideoDetailFragment.getInstance(videoPlayingBean.getSynopsis()));

        mAdapter = new MyPagerAdapter(getSupportFragmentManager());
        vpager.setAdapter(mAdapter);
        tlTablayout.setViewPager(vpager);
        vpager.setCurrentItem(0);

        detailPlayer.getTitleTextView().setVisibility(View.VISIBLE);
        detailPlayer.getBackButton().setVisibility(View.GONE);
        GSYVideoManager.instance().enableRawPlay(getApplicationContext());

        //外部辅助的旋转，帮助全屏
        orientationUtils = new OrientationUtils(this, detailPlayer);
        //初始化不打开外部的旋转
        orientationUtils.setEnable(false);

        // Kept in a field so playVideo can rebuild the player with the same options, changing only
        // the url and the title.
        gsyVideoOption = new GSYVideoOptionBuilder();
        gsyVideoOption.setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setAutoFullWithSize(false)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setUrl(getVideoUrl())
                .setCacheWithPlay(false)
                .setVideoTitle(getVideoTitle())
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);
                        //开始播放了才能旋转和全屏
                        orientationUtils.setEnable(true);
                        // Marks playback as started, which enables the release in onDestroy and
                        // the handling in onConfigurationChanged.
                        isPlay = true;
                    }

                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        super.onQuitFullscreen(url, objects);
                        if (orientationUtils != null) {
                            // Returns the screen to portrait after the player leaves fullscreen.
                            orientationUtils.backToProtVideo();
                        }
                    }

                    @Override
                    public void onAutoComplete(String url, Object... objects) {
                        super.onAutoComplete(url, objects);
                        Logger.t("进度").e("播放结束");
                        // Records the finished item as read (is_read "1"); the reply lands in the
                        // second case of onSuccess.
                        HashMap<String, String> hashMap = new HashMap<>();
                        hashMap.put("pid", "" + getVideoID());
                        hashMap.put("is_read", "1");
                        OkgoUtil.getInstance().post("http://203.0.113.44:80/english/post_read_phonics_book/", hashMap, VideoPlayingActivity.this);
                    }
                }).setLockClickListener(new LockClickListener() {
            @Override
            public void onClick(View view, boolean lock) {
                // Locking the player turns automatic rotation off, and unlocking turns it back on.
                if (orientationUtils != null) {
                    //配合下方的onConfigurationChanged
                    orientationUtils.setEnable(!lock);
                }
            }
        }).build(detailPlayer);
        // Simulated tap so the first video starts without user action.
        detailPlayer.getStartButton().performClick();

        // Replaces the default fullscreen action: the orientation helper rotates first, then the
        // player opens its window fullscreen.
        detailPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orientationUtils.resolveByClick();
                detailPlayer.startWindowFullscreen(VideoPlayingActivity.this, true, true);
            }
        });
    }

    /**
     * Serves the fragments and titles held by the activity; the page count follows mFragments.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Valid only for positions 0 and 1, the two entries of mTitles.
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }

    @Override
    public void onBackPressed() {
        // Restores portrait before any other back handling.
        if (orientationUtils != null) {
            orientationUtils.backToProtVideo();
        }
        // When the player was in window fullscreen this exits it and returns true, so the activity
        // stays open; otherwise back finishes it.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    private String getVideoUrl() {
        // Reads the item at index, which must be inside the list; items that are not open give an
        // empty url.
        if (videoPlayingBean.getList().get(index).isIs_open()) {
            return ShortKeyUtil.getUrl(videoPlayingBean.getList().get(index).getVideo_path());
        } else {
            return "";
        }
    }

    private int getVideoID() {
        return videoPlayingBean.getList().get(index).getId();
    }

    private String getVideoTitle() {
        if (videoPlayingBean.getList().get(index).isIs_open()) {
            // Numbering is 1-based: index 2 with name "Vowels" gives "3.Vowels".
            return (index + 1) + "." + videoPlayingBean.getList().get(index).getName();
        } else {
            return "";
        }
    }

    /**
     * Entry point for switching videos: stores the chosen position and restarts playback with it.
     */
    public void setVideoUrl(int position) {
        Logger.t("视频目录").e(position + "");
        index = position;
        playVideo();//播放
    }

    private void playVideo() {
        // Stops the current video before the builder reconfigures the same view.
        detailPlayer.release();
        gsyVideoOption.setUrl(getVideoUrl())
                .setVideoTitle(getVideoTitle())
                .build(detailPlayer);

        gsyVideoOption.build(detailPlayer);

        // Only the latest request starts: choosing item 1 and then item 3 within a second starts
        // only item 3, one second after the second choice.
        detailPlayer.removeCallbacks(startPlayRunnable);
        detailPlayer.postDelayed(startPlayRunnable, 1000);
    }

    @Override
    protected void onPause() {
        // Pauses whichever player is showing, which may be the fullscreen one.
        detailPlayer.getCurrentPlayer().onVideoPause();
        super.onPause();
        isPause = true;
    }

    @Override
    protected void onResume() {
        detailPlayer.getCurrentPlayer().onVideoResume(false);
        super.onResume();
        isPause = false;
    }

    @Override
    protected void onDestroy() {
        // Drops a pending delayed start so it cannot run on a destroyed view.
        detailPlayer.removeCallbacks(startPlayRunnable);
        super.onDestroy();
        // Release is skipped if playback never reached prepared.
        if (isPlay) {
            detailPlayer.getCurrentPlayer().release();
        }
        // Stops the orientation helper from listening once the activity is gone.
        if (orientationUtils != null)
            orientationUtils.releaseListener();
    }

    //配置切换，用于监听屏幕旋转
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Forwarded to the player, with the orientation helper, only while playing and not paused.
        if (isPlay && !isPause) {
            detailPlayer.onConfigurationChanged(this, newConfig, orientationUtils, true, true);
        }
    }
}
