/*
 * Leads the learner through one phonetic symbol over eight fixed pages. initData reads an
 * encrypted asset chosen by htmlIndex, decrypts and parses it into a StudySoundmarkBean, sets the
 * titles and builds the eight fragments in the pager. currentItem holds the page index;
 * initIndexPage shows the matching buttons, the "n/8" text and the progress, then moves the pager,
 * while goNext, backLast and onPageSelected change the button labels. Answer events from EventBus
 * write into the same bean that the fragments were given. initData writes to views, so they must
 * already be bound through initView.
 */
package com.meltavik.primaryeducation.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.orhanobut.logger.Logger;
import com.meltavik.primaryeducation.Bean.EventBusBean;
import com.meltavik.primaryeducation.Bean.StudySoundmarkBean;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.adapter.StudySoundmarkAdapter;
import com.meltavik.primaryeducation.base.BaseActivity;
import com.meltavik.primaryeducation.fragment.soundmark.study.StudySoundMark_0Fragment;
import com.meltavik.primaryeducation.fragment.soundmark.study.StudySoundMark_1Fragment;
import com.meltavik.primaryeducation.fragment.soundmark.study.StudySoundMark_2Fragment;
import com.meltavik.primaryeducation.fragment.soundmark.study.StudySoundMark_3Fragment;
import com.meltavik.primaryeducation.fragment.soundmark.study.StudySoundMark_4Fragment;
import com.meltavik.primaryeducation.fragment.soundmark.study.StudySoundMark_5Fragment;
import com.meltavik.primaryeducation.fragment.soundmark.study.StudySoundMark_6Fragment;
import com.meltavik.primaryeducation.fragment.soundmark.study.StudySoundMark_7Fragment;
import com.meltavik.primaryeducation.utils.AesUtils;
import com.meltavik.primaryeducation.utils.GsonUtil;
import com.meltavik.primaryeducation.utils.MediaPlayerUtil;
import com.meltavik.primaryeducation.utils.SharedPreferencesUtil;
import com.meltavik.primaryeducation.utils.StringUtils;
import com.meltavik.primaryeducation.widget.MyViewPager;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 音标项目
 */
