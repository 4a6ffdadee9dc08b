/*
 * Shows a paged review of an answered exercise. initData takes the shared result from
 * DoAnswerResultManager, builds one analysis fragment per topic chosen by the topic's type code,
 * and gives the fragments to the pager. Every page change, whether by swipe or by the last and
 * next buttons, passes through initIndexPage. initIndexPage stops audio, updates the title counter
 * and caches that topic's parsing text for the analysis dialog. Audio streams through a single
 * MediaPlayer field, which stopPlay releases before a new one is made. EventBus stays registered
 * from initView or onResume until onPause, so a replay event can restart the current clip.
 */
package com.meltavik.primaryeducation.activity;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.orhanobut.logger.Logger;
import com.meltavik.primaryeducation.Bean.DoAnswerResultBean;
import com.meltavik.primaryeducation.Bean.EventListenAgainBean;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.adapter.AnalysisAnswerAdapter;
import com.meltavik.primaryeducation.base.BaseActivity;
import com.meltavik.primaryeducation.fragment.analysis.Analysis_01Fragment;
import com.meltavik.primaryeducation.fragment.analysis.Analysis_02Fragment;
import com.meltavik.primaryeducation.fragment.analysis.Analysis_03Fragment;
import com.meltavik.primaryeducation.fragment.analysis.Analysis_04Fragment;
import com.meltavik.primaryeducation.fragment.analysis.Analysis_05Fragment;
import com.meltavik.primaryeducation.fragment.analysis.Analysis_06Fragment;
import com.meltavik.primaryeducation.fragment.analysis.Analysis_07Fragment;
import com.meltavik.primaryeducation.fragment.analysis.Analysis_08Fragment;
import com.meltavik.primaryeducation.fragment.analysis.Analysis_09Fragment;
import com.meltavik.primaryeducation.fragment.analysis.Analysis_0Fragment;
import com.meltavik.primaryeducation.fragment.analysis.Analysis_10Fragment;
import com.meltavik.primaryeducation.fragment.analysis.Analysis_11Fragment;
import com.meltavik.primaryeducation.manager.DoAnswerResultManager;
import com.meltavik.primaryeducation.utils.ShortKeyUtil;
import com.meltavik.primaryeducation.widget.AnalysisBottomDialog;
import com.meltavik.primaryeducation.widget.CustomTitleBar;
import com.meltavik.primaryeducation.widget.MyViewPager;

import java.io.IOException;
import java.util.ArrayList;

import me.jessyan.autosize.internal.CancelAdapt;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * CancelAdapt opts this screen out of AutoSize's screen-size adaptation.
 */
