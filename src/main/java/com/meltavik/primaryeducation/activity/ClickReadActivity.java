/*
 * Shows a paged point-and-read book in which each page plays its own audio. initData builds one
 * ClickReadBookFragment per page from the intent's cid, free_page and Total_Page extras and places
 * them in a ViewPager. It then POSTs the cid to fetch a catalog, and onSuccess binds that catalog
 * into the right-hand drawer's list. The isPlay flag, toggled by the play button, is shared state:
 * every page change either starts the new page's audio or stops it. Catalog jumps and the
 * fixed-page event press the play button first, so playback is turned off before the page moves.
 */
package com.meltavik.primaryeducation.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.meltavik.primaryeducation.Bean.ClickBookMemuBean;
import com.meltavik.primaryeducation.Bean.ClickReadDetailBean;
import com.meltavik.primaryeducation.Bean.EventBack20PageBean;
import com.meltavik.primaryeducation.Bean.EventCurrentPageBean;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.adapter.ClickBookMemuAdapter;
import com.meltavik.primaryeducation.adapter.ClickReadAdapter;
import com.meltavik.primaryeducation.base.BaseActivity;
import com.meltavik.primaryeducation.base.BaseRecyclerAdapter;
import com.meltavik.primaryeducation.callback.PostCallBack;
import com.meltavik.primaryeducation.fragment.ClickReadBookFragment;
import com.meltavik.primaryeducation.utils.BaseUtil;
import com.meltavik.primaryeducation.utils.GsonUtil;
import com.meltavik.primaryeducation.utils.OkgoUtil;
import com.meltavik.primaryeducation.utils.SharedPreferencesUtil;
import com.meltavik.primaryeducation.widget.ComfirmDialog;
import com.meltavik.primaryeducation.widget.CustomTitleBar;
import com.meltavik.primaryeducation.widget.VipDialog;

import java.util.ArrayList;
import java.util.HashMap;

import me.jessyan.autosize.internal.CancelAdapt;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as its own listener for pager changes, title bar clicks, the catalog POST result and
 * catalog item taps; CancelAdapt is the AutoSize marker that leaves this screen out of its density
 * adaptation.
 */
