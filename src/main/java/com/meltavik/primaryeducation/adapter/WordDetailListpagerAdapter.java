/*
 * One page per word card, with the fragment manager and card fragments handed directly to
 * BasePagerAdapter, which provides every paging method.
 */
package com.meltavik.primaryeducation.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.meltavik.primaryeducation.chinesemodels.prictice.adapter.BasePagerAdapter;

import java.util.List;

/**
 * One word card (WordDetailFragment) per page.
 */
public class WordDetailListpagerAdapter extends BasePagerAdapter {

    public WordDetailListpagerAdapter(FragmentManager fm, List<Fragment> mFragments) {
        super(fm, mFragments);
    }
}
