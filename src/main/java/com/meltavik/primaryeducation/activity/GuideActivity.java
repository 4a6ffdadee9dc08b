/*
 * Shows the guide pages in a ViewPager and, when the adapter reports its button tap, routes the
 * user by the stored login token. An empty token opens the login screen and any other value opens
 * the tab screen. The guide finishes in both cases, so back does not return to it. initData does
 * nothing; all setup is in initView.
 */
package com.meltavik.primaryeducation.activity;

import android.content.Intent;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.adapter.GuidePagerAdapter;
import com.meltavik.primaryeducation.base.BaseActivity;
import com.meltavik.primaryeducation.utils.SharedPreferencesUtil;

public class GuideActivity extends BaseActivity {
    @BindView(R.id.loading_pager)
    ViewPager loadingPager;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_guide;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        // White status and navigation bars with a dark status-bar font keep the icons visible on
        // the white layout.
        ImmersionBar.with(this)
                .titleBar(R.id.titleBar)
                .statusBarColor(R.color.white)
                .navigationBarColor(R.color.white)
                .keyboardEnable(true)
                .statusBarDarkFont(true)
                .init();
        GuidePagerAdapter pagerAdapter = new GuidePagerAdapter(context);
        pagerAdapter.setButtonClick(new GuidePagerAdapter.ButtonClick() {
            @Override
            public void buttonReturn() {
                // A missing token reads as the empty default, so a user who never logged in goes
                // to the login screen.
                String token = SharedPreferencesUtil.getString(context, "User_Token","");
                if ("".equals(token)){
                    startActivity(new Intent(GuideActivity.this,LoginActivity.class));
                    finish();
                }else {
                    Intent intent = new Intent(context,TabActivity.class);
                    startActivity(intent);
                    finish();
                }

            }
        });
        loadingPager.setAdapter(pagerAdapter);
    }
}
