/*
 * Shows one idiom's details in a bundled HTML page inside a WebView, with an optional video
 * player. initView sets up the title bar and loads the page with an IdiomsJS bridge exposed to
 * scripts as JsCall. initData reads the id extra and posts a detail request. onSuccess converts
 * the media paths with ShortKeyUtil.getMp3Url and starts the player only when a video path exists.
 * It then gives the bean to the bridge and pushes it as JSON into the page. getSearchData posts a
 * search whose first hit replaces this screen with a new detail screen. The lifecycle methods
 * pause, resume and release the player and the WebView.
 */
package com.meltavik.primaryeducation.chinesemodels.idiomsmodel.activity;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.lzy.okgo.model.Response;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.base.BaseActivity;
import com.meltavik.primaryeducation.callback.PostCallBack;
import com.meltavik.primaryeducation.chinesemodels.idiomsmodel.bean.IdiomsDetailBean;
import com.meltavik.primaryeducation.chinesemodels.idiomsmodel.bean.IdiomsDetailsBean;
import com.meltavik.primaryeducation.chinesemodels.idiomsmodel.js.IdiomsJS;
import com.meltavik.primaryeducation.utils.BaseUtil;
import com.meltavik.primaryeducation.utils.GsonUtil;
import com.meltavik.primaryeducation.utils.OkgoUtil;
import com.meltavik.primaryeducation.utils.ShortKeyUtil;
import com.meltavik.primaryeducation.widget.CustomTitleBar;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.shuyu.gsyvideoplayer.player.SystemPlayerManager;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.HashMap;

public class IdiomsDetailActivity extends BaseActivity implements CustomTitleBar.LeftClickListener, PostCallBack {

    CustomTitleBar titleBar;

    WebView mWebView;
    RelativeLayout barLayout;



