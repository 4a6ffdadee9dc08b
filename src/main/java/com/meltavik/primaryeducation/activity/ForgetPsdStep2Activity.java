/*
 * Drives the second step of password recovery. On opening it reads the phone number from the
 * intent and simulates a tap on the get-code label, which disables the label, starts a 60-second
 * countdown run by a Handler and posts an SMS request. The user then enters the received code and
 * a new password, and submitting checks both fields before posting phone, code and password
 * together. Both replies come back through onSuccess, which tells them apart by request URL. A
 * failed SMS request closes the screen, and a successful reset shows a toast and closes it.
 */
package com.meltavik.primaryeducation.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.model.Response;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.base.BaseActivity;
import com.meltavik.primaryeducation.callback.PostCallBack;
import com.meltavik.primaryeducation.utils.BaseUtil;
import com.meltavik.primaryeducation.utils.LogUtil;
import com.meltavik.primaryeducation.utils.OkgoUtil;
import com.meltavik.primaryeducation.utils.ToastUtil;
import com.meltavik.primaryeducation.widget.CustomTitleBar;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 忘记密码第二个页面
 */
public class ForgetPsdStep2Activity extends BaseActivity implements PostCallBack,CustomTitleBar.LeftClickListener {

    @BindView(R.id.titleBar)
    CustomTitleBar titleBar;
    @BindView(R.id.edittext_code)
    EditText edittextCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.edittext_password)
    EditText edittextPassword;
    @BindView(R.id.img_show)
    ImageView imgShow;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.bar_layout)
    RelativeLayout barLayout;
    @BindView(R.id.tv_phonenumber)
    TextView tvPhonenumber;

    /**
     * False means the password field masks its text; each tap on the eye icon flips it.
     */
    private boolean isShowPwd = false;
    /**
     * Seconds left before a new code may be requested. The click handler starts the countdown, and
     * the Handler decrements it and puts it back to 60 when it reaches zero.
     */
    int codeTime = 60;
    /**
     * Each what == 1 message is one tick that reschedules itself a second later. Trace from 60:
     * the first tick shows 59, and the tick that finds 1 shows 0. The next tick finds 0 and
     * restores the label, so the label is locked for about 61 seconds.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if(msg.what == 1){
                if(codeTime==0){
                    tvGetCode.setClickable(true);
                    tvGetCode.setText("获取验证码");
                    // Clearing any pending ticks ends the countdown, and resetting codeTime lets
                    // the next click start again from 60.
                    mHandler.removeMessages(1);
                    codeTime=60;
                }else {
                    codeTime--;
                    tvGetCode.setText(codeTime+"秒后重试");
                    mHandler.sendEmptyMessageDelayed(1,1000);
                }
            }
        }
    };
    /**
     * Phone number taken from the "userphone" intent extra. It is sent with both requests and
     * shown once the SMS is reported sent.
     */
    private String mUserphone;
    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_forget_psd_step2;
    }


    @Override
    public void initView() {
        ButterKnife.bind(this);
        barLayout.setBackgroundResource(R.color.btn_yellow);
        // Tints the status bar to match the title bar and pads for it. keyboardEnable lets the
        // layout adjust when the soft keyboard opens.
        ImmersionBar  .with(this)
                .titleBar(titleBar)
                .statusBarColor(R.color.btn_yellow)     //状态栏颜色，不写默认透明色
                .navigationBarColor(R.color.white)
                .keyboardEnable(true)
                .statusBarDarkFont(true)
                .init();

        titleBar.setLeftClickListener(this);
        // This must be read before performClick, because that click immediately posts the SMS
        // request with this number.
        mUserphone = getIntent().getStringExtra("userphone");
        // Goes through the same path as a user tap, so a code is requested and the countdown
        // starts as soon as the screen opens.
        tvGetCode.performClick();
    }

    @Override
    public void initData() {

    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_get_code, R.id.img_show, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //验证码
            case R.id.tv_get_code:
                LogUtil.getInstense().e("点击验证码了");
                // Keeps the label from sending a second request during the countdown. The Handler
                // makes it clickable again when codeTime reaches zero.
                tvGetCode.setClickable(false);
                mHandler.sendEmptyMessageDelayed(1, 1000);
                httpGetMsgCode();
                break;
            //是否可以明文显示
            case R.id.img_show:
                isShowPwd = !isShowPwd;
                if(isShowPwd){
                    edittextPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    // Swapping the transformation method moves the cursor, so it is put back at
                    // the end of the text.
                    edittextPassword.setSelection( edittextPassword.getText().length());//光标移动到文字尾部
                    imgShow.setImageResource( R.mipmap.sds_39);
                }else{
                    edittextPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    edittextPassword.setSelection( edittextPassword.getText().length());//光标移动到文字尾部
                    imgShow.setImageResource( R.mipmap.sds_41);
                }
                break;
            //提交
            case R.id.btn_commit:
                // Both checks must pass. getCode() only tests that the trimmed code is non-empty,
                // while password() shows a toast with its reason.
                if (!getCode() || !password()) {
                    return;
                }
                // The server expects the keys phone, ver_number and password; the code and
                // password are sent trimmed.
                HashMap<String, String> pwdMap = new HashMap<>();
                pwdMap.put("phone", mUserphone);
                pwdMap.put("ver_number", edittextCode.getText().toString().trim());
                pwdMap.put("password", edittextPassword.getText().toString().trim());
                // The reply is handled in onSuccess under this same URL string.
                OkgoUtil.getInstance().post("http://203.0.113.10:80/forget_password/",pwdMap,this);
                break;
        }
    }
    /**
     * Posts the stored phone number through postSendMsg. The reply is handled in onSuccess under
     * the SMS URL.
     */
    private void httpGetMsgCode(){
        Map<String,String > MsgMap = new HashMap<>();
        MsgMap.put("phone",mUserphone);
        OkgoUtil.getInstance().postSendMsg("http://203.0.113.10:80/modify_password_phone_sms/" , MsgMap,this);
    }
    private boolean getCode() {

        String code = edittextCode.getText().toString().trim();
        return !TextUtils.isEmpty(code);
    }

    /**
     * Rejects a blank entry first, then any length outside 6 to 20. For example, 5 characters are
     * refused, 6 or 20 pass, and 21 are refused.
     */
    private boolean password() {

        if (TextUtils.isEmpty(edittextPassword.getText().toString().trim())) {
            ToastUtil.showTextToast("请输入新密码");
            return false;
        }
        //控制密码位数,控制在6~20位
        if (edittextPassword.getText().length() < 6 || edittextPassword.getText().length() > 20) {
            ToastUtil.showTextToast("请输入6~20位密码");
            return false;
        }
        return true;
    }


    // 判断是否输入了验证码
    private boolean pin() {
        String code = edittextCode.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            showToast("请输入验证码");
            return false;
        }
        return true;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any pending tick so the Handler does not touch the label after the screen is gone.
        mHandler.removeMessages(1);
        mHandler=null;
    }


    /**
     * Matches 11 digits that start with 1 followed by a digit from 3 to 9.
     */
    public boolean isPhone(Editable phoneNumber) {

        String regex = "^1(3|4|5|6|7|8|9)\\d{9}$";
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(phoneNumber);
        return m.matches();
    }


    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        // Dispatch is by exact string equality, so each case must match the URL used when posting.
        switch (httpUrl) {
            //获取验证码
            case "http://203.0.113.10:80/modify_password_phone_sms/":
                LogUtil.getInstense().e("=======忘记密码请求验证码======="+response.body());
                // On success the confirmation shows the number. Otherwise the body goes to
                // BaseUtil.loadMsg and the screen closes, since no code can arrive.
                if(BaseUtil.isSuccess(response.body())){
                    tvPhonenumber.setText("已发送短信到：" + mUserphone);  
                }else {
                    BaseUtil.loadMsg(response.body());
                    finish();
                }
                break;
                //忘记密码修改密码
            case "http://203.0.113.10:80/forget_password/":
                // Only a successful reset closes the screen. On failure the body goes to loadMsg
                // and the user can retry with the same inputs.
                if(BaseUtil.isSuccess(response.body())){
                    showToast("密码修改成功");
                    finish();
                }else{
                    BaseUtil.loadMsg(response.body());
                }
                break;
        }
    }

    @Override
    public void onLeftClick() {
        finish();
    }
}
