/*
 * Base screen that every subclass extends. onCreate runs a fixed order of hooks: init, then the
 * layout from setLayoutResourceID, view binding, registration with AppManager, initView and
 * finally initData. It also hides the soft keyboard when a touch lands outside the focused text
 * field or when the screen pauses. Other helpers cover status bar styling, a loading dialog that
 * closes itself, unwrapping encrypted responses, and posting work through a handler that is
 * cleared on destroy. Screen scaling is set up for a design 667 dp high.
 */
package com.meltavik.primaryeducation.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.transition.Fade;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.meltavik.primaryeducation.Bean.BaseBean;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.manager.AppManager;
import com.meltavik.primaryeducation.utils.AesUtils;
import com.meltavik.primaryeducation.utils.DeviceOnlyIdUtil;
import com.meltavik.primaryeducation.utils.GsonUtil;
import com.meltavik.primaryeducation.widget.LoadingDialog;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.List;

import me.jessyan.autosize.internal.CustomAdapt;

public abstract class BaseActivity extends AppCompatActivity implements CustomAdapt {

    private BaseBean baseBean;
    /*** 过渡动画时间 ms */
    private static final int SLIDE_TRANSITION_TIME = 1000;
    /**
     * Holds the screen only weakly, so runnables queued through updateUI do not keep a finished
     * screen alive.
     */
    private MyHandler mHandler = new MyHandler(this, Looper.getMainLooper());

    protected Activity context;

    //动画
    public Fade mFadeTransition;

