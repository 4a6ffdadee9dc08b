/*
 * Receives WeChat Pay's result through the SDK, opens the matching result screen and closes
 * itself. It has no layout, and every request and response ends in finish.
 */
package com.meltavik.primaryeducation.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.meltavik.primaryeducation.activity.PayFailActivity;
import com.meltavik.primaryeducation.activity.PaySuccessActivity;
import com.meltavik.primaryeducation.utils.WxApiUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * WeChat's answer to PayActivity's payment: opens the pay success or fail screen, as PayActivity
 * does for Alipay.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WxApiUtils.regToWx(this).handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        WxApiUtils.regToWx(this).handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        finish();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Responses of any other type only close the screen.
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // Only ERR_OK counts as paid. A cancel or any error code opens PayFailActivity.
            boolean paid = baseResp.errCode == BaseResp.ErrCode.ERR_OK;
            startActivity(new Intent(this, paid ? PaySuccessActivity.class : PayFailActivity.class));
        }
        finish();
    }
}
