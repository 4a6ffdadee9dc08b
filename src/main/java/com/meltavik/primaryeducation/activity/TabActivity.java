/*
 * Hosts the main bottom-tab screen, switching among four or five fragments whose set depends on a
 * stored "click_to_read" flag. Fragments are swapped by hiding the current one and showing, or
 * first adding, the chosen one. The activity is its own PostCallBack: it posts requests through
 * OkgoUtil for cached authorization keys, STS credentials, an update check and yesterday's
 * practice time. onSuccess then routes each response by the exact URL string it was posted to. Tab
 * taps play a short asset sound, and an EventBus subscription closes the screen on event type 16.
 */
package com.meltavik.primaryeducation.activity;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.meltavik.primaryeducation.Bean.AuthorizationBean;
import com.meltavik.primaryeducation.Bean.BaseBean;
import com.meltavik.primaryeducation.Bean.STSBean;
import com.meltavik.primaryeducation.Bean.UpdateBean;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.callback.PostCallBack;
import com.meltavik.primaryeducation.fragment.ClickReadFragment;
import com.meltavik.primaryeducation.fragment.HomeFragment;
import com.meltavik.primaryeducation.fragment.MineFragment;
import com.meltavik.primaryeducation.fragment.ParentsCenterFragment;
import com.meltavik.primaryeducation.manager.AppManager;
import com.meltavik.primaryeducation.service.TimerService;
import com.meltavik.primaryeducation.student.fragment.ClassFragment;
import com.meltavik.primaryeducation.utils.ACache;
import com.meltavik.primaryeducation.utils.AesUtils;
import com.meltavik.primaryeducation.utils.AnimUtil;
import com.meltavik.primaryeducation.utils.BaseUtil;
import com.meltavik.primaryeducation.utils.ExitApputil;
import com.meltavik.primaryeducation.utils.GsonUtil;
import com.meltavik.primaryeducation.utils.LogUtil;
import com.meltavik.primaryeducation.utils.MyEvent;
import com.meltavik.primaryeducation.utils.OkgoUtil;
import com.meltavik.primaryeducation.utils.SharedPreferencesUtil;
import com.meltavik.primaryeducation.utils.TimeUtils;
import com.meltavik.primaryeducation.utils.ToastUtil;
import com.meltavik.primaryeducation.widget.UploadingDialog;

