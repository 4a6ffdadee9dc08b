/*
 * Lets the user choose WeChat or Alipay to buy a VIP plan, asks the server for a pre-order, and
 * hands the reply to the chosen payment SDK. initData reads the product id, price and plan type
 * from the launching intent and shows WeChat as selected; tapping a row changes PayType and
 * redraws the selection, and the pay button posts product_id to the order endpoint for that type.
 * onSuccess dispatches on the request URL: a WeChat reply becomes a WXPayBean passed to
 * WeChatUtil, while an Alipay reply's order string goes to PayTask on a worker thread. That
 * thread's result comes back through mHandler, which opens the success or failure screen and
 * closes this one.
 */
package com.meltavik.primaryeducation.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.meltavik.primaryeducation.Bean.WXPayBean;
import com.meltavik.primaryeducation.Bean.ZFBPayBean;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.alipay.PayResult;
import com.meltavik.primaryeducation.base.BaseActivity;
import com.meltavik.primaryeducation.callback.PostCallBack;
import com.meltavik.primaryeducation.utils.BaseUtil;
import com.meltavik.primaryeducation.utils.GsonUtil;
import com.meltavik.primaryeducation.utils.LogUtil;
import com.meltavik.primaryeducation.utils.OkgoUtil;
import com.meltavik.primaryeducation.utils.ToastUtil;
import com.meltavik.primaryeducation.utils.WeChatUtil;
import com.meltavik.primaryeducation.widget.CustomTitleBar;

import java.util.HashMap;
import java.util.Map;

/**
 * Implements the title bar's left-click listener for the back action and PostCallBack so it can
 * pass itself as the callback to OkgoUtil posts.
 */
public class PayActivity extends BaseActivity implements CustomTitleBar.LeftClickListener, PostCallBack {

