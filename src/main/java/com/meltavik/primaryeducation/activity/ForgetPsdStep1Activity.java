/*
 * First step of password recovery: it collects a phone number, checks it against an 11-digit
 * pattern, and passes it as the userphone extra to ForgetPsdStep2Activity. The title bar is styled
 * through ImmersionBar in initView, and its left button closes the screen.
 */
package com.meltavik.primaryeducation.activity;

import android.content.Intent;
import android.text.Editable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.orhanobut.logger.Logger;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.base.BaseActivity;
import com.meltavik.primaryeducation.utils.StringUtils;
import com.meltavik.primaryeducation.utils.ToastUtil;
import com.meltavik.primaryeducation.widget.CustomTitleBar;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/***
 *
 * 忘记密码第一步：填写手机号
 *
 * */
public class ForgetPsdStep1Activity extends BaseActivity implements CustomTitleBar.LeftClickListener{

    CustomTitleBar titleBar;
    RelativeLayout barLayout;
    EditText edittextUserphone;
    ImageView ivPhoneDelete;
    Button btnCommit;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_forget_psd_step1;
    }

    @Override
    public void initView() {
        // The bar layout and the status bar share btn_yellow, and statusBarDarkFont draws the
        // status icons dark over it. keyboardEnable lets ImmersionBar adjust the layout when the
        // soft keyboard opens.
        barLayout.setBackgroundResource(R.color.btn_yellow);
        ImmersionBar.with(this)
                .titleBar(titleBar)
                .statusBarColor(R.color.btn_yellow)
                .navigationBarColor(R.color.white)
                .keyboardEnable(true)
                .statusBarDarkFont(true)
                .init();
        titleBar.setLeftClickListener(this);



    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.btn_commit, R.id.iv_phone_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_commit:
                // An empty field gets its own toast before the format check runs.
                if (StringUtils.isEmpty(edittextUserphone.getText().toString())){
                    ToastUtil.showTextToast("请填写您的手机号");
                    return;
                }
                if (userphone()){
                    Intent intent = new Intent(ForgetPsdStep1Activity.this, ForgetPsdStep2Activity.class);
                    intent.putExtra("userphone",edittextUserphone.getText().toString());
                    // This screen is not finished, so going back from step two shows the entered
                    // number again.
                    startActivity(intent);
                }
                break;
            case R.id.iv_phone_delete:
                edittextUserphone.setText("");
                break;
        }
    }
    private boolean userphone() {
        // Returns false, with a toast and a log line, only when isPhone rejects the text; any text
        // that isPhone accepts is already 11 characters long.
        if (!isPhone(edittextUserphone.getText())) {
            if (edittextUserphone.getText().length() != 11 || !isPhone(edittextUserphone.getText())) {
                ToastUtil.showTextToast("请填写正确的手机号");
                Logger.e("不是正确手机号");
                return false;

            }
        }
        return true;
    }
    /**
     * 判断是否手机号
     */
    public boolean isPhone(Editable str) {
        // Same pattern as in ForgetPsdActivity: a 1, then a digit from 3 to 9, then nine more
        // digits.
        String s = "^1(3|4|5|6|7|8|9)\\d{9}$";
        Pattern p = Pattern.compile(s);
        Matcher m = p.matcher(str);
        return m.matches();
    }

    @Override
    public void onLeftClick() {
        finish();
    }
}