public class ClickReadActivity extends BaseActivity implements ViewPager.OnPageChangeListener, CustomTitleBar.LeftClickListener, CustomTitleBar.RightClickListener, PostCallBack, BaseRecyclerAdapter.OnItemClickListener, CancelAdapt {
    @BindView(R.id.iv_play)
    ImageView ivPlay;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.iv_range)
    ImageView ivRange;
    @BindView(R.id.iv_menu)
    ImageView ivMenu;
    @BindView(R.id.titleBar)
    LinearLayout titleBar;
    @BindView(R.id.v_viewpager)
    ViewPager vViewpager;
    @BindView(R.id.root_drawer_layout)
    DrawerLayout rootDrawerLayout;
    @BindView(R.id.right)
    RelativeLayout right;
    @BindView(R.id.right_recyclerView)
    RecyclerView rightRecyclerView;
    private String name;
    /**
     * Tracks whether this class last opened the right drawer; the menu button and onRightClick
     * flip it, and a catalog tap clears it.
     */
    private boolean isOpen;
    /**
     * Free page count from the intent, or -1 when absent; catalog pages numbered at or above it
     * are gated for levels 0 and 5.
     */
    private int free_page;
    private int cid;
    private int total_page;
    /**
     * Index i holds the fragment for page i + 1, so list positions match ViewPager positions, and
     * the casts to ClickReadBookFragment rely on that.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * True while auto-play is on; onPageSelected reads it to carry playback onto each newly shown
     * page.
     */
    private boolean isPlay;
    private int level;
    //false:未购买，true:购买
    private boolean is_permanent;
    private ComfirmDialog dialog;
    private ComfirmDialog dialog1;
    private int mCurrentPosition;
    private ClickBookMemuBean clickBookMemuBean;
    /**
     * Created with the activity, so it runs on the main thread; message 1111 only dismisses the
     * loading dialog shown by initLoading.
     */
    private Handler mHandler=new Handler(){
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 1111:
                    loadingDialog.dismiss();
                    break;
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Registers so the @Subscribe methods below receive events; onDestroy must unregister to
        // release this activity.
        EventBus.getDefault().register(this);
        //保持屏幕状态
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_click_read;
    }

    @Override
    public void initView() {
        initLoading();
        // The loading dialog closes after a fixed 1000 ms, whether or not the catalog has arrived.
        mHandler.sendEmptyMessageDelayed(1111,1000);
        ButterKnife.bind(this);
        setUpBarColor(R.id.titleBar);
        name = getIntent().getStringExtra("name");
    }

    @Override
    public void initData() {
        // Missing extras fall back to -1 (false for is_permanent); a Total_Page of -1 or 0 skips
        // the loop below and leaves the pager empty.
        cid = getIntent().getIntExtra("cid", -1);
        free_page = getIntent().getIntExtra("free_page", -1);
        total_page = getIntent().getIntExtra("Total_Page", -1);
        is_permanent = getIntent().getBooleanExtra("is_permanent", false);
        //禁止滑动
        rootDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        // User level is read from SharedPreferences key User_level and defaults to 0, which is one
        // of the two gated levels.
        level = SharedPreferencesUtil.getInt(context, "User_level", 0);
        for (int i = 0; i < total_page; i++) {
            ClickReadDetailBean clickReadDetailBean = new ClickReadDetailBean();
            clickReadDetailBean.setCid(cid);
            clickReadDetailBean.setFree_page(free_page);
            clickReadDetailBean.setTotal_page(total_page);
            // Pages are 1-based: i = 0 gives page 1, stored at pager index 0.
            clickReadDetailBean.setPage(i + 1);
            mFragments.add(ClickReadBookFragment.getInstance(clickReadDetailBean));
        }
        Logger.t("点读页面总数：").e(mFragments.size() + "");
        ClickReadAdapter clickReadAdapter = new ClickReadAdapter(getSupportFragmentManager(), mFragments);
        vViewpager.setAdapter(clickReadAdapter);
        vViewpager.addOnPageChangeListener(this);
        // With three or more pages, up to three pages on each side of the current one stay
        // created; smaller books keep the pager's default limit.
        if (mFragments.size() >= 3) {
            vViewpager.setOffscreenPageLimit(3);
        }
        //获取点读菜单
        HashMap<String, String> postParams = new HashMap<>();
        postParams.put("cid", cid + "");
        // Because this activity is passed as the PostCallBack, the reply arrives in onSuccess,
        // which fills the drawer.
        OkgoUtil.getInstance().post("http://203.0.113.10:80/book/get_catalog/", postParams, this);
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        Logger.e("onPageSelected  position =" + position);
        // Example: with play on, swiping from index 2 to 3 calls playMP3FromPosition on fragment
        // 3; with play off, fragment 3 gets stopPlay.
        if (isPlay) {
            ((ClickReadBookFragment) mFragments.get(position)).playMP3FromPosition();
        } else {
            ((ClickReadBookFragment) mFragments.get(position)).stopPlay();
        }
    }


    /**
     * Creates the dialog once and reuses it, but replaces both listeners on each call. Either
     * button returns the pager to index free_page - 1; for example, free_page 5 gives index 4,
     * which is page 5. When free_page is 0 or less, both buttons use fixed index 18 instead.
     * Confirm also opens OpenVipActivity.
     */
    private void showVipDialog() {
        if (dialog == null) {
            dialog = new ComfirmDialog(context, "开通VIP\n本课需要开通VIP才能继续使用。", "开通会员");
        }
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        dialog.setComfirmClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, OpenVipActivity.class));
                // 判断收否有点读免费页
                if (free_page > 0) {
                    vViewpager.setCurrentItem(free_page - 1);
                } else {
                    vViewpager.setCurrentItem(18);
                }
                dialog.dismiss();
            }
        });
        dialog.setCancelClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (free_page > 0) {
                    vViewpager.setCurrentItem(free_page - 1);
                } else {
                    vViewpager.setCurrentItem(18);
                }
                dialog.dismiss();
            }
        });

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onRightClick() {
        // Same toggle as the iv_menu button, shared through isOpen.
        isOpen = !isOpen;
        if (isOpen) {
            rootDrawerLayout.openDrawer(Gravity.RIGHT);
        } else {
            rootDrawerLayout.closeDrawer(Gravity.RIGHT);
        }
    }

    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        // Only a body that BaseUtil.isSuccess accepts is decrypted and parsed into the catalog;
        // any other body goes to BaseUtil.loadMsg, and the drawer list stays unbound.
        if (BaseUtil.isSuccess(response.body())) {
            String decrypt = getDecrypt(response.body());
            Logger.t("点读课本目录").e(decrypt);
            clickBookMemuBean = GsonUtil.GsonToBean(decrypt, ClickBookMemuBean.class);
            bindData();
        } else {
            BaseUtil.loadMsg(response.body());
        }
    }

    /**
     * Builds a new adapter from the parsed catalog list and makes this activity its item click
     * target.
     */
    private void bindData() {
        ClickBookMemuAdapter clickBookMemuAdapter = new ClickBookMemuAdapter(context, clickBookMemuBean.getList(), R.layout.itam_memu_book);
        rightRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        rightRecyclerView.setAdapter(clickBookMemuAdapter);
        clickBookMemuAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(RecyclerView parent, View view, int position) {
        rootDrawerLayout.closeDrawer(Gravity.RIGHT);
        isOpen = false;
        // level 0 and 5 may only open pages before the free limit
        if (clickBookMemuBean.getList().get(position).getPage() >= free_page && (level == 0 || level == 5)) {
            if (!is_permanent) {
                // Without is_permanent, a gated tap only shows VipDialog, and the current page
                // does not change.
                showDialog();
            } else {
                //关闭点读播放
                if (isPlay) {
                    // performClick runs onViewClicked, which flips isPlay to false and stops the
                    // current page's audio; onPageSelected then stops the target page as well.
                    ivPlay.performClick();
                }
                //跳到指定篇章
                vViewpager.setCurrentItem(clickBookMemuBean.getList().get(position).getPage() - 1);
            }
        } else {
            if (isPlay) {
                ivPlay.performClick();
            }
            vViewpager.setCurrentItem(clickBookMemuBean.getList().get(position).getPage() - 1);
        }
    }

    private void showDialog() {
        VipDialog vipDialog = new VipDialog(context);
        vipDialog.setCanceledOnTouchOutside(false);
        vipDialog.show();
    }

    /**
     * Exposes the auto-play flag that the play button toggles.
     */
    public boolean isPlay() {
        return isPlay;
    }

    @OnClick({R.id.iv_left, R.id.iv_menu, R.id.iv_play})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.iv_menu:
                isOpen = !isOpen;
                if (isOpen) {
                    rootDrawerLayout.openDrawer(Gravity.RIGHT);
                } else {
                    rootDrawerLayout.closeDrawer(Gravity.RIGHT);
                }
                break;
            case R.id.iv_play:
                // The icon follows the new flag: sgs_72 while playing, sgs_71 when stopped.
                isPlay = !isPlay;
                ivPlay.setBackgroundResource(isPlay ? R.mipmap.sgs_72 : R.mipmap.sgs_71);
                // Acts on the fragment currently shown, so playback starts or stops on the visible
                // page.
                mCurrentPosition = vViewpager.getCurrentItem();
                if (isPlay) {
                    ((ClickReadBookFragment) mFragments.get(mCurrentPosition)).playMP3FromPosition();
                } else {
                    ((ClickReadBookFragment) mFragments.get(mCurrentPosition)).stopPlay();
                }
                break;
            default:
                break;
        }
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGo20Page(EventBack20PageBean ban) {
        // Jumps to fixed index 18 and then turns auto-play off through the play button.
        vViewpager.setCurrentItem(18);
        if (isPlay) {
            ivPlay.performClick();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGoNextPage(EventCurrentPageBean bean) {
        // getCurrentPage is used directly as a zero-based pager index; onPageSelected then starts
        // or stops audio according to isPlay.
        vViewpager.setCurrentItem(bean.getCurrentPage());
    }
}
