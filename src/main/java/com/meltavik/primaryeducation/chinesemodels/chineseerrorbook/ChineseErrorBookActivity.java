/*
 * Shows a three-page error book of Chinese exercises: a segmented tab bar stays in step with a
 * ViewPager that holds one fragment per page. The title bar's right button turns edit mode on and
 * off for all three fragments and for the delete button. EventBus events add question IDs to
 * ErrorTestID or remove them. Deleting posts that list as JSON; on success it clears the list,
 * flips edit mode and refreshes every fragment. Another event carries an ID and a type, which
 * starts a fetch of that question's details and then opens a parsing screen chosen by the type.
 */
package com.meltavik.primaryeducation.chinesemodels.chineseerrorbook;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.base.BaseActivity;
import com.meltavik.primaryeducation.callback.PostCallBack;
import com.meltavik.primaryeducation.chinesemodels.chineseerrorbook.fragment.ChineseAfterErrorFragment;
import com.meltavik.primaryeducation.chinesemodels.chineseerrorbook.fragment.ChineseBeforeErrorFragment;
import com.meltavik.primaryeducation.chinesemodels.chineseerrorbook.fragment.ChineseUnitErrorFragment;
import com.meltavik.primaryeducation.chinesemodels.prictice.PricticeAfterOrUnitParsingActivity;
import com.meltavik.primaryeducation.chinesemodels.prictice.PricticeBeforeParsingActivity;
import com.meltavik.primaryeducation.chinesemodels.prictice.bean.ChineseBeforeBean;
import com.meltavik.primaryeducation.mathmodels.matherrorbook.bean.EventChineseErrorJumpParsingBean;
import com.meltavik.primaryeducation.mathmodels.matherrorbook.bean.EventDeleteErrorBean;
import com.meltavik.primaryeducation.utils.BaseUtil;
import com.meltavik.primaryeducation.utils.GsonUtil;
import com.meltavik.primaryeducation.utils.OkgoUtil;
import com.meltavik.primaryeducation.utils.ToastUtil;
import com.meltavik.primaryeducation.widget.CustomTitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChineseErrorBookActivity extends BaseActivity implements CustomTitleBar.LeftClickListener, CustomTitleBar.RightClickListener, PostCallBack {

    CustomTitleBar titleBar;
    RelativeLayout barLayout;
    SegmentTabLayout upTabLayout;
    ViewPager vPager;

    TextView tvDelete;


    private ChineseBeforeErrorFragment mChineseBeforeErrorFragment;
    private ChineseAfterErrorFragment mChineseAfterErrorFragment;
    private ChineseUnitErrorFragment mChineseUnitErrorFragment;

    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Tab labels in page order. Index i must match the fragment at index i in mFragments, because
     * the adapter and the tab bar share positions.
     */
    private final String[] mTitles = {"课前小练", "课后练习", "单元测试"};
    private MyPagerAdapter mAdapter;
    /**
     * Edit mode flag, false at start. Only changStatus flips it, which keeps the title text, the
     * fragments and the delete button in step.
     */
    private boolean isEdit;

    /**
     * IDs of questions marked for deletion. onDeleteChineseErrorBean fills it and a successful
     * delete empties it. The same ID can be added twice, and each remove takes out only one copy.
     */
    private List<Integer> ErrorTestID = new ArrayList<>();

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_chinese_error_book;
    }

    @Override
    public void initView() {
        // Registered here and unregistered in onDestroy, so the @Subscribe methods below get
        // events only while the activity is alive.
        EventBus.getDefault().register(this);
        barLayout.setBackgroundResource(R.color.white);
        setUpBarColor(R.id.titleBar,R.color.white);
        titleBar.setLeftClickListener(this);
        titleBar.setRightClickListener(this);
        initViewpager();
    }

    private void initViewpager() {
        mChineseBeforeErrorFragment = ChineseBeforeErrorFragment.getInstance();
        mChineseAfterErrorFragment = ChineseAfterErrorFragment.getInstance();
        mChineseUnitErrorFragment = ChineseUnitErrorFragment.getInstance();

        // List order fixes page order: 0 is before-class, 1 is after-class and 2 is unit test,
        // matching mTitles.
        mFragments.add(mChineseBeforeErrorFragment);
        mFragments.add(mChineseAfterErrorFragment);
        mFragments.add(mChineseUnitErrorFragment);

        mAdapter = new MyPagerAdapter(getSupportFragmentManager());
        vPager.setAdapter(mAdapter);

        //tab上方的一行tab
        vPager.setOffscreenPageLimit(3);
        // With three pages and an offscreen limit of 3, every other page stays within the limit,
        // so paging keeps all three fragments' views alive.
        upTabLayout.setTabData(mTitles);
        // Two listeners keep the tab bar and the pager in sync. A tab tap moves the pager, and a
        // page change moves the tab.
        upTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                vPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        vPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                upTabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        vPager.setCurrentItem(0);
    }


    @Override
    public void initData() {

    }

    @Override
    public void onLeftClick() {
        finish();
    }

    /**
     * Click handler that the view binding attaches to the delete button; no other id is handled.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_delete:
                deleteItem();
                break;
        }
    }

    /**
     * 删除题目
     */
    private void deleteItem() {
        // An empty selection sends nothing and only shows a prompt. Otherwise the IDs are sent as
        // a JSON array under hid_list; for example, IDs 5 and 9 become [5,9].
        if (ErrorTestID.size() > 0) {
            initLoading();
            HashMap<String, String> map = new HashMap<>();
            map.put("hid_list", GsonUtil.GsonString(ErrorTestID));
            OkgoUtil.getInstance().post("http://203.0.113.10:80/chinese/del_history_info/", map, this);
        } else {
            ToastUtil.showTextToast("请选择要删除的题目");
        }
    }

    /**
     * 获取题目信息
     */
    private int mId, mType;
    private ChineseBeforeBean mChineseBeforeBean;

    /**
     * Posts mId as a string under hid. mId and mType must already be set, and
     * onEventJumpParsingBean sets them just before calling this.
     */
    private void getHistoryErrorInfo() {
        initLoading();
        HashMap<String, String> map = new HashMap<>();
        map.put("hid", mId + "");
        OkgoUtil.getInstance().post("http://203.0.113.10:80/chinese/get_history_error_info/", map, this);
    }


    @Override
    public void onSuccess(Response<String> response, String url) {
        // Each request calls initLoading before it posts, so the dialog is dismissed first,
        // whichever URL answered.
        loadingDialog.dismiss();
        // Responses are told apart by exact URL string, so these cases must match the strings
        // passed to post.
        switch (url) {
            case "http://203.0.113.10:80/chinese/del_history_info/":
                if (BaseUtil.isSuccess(response.body())) {
                    ErrorTestID.clear();
                    // Flips edit mode back off, because the delete button is made visible only
                    // while editing.
                    changStatus();
                    getDecrypt(response.body());
                    // All three pages refresh, since the selected IDs may come from any of them.
                    mChineseBeforeErrorFragment.onRefresh();
                    mChineseAfterErrorFragment.onRefresh();
                    mChineseUnitErrorFragment.onRefresh();
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;

            case "http://203.0.113.10:80/chinese/get_history_error_info/":
                if (BaseUtil.isSuccess(response.body())) {
                    String body = getDecrypt(response.body());
                    mChineseBeforeBean = GsonUtil.GsonToBean(body, ChineseBeforeBean.class);
                    Intent intent = null;
                    // Type 1 opens the before-class parsing screen, and types 0 and 2 open the
                    // after-class or unit parsing screen. The parsed bean is passed as an intent
                    // extra.
                    if (mType == 1) {
                        intent = new Intent(context, PricticeBeforeParsingActivity.class);
                    } else if (mType == 2||mType == 0) {
                        intent = new Intent(context, PricticeAfterOrUnitParsingActivity.class);
                    }
                    intent.putExtra("mChineseBeforeBean", mChineseBeforeBean);
                    startActivity(intent);
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
        }
    }

    @Override
    public void onRightClick() {
        changStatus();
    }

    /**
     * Toggles edit mode and applies the new state to the title text, all three fragments and the
     * delete button's visibility. It runs on a right title click and after a successful delete.
     */
    private void changStatus() {
        isEdit = !isEdit;
        titleBar.setRightTitle(isEdit ? "取消" : "编辑");
        mChineseBeforeErrorFragment.setEditStatus(isEdit);
        mChineseAfterErrorFragment.setEditStatus(isEdit);
        mChineseUnitErrorFragment.setEditStatus(isEdit);
        tvDelete.setVisibility(isEdit ? View.VISIBLE : View.GONE);
    }


    /**
     * Serves pages from mFragments and titles from mTitles, so the count, the items and the titles
     * share one index.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteChineseErrorBean(EventDeleteErrorBean eventDeleteBean) {
        Logger.e("=========语文展示题目删除========");
        if (eventDeleteBean.isDelete) {
            // Boxing to Integer makes remove match by value instead of treating the number as a
            // list index.
            ErrorTestID.add(Integer.valueOf(eventDeleteBean.id));
        } else {
            ErrorTestID.remove(Integer.valueOf(eventDeleteBean.id));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventJumpParsingBean(EventChineseErrorJumpParsingBean eventJumpParsingBean) {
        Logger.e("=========语文跳转解析========");
        // Stores the ID and the type so onSuccess can choose the parsing screen, then fetches the
        // question details.
        mId = eventJumpParsingBean.id;
        mType = eventJumpParsingBean.type;
        getHistoryErrorInfo();
    }
}
