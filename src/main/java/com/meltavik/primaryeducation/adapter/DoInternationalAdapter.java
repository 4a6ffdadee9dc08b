/*
 * Serves exercise pages wholly through BasePagerAdapter; only a constructor is declared, and it
 * forwards the fragment manager and fragment list as given.
 */
package com.meltavik.primaryeducation.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.meltavik.primaryeducation.chinesemodels.prictice.adapter.BasePagerAdapter;

import java.util.List;

/**
 * The phonetic-symbol exercise pages.
 */
public class DoInternationalAdapter extends BasePagerAdapter {

    public DoInternationalAdapter(FragmentManager fm, List<Fragment> mFragments) {
        super(fm, mFragments);
    }
}
