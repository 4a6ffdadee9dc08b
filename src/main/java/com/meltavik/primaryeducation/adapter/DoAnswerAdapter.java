/*
 * Adds no behaviour of its own: the constructor passes the fragment manager and question fragments
 * to BasePagerAdapter, which serves the pages.
 */
package com.meltavik.primaryeducation.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.meltavik.primaryeducation.chinesemodels.prictice.adapter.BasePagerAdapter;

import java.util.List;

/**
 * One page per test question.
 */
public class DoAnswerAdapter extends BasePagerAdapter {

    public DoAnswerAdapter(FragmentManager fm, List<Fragment> mFragments) {
        super(fm, mFragments);
    }
}
