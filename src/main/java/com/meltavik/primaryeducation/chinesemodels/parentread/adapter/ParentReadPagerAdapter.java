/*
 * Gives a view pager a fixed list of fragments and takes each page title from the name at the same
 * index in the label list. The page count comes from the fragment list, so a non-empty label list
 * needs at least as many entries as there are fragments.
 */
package com.meltavik.primaryeducation.chinesemodels.parentread.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.meltavik.primaryeducation.Bean.LableListBean;

import java.util.ArrayList;
import java.util.List;

public class ParentReadPagerAdapter extends FragmentPagerAdapter {
    ArrayList<Fragment> mFragments;
    private List<LableListBean> list;
    public ParentReadPagerAdapter(FragmentManager fm, ArrayList<Fragment> mFragments, List<LableListBean> list) {
        super(fm);
        this.mFragments = mFragments;
        this.list = list;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }


    @Override
    public CharSequence getPageTitle(int position) {
        // A null or empty label list gives every page a blank title instead of an index error.
        if(list!=null && list.size()>0){
            return list.get(position).getName();
        }else{
            return "";
        }

    }

    @Override
    public int getCount() {
        return mFragments.size();
    }
}
