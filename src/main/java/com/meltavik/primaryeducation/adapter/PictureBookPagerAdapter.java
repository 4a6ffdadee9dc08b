/*
 * Supplies a ViewPager with a fixed list of fragments and takes each tab title from the grade of
 * the label at the same index. The page count comes from the fragment list alone, so the label
 * list must hold at least as many entries as there are fragments.
 */
package com.meltavik.primaryeducation.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.meltavik.primaryeducation.Bean.LableListBean;

import java.util.ArrayList;
import java.util.List;

public class PictureBookPagerAdapter extends FragmentPagerAdapter {

    ArrayList<Fragment> mFragments;
    private List<LableListBean> list;

    private final String[] mTitles = {
            "一年级", "二年级", "三年级"
            , "四年级"
            , "五年级"
            , "六年级"
            , "七年级"
            , "八年级"
            , "九年级"
    };

    public PictureBookPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments, List<LableListBean> list) {
        super(fm);
        mFragments = fragments;
        this.list = list;
    }

    @Override
    public Fragment getItem(int pos) {
        return mFragments.get(pos);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Indexes the label list by page position, so label i titles fragment i.
        return list.get(position).getGrade();
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }


}
