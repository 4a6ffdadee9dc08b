/*
 * Shows a tabbed pager of article lists with one tab per grade fetched from the server. initData
 * posts the grade request with this activity as the callback. onSuccess checks the body, decrypts
 * it, parses it into mGradeBean and calls bindData. bindData creates one list fragment per grade
 * id and then connects the adapter, the pager and the tab strip. The title bar's left button
 * closes the screen and its right button opens the search screen.
 */
package com.meltavik.primaryeducation.chinesemodels.selectedarticles.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.RelativeLayout;

import com.flyco.tablayout.SlidingTabLayout;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.meltavik.primaryeducation.Bean.GradeBean;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.base.BaseActivity;
import com.meltavik.primaryeducation.callback.PostCallBack;
import com.meltavik.primaryeducation.chinesemodels.selectedarticles.adapter.SeletedArticlesPagerAdapter;
import com.meltavik.primaryeducation.chinesemodels.selectedarticles.fragment.SelectedArticlesListFragment;
import com.meltavik.primaryeducation.utils.BaseUtil;
import com.meltavik.primaryeducation.utils.GsonUtil;
import com.meltavik.primaryeducation.utils.OkgoUtil;
import com.meltavik.primaryeducation.widget.CustomTitleBar;

import java.util.ArrayList;

public class SelectedArticlesActivity extends BaseActivity implements CustomTitleBar.LeftClickListener, CustomTitleBar.RightClickListener, PostCallBack {


    CustomTitleBar titleBar;
    RelativeLayout barLayout;
    SlidingTabLayout tablayout;
    ViewPager viewpager;


    private GradeBean mGradeBean;

    /**
     * Filled only by bindData, in the same order as the grade list, so pager position i always
     * belongs to grade i.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_selected_articles;
    }

    @Override
    public void initView() {
        titleBar.setLeftClickListener(this);
        titleBar.setRightClickListener(this);
        barLayout.setBackgroundResource(R.color.bright_green);
        setUpBarColor(R.id.titleBar, R.color.bright_green);
    }

    @Override
    public void initData() {

        OkgoUtil.getInstance().post("http://203.0.113.44:80/get_grade/", this);

    }

    @Override
    public void onSuccess(Response<String> response, String httpUrl) {

        // Only a body that BaseUtil.isSuccess accepts is decrypted and parsed; any other body goes
        // to loadMsg and the pager stays empty.
        if (BaseUtil.isSuccess(response.body())) {

            String str = getDecrypt(response.body());

            Logger.e("年级列表" + str);

            mGradeBean = GsonUtil.GsonToBean(str, GradeBean.class);

            bindData();


        } else {
            BaseUtil.loadMsg(response.body());
        }

    }

    private void bindData() {

        // Returns early when nothing was parsed, so the pager gets no adapter and the tab strip is
        // never attached.
        if (mGradeBean == null) {
            return;
        }
        if (mGradeBean != null && mGradeBean.getList().size()>0){

            // Example: a list of three grades yields three fragments at positions 0, 1 and 2, each
            // built from that grade's id.
            for (int i = 0; i < mGradeBean.getList().size(); i++) {
                mFragments.add(SelectedArticlesListFragment.getInstance(mGradeBean.getList().get(i).getId()));
            }

        }


        // The adapter gets both the fragments and the grade list, which share the same indexes.
        SeletedArticlesPagerAdapter sPagerAdapter = new SeletedArticlesPagerAdapter(getSupportFragmentManager(), mFragments, mGradeBean.getList());
        viewpager.setAdapter(sPagerAdapter);
        // The tab strip builds its tabs from the pager's adapter, so it is attached only after
        // setAdapter.
        tablayout.setViewPager(viewpager);
        viewpager.setCurrentItem(0);
        // Keeps one page on each side of the visible page alive instead of recreating it on every
        // swipe.
        viewpager.setOffscreenPageLimit(1);

    }

    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onRightClick() {
        Intent intent = new Intent(SelectedArticlesActivity.this, SelectedArticlesSearchActivity.class);
        startActivity(intent);

    }
}
