/*
 * Shows an error book screen with two fragments in a ViewPager under sliding tabs, and lets the
 * user pick entries to delete. The title bar's right button toggles an edit mode. That mode is
 * pushed to both fragments and shows the delete button. Selections arrive as EventBus events
 * carrying an id and a flag, and are collected in ErrorTestID. Tapping delete posts that list as
 * JSON; on a successful reply the list is cleared, edit mode ends and both fragments refresh.
 * Events only reach the activity between the register call in initView and the unregister call in
 * onDestroy.
 */
package com.meltavik.primaryeducation.mathmodels.matherrorbook;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.base.BaseActivity;
import com.meltavik.primaryeducation.callback.PostCallBack;
import com.meltavik.primaryeducation.mathmodels.matherrorbook.bean.EventDeleteErrorBean;
import com.meltavik.primaryeducation.mathmodels.matherrorbook.fragment.MathOralErrorFragment;
import com.meltavik.primaryeducation.mathmodels.matherrorbook.fragment.MathSynErrorFragment;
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

public class MathErrorBookActivity extends BaseActivity implements CustomTitleBar.LeftClickListener, CustomTitleBar.RightClickListener, OnTabSelectListener, ViewPager.OnPageChangeListener, PostCallBack {

    @BindView(R.id.bar_layout)
    RelativeLayout barLayout;
    @BindView(R.id.titleBar)
    CustomTitleBar titleBar;
    @BindView(R.id.up_tabLayout)
    SlidingTabLayout upTabLayout;
    @BindView(R.id.v_pager)
    ViewPager vPager;
    @BindView(R.id.tv_delete)
    TextView tvDelete;

    private MathSynErrorFragment mMathSynErrorFragment;
    private MathOralErrorFragment mMathOralErrorFragment;
    /**
     * Starts false and is flipped only by changStatus, which keeps the title text, both fragments
     * and the delete button in step.
     */
    private boolean isEdit;
    private MyPagerAdapter mAdapter;
    /**
     * Index order must match mTitles: position 0 is the sync test fragment and 1 the oral one, and
     * both lists must have the same length because the adapter reads them by the same position.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private final String[] mTitles = {"同步测试", "口算"};
    /**
     * Ids currently picked for deletion, in the order they were picked; filled and emptied by
     * onDeleteMathErrorBean and cleared after a successful delete.
     */
    private List<Integer> ErrorTestID = new ArrayList<>();

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_math_error_book;
    }

    @Override
    public void initView() {
        // Pairs with the unregister call in onDestroy; without it onDeleteMathErrorBean receives
        // no selection events and deleteItem always finds the list empty.
        EventBus.getDefault().register(this);
        barLayout.setBackgroundResource(R.color.white);
        setUpBarColor(R.id.titleBar, R.color.white);
        titleBar.setLeftClickListener(this);
        titleBar.setRightClickListener(this);
        mMathSynErrorFragment = MathSynErrorFragment.getInstance();
        mMathOralErrorFragment = MathOralErrorFragment.getInstance();
        mFragments.add(mMathSynErrorFragment);
        mFragments.add(mMathOralErrorFragment);
        mAdapter = new MyPagerAdapter(getSupportFragmentManager());
        vPager.setAdapter(mAdapter);
        // The tab layout takes its titles from the pager's adapter, so the adapter has to be set
        // on vPager before this call.
        upTabLayout.setViewPager(vPager);
        vPager.setCurrentItem(0);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onLeftClick() {
        finish();
    }

    @OnClick({R.id.tv_delete})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_delete) {
            deleteItem();
        }
    }

    /**
     * With nothing picked, only a toast is shown and no request is made. Otherwise a loading
     * dialog opens, ErrorTestID is turned into JSON under the key "tid_list" (ids 5 and 9 become a
     * JSON array like [5,9]), and the list is posted with this activity as the callback, so the
     * reply lands in onSuccess.
     */
    private void deleteItem() {
        if (ErrorTestID.size() > 0) {
            initLoading();
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("tid_list", GsonUtil.GsonString(ErrorTestID));
            OkgoUtil.getInstance().post("http://203.0.113.10:80/math/del_error_topic/", hashMap, this);

        } else {
            ToastUtil.showTextToast("请选择要删除的题目");
        }

    }

    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        // Closes the dialog that deleteItem opened with initLoading.
        loadingDialog.dismiss();
        if (BaseUtil.isSuccess(response.body())) {
            // Clearing first stops the ids of already deleted entries from being sent again.
            ErrorTestID.clear();
            // The delete button is only visible while editing, so this toggle takes the screen out
            // of edit mode.
            changStatus();
            getDecrypt(response.body());
            mMathOralErrorFragment.onRefresh();
            mMathSynErrorFragment.onRefresh();
        } else {
            // On a failed reply the selection and edit mode are left as they are, so the user can
            // retry.
            BaseUtil.loadMsg(response.body());
        }
    }

    @Override
    public void onRightClick() {
        changStatus();

    }

    /**
     * Every edit-mode change goes through here, so the flag, the right title ("取消" while editing,
     * "编辑" otherwise), both fragments and the delete button always switch together.
     */
    private void changStatus() {
        isEdit = !isEdit;
        titleBar.setRightTitle(isEdit ? "取消" : "编辑");
        mMathSynErrorFragment.setEditStatus(isEdit);
        mMathOralErrorFragment.setEditStatus(isEdit);
        tvDelete.setVisibility(isEdit ? View.VISIBLE : View.GONE);

    }

    @Override
    public void onTabSelect(int position) {
        Toast.makeText(context, "onTabSelect&position--->" + position, Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onTabReselect(int position) {
        Toast.makeText(context, "onTabReselect&position--->" + position, Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Serves fragments from mFragments and titles from mTitles, using the same position for both.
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

    /**
     * Runs on the main thread, so it never races the UI code that reads ErrorTestID.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteMathErrorBean(EventDeleteErrorBean eventDeleteBean) {
        Logger.e("=========数学口算同步题目删除========");
        // Adding the same id twice keeps two copies, and a single deselect removes only the first
        // one.
        if (eventDeleteBean.isDelete) {
            ErrorTestID.add(eventDeleteBean.id);
        } else {
            // The cast makes this remove(Object), which removes by value. With the list [7,3] and
            // id 3, it removes the 3 rather than the element at index 3.
            ErrorTestID.remove((Integer) eventDeleteBean.id);
        }
    }
}
