/*
 * Shows friends and fans in two tabs whose titles carry counts from the server. initData sets both
 * titles and requests the attention list; a successful reply chains into the be-attention list
 * request. Only after that second reply does onSuccess build the pager on first load, or refresh
 * it later. Each request asks only for page 1 and uses only the total. EventBus is registered in
 * onCreate and unregistered in onDestroy, so an EventBusBean event restarts the same chain and
 * refreshes the counts.
 */
package com.meltavik.primaryeducation.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.meltavik.primaryeducation.Bean.EventBusBean;
import com.meltavik.primaryeducation.Bean.FansBean;
import com.meltavik.primaryeducation.Bean.FriendBean;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.base.BaseActivity;
import com.meltavik.primaryeducation.callback.PostCallBack;
import com.meltavik.primaryeducation.fragment.friend.FansFragment;
import com.meltavik.primaryeducation.fragment.friend.FriendFragment;
import com.meltavik.primaryeducation.utils.BaseUtil;
import com.meltavik.primaryeducation.utils.GsonUtil;
import com.meltavik.primaryeducation.utils.OkgoUtil;
import com.meltavik.primaryeducation.widget.CustomTitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FriendActivity extends BaseActivity implements CustomTitleBar.LeftClickListener,PostCallBack {

    @BindView(R.id.titleBar)
    CustomTitleBar titleBar;
    @BindView(R.id.tl_tablayout)
    SlidingTabLayout tlTablayout;
    @BindView(R.id.vpager)
    ViewPager vpager;
    /**
     * Filled only on the first successful fans reply, so until then the pager has no pages.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Index 0 is friends and index 1 is fans. Both must be added in initData before replies call
     * set(0) and set(1).
     */
    List<String> mTitles = new ArrayList<>();
    /**
     * Null until the first full load; onSuccess uses this to choose between building the pager and
     * notifying it.
     */
    private MyPagerAdapter mAdapter;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_friend;
    }

    @Override
    public void initData() {
        mTitles.add("好友");
        mTitles.add("粉丝");
        HashMap<String,String > params = new HashMap<>();
        params.put("page","1");
        // Starts the chain. The fans request is only sent once this reply succeeds.
        OkgoUtil.getInstance().post("http://203.0.113.10:80/get_attention_list/",params,this);

    }

    @Override
    public void initView() {
        setUpBarColor(R.id.titleBar, R.color.picture_book_blue);
        titleBar.setRootColor(getResources().getColor(R.color.picture_book_blue));
        titleBar.setLeftClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
    }


    /**
     * 返回上一页
     */
    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        switch (httpUrl){
            case "http://203.0.113.10:80/get_attention_list/":
                if(BaseUtil.isSuccess(response.body())){
                    String json = getDecrypt(response.body());
                    // The body passes through getDecrypt before Gson parses it. Only the total is
                    // used, for example a total of 12 gives the title "好友12".
                    FriendBean friendBean = GsonUtil.GsonToBean(json, FriendBean.class);
                    mTitles.set(0, "好友" + friendBean.getTotal());
                    HashMap<String,String> params = new HashMap<>();
                    params.put("page", "1");
                    // Sent only after the friends count is in, so a failure on the first request
                    // leaves the tabs unbuilt on first load.
                    OkgoUtil.getInstance().post("http://203.0.113.10:80/be_attention_list/",params,this);
                }else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
            case "http://203.0.113.10:80/be_attention_list/":
                if(BaseUtil.isSuccess(response.body())){
                    String json = getDecrypt(response.body());
                    Logger.e("粉丝列表" + json);
                    FansBean fansBean = GsonUtil.GsonToBean(json, FansBean.class);

                    mTitles.set(1, "粉丝" + fansBean.getTotal());
                    // First load creates both fragments and binds the tab strip after the adapter
                    // is set. Later loads just notify the adapter and tabs so they re-read the
                    // updated titles.
                    if (mAdapter == null) {
                        mFragments.clear();
                        mFragments.add(FriendFragment.getInstance());
                        mFragments.add(FansFragment.getInstance());
                        mAdapter = new MyPagerAdapter(getSupportFragmentManager());
                        vpager.setAdapter(mAdapter);
                        tlTablayout.setViewPager(vpager);
                        vpager.setCurrentItem(0);
                    }else {
                        mAdapter.notifyDataSetChanged();
                        tlTablayout.notifyDataSetChanged();
                    }
                }else {
                     BaseUtil.loadMsg(response.body());
                }
                break;
        }
    }

    /**
     * Reads pages and titles live from the activity's lists, so changing mTitles and then
     * notifying shows the new counts.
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
            return mTitles.get(position);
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
     * Runs on the main thread. The event's contents are ignored; any EventBusBean just repeats the
     * page-1 request chain.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetStickyEvent(EventBusBean eventBusBean){
        Logger.e("========刷新=========");
        HashMap<String,String> params = new HashMap<>();
        params.put("page", "1");
        OkgoUtil.getInstance().post("http://203.0.113.10:80/get_attention_list/",params,this);

    }
}
