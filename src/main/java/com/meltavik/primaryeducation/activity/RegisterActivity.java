/*
 * Registers a new account from a phone number, an SMS code and a password, then stores the
 * returned profile and opens the main tab screen. onViewClicked handles every button: the code
 * button starts a 60-second countdown driven by mHandler and posts the SMS request, and the
 * register button checks the agreement, phone, code and password in that order before posting the
 * registration. onSuccess routes each reply by its URL. A successful registration flows into
 * bindRegisterData, which saves the login data, writes the profile fields to shared preferences
 * and replaces this screen with TabActivity.
 */
package com.meltavik.primaryeducation.activity;

import android.content.Intent;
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
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lzy.okgo.model.Response;
import com.meltavik.primaryeducation.Bean.RegisterBean;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.base.BaseActivity;
import com.meltavik.primaryeducation.callback.PostCallBack;
import com.meltavik.primaryeducation.manager.LoginManager;
import com.meltavik.primaryeducation.utils.BaseUtil;
import com.meltavik.primaryeducation.utils.GsonUtil;
import com.meltavik.primaryeducation.utils.LogUtil;
import com.meltavik.primaryeducation.utils.OkgoUtil;
import com.meltavik.primaryeducation.utils.SharedPreferencesUtil;
import com.meltavik.primaryeducation.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RegisterActivity extends BaseActivity implements PostCallBack {
    EditText edittextUserphone;
    TextInputLayout textUserphone;
    EditText edittextCode;
    TextInputLayout textCode;
    EditText edittextPassword;
    TextInputLayout textPassword;
    CheckBox tongyi;
    TextView tvAgreement;
    TextView tvPrivacy;
    Button btnRegister;
    TextView tvHaveAccount;
    ImageView imgShow;
    TextView tvGetCode;
    RelativeLayout reRoot;
    ImageView imgBack;
    ImageView imgTop;
    /**
     * Seconds left on the code button; set back to 60 when the countdown ends, ready for the next
     * click.
     */
    int codeTime = 60;
    private boolean isShowPwd = false;
    // Counts the verification-code button down once per second
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                // Trace: the click shows 60s, each message one second later decrements and shows
                // 59s down to 0s, and the message after 0s restores the label, re-enables the
                // button and resets codeTime, so the button stays locked for about 61 seconds.
                if (codeTime == 0) {
                    tvGetCode.setClickable(true);
                    tvGetCode.setText("获取验证码");
                    mHandler.removeMessages(1);
                    codeTime = 60;
                } else {
                    codeTime--;
                    tvGetCode.setText(codeTime + "s");
                    mHandler.sendEmptyMessageDelayed(1, 1000);
                }
            }
        }
    };

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_register;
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

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_register:
                // The checks stop at the first failure. Only the agreement and a short password
                // show a toast; a bad phone is only logged, and a blank code or blank password
                // returns without any message.
                if (!tongyi.isChecked()) {
                    ToastUtil.showTextToast("请认真阅读用户协议和隐私政策并同意方可注册");
                    return;
                }

                if (!userphone()) {
                    return;
                }
                if (!getCode()) {
                    return;
                }
                if (!password()) {
                    return;
                }
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("phone", edittextUserphone.getText().toString().trim());
                hashMap.put("ver_number", edittextCode.getText().toString().trim());
                // The device id supplied by the base activity goes along as did.
                hashMap.put("did", getDeviceID());
                hashMap.put("password", edittextPassword.getText().toString().trim());
                OkgoUtil.getInstance().post("http://203.0.113.10:80/registered/", hashMap, this);

                break;
            case R.id.tv_get_code:
                // Only the format is checked here; the button is locked and the countdown started
                // before the SMS request is posted.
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
            case R.id.tv_agreement:
                WebViewActivity.gotoWeb(context, "用户协议", "http://www.docs.example/app/android/and_agreement.html");
                break;
            case R.id.tv_privacy:
                WebViewActivity.gotoWeb(context, "隐私协议", "http://www.docs.example/app/and_secret.html");
                break;
            case R.id.img_back:
                finish();
                break;
            case R.id.img_show:
                isShowPwd = !isShowPwd;
                if (isShowPwd) {
                    // HideReturnsTransformationMethod shows the password as plain text; swapping
                    // the transformation moves the cursor, so each branch puts it back at the end.
                    edittextPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    edittextPassword.setSelection(edittextPassword.getText().length());
                    imgShow.setImageResource(R.mipmap.sds_39);
                } else {
                    edittextPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    edittextPassword.setSelection(edittextPassword.getText().length());
                    imgShow.setImageResource(R.mipmap.sds_41);
                }
                break;
        }
    }

    /**
     * True only when the code field holds non-blank text; there is no length or digit check.
     */
    private boolean getCode() {
        if (!TextUtils.isEmpty(edittextCode.getText().toString().trim())) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Blank input fails without a message; otherwise fewer than 6 characters fails with a toast.
     */
    private boolean password() {
        if (!TextUtils.isEmpty(edittextPassword.getText().toString().trim())) {
            if (edittextPassword.getText().length() < 6) {
                ToastUtil.showTextToast("密码长度不够");
                return false;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean userphone() {
        // The pattern needs a 1, then a digit from 3 to 9, then nine more digits, so any text it
        // accepts is already 11 characters long.
        if (isPhone(edittextUserphone.getText()) && edittextUserphone.getText().length() == 11) {
            return true;
        } else {
            LogUtil.getInstense().e("不是正确手机号");
            return false;
        }
    }

    private void httpGetMsgCode() {
        Map<String, String> MsgMap = new HashMap<>();
        // Sent untrimmed; the caller's isPhone check has already rejected any text with
        // surrounding spaces.
        MsgMap.put("phone", edittextUserphone.getText().toString());
        OkgoUtil.getInstance().postSendMsg("http://203.0.113.10:80/phone_sms/", MsgMap, this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels a pending countdown message so the handler no longer touches the button once the
        // screen is gone.
        mHandler.removeMessages(1);
        mHandler = null;
    }

    /**
     * matches() must cover the whole text, so a leading space or a country prefix fails the check.
     */
    public boolean isPhone(Editable text) {
        String regex = "^1(3|4|5|6|7|8|9)\\d{9}$";
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(text);
        return m.matches();
    }

    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        switch (httpUrl) {
            case "http://203.0.113.10:80/phone_sms/":
                LogUtil.getInstense().e("=======注册请求验证码=======" + response.body());
                // If the SMS request fails, the server message is shown and the whole screen
                // closes.
                if (BaseUtil.isSuccess(response.body())) {
                    ToastUtil.showTextToast("验证码发送成功");
                } else {

                    BaseUtil.loadMsg(response.body());
                    finish();
                }
                break;
            case "http://203.0.113.10:80/registered/":
                if (BaseUtil.isSuccess(response.body())) {
                    // The body is decrypted before it is parsed into RegisterBean.
                    String dataJson = getDecrypt(response.body());
                    LogUtil.getInstense().e("=======注册======");
                    RegisterBean registerBean = GsonUtil.GsonToBean(dataJson, RegisterBean.class);

                    bindRegisterData(registerBean);
                }
                break;
        }
    }

    private void bindRegisterData(RegisterBean registerBean) {
        LoginManager.getInstance().savaLoginData(registerBean);
        SharedPreferencesUtil.putString(context, "User_Token", registerBean.getToken());
        SharedPreferencesUtil.putString(context, "User_Grade", registerBean.getGrade());
        SharedPreferencesUtil.putString(context, "User_Nikename", registerBean.getName());
        // The phone and password saved are the trimmed field contents, the same values that were
        // sent with the request.
        SharedPreferencesUtil.putString(context, "User_Phone", edittextUserphone.getText().toString().trim());
        SharedPreferencesUtil.putString(context, "User_Psd", edittextPassword.getText().toString().trim());
        SharedPreferencesUtil.putString(context, "User_avatar", registerBean.getAvatar());
        SharedPreferencesUtil.putString(context, "User_Grade_ID", "" + registerBean.getGradeId());
        // getCommodity() is read on five lines, so these lines need the reply to carry a non-null
        // commodity object.
        SharedPreferencesUtil.putString(context, "ENGLISH_HOME_BOOK_ID", "" + registerBean.getCommodity().getId());
        SharedPreferencesUtil.putString(context, "ENGLISH_HOME_BOOK_NAME", registerBean.getCommodity().getName());
        SharedPreferencesUtil.putString(context, "ENGLISH_HOME_BOOK_COVER", registerBean.getCommodity().getCover());
        SharedPreferencesUtil.putString(context, "ENGLISH_HOME_BOOK_SUBJECT", registerBean.getCommodity().getSubject());
        SharedPreferencesUtil.putString(context, "ENGLISH_HOME_BOOK_PUBLISHING", registerBean.getCommodity().getPublishing());

        // Finishing after starting TabActivity means back from the tab screen does not return
        // here.
        Intent intent = new Intent(context, TabActivity.class);
        intent.putExtra("HOME_INDEX", 0);
        startActivity(intent);
        finish();
    }
}
