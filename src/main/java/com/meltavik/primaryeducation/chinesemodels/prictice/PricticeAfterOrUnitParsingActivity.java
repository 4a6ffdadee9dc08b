/*
 * Shows a finished test for review and holds the two static helpers the test screen also uses:
 * addFragments turns a ChineseBeforeBean into one page per topic and per passage, and showPage
 * moves the ViewPager and updates the page counter and progress bar. Here the pages are built with
 * isParsing true from a bean passed in the intent; the test screen builds them with false from its
 * server answer. Both screens call showPage from onPageSelected to keep the counter in step.
 */
package com.meltavik.primaryeducation.chinesemodels.prictice;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.base.BaseActivity;
import com.meltavik.primaryeducation.chinesemodels.prictice.adapter.BasePagerAdapter;
import com.meltavik.primaryeducation.chinesemodels.prictice.bean.ChineseBeforeBean;
import com.meltavik.primaryeducation.chinesemodels.prictice.fragment.ComprehensionFragment;
import com.meltavik.primaryeducation.chinesemodels.prictice.fragment.PricticeAfter0Fragment;
import com.meltavik.primaryeducation.chinesemodels.prictice.fragment.PricticeAfter8Fragment;
import com.meltavik.primaryeducation.chinesemodels.prictice.fragment.PricticeAfter9Fragment;
import com.meltavik.primaryeducation.chinesemodels.prictice.fragment.PricticeAfter13Fragment;
import com.meltavik.primaryeducation.chinesemodels.prictice.fragment.PricticeAfter14Fragment;
import com.meltavik.primaryeducation.chinesemodels.prictice.fragment.PricticeAfter15Fragment;
import com.meltavik.primaryeducation.chinesemodels.prictice.fragment.PricticeAfter16Fragment;
import com.meltavik.primaryeducation.chinesemodels.prictice.fragment.PricticeAfter17Fragment;
import com.meltavik.primaryeducation.chinesemodels.prictice.fragment.PricticeAfter18Fragment;
import com.meltavik.primaryeducation.chinesemodels.prictice.fragment.PricticeAfter19Fragment;
import com.meltavik.primaryeducation.chinesemodels.prictice.fragment.PricticeAfter20Fragment;
import com.meltavik.primaryeducation.chinesemodels.prictice.fragment.PricticeAfter21Fragment;
import com.meltavik.primaryeducation.chinesemodels.prictice.fragment.PricticeAfter22Fragment;
import com.meltavik.primaryeducation.chinesemodels.prictice.fragment.PricticeAfter23Fragment;
import com.meltavik.primaryeducation.utils.SharedPreferencesUtil;
import com.meltavik.primaryeducation.widget.CustomTitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * Review of a finished after-class or unit test (extra "mChineseBeforeBean", opening at "position"):
 * one page per question and reading passage, answers shown.
 */
public class PricticeAfterOrUnitParsingActivity extends BaseActivity implements CustomTitleBar.LeftClickListener, ViewPager.OnPageChangeListener {

    private ViewPager mViewPager;
    private TextView tvPageIndex;
    private ProgressBar progressBar;
    private View layoutBase;
    private List<Fragment> mFragments = new ArrayList<>();

    public View getLayoutBaseView() {
        return layoutBase;
    }

    /**
     * Returns the home lesson id from preferences, -1 when none is stored; it reads no intent
     * extra.
     */
    public int getLessonID() {
        return SharedPreferencesUtil.getInt(context, "CHINESE_HOME_BOOK_LESSON_ID", -1);
    }

    @Override
    protected int setLayoutResourceID() {
        // Reuses the before-class test layout; its right and wrong markers are hidden in initView.
        return R.layout.activity_prictice_before;
    }

    @Override
    public void initView() {
        mViewPager = findViewById(R.id.vp_contents);
        tvPageIndex = findViewById(R.id.tv_page_index);
        progressBar = findViewById(R.id.progressBar);
        layoutBase = findViewById(R.id.layout_base);
        findViewById(R.id.iv_falser).setVisibility(View.GONE);
        findViewById(R.id.iv_right).setVisibility(View.GONE);
        findViewById(R.id.bar_bg_rl).setBackgroundResource(R.color.white);
        setUpBarColor(R.id.titleBar, R.color.white);
        ((CustomTitleBar) findViewById(R.id.titleBar)).setLeftClickListener(this);
    }

