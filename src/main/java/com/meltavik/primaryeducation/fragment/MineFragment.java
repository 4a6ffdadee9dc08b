/*
 * Builds the profile page. On each resume it fills the avatar, nickname and grade from shared
 * preferences. On each start it posts two requests, one for the user's data and one for app
 * configuration, and both responses come back to onSuccess keyed by request URL. Successful
 * responses are unwrapped, decrypted and parsed into beans; the user data is shown as counts and
 * VIP state, and the config is stored with the config manager. Bound views exist only between
 * onCreateView and onDestroyView, so response handling checks for a live view before it touches
 * them.
 */
package com.meltavik.primaryeducation.fragment;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.components.ImmersionFragment;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.meltavik.primaryeducation.Bean.BaseBean;
import com.meltavik.primaryeducation.Bean.ConfigBean;
import com.meltavik.primaryeducation.Bean.UserDataBean;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.activity.FeedBackActivity;
import com.meltavik.primaryeducation.activity.FriendActivity;
import com.meltavik.primaryeducation.activity.OpenVipActivity;
import com.meltavik.primaryeducation.activity.OpenVipRecordActivity;
import com.meltavik.primaryeducation.activity.PersonDataActivity;
import com.meltavik.primaryeducation.activity.ServiceCenterActivity;
import com.meltavik.primaryeducation.activity.SettingActivity;
import com.meltavik.primaryeducation.callback.PostCallBack;
import com.meltavik.primaryeducation.manager.ConfigDataManager;
import com.meltavik.primaryeducation.utils.AesUtils;
import com.meltavik.primaryeducation.utils.BaseUtil;
import com.meltavik.primaryeducation.utils.GsonUtil;
import com.meltavik.primaryeducation.utils.MyBitmapUtil;
import com.meltavik.primaryeducation.utils.OkgoUtil;
import com.meltavik.primaryeducation.utils.SharedPreferencesUtil;
import com.meltavik.primaryeducation.utils.ShortKeyUtil;
import com.meltavik.primaryeducation.utils.StringUtils;
import com.meltavik.primaryeducation.utils.ToastUtil;
import com.meltavik.primaryeducation.widget.BounceScrollView;
import com.meltavik.primaryeducation.widget.CustomTitleBar;
import com.meltavik.primaryeducation.widget.RoundImageView;
import com.meltavik.primaryeducation.widget.ShareDialog;

import java.util.HashMap;

/**
 * Implements PostCallBack so the network helper can hand the responses back to this fragment.
 */
public class MineFragment extends ImmersionFragment implements PostCallBack {


    @BindView(R.id.re_icon)
    RelativeLayout reIcon;
    @BindView(R.id.userIcon)
    RoundImageView userIcon;
    @BindView(R.id.username)
    TextView username;
    @BindView(R.id.usergrade)
    TextView usergrade;
    @BindView(R.id.userIcon_setting)
    RelativeLayout userIconSetting;
    @BindView(R.id.tv_integral)
    TextView tvIntegral;
    @BindView(R.id.tv_sign_in_total)
    TextView tvSignInTotal;
    @BindView(R.id.tv_attention_number)
    TextView tvAttentionNumber;
    @BindView(R.id.ll_service)
    LinearLayout llService;
    @BindView(R.id.ll_feedback)
    LinearLayout llFeedback;
    @BindView(R.id.ll_setting)
    LinearLayout llSetting;
    @BindView(R.id.ll_share)
    LinearLayout llShare;
    @BindView(R.id.ll_vip_record)
    LinearLayout llVipRecord;
    @BindView(R.id.mine_bounceScrollView)
    BounceScrollView mineBounceScrollView;
    Unbinder unbinder;
    @BindView(R.id.img_vip)
    ImageView imgVip;
    @BindView(R.id.tv_isvip)
    TextView tvIsvip;
    @BindView(R.id.re_open_vip)
    RelativeLayout reOpenVip;
    @BindView(R.id.toolbar)
    CustomTitleBar toolbar;
    @BindView(R.id.bar_layout)
    RelativeLayout barLayout;



