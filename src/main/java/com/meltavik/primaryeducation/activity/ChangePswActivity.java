/*
 * Changes the password for the phone number saved under User_Phone. It shows that number masked,
 * sends an SMS code to it, and then posts the code with a new password that has been typed twice.
 * Taps on the eye icons switch each password field between plain and hidden text. Tapping the code
 * button starts a 60-second countdown that mHandler runs on the codeTime field. Both server
 * replies come back to onSuccess, which branches on the request URL.
 */
package com.meltavik.primaryeducation.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.model.Response;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.base.BaseActivity;
import com.meltavik.primaryeducation.callback.PostCallBack;
import com.meltavik.primaryeducation.utils.BaseUtil;
import com.meltavik.primaryeducation.utils.LogUtil;
import com.meltavik.primaryeducation.utils.OkgoUtil;
import com.meltavik.primaryeducation.utils.SharedPreferencesUtil;
import com.meltavik.primaryeducation.utils.ToastUtil;
import com.meltavik.primaryeducation.widget.CustomTitleBar;

import java.util.HashMap;
import java.util.Map;

public class ChangePswActivity extends BaseActivity implements CustomTitleBar.LeftClickListener, PostCallBack {

    @BindView(R.id.titleBar)
    CustomTitleBar titleBar;
    @BindView(R.id.tv_phonenumber)
    TextView tvPhonenumber;
    @BindView(R.id.left_tv_code)
    TextView leftTvCode;
    @BindView(R.id.edt_code)
    EditText edtCode;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.left_tv_psd)
    TextView leftTvPsd;
    @BindView(R.id.edt_psd)
    EditText edtPsd;
    @BindView(R.id.img_show)
    ImageView imgShow;
    @BindView(R.id.left_tv_psdtoo)
    TextView leftTvPsdtoo;
    @BindView(R.id.edt_psd_too)
    EditText edtPsdToo;
    @BindView(R.id.img_show_too)
    ImageView imgShowToo;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    private boolean isShowPwd;
    private boolean isShowPwdToo;

    /**
     * Countdown seconds for the code button; mHandler lowers it each second and resets it to 60
     * after the countdown ends.
     */
    int codeTime = 60;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Removes pending countdown messages so they never reach views of a destroyed activity.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_change_psw;
    }

    @Override
    public void initData() {
        // The regex keeps the first three and last four digits: 13812345678 is shown as
        // 138****5678. A stored value that is not 11 digits, including the empty default, is shown
        // unchanged.
        tvPhonenumber.setText("请输入" + getSpPhoneNumber().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2") + "收到的短信验证码");
        // Each input's left label turns blue while its field has focus and goes back to text_bg
        // when focus leaves; the two password fields below work the same way.
        edtCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    leftTvCode.setTextColor(getResources().getColor(R.color.blue));
                } else {
                    leftTvCode.setTextColor(getResources().getColor(R.color.text_bg));
                }
            }
        });
        edtPsd.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    leftTvPsd.setTextColor(getResources().getColor(R.color.blue));
                } else {
                    leftTvPsd.setTextColor(getResources().getColor(R.color.text_bg));
                }
            }
        });
        edtPsdToo.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    leftTvPsdtoo.setTextColor(getResources().getColor(R.color.blue));
                } else {
                    leftTvPsdtoo.setTextColor(getResources().getColor(R.color.text_bg));
                }
            }
        });
    }

    /**
     * Reads the phone saved by the login flow; it is an empty string when none was saved.
     */
    private String getSpPhoneNumber() {
        return SharedPreferencesUtil.getString(context, "User_Phone", "");
    }


    @Override
    public void initView() {
        ButterKnife.bind(this);
        setUpBarColor(R.id.titleBar);
        titleBar.setLeftClickListener(this);
    }

    @OnClick({R.id.img_show, R.id.img_show_too, R.id.btn_commit, R.id.tv_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_show:
                // Flips the flag and then applies the matching transformation and icon, so a
                // second tap undoes the first.
                isShowPwd = !isShowPwd;
                if (isShowPwd) {
                    edtPsd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    // Moves the cursor back to the end of the text after the transformation method
                    // is swapped.
                    edtPsd.setSelection(edtPsd.getText().length());
                    imgShow.setImageResource(R.mipmap.sds_39);
                } else {
                    edtPsd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    edtPsd.setSelection(edtPsd.getText().length());
                    imgShow.setImageResource(R.mipmap.sds_41);
                }
                break;
            case R.id.img_show_too:
                isShowPwdToo = !isShowPwdToo;
                if (isShowPwdToo) {
                    edtPsdToo.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    edtPsdToo.setSelection(edtPsdToo.getText().length());
                    imgShowToo.setImageResource(R.mipmap.sds_39);
                } else {
                    edtPsdToo.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    edtPsdToo.setSelection(edtPsdToo.getText().length());
                    imgShowToo.setImageResource(R.mipmap.sds_41);
                }
                break;
            case R.id.tv_code:
                // The number is not validated here, because the SMS goes to the stored phone
                // rather than to typed input.
                LogUtil.getInstense().e("点击验证码了");
                tvCode.setClickable(false);
                tvCode.setText("60s");
                mHandler.sendEmptyMessageDelayed(1, 1000);
                httpGetMsgCode();
                break;
            case R.id.btn_commit:
                // getCode runs first and the check short-circuits, so password warnings only
                // appear once a code has been entered.
                if (getCode() && password()) {
                    Map<String, String> mapPw = new HashMap<>();
                    mapPw.put("phone", getSpPhoneNumber());
                    mapPw.put("ver_number", edtCode.getText().toString().trim());
                    mapPw.put("password", edtPsd.getText().toString().trim());
                    OkgoUtil.getInstance().post("http://203.0.113.44:80/forget_password/", mapPw, this);
                }
                break;
        }
    }

    private boolean getCode() {
        if (TextUtils.isEmpty(edtCode.getText().toString().trim())) {
            return false;
        }
        return true;
    }

    /**
     * An empty field fails with no toast. The length check counts the raw text, spaces included.
     * The two entries are compared after trimming, so "abc123" and "abc123 " count as equal.
     */
    private boolean password() {
        if (TextUtils.isEmpty(edtPsd.getText().toString().trim())) {
            return false;
        }
        if (edtPsd.getText().length() < 6) {
            ToastUtil.showTextToast("密码长度不够");
            return false;
        }
        if (!edtPsd.getText().toString().trim().equals(edtPsdToo.getText().toString().trim())) {
            ToastUtil.showTextToast("2次密码不相同");
            return false;
        }
        return true;
    }

    /**
     * Same per-second countdown as codeTime describes: it goes from "59s" down to "0s", and the
     * next tick restores the button.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                if (codeTime == 0) {
                    tvCode.setClickable(true);
                    tvCode.setText("获取验证码");
                    mHandler.removeMessages(1);
                    codeTime = 60;
                } else {
                    codeTime--;
                    tvCode.setText(codeTime + "s");
                    mHandler.sendEmptyMessageDelayed(1, 1000);
                }
            }
        }
    };

    private void httpGetMsgCode() {
        Map<String, String> mapMsg = new HashMap<>();
        mapMsg.put("phone", getSpPhoneNumber());
        // Sends only the stored phone number to the SMS endpoint used for password changes.
        OkgoUtil.getInstance().postSendMsg("http://203.0.113.44:80/modify_password_phone_sms/", mapMsg, this);
    }

    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        // Picks the branch by matching the callback URL against the literal endpoints posted
        // above.
        switch (httpUrl) {
            case "http://203.0.113.44:80/modify_password_phone_sms/":
                LogUtil.getInstense().e("=======忘记密码请求验证码=======" + response.body());
                if (BaseUtil.isSuccess(response.body())) {
                    ToastUtil.showTextToast("验证码发送成功");
                } else {
                    BaseUtil.loadMsg(response.body());
                    // A failed code request shows the server message and closes the screen.
                    finish();
                }
                break;
            case "http://203.0.113.44:80/forget_password/":
                if (BaseUtil.isSuccess(response.body())) {
                    // On success the screen closes; on failure the server message is shown and the
                    // form stays open for another try.
                    showToast("密码修改成功");
                    finish();
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
        }
    }


}
