/*
 * Shows a title bar titled 关于我们 whose left button closes the screen, and a line with the app name
 * and version.
 */
package com.meltavik.primaryeducation.activity;

import android.widget.TextView;

import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.base.BaseActivity;
import com.meltavik.primaryeducation.widget.CustomTitleBar;

/**
 * About: the app's name and version.
 */
public class AboutUsActivity extends BaseActivity implements CustomTitleBar.LeftClickListener {

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_about_us;
    }

    @Override
    public void initView() {
        CustomTitleBar titleBar = findViewById(R.id.titleBar);
        setUpBarColor(R.id.titleBar);
        titleBar.setMiddleTitle("关于我们");
        titleBar.setLeftClickListener(this);
    }

    @Override
    public void initData() {
        TextView tvVersion = findViewById(R.id.tv_version);
        // The version string comes from SettingActivity.packageVersionName. With a version name of
        // 1.2, the text reads the app name followed by " V1.2".
        tvVersion.setText(getString(R.string.app_name) + " V" + SettingActivity.packageVersionName(context));
    }

    @Override
    public void onLeftClick() {
        finish();
    }
}
