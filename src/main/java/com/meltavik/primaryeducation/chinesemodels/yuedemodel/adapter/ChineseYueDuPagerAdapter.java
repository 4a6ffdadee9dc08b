/*
 * Supplies a view pager with the fragments in mFragments, one page per fragment. Each page is
 * titled with the name of the bean at the same index in list, or an empty title when list is null
 * or empty.
 */
package com.meltavik.primaryeducation.chinesemodels.yuedemodel.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.meltavik.primaryeducation.chinesemodels.yuedemodel.bean.ChineseChildrensBean;

import java.util.ArrayList;
import java.util.List;

public class ChineseYueDuPagerAdapter extends FragmentPagerAdapter {
    ArrayList<Fragment> mFragments;
    private List<ChineseChildrensBean.ListBean> list;

    public ChineseYueDuPagerAdapter(FragmentManager fm, ArrayList<Fragment> mFragments, List<ChineseChildrensBean.ListBean> list) {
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
        // When list is non-empty it must hold at least as many entries as mFragments, because the
        // title is read at the same position as the page.
        if (list != null && list.size() > 0) {
            return list.get(position).getName();
        }
        return "";
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }
}
