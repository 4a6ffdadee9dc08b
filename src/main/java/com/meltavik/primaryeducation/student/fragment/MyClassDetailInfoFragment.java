/*
 * Shows two pages, MyClassDongTaiFragment and MyClassHomeWorkFragment, in a ViewPager driven by a
 * sliding tab strip, below a title bar whose right button opens MyClassInfoActivity. initView
 * fills mFragments. The inner MyPagerAdapter reads mFragments for the page count and pages, and
 * reads mTitles for the tab labels at the same index, so the two must stay aligned.
 */
package com.meltavik.primaryeducation.student.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.components.ImmersionFragment;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.student.MyClassInfoActivity;
import com.meltavik.primaryeducation.widget.CustomTitleBar;

import java.util.ArrayList;

public class MyClassDetailInfoFragment extends ImmersionFragment implements CustomTitleBar.RightClickListener {

    CustomTitleBar titleBar;
    RelativeLayout barLayout;
    SlidingTabLayout upTabLayout;
    ViewPager vPager;

    /**
     * Pages in tab order; position i pairs with mTitles[i]. MyPagerAdapter reads this list
     * directly.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    private MyPagerAdapter mAdapter;
    /**
     * getPageTitle indexes this array with the same position as mFragments, so a page added
     * without a matching title would throw ArrayIndexOutOfBoundsException.
     */
    private final String[] mTitles = {
            "动态", "作业"
    };

    public MyClassDetailInfoFragment() {
    }

    /**
     * Returns a new instance with no arguments on every call.
     */
    public static Fragment getInstance() {
        MyClassDetailInfoFragment myClassDetailInfoFragment = new MyClassDetailInfoFragment();
        return myClassDetailInfoFragment;
    }

    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_class_detail_info, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        barLayout.setBackgroundResource(R.color.white);
        titleBar.setRightClickListener(this);

        MyClassDongTaiFragment myClassDongTaiFragment = MyClassDongTaiFragment.getInstance();
        MyClassHomeWorkFragment myClassHomeWorkFragment = MyClassHomeWorkFragment.getInstance();
        // The order of the add calls sets the tab order: index 0 is the first tab and the one
        // selected in initView.
        mFragments.add(myClassDongTaiFragment);
        mFragments.add(myClassHomeWorkFragment);

        // Uses the child manager, so the pages are owned by this fragment rather than by the
        // activity.
        mAdapter = new MyPagerAdapter(getChildFragmentManager());
        vPager.setAdapter(mAdapter);
        // The tab strip reads the page count and titles from the pager's adapter, so this call
        // must come after setAdapter.
        upTabLayout.setViewPager(vPager);
        vPager.setCurrentItem(0);
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .titleBar(titleBar)
                .statusBarColor(R.color.white)
                .navigationBarColor(R.color.white)
                .keyboardEnable(true)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; mFragments keeps its page instances.
        unbinder.unbind();
    }

    /**
     * Serves pages and titles from the outer mFragments and mTitles.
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
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the stored instance instead of building one. FragmentPagerAdapter calls
            // getItem only when its manager holds no fragment for that position yet.
            return mFragments.get(position);
        }
    }

    //班级资料
    @Override
    public void onRightClick() {
        Intent intent = new Intent(getContext(), MyClassInfoActivity.class);
        startActivity(intent);
    }
}
