/*
 * Hosts the user's own submissions as three tabs. Each tab is a MyCompositionSubmitFragment made
 * with index 0, 1 or 2 and titled pending review, approved or rejected. initView builds the
 * fragments and titles in matching order, hands them to the pager adapter and links the tab strip
 * to the pager. initData and onSuccess are empty, so this screen sends no request of its own.
 */
package com.meltavik.primaryeducation.chinesemodels.compositionsubmit.activity;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.RelativeLayout;

import com.flyco.tablayout.SlidingTabLayout;
import com.lzy.okgo.model.Response;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.base.BaseActivity;
import com.meltavik.primaryeducation.callback.PostCallBack;
import com.meltavik.primaryeducation.chinesemodels.compositionsubmit.adapter.CompositionSubmitAdapter;
import com.meltavik.primaryeducation.chinesemodels.compositionsubmit.adapter.MySubmitPagerAdapter;
import com.meltavik.primaryeducation.chinesemodels.compositionsubmit.bean.CompositionSubmitBean;
import com.meltavik.primaryeducation.chinesemodels.compositionsubmit.fragment.MyCompositionSubmitFragment;
import com.meltavik.primaryeducation.widget.CustomTitleBar;

import java.util.ArrayList;
import java.util.List;

public class MySubmitActivity extends BaseActivity implements CustomTitleBar.LeftClickListener, PostCallBack {

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_my_submit;
    }

    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private CompositionSubmitAdapter mAdapter;

    private CompositionSubmitBean mCompositionSubmitBean;
    CustomTitleBar titleBar;
    RelativeLayout barLayout;
    SlidingTabLayout tablayout;
    ViewPager viewpager;

    @Override
    public void initView() {
        titleBar.setLeftClickListener(this);
        barLayout.setBackgroundResource(R.color.bright_green);
        setUpBarColor(R.id.titleBar, R.color.bright_green);
        // Titles and fragments are added in the same order, so the title at index i labels the
        // fragment created with index i.
        List<String> titles = new ArrayList<>();
        titles.add("待审核");
        titles.add("已通过");
        titles.add("未通过");
        mFragments.add(MyCompositionSubmitFragment.getInstance(0));
        mFragments.add(MyCompositionSubmitFragment.getInstance(1));
        mFragments.add(MyCompositionSubmitFragment.getInstance(2));
        MySubmitPagerAdapter adapter = new MySubmitPagerAdapter(getSupportFragmentManager(), mFragments, titles);
        viewpager.setAdapter(adapter);
        tablayout.setViewPager(viewpager);
        viewpager.setCurrentItem(0);
        // With three pages, an offscreen limit of 2 keeps all of them alive from any position, so
        // switching tabs does not recreate any fragment.
        viewpager.setOffscreenPageLimit(2);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onLeftClick() {
        finish();
    }


    @Override
    public void onSuccess(Response<String> stringResponse, String httpUrl) {

    }

}
