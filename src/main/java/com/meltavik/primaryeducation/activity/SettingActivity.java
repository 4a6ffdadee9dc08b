/*
 * Backs the settings screen. It shows the size of the app's external "sgs" folder and the
 * installed version name, and handles three taps. Clearing cache wipes shared preferences and that
 * folder, then posts an automatic-login request; onSuccess parses the reply and writes it back
 * into LoginManager and preferences. Logging out removes the stored token, opens the login screen,
 * stops TimerService, posts an EventBus event and closes this screen. The about row opens
 * AboutUsActivity.
 */
package com.meltavik.primaryeducation.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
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
import com.meltavik.primaryeducation.service.TimerService;
import com.meltavik.primaryeducation.utils.BaseUtil;
import com.meltavik.primaryeducation.utils.DeviceOnlyIdUtil;
import com.meltavik.primaryeducation.utils.FileUtil;
import com.meltavik.primaryeducation.utils.GsonUtil;
import com.meltavik.primaryeducation.utils.LogUtil;
import com.meltavik.primaryeducation.utils.MyEvent;
import com.meltavik.primaryeducation.utils.OkgoUtil;
import com.meltavik.primaryeducation.utils.SharedPreferencesUtil;
import com.meltavik.primaryeducation.widget.ComfirmDialog;
import com.meltavik.primaryeducation.widget.CustomTitleBar;

