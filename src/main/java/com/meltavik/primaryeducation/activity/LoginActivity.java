/*
 * Runs the sign-in screen. On start it fetches the app configuration, and it requests a temporary
 * authorization when no cached storage key is held. It then logs the user in by phone and
 * password, as a tourist by device id, or by sending a WeChat authorization request. Every request
 * passes this activity as the callback, and onSuccess picks its handler by comparing the request
 * URL, so each posted URL must equal its case label exactly. The three login replies all end in
 * bindRegisterData, which stores the account and the selected book and replaces this screen with
 * the tab screen.
 */
package com.meltavik.primaryeducation.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.meltavik.primaryeducation.Bean.AuthorizationBean;
import com.meltavik.primaryeducation.Bean.ConfigBean;
import com.meltavik.primaryeducation.Bean.RegisterBean;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.base.BaseActivity;
import com.meltavik.primaryeducation.callback.PostCallBack;
import com.meltavik.primaryeducation.manager.ConfigDataManager;
import com.meltavik.primaryeducation.manager.LoginManager;
import com.meltavik.primaryeducation.utils.ACache;
import com.meltavik.primaryeducation.utils.AnimUtil;
import com.meltavik.primaryeducation.utils.BaseUtil;
import com.meltavik.primaryeducation.utils.DeviceOnlyIdUtil;
import com.meltavik.primaryeducation.utils.DeviceUtils;
import com.meltavik.primaryeducation.utils.ExitApputil;
import com.meltavik.primaryeducation.utils.GsonUtil;
import com.meltavik.primaryeducation.utils.LogUtil;
import com.meltavik.primaryeducation.utils.OkgoUtil;
import com.meltavik.primaryeducation.utils.SharedPreferencesUtil;
import com.meltavik.primaryeducation.utils.ToastUtil;
import com.meltavik.primaryeducation.utils.WxApiUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LoginActivity extends BaseActivity implements PostCallBack {
    EditText edittextUserphone;
    TextInputLayout textUserphone;
    EditText edittextPassword;
    TextInputLayout textPassword;
    CheckBox tongyi;
    TextView tvAgreement;
    TextView tvPrivacy;
    TextView tvRegister;
    TextView tvForgetPsd;
    Button btnLogin;
    ImageView imgWchat;
    ImageView imgQq;
    TextView tvExperience;
    ImageView imgShow;
    ImageView imgTop;
    RelativeLayout reRoot;
    /**
     * Tracks whether the password is shown as clear text. It starts false, matching the masked
     * field, and each tap on the eye icon flips it.
     */
    private boolean isShowPwd;
    /**
     * Set by wxLogin on each attempt and null until the first WeChat tap.
     */
    private IWXAPI iwxapi; //微信的介入
    /**
     * Holds the parsed configuration reply only until BindConfig hands it to ConfigDataManager.
     */
    private ConfigBean configBean;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_login;
    }

    @Override
    public void initData() {
        // The reply comes back through onSuccess under this same URL string, where it is parsed
        // and saved.
        OkgoUtil.getInstance().postEmpty("http://203.0.113.44:80/get_config/", this);
    }

    /**
     * Asks the server to sign in automatically from the device id and the book id that
     * bindRegisterData stored earlier. Before any login has stored that id, an empty book id is
     * sent. A successful reply goes through the same bindRegisterData path as a manual login.
     */
    private void initUpdateToken() {
        //上传信息
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("did", DeviceOnlyIdUtil.getOnlyID(this));
        hashMap.put("cid", SharedPreferencesUtil.getString(this, "ENGLISH_HOME_BOOK_ID", ""));
        OkgoUtil.getInstance().post("http://203.0.113.44:80/automatic/", hashMap, this);
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        setUpBarColor(R.id.re_root);
        textUserphone.setHint("手机号");
        textPassword.setHint("密码");

        // Only the after-change hook does work: once the trimmed password is non-empty, the login
        // button gets its active background. Clearing the field does not restore the empty look
        // here; password() does that when login is tapped with no password.
        edittextPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(edittextPassword.getText().toString().trim())) {
                    btnLogin.setBackground(getResources().getDrawable(R.drawable.selector_login));
                }
            }
        });
    }

    /**
     * Validates the password for login and shows the reason as a toast on failure. The empty test
     * trims spaces, but the length test counts the raw text, so "  abcd" (six characters, two of
     * them leading spaces) passes, while the request sends the trimmed "abcd".
     */
    private boolean password() {
        if (TextUtils.isEmpty(edittextPassword.getText().toString().trim())) {
            btnLogin.setBackground(getResources().getDrawable(R.drawable.selector_login_null));
            showToast("请输入密码");
            return false;
        }
        if (edittextPassword.getText().length() < 6) {
            showToast("密码不小于6位数哦");
            return false;
        }
        return true;
    }

    /**
     * Accepts only an 11-digit mobile number that starts with 1 and has a second digit from 3 to
     * 9. For example, 13812345678 passes and 12812345678 fails. Failure is only logged, with no
     * toast, so a bad number leaves the login tap without visible feedback.
     */
    private boolean userphone() {
        if (isPhone(edittextUserphone.getText()) && edittextUserphone.getText().length() == 11) {
            return true;
        }
        Logger.e("不是正确手机号");
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // A non-null cached key means an earlier authorization is still stored, so the request is
        // skipped. When the entry is absent, whether never fetched or dropped by the cache, the
        // activity asks again.
        String userAccessKeyIdCache = ACache.get(this).getAsString("Static_AccessKeyId");
        if (userAccessKeyIdCache == null) {
            initAuthorization();
        }
    }

    //获取临时授权
    private void initAuthorization() {
        // The uid read here is empty before any login has stored U_ID. The reply is matched in
        // onSuccess by this URL, which uses a different port from the other requests.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("uid", SharedPreferencesUtil.getString(this, "U_ID", ""));
        OkgoUtil.getInstance().post("http://203.0.113.44:8000/get_sts_authorize/", hashMap, this);
    }

    /**
     * 正则匹配手机号
     */
    public boolean isPhone(Editable text) {
        //规则
        String regex = "^1(3|4|5|6|7|8|9)\\d{9}$";
        // The pattern fixes the length by itself: a 1, one digit from 3 to 9, then nine digits,
        // eleven in all.
        Pattern p = Pattern.compile(regex);
        //获取匹配器
        Matcher m = p.matcher(text);
        return m.matches();
    }

    /**
     * Handles every tappable view of the screen. Only the forget-password and register cases set
     * intent, which is started after the switch; the other cases act inline and leave it null.
     */
    public void onViewClicked(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.img_show://显示密码
                isShowPwd = !isShowPwd;
                if (isShowPwd) {
                    edittextPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    // Moving the cursor to the end after swapping the transformation keeps the
                    // typing position at the end of the password in both modes.
                    edittextPassword.setSelection(edittextPassword.getText().length());
                    imgShow.setImageResource(R.mipmap.sds_39);
                } else {
                    edittextPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    edittextPassword.setSelection(edittextPassword.getText().length());
                    imgShow.setImageResource(R.mipmap.sds_41);
                }
                break;
            case R.id.tv_forget_psd://忘记密码
                intent = new Intent(context, ForgetPsdActivity.class);
                break;
            case R.id.tv_register://还没注册
                intent = new Intent(context, RegisterActivity.class);
                break;
            case R.id.tv_agreement://用户协议
                WebViewActivity.gotoWeb(context, "用户协议", "http://www.app.example/docs/android/and_agreement.html");
                break;
            case R.id.tv_privacy://隐私协议
                WebViewActivity.gotoWeb(context, "隐私协议", "http://www.app.example/docs/and_secret.html");
                break;
            case R.id.btn_login://登录
                // Login requires the agreement box to be ticked first, and the tourist button
                // applies the same gate.
                if (!tongyi.isChecked()) {
                    ToastUtil.showTextToast("请认真阅读用户协议和隐私政策并同意方可登录");
                    return;
                }
                // Short-circuit order: the password is checked only when the phone number is
                // valid, so a bad number never produces the password toasts.
                if (userphone() && password()) {
                    HashMap<String, String> hashMap = new HashMap<>();
                    hashMap.put("phone", edittextUserphone.getText().toString().trim());
                    hashMap.put("password", edittextPassword.getText().toString().trim());
                    hashMap.put("did", DeviceOnlyIdUtil.getOnlyID(context));
                    hashMap.put("client_version", DeviceUtils.getVersionCode(context) + "");
                    // Manual login always sends book id "0", whereas the automatic login sends the
                    // stored book id.
                    hashMap.put("cid", "0");
                    OkgoUtil.getInstance().post("http://203.0.113.44:80/login/", hashMap, this);
                    Logger.e("=====getOnlyID====" + DeviceOnlyIdUtil.getOnlyID(context));
                    // The loading dialog opened here is dismissed in the login branch of onSuccess
                    // before the success check, so it closes for both good and error replies.
                    initLoading();
                }
                break;
            case R.id.img_wchat:
                AnimUtil.startAnim(imgWchat);
                wxLogin();
                break;
            case R.id.tv_experience: //随便看看
                if (!tongyi.isChecked()) {
                    ToastUtil.showTextToast("请认真阅读用户协议和隐私政策并同意方可登录");
                    return;
                }
                HashMap<String, String> mhashMap = new HashMap<>();
                mhashMap.put("did", DeviceOnlyIdUtil.getOnlyID(context));
                // Tourist login sends only the device id and opens no loading dialog, so its
                // onSuccess branch dismisses nothing.
                OkgoUtil.getInstance().post("http://203.0.113.44:80/tourist_login/", mhashMap, this);
                break;
            default:
                break;
        }
        if (intent != null) {
            startActivity(intent);
        }
    }

    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        // A URL with no matching case falls through without effect. Each branch tests the raw body
        // with BaseUtil.isSuccess before decrypting it; unsuccessful bodies go to BaseUtil.loadMsg
        // instead of being parsed.
        switch (httpUrl) {
            case "http://203.0.113.44:80/login/":
                loadingDialog.dismiss();
                if (BaseUtil.isSuccess(response.body())) {
                    String decrypt = getDecrypt(response.body());
                    Logger.t("登录返回:").e(decrypt);
                    RegisterBean bean = GsonUtil.GsonToBean(decrypt, RegisterBean.class);
                    bindRegisterData(bean);
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
            case "http://203.0.113.44:80/tourist_login/"://游客体验
                if (BaseUtil.isSuccess(response.body())) {
                    String decrypt = getDecrypt(response.body());
                    Logger.t("游客账号体验一下").e(decrypt);
                    RegisterBean bean = GsonUtil.GsonToBean(decrypt, RegisterBean.class);
                    bindRegisterData(bean);
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
            case "http://203.0.113.44:80/automatic/":
                if (BaseUtil.isSuccess(response.body())) {
                    String decrypt = getDecrypt(response.body());
                    LogUtil.getInstense().e("获取自动登录：" + decrypt);
                    RegisterBean bean = GsonUtil.GsonToBean(decrypt, RegisterBean.class);
                    bindRegisterData(bean);
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
            case "http://203.0.113.44:80/get_config/":
                if (BaseUtil.isSuccess(response.body())) {
                    String decrypt = getDecrypt(response.body());
                    Logger.t("配置信息:").e(decrypt);
                    configBean = GsonUtil.GsonToBean(decrypt, ConfigBean.class);
                    BindConfig();
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
            case "http://203.0.113.44:8000/get_sts_authorize/":
                if (BaseUtil.isSuccess(response.body())) {//获取授权成功
                    String decrypt = getDecrypt(response.body());
                    AuthorizationBean authorizationBean = GsonUtil.GsonToBean(decrypt, AuthorizationBean.class);
                    // Both key parts are cached with getSecond() as their storage time. The
                    // presence of Static_AccessKeyId is what onCreate checks before asking again.
                    ACache.get(this).put("Static_AccessKeyId", authorizationBean.getAccessKeyId(), authorizationBean.getSecond());
                    ACache.get(this).put("Static_AccessKeySecret", authorizationBean.getAccessKeySecret(), authorizationBean.getSecond());
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
        }
    }

    private void BindConfig() {
        ConfigDataManager.getInstance().savaConfigData(configBean);
    }


    /**
     * Persists a login reply from any of the three login routes. The phone is taken from the input
     * field, not the reply, so a tourist or automatic login stores whatever the field holds,
     * possibly empty. The reply must carry a commodity, because its id, name, cover, subject and
     * publisher are read without a check. The stored book id is what initUpdateToken later sends.
     */
    private void bindRegisterData(RegisterBean bean) {
        LoginManager.getInstance().savaLoginData(bean);
        SharedPreferencesUtil.putString(context, "User_Token", bean.getToken());
        SharedPreferencesUtil.putString(context, "U_ID", bean.getUid() + "");
        SharedPreferencesUtil.putInt(context, "User_level", bean.getLevel());
        SharedPreferencesUtil.putString(context, "User_Grade", bean.getGrade());
        SharedPreferencesUtil.putString(context, "User_Nikename", bean.getName());
        SharedPreferencesUtil.putString(context, "User_Phone", edittextUserphone.getText().toString().trim());
        SharedPreferencesUtil.putString(context, "User_avatar", bean.getAvatar());
        SharedPreferencesUtil.putString(context, "User_Grade_ID", bean.getGradeId() + "");
        SharedPreferencesUtil.putString(context, "ENGLISH_HOME_BOOK_ID", bean.getCommodity().getId() + "");
        SharedPreferencesUtil.putString(context, "ENGLISH_HOME_BOOK_NAME", bean.getCommodity().getName());
        SharedPreferencesUtil.putString(context, "ENGLISH_HOME_BOOK_COVER", bean.getCommodity().getCover());
        SharedPreferencesUtil.putString(context, "ENGLISH_HOME_BOOK_SUBJECT", bean.getCommodity().getSubject());
        SharedPreferencesUtil.putString(context, "ENGLISH_HOME_BOOK_PUBLISHING", bean.getCommodity().getPublishing());

        // Opens the tab screen at its first tab and finishes this one, so pressing back from there
        // does not return to the login form.
        Intent intent = new Intent(context, TabActivity.class);
        intent.putExtra("HOME_INDEX", 0);
        startActivity(intent);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed and handed to ExitApputil.Exit, so the default finish of this
        // activity never runs from it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            ExitApputil.Exit(this);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 微信登录
     */
    private void wxLogin() {
        // Registers with the SDK on every attempt. When the WeChat app is missing, the user gets a
        // toast and no request is sent.
        iwxapi = WxApiUtils.regToWx(context);
        if (!iwxapi.isWXAppInstalled()) {
            Toast.makeText(this, "您还未安装微信客户端", Toast.LENGTH_SHORT).show();
            return;
        }
        // The request asks for user-info scope, and the SDK returns the state string with its
        // answer so the answer can be matched to this request. That answer does not arrive through
        // onSuccess.
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "skit_wx_login";
        iwxapi.sendReq(req);
    }

}
