/*
 * Shows reading items on swipeable pages under a tab bar, set up from the intent extras type,
 * title and id. When an id is given, it asks the server for that module's sub-modules and makes
 * one ChineseYueDuListFragment page per child, with tabs shown. Without an id, it makes a single
 * page for the given type and title and hides the tabs. The server reply arrives in onSuccess,
 * which builds the pager there instead of in initData. The right title-bar button opens search
 * with the same type and id.
 */
package com.meltavik.primaryeducation.chinesemodels.yuedemodel.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.base.BaseActivity;
import com.meltavik.primaryeducation.callback.PostCallBack;
import com.meltavik.primaryeducation.chinesemodels.yuedemodel.adapter.ChineseYueDuPagerAdapter;
import com.meltavik.primaryeducation.chinesemodels.yuedemodel.bean.ChineseChildrensBean;
import com.meltavik.primaryeducation.chinesemodels.yuedemodel.fragment.ChineseYueDuListFragment;
import com.meltavik.primaryeducation.utils.BaseUtil;
import com.meltavik.primaryeducation.utils.GsonUtil;
import com.meltavik.primaryeducation.utils.OkgoUtil;
import com.meltavik.primaryeducation.widget.CustomTitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ChineseYueDuListActivity extends BaseActivity implements CustomTitleBar.LeftClickListener, PostCallBack, CustomTitleBar.RightClickListener {

    @BindView(R.id.titleBar)
    CustomTitleBar titleBar;

    @BindView(R.id.bar_layout)
    RelativeLayout barLayout;
    @BindView(R.id.tab_layout)
    SlidingTabLayout tablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    private String title;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private ChineseChildrensBean mChineseChildrensBean;
    /**
     * Category type from the intent; it is -1 when the "type" extra is missing.
     */
    private int mType;        //标识
    /**
     * Module id from the intent; -1 means there are no sub-modules to fetch and a single page is
     * built at once.
     */
    private int id;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_chinese_yuedu_list;
    }

    @Override
    public void initView() {
        titleBar.setLeftClickListener(this);
        titleBar.setRightClickListener(this);
        barLayout.setBackgroundResource(R.color.bright_green);
        setUpBarColor(R.id.titleBar, R.color.bright_green);
    }

    @Override
    public void initData() {
        mType = getIntent().getIntExtra("type", -1);
        title = getIntent().getStringExtra("title");
        id = getIntent().getIntExtra("id", -1);


        if (title != null) {
            titleBar.setMiddleTitle(title);
        }

        // The loading dialog opened here is closed at the start of onSuccess once the reply
        // arrives.
        if (id != -1) {
            initLoading();
            getModelId();
        } else {

            // Single-page path: the page uses the intent's own type and title, so a launch that
            // sends only a title gets type -1.
            mFragments.add(ChineseYueDuListFragment.getInstance(mType, title));
            tablayout.setVisibility(View.GONE);

            // The third argument is null here, where the onSuccess path passes the list of child
            // modules.
            ChineseYueDuPagerAdapter chineseYueDuPagerAdapter = new ChineseYueDuPagerAdapter(getSupportFragmentManager(), mFragments, null);
            viewpager.setAdapter(chineseYueDuPagerAdapter);
            tablayout.setViewPager(viewpager);


            viewpager.setCurrentItem(0);
            viewpager.setOffscreenPageLimit(1);

        }
    }


    /**
     * 获取下级的模块信息
     */
    private void getModelId() {
        Map<String, String> params = new HashMap<>();
        params.put("subject", "cn");
        // The id goes out as a decimal string, for example 31 becomes "31".
        params.put("id", id + "");
        OkgoUtil.getInstance().post("http://203.0.113.10:80/get_model/", params, this);
    }

    @Override
    public void onSuccess(Response<String> response, String UrlPath) {
        // The dialog is dismissed before the reply is checked, so it closes whether the request
        // succeeded or not.
        loadingDialog.dismiss();
        switch (UrlPath) {
            case "http://203.0.113.10:80/get_model/":
                // The success check runs on the raw body, and only after it passes is the body
                // decrypted and parsed.
                if (BaseUtil.isSuccess(response.body())) {
                    String responseData = getDecrypt(response.body());
                    Logger.e("获取下级模块信息===" + responseData);
                    mChineseChildrensBean = GsonUtil.GsonToBean(responseData, ChineseChildrensBean.class);

                    // A non-empty child list gives one page per child, in server order, each built
                    // from that child's type and name; for example, three children give three
                    // tabs.
                    if (mChineseChildrensBean != null && mChineseChildrensBean.getList().size() > 0) {

                        for (int i = 0; i < mChineseChildrensBean.getList().size(); i++) {
                            mFragments.add(ChineseYueDuListFragment.getInstance(mChineseChildrensBean.getList().get(i).getType(), mChineseChildrensBean.getList().get(i).getName()));
                        }
                        tablayout.setVisibility(View.VISIBLE);
                    } else {
                        // An empty child list falls back to the same single page with hidden tabs
                        // as the no-id path.
                        mFragments.add(ChineseYueDuListFragment.getInstance(mType, title));
                        tablayout.setVisibility(View.GONE);
                    }

                    ChineseYueDuPagerAdapter chineseYueDuPagerAdapter = new ChineseYueDuPagerAdapter(getSupportFragmentManager(), mFragments, mChineseChildrensBean != null ? mChineseChildrensBean.getList() : null);
                    viewpager.setAdapter(chineseYueDuPagerAdapter);
                    tablayout.setViewPager(viewpager);


                    viewpager.setCurrentItem(0);
                    // The limit equals the number of children, so for three children all three
                    // pages are kept alive. With no bean the limit is 1, and for an empty list the
                    // value 0 is raised by ViewPager to its minimum of 1.
                    viewpager.setOffscreenPageLimit(mChineseChildrensBean != null ? mChineseChildrensBean.getList().size() : 1);


                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
        }
    }

    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onRightClick() {
        Intent intent = new Intent(context, ChineseYueDuSearchActivity.class);
        // Search gets the same type and id this screen received, including -1 for either one that
        // was missing.
        intent.putExtra("type", mType);
        intent.putExtra("id", id);
        startActivity(intent);
    }
}