import java.io.File;
import java.util.HashMap;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class SettingActivity extends BaseActivity implements CustomTitleBar.LeftClickListener, PostCallBack {
    @BindView(R.id.titleBar)
    CustomTitleBar titleBar;
    @BindView(R.id.re_clearcache)
    RelativeLayout reClearcache;
    @BindView(R.id.re_our)
    RelativeLayout reOur;
    @BindView(R.id.btn_out)
    Button btnOut;
    @BindView(R.id.tv_cache)
    TextView tvCache;
    @BindView(R.id.tv_versionCode)
    TextView tvVersionCode;
    @BindView(R.id.re_versioncode)
    RelativeLayout reVersioncode;
    /**
     * Logout dialog, built on first use and reused on later taps.
     */
    private ComfirmDialog comfirmDialog2;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_setting;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        setUpBarColor(R.id.titleBar);
        titleBar.setLeftClickListener(this);
        try {
            // The folder size is divided by 1024.0 and printed with one decimal, so 2560 gives
            // "2.5KB". Any exception, such as unreadable storage, leaves the text unchanged and
            // only prints the trace.
            String cache = String.format(Locale.CHINA, "%.1fKB", FileUtil.getFolderSize(new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/sgs")) / 1024.0);
            tvCache.setText(cache);
        } catch (Exception e) {
            e.printStackTrace();
        }

        //展示版本号
        tvVersionCode.setText(packageVersionName(context));


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);
    }

    @OnClick({R.id.re_clearcache, R.id.re_our, R.id.btn_out})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.re_clearcache:
                //清除缓存
                final ComfirmDialog comfirmDialog = new ComfirmDialog(context, "确定要清除缓存吗？", "清除");
                comfirmDialog.show();
                // A new dialog is created on each tap, so each dialog gets exactly one listener.
                comfirmDialog.setComfirmClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Preferences and files are cleared first, then initDefault posts a fresh
                        // login request, so its reply rewrites the keys just removed.
                        SharedPreferencesUtil.removeAll(context);
                        deleteFiles();
                        initDefault();
                        // Set directly instead of measuring the deleted folder again.
                        tvCache.setText("0.0KB");
                        comfirmDialog.dismiss();
                    }
                });

                break;
            case R.id.re_our:
                //跳转到关于我们
                startActivity(new Intent(context, AboutUsActivity.class));
                break;
            case R.id.btn_out:
                if (comfirmDialog2 == null) {
                    comfirmDialog2 = new ComfirmDialog(context, "确定要退出登录吗？");
                }
                comfirmDialog2.show();
                // The listener is set again on every tap of the reused dialog.
                comfirmDialog2.setComfirmClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Only the token is removed; the other user keys written by bindUpDateData
                        // stay in preferences.
                        SharedPreferencesUtil.remove(context, "User_Token");
                        startActivity(new Intent(context, LoginActivity.class));
                        stopService(new Intent(context, TimerService.class));

                        EventBus.getDefault().post(new MyEvent(16));

                        finish();
                        comfirmDialog2.dismiss();
                    }
                });

                break;
        }
    }

    //恢复默认设置
    private void initDefault() {
        // The request is asynchronous, so isFirst is written straight away, before any reply
        // arrives.
        initUpdateToken();
        SharedPreferencesUtil.putBoolean(context, "isFirst", false);


    }


    /**
     * 本地文件
     */
    private void deleteFiles() {
        String ROOT_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/sgs";
        File file = new File(ROOT_PATH);
        FileUtil.deleteDirectory(file);
    }
    /**
     * 更新token
     */
    private void initUpdateToken() {

        HashMap<String, String> paramsMap = new HashMap<String, String>();
        // In the clear-cache path this book id is read after removeAll has run, and "" is used if
        // the key is absent.
        paramsMap.put("did", DeviceOnlyIdUtil.getOnlyID(context));
        paramsMap.put("cid", SharedPreferencesUtil.getString(context,"ENGLISH_HOME_BOOK_ID",""));
        OkgoUtil.getInstance().post("http://203.0.113.10:80/automatic/", paramsMap, this);
    }
    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onSuccess(Response<String> response, String url) {
        // Only the automatic-login reply is handled; any other URL is ignored.
        switch (url) {
            case "http://203.0.113.10:80/automatic/":
                if (BaseUtil.isSuccess(response.body())) {
                    String tempJson = getDecrypt(response.body());
                    LogUtil.getInstense().e("获取自动登录：");
                    RegisterBean registerBean = GsonUtil.GsonToBean(tempJson, RegisterBean.class);

                    bindUpDateData(registerBean);
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
        }
    }

    /**
     * 实体数据绑定
     *
     * @param registerBean
     */
    private void bindUpDateData(RegisterBean registerBean) {
        // Stores the parsed login in LoginManager and also as separate preference keys. Numeric
        // ids are turned into strings with + "", while the level is kept as an int.
        LoginManager.getInstance().savaLoginData(registerBean);
        SharedPreferencesUtil.putString(context, "User_Token", registerBean.getToken());

        SharedPreferencesUtil.putString(context, "U_ID", registerBean.getUid() + "");
        SharedPreferencesUtil.putInt(context, "User_level", registerBean.getLevel());
        SharedPreferencesUtil.putString(context, "User_Grade", registerBean.getGrade());
        SharedPreferencesUtil.putString(context, "User_Nikename", registerBean.getName());
        SharedPreferencesUtil.putString(context, "User_Phone", registerBean.getPhone());
        SharedPreferencesUtil.putString(context, "User_avatar", registerBean.getAvatar());
        SharedPreferencesUtil.putString(context, "User_Grade_ID", registerBean.getGradeId() + "");
        //首页当前选中
        SharedPreferencesUtil.putString(context, "ENGLISH_HOME_BOOK_ID", registerBean.getCommodity().getId() + "");
        SharedPreferencesUtil.putString(context, "ENGLISH_HOME_BOOK_NAME", registerBean.getCommodity().getName());
        SharedPreferencesUtil.putString(context, "ENGLISH_HOME_BOOK_COVER", registerBean.getCommodity().getCover());
        SharedPreferencesUtil.putString(context, "ENGLISH_HOME_BOOK_SUBJECT", registerBean.getCommodity().getSubject());
        SharedPreferencesUtil.putString(context, "ENGLISH_HOME_BOOK_PUBLISHING", registerBean.getCommodity().getPublishing());


    }
    /**
     * 获取当前版本号
     *
     * @param context
     */
    public static String packageVersionName(Context context) {
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo;
        // Fallback value, returned when the package lookup throws NameNotFoundException.
        String versionName = "1.0.1";
        try {
            packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }
}
