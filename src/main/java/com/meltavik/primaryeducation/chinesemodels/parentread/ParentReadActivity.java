/*
 * Shows the parent-child reading screen: a title bar, a sliding tab strip and a ViewPager with one
 * ParentReadListFragment per label. initData posts a request for the article list. onSuccess
 * checks the reply, decrypts the body through the base class, parses it into ParentReadBean and
 * calls bindData. bindData builds the fragments and the adapter and links the tab strip to the
 * pager. The left title button closes the screen and the right one opens the article search.
 */
package com.meltavik.primaryeducation.chinesemodels.parentread;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.RelativeLayout;

import com.flyco.tablayout.SlidingTabLayout;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.base.BaseActivity;
import com.meltavik.primaryeducation.callback.PostCallBack;
import com.meltavik.primaryeducation.chinesemodels.parentread.adapter.ParentReadPagerAdapter;
import com.meltavik.primaryeducation.chinesemodels.parentread.bean.ParentReadBean;
import com.meltavik.primaryeducation.chinesemodels.parentread.fragment.ParentReadListFragment;
import com.meltavik.primaryeducation.chinesemodels.selectedarticles.activity.SelectedArticlesSearchActivity;
import com.meltavik.primaryeducation.utils.BaseUtil;
import com.meltavik.primaryeducation.utils.GsonUtil;
import com.meltavik.primaryeducation.utils.OkgoUtil;
import com.meltavik.primaryeducation.widget.CustomTitleBar;

import java.util.ArrayList;

/**
 * 亲子阅读
 */
public class ParentReadActivity extends BaseActivity implements CustomTitleBar.LeftClickListener, CustomTitleBar.RightClickListener, PostCallBack {

    /**
     * These views are assigned by ParentReadActivity_ViewBinding.
     */
    CustomTitleBar titleBar;
    RelativeLayout barLayout;
    SlidingTabLayout tablayout;
    ViewPager viewpager;

    /**
     * bindData appends to this list without clearing it, so each successful reply adds one page
     * per label.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private ParentReadBean mParentReadBean;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_parent_read;
    }

    @Override
    public void initView() {
        titleBar.setLeftClickListener(this);
        titleBar.setRightClickListener(this);

        barLayout.setBackgroundResource(R.color.white);
        setUpBarColor(R.id.titleBar, R.color.white);
    }

    @Override
    public void initData() {
        // The request sends no parameters, and the reply arrives in onSuccess.
        OkgoUtil.getInstance().post("http://203.0.113.10:80/book/get_article_list/", this);
    }


    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onRightClick() {
        Intent intent = new Intent(this, SelectedArticlesSearchActivity.class);
        startActivity(intent);
    }

    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        // A failed reply only shows its message through BaseUtil.loadMsg and leaves the pager
        // without an adapter.
        if (BaseUtil.isSuccess(response.body())) {
            String decrypt = getDecrypt(response.body());
            Logger.e("获取文章tab内容列表" + decrypt);
            mParentReadBean = GsonUtil.GsonToBean(decrypt, ParentReadBean.class);
            bindData();
        } else {
            BaseUtil.loadMsg(response.body());
        }
    }

    private void bindData() {
        // Returns when parsing produced no bean, so no pages are built.
        if (mParentReadBean == null) {
            return;
        }
        // Example: labels [A, B, C] give three fragments, each created with its label's id, in
        // list order. The adapter receives the same label list, so page i pairs with label i.
        if (mParentReadBean.getLable_list().size() > 0) {
            for (int i = 0; i < mParentReadBean.getLable_list().size(); i++) {
                mFragments.add(ParentReadListFragment.getInstance(mParentReadBean.getLable_list().get(i).getId()));
            }

        }

        ParentReadPagerAdapter loginAdapter = new ParentReadPagerAdapter(getSupportFragmentManager(), mFragments, mParentReadBean.getLable_list());
        viewpager.setAdapter(loginAdapter);
        // The tab strip builds its tabs from the pager's adapter, so the adapter must be set
        // first.
        tablayout.setViewPager(viewpager);
        viewpager.setCurrentItem(0);
        // Keeps one page on each side of the current one alive.
        viewpager.setOffscreenPageLimit(1);
    }
}