public class AnalysisAnswerActivity extends BaseActivity implements CustomTitleBar.LeftClickListener, ViewPager.OnPageChangeListener, CancelAdapt {
    CustomTitleBar titleBar;
    MyViewPager vViewpager;
    TextView tvAnalysis;
    ImageView imgLast;
    ImageView imgNext;
    /**
     * Holds the pages in topic order. The adapter reads this list, so it must be filled before the
     * adapter is set.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Index of the shown topic, used both for the pager page and for the topic list.
     */
    private int currentItem = 0;
    /**
     * Parsing text of the current topic, refreshed on every page change and passed to the analysis
     * dialog.
     */
    private String stringhtml;
    private DoAnswerResultBean doAnswerResultData;
    /**
     * Fetched once and appended to every audio URL.
     */
    private String shotKey;
    /**
     * At most one live player. It is null whenever playback has been stopped.
     */
    private MediaPlayer mediaPlayer;


    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_analysis_answer;
    }

    @Override
    public void initData() {
        // A missing extra gives -1, which leaves the screen on the first topic.
        int position = getIntent().getIntExtra("position", -1);
        if (position != -1) {
            currentItem = position;
        }
        shotKey = ShortKeyUtil.getShotKey();
        doAnswerResultData = DoAnswerResultManager.getInstance().getDoAnswerResultData();
        // Unknown type codes fall through the switch and add no fragment.
        for (int i = 0; i < doAnswerResultData.getTopic_list().size(); i++) {
            addFragmentForType(i, doAnswerResultData.getTopic_list().get(i).getTopic_type().getType());
        }
        AnalysisAnswerAdapter analysisAnswerAdapter = new AnalysisAnswerAdapter(getSupportFragmentManager(), mFragments);
        vViewpager.setAdapter(analysisAnswerAdapter);

        // Relies on initView having run first, because initLoading creates this dialog there.
        loadingDialog.dismiss();
        initIndexPage(currentItem);
        // The listener is attached after the first setCurrentItem, so opening the screen does not
        // trigger onPageSelected.
        vViewpager.addOnPageChangeListener(this);
        // Autoplays the first clip of the opening topic. It is skipped when the topic has no file
        // path or has type 9.
        if (!doAnswerResultData.getTopic_list().get(currentItem).getContent().getFile_path().isEmpty()) {
            if (doAnswerResultData.getTopic_list().get(currentItem).getTopic_type().getType() != 9) {
                playMP3Url(doAnswerResultData.getTopic_list().get(currentItem).getContent().getFile_path().get(0));
            }

        }

    }
    private void addFragmentForType(int position, int type) {
        switch (type) {
            case 0:
                mFragments.add(Analysis_0Fragment.getInstance(doAnswerResultData.getTopic_list().get(position), doAnswerResultData));
                break;
            case 1:
                mFragments.add(Analysis_01Fragment.getInstance(doAnswerResultData.getTopic_list().get(position), doAnswerResultData));
                break;
            case 2:
                mFragments.add(Analysis_02Fragment.getInstance(doAnswerResultData.getTopic_list().get(position), doAnswerResultData));
                break;
            case 3:
                mFragments.add(Analysis_03Fragment.getInstance(doAnswerResultData.getTopic_list().get(position), doAnswerResultData));
                break;
            case 4:
                mFragments.add(Analysis_04Fragment.getInstance(doAnswerResultData.getTopic_list().get(position), doAnswerResultData));
                break;
            case 5:
                mFragments.add(Analysis_05Fragment.getInstance(doAnswerResultData.getTopic_list().get(position), doAnswerResultData));
                break;
            case 6:
                mFragments.add(Analysis_06Fragment.getInstance(doAnswerResultData.getTopic_list().get(position), doAnswerResultData));
                break;
            case 7:
                mFragments.add(Analysis_07Fragment.getInstance(doAnswerResultData.getTopic_list().get(position), doAnswerResultData));
                break;
            case 8:
                mFragments.add(Analysis_08Fragment.getInstance(doAnswerResultData.getTopic_list().get(position), doAnswerResultData));
                break;
            case 9:
                mFragments.add(Analysis_09Fragment.getInstance(doAnswerResultData.getTopic_list().get(position), doAnswerResultData));
                break;
            case 10:
                mFragments.add(Analysis_10Fragment.getInstance(doAnswerResultData.getTopic_list().get(position), doAnswerResultData));
                break;
            case 11:
                mFragments.add(Analysis_11Fragment.getInstance(doAnswerResultData.getTopic_list().get(position), doAnswerResultData));
                break;
        }
    }
    /**
     * Shared by the initial load and onPageSelected. For index 2 of 5 topics the title reads
     * 解析(3/5).
     */
    private void initIndexPage(int index) {
        stopPlay();
        titleBar.setMiddleTitle("解析" + "(" + (index + 1) + "/" + doAnswerResultData.getTopic_list().size() + ")");
        vViewpager.setCurrentItem(index);
        stringhtml = doAnswerResultData.getTopic_list().get(index).getContent().getParsing();
    }

    @Override
    public void initView() {
        // onResume registers only when not already registered, so this first registration does not
        // duplicate it.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        titleBar.setLeftClickListener(this);
        //R.id.titleBar这里传入顶部导航栏的id
        setUpBarColor(R.id.titleBar);
        initLoading();

    }

    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // A swipe stops audio here but starts no new clip. Only the buttons and the replay event
        // start playback.
        currentItem = position;
        initIndexPage(currentItem);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * ButterKnife's binding routes clicks on the analysis text and on both arrow images here.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_last:
                // On the first topic, 0 - 1 == -1, so the click does nothing.
                if (currentItem - 1 == -1) {
                    return;
                }
                stopPlay();
                currentItem--;
                // When the page actually changes, setCurrentItem fires onPageSelected, which stops
                // playback again through initIndexPage. The clip below therefore starts after that
                // stop. Unlike the initial load, this path plays audio for every topic type.
                vViewpager.setCurrentItem(currentItem);
                if (!doAnswerResultData.getTopic_list().get(currentItem).getContent().getFile_path().isEmpty()) {
                    playMP3Url(doAnswerResultData.getTopic_list().get(currentItem).getContent().getFile_path().get(0));
                }
                break;
            case R.id.img_next:
                // With 5 topics and currentItem 4, 4 + 1 == 5, so the click does nothing on the
                // last page.
                if (currentItem + 1 == doAnswerResultData.getTopic_list().size()) {
                    return;
                }
                currentItem++;
                stopPlay();
                vViewpager.setCurrentItem(currentItem);
                if (!doAnswerResultData.getTopic_list().get(currentItem).getContent().getFile_path().isEmpty()) {
                    playMP3Url(doAnswerResultData.getTopic_list().get(currentItem).getContent().getFile_path().get(0));
                }
                break;
            case R.id.tv_analysis:
                // Shows the parsing text cached by the most recent initIndexPage call.
                AnalysisBottomDialog dialog = new AnalysisBottomDialog(stringhtml);
                dialog.show(getSupportFragmentManager(), "dialog");
                break;

        }
    }

    /**
     * 播放网络音频文件
     *
     * @param tempMp3 音频文件路径
     */
    private void playMP3Url(String tempMp3) {
        // Logs each request, then streams the clip from the fixed server base.
        Logger.e("playMP3playMP3");
        try {
            // Releases any previous player first, so two clips never overlap.
            stopPlay();
            mediaPlayer = new MediaPlayer();
            // The URL is the base, then the topic's path, then the short key, joined with no
            // separator.
            mediaPlayer.setDataSource("http://203.0.113.10:8000/" + tempMp3 + shotKey);// 设置数据源
            Logger.t("播放录音").e(tempMp3);
            // Returns at once. The prepared listener starts playback when buffering is done.
            mediaPlayer.prepareAsync();// prepare自动播放
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mediaPlayer.start();
                }
            });
        } catch (IOException ex) {
            // Only setDataSource can raise this. The error is printed and nothing plays.
            ex.toString();
            ex.printStackTrace();
        }
    }

    public void stopPlay() {
        try {
            // The null check makes repeated calls harmless. Nulling the field marks that no player
            // is live.
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
        } catch (RuntimeException ex) {

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-registers after onPause unregistered the activity. The check avoids registering twice
        // on the first resume after initView.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onPause() {
        // Unregistering here means replay events are ignored while the screen is not in the
        // foreground.
        EventBus.getDefault().unregister(this);
        super.onPause();
        // Stops audio so it does not keep playing after the user leaves.
        stopPlay();
    }
    //再次播放
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAgainPlay(EventListenAgainBean event) {
        // Delivered on the main thread. It reads get(0) without a check, so the current topic must
        // have at least one file path.
        Logger.e("========再次播放=========");
        playMP3Url(doAnswerResultData.getTopic_list().get(currentItem).getContent().getFile_path().get(0));
    }
}
