/*
 * Links a phone number to a WeChat sign-in and then logs the user in. Tapping the code button
 * checks the number, starts a 60-second countdown on the button through mHandler and requests an
 * SMS code. Tapping commit posts the phone, the code, the device id and WeChat profile values
 * taken from shared preferences. Both server replies arrive in onSuccess, which picks its branch
 * by request URL. A successful bind reply is decrypted, parsed into a RegisterBean, saved to
 * LoginManager and preferences, and then TabActivity opens. The codeTime counter is shared by the
 * click handler and mHandler.
 */
package com.meltavik.primaryeducation.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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

public class BindPhoneActivity extends BaseActivity implements PostCallBack {

    @BindView(R.id.img_top)
    ImageView imgTop;
    @BindView(R.id.edittext_userphone)
    EditText edittextUserphone;
    @BindView(R.id.textPhone)
    TextInputLayout textUserphone;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.edittext_code)
    EditText edittextCode;
    @BindView(R.id.textCode)
    TextInputLayout textCode;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.re_root)
    RelativeLayout reRoot;
    @BindView(R.id.img_back)
    ImageView imgBack;

    private boolean isShowPwd;
    /**
     * Seconds left in the code-button countdown; mHandler lowers it once per second and sets it
     * back to 60 when the countdown ends.
     */
    int codeTime = 60;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_bind_phone;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        setUpBarColor(R.id.titleBar);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Drops pending countdown messages so mHandler cannot touch this activity's views after it
        // is destroyed.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @OnClick({R.id.img_back, R.id.tv_get_code, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_get_code:
                // The button becomes unclickable while the countdown runs, which blocks repeat SMS
                // requests; the first tick is posted one second later.
                if (isPhone(edittextUserphone.getText())) {
                    LogUtil.getInstense().e("点击验证码了");
                    tvGetCode.setClickable(false);
                    tvGetCode.setText("60s");
                    mHandler.sendEmptyMessageDelayed(1, 1000);
                    httpGetMsgCode();
                } else {
                    showToast("请输入正确的手机号");
                }
                break;
            case R.id.btn_commit:
                // Nothing is sent unless the phone is valid and the code is non-empty; a failure
                // here shows no toast, only a log line from userphone.
                if (userphone() && getCode()) {
                    Map<String, String> mapPw = new HashMap<>();
                    mapPw.put("phone", edittextUserphone.getText().toString().trim());
                    mapPw.put("ver_number", edittextCode.getText().toString().trim());
                    mapPw.put("did", getDeviceID());
                    // The WX_APP values default to empty strings, so any missing profile value is
                    // sent as an empty parameter.
                    mapPw.put("name", SharedPreferencesUtil.getString(context, "WX_APP_nickname", ""));
                    mapPw.put("iconurl", SharedPreferencesUtil.getString(context, "WX_APP_headimgurl", ""));
                    mapPw.put("unionid", SharedPreferencesUtil.getString(context, "WX_APP_unionid", ""));
                    mapPw.put("type", "wx");
                    mapPw.put("access_toen", SharedPreferencesUtil.getString(context, "WX_APP_accessToken", ""));
                    OkgoUtil.getInstance().post("http://203.0.113.44:80/banding_phone/", mapPw, this);
                }
                break;
        }
    }

    /**
     * True when the trimmed code text is non-empty; its format is not checked.
     */
    private boolean getCode() {
        if (TextUtils.isEmpty(edittextCode.getText().toString().trim())) {
            return false;
        }
        return true;
    }

    /**
     * Returns true exactly when isPhone accepts the text; text that fails isPhone is logged and
     * rejected whatever its length.
     */
    private boolean userphone() {
        if (!isPhone(edittextUserphone.getText())) {
            if (edittextUserphone.getText().length() != 11 || !isPhone(edittextUserphone.getText())) {
                LogUtil.getInstense().e("不是正确手机号");
                return false;
            }
        }
        return true;
    }

    /**
     * Drives the countdown on the main thread: each message with what == 1 lowers codeTime and
     * re-posts itself after 1000 ms. The message at 1 s shows "59s" and the one at 60 s shows
     * "0s". The message at 61 s finds codeTime at 0, so it restores the label, makes the button
     * clickable and resets codeTime to 60 for the next tap.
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
                    codeTime = 60;
                } else {
                    codeTime--;
                    tvGetCode.setText(codeTime + "s");
                    mHandler.sendEmptyMessageDelayed(1, 1000);
                }
            }
        }
    };

    private void httpGetMsgCode() {
        Map<String, String> mapMsg = new HashMap<>();
        mapMsg.put("phone", edittextUserphone.getText().toString());
        mapMsg.put("type", "wx");
        OkgoUtil.getInstance().postSendMsg("http://203.0.113.44:80/external_phone_sms/", mapMsg, this);
    }

    /**
     * Matches the whole text as 11 digits: a 1, then a digit from 3 to 9, then nine more digits.
     * For example, 13812345678 passes, while 12812345678 or a number with spaces fails.
     */
    public boolean isPhone(Editable phone) {
        String regex = "^1(3|4|5|6|7|8|9)\\d{9}$";
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(phone);
        return m.matches();
    }

    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        // Branches are chosen by comparing the callback URL with the same literal strings used
        // when posting, so an endpoint changed in one place must also be changed here.
        switch (httpUrl) {
            case "http://203.0.113.44:80/external_phone_sms/":
                LogUtil.getInstense().e("=======注册请求验证码=======" + response.body());
                if (BaseUtil.isSuccess(response.body())) {
                    ToastUtil.showTextToast("验证码发送成功");
                } else {
                    BaseUtil.loadMsg(response.body());
                    // When the SMS request fails, loadMsg handles the server message and the
                    // screen closes.
                    finish();
                }
                break;
            case "http://203.0.113.44:80/banding_phone/":
                // A bind reply that is not a success is ignored, leaving the screen open with no
                // message.
                if (BaseUtil.isSuccess(response.body())) {
                    // The body is run through getDecrypt before Gson parses it into RegisterBean.
                    String json = getDecrypt(response.body());
                    LogUtil.getInstense().e("=======第三方微信绑定并登录======");
                    RegisterBean registerBean = GsonUtil.GsonToBean(json, RegisterBean.class);
                    bindRegisterData(registerBean);
                }
                break;
        }
    }

    /**
     * 注册后，保存数据
     */
    private void bindRegisterData(RegisterBean registerBean) {
        // Saves the login in LoginManager and copies the user and default-book fields into
        // preferences; numeric ids become strings by appending "".
        LoginManager.getInstance().savaLoginData(registerBean);
        SharedPreferencesUtil.putString(context, "User_Token", registerBean.getToken());
        SharedPreferencesUtil.putString(context, "User_Grade", registerBean.getGrade());
        SharedPreferencesUtil.putString(context, "User_Nikename", registerBean.getName());
        SharedPreferencesUtil.putString(context, "User_Phone", registerBean.getPhone());
        SharedPreferencesUtil.putString(context, "User_avatar", registerBean.getAvatar());
        SharedPreferencesUtil.putString(context, "User_Grade_ID", registerBean.getGradeId() + "");
        SharedPreferencesUtil.putString(context, "ENGLISH_HOME_BOOK_ID", registerBean.getCommodity().getId() + "");
        SharedPreferencesUtil.putString(context, "ENGLISH_HOME_BOOK_NAME", registerBean.getCommodity().getName());
        SharedPreferencesUtil.putString(context, "ENGLISH_HOME_BOOK_COVER", registerBean.getCommodity().getCover());
        SharedPreferencesUtil.putString(context, "ENGLISH_HOME_BOOK_SUBJECT", registerBean.getCommodity().getSubject());
        SharedPreferencesUtil.putString(context, "ENGLISH_HOME_BOOK_PUBLISHING", registerBean.getCommodity().getPublishing());
        // Opens the tab screen on index 0 and finishes, so pressing Back does not return to the
        // bind form.
        Intent intent = new Intent(context, TabActivity.class);
        intent.putExtra("HOME_INDEX", 0);
        startActivity(intent);
        finish();

    }
}
