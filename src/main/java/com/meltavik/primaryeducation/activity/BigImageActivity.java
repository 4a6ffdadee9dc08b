/*
 * Shows the user's avatar in a full-screen image view. initData reads the stored "User_avatar"
 * path from shared preferences, turns it into a URL with ShortKeyUtil.getUrl and displays it. A
 * bundled drawable is shown instead when the stored value is empty. The title bar's left button
 * closes the screen.
 */
package com.meltavik.primaryeducation.activity;

import android.os.Bundle;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.base.BaseActivity;
import com.meltavik.primaryeducation.utils.MyBitmapUtil;
import com.meltavik.primaryeducation.utils.SharedPreferencesUtil;
import com.meltavik.primaryeducation.utils.ShortKeyUtil;
import com.meltavik.primaryeducation.widget.CustomTitleBar;

public class BigImageActivity extends BaseActivity implements CustomTitleBar.LeftClickListener {


    CustomTitleBar titleBar;
    ImageView imageview;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_big_image;
    }

    @Override
    public void initData() {
            // A missing key yields the default "", which takes the placeholder branch.
            if(!"".equals(SharedPreferencesUtil.getString(context,"User_avatar",""))){
                MyBitmapUtil.display(imageview, ShortKeyUtil.getUrl(SharedPreferencesUtil.getString(context,"User_avatar","")));
            }else {
                // Placeholder image for users who have no stored avatar.
                imageview.setImageDrawable(getResources().getDrawable(R.mipmap.sds_35));
            }

    }

    @Override
    public void initView() {
        // Binds the fields before titleBar is used on the next lines.
        ButterKnife.bind(this);
        setUpBarColor(R.id.titleBar);
        titleBar.setLeftClickListener(this);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onLeftClick() {
        finish();
    }


}
