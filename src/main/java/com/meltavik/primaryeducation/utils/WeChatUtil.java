/*
 * Starts a WeChat app payment through the WeChat open SDK. It creates and registers an API handle
 * and checks that WeChat is installed and supports payment. It then copies the order fields of
 * WXPayBean into a PayReq and sends it. The return value is a status code string, not a payment
 * outcome.
 */
package com.meltavik.primaryeducation.utils;

import android.content.Context;
import android.util.Log;

import com.meltavik.primaryeducation.Bean.WXPayBean;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * @Title: WeChatUtil类
 * @Description: 微信接口
 */
public class WeChatUtil {
    /**
     * 微信支付
     */
    public static String wechatPay(Context context, WXPayBean WXpayBean) {
        String appid = "YOUR_WECHAT_APP_ID";
        Log.e("平常测试", "wechatPay: " + appid + "\n" + (WXpayBean == null ? null : WXpayBean.getOrder_info().getPrepayid()) + "\n");
        final IWXAPI msgApi = WXAPIFactory.createWXAPI(context, appid, false);
        // 将该app注册到微信
        msgApi.registerApp(appid);
        // The app is registered before these checks, so a failed check still leaves it registered.
        // Callers tell the cases apart by the return code: "0" means not installed, "1" means too
        // old to pay.
        if (!msgApi.isWXAppInstalled()) {
            return "0";
        }
        if (msgApi.getWXAppSupportAPI() < Build.PAY_SUPPORTED_SDK_INT) {
            return "1";
        }
        if (WXpayBean != null) {
            PayReq request = new PayReq();

            request.appId = "YOUR_WECHAT_APP_ID";

            request.partnerId = WXpayBean.getOrder_info().getPartnerid();

            request.prepayId = WXpayBean.getOrder_info().getPrepayid();

            // The package value is a constant; it is not taken from the order.
            request.packageValue = "Sign=WXPay";

            request.timeStamp = WXpayBean.getOrder_info().getTimestamp();

            request.nonceStr = WXpayBean.getOrder_info().getNoncestr();

            // The signature is passed through unchanged from the order info; nothing here computes
            // it.
            request.sign = WXpayBean.getOrder_info().getSign();
            msgApi.sendReq(request);
            // "success" only means the request was handed to the SDK, since the boolean result of
            // sendReq is not checked.
            return "success";
        }

        // A null bean yields null, but only after the install and version checks have passed.
        return null;
    }
}
