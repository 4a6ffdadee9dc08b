/*
 * Shows the support screen. It reads the shared config once in initData and displays the QR image
 * and WeChat nickname from it. On tap it either opens the help page from the config in a web view,
 * or copies the nickname text and confirms with a toast.
 */
package com.meltavik.primaryeducation.activity;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meltavik.primaryeducation.Bean.ConfigBean;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.base.BaseActivity;
import com.meltavik.primaryeducation.manager.ConfigDataManager;
import com.meltavik.primaryeducation.utils.CopyButtonLibrary;
import com.meltavik.primaryeducation.utils.MyBitmapUtil;
import com.meltavik.primaryeducation.utils.ShortKeyUtil;
import com.meltavik.primaryeducation.utils.ToastUtil;
import com.meltavik.primaryeducation.widget.CustomTitleBar;

public class ServiceCenterActivity extends BaseActivity implements CustomTitleBar.LeftClickListener {
    @BindView(R.id.img_wechat_code)
    ImageView imgWechatCode;
    @BindView(R.id.titleBar)
    CustomTitleBar titleBar;
    @BindView(R.id.tv_question)
    TextView tvQuestion;
    @BindView(R.id.tv_wechat)
    TextView tvWechat;
    /**
     * Assigned only in initData from ConfigDataManager; BindConfig and the click handler both read
     * it.
     */
    private ConfigBean configBean;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_service_center;
    }

    @Override
    public void initData() {
        configBean = ConfigDataManager.getInstance().getConfigData();
        BindConfig();
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        setUpBarColor(R.id.titleBar);
        titleBar.setLeftClickListener(this);
        // Underlines the help link text.
        tvQuestion.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);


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

    @OnClick({R.id.tv_question, R.id.tv_wechat})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_question:
                //展示帮助
                WebViewActivity.gotoWeb(context, "常见问题", configBean.getHelp());
                break;
            case R.id.tv_wechat:
                //复制
                CopyButtonLibrary mCopyBtn = new CopyButtonLibrary(getApplicationContext(), tvWechat);
                mCopyBtn.init();
                ToastUtil.showTextToast(configBean.getWx_nickname() + " 复制成功");
                break;
        }
    }

    private void BindConfig() {
        // ShortKeyUtil turns the QR code value from the config into the image URL before it is
        // loaded.
        MyBitmapUtil.display(imgWechatCode, ShortKeyUtil.getUrl(configBean.getQR_code()));
        tvWechat.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvWechat.setText(configBean.getWx_nickname());

    }


}
