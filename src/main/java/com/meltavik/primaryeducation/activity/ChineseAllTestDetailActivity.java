/*
 * Shows three Chinese practice pages, for before class, after class and unit tests, in a ViewPager
 * under a segmented tab bar. Each control follows the other: a tab tap moves the pager, and a
 * swipe moves the tab. initView builds the three fragments once into mFragments, and the inner
 * adapter returns them by index. mTitles labels both the tabs and the pages, so the two must keep
 * the same length and order. initData does nothing, and the back arrow finishes the activity.
 */
package com.meltavik.primaryeducation.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.RelativeLayout;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.base.BaseActivity;
import com.meltavik.primaryeducation.chinesemodels.chineseerrorbook.fragment.ChineseAfterTestFragment;
import com.meltavik.primaryeducation.chinesemodels.chineseerrorbook.fragment.ChineseBeforeTestFragment;
import com.meltavik.primaryeducation.chinesemodels.chineseerrorbook.fragment.ChineseUnitTestFragment;
import com.meltavik.primaryeducation.widget.CustomTitleBar;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class ChineseAllTestDetailActivity extends BaseActivity implements CustomTitleBar.LeftClickListener {


    RelativeLayout barLayout;
    SegmentTabLayout upTabLayout;
    ViewPager vPager;
    CustomTitleBar titleBar;
    private ChineseBeforeTestFragment mChineseBeforeTestFragment;
    private ChineseAfterTestFragment mChineseAfterTestFragment;
    private ChineseUnitTestFragment mChineseUnitTestFragment;


    /**
     * The index order is 0 for ChineseBeforeTestFragment, 1 for ChineseAfterTestFragment and 2 for
     * ChineseUnitTestFragment, which lines up with mTitles.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private final String[] mTitles = {
            "课前小练", "课后练习", "单元测试"
    };
    private MyPagerAdapter mAdapter;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_chinese_all_test_detail;
    }

    @Override
    public void initData() {


    }

    @Override
    public void initView() {

        // The bar layout background and the status bar area are both set to white.
        barLayout.setBackgroundResource(R.color.white);
        setUpBarColor(R.id.titleBar, R.color.white);
        titleBar.setLeftClickListener(this);

        initViewpager();


    }

    private void initViewpager() {
        mChineseBeforeTestFragment = ChineseBeforeTestFragment.getInstance();
        mChineseAfterTestFragment = ChineseAfterTestFragment.getInstance();
        mChineseUnitTestFragment = ChineseUnitTestFragment.getInstance();

        mFragments.add(mChineseBeforeTestFragment);
        mFragments.add(mChineseAfterTestFragment);
        mFragments.add(mChineseUnitTestFragment);
        // viewpager加载adapter
        mAdapter = new MyPagerAdapter(getSupportFragmentManager());
        vPager.setAdapter(mAdapter);
        // A limit of 3 is at least the page count minus one, so all three pages stay loaded and
        // switching tabs does not rebuild their views.
        vPager.setOffscreenPageLimit(3);
        // The tab bar gets one segment per title, in the same order as the fragments.
        upTabLayout.setTabData(mTitles);

        upTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // A tab tap moves the pager to the same index.
                vPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        //viewpage切换
        vPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // A swipe to a page highlights the matching tab, so the tab bar and the pager show
                // the same index.
                upTabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // The screen opens on the first page.
        vPager.setCurrentItem(0);

    }


    /**
     * This adapter serves the instances already in mFragments and does not create new fragments.
     * FragmentPagerAdapter asks getItem only for positions that have no fragment attached yet.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // The page count comes from the fragment list, while getPageTitle indexes mTitles. A
            // fourth fragment without a fourth title would throw ArrayIndexOutOfBoundsException.
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }


    @Override
    public void onLeftClick() {

        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
