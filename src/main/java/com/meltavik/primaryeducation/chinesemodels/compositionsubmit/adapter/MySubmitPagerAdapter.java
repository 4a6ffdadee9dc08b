/*
 * Feeds a ViewPager from a caller-supplied list of fragments, with an optional list of tab titles
 * in the same order. The page count comes from the fragment list alone. A non-empty title list
 * therefore needs at least as many entries as there are fragments.
 */
package com.meltavik.primaryeducation.chinesemodels.compositionsubmit.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class MySubmitPagerAdapter extends FragmentPagerAdapter {
    ArrayList<Fragment> mFragments;

    private List<String> list;

    public MySubmitPagerAdapter(FragmentManager fragmentManager, ArrayList<Fragment> arrayList, List<String> list) {
        super(fragmentManager);
        this.mFragments = arrayList;
        this.list = list;
    }

    @Override
    public Fragment getItem(int i) {
        return this.mFragments.get(i);
    }


    @Override
    public CharSequence getPageTitle(int position) {
        // A null or empty title list gives a blank title for every page instead of failing.
        if (list != null && list.size() > 0) {
            return list.get(position);
        } else {
            return "";
        }
    }

    @Override
    public int getCount() {
        return this.mFragments.size();
    }
}
