/*
 * Gives the point-read pages their own adapter type; the fragment manager and page fragments go
 * straight to BasePagerAdapter, which does all the paging.
 */
package com.meltavik.primaryeducation.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.meltavik.primaryeducation.chinesemodels.prictice.adapter.BasePagerAdapter;

import java.util.List;

/**
 * The point-read book's pages, one fragment each.
 */
public class ClickReadAdapter extends BasePagerAdapter {

    public ClickReadAdapter(FragmentManager fm, List<Fragment> mFragments) {
        super(fm, mFragments);
    }
}
