/*
 * Runs one lesson as a sequence of pages. initData loads the asset chosen by the "position" extra,
 * decrypts and parses it, then builds a pager: an introduction page, a word-contrast page, then
 * one page per exam. currentItem tracks the page, and initIndexPage keeps the buttons, page
 * counter, progress bar and pager in step with it, whether the move comes from the buttons or a
 * swipe. Submitting and reselecting answers are signalled to the fragments through sticky EventBus
 * events. This activity also receives those events while it is registered, between onCreate and
 * onDestroy.
 */
package com.meltavik.primaryeducation.activity;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.orhanobut.logger.Logger;
import com.meltavik.primaryeducation.Bean.DoInternationalListBean;
import com.meltavik.primaryeducation.Bean.EventBusBean;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.adapter.DoInternationalAdapter;
import com.meltavik.primaryeducation.base.BaseActivity;
import com.meltavik.primaryeducation.fragment.soundmark.exercise.SoundmarkExerciseFragment;
import com.meltavik.primaryeducation.fragment.soundmark.exercise.SoundmarkFragment;
import com.meltavik.primaryeducation.fragment.soundmark.exercise.WordContrastFragment;
import com.meltavik.primaryeducation.utils.AesUtils;
import com.meltavik.primaryeducation.utils.GsonUtil;
import com.meltavik.primaryeducation.utils.SharedPreferencesUtil;
import com.meltavik.primaryeducation.utils.StringUtils;
import com.meltavik.primaryeducation.widget.MyViewPager;

