/*
 * Pages through a caller-supplied list of fragments and titles each tab with the grade of the
 * label at the same index, so the two lists are expected to line up position by position.
 */
package com.meltavik.primaryeducation.chinesemodels.selectedarticles.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.meltavik.primaryeducation.Bean.LableListBean;

import java.util.ArrayList;
import java.util.List;

public class SeletedArticlesPagerAdapter extends FragmentPagerAdapter {

  ArrayList<Fragment> mFragments;
  private List<LableListBean> list;

  public SeletedArticlesPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments,List<LableListBean> list) {
    super(fm);
    this.mFragments = fragments;
    this.list = list;
  }

  @Override
  public Fragment getItem(int position) {
    return mFragments.get(position);
  }

  @Override
  public CharSequence getPageTitle(int position) {
    // With a null or empty label list every tab gets an empty title. A non-empty list shorter than
    // the fragment list makes get(position) throw for the extra pages.
    if (list != null && list.size() > 0) {
      return list.get(position).getGrade();
    }
    else {
      return "";
    }
  }

  @Override
  public int getCount() {
    return mFragments.size();
  }
}
