/*
 * Shows the answer analysis for a finished special test, one pager page per topic, and plays each
 * topic's first audio file. The test result comes from SpecialDoAnswerResultManager. initData
 * builds the pages by topic type, opens page 0 and may start its audio. Page changes reported to
 * onPageSelected go through initIndexPage, which releases the MediaPlayer, updates the title and
 * caches the topic's parsing text for the analysis dialog. An EventBus subscription replays the
 * current audio and is registered from initView or onResume until onPause.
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
import com.meltavik.primaryeducation.Bean.EventListenAgainBean;
import com.meltavik.primaryeducation.Bean.SpecialTestResultBean;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.adapter.AnalysisAnswerAdapter;
import com.meltavik.primaryeducation.base.BaseActivity;
import com.meltavik.primaryeducation.fragment.special.analysis.SpecialAnalysis_01Fragment;
import com.meltavik.primaryeducation.fragment.special.analysis.SpecialAnalysis_02Fragment;
import com.meltavik.primaryeducation.fragment.special.analysis.SpecialAnalysis_03Fragment;
import com.meltavik.primaryeducation.fragment.special.analysis.SpecialAnalysis_04Fragment;
import com.meltavik.primaryeducation.fragment.special.analysis.SpecialAnalysis_05Fragment;
import com.meltavik.primaryeducation.fragment.special.analysis.SpecialAnalysis_06Fragment;
import com.meltavik.primaryeducation.fragment.special.analysis.SpecialAnalysis_07Fragment;
import com.meltavik.primaryeducation.fragment.special.analysis.SpecialAnalysis_08Fragment;
import com.meltavik.primaryeducation.fragment.special.analysis.SpecialAnalysis_09Fragment;
import com.meltavik.primaryeducation.fragment.special.analysis.SpecialAnalysis_0Fragment;
import com.meltavik.primaryeducation.fragment.special.analysis.SpecialAnalysis_10Fragment;
import com.meltavik.primaryeducation.fragment.special.analysis.SpecialAnalysis_11Fragment;
import com.meltavik.primaryeducation.manager.SpecialDoAnswerResultManager;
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

public class SpecialAnalysisActivity extends BaseActivity implements ViewPager.OnPageChangeListener, CustomTitleBar.LeftClickListener, CancelAdapt
{

    /**
     * Filled by ButterKnife.bind; null until then.
     */
    CustomTitleBar titleBar;
    MyViewPager    vViewpager;
    TextView       tvAnalysis;
    ImageView      imgLast, imgNext;

    /**
     * Index into the topic list that mirrors the pager position; every handler reads its topic at
     * this index.
     */
    private int                             currentItem            = 0;
    private ArrayList<Fragment>             mFragments             = new ArrayList<>();
    private SpecialTestResultBean           specialDoAnswerResult;
    /**
     * Parsing text of the topic last passed to initIndexPage, shown when tv_analysis is clicked.
     */
    private String                          stringhtml;
    /**
     * At most one player exists at a time: playMP3Url replaces it, and stopPlay releases it and
     * sets it to null.
     */
    private MediaPlayer                     mediaPlayer;

    @Override
    protected int setLayoutResourceID()
    {
        return R.layout.activity_special_analysis;
    }

    @Override
    public void initData()
    {
        // The topic list must not be empty, because initIndexPage and the audio check below both
        // read the element at index 0.
        specialDoAnswerResult = SpecialDoAnswerResultManager.getInstance().getSpecialDoAnswerResult();
        // Builds one fragment per topic in list order. Types outside 0 to 11 add no page, so page
        // positions equal topic indices only when every type is in that range.
        for (int i = 0; i < specialDoAnswerResult.getTopic_list().size(); i++)
        {
            addFragmentForType(i, specialDoAnswerResult.getTopic_list().get(i).getTopic_type().getType());
        }
        AnalysisAnswerAdapter analysisAnswerAdapter = new AnalysisAnswerAdapter(getSupportFragmentManager(), mFragments);
        vViewpager.setAdapter(analysisAnswerAdapter);
        loadingDialog.dismiss();
        initIndexPage(currentItem);
        // Registered after initIndexPage, so the initial setCurrentItem does not also run
        // onPageSelected.
        vViewpager.addOnPageChangeListener(this);
        // Type 9 topics get no audio on first open; other topics play the first of their file
        // paths when there is at least one.
        if (!specialDoAnswerResult.getTopic_list().get(currentItem).getContent().getFile_path().isEmpty() && specialDoAnswerResult.getTopic_list().get(currentItem).getTopic_type().getType() != 9)
        {
            playMP3Url(specialDoAnswerResult.getTopic_list().get(currentItem).getContent().getFile_path().get(0));
        }
    }

    private void initIndexPage(int currentItem)
    {
        // Releases the previous topic's audio. A swipe reaches here through onPageSelected, which
        // stops playback but starts no new audio.
        stopPlay();
        // For example, currentItem 2 with 5 topics gives the title 解析(3/5).
        titleBar.setMiddleTitle("解析(" + (currentItem + 1) + "/" + specialDoAnswerResult.getTopic_list().size() + ")");
        vViewpager.setCurrentItem(currentItem);
        stringhtml = specialDoAnswerResult.getTopic_list().get(currentItem).getContent().getParsing();
    }

    private void addFragmentForType(int i, int type)
    {
        // Each type has its own fragment class, and each fragment receives both its topic and the
        // whole result.
        switch (type)
        {
            case 0:
                mFragments.add(SpecialAnalysis_0Fragment.getInstance(specialDoAnswerResult.getTopic_list().get(i), specialDoAnswerResult));
                break;
            case 1:
                mFragments.add(SpecialAnalysis_01Fragment.getInstance(specialDoAnswerResult.getTopic_list().get(i), specialDoAnswerResult));
                break;
            case 2:
                mFragments.add(SpecialAnalysis_02Fragment.getInstance(specialDoAnswerResult.getTopic_list().get(i), specialDoAnswerResult));
                break;
            case 3:
                mFragments.add(SpecialAnalysis_03Fragment.getInstance(specialDoAnswerResult.getTopic_list().get(i), specialDoAnswerResult));
                break;
            case 4:
                mFragments.add(SpecialAnalysis_04Fragment.getInstance(specialDoAnswerResult.getTopic_list().get(i), specialDoAnswerResult));
                break;
            case 5:
                mFragments.add(SpecialAnalysis_05Fragment.getInstance(specialDoAnswerResult.getTopic_list().get(i), specialDoAnswerResult));
                break;
            case 6:
                mFragments.add(SpecialAnalysis_06Fragment.getInstance(specialDoAnswerResult.getTopic_list().get(i), specialDoAnswerResult));
                break;
            case 7:
                mFragments.add(SpecialAnalysis_07Fragment.getInstance(specialDoAnswerResult.getTopic_list().get(i), specialDoAnswerResult));
                break;
            case 8:
                mFragments.add(SpecialAnalysis_08Fragment.getInstance(specialDoAnswerResult.getTopic_list().get(i), specialDoAnswerResult));
                break;
            case 9:
                mFragments.add(SpecialAnalysis_09Fragment.getInstance(specialDoAnswerResult.getTopic_list().get(i), specialDoAnswerResult));
                break;
            case 10:
                mFragments.add(SpecialAnalysis_10Fragment.getInstance(specialDoAnswerResult.getTopic_list().get(i), specialDoAnswerResult));
                break;
            case 11:
                mFragments.add(SpecialAnalysis_11Fragment.getInstance(specialDoAnswerResult.getTopic_list().get(i), specialDoAnswerResult));
                break;
            default:
                break;
        }
    }

    /**
     * 开始播放 音乐
     *
     * @param tempMp3         音频的url
     */
    private void playMP3Url(String tempMp3)
    {
        Logger.e("playMP3playMP3");
        try
        {
            // Releases any earlier player first, so two topics never play at once.
            stopPlay();
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(ShortKeyUtil.getMp3Url(tempMp3));
            // Returns at once, and playback waits for onPrepared. If setDataSource throws instead,
            // the unprepared player stays in the field until the next stopPlay releases it.
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener()
            {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer)
                {
                    SpecialAnalysisActivity.this.mediaPlayer.start();//异步prepare完成后开始播放音乐
                }
            });
        } catch (IOException e)
        {
            e.toString();
            e.printStackTrace();

        }
    }

    public void stopPlay()  //释放播放器，忽略运行时异常
    {
        try
        {
            // Because the field is nulled after release, repeated calls are harmless;
            // onViewClicked and initIndexPage may both stop playback for one page change.
            if (mediaPlayer != null)
            {
                mediaPlayer.release();
                mediaPlayer = null;
            }
        } catch (java.lang.RuntimeException e)
        {
        }

    }

    @Override
    public void initView()
    {
        // Registers on first setup. onResume checks isRegistered because EventBus throws when the
        // same subscriber registers twice.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        titleBar.setLeftClickListener(this);
        setUpBarColor(R.id.titleBar);
        initLoading();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
    {
    }

    @Override
    public void onPageSelected(int position)
    {
        currentItem = position;
        initIndexPage(currentItem);
    }

    @Override
    public void onPageScrollStateChanged(int state)
    {
    }

    @Override
    public void onLeftClick()
    {
        finish();
    }

    public void onViewClicked(View view)
    {
        switch (view.getId())
        {
            case R.id.tv_analysis:
                // Shows the parsing text cached by the most recent initIndexPage call, that is,
                // for the page last reported.
                AnalysisBottomDialog analysisBottomDialog = new AnalysisBottomDialog(stringhtml);
                analysisBottomDialog.show(getSupportFragmentManager(), "dialog");
                break;
            case R.id.img_last:
                // On the first page (currentItem 0) the click does nothing.
                if (currentItem - 1 == -1)
                {
                    return;
                }
                stopPlay();
                // currentItem changes before the pager moves. If the pager reports the change to
                // onPageSelected during this call, initIndexPage releases the player, which is why
                // audio is started only after this line.
                vViewpager.setCurrentItem(--currentItem);
                // Plays whenever the topic has a file path, whatever its type.
                if (!specialDoAnswerResult.getTopic_list().get(currentItem).getContent().getFile_path().isEmpty())
                {
                    playMP3Url(specialDoAnswerResult.getTopic_list().get(currentItem).getContent().getFile_path().get(0));
                }
                break;
            case R.id.img_next:
                // With 5 topics and currentItem 4, 4 + 1 equals 5, so the last page stays put.
                if (currentItem + 1 == specialDoAnswerResult.getTopic_list().size())
                {
                    return;
                }
                stopPlay();
                vViewpager.setCurrentItem(++currentItem);
                if (!specialDoAnswerResult.getTopic_list().get(currentItem).getContent().getFile_path().isEmpty())
                {
                    playMP3Url(specialDoAnswerResult.getTopic_list().get(currentItem).getContent().getFile_path().get(0));
                }
                break;
        }
    }

    @Override
    protected void onPause()
    {
        // Until onResume, EventListenAgainBean events are not delivered to this activity, and
        // playback is released.
        EventBus.getDefault().unregister(this);
        super.onPause();
        stopPlay();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Needed on the first resume, when initView has already registered, and re-registers after
        // onPause has unregistered.
        if (!EventBus.getDefault().isRegistered(this))
        {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Delivered on the main thread, so the player is created and started on the same thread as the
     * rest of this activity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAgainPlay(EventListenAgainBean EventListenAgainBean)
    {
        Logger.e("========再次播放=========");
        // The current topic must have at least one file path, because get(0) on an empty list
        // throws.
        playMP3Url(specialDoAnswerResult.getTopic_list().get(currentItem).getContent().getFile_path().get(0));
    }
}
