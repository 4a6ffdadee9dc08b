/*
 * Launch screen that decides where the app starts. initData checks the network, then either shows
 * a consent popup or goes straight to the runtime permission request. Once permissions are
 * answered, a delayed HANDLER_SPLASH message routes to the guide on first launch, to login when no
 * token is stored, or to an auto-login request. The auto-login reply either saves the returned
 * profile into shared preferences and opens TabActivity, or falls back to login. All timers run on
 * mHandler, which onDestroy clears.
 */
package com.meltavik.primaryeducation.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.model.Response;
import com.meltavik.primaryeducation.Bean.RegisterBean;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.base.BaseActivity;
import com.meltavik.primaryeducation.callback.PostCallBack;
import com.meltavik.primaryeducation.manager.LoginManager;
import com.meltavik.primaryeducation.utils.BaseUtil;
import com.meltavik.primaryeducation.utils.DeviceOnlyIdUtil;
import com.meltavik.primaryeducation.utils.GsonUtil;
import com.meltavik.primaryeducation.utils.LogUtil;
import com.meltavik.primaryeducation.utils.NetConnectUtil;
import com.meltavik.primaryeducation.utils.OkgoUtil;
import com.meltavik.primaryeducation.utils.SharedPreferencesUtil;
import com.meltavik.primaryeducation.utils.ToastUtil;
import com.meltavik.primaryeducation.widget.pops.CustomPopWindow;

import java.util.HashMap;

public class LaunchActivity extends BaseActivity implements PostCallBack, View.OnClickListener {

    /**
     * The what-code of the delayed message that triggers routing once permissions are handled.
     */
    private static final int HANDLER_SPLASH = 1001;

    RelativeLayout layoutBase;

    private CheckBox mTongyi;
    private CustomPopWindow mPermissionPopWindow;

    /**
     * Created with the activity, so it runs on the main thread. It also runs the popup polling
     * runnable posted in showPopWindow.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == HANDLER_SPLASH) {
                // isFirst clears its flag as it reads it, so the guide shows only on the first
                // launch that reaches this point.
                if (isFirst()) {
                    startActivity(new Intent(LaunchActivity.this, GuideActivity.class));
                    finish();
                } else {
                    String token = SharedPreferencesUtil.getString(context, "User_Token", "");
                    // An empty token means no earlier auto-login stored one; the token is written
                    // in bindUpDateData.
                    if ("".equals(token)) {
                        startActivity(new Intent(LaunchActivity.this, LoginActivity.class));
                        finish();
                    } else {
                        initUpdateToken();
                    }
                }
            }
        }
    };

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // When the app's task already exists and the launcher icon is tapped again, the system can
        // put a new copy of this activity on top. Finishing here shows the existing task instead
        // of restarting the launch flow.
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            if (intent != null) {
                String action = intent.getAction();
                if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(action)) {
                    finish();
                    return;
                }
            }
        }
    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_launch;
    }

    @Override
    public void initData() {
        // Without a network the flow stops here: there is no popup, no permission request and no
        // routing message, so the screen stays until the app is relaunched.
        if (!NetConnectUtil.isNetConnected(context)) {
            showToast("请检测网络是否连接");
            return;
        }
        // Set once the user accepts the popup, so later launches skip it.
        boolean isAgreePremisson = SharedPreferencesUtil.getBoolean(this, "user_is_agree_premission", false);
        if (!isAgreePremisson) {
            showPopWindow();
        } else {
            initPermission();
        }
    }

    /**
     * Polling interval, in milliseconds, used while waiting for layoutBase to be measured.
     */
    long detchTime = 5L;

    /**
     * 显示popWindow
     */
    private void showPopWindow() {

        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_user_premission, null);
        TextView tvAgreement = (TextView) contentView.findViewById(R.id.tv_agreement);
        TextView tvPrivacy = (TextView) contentView.findViewById(R.id.tv_privacy);
        TextView tvAgree = (TextView) contentView.findViewById(R.id.tv_agree);
        TextView tvDisagree = (TextView) contentView.findViewById(R.id.tv_disagree);
        mTongyi = (CheckBox) contentView.findViewById(R.id.tongyi);

        tvAgreement.setOnClickListener(this);
        tvPrivacy.setOnClickListener(this);
        tvAgree.setOnClickListener(this);
        tvDisagree.setOnClickListener(this);

        // Touches outside the popup do not close it, and the screen behind is dimmed to 0.7 alpha,
        // so the user must choose agree or disagree.
        mPermissionPopWindow = new CustomPopWindow.PopupWindowBuilder(context)
            .setOutsideTouchable(false)
            .enableOutsideTouchableDissmiss(false)
            .setAnimationStyle(R.style.anim_scale_from_center)
            .setView(contentView)
            .enableBackgroundDark(true)
            .setBgDarkAlpha(0.7f).create();

        // Wait until the root layout has been measured before showing the popup
        Runnable showPopWindowRunnable = new Runnable() {
            @Override
            public void run() {
                // showAtLocation needs an anchor that is attached and laid out. Until both width
                // and height are above zero, the runnable reposts itself every detchTime
                // milliseconds.
                if (layoutBase != null && layoutBase.getWidth() > 0 && layoutBase.getHeight() > 0) {
                    mPermissionPopWindow.showAtLocation(layoutBase, Gravity.CENTER, 0, 0);
                    // Removes any queued copy of this runnable so that no further check runs.
                    mHandler.removeCallbacks(this);
                } else {
                    mHandler.postDelayed(this, (detchTime));
                }
            }
        };

