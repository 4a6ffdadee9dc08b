/*
 * Decides which child fragment fills the fl_content container, based on a team-info request sent
 * when the view is created. If BaseUtil.isSuccess accepts the response body, the payload is
 * decrypted and logged, and MyClassDetailInfoFragment is shown. Otherwise MyClassFragment is
 * shown. While the view exists, the fragment is registered on the default EventBus, so an event of
 * type 14 also switches to the detail fragment. Both swaps need the child FragmentManager that
 * initView sets, so onCreateView calls initView before sending the request.
 */
package com.meltavik.primaryeducation.student.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.components.ImmersionFragment;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.callback.PostCallBack;
import com.meltavik.primaryeducation.utils.AesUtils;
import com.meltavik.primaryeducation.utils.BaseUtil;
import com.meltavik.primaryeducation.utils.MyEvent;
import com.meltavik.primaryeducation.utils.OkgoUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ClassFragment extends ImmersionFragment implements PostCallBack {

    FrameLayout flContent;
    /**
     * Child fragment manager, set in initView. Both swap methods start transactions on it, so the
     * shown child lives inside this fragment's lifecycle.
     */
    private FragmentManager mManager;
    private FragmentTransaction mFragmentTransaction;

    private MyClassFragment mMyClassFragment;
    private Fragment mMyClassDetailInfoFragment;


    Unbinder unbinder;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_class, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Registered here and unregistered in onDestroyView, so events arrive only while this
        // fragment's view exists.
        EventBus.getDefault().register(this);
        initView();
        // Runs after initView, so mManager is already set when the response callback swaps
        // fragments.
        getMyClassInfo();
        return view;
    }

    private void initView() {
        mManager = getChildFragmentManager();
    }

    private void getMyClassInfo() {
        OkgoUtil.getInstance().post("http://203.0.113.10:80/team/get_team_info/", this);
    }

    @Override
    public void onSuccess(Response<String> response, String key) {
        // The key is the URL that was passed to post, so this case string must match the request
        // URL exactly; any other key is ignored.
        switch (key) {
            case "http://203.0.113.10:80/team/get_team_info/":
                // Any body that BaseUtil.isSuccess rejects leads to MyClassFragment, and no
                // message is shown.
                if (BaseUtil.isSuccess(response.body())) {
                    String s = AesUtils.getDecrypt(response.body());
                    Logger.e("获取班级信息：" + s);
                    showContent();
                } else {
                    enterClass();
                }
                break;
        }
    }

    private void enterClass() {
        // Each call starts a fresh transaction; replace removes whatever child currently sits in
        // fl_content.
        mFragmentTransaction = mManager.beginTransaction();
        mMyClassFragment = new MyClassFragment();
        mFragmentTransaction.replace(R.id.fl_content, mMyClassFragment);
        // commitAllowingStateLoss lets the swap run even if the response arrives after the host
        // saved its state; in that case the change can be lost when the state is restored.
        mFragmentTransaction.commitAllowingStateLoss();
    }

    private void showContent() {
        mFragmentTransaction = mManager.beginTransaction();
        // A new detail fragment is built on every call, so a type 14 event after a success
        // replaces one detail instance with another.
        mMyClassDetailInfoFragment = MyClassDetailInfoFragment.getInstance();
        mFragmentTransaction.replace(R.id.fl_content, mMyClassDetailInfoFragment);
        mFragmentTransaction.commitAllowingStateLoss();
    }

    //添加班级成功，直接显示班级详情
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MyEvent event) {
        Logger.e("========添加班级成功2=========");
        // Only type 14 swaps the content; every other type is just logged.
        if (event.getType() == 14) {
            showContent();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .titleBar(R.id.toolbar)
                .statusBarColor(R.color.white)
                .navigationBarColor(R.color.white)
                .keyboardEnable(true)
                .statusBarDarkFont(true)
                .init();
    }
}
