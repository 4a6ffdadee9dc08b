/*
 * Shows the VIP purchase screen: the user's avatar, nickname and membership expiry, three image
 * pagers, and four price options (one, three and six months, and a year). initData sends two POST
 * requests, one for the commodity list and one for the member record, with this activity as the
 * callback; onSuccess routes each reply by URL to bindVIPData or bindData. The selected option is
 * held in payType and its price in payMoney, both kept in step by initDefault. The open and commit
 * buttons only launch PayActivity once the commodity list has been parsed into vipMsgBean.
 */
package com.meltavik.primaryeducation.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.meltavik.primaryeducation.Bean.ConfigBean;
import com.meltavik.primaryeducation.Bean.UserDataBean;
import com.meltavik.primaryeducation.Bean.VipMsgBean;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.adapter.VipPagerAdapter;
import com.meltavik.primaryeducation.base.BaseActivity;
import com.meltavik.primaryeducation.callback.PostCallBack;
import com.meltavik.primaryeducation.manager.ConfigDataManager;
import com.meltavik.primaryeducation.utils.BaseUtil;
import com.meltavik.primaryeducation.utils.GsonUtil;
import com.meltavik.primaryeducation.utils.MyBitmapUtil;
import com.meltavik.primaryeducation.utils.OkgoUtil;
import com.meltavik.primaryeducation.utils.SharedPreferencesUtil;
import com.meltavik.primaryeducation.utils.ShortKeyUtil;
import com.meltavik.primaryeducation.utils.StringUtils;
import com.meltavik.primaryeducation.widget.BounceScrollView;
import com.meltavik.primaryeducation.widget.RoundImageView;

import java.util.HashMap;

