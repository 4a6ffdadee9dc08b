/*
 * Shows a pager of wrong-answer questions, one fragment per entry, starting at the position passed
 * in the intent, and plays audio for entries that have a file path. initData copies the list from
 * ErrorQuestionManager, builds a fragment for each entry by its topic type and opens the chosen
 * page. The pager, the previous and next arrows and EventBus events all move currentItem, which
 * the other handlers then read. Audio goes through one MediaPlayer field, and each play call first
 * releases the previous player through stopPlay. Deleting posts the current entry's id to the
 * server; onSuccess then posts its index on EventBus for the list screen, drops the page and
 * finishes once no entries remain.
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

import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.meltavik.primaryeducation.Bean.ErrorQuestionBean;
import com.meltavik.primaryeducation.Bean.EventBusBean;
import com.meltavik.primaryeducation.Bean.EventDeleteForPositionBean;
import com.meltavik.primaryeducation.Bean.EventListenAgainBean;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.base.BaseActivity;
import com.meltavik.primaryeducation.base.BaseFragmentPagerAdapter;
import com.meltavik.primaryeducation.callback.PostCallBack;
import com.meltavik.primaryeducation.fragment.errorqueation.Error_01Fragment;
import com.meltavik.primaryeducation.fragment.errorqueation.Error_02Fragment;
import com.meltavik.primaryeducation.fragment.errorqueation.Error_03Fragment;
import com.meltavik.primaryeducation.fragment.errorqueation.Error_04Fragment;
import com.meltavik.primaryeducation.fragment.errorqueation.Error_05Fragment;
import com.meltavik.primaryeducation.fragment.errorqueation.Error_06Fragment;
import com.meltavik.primaryeducation.fragment.errorqueation.Error_07Fragment;
import com.meltavik.primaryeducation.fragment.errorqueation.Error_08Fragment;
import com.meltavik.primaryeducation.fragment.errorqueation.Error_09Fragment;
import com.meltavik.primaryeducation.fragment.errorqueation.Error_0Fragment;
import com.meltavik.primaryeducation.fragment.errorqueation.Error_10Fragment;
import com.meltavik.primaryeducation.fragment.errorqueation.Error_11Fragment;
import com.meltavik.primaryeducation.manager.ErrorQuestionManager;
import com.meltavik.primaryeducation.utils.OkgoUtil;
import com.meltavik.primaryeducation.utils.ShortKeyUtil;
import com.meltavik.primaryeducation.widget.AnalysisBottomDialog;
import com.meltavik.primaryeducation.widget.ComfirmDialog;
import com.meltavik.primaryeducation.widget.CustomTitleBar;
import com.meltavik.primaryeducation.widget.MyViewPager;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.jessyan.autosize.internal.CancelAdapt;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ErrorAnalysisActivity extends BaseActivity implements CustomTitleBar.LeftClickListener, ViewPager.OnPageChangeListener, CustomTitleBar.RightClickListener, PostCallBack, CancelAdapt {

    /**
     * Parsing text of the current entry, refreshed in initIndexPage and onSuccess and handed to
     * the analysis dialog.
     */
    private String stringhtml;
    CustomTitleBar titleBar;
    MyViewPager vViewpager;
    TextView tvAnalysis;
    ImageView imgLast;
    ImageView imgNext;
    /**
     * Own copy of the manager's list; entries line up by index with mFragments and the pager's
     * pages, so a removal has to happen in both.
     */
    private List<ErrorQuestionBean.ListBean> mDatas;
    private BaseFragmentPagerAdapter analysisAnswerAdapter;
    /**
     * Index of the entry on screen; it starts at the intent's position when one is given, else at
     * 0.
     */
    private int currentItem = 0;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Fetched once in initData and appended to every audio URL built in playMP3Url.
     */
    private String shotKey;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_error_analysis;
    }

    @Override
    public void initData() {
        mDatas = new ArrayList<>();
        // -1 marks a missing extra, which keeps the default first page.
        int position = getIntent().getIntExtra("position", -1);
        if (position != -1) {
            currentItem = position;
        }
        shotKey = ShortKeyUtil.getShotKey();
        // Filled before any fragment is built, since addFragmentForType reads entries from mDatas
        // by index.
        mDatas.addAll(ErrorQuestionManager.getInstance().getDoAnswerResultData());
        for (int i = 0; i < mDatas.size(); i++) {
            addFragmentForType(i, mDatas.get(i).getTopic_type().getType());
        }

        analysisAnswerAdapter = new BaseFragmentPagerAdapter(getSupportFragmentManager(), mFragments);
        vViewpager.setAdapter(analysisAnswerAdapter);
        // The loading dialog prepared in initView is closed here, once the pages exist.
        loadingDialog.dismiss();
        // Opening the start page only stops audio and sets the title and parsing text; the start
        // entry's audio is started just below, and only when it has a file path.
        initIndexPage(currentItem);
        // The listener is added after the start page is set, so that first jump does not pass
        // through onPageSelected.
        vViewpager.addOnPageChangeListener(this);
        if (!mDatas.get(currentItem).getContent().getFile_path().isEmpty()) {
            playMP3Url(mDatas.get(currentItem).getContent().getFile_path().get(0));
        }
    }

    /**
     * Shared by page selection and the EventBusBean handler: stops audio, writes a 1-based title
     * such as (3/5) for index 2 of 5 entries, moves the pager and caches the parsing text; it
     * never starts audio.
     */
    private void initIndexPage(int currentItem) {
        stopPlay();
        titleBar.setMiddleTitle("解析" + "(" + (currentItem + 1) + "/" + mDatas.size() + ")");
        vViewpager.setCurrentItem(currentItem);
        stringhtml = mDatas.get(currentItem).getContent().getParsing();
    }

    /**
     * Picks the fragment class for topic types 0 to 11 and appends it to mFragments, built from
     * entry i and the whole list; any other type adds no page.
     */
    private void addFragmentForType(int i, int type) {
        switch (type) {
            case 0:
                mFragments.add(Error_0Fragment.getInstance(mDatas.get(i), mDatas));
                break;
            case 1:
                mFragments.add(Error_01Fragment.getInstance(mDatas.get(i), mDatas));
                break;
            case 2:
                mFragments.add(Error_02Fragment.getInstance(mDatas.get(i), mDatas));
                break;
            case 3:
                mFragments.add(Error_03Fragment.getInstance(mDatas.get(i), mDatas));
                break;
            case 4:
                mFragments.add(Error_04Fragment.getInstance(mDatas.get(i), mDatas));
                break;
            case 5:
                mFragments.add(Error_05Fragment.getInstance(mDatas.get(i), mDatas));
                break;
            case 6:
                mFragments.add(Error_06Fragment.getInstance(mDatas.get(i), mDatas));
                break;
            case 7:
                mFragments.add(Error_07Fragment.getInstance(mDatas.get(i), mDatas));
                break;
            case 8:
                mFragments.add(Error_08Fragment.getInstance(mDatas.get(i), mDatas));
                break;
            case 9:
                mFragments.add(Error_09Fragment.getInstance(mDatas.get(i), mDatas));
                break;
            case 10:
                mFragments.add(Error_10Fragment.getInstance(mDatas.get(i), mDatas));
                break;
            case 11:
                mFragments.add(Error_11Fragment.getInstance(mDatas.get(i), mDatas));
                break;
        }
    }

    @Override
    public void initView() {
        // Registered here, unregistered in onPause and registered again in onResume.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        titleBar.setLeftClickListener(this);
        titleBar.setRightClickListener(this);
        setUpBarColor(R.id.titleBar);
        initLoading();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * While another screen is in front, events posted then do not reach this one, and audio is
     * stopped for the same period.
     */
    @Override
    protected void onPause() {
        EventBus.getDefault().unregister(this);
        super.onPause();
        stopPlay();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // initView has already registered before the first onResume, and EventBus rejects a second
        // registration of the same subscriber, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    private MediaPlayer mediaPlayer;

    /**
     * Plays a local file: the player reads from the stream's file descriptor, which is closed
     * right after setDataSource, and start waits for the asynchronous prepare callback. An
     * IOException is only printed.
     */
    private void playMP3(File tempMp3) {
        //此处播放题目音频
        Logger.e("播放音频");
        try {
            stopPlay();
            mediaPlayer = new MediaPlayer();
            FileInputStream fis = new FileInputStream(tempMp3);
            mediaPlayer.setDataSource(fis.getFD());
            fis.close();
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

                @Override
                public void onPrepared(MediaPlayer mp) {
                    mediaPlayer.start();
                }
            });
        } catch (IOException ex) {
            String s = ex.toString();
            ex.printStackTrace();
        }
    }

    /**
     * Streams from a fixed server base joined with the given path and shotKey; like playMP3 it
     * releases any current player first and starts only once prepareAsync reports ready.
     */
    private void playMP3Url(String tempMp3) {
        //此处播放题目音频
        Logger.e("playMP3playMP3");
        try {
            stopPlay();
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource("http://203.0.113.44:8000/" + tempMp3 + shotKey);
            Logger.t("播放录音").e(tempMp3 + shotKey);
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

                @Override
                public void onPrepared(MediaPlayer mp) {
                    mediaPlayer.start();
                }
            });
        } catch (IOException ex) {
            String s = ex.toString();
            ex.printStackTrace();
        }
    }

    /**
     * Releasing and then nulling makes repeated calls do nothing and leaves the field free for the
     * next player.
     */
    public void stopPlay() {
        try {
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
        } catch (RuntimeException e) {
            // a failing release is ignored
        }
    }


    /**
     * Handles the three views wired in ErrorAnalysisActivity_ViewBinding: the analysis text opens
     * a bottom dialog with the cached parsing text, and the arrows step one entry back or forward.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_analysis:
                AnalysisBottomDialog dialog = new AnalysisBottomDialog(stringhtml);
                dialog.show(getSupportFragmentManager(), "dialog");
                break;
            case R.id.img_last:
                // Already on the first entry, so nothing changes.
                if (currentItem - 1 == -1) {
                    return;
                } else {
                    stopPlay();
                    vViewpager.setCurrentItem(--currentItem);
                    if (!mDatas.get(currentItem).getContent().getFile_path().isEmpty()) {
                        playMP3Url(mDatas.get(currentItem).getContent().getFile_path().get(0));
                    }
                }
                break;
            case R.id.img_next:
                // On the last entry the forward arrow does nothing.
                if ((currentItem + 1) == mDatas.size()) {
                    return;
                } else {
                    ++currentItem;
                    stopPlay();
                    vViewpager.setCurrentItem(currentItem);
                    // Forward steps play the new entry's audio only when it has a file path and
                    // its topic type is not 9; the back arrow checks only the file path.
                    if (!mDatas.get(currentItem).getContent().getFile_path().isEmpty() && mDatas.get(currentItem).getTopic_type().getType() != 9) {
                        playMP3Url(mDatas.get(currentItem).getContent().getFile_path().get(0));
                    }
                }
                break;
        }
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
        // Swipes and page changes made by setCurrentItem both arrive here; the entry is shown
        // without audio, since initIndexPage stops playback and nothing restarts it.
        currentItem = position;
        initIndexPage(currentItem);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAgainPlay(EventListenAgainBean EventListenAgainBean) {
        Logger.e("========再次播放=========");
        playMP3Url(mDatas.get(currentItem).getContent().getFile_path().get(0));
    }

    @Override
    public void onRightClick() {
        // Confirming sends the current entry's id as tid; the answer comes back through onSuccess,
        // which removes that entry.
        final ComfirmDialog comfirmDialog = new ComfirmDialog(context, "是否删除");
        comfirmDialog.setComfirmClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("tid", "" + mDatas.get(currentItem).getId());
                OkgoUtil.getInstance().post("http://203.0.113.44:80/english/del_error_topic/", hashMap, ErrorAnalysisActivity.this);
                comfirmDialog.dismiss();

            }
        });
        comfirmDialog.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetStickyEvent(EventBusBean eventBusBean) {
        Logger.e("========下一页=========");
        if ((currentItem + 1) == mDatas.size()) {
            return;
        } else {
            ++currentItem;
            initIndexPage(currentItem);
            if (!mDatas.get(currentItem).getContent().getFile_path().isEmpty()) {
                playMP3Url(mDatas.get(currentItem).getContent().getFile_path().get(0));
            }
        }
    }

    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        EventBus.getDefault().post(EventDeleteForPositionBean.getInstance(currentItem));
        analysisAnswerAdapter.removeFragment(mFragments.get(currentItem));
        mDatas.remove(currentItem);
        analysisAnswerAdapter.notifyDataSetChanged();
        titleBar.setMiddleTitle("解析" + "(" + (currentItem + 1) + "/" + mDatas.size() + ")");
        // With no entries left the screen closes; otherwise the entry now at currentItem gets its
        // audio and parsing text.
        if (mDatas.size() == 0) {
            finish();
        } else {
            if (!mDatas.get(currentItem).getContent().getFile_path().isEmpty()) {
                playMP3Url(mDatas.get(currentItem).getContent().getFile_path().get(0));
            }
            stringhtml = mDatas.get(currentItem).getContent().getParsing();
        }
    }
}
