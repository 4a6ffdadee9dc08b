/*
 * Adds only a type over BasePagerAdapter: the constructor hands the fragment manager and the
 * answered-question fragments straight to it, which serves every page.
 */
package com.meltavik.primaryeducation.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.meltavik.primaryeducation.chinesemodels.prictice.adapter.BasePagerAdapter;

import java.util.List;

/**
 * One analysis page per answered question.
 */
public class AnalysisAnswerAdapter extends BasePagerAdapter {

    public AnalysisAnswerAdapter(FragmentManager fm, List<Fragment> mFragments) {
        super(fm, mFragments);
    }
}