public class OpenVipActivity extends BaseActivity implements PostCallBack {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.user_icon)
    RoundImageView userIcon;
    @BindView(R.id.username)
    TextView username;
    @BindView(R.id.tv_isopen)
    TextView tvIsopen;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.btn_open)
    Button btnOpen;
    @BindView(R.id.tv_recover)
    TextView tvRecover;
    @BindView(R.id.vp_english)
    ViewPager vpEnglish;
    @BindView(R.id.vp_chinese)
    ViewPager vpChinese;
    @BindView(R.id.vp_math)
    ViewPager vpMath;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;
    @BindView(R.id.bounceScrollView)
    BounceScrollView bounceScrollView;
    @BindView(R.id.btn_commit)
    Button btnCommit;


    /*选择框*/
    @BindView(R.id.ll_one_month)
    LinearLayout llOneMonth;
    @BindView(R.id.ll_three_month)
    LinearLayout llThreeMonth;
    @BindView(R.id.ll_six_month)
    LinearLayout llSixMonth;
    @BindView(R.id.ll_year)
    LinearLayout llYear;

    @BindView(R.id.tv_onemonth_money)
    TextView tvOnemonthMoney;
    @BindView(R.id.tv_threemonth_money)
    TextView tvThreemonthMoney;
    @BindView(R.id.tv_sixmonth_money)
    TextView tvSixmonthMoney;
    @BindView(R.id.tv_year_money)
    TextView tvYearMoney;

    @BindView(R.id.tv_one_original)
    TextView tvOneOriginal;
    @BindView(R.id.tv_two_original)
    TextView tvTwoOriginal;
    @BindView(R.id.tv_three_original)
    TextView tvThreeOriginal;
    @BindView(R.id.tv_four_original)
    TextView tvFourOriginal;

    @BindView(R.id.tv_one_time)
    TextView tvOneTime;
    @BindView(R.id.tv_two_time)
    TextView tvTwoTime;
    @BindView(R.id.tv_three_time)
    TextView tvThreeTime;
    @BindView(R.id.tv_four_time)
    TextView tvFourTime;
    @BindView(R.id.tv_discounts_threemonth)
    TextView tvDiscountsThreemonth;
    @BindView(R.id.tv_discounts_sixmonth)
    TextView tvDiscountsSixmonth;
    @BindView(R.id.tv_discounts_year)
    TextView tvDiscountsYear;
    @BindView(R.id.re_root)
    RelativeLayout reRoot;

    /**
     * Filled from ConfigDataManager in initData; no other code shown here reads it.
     */
    private ConfigBean configBean;

    /**
     * Per-option prices filled by bindVIPData: the discounted price when a discount is set,
     * otherwise the list price. They stay 0.0 until the commodity list reply has been parsed.
     */
    private double oneMoney;
    private double threeMoney;
    private double sixMoney;
    private double yearMoney;

    /**
     * Null until the commodity list reply succeeds; the pay buttons check it before indexing into
     * its list.
     */
    private VipMsgBean vipMsgBean;
    private UserDataBean userDataBean;

    /**
     * Price of the selected option, passed to PayActivity as "money"; written by initDefault and
     * by bindVIPData.
     */
    double payMoney;
    /**
     * Index of the selected option, 0 to 3. It is used both as the highlight position and as the
     * index into vipMsgBean's list, so the option order must match the server list order.
     */
    int payType = 0;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_open_vip;
    }

    /**
     * Drawable ids for the three pagers, one adapter per array; the math set has four images, the
     * other two have five.
     */
    private int[] english = {R.mipmap.vip_phone_english1, R.mipmap.vip_phone_english2,
            R.mipmap.vip_phone_english3, R.mipmap.vip_phone_english4,
            R.mipmap.vip_phone_english5,};

    private int[] chinese = {R.mipmap.vip_phone_chinese1, R.mipmap.vip_phone_chinese2,
            R.mipmap.vip_phone_chinese3, R.mipmap.vip_phone_chinese4,
            R.mipmap.vip_phone_chinese5};

    private int[] math = {R.mipmap.vip_phone_math1, R.mipmap.vip_phone_math2,
            R.mipmap.vip_phone_math3, R.mipmap.vip_phone_math4};

    @Override
    public void initData() {
        // Avatar comes from the stored "User_avatar" value run through ShortKeyUtil.getUrl; when
        // that value is empty a bundled drawable is shown instead.
        configBean = ConfigDataManager.getInstance().getConfigData();
        if (!TextUtils.isEmpty(SharedPreferencesUtil.getString(context, "User_avatar", ""))) {
            MyBitmapUtil.display(userIcon, ShortKeyUtil.getUrl(SharedPreferencesUtil.getString(context, "User_avatar", "")));

        } else {
            userIcon.setImageDrawable(getResources().getDrawable(R.mipmap.sds_69));
        }

        // Falls back to a fixed display name when no nickname has been stored.
        username.setText(SharedPreferencesUtil.getString(context, "User_Nikename", "体验用户"));

        // The reply comes back through onSuccess with this same URL string, which is how it is
        // told apart from the member request.
        OkgoUtil.getInstance().post("http://203.0.113.44:80/member/get_member_commodity_list/", this);

        initViewPager();
        // If the commodity reply has not yet arrived, oneMoney is still 0.0 here, so payMoney
        // starts at 0.0 until bindVIPData fills it.
        initDefault(payType);
        initMemberData();
    }

    private void initViewPager() {
        VipPagerAdapter vipPagerAdapter = new VipPagerAdapter(context, english);
        vpEnglish.setAdapter(vipPagerAdapter);

        VipPagerAdapter chinesePagerAdapter = new VipPagerAdapter(context, chinese);
        vpChinese.setAdapter(chinesePagerAdapter);

        VipPagerAdapter mathPagerAdapter = new VipPagerAdapter(context, math);
        vpMath.setAdapter(mathPagerAdapter);
    }

    /**
     * Resets all four option boxes to the unselected background, then highlights the one at
     * position and copies its price into payMoney. A position outside 0 to 3 leaves every box
     * unselected and payMoney unchanged.
     */
    private void initDefault(int position) {
        llOneMonth.setBackground(context.getResources().getDrawable(R.drawable.shape_circinate_1_corners_8ffffff));
        llThreeMonth.setBackground(context.getResources().getDrawable(R.drawable.shape_circinate_1_corners_8ffffff));
        llSixMonth.setBackground(context.getResources().getDrawable(R.drawable.shape_circinate_1_corners_8ffffff));
        llYear.setBackground(context.getResources().getDrawable(R.drawable.shape_circinate_1_corners_8ffffff));
        switch (position) {
            case 0:
                llOneMonth.setBackground(context.getResources().getDrawable(R.drawable.shape_circinate_1_corners_8red));
                payMoney = oneMoney;
                break;
            case 1:
                llThreeMonth.setBackground(context.getResources().getDrawable(R.drawable.shape_circinate_1_corners_8red));
                payMoney = threeMoney;
                break;
            case 2:
                llSixMonth.setBackground(context.getResources().getDrawable(R.drawable.shape_circinate_1_corners_8red));
                payMoney = sixMoney;
                break;
            case 3:
                llYear.setBackground(context.getResources().getDrawable(R.drawable.shape_circinate_1_corners_8red));
                payMoney = yearMoney;
                break;
        }
    }

    @Override
    public void initView() {
        // Binds the @BindView fields before the scroll listener below touches btnCommit.
        ButterKnife.bind(this);
        setUpBarColor(R.id.re_root, R.color.red);
        // View.OnScrollChangeListener and setOnScrollChangeListener exist only from API level 23.
        bounceScrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The floating commit button is shown only once the content has scrolled at least
                // 600 pixels down, and is hidden again above that point.
                if (scrollY >= 600) {
                    btnCommit.setVisibility(View.VISIBLE);
                } else {
                    btnCommit.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }


    /**
     * Handles every bound click in one switch. The pay cases build an Intent, the selection cases
     * only update payType and the highlight, and a single startActivity at the end runs only when
     * an Intent was built.
     */
    @OnClick({R.id.img_back, R.id.btn_open, R.id.tv_agreement
            , R.id.ll_one_month, R.id.ll_three_month, R.id.ll_six_month, R.id.ll_year, R.id.btn_commit})
    public void onViewClicked(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.btn_open:
                intent = new Intent(context, PayActivity.class);
                // Before the commodity list arrives, tapping does nothing, because the product id
                // below comes from vipMsgBean's list.
                if (vipMsgBean == null) {
                    return;
                }
                // Sends the product id, price and index of whichever option is highlighted, for
                // example payType 2 sends the third list entry's id with sixMoney.
                intent.putExtra("product_id", vipMsgBean.getList().get(payType).getProduct_id());
                intent.putExtra("money", payMoney);
                intent.putExtra("type", payType);
                break;
            case R.id.btn_commit:
                // Unlike btn_open, this always buys the first list entry at oneMoney with type 0,
                // whatever option is highlighted.
                intent = new Intent(context, PayActivity.class);
                if (vipMsgBean == null) {
                    return;
                }
                intent.putExtra("product_id", vipMsgBean.getList().get(0).getProduct_id());
                intent.putExtra("money", oneMoney);
                intent.putExtra("type", 0);
                break;
            case R.id.tv_agreement:
                WebViewActivity.gotoWeb(context, "用户协议", "http://www.docs.example/android/and_agreement.html");
                break;
            case R.id.ll_one_month:
                payType = 0;
                initDefault(payType);
                break;
            case R.id.ll_three_month:
                payType = 1;
                initDefault(payType);
                break;
            case R.id.ll_six_month:
                payType = 2;
                initDefault(payType);
                break;
            case R.id.ll_year:
                payType = 3;
                initDefault(payType);

                break;
        }
        if (intent != null) {
            startActivity(intent);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        initMemberData();
    }

    private void initMemberData() {
        HashMap<String, String> params = new HashMap<>();
        // Uses the stored "U_ID", or an empty string when none is stored.
        params.put("uid", SharedPreferencesUtil.getString(context, "U_ID", ""));
        OkgoUtil.getInstance().post("http://203.0.113.44:80/me/", params, this);
    }


    @Override
    public void onSuccess(Response<String> response, String url) {
        switch (url) {
            case "http://203.0.113.44:80/member/get_member_commodity_list/":
                // BaseUtil.isSuccess inspects the raw body; only then is it decrypted with
                // getDecrypt and parsed by Gson. On failure BaseUtil.loadMsg receives the body
                // instead.
                if (BaseUtil.isSuccess(response.body())) {
                    String s = getDecrypt(response.body());
                    Logger.t("会员商品信息").e(s);
                    vipMsgBean = GsonUtil.GsonToBean(s, VipMsgBean.class);

                    bindVIPData();
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
            case "http://203.0.113.44:80/me/":
                if (BaseUtil.isSuccess(response.body())) {
                    String s = getDecrypt(response.body());
                    Logger.t("用户信息").e(s);
                    userDataBean = GsonUtil.GsonToBean(s, UserDataBean.class);
                    bindData();
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
        }
    }

    private void bindData() {
        // With an empty expiry date, both labels keep their layout text, so a non-member sees
        // nothing change.
        if (!TextUtils.isEmpty(userDataBean.getExpires_date())) {
            tvTime.setText("有效期至：" + userDataBean.getExpires_date());
            tvIsopen.setText("VIP会员");
        }
    }

    /**
     * Reads list entries 0 to 3 as the one-month, three-month, six-month and yearly offers, so the
     * reply must hold at least four entries. Each price is the discount price when it is non-zero,
     * else the list price. Example: money 30.0 and discount 25.0 give 25.0, an original-price
     * label showing 30.0, and a savings figure of 5.0.
     */
    private void bindVIPData() {
        oneMoney = vipMsgBean.getList().get(0).getDiscount_monty() == 0 ?
                vipMsgBean.getList().get(0).getMoney() : vipMsgBean.getList().get(0).getDiscount_monty();

        // Sets payMoney to the one-month price without changing payType or the highlight;
        // initDefault sets it again when a box is tapped.
        payMoney = oneMoney;
        // Concatenating a double with an empty string prints it in Java's default form, so 25
        // shows as "25.0".
        tvOnemonthMoney.setText(oneMoney + "");

        threeMoney = vipMsgBean.getList().get(1).getDiscount_monty() == 0 ?
                vipMsgBean.getList().get(1).getMoney() : vipMsgBean.getList().get(1).getDiscount_monty();
        tvThreemonthMoney.setText(threeMoney + "");


        sixMoney = vipMsgBean.getList().get(2).getDiscount_monty() == 0 ?
                vipMsgBean.getList().get(2).getMoney() : vipMsgBean.getList().get(2).getDiscount_monty();
        tvSixmonthMoney.setText(sixMoney + "");


        yearMoney = vipMsgBean.getList().get(3).getDiscount_monty() == 0 ?
                vipMsgBean.getList().get(3).getMoney() : vipMsgBean.getList().get(3).getDiscount_monty();
        tvYearMoney.setText(yearMoney + "");

        // The original-price label is hidden when there is no discount, because the price shown is
        // then already the list price.
        if (vipMsgBean.getList().get(0).getDiscount_monty() == 0) {
            tvOneOriginal.setVisibility(View.GONE);
        } else {
            tvOneOriginal.setVisibility(View.VISIBLE);
            tvOneOriginal.setText("(原价" + vipMsgBean.getList().get(0).getMoney() + ")");
        }


        if (vipMsgBean.getList().get(1).getDiscount_monty() == 0) {
            tvTwoOriginal.setVisibility(View.GONE);
        } else {
            tvTwoOriginal.setVisibility(View.VISIBLE);
            tvTwoOriginal.setText("(原价" + vipMsgBean.getList().get(1).getMoney() + ")");
        }

        if (vipMsgBean.getList().get(2).getDiscount_monty() == 0) {
            tvThreeOriginal.setVisibility(View.GONE);
        } else {
            tvThreeOriginal.setVisibility(View.VISIBLE);
            tvThreeOriginal.setText("(原价" + vipMsgBean.getList().get(2).getMoney() + ")");
        }

        if (vipMsgBean.getList().get(3).getDiscount_monty() == 0) {
            tvFourOriginal.setVisibility(View.GONE);
        } else {
            tvFourOriginal.setVisibility(View.VISIBLE);
            tvFourOriginal.setText("(原价" + vipMsgBean.getList().get(3).getMoney() + ")");
        }

        // Savings are shown only for the three-month, six-month and yearly offers, as list price
        // minus discount price. When there is no discount the label keeps its existing text.
        if (vipMsgBean.getList().get(1).getDiscount_monty() != 0) {
            tvDiscountsThreemonth.setText("" + (vipMsgBean.getList().get(1).getMoney() - vipMsgBean.getList().get(1).getDiscount_monty()));
        }

        if (vipMsgBean.getList().get(2).getDiscount_monty() != 0) {
            tvDiscountsSixmonth.setText("" +
                    (vipMsgBean.getList().get(2).getMoney() - vipMsgBean.getList().get(2).getDiscount_monty()));
        }

        if (vipMsgBean.getList().get(3).getDiscount_monty() != 0) {
            tvDiscountsYear.setText("" + (vipMsgBean.getList().get(3).getMoney() - vipMsgBean.getList().get(3).getDiscount_monty()));
        }

        /*时间*/
        if (!StringUtils.isEmpty(vipMsgBean.getList().get(0).getDiscount_end_time())) {
            tvOneTime.setText("活动至" + vipMsgBean.getList().get(0).getDiscount_end_time());
        }

        if (!StringUtils.isEmpty(vipMsgBean.getList().get(1).getDiscount_end_time())) {
            tvTwoTime.setText("活动至" + vipMsgBean.getList().get(1).getDiscount_end_time());
        }

        if (!StringUtils.isEmpty(vipMsgBean.getList().get(2).getDiscount_end_time())) {
            tvThreeTime.setText("活动至" + vipMsgBean.getList().get(2).getDiscount_end_time());
        }

        if (!StringUtils.isEmpty(vipMsgBean.getList().get(3).getDiscount_end_time())) {
            tvFourTime.setText("活动至" + vipMsgBean.getList().get(3).getDiscount_end_time());
        }
    }
}
