/*
 * Resets a password by phone: the user requests an SMS code, then submits the phone, the code and
 * a new password. Requesting a code disables the get-code label and starts a one-second countdown
 * driven by mHandler messages with what 1. Both requests go through OkgoUtil with this activity as
 * the callback. onSuccess tells them apart by comparing the URL string it receives, so the case
 * labels must match the posted URLs exactly.
 */
package com.meltavik.primaryeducation.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TextInputLayout;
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

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.model.Response;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.base.BaseActivity;
import com.meltavik.primaryeducation.callback.PostCallBack;
import com.meltavik.primaryeducation.utils.BaseUtil;
import com.meltavik.primaryeducation.utils.LogUtil;
import com.meltavik.primaryeducation.utils.OkgoUtil;
import com.meltavik.primaryeducation.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/****
 *
 * 忘记密码界面
 */
public class ForgetPsdActivity extends BaseActivity implements PostCallBack {


    EditText edittextUserphone;
    TextInputLayout textUserphone;
    EditText edittextPassword;
    TextInputLayout textPassword;
    EditText edittextCode;
    TextInputLayout textCode;
    Button btnCommit;
    ImageView imgBack;

    ImageView imgShow;
    RelativeLayout reRoot;

    ImageView imgTop;
    private boolean isShowPwd;
    TextView tvGetCode;
    /**
     * Seconds left on the countdown, reset to 60 when it reaches 0 so the next request starts from
     * the full count.
     */
    int codeTime=60;//验证码时间
    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_forget_psd;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        setUpBarColor(R.id.re_root);
        textUserphone.setHint("手机号");
        textPassword.setHint("密码");
        textCode.setHint("验证码");

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @OnClick({R.id.img_back, R.id.img_show, R.id.tv_get_code, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_show:
                // Toggles between plain and masked text; after each swap the cursor is put back at
                // the end so typing continues after the last character.
                isShowPwd = !isShowPwd;
                if (isShowPwd) {
                    edittextPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());

                    edittextPassword.setSelection(edittextPassword.getText().length());
                    imgShow.setImageResource(R.mipmap.sds_39);
                } else {
                    edittextPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());

                    edittextPassword.setSelection(edittextPassword.getText().length());
                    imgShow.setImageResource(R.mipmap.sds_41);
                }
                break;
            case R.id.tv_get_code:
                // The phone must pass isPhone before the countdown starts. The label shows 60s at
                // once, and the first tick a second later shows 59s.
                if (!isPhone(edittextUserphone.getText())) {
                    showToast("请输入正确的手机号");
                    return;
                }
                LogUtil.getInstense().e("点击验证码了");
                tvGetCode.setClickable(false);
                tvGetCode.setText("60s");
                mHandler.sendEmptyMessageDelayed(1, 1000);
                httpGetMsgCode();
                break;
            case R.id.btn_commit:
                // Checks run left to right and stop at the first failure; only password() shows a
                // toast, so a bad phone or an empty code returns silently.
                if (!userphone() || !getCode() || !password()) {
                    return;
                }
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("phone", edittextUserphone.getText().toString().trim());
                hashMap.put("ver_number", edittextCode.getText().toString().trim());
                hashMap.put("password", edittextPassword.getText().toString().trim());
                OkgoUtil.getInstance().post("http://203.0.113.10:80/forget_password/", hashMap, this);
                break;
        }
    }


    /**
     * Each message with what 1 is one tick: it decrements codeTime, shows it, and schedules the
     * next tick a second later. At 0 it restores the label and stops rescheduling. Starting from
     * 60, the label reads 0s after 60 seconds, and the tick at 61 seconds makes it clickable
     * again.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (msg.what == 1) {
                if (codeTime == 0) {

                    tvGetCode.setClickable(true);

                    tvGetCode.setText("获取验证码");
                    mHandler.removeMessages(1);
                    codeTime=60;

                } else {
                    codeTime--;

                    tvGetCode.setText(codeTime+"s");
                    mHandler.sendEmptyMessageDelayed(1, 1000);
                }
            }

        }
    };

    private void httpGetMsgCode() {
        Map<String, String> MsgMap = new HashMap<>();
        MsgMap.put("phone", edittextUserphone.getText().toString());
        OkgoUtil.getInstance().postSendMsg("http://203.0.113.10:80/modify_password_phone_sms/", MsgMap, this);
    }

    //验证码
    private boolean getCode() {
        return !TextUtils.isEmpty(edittextCode.getText().toString().trim());

    }

    //密码
    private boolean password() {
        if (TextUtils.isEmpty(edittextPassword.getText().toString().trim())) {
            ToastUtil.showTextToast("请输入密码");
            return false;
        }
        // Length is checked on the untrimmed text, so spaces count toward the 6 characters, while
        // the posted value is trimmed.
        if (edittextPassword.getText().length() < 6) {
            ToastUtil.showTextToast("密码长度不够");
            return false;
        }
        return true;
    }

    //用户名
    private boolean userphone() {
        // Both paths return false when the phone does not match; the inner length check only adds
        // a log line for input that is not 11 characters long.
        if (!isPhone(edittextUserphone.getText())) {
            if (edittextUserphone.getText().length() != 11) {
                LogUtil.getInstense().e("不是正确手机号");
                return false;

            }
            return false;
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending ticks are dropped so the handler does not touch the views after the activity is
        // gone.
        mHandler.removeMessages(1);
        mHandler = null;
    }

    /**
     * 判断是否手机号
     */
    public boolean isPhone(Editable str) {
        // Accepts exactly 11 digits: a 1, then a digit from 3 to 9, then nine more. For example,
        // 13912345678 passes, while 12912345678 or any 10-digit number fails.
        String s = "^1(3|4|5|6|7|8|9)\\d{9}$";
        Pattern p = Pattern.compile(s);
        Matcher m = p.matcher(str);
        return m.matches();
    }

    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        switch (httpUrl) {
            case "http://203.0.113.10:80/modify_password_phone_sms/":
                LogUtil.getInstense().e("=======忘记密码请求验证码=======" + response.body());
                if (BaseUtil.isSuccess(response.body())) {
                    ToastUtil.showTextToast("验证码发送成功");
                } else {
                    // A failed code request shows the server message and closes this screen.
                    BaseUtil.loadMsg(response.body());
                    finish();

                }


                break;
            case "http://203.0.113.10:80/forget_password/":
                if (BaseUtil.isSuccess(response.body())) {
                    showToast("密码修改成功");
                    finish();
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
        }

    }
}