import java.io.IOException;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DoSoundmarkActivity extends BaseActivity implements ViewPager.OnPageChangeListener {


    ProgressBar progressBar;
    TextView tvPageIndex;
    MyViewPager sdmarkMyviewpager;
    ImageView imgBack;
    TextView tvOneNext;
    TextView tvLast;
    TextView tvNext;
    LinearLayout reRoot;
    private DoInternationalListBean doInternationalListBean;
    private int currentItem = 0;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private MediaPlayer mediaPlayer;
    /**
     * Lesson index taken from the intent; it picks the asset file and keys the completion flag
     * saved in goNext.
     */
    private int mIntentPosition;
    private boolean isright;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_do_soundmark;
    }

    @Override
    public void initData() {
        // Position 0 is used when no extra is given, so asset "symbol/c0" is loaded.
        mIntentPosition = getIntent().getIntExtra("position", 0);
        String data = StringUtils.readFromAssets(context, "symbol/c" + mIntentPosition);
        data = AesUtils.getDecryptForAssets(data);
        doInternationalListBean = GsonUtil.GsonToBean(data, DoInternationalListBean.class);
        addFragment();
    }

    private void addFragment() {
        mFragments.add(SoundmarkFragment.getInstance(doInternationalListBean, mIntentPosition));
        mFragments.add(WordContrastFragment.getInstance(doInternationalListBean));
        // Exam i lands at pager index i + 2, which is why the other methods add or subtract 2.
        for (int i = 0; i < doInternationalListBean.getExams().size(); i++) {
            mFragments.add(SoundmarkExerciseFragment.getInstance(doInternationalListBean.getExams().get(i), i));
        }
        DoInternationalAdapter doInternationalAdapter = new DoInternationalAdapter(getSupportFragmentManager(), mFragments);
        sdmarkMyviewpager.setAdapter(doInternationalAdapter);
        initIndexPage(currentItem);
        sdmarkMyviewpager.addOnPageChangeListener(this);
    }

    /**
     * Total pages are exams + 2; with 3 exams, page index 1 shows "2/5" and progress (2 / 5) * 100
     * = 40. Only page 0 shows the single forward button, and every other page shows both back and
     * next. Any playing audio is released before the page changes.
     */
    private void initIndexPage(int currentItem) {
        initDefalt();
        if (currentItem == 0) {
            tvOneNext.setVisibility(View.VISIBLE);
        } else {
            tvLast.setVisibility(View.VISIBLE);
            tvNext.setVisibility(View.VISIBLE);
        }
        stopplay();
        tvPageIndex.setText((currentItem + 1) + "/" + (doInternationalListBean.getExams().size() + 2));
        progressBar.setMax(100);
        progressBar.setProgress((int) ((double) (currentItem + 1) / (double) (doInternationalListBean.getExams().size() + 2) * 100));
        sdmarkMyviewpager.setCurrentItem(currentItem);

    }

    /**
     * Releases any earlier player first, then prepares the source asynchronously and starts
     * playback only when the prepared callback fires.
     */
    private void playMP3Url(String tempMp3) {
        Logger.e(tempMp3);
        try {
            stopplay();
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(tempMp3);
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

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
     * Releasing the player and setting the field to null makes repeated calls, or calls before any
     * playback, do nothing.
     */
    public void stopplay() {
        try {
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
        } catch (RuntimeException e) {

        }

    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        setUpBarColor(R.id.re_root, R.color.blue_2);
        initDefalt();
    }

    private void initDefalt() {
        tvOneNext.setVisibility(View.GONE);
        tvLast.setVisibility(View.GONE);
        tvNext.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_last:
                backLast();

                break;
            case R.id.tv_next:

                goNext();

                break;
            case R.id.tv_one_next:

                currentItem++;
                initIndexPage(currentItem);
                break;
        }
    }

    /**
     * Next works in stages, driven by its label. On the last page, the first tap posts a submit
     * event and relabels the button "完成"; a tap on "完成" stores a true flag under "WordSoundMark"
     * plus the lesson index and closes. On other pages, "提交" posts a submit event and changes the
     * labels to "重新选择"/"下一步" without moving. "下一步" from page 1 onward switches the labels to
     * "上一步"/"提交" before the page advances.
     */
    private void goNext() {
        if (currentItem + 1 == doInternationalListBean.getExams().size() + 2) {
            if (tvNext.getText().equals("完成")) {
                SharedPreferencesUtil.putBoolean(context, "WordSoundMark" + mIntentPosition, true);
                finish();
                return;
            } else {

                EventBus.getDefault().postSticky(EventBusBean.getInstance(true, -1));
                tvNext.setText("完成");
                return;
            }
        }
        if (tvNext.getText().equals("提交")) {

            EventBus.getDefault().postSticky(EventBusBean.getInstance(true, -1));
            tvLast.setText("重新选择");
            tvNext.setText("下一步");
            return;
        }

        if (currentItem >= 1 && tvNext.getText().equals("下一步")) {
            tvLast.setText("上一步");
            tvNext.setText("提交");
            if (currentItem + 1 == doInternationalListBean.getExams().size() + 2) {
                return;
            }
        }

        currentItem++;
        initIndexPage(currentItem);
    }

    /**
     * A tap labelled "重新选择" posts a sticky false event and restores "上一步"/"提交" without moving.
     * Otherwise it steps back unless already at page 0; the first two pages then get "下一步" and
     * exam pages get "提交".
     */
    private void backLast() {
        if (tvLast.getText().equals("重新选择")) {
            EventBus.getDefault().postSticky(EventBusBean.getInstance(false, -1));
            tvLast.setText("上一步");
            tvNext.setText("提交");
            return;
        }
        if (currentItem - 1 < 0) {
            return;
        }
        currentItem--;
        initIndexPage(currentItem);
        if (currentItem < 2) {
            tvNext.setText("下一步");
            tvLast.setText("上一步");
        } else {
            tvNext.setText("提交");
            tvLast.setText("上一步");
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Swipes bypass the buttons, so currentItem is resynced here. On exam pages a plain event
        // carrying the exam index is posted; for example, page 4 gives exam 2.
        currentItem = position;
        initIndexPage(currentItem);
        if (currentItem >= 2) {
            EventBus.getDefault().post(EventBusBean.getInstance(position - 2));
        }

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }

    /**
     * Because the subscription is sticky, the last sticky EventBusBean is delivered on
     * registration, along with each new one, including those this activity posts itself. Only its
     * isright value is kept.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onGetStickyEvent(EventBusBean eventBusBean) {
        Logger.e("========播放=========");
        isright = eventBusBean.isright;
        if (eventBusBean.isright) {
            Logger.e("正确");
        } else {
            Logger.e("错误");
        }
    }
}