    /**
     * Holds the last parsed user-data reply, which stays null until the first successful one.
     */
    private UserDataBean userDataBean;

    private ConfigBean configBean;
    /**
     * The user level from the last user-data reply. It is 0 until a reply arrives, and initLevel
     * treats 0 as nothing to show.
     */
    private int level;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine_new, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Sets the bar background to white in code, matching the white status bar set in
        // initImmersionBar.
        barLayout.setBackgroundResource(R.color.white);
        // Asks for storage and camera permissions each time the view is created; both result
        // callbacks are empty.
        initPermission();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The stored avatar is used only when it is non-empty and not the literal text null. It is
        // passed through ShortKeyUtil.getUrl before loading; otherwise the bundled default image
        // is shown.
        if (!StringUtils.isEmpty(SharedPreferencesUtil.getString(getContext(), "User_avatar", "")) && !SharedPreferencesUtil.getString(getContext(), "User_avatar", "").equals("null")) {
            MyBitmapUtil.display(userIcon, ShortKeyUtil.getUrl(SharedPreferencesUtil.getString(getContext(), "User_avatar", "")));
        } else {
            userIcon.setImageDrawable(getResources().getDrawable(R.mipmap.sds_35));
        }
        // A fixed placeholder nickname appears when none is saved, and the grade falls back to
        // empty text.
        username.setText(SharedPreferencesUtil.getString(getContext(), "User_Nikename", "体验用户"));
        usergrade.setText(SharedPreferencesUtil.getString(getContext(), "User_Grade", ""));
    }

    @Override
    public void onStart() {
        super.onStart();

        // Runs on every start, so returning to this page fetches user data and config again. When
        // no uid is saved, an empty string is sent.
        HashMap<String, String> map = new HashMap<>();
        map.put("uid", SharedPreferencesUtil.getString(getContext(), "U_ID", ""));
        //获取个人信息接口
        OkgoUtil.getInstance().post("http://203.0.113.44:80/me/", map, this);
        // 获取配置接口
        OkgoUtil.getInstance().postEmpty("http://203.0.113.44:80/get_config/", this);
    }

    private void initLevel() {
        // Levels 1 and 6 show the VIP badge and text; any other value leaves both views unchanged.
        if (level == 0) {
            return;
        } else {
            if (level == 1) {
                imgVip.setVisibility(View.VISIBLE);
                tvIsvip.setText("您已经是VIP");
            } else if (level == 5) {

            } else if (level == 6) {
                imgVip.setVisibility(View.VISIBLE);
                tvIsvip.setText("您已经是VIP");
            }
        }
    }


    @Override
    public void initImmersionBar() {
        // The toolbar acts as the title bar below the status bar, with white bars, dark status
        // icons and keyboard-aware layout.
        ImmersionBar.with(this).
                titleBar(R.id.toolbar).
                statusBarColor(R.color.white)
                .navigationBarColor(R.color.white)
                .keyboardEnable(true).
                statusBarDarkFont(true).init();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views, so any response that arrives later finds getView() null in
        // bindData and skips them.
        unbinder.unbind();
    }

    private void initPermission() {
        PermissionsUtil.requestPermission(getContext(), new PermissionListener() {
                    @Override
                    public void permissionGranted(@NonNull String[] permission) {

                    }

                    @Override
                    public void permissionDenied(@NonNull String[] permission) {

                    }
                }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA);
    }

    @OnClick({R.id.re_integral, R.id.re_friend, R.id.userIcon_setting,
            R.id.ll_service, R.id.ll_feedback, R.id.ll_setting, R.id.ll_vip_record, R.id.re_open_vip, R.id.ll_share})
    public void onViewClicked(View view) {
        Intent intent = null;
        // Rows that open a screen set intent. The points row only shows a toast and the share row
        // shows a dialog; both leave intent null, so nothing else is started.
        switch (view.getId()) {
            case R.id.re_integral:
                ToastUtil.showTextToast("敬请期待");
                break;
            case R.id.re_friend:
                intent = new Intent(getContext(), FriendActivity.class);
                break;
            case R.id.userIcon_setting:
                intent = new Intent(getContext(), PersonDataActivity.class);
                break;
            case R.id.ll_service:
                intent = new Intent(getContext(), ServiceCenterActivity.class);
                break;
            case R.id.ll_feedback:
                intent = new Intent(getContext(), FeedBackActivity.class);
                break;
            case R.id.ll_setting:
                intent = new Intent(getContext(), SettingActivity.class);
                break;
            case R.id.ll_vip_record:
                // 会员记录
                intent = new Intent(getContext(), OpenVipRecordActivity.class);
                break;
            case R.id.re_open_vip:
                //开通会员
                intent = new Intent(getContext(), OpenVipActivity.class);
                break;
            case R.id.ll_share:
                //分享
                ShareDialog shareDialog = new ShareDialog();
                shareDialog.show(getFragmentManager(), "dialog");
                break;
        }
        if (intent != null) {
            startActivity(intent);
        }
    }

    /**
     * 获取解密后的信息
     *
     * @param qstString 原始信息
     * @return 解密后的信息
     */
    protected String getDecrypt(String qstString) {
        // Each response is a wrapper whose data field holds the encrypted payload. Any failure to
        // parse or decrypt returns the raw body unchanged, so the caller then parses the
        // undecrypted text.
        try {
            BaseBean baseBean = GsonUtil.GsonToBean(qstString, BaseBean.class);
            String data = baseBean.getData();
            String decrypted = AesUtils.decrypt(data);
            return decrypted;
        } catch (Exception e) {
            e.printStackTrace();
            return qstString;
        }
    }

    @Override
    public void onSuccess(Response<String> response, String url) {
        // Both requests deliver here, and the URL picks the branch. It must match the string used
        // in onStart exactly; replies for any other URL are ignored.
        switch (url) {
            default:
                break;
            case "http://203.0.113.44:80/me/":
                // Only a reply that BaseUtil judges successful is decrypted and parsed; any other
                // reply goes to BaseUtil.loadMsg instead.
                if (BaseUtil.isSuccess(response.body())) {
                    String string = getDecrypt(response.body());
                    Logger.e("个人信息：" + string);
                    userDataBean = GsonUtil.GsonToBean(string, UserDataBean.class);
                    bindData();
                } else {
                    BaseUtil.loadMsg(response.body()); // 错误信息提示
                }
                break;
            case "http://203.0.113.44:80/get_config/":
                if (BaseUtil.isSuccess(response.body())) {
                    String string = getDecrypt(response.body());
                    Logger.t("配置信息:").e(string);
                    configBean = GsonUtil.GsonToBean(string, ConfigBean.class);
                    BindConfig();
                } else {
                    BaseUtil.loadMsg(response.body()); // 错误信息提示
                }
                break;
        }
    }


    /**
     * Stores the parsed config in the ConfigDataManager singleton. No views are touched, so this
     * runs even when this fragment's view is gone.
     */
    private void BindConfig() {
        //初始化配置
        ConfigDataManager.getInstance().savaConfigData(configBean);
    }

    private void bindData() {
        //赋值
        level = userDataBean.getLevel(); // 用户等级
        // The level is saved before this check, so it is kept even when the reply arrives after
        // the view is destroyed; the counts and badge are set only while views are bound.
        if (getView() == null) {
            return;
        }
        // Joining with an empty string gives setText text whatever type the getter returns, so a
        // count of 12 shows as 12.
        tvSignInTotal.setText(userDataBean.getSign_in_total() + "");
        tvAttentionNumber.setText(userDataBean.getAttention_number() + "");
        tvIntegral.setText(userDataBean.getIntegral() + "");
        initLevel();
    }


}