    @Override
    public void initData() {
        // The bean arrives as a Serializable extra; its lesson name becomes the title.
        ChineseBeforeBean bean = (ChineseBeforeBean) getIntent().getSerializableExtra("mChineseBeforeBean");
        ((CustomTitleBar) findViewById(R.id.titleBar)).setMiddleTitle(bean.getLesson_name());
        addFragments(mFragments, bean, true);
        mViewPager.setAdapter(new BasePagerAdapter(getSupportFragmentManager(), mFragments));
        mViewPager.addOnPageChangeListener(this);
        // Called after setAdapter so the page count is known; without a position extra the review
        // opens on page 0.
        showPage(mViewPager, tvPageIndex, progressBar, getIntent().getIntExtra("position", 0));
    }

    /**
     * Pages for the topics, then one per reading passage. Question numbers run 1.. over both, in
     * the order of the host's topic beans; only the last page is "last".
     */
    static void addFragments(List<Fragment> fragments, ChineseBeforeBean bean, boolean isParsing) {
        int topics = bean.getTopic_list().size();
        int total = topics + bean.getComprehension_list().size();
        for (int i = 0; i < topics; i++) {
            ChineseBeforeBean.TopicListBean topic = bean.getTopic_list().get(i);
            // isLast compares with total, not topics, so a topic page is last only when there are
            // no passages: 3 topics and no passages mark topic index 2; 3 topics and 1 passage
            // mark only the passage.
            boolean isLast = i == total - 1;
            switch (topic.getTopic_type().getType()) {
                case 0:
                    fragments.add(PricticeAfter0Fragment.getInstance(topic, isLast, isParsing, i + 1));
                    break;
                case 8:
                    fragments.add(PricticeAfter8Fragment.getInstance(topic, isLast, isParsing, i + 1));
                    break;
                case 9:
                    fragments.add(PricticeAfter9Fragment.getInstance(topic, isLast, isParsing, i + 1));
                    break;
                case 13:
                    fragments.add(PricticeAfter13Fragment.getInstance(topic, isLast, isParsing, i + 1));
                    break;
                case 14:
                    fragments.add(PricticeAfter14Fragment.getInstance(topic, isLast, isParsing, i + 1));
                    break;
                case 15:
                    fragments.add(PricticeAfter15Fragment.getInstance(topic, isLast, isParsing, i + 1));
                    break;
                case 16:
                    fragments.add(PricticeAfter16Fragment.getInstance(topic, isLast, isParsing, i + 1));
                    break;
                case 17:
                    fragments.add(PricticeAfter17Fragment.getInstance(topic, isLast, isParsing, i + 1));
                    break;
                case 18:
                    fragments.add(PricticeAfter18Fragment.getInstance(topic, isLast, isParsing, i + 1));
                    break;
                case 19:
                    fragments.add(PricticeAfter19Fragment.getInstance(topic, isLast, isParsing, i + 1));
                    break;
                case 20:
                    fragments.add(PricticeAfter20Fragment.getInstance(topic, isLast, isParsing, i + 1));
                    break;
                case 21:
                    fragments.add(PricticeAfter21Fragment.getInstance(topic, isLast, isParsing, i + 1));
                    break;
                case 22:
                    fragments.add(PricticeAfter22Fragment.getInstance(topic, isLast, isParsing, i + 1));
                    break;
                case 23:
                    fragments.add(PricticeAfter23Fragment.getInstance(topic, isLast, isParsing, i + 1));
                    break;
            }
        }
        // Passages continue the count: with 3 topics and 2 passages they are numbered 4 and 5,
        // read from comprehension_list at i - topics.
        for (int i = topics; i < total; i++) {
            fragments.add(ComprehensionFragment.getInstance(bean.getComprehension_list().get(i - topics), i == total - 1, isParsing, i + 1));
        }
    }

    /**
     * Opens page index and shows "n/total" and the progress for it.
     */
    static void showPage(ViewPager viewPager, TextView tvPageIndex, ProgressBar progressBar, int index) {
        // Size is 0 when no adapter is set, which avoids dividing by zero below; the counter then
        // reads, for example, 1/0.
        int size = viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
        tvPageIndex.setText(index + 1 + "/" + size);
        progressBar.setMax(100);
        // Integer percent of pages reached: index 2 of 7 gives 3 * 100 / 7 = 42, and the last page
        // gives 100.
        progressBar.setProgress(size == 0 ? 0 : (index + 1) * 100 / size);
        // From onPageSelected the page is already current, so this does not select it again; from
        // initData it jumps to the wanted page.
        viewPager.setCurrentItem(index);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        showPage(mViewPager, tvPageIndex, progressBar, position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onLeftClick() {
        // Leaving the review only closes the screen; nothing is saved.
        finish();
    }
}