public class StudySoundmarkActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    RelativeLayout reRoot;
    ImageView imgBack;
    TextView tvTitle;
    MyViewPager sdmarkMyviewpager;
    TextView tvPageIndex;
    ProgressBar progressBar;
    TextView tvOneNext;
    TextView tvLast;
    TextView tvNext;
    //音标名称
    TextView tvTitleSoundmark;
    private StudySoundmarkBean studySoundmarkBean;
    /**
     * Holds the eight page fragments in page order, index 0 to 7.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Zero-based index of the page on screen; the click handlers change it before calling
     * initIndexPage.
     */
    private int currentItem = 0;
    private int htmlIndex;//第几大类上的Index
    private int groupPosition;
    private int childPosition;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_study_soundmark;
    }

    @Override
    public void initData() {
        htmlIndex = getIntent().getIntExtra("htmlIndex", 0);
        groupPosition = getIntent().getIntExtra("groupPosition", 0);
        childPosition = getIntent().getIntExtra("childPosition", 0);
        // For example, htmlIndex 3 reads the asset "symbol/3", and a missing extra reads
        // "symbol/0".
        String symbol = StringUtils.readFromAssets(context, "symbol/" + htmlIndex);
        String str_symbol = AesUtils.getDecryptForAssets(symbol);
        studySoundmarkBean = GsonUtil.GsonToBean(str_symbol, StudySoundmarkBean.class);
        tvTitle.setText(studySoundmarkBean.getSyllTypeName());
        tvTitleSoundmark.setText(studySoundmarkBean.getSyll());

        addFragment();
    }

    private void addFragment() {
        // This first call sets the buttons and texts before any fragment exists; the second call,
        // after setAdapter, moves the pager once it has pages.
        initIndexPage(currentItem);

        mFragments.add(StudySoundMark_0Fragment.getInstance(studySoundmarkBean, htmlIndex));
        mFragments.add(StudySoundMark_1Fragment.getInstance(studySoundmarkBean));
        mFragments.add(StudySoundMark_2Fragment.getInstance(studySoundmarkBean, groupPosition, childPosition));
        mFragments.add(StudySoundMark_3Fragment.getInstance(studySoundmarkBean));
        mFragments.add(StudySoundMark_4Fragment.getInstance(studySoundmarkBean));
        mFragments.add(StudySoundMark_5Fragment.getInstance(studySoundmarkBean));
        mFragments.add(StudySoundMark_6Fragment.getInstance(studySoundmarkBean));
        mFragments.add(StudySoundMark_7Fragment.getInstance(studySoundmarkBean));
        StudySoundmarkAdapter adapter = new StudySoundmarkAdapter(getSupportFragmentManager(), mFragments);
        sdmarkMyviewpager.setAdapter(adapter);
        initIndexPage(currentItem);
        sdmarkMyviewpager.addOnPageChangeListener(this);
    }

    private void initIndexPage(int i) {
        initDefalt();
        // Page 0 shows only the single next button, and every other page shows both previous and
        // next.
        if (i == 0) {
            tvOneNext.setVisibility(View.VISIBLE);

        } else {
            tvLast.setVisibility(View.VISIBLE);
            tvNext.setVisibility(View.VISIBLE);
        }
        tvPageIndex.setText((i + 1) + "/8");
        progressBar.setMax(100);
        // Worked values: index 0 gives 1/8·100 = 12.5, cut to 12; index 2 gives 37; index 7 gives
        // 100.
        progressBar.setProgress((int) (((i + 1) / 8.0) * 100));
        sdmarkMyviewpager.setCurrentItem(i);
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        setUpBarColor(R.id.re_root, R.color.blue_2);

        initDefalt();
    }

    private void initDefalt() {
        // Hides all three buttons so that initIndexPage can show only the ones for the current
        // page.
        tvOneNext.setVisibility(View.GONE);
        tvLast.setVisibility(View.GONE);
        tvNext.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Registration here is paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetStickyEvent(EventBusBean event) {//选择答案
        Logger.e("选择");
        // event.message picks the answer by its position in the exam, and isright is stored as
        // that answer's check flag.
        studySoundmarkBean.getExam().getAnswer().get(event.message).setRightCheck(event.isright);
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
                //下一步
                goNext();
                break;
            case R.id.tv_one_next:
                // Leaving page 0 this way changes no labels; the next and previous buttons keep
                // whatever text they have.
                currentItem++;
                initIndexPage(currentItem);
                break;
        }
    }

    private void goNext() {
        currentItem++;
        initIndexPage(currentItem);
        // The label is checked after the page move; "完成" means the last page was showing, so the
        // finished flag is saved and the screen closes.
        if (tvNext.getText().equals("完成")) {
            // The key is the symbol without brackets, for example "[e]" gives
            // "englishPhoneticIsfinishe".
            SharedPreferencesUtil.putBoolean(context, "englishPhoneticIsfinish" + studySoundmarkBean.getSyll().replace("[", "").replace("]", ""), true);
            finish();
            return;
        }

        // currentItem + 1 == 8 means page 8 of 8 (index 7), and 7 means index 6; the early return
        // keeps a repeated arrival on index 6 from relabeling.
        if (currentItem + 1 == 8) {
            tvLast.setText("重新选择");
            tvNext.setText("完成");
        } else if (currentItem + 1 == 7) {
            if (tvNext.getText().equals("提交")) return;
            tvLast.setText("上一步");
            tvNext.setText("提交");
        }
    }

    private void backLast() {
        currentItem--;
        initIndexPage(currentItem);
        // After going back to index 0 the labels are left alone, because page 0 shows only the
        // single next button.
        if (currentItem - 1 < 0) return;
        tvLast.setText("上一步");
        tvNext.setText("下一步");
        // Going back onto index 6 restores the "提交" label, which the two lines above had just
        // overwritten.
        if (currentItem + 1 == 7) {
            tvLast.setText("上一步");
            tvNext.setText("提交");
        }

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Swipes keep currentItem in step with the pager, set the button labels for the new page
        // and stop any playing audio.
        boolean swiped = position != currentItem;
        // When a button caused the move, currentItem was updated before setCurrentItem, so swiped
        // is false and the labels that handler set are kept.
        currentItem = position;
        initIndexPage(currentItem);
        if (swiped) {
            if (currentItem + 1 == 8) {
                tvLast.setText("重新选择");
                tvNext.setText("完成");
            } else if (currentItem + 1 == 7) {
                tvLast.setText("上一步");
                tvNext.setText("提交");
            } else {
                tvLast.setText("上一步");
                tvNext.setText("下一步");
            }
        }
        // Runs on every page change, whether it came from a swipe or a button.
        MediaPlayerUtil.stopAudio();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
