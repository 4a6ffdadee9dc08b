/*
 * Shows the payment-success screen and refreshes the user's stored membership level from the
 * server. initData posts the saved user id to the profile endpoint. onSuccess checks the reply,
 * decrypts it and parses it into a UserDataBean, and bindData then writes its level to shared
 * preferences. The screen's button moves on to TabActivity.
 */
package com.meltavik.primaryeducation.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.meltavik.primaryeducation.Bean.UserDataBean;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.base.BaseActivity;
import com.meltavik.primaryeducation.callback.PostCallBack;
import com.meltavik.primaryeducation.utils.BaseUtil;
import com.meltavik.primaryeducation.utils.GsonUtil;
import com.meltavik.primaryeducation.utils.OkgoUtil;
import com.meltavik.primaryeducation.utils.SharedPreferencesUtil;
import com.meltavik.primaryeducation.widget.CustomTitleBar;

import java.util.HashMap;

public class PaySuccessActivity extends BaseActivity implements PostCallBack {

    @BindView(R.id.btn_open)
    Button btnOpen;
    @BindView(R.id.titleBar)
    CustomTitleBar titleBar;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    private UserDataBean userDataBean;


    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_pay_success;
    }

    @Override
    public void initData() {

        HashMap<String, String> param = new HashMap<String, String>();
        // The uid comes from the "U_ID" preference and falls back to an empty string when it is
        // not stored; it is sent either way.
        param.put("uid", SharedPreferencesUtil.getString(context,"U_ID",""));
        OkgoUtil.getInstance().post("http://203.0.113.10:80/me/", param, this);
    }
    @Override
    public void initView() {
        ButterKnife.bind(this);
        setUpBarColor(R.id.titleBar);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.btn_open)
    public void onViewClicked() {
        gotoActivity(TabActivity.class, true);
    }

    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        // A reply that fails the check goes to BaseUtil.loadMsg, and the stored level is left
        // unchanged.
        if (BaseUtil.isSuccess(response.body())) {
            String mDecrypt = getDecrypt(response.body());
            Logger.e("更新个人会员信息："+mDecrypt);
            userDataBean = GsonUtil.GsonToBean(mDecrypt,UserDataBean.class);
            bindData();
        } else {
            BaseUtil.loadMsg(response.body());
        }
    }

    private void bindData() {
        // Overwrites the "User_level" preference with the level from the server, so other screens
        // that read it see the new membership.
        SharedPreferencesUtil.putInt(context,"User_level",userDataBean.getLevel());
        getIntent().getBooleanExtra("is_permanent",false);
    }

}
