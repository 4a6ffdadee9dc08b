/*
 * Receives the WeChat SDK's callback after sign-in or sharing. For a successful sign-in it runs
 * two chained HTTP GETs to WeChat's OAuth endpoints: first the code is traded for an access token
 * and openid, then those fetch the user's profile. Profile fields go into shared preferences
 * before BindPhoneActivity opens. The screen has no layout, and every path ends in finish: at
 * once, after the second request succeeds, or through fail with a toast.
 */
package com.meltavik.primaryeducation.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.meltavik.primaryeducation.activity.BindPhoneActivity;
import com.meltavik.primaryeducation.utils.OkgoUtil;
import com.meltavik.primaryeducation.utils.SharedPreferencesUtil;
import com.meltavik.primaryeducation.utils.ToastUtil;
import com.meltavik.primaryeducation.utils.WxApiUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.json.JSONObject;

/**
 * WeChat's answer to LoginActivity's sign-in (and to shares). On sign-in it trades the code for
 * a token and the user's profile, keeps them in prefs WX_APP_* and opens BindPhoneActivity.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private static final String APP_ID = "YOUR_WECHAT_APP_ID";
    private static final String APP_SECRET = "YOUR_WECHAT_APP_SECRET";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // handleIntent passes the SDK result carried by this intent to onReq or onResp below.
        WxApiUtils.regToWx(this).handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this new intent when the instance is
        // reused.
        setIntent(intent);
        WxApiUtils.regToWx(this).handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        finish();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Any other response, such as a cancelled or denied sign-in or a share result, closes the
        // screen quietly with no toast.
        if (baseResp instanceof SendAuth.Resp && baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
            getToken(((SendAuth.Resp) baseResp).code);
        } else {
            finish();
        }
    }

    private void getToken(String code) {
        OkgoUtil.getInstance().get("https://api.weixin.qq.com/sns/oauth2/access_token?appid=" + APP_ID
                + "&secret=" + APP_SECRET + "&code=" + code + "&grant_type=authorization_code", new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject json = new JSONObject(response.body());
                    // getString throws when access_token or openid is missing, for instance in an
                    // error reply, and the catch turns that into fail.
                    getUserInfo(json.getString("access_token"), json.getString("openid"));
                } catch (Exception e) {
                    fail();
                }
            }

            @Override
            public void onError(Response<String> response) {
                fail();
            }
        });
    }

    private void getUserInfo(final String accessToken, String openid) {
        OkgoUtil.getInstance().get("https://api.weixin.qq.com/sns/userinfo?access_token=" + accessToken
                + "&openid=" + openid, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject json = new JSONObject(response.body());
                    // The token is written first, so a reply without unionid still leaves
                    // WX_APP_accessToken updated before fail runs.
                    SharedPreferencesUtil.putString(WXEntryActivity.this, "WX_APP_accessToken", accessToken);
                    SharedPreferencesUtil.putString(WXEntryActivity.this, "WX_APP_unionid", json.getString("unionid"));
                    // optString gives an empty string when nickname or headimgurl is absent. Of
                    // the profile fields, only unionid is required.
                    SharedPreferencesUtil.putString(WXEntryActivity.this, "WX_APP_nickname", json.optString("nickname"));
                    SharedPreferencesUtil.putString(WXEntryActivity.this, "WX_APP_headimgurl", json.optString("headimgurl"));
                    startActivity(new Intent(WXEntryActivity.this, BindPhoneActivity.class));
                    finish();
                } catch (Exception e) {
                    fail();
                }
            }

            @Override
            public void onError(Response<String> response) {
                fail();
            }
        });
    }

    /**
     * Shared end of both requests for a failed request, a body that cannot be parsed, or a missing
     * required field.
     */
    private void fail() {
        ToastUtil.showTextToast("微信登录失败");
        finish();
    }
}
