/*
 * Shows a unit's new-word list as one page per section. It reads the "gid" extra, asks for audio
 * and storage permissions, and posts it as "cid" to the server. A successful, decrypted response
 * becomes a NewWordListBean, and bindData builds one WordListFragment per section in a ViewPager
 * linked to a tab strip. Each tab or page selection saves that section's word list in the
 * WordPlayManger singleton. The bottom study and dictation buttons then open their screens while
 * that list is the saved one.
 */
package com.meltavik.primaryeducation.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.lzy.okgo.model.Response;
import com.meltavik.primaryeducation.Bean.NewWordListBean;
import com.meltavik.primaryeducation.MyApplication;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.adapter.WordListPagerAdapter;
import com.meltavik.primaryeducation.base.BaseActivity;
import com.meltavik.primaryeducation.callback.PostCallBack;
import com.meltavik.primaryeducation.fragment.WordListFragment;
import com.meltavik.primaryeducation.manager.WordPlayManger;
import com.meltavik.primaryeducation.utils.BaseUtil;
import com.meltavik.primaryeducation.utils.GsonUtil;
import com.meltavik.primaryeducation.utils.LogUtil;
import com.meltavik.primaryeducation.utils.OkgoUtil;
import com.meltavik.primaryeducation.widget.CustomTitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class WordListActivity extends BaseActivity implements CustomTitleBar.LeftClickListener, CustomTitleBar.RightClickListener, OnTabSelectListener, ViewPager.OnPageChangeListener, PostCallBack {  //生词表

    @BindView(R.id.titleBar)
    CustomTitleBar titleBar;
    @BindView(R.id.up_tabLayout)
    SlidingTabLayout upTabLayout;
    @BindView(R.id.v_pager)
    ViewPager vPager;
    private WordListPagerAdapter mAdapter;

    private ArrayList<Fragment> mFragments = new ArrayList<>();


    @BindView(R.id.buttom_word_study_tv)
    TextView buttomWordStudyTv;
    @BindView(R.id.buttom_word_listen_tv)
    TextView buttomWordListenTv;
    /**
     * Index of the current page, updated by both the tab callback and the page callback.
     */
    private int position;
    /**
     * Null until the server response is parsed. onTabSelect and onPageSelected dereference it, so
     * they rely on bindData having run.
     */
    private NewWordListBean newWordListBean;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_word_list;
    }

    @Override
    public void initData() {
        // Defaults to 0 when the extra is missing, and is sent as the string value of "cid".
        int gid = getIntent().getIntExtra("gid", 0);
        initPermissions();
        initLoading();
        Map<String, String> aesMap = new HashMap<>();
        aesMap.put("cid", gid + "");
        // The reply comes back through this activity's onSuccess, which matches on the same URL
        // string.
        OkgoUtil.getInstance().post("http://203.0.113.10:80/e/get_exercise_word/", aesMap, this);
    }

    private void initPermissions() {
        // Both callbacks are empty, so the permission result does not change what this screen
        // does.
        PermissionsUtil.requestPermission(MyApplication.getContext(), new PermissionListener() {
            @Override
            public void permissionGranted(@NonNull String[] permission) {


            }

            @Override
            public void permissionDenied(@NonNull String[] permission) {

            }
        }, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * 根据生词表数据创建各单元页面
     */
    private void bindData(NewWordListBean newWordListBean) {
        // getTotal() must not exceed getList().size(), or get(i) throws.
        for (int i = 0; i < newWordListBean.getTotal(); i++) {
            WordListFragment wordListFragment = WordListFragment.getInstance(newWordListBean.getList().get(i).getWord_list());
            mFragments.add(wordListFragment);
        }
        this.mAdapter = new WordListPagerAdapter(getSupportFragmentManager(), mFragments, newWordListBean);
        vPager.setAdapter(mAdapter);
        upTabLayout.setViewPager(vPager);
        vPager.setCurrentItem(0);
        upTabLayout.setOnTabSelectListener(this);
        vPager.addOnPageChangeListener(this);
        // An empty section list closes the screen. The check also guards the get(0) below.
        if (newWordListBean.getList().size() == 0) {
            finish();
            return;
        }
        // Page 0 is shown first, but no selection callback reports it, so its words are saved
        // explicitly here.
        WordPlayManger.getInstance().saveWordlistDetailBeans(newWordListBean.getList().get(0).getWord_list());
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        setUpBarColor(R.id.titleBar, R.color.red);
        titleBar.setLeftClickListener(this);
        titleBar.setRightClickListener(this);

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onRightClick() {
        finish();
    }

    @Override
    public void onTabSelect(int position) {
        // Selecting a tab also changes the page, so the same list may be saved twice with the same
        // result.
        WordPlayManger.getInstance().saveWordlistDetailBeans(newWordListBean.getList().get(position).getWord_list());
        this.position = position;

    }

    @Override
    public void onTabReselect(int position) {

    }


    @OnClick({R.id.buttom_word_study_tv, R.id.buttom_word_listen_tv})
    public void onViewClicked(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.buttom_word_study_tv:
                intent = new Intent(context, WordDetailListActivity.class);
                // Tells WordDetailListActivity to start in its automatic mode.
                intent.putExtra("WORD_AUTO", true);
                break;
            case R.id.buttom_word_listen_tv:
                intent = new Intent(context, WordDictationActivity.class);
                break;
        }
        if (intent != null) {
            startActivity(intent);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        this.position = position;
        WordPlayManger.getInstance().saveWordlistDetailBeans(newWordListBean.getList().get(position).getWord_list());
    }


    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        loadingDialog.dismiss();
        // Responses are routed by request URL, because this one callback can serve several
        // requests.
        switch (httpUrl) {
            case "http://203.0.113.10:80/e/get_exercise_word/":
                // The body is decrypted only after BaseUtil.isSuccess passes. Otherwise
                // BaseUtil.loadMsg handles the body and no pages are built.
                if (BaseUtil.isSuccess(response.body())) {
                    String dataJson = getDecrypt(response.body());
                    LogUtil.getInstense().e("生词表数据：" + dataJson);
                    newWordListBean = GsonUtil.GsonToBean(dataJson, NewWordListBean.class);
                    bindData(newWordListBean);
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
        }

    }
}
