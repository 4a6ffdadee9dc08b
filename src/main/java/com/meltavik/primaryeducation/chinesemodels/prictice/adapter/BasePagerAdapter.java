package com.meltavik.primaryeducation.chinesemodels.prictice.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * One page per fragment of the caller's list, without titles. The question and page pagers
 * extend it.
 */
public class BasePagerAdapter extends FragmentPagerAdapter {
    private List<? extends Fragment> mFragments;

    public BasePagerAdapter(FragmentManager fm, List<? extends Fragment> mFragments) {
        super(fm);
        this.mFragments = mFragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }
}