    /***
     * 加载对话框
     */
    public LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // init runs before setContentView, so subclasses can act before a layout exists.
        // ButterKnife.bind must follow setContentView because it looks up views in that layout,
        // and initView runs before initData.
        super.onCreate(savedInstanceState);
        context = this;
        init(savedInstanceState);
        setContentView(setLayoutResourceID());
        ButterKnife.bind(this);
        AppManager.getAppManager().addActivity(this);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        initView();
        initData();
    }

    /*** 初始化 */
    protected void init(Bundle savedInstanceState) {
    }

    public void setUpBarColor(int titleBar, int color) {
        initImmersionBar(titleBar, color);
    }

    /**
     * 方法描述：设置标题栏颜色
     */
    public void setUpBarColor(int titleBar) {
        initImmersionBar(titleBar, R.color.blue);
    }

    /**
     * A white status bar gets dark icons so they stay visible. Every other color keeps the
     * library's default icons, and the navigation bar is white in both cases.
     */
    protected void initImmersionBar(int titleBar, int color) {
        if (color == R.color.white) {
            ImmersionBar.with(this)
                    .titleBar(titleBar)
                    .statusBarColor(color)
                    .navigationBarColor(R.color.white)
                    .keyboardEnable(true)
                    .statusBarDarkFont(true)
                    .init();
        } else {
            ImmersionBar.with(this)
                    .titleBar(titleBar)
                    .statusBarColor(color)
                    .navigationBarColor(R.color.white)
                    .keyboardEnable(true)
                    .init();
        }
    }


    /**
     * Not called from onCreate, so a subclass opts in. It applies one 1000 ms fade to both
     * entering and leaving, and only on API 21 and above.
     */
    protected void setupWindowAnimation() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mFadeTransition = new Fade();
            mFadeTransition.setDuration(SLIDE_TRANSITION_TIME);
            getWindow().setEnterTransition(mFadeTransition);
            getWindow().setExitTransition(mFadeTransition);
        }
    }


    /**
     * 销毁当前Activity的handler
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops every runnable still waiting from updateUI, so none runs against a destroyed
        // screen.
        mHandler.removeCallbacksAndMessages(null);
    }

    public void gotoActivity(Class<? extends Activity> clazz) {
        gotoActivity(clazz, false);
    }

    /**
     * The new screen is started before this one finishes, so finish only ends the current screen
     * once the next is launched.
     */
    public void gotoActivity(Class<? extends Activity> clazz, boolean finish) {
        Intent intent = new Intent(this, clazz);
        startActivity(intent);
        if (finish) {
            finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            // 隐藏软键盘
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }

    /**
     * Ends the screen after the toast, so callers should treat it as the last step of handling a
     * failed load.
     */
    public void showDataErrToast() {
        showToast("获取数据失败,请稍候重试");
        finish();
    }

    /***
     * 获取设备id
     * @return
     */
    public String getDeviceID() {
        String DeviceID = DeviceOnlyIdUtil.getOnlyID(context);
        return DeviceID;
    }

    protected void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    //初始化加载动画
    public void initLoading() {
        // Each call builds a new dialog and replaces the field, so an earlier dialog is no longer
        // reachable through loadingDialog.
        loadingDialog = new LoadingDialog.Builder(this)
                .canceledOnTouchOutside(false)
                .msg("加载中...")
                .width(80)
                .height(80)
                .background(R.drawable.shape_corner_10_ffffff)
                .gifImage(R.mipmap.loading_gif)
                .build();

        loadingDialog.show();
        // The timer closes the dialog made by this call, even if a later call has already replaced
        // loadingDialog.
        final LoadingDialog dialog = loadingDialog;
        //五秒后关闭
        new CountDownTimer(5 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                dialog.dismiss();
                this.cancel();
            }
        }.start();
    }

    /***
     * 解析并解密返回数据，失败时返回原字符串
     * @return
     */
    protected String getDecrypt(String qstString) {
        // The response JSON is read into BaseBean, and its data field is AES-decrypted. Any
        // exception along the way, such as bad JSON, a null bean or a failed decrypt, returns the
        // input unchanged, so callers get either plain text or the raw response.
        try {
            baseBean = GsonUtil.GsonToBean(qstString, BaseBean.class);
            String decryptString = baseBean.getData();
            String finalDecrypt = AesUtils.decrypt(decryptString);
            return finalDecrypt;
        } catch (Exception e) {
            e.printStackTrace();
            return qstString;
        }
    }

    /**
     * editext的焦点相应回收键盘
     *
     * @param v
     * @param event
     * @return
     */
    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        // Returns true only when the focused view is an EditText and the touch falls outside its
        // window bounds. Take a field at left 20, top 100, 200 wide and 40 high, so x must lie in
        // 20..220 and y in 100..140. A touch at (50,120) is inside and returns false; a touch at
        // (50,300) returns true. The comparisons are strict, so a touch exactly on an edge counts
        // as outside.
        if ((v != null) && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0], top = l[1], bottom = top + v.getHeight(), right = left
                    + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked, so each gesture is tested once. The event is always passed
        // on, so the touch still reaches its target.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideKeyboard(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm == null) {
                    return super.dispatchTouchEvent(ev);
                }
                imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 是否基于宽进行适配（此处基于高）
     *
     * @return
     */
    @Override
    public boolean isBaseOnWidth() {
        // Scaling follows screen height, so the 667 below is read as a design height.
        return false;
    }

    /**
     * 设置的值是你设计图的总高度或总宽度（单位：dp）
     * 设计图上的总高度或总宽度（单位：dp），AutoSize会按照这个值来放大\缩小页面元素
     *
     * @return
     */
    @Override
    public float getSizeInDp() {
        return 667;
    }


    private static class MyHandler extends Handler {

        private final WeakReference<BaseActivity> mActivity;

        MyHandler(BaseActivity activity, Looper mainLooper) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            BaseActivity activity = mActivity.get();
            // Only clears the queue once the screen is gone; no other message is handled.
            if (activity == null) {
                // Activity 已被回收，清空自身的消息队列
                removeCallbacksAndMessages(null);
            }
        }
    }

    /***
     * 切换到ui线程 进行ui修改
     * @param runnable
     */
    public void updateUI(Runnable runnable) {
        // Work is queued on mHandler and removed in onDestroy if it has not run yet.
        mHandler.post(runnable);
    }

    public void updateUI(Runnable runnable, long delay) {
        mHandler.postDelayed(runnable, delay);
    }

    /**
     * Arrays.asList accepts a null element, so contains matches both null and "".
     */
    private static final List<String> BLANK = Arrays.asList(null, "");

    /**
     * Drops each wrong answer whose answer or topic id is blank (null or "") together with its
     * pair, so the two lists stay parallel.
     */
    protected static void removeBlankAnswers(List<?> topicIds, List<String> answers) {
        // Walking from the last index down means a removal never shifts an index still to be
        // checked. With answers [a, "", c] and ids [1, 2, 3], index 2 stays, index 1 goes from
        // both lists, and the result is [a, c] and [1, 3]. topicIds must be at least as long as
        // answers.
        for (int i = answers.size() - 1; i >= 0; i--) {
            if (BLANK.contains(topicIds.get(i)) || BLANK.contains(answers.get(i))) {
                topicIds.remove(i);
                answers.remove(i);
            }
        }
    }

    public abstract void initData();

    public abstract void initView();

    protected abstract int setLayoutResourceID();

}