    @BindView(R.id.ll_ali)
    LinearLayout llAli;
    @BindView(R.id.ll_wchat)
    LinearLayout llWchat;
    @BindView(R.id.btn_open)
    Button btnOpen;
    @BindView(R.id.img_ali)
    ImageView imgAli;
    @BindView(R.id.img_wchat)
    ImageView imgWchat;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_name)
    TextView tvName;

    /**
     * Read from the "money" extra, defaulting to 0 when absent, and used in both the price text
     * and the pay button label.
     */
    private double money;
    /**
     * Starts on WeChat; the pay button treats any value other than 1 as Alipay.
     */
    private int PayType=1;//1为微信，2为支付宝
    private WXPayBean wxPayBean;
    private ZFBPayBean zfbPayBean;
    /**
     * Taken from the "product_id" extra and sent unchanged as the only request parameter of either
     * order call.
     */
    private String product_id;
    private boolean ispay;

    @BindView(R.id.titleBar)
    CustomTitleBar titleBar;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_pay;
    }

    @Override
    public void initData() {
        product_id = getIntent().getStringExtra("product_id");
        LogUtil.getInstense().e("product_id："+product_id);
        // This must be read before initDefault below, which builds the button label from money.
        money=getIntent().getDoubleExtra("money",0);
        // Chooses the plan label below: 0 gives 1 month, 1 gives 3, 2 gives 6 and 3 gives 12; any
        // other value leaves tvName with its layout text.
        int type=getIntent().getIntExtra("type",0);
        initDefault(PayType);
        // String concatenation formats the double with Double.toString, so a price of 30 shows as
        // "30.0".
        tvMoney.setText(""+money);
        switch (type) {
            case 0:
                tvName.setText("小学英语VIP（1个月）");
                break;
            case 1:
                tvName.setText("小学英语VIP（3个月）");
                break;
            case 2:
                tvName.setText("小学英语VIP（6个月）");
                break;
            case 3:
                tvName.setText("小学英语VIP（12个月）");
                break;
        }
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        setUpBarColor(R.id.titleBar);
        // Routes the title bar's left button to onLeftClick, which closes this screen.
        titleBar.setLeftClickListener(this);
    }
    /**
     * Resets both icons to the unselected image, then marks only the chosen one. With type 1 and
     * money 30.0 the button reads "微信付款：30.0元"; a type other than 1 or 2 leaves both unselected
     * and the button text unchanged.
     */
    private void initDefault(int type){
        imgWchat.setImageResource(R.mipmap.sds_81);
        imgAli.setImageResource(R.mipmap.sds_81);
        switch (type) {
            case 1:
                imgWchat.setImageResource(R.mipmap.sds_82);
                btnOpen.setText("微信付款："+money+"元");
                break;
            case 2:
                imgAli.setImageResource(R.mipmap.sds_82);
                btnOpen.setText("支付宝付款："+money+"元");
                break;
        }

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onLeftClick() {
        finish();
    }

    @OnClick({R.id.ll_ali, R.id.ll_wchat, R.id.btn_open})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_ali:
                PayType=2;
                initDefault(PayType);
                break;
            case R.id.ll_wchat:
                PayType=1;
                initDefault(PayType);

                break;
            // The reply arrives in onSuccess together with the URL used here, so these URLs must
            // match the case labels there character for character.
            case R.id.btn_open:
                if (PayType == 1) {
                    HashMap<String, String> param = new HashMap<String, String>();
                    param.put("product_id", product_id);
                    OkgoUtil.getInstance().post("http://203.0.113.10:80/purchase/member/wx_unified_order/", param, this);
                }else{
                    HashMap<String, String> param = new HashMap<String, String>();
                    param.put("product_id", product_id);
                    OkgoUtil.getInstance().post("http://203.0.113.10:80/purchase/member/zfb_unified_order/", param, this);
                }
                break;
        }
    }
    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        // The switch matches on the exact request URL; a reply for any other URL is ignored. Each
        // reply is checked with BaseUtil.isSuccess and decrypted with getDecrypt before Gson
        // parses it.
        switch (httpUrl) {
            case "http://203.0.113.10:80/purchase/member/wx_unified_order/":
                //微信预订单
                if (BaseUtil.isSuccess(response.body())) {
                    String mDecrypt = getDecrypt(response.body());
                    Logger.t("微信预订单").e(mDecrypt);
                    wxPayBean = GsonUtil.GsonToBean(mDecrypt,WXPayBean.class);
                    requestWxPay();
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
            case "http://203.0.113.10:80/purchase/member/zfb_unified_order/":
                //支付宝预订单
                if (BaseUtil.isSuccess(response.body())) {
                    String mDecrypt = getDecrypt(response.body());
                    Logger.t("支付宝预订单").e(mDecrypt);
                    zfbPayBean = GsonUtil.GsonToBean(mDecrypt,ZFBPayBean.class);
                    // The order string from the server is passed unchanged to the Alipay SDK.
                    Alipay(zfbPayBean.getOrder_string());
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
        }
    }
    /**
     * Tags Alipay result messages so handleMessage acts only on them.
     */
    private static final int SDK_PAY_FLAG = 1001;
    /**
     * A Handler built without a Looper binds to the creating thread's looper, here the activity's
     * main thread, so the toasts and screen changes below run on the UI thread even though the
     * result comes from the worker thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what==SDK_PAY_FLAG){
                LogUtil.getInstense().e("支付信息返回："+msg.obj);
                // msg.obj is the result map from payV2; the cast is unchecked.
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                /**
                 * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                 */
                payResult.getResult();// 同步返回需要验证的信息
                String resultStatus = payResult.getResultStatus();//9000则代表支付成功
                // Both branches open a result screen and then finish this one, so pressing back
                // from the result does not return to the payment page.
                if (TextUtils.equals(resultStatus, "9000")) {
                    ispay=true;
                    Toast.makeText(PayActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(context, PaySuccessActivity.class));
                    finish();
                } else {
                    ispay=false;
                    Toast.makeText(PayActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(context, PayFailActivity.class));
                    finish();
                }
            }
        };
    };

    /**
     * payV2 returns only when the Alipay flow ends; its result map is wrapped in a SDK_PAY_FLAG
     * message and posted to mHandler.
     */
    private void Alipay(final String order_string) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                LogUtil.getInstense().e("支付宝请求数据："+order_string);
                PayTask alipay = new PayTask(PayActivity.this);
                Map<String, String> result = alipay.payV2(order_string, true);

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
//必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    //调起微信支付
    private void requestWxPay() {
        // Judging by the toasts, an empty result means a server problem, "0" means WeChat is not
        // installed and "1" means the installed version cannot pay.
        String mResult = WeChatUtil.wechatPay(PayActivity.this, wxPayBean);
        if (TextUtils.isEmpty(mResult)) {
            ToastUtil.showToast(getApplicationContext(), "服务器异常，请稍候再试");
        } else if (mResult.equals("0")) {
            ToastUtil.showToast(getApplicationContext(), "您未安装微信");
        } else if (mResult.equals("1")) {
            ToastUtil.showToast(getApplicationContext(), "当前版本不支持支付功能");
        } else if (mResult.equals("success")) {

        }
    }

}
