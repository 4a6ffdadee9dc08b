/*
 * Pages through the subject fragments it is given and titles each tab from a fixed array by the
 * same position.
 */
package com.meltavik.primaryeducation.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * Home's subject pages, in HomeFragment's order: Chinese, English, Math.
 */
public class HomePagerAdapter extends FragmentPagerAdapter {
    /**
     * Titles match fragments only by index, so the fragment list must follow this order and hold
     * at most three entries, or getPageTitle throws for the extra page.
     */
    private final String[] mTitles = {"语文", "英语", "数学"};
    private ArrayList<Fragment> mFragments;

    public HomePagerAdapter(FragmentManager fm, ArrayList<Fragment> mFragments) {
        super(fm);
        this.mFragments = mFragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles[position];
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }
}
