/*
 * Shows the payment-failed screen that PayActivity opens when Alipay reports a status other than
 * success; its one button just closes it.
 */
package com.meltavik.primaryeducation.activity;

import android.os.Bundle;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.base.BaseActivity;
import com.meltavik.primaryeducation.widget.CustomTitleBar;

public class PayFailActivity extends BaseActivity {

    @BindView(R.id.btn_open)
    Button btnOpen;
    @BindView(R.id.titleBar)
    CustomTitleBar titleBar;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_pay_fail;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
ButterKnife.bind(this);
        setUpBarColor(R.id.titleBar);
    }    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @OnClick(R.id.btn_open)
    public void onViewClicked() {
        // PayActivity finished itself before opening this screen, so closing here returns to the
        // screen before the payment page.
        finish();
    }

}
