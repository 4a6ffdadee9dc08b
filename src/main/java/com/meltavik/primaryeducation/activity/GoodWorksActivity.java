/*
 * Hosts two GoodWorksFragment pages titled "最赞" and "最新" in a pager with a sliding tab strip.
 * initView reads sle_id, mPosition and mode from the intent and passes them unchanged to both
 * fragments. The two fragments differ only in their first argument, 2 or 3. The pages are built
 * once in initView and never replaced.
 */
package com.meltavik.primaryeducation.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.base.BaseActivity;
import com.meltavik.primaryeducation.fragment.GoodWorksFragment;
import com.meltavik.primaryeducation.widget.CustomTitleBar;

import java.util.ArrayList;

public class GoodWorksActivity extends BaseActivity implements CustomTitleBar.LeftClickListener {

    @BindView(R.id.titleBar)
    CustomTitleBar titleBar;
    @BindView(R.id.up_tabLayout)
    SlidingTabLayout upTabLayout;
    @BindView(R.id.v_pager)
    ViewPager vPager;
    @BindView(R.id.bar_layout)
    RelativeLayout barLayout;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Titles are matched by index to mFragments, so the order must stay "最赞" then "最新", the same
     * as the fragments.
     */
    private final String[] mTitles = {"最赞", "最新"};
    private MyPagerAdapter mAdapter;
    private GoodWorksFragment mGoodWorksFragment2, mGoodWorksFragment3;
    /**
     * Intent values with fallbacks -1, -1 and 2 when an extra is absent. Both fragments receive
     * them as given.
     */
    private int mSle_id,mPosition,mode;
    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_good_works;
    }


    @Override
    public void initView() {
        mSle_id = getIntent().getIntExtra("sle_id",-1);
        mPosition = getIntent().getIntExtra("mPosition",-1);
        mode = getIntent().getIntExtra("mode", 2);
        barLayout.setBackgroundResource(R.color.white);
        setUpBarColor(R.id.titleBar, R.color.white);
        titleBar.setLeftClickListener(this);
        // A first argument of 2 makes the first tab's fragment and 3 makes the second tab's. Both
        // share the same id, position and mode.
        mGoodWorksFragment2 = GoodWorksFragment.getInstance(2,mSle_id,mPosition,mode);
        mGoodWorksFragment3 = GoodWorksFragment.getInstance(3,mSle_id,mPosition,mode);
        mFragments.add(mGoodWorksFragment2);
        mFragments.add(mGoodWorksFragment3);
        mAdapter = new MyPagerAdapter(getSupportFragmentManager());
        vPager.setAdapter(mAdapter);
        // The tab strip is attached after the adapter is set, because it builds its tabs from the
        // adapter's pages and titles.
        upTabLayout.setViewPager(vPager);
        vPager.setCurrentItem(0);
    }

    @Override
    public void initData() {

    }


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
}