    /**
     * Id of the idiom to show, taken from the id intent extra.
     */
    private int mId;
    /**
     * Bridge object shared with the page's scripts. It receives the same detail bean that bindData
     * sends to the page.
     */
    private IdiomsJS mIdiomsJS;
    private IdiomsDetailBean mIdiomsDetailBean;
    private IdiomsDetailsBean mIdiomsDetailsBean;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_idioms_detail;
    }

    @Override
    public void initView() {

        titleBar.setLeftClickListener(this);
        barLayout.setBackgroundResource(R.color.bright_green);
        setUpBarColor(R.id.titleBar, R.color.bright_green);

        mIdiomsJS = new IdiomsJS(this,this);
        initWebView(mIdiomsJS);
    }
    /**
     * Asks for page 1 of matches for query. The reply reaches onSuccess under the search URL,
     * which opens the first hit.
     */
    public void getSearchData(String query){
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("content", query);
        hashMap.put("page", "1");
        OkgoUtil.getInstance().post("http://203.0.113.1:80/chinese/idiom_search/",hashMap, this);
    }

    @Override
    public void initData() {
        // Becomes -1 when no id extra was passed, and that value is still sent as iid.
        mId = getIntent().getIntExtra("id", -1);

        // The loading dialog opened here is dismissed at the top of onSuccess, whether the reply
        // succeeds or not.
        initLoading();
        HashMap<String, String> mhashMap = new HashMap<>();
        mhashMap.put("iid", mId + "");
        OkgoUtil.getInstance().post("http://203.0.113.1:80/chinese/get_idiom/", mhashMap, this);

    }

    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        loadingDialog.dismiss();
        switch (httpUrl){
            case "http://203.0.113.1:80/chinese/get_idiom/":
                if (BaseUtil.isSuccess(response.body())) {
                    String decrypt = getDecrypt(response.body());
                    mIdiomsDetailBean = GsonUtil.GsonToBean(decrypt, IdiomsDetailBean.class);
                    // Each media path is converted only when it is present and non-empty, so
                    // missing paths reach the page unchanged.
                    if (mIdiomsDetailBean.getSound_path() != null && !mIdiomsDetailBean.getSound_path().isEmpty()) {
                        mIdiomsDetailBean.setSound_path(ShortKeyUtil.getMp3Url(mIdiomsDetailBean.getSound_path()));

                    }
                    // The player is shown and built only for a non-empty video path. Otherwise it
                    // stays hidden and gsyVideoOption stays null, which onDestroy checks before
                    // releasing the player.
                    if (mIdiomsDetailBean.getVideo_path() != null && !mIdiomsDetailBean.getVideo_path().isEmpty()) {
                        detailPlayer.setVisibility(View.VISIBLE);

                        // The path is converted before initPlayer, so the player loads the
                        // converted URL.
                        mIdiomsDetailBean.setVideo_path(ShortKeyUtil.getMp3Url(mIdiomsDetailBean.getVideo_path()));
                        initPlayer(mIdiomsDetailBean.getVideo_path());
                    } else {

                        detailPlayer.setVisibility(View.GONE);
                    }
                    if (mIdiomsDetailBean.getImage_path() != null && !mIdiomsDetailBean.getImage_path().isEmpty())
                        mIdiomsDetailBean.setImage_path(ShortKeyUtil.getMp3Url(mIdiomsDetailBean.getImage_path()));
                    // The bridge gets the bean before the page does, so both hold the same
                    // converted paths.
                    mIdiomsJS.setIdiomsDetailBean(mIdiomsDetailBean);
                    bindData(mIdiomsDetailBean);

                }else {
                    BaseUtil.loadMsg(response.body());
                }
                break;

            case "http://203.0.113.1:80/chinese/idiom_search/":
                if (BaseUtil.isSuccess(response.body())) {

                    String decrypt = getDecrypt(response.body());
                    mIdiomsDetailsBean = GsonUtil.GsonToBean(decrypt, IdiomsDetailsBean.class);

                    // Only the first hit is used. With no hits nothing happens and this screen
                    // stays as it is.
                    if ((mIdiomsDetailsBean.getList() != null) && mIdiomsDetailsBean.getList().size() > 0) {
                        int id = mIdiomsDetailsBean.getList().get(0).getId();
                        Intent intent = new Intent(context, IdiomsDetailActivity.class);
                        intent.putExtra("id", id);
                        startActivity(intent);
                        // This screen is finished after the new one starts, so Back does not
                        // return to the idiom that was replaced.
                        finish();

                    }
                }else {
                    BaseUtil.loadMsg(response.body());
                }

                break;

            default:
                break;
        }
    }

    /**
     * Builds the player for url on the system media player, with rotation turned off until
     * playback is prepared. It then starts playback at once by clicking the start button itself.
     */
    private void initPlayer(String url) {

        detailPlayer.getTitleTextView().setVisibility(View.VISIBLE);
        detailPlayer.getBackButton().setVisibility(View.GONE);
        GSYVideoManager.instance().enableRawPlay(getApplicationContext());
        orientationUtils = new OrientationUtils(this, detailPlayer);
        //初始化不打开外部的旋转
        orientationUtils.setEnable(false);

        PlayerFactory.setPlayManager(SystemPlayerManager.class);//系统自带

        gsyVideoOption = new GSYVideoOptionBuilder();
        // Touch gestures are on, auto-rotation and landscape lock are off, the full-screen
        // animation is off, the lock button is shown, and nothing is cached while playing.
        gsyVideoOption.setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setAutoFullWithSize(false)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setUrl(url)
                .setCacheWithPlay(false)
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);
                        //开始播放了才能旋转和全屏
                        orientationUtils.setEnable(true);
                        isPlay = true;
                    }

                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        super.onQuitFullscreen(url, objects);
                        if (orientationUtils != null) {
                            orientationUtils.backToProtVideo();
                        }
                    }

                    @Override
                    public void onAutoComplete(String url, Object... objects) {
                        super.onAutoComplete(url, objects);

                    }

                }).setLockClickListener(new LockClickListener() {
            // While the player is locked, orientation changes are ignored. Unlocking turns them
            // back on.
            @Override
            public void onClick(View view, boolean lock) {
                if (orientationUtils != null) {
                    orientationUtils.setEnable(!lock);
                }
            }
        }).build(detailPlayer);
        // Playback begins right after build, with no tap from the user.
        detailPlayer.getStartButton().performClick();

        // Replaces the default full-screen handler. It rotates to landscape first and then
        // enlarges the player into the window.
        detailPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //直接横屏
                orientationUtils.resolveByClick();

                //第一个true是否需要隐藏actionbar，第二个true是否需要隐藏statusbar
                detailPlayer.startWindowFullscreen(IdiomsDetailActivity.this, true, true);
            }
        });
    }
    private OrientationUtils orientationUtils;
    /**
     * Set to true once playback is prepared, and checked in onDestroy.
     */
    private boolean isPlay;
    private boolean isPause;
    StandardGSYVideoPlayer detailPlayer;
    private GSYVideoOptionBuilder gsyVideoOption;


    /**
     * Serialises the bean to JSON and passes it as a literal argument to the page's
     * loadChengYuDetail function. Posting to the WebView runs the call on its message queue. On
     * API levels below 19 nothing is sent.
     */
    private void bindData(IdiomsDetailBean idiomsDetailBean) {
        final String gsonString =GsonUtil.GsonString(idiomsDetailBean);

        mWebView.post(new Runnable() {
            @Override
            public void run() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    //Android高版本使用evaluateJavascript执行JS

                    mWebView.evaluateJavascript("loadChengYuDetail(" + gsonString + ")", null);
                }
            }
        });

    }


    /**
     * Loads the bundled page and enables JavaScript. Wide content is fitted to the screen, pinch
     * zoom works without on-screen buttons, and the bridge is registered under the name JsCall
     * that page scripts call.
     */
    private void initWebView(IdiomsJS idiomsJS) {

        mWebView.loadUrl("file:///android_asset/html/chengyu.html");

        //设置WebView的一些属性(自适应的两个属性)
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);

        // 设置可以支持缩放
        webSettings.setBuiltInZoomControls(true);
        // 隐藏原生的缩放控件
        webSettings.setDisplayZoomControls(false);

        mWebView.addJavascriptInterface(idiomsJS, "JsCall");
    }

    /**
     * Restores portrait first. If the player was in window full screen, backFromWindowFull leaves
     * it and the activity stays open, otherwise Back closes the screen.
     */
    @Override
    public void onBackPressed() {
        if (orientationUtils != null) {
            orientationUtils.backToProtVideo();
        }
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }
    @Override
    protected void onPause() {
        // The player pauses together with the activity and resumes in onResume.
        detailPlayer.getCurrentPlayer().onVideoPause();
        super.onPause();
        isPause = true;

    }

    @Override
    protected void onResume() {
        // JavaScript is switched back on here, because onStop switched it off while the screen was
        // hidden.
        detailPlayer.getCurrentPlayer().onVideoResume(false);
        super.onResume();
        isPause = false;
        if (mWebView != null )
        mWebView.getSettings().setJavaScriptEnabled(true);
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mWebView != null )
            mWebView.getSettings().setJavaScriptEnabled(false);
    }

    @Override
    protected void onDestroy() {
        // The WebView is detached from its parent before it is destroyed and set to null. Any
        // exception in this teardown is swallowed, so the player release below still runs.
        try {
            if (mWebView != null) {
                ViewGroup parent = (ViewGroup) mWebView.getParent();
                if (parent != null) {
                    parent.removeView(mWebView);
                }
                mWebView.removeAllViews();
                mWebView.destroy();
                mWebView = null;
            }
        }catch (Exception e){

        }
        super.onDestroy();
        // The player is released once it has been built, whether or not playback was prepared.
        if (isPlay || gsyVideoOption != null) {
            detailPlayer.getCurrentPlayer().release();
        }
        // Unregisters the orientation listener created in initPlayer.
        if (orientationUtils != null)
            orientationUtils.releaseListener();
    }

    /**
     * The title bar's left button closes the screen.
     */
    @Override
    public void onLeftClick() {
        finish();
    }
}
