/*
 * Pages through unit fragments and titles each tab with the name of the unit at the same index in
 * newWordListBean's list.
 */
package com.meltavik.primaryeducation.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.meltavik.primaryeducation.Bean.NewWordListBean;
import com.meltavik.primaryeducation.chinesemodels.prictice.adapter.BasePagerAdapter;

import java.util.List;

/**
 * The new-word list's unit pages; each tab is titled with its unit's name.
 */
public class WordListPagerAdapter extends BasePagerAdapter {
    private NewWordListBean newWordListBean;

    public WordListPagerAdapter(FragmentManager fm, List<Fragment> mFragments, NewWordListBean newWordListBean) {
        super(fm, mFragments);
        this.newWordListBean = newWordListBean;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Fragments and the bean's units must line up by index, and the bean's list must be at
        // least as long as the fragment list or this lookup throws.
        return newWordListBean.getList().get(position).getName();
    }
}