import java.io.IOException;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TabActivity extends AppCompatActivity implements PostCallBack {

    private static final String TAG = TabActivity.class.getSimpleName();
    /**
     * Position in mFragments of the fragment now shown; it starts at 0, matching the home fragment
     * that initFragment adds first.
     */
    private int mIndex = 0;

    LayoutInflater inflater;
    @BindView(R.id.rbExercise)
    RadioButton rbExercise;
    @BindView(R.id.rbClickRead)
    RadioButton rbClickRead;
    @BindView(R.id.rbParentsCenter)
    RadioButton rbParentsCenter;
    @BindView(R.id.rbClass)
    RadioButton rbClass;
    @BindView(R.id.rbMine)
    RadioButton rbMine;
    @BindView(R.id.rgTools)
    RadioGroup rgTools;
    @BindView(R.id.content)
    FrameLayout content;
    @BindView(R.id.mroot)
    LinearLayout mroot;
    @BindView(R.id.qiu)
    ImageView qiu;
    private ClickReadFragment clickReadFragment;
    private ParentsCenterFragment parentsCenterFragment;
    private ClassFragment myClassFragment;
    private MineFragment mineFragment;
    /**
     * Order must match the index mapping in onViewClicked: with click-read shown, 0..4 are home,
     * click-read, parents, class, mine; without it, click-read is left out and each later tab
     * moves down by one.
     */
    private Fragment[] mFragments;

    private MediaPlayer mediaPlayer;
    private ObjectAnimator animator;
    private UploadingDialog dialog;
    private boolean isFirst = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before any early return so that onDestroy, which still runs after finish,
        // always has a registration to undo.
        EventBus.getDefault().register(this);

        // When the activity is not the task root, the first pass only clears isFirst and carries
        // on; only a later pass on the same instance finishes it.
        if (!this.isTaskRoot()) {
            if (isFirst) {
                isFirst = false;
            } else {
                this.finish();
                return;
            }
        }
        setContentView(R.layout.activity_tab);
        ButterKnife.bind(this);

        AppManager.getAppManager().addActivity(this);
        // Authorization is requested only when ACache has no access key; onSuccess stores that key
        // with the server's second value as its time argument.
        String userAccessKeyIdCache = ACache.get(this).getAsString("Static_AccessKeyId");
        if (userAccessKeyIdCache == null) {
            initAuthorization();
        }
        initFragment();
        initQiu();
        //开启计时服务
        startService(new Intent(TabActivity.this, TimerService.class));
        mTodayDate = TimeUtils.getMonthDayTime();
        mLocalDate = SharedPreferencesUtil.getString(getApplicationContext(), "save_local_time", "");
        // save_local_time holds the date of the last successful upload, so this block runs at most
        // once per day once an upload succeeds. It also runs when the value is still empty on a
        // first launch. Yesterday's seconds are read from the preference keyed by yesterday's date
        // string, defaulting to 0.
        if (!mTodayDate.equals(mLocalDate)) {
            String mYesterdayDate2 = TimeUtils.timeAddSubtract2(TimeUtils.getMonthDayTime(), -1);
            mYesterdayTime = SharedPreferencesUtil.getInt(getApplicationContext(), TimeUtils.timeAddSubtract2(TimeUtils.getMonthDayTime(), -1), 0);
            Logger.e("=====todayDate=" + mTodayDate + "  yesterdayDate=" + mYesterdayDate2 + "  yesterdayTime" + mYesterdayTime);
            postUseTime();
        }
    }

    /**
     * Kept as a field because onSuccess writes it to save_local_time only after the server
     * confirms the upload.
     */
    private String mTodayDate;
    private int mYesterdayTime;
    private String mLocalDate;

    //上传练习时长
    private void postUseTime() {
        HashMap<String, String> mhashMap = new HashMap<>();
        // Values are sent as strings. "use_time" is the current epoch time in whole seconds: for
        // example, 1,234,567 ms divided by 1000 gives 1234, because integer division drops the
        // milliseconds.
        mhashMap.put("second", mYesterdayTime + "");
        mhashMap.put("use_time", System.currentTimeMillis() / 1000 + "");
        OkgoUtil.getInstance().post("http://203.0.113.10:80/integral/post_use_time/", mhashMap, this);
    }

    private void initQiu() {
        // Positions the bubble image using pixel margins: left is screen width minus 180, and top
        // is half the screen width. On a 1080-pixel-wide screen that gives left 900 and top 540.
        FrameLayout.LayoutParams haremLayout = (FrameLayout.LayoutParams) qiu.getLayoutParams();
        int with = qiu.getWidth();
        haremLayout.setMargins(getScreenWidth(this) - 180, getScreenWidth(this) / 2, 0, 0);
        qiu.setLayoutParams(haremLayout);
    }

    private void initPermission() {
        // Both the granted and the denied callback call initUpdate, so the update check runs
        // whatever the user decides.
        PermissionsUtil.requestPermission(this, new PermissionListener() {
            @Override
            public void permissionGranted(@NonNull String[] permissions) {
                initUpdate();
                //当所有权限允许后执行此部分代码
            }

            @Override
            public void permissionDenied(@NonNull String[] permissions) {
                initUpdate();
                //当前权限不允许后执行此部分代码
            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    private void initUpdate() {
        OkgoUtil.getInstance().post("http://203.0.113.10:80/get_app_update/", TabActivity.this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart follows every onCreate and onRestart, so the permission request and update check
        // repeat each time the screen becomes visible.
        initPermission();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // dialog exists only after an update was offered; it is dismissed here, and the next
        // onStart's update check may build a new one.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    private void initAuthorization() {
        HashMap<String, String> hashMap = new HashMap<>();
        // Uses an empty uid when none is stored. Its response is handled by a separate case in
        // onSuccess, because this URL differs from the one initGetSTS posts to.
        hashMap.put("uid", SharedPreferencesUtil.getString(TabActivity.this, "U_ID", ""));
        OkgoUtil.getInstance().post("http://203.0.113.10:8000/get_sts_authorize/", hashMap, this);
    }

    private void initGetSTS() {
        // Posts without parameters; onSuccess stores the returned credentials in SharedPreferences
        // rather than ACache.
        OkgoUtil.getInstance().post("http://203.0.113.10:80/get_sts_authorize/", this);
    }

    private boolean isShowClickFragment;

    private void initFragment() {
        // The one flag both hides the click-read button and picks the array layout below, so the
        // two can never disagree.
        isShowClickFragment = SharedPreferencesUtil.getBoolean(this, "click_to_read", false);
        if (isShowClickFragment) {
            rbClickRead.setVisibility(View.VISIBLE);
        } else {
            rbClickRead.setVisibility(View.GONE);
        }
        HomeFragment homeFragment = new HomeFragment();
        clickReadFragment = new ClickReadFragment();
        parentsCenterFragment = new ParentsCenterFragment();
        myClassFragment = new ClassFragment();
        mineFragment = new MineFragment();
        if (isShowClickFragment) {
            mFragments = new Fragment[]{homeFragment, clickReadFragment, parentsCenterFragment, myClassFragment, mineFragment};
        } else {
            mFragments = new Fragment[]{homeFragment, parentsCenterFragment, myClassFragment, mineFragment};
        }
        // Only home is attached now; each other fragment is added lazily on its first selection in
        // setIndexSelected. The following setIndexSelected(0) returns at once because mIndex is
        // already 0.
        getSupportFragmentManager().beginTransaction().add(R.id.content, homeFragment).commit();
        setIndexSelected(0);

    }

    /**
     * Opens the asset before stopping the current player, so a missing file throws IOException and
     * leaves any sound already playing untouched. Otherwise the old player is released and a new
     * one is prepared asynchronously.
     */
    private void playAsset(String clipName) {
        LogUtil.getInstense().e("=====播放：" + clipName);
        try {
            AssetManager manager = TabActivity.this.getAssets();
            AssetFileDescriptor fd = manager.openFd(clipName);
            stopPlay();
            mediaPlayer = new MediaPlayer();
            mediaPlayer.reset();
            mediaPlayer.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
            // MediaPlayer lets the caller close the descriptor once setDataSource has returned.
            fd.close();
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    // Starts whichever player the field holds when preparation finishes, which is
                    // the newest one if another tap replaced it.
                    TabActivity.this.mediaPlayer.start();
                }
            });

        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Nulling the field makes repeat calls do nothing; this runs before each new clip and in
     * onDestroy.
     */
    private void stopPlay() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Refreshes STS credentials on each return to the screen. startService on a running
        // service only delivers another start command, so the timer service is not duplicated.
        initGetSTS();
        startService(new Intent(TabActivity.this, TimerService.class));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The extra is an index into mFragments; -1 is the default and means the intent carries no
        // tab request.
        int HOME_Index = intent.getIntExtra("HOME_INDEX", -1);
        if (HOME_Index != -1) {
            setIndexSelected(HOME_Index);
            rbExercise.setChecked(true);
        }
    }

    private void setIndexSelected(int index) {
        // Re-tapping the current tab returns here without committing a transaction.
        if (mIndex == index) {
            return;
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        // Hidden fragments stay attached and keep their state; only a fragment's first selection
        // adds it to the container.
        ft.hide(mFragments[mIndex]);
        if (!mFragments[index].isAdded()) {
            ft.add(R.id.content, mFragments[index]).show(mFragments[index]);
        } else {
            ft.show(mFragments[index]);
        }
        ft.commit();
        mIndex = index;
    }

    @OnClick({R.id.qiu, R.id.rbExercise, R.id.rbClickRead, R.id.rbParentsCenter, R.id.rbClass, R.id.rbMine})
    public void onViewClicked(View view) {
        // Each tab maps to an array position that depends on isShowClickFragment. For example,
        // with click-read hidden, Mine selects 3, the last entry of the four-element array.
        switch (view.getId()) {
            case R.id.rbExercise:
                AnimUtil.startAnim(rbExercise);
                playAsset("word_keyboardclick.mp3");
                setIndexSelected(0);
                break;
            case R.id.rbClickRead:
                AnimUtil.startAnim(rbClickRead);
                playAsset("word_keyboardclick.mp3");
                // The click-read button is GONE when the flag is false, so index 1 is used only
                // when that entry exists.
                if (isShowClickFragment) {
                    setIndexSelected(1);
                }
                break;
            case R.id.rbParentsCenter:
                AnimUtil.startAnim(rbParentsCenter);
                playAsset("word_keyboardclick.mp3");
                if (isShowClickFragment) {
                    setIndexSelected(2);
                } else
                    setIndexSelected(1);
                break;
            case R.id.rbClass:
                AnimUtil.startAnim(rbClass);
                playAsset("word_keyboardclick.mp3");
                if (isShowClickFragment) {
                    setIndexSelected(3);
                } else
                    setIndexSelected(2);
                break;
            case R.id.rbMine:
                AnimUtil.startAnim(rbMine);
                playAsset("word_keyboardclick.mp3");
                if (isShowClickFragment) {
                    setIndexSelected(4);
                } else
                    setIndexSelected(3);
                break;
            case R.id.qiu:
                // The bubble only shows a toast and does not change tabs.
                ToastUtil.showTextToast("泡泡oO");
                break;
            default:
                break;
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so ExitApputil decides what happens and the
        // activity is not finished by default.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            ExitApputil.Exit(this);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private BaseBean baseBean;

    /**
     * Parses the body as BaseBean, stores it in baseBean, and decrypts its data field. On any
     * exception it returns the input unchanged, so callers may receive the raw response text.
     */
    protected String getDecrypt(String qstString) {
        try {
            baseBean = GsonUtil.GsonToBean(qstString, BaseBean.class);
            String decryptString = baseBean.getData();
            return AesUtils.decrypt(decryptString);
        } catch (Exception e) {
            e.printStackTrace();
            return qstString;
        }
    }

    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        // Routing compares the full URL string, so each case must match the string passed to post
        // character for character; a URL with no case is ignored.
        switch (httpUrl) {
            case "http://203.0.113.10:80/integral/post_use_time/":
                if (BaseUtil.isSuccess(response.body())) {
                    String decrypt = getDecrypt(response.body());
                    Logger.e("已经保存前一天的学习时长" + decrypt);
                    // Today's date is saved only on success, so a failed upload is retried on the
                    // next launch.
                    SharedPreferencesUtil.putString(getApplicationContext(), "save_local_time", mTodayDate);
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
            case "http://203.0.113.10:80/get_sts_authorize/":
                // Parsed before the success check; getDecrypt parses the body again and replaces
                // baseBean.
                baseBean = GsonUtil.GsonToBean(response.body(), BaseBean.class);
                if (BaseUtil.isSuccess(response.body())) {
                    String decrypt = getDecrypt(response.body());
                    STSBean stsBean = GsonUtil.GsonToBean(decrypt, STSBean.class);
                    SharedPreferencesUtil.putString(TabActivity.this, "AccessKeyId", stsBean.getAccessKeyId());
                    SharedPreferencesUtil.putString(TabActivity.this, "AccessKeySecret", stsBean.getAccessKeySecret());
                    SharedPreferencesUtil.putString(TabActivity.this, "SecurityToken", stsBean.getSecurityToken());
                    LogUtil.getInstense().e("STS_AccessKeyId:" + SharedPreferencesUtil.getString(TabActivity.this, "AccessKeyId", ""));
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
            case "http://203.0.113.10:8000/get_sts_authorize/":
                if (BaseUtil.isSuccess(response.body())) {
                    String decrypt = getDecrypt(response.body());
                    AuthorizationBean authorizationBean = GsonUtil.GsonToBean(decrypt, AuthorizationBean.class);
                    // Both cached values use the server-supplied second value as their ACache time
                    // argument.
                    ACache.get(this).put("Static_AccessKeyId", authorizationBean.getAccessKeyId(), authorizationBean.getSecond());
                    ACache.get(this).put("Static_AccessKeySecret", authorizationBean.getAccessKeySecret(), authorizationBean.getSecond());
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
            case "http://203.0.113.10:80/get_app_update/":
                if (BaseUtil.isSuccess(response.body())) {

                    String decrypt = getDecrypt(response.body());
                    Logger.t("检测更新").e(decrypt);
                    updateBean = GsonUtil.GsonToBean(decrypt, UpdateBean.class);
                    // The dialog is shown only when the server reports an update; the confirm
                    // action is wired inside UploadingDialog through setComfirmClick.
                    if (updateBean.isUpdate()) {
                        dialog = new UploadingDialog(this, "有新版本更新。", "退出", "升级", updateBean.getUpdate_url());
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.show();
                        dialog.setComfirmClick();
                        dialog.setCancelClick(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // For a mandatory update, cancelling ends the process; otherwise
                                // it only closes the dialog.
                                if (updateBean.isIs_mandatory()) {
                                    System.exit(0);
                                }
                                dialog.dismiss();
                            }
                        });
                    }
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
        }
    }

    private UpdateBean updateBean;

    /**
     * Returns the default display's width in pixels, which initQiu uses for both bubble margins.
     */
    public int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        return width;
    }

    /**
     * Simulating a click runs the same animation, sound and index mapping as a real tap, so
     * callers need no knowledge of array positions.
     */
    public void goClickRead() {
        rbClickRead.performClick();
    }

    public void goParentCenter() {
        rbParentsCenter.performClick();
    }

    public void goMine() {
        rbMine.performClick();
    }

    /**
     * Delivered on the main thread; only type 16 finishes the activity, and other types are just
     * logged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MyEvent event) {
        Logger.e("========添加班级成功2=========");
        if (event.getType() == 16) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases any player still held, and unregisters from EventBus to match the registration
        // in onCreate.
        stopPlay();
        EventBus.getDefault().unregister(this);
    }
}