        mHandler.post(showPopWindowRunnable);
    }

    /**
     * 判断权限
     */
    private void initPermission() {
        String permission1 = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        String permission2 = Manifest.permission.READ_EXTERNAL_STORAGE;
        String permission3 = Manifest.permission.CAMERA;

        // Both outcomes post the same message one second later, so a denial does not block startup
        // and routing continues either way.
        PermissionsUtil.requestPermission(this, new PermissionListener() {
            @Override
            public void permissionGranted(String[] permissions) {
                mHandler.sendEmptyMessageDelayed(HANDLER_SPLASH, 1000);
            }

            @Override
            public void permissionDenied(String[] permissions) {
                mHandler.sendEmptyMessageDelayed(HANDLER_SPLASH, 1000);

            }
        }, permission1, permission2, permission3);
    }

    @Override
    public void initView() {
        ImmersionBar.with(this)
            .titleBar(R.id.titleBar)
            .statusBarColor(R.color.white)
            .navigationBarColor(R.color.white)
            .keyboardEnable(true)
            .statusBarDarkFont(true)
            .init();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    /**
     * Reads and clears the first-launch flag in one call: the first call returns true and stores
     * false, and every later call returns false.
     */
    private boolean isFirst() {
        boolean FIRST_IN = SharedPreferencesUtil.getBoolean(this, "isFirst", true);
        if (FIRST_IN) {
            SharedPreferencesUtil.putBoolean(this, "isFirst", false);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    /*----------------------------自动登录---------------------------*/

    private void initUpdateToken() {
        HashMap<String, String> map = new HashMap<>();
        // did is the id that DeviceOnlyIdUtil gives for this device. cid carries the book id saved
        // by the last auto-login, or an empty string if none is stored.
        map.put("did", DeviceOnlyIdUtil.getOnlyID(this));
        map.put("cid", SharedPreferencesUtil.getString(this, "ENGLISH_HOME_BOOK_ID", ""));
        OkgoUtil.getInstance().post("http://203.0.113.10:80/automatic/", map, this);
    }

    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        // isSuccess inspects the raw body before decryption; only a success status is decrypted
        // and parsed.
        if (BaseUtil.isSuccess(response.body())) {
            String json = getDecrypt(response.body());
            LogUtil.getInstense().e("获取自动登录：" + json);
            RegisterBean bean = GsonUtil.GsonToBean(json, RegisterBean.class);
            bindUpDateData(bean);
        } else {
            // loadMsg itself opens login or phone binding for some statuses
            if (!BaseUtil.loadMsg(response.body())) {
                startActivity(new Intent(LaunchActivity.this, LoginActivity.class));
            }
            // Every failure closes this screen, whether loadMsg or the line above opened the next
            // one.
            finish();
        }
    }

    //自动登录
    private void bindUpDateData(RegisterBean bean) {
        // The token stored here is what the splash message checks on the next launch, and
        // ENGLISH_HOME_BOOK_ID becomes the cid sent by the next auto-login. Numeric ids are stored
        // as strings; for example, uid 42 is stored as "42".
        LoginManager.getInstance().savaLoginData(bean);
        SharedPreferencesUtil.putString(context,"User_Token", bean.getToken());
        SharedPreferencesUtil.putString(context,"U_ID",bean.getUid() + "");
        SharedPreferencesUtil.putInt(context,"User_level",bean.getLevel());
        SharedPreferencesUtil.putString(context,"User_Grade",bean.getGrade());
        SharedPreferencesUtil.putString(context,"User_Nikename", bean.getName());
        SharedPreferencesUtil.putString(context,"User_Phone", bean.getPhone());
        SharedPreferencesUtil.putString(context,"User_avatar", bean.getAvatar());
        SharedPreferencesUtil.putString(context,"User_Grade_ID", bean.getGradeId() + "");
        SharedPreferencesUtil.putString(context,"ENGLISH_HOME_BOOK_ID", bean.getCommodity().getId() + "");
        SharedPreferencesUtil.putString(context,"ENGLISH_HOME_BOOK_NAME", bean.getCommodity().getName());
        SharedPreferencesUtil.putString(context,"ENGLISH_HOME_BOOK_COVER", bean.getCommodity().getCover());
        SharedPreferencesUtil.putString(context,"ENGLISH_HOME_BOOK_SUBJECT", bean.getCommodity().getSubject());
        SharedPreferencesUtil.putString(context,"ENGLISH_HOME_BOOK_PUBLISHING", bean.getCommodity().getPublishing());
        SharedPreferencesUtil.putBoolean(context,"click_to_read", bean.isClick_to_read());
        // Starts the main tabs and closes the launch screen, so Back does not return to it.
        Intent intent = new Intent(context, TabActivity.class);
        startActivity(intent);
        finish();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending message and runnable. A queued routing message or
        // popup check then cannot start activities or show the popup after this activity is
        // destroyed.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_agreement:
                WebViewActivity.gotoWeb(context,"用户协议","http://www.legal-docs.example/android/and_agreement.html");
                break;
            case R.id.tv_privacy:
                WebViewActivity.gotoWeb(context,"隐私协议","http://www.legal-docs.example/and_secret.html");
                break;
            case R.id.tv_agree:
                // Agree counts only when the checkbox is ticked. Otherwise a toast asks the user
                // to read and accept both documents, and the popup stays open.
                if (!mTongyi.isChecked()) {
                    ToastUtil.showTextToast("请认真阅读用户协议和隐私政策并勾选同意按钮");
                } else {
                    mPermissionPopWindow.dissmiss();
                    // Stored before the permission request, so the popup is skipped on later
                    // launches.
                    SharedPreferencesUtil.putBoolean(this, "user_is_agree_premission", true);
                    initPermission();
                }
                break;
            case R.id.tv_disagree:
                // Declining closes the launch screen without requesting permissions.
                finish();
                break;
            default:
                break;
        }
    }
}
