/*
 * Lists the user's spoken works from a server and lets each one be published or withdrawn.
 * initData posts the page number to the list URL with this activity as the callback. onSuccess
 * routes each response by the URL string it came from: list responses are decrypted, parsed into
 * mEnglishMyWorksBean and copied into mDatas by bindData. Tapping an item's add control toggles
 * its release state on the server and locally, and tapping the row opens its detail screen.
 */
package com.meltavik.primaryeducation.activity;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import com.lzy.okgo.model.Response;
import com.mylhyl.crlayout.SwipeRefreshRecyclerView;
import com.orhanobut.logger.Logger;
import com.meltavik.primaryeducation.Bean.EnglishMyWorksBean;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.adapter.EnglishMyWorksAdapter;
import com.meltavik.primaryeducation.base.BaseActivity;
import com.meltavik.primaryeducation.base.BaseRecyclerAdapter;
import com.meltavik.primaryeducation.callback.PostCallBack;
import com.meltavik.primaryeducation.utils.BaseUtil;
import com.meltavik.primaryeducation.utils.GsonUtil;
import com.meltavik.primaryeducation.utils.OkgoUtil;
import com.meltavik.primaryeducation.widget.CustomTitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EnglishMyWorksActivity extends BaseActivity implements
        CustomTitleBar.LeftClickListener,
        SwipeRefreshLayout.OnRefreshListener, PostCallBack, EnglishMyWorksAdapter.OnAddClick, BaseRecyclerAdapter.OnItemClickListener {


    CustomTitleBar titleBar;
    RelativeLayout barLayout;


    private EnglishMyWorksAdapter mEnglishMyWorksAdapter;

    /**
     * Stays 1 in this class because loading more is turned off, so every list response replaces
     * the whole list.
     */
    private int page = 1;

    SwipeRefreshRecyclerView swipeRefreshRecyclerView;
    private EnglishMyWorksBean mEnglishMyWorksBean;
    List<EnglishMyWorksBean.ListBean> mDatas = new ArrayList<>();

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_english_my_works;
    }

    @Override
    public void initView() {
        barLayout.setBackgroundResource(R.color.white);
        setUpBarColor(R.id.titleBar, R.color.white);
        titleBar.setLeftClickListener(this);
        // The title is replaced only when the caller passes "from_my_work" as 1; otherwise the
        // layout's title stays.
        if (getIntent().getIntExtra("from_my_work", 0) == 1) {
            titleBar.setMiddleTitle("我的作品");
        }


        mEnglishMyWorksAdapter = new EnglishMyWorksAdapter
                (context, mDatas, R.layout.item_english_my_works);
        mEnglishMyWorksAdapter.setOnAddClick(this);
        mEnglishMyWorksAdapter.setOnItemClickListener(this);

        swipeRefreshRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        swipeRefreshRecyclerView.setAdapter(mEnglishMyWorksAdapter);
        swipeRefreshRecyclerView.setEnabledLoad(false);
        swipeRefreshRecyclerView.setOnRefreshListener(this);
    }

    @Override
    public void initData() {

        Map<String, String> params = new HashMap<>();
        params.put("page", "" + page);
        OkgoUtil.getInstance().post("http://203.0.113.1:80/english/get_spoken_release_list/",
                params, EnglishMyWorksActivity.this);
    }


    @Override
    public void onRefresh() {
        // After a one-second delay the refetch starts and the spinner is hidden at once, before
        // the response returns.
        swipeRefreshRecyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {

                page = 1;
                initData();
                swipeRefreshRecyclerView.setLoadCompleted(false);
                swipeRefreshRecyclerView.setRefreshing(false);
            }
        }, 1000);
    }


    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        // The cases must exactly match the URL strings passed to post, or the response is silently
        // dropped.
        switch (httpUrl) {
            case "http://203.0.113.1:80/english/get_spoken_release_list/":

                if (BaseUtil.isSuccess(response.body())) {
                    String dataMy = getDecrypt(response.body());
                    Logger.e("我的作品列表" + dataMy);

                    mEnglishMyWorksBean = GsonUtil.GsonToBean(dataMy, EnglishMyWorksBean.class);

                    bindData();
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
            // Publish and cancel responses are only logged, because the item's flag was already
            // flipped in setOnAddClick.
            case "http://203.0.113.1:80/english/release_spoken_history/":

                if (BaseUtil.isSuccess(response.body())) {
                    String dataRe = getDecrypt(response.body());
                    Logger.e("===发布成功===" + dataRe);
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
            case "http://203.0.113.1:80/english/cancel_spoken_history/":
                if (BaseUtil.isSuccess(response.body())) {
                    String dataRe = getDecrypt(response.body());
                    Logger.e("===取消发布成功===" + dataRe);
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
        }
    }

    private void bindData() {
        // Only page 1 is handled: the list is cleared and refilled. A null or empty result leaves
        // it empty and sets the empty-view text.
        if (page == 1) {
            mDatas.clear();
            if (mEnglishMyWorksBean.getList() != null && mEnglishMyWorksBean.getList().size() != 0) {
                mDatas.addAll(mEnglishMyWorksBean.getList());
                mEnglishMyWorksAdapter.notifyDataSetChanged();
            } else {
                mEnglishMyWorksAdapter.notifyDataSetChanged();
                swipeRefreshRecyclerView.setEmptyText("没有更多数据了");
            }
        }
    }


    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void setOnAddClick(int position) {

        // Reads from mEnglishMyWorksBean rather than mDatas. After bindData both hold the same
        // item objects, so flipping the flag here also changes what the adapter shows.
        if (mEnglishMyWorksBean.getList().get(position).isIs_release()) {
            Map<String, String> params = new HashMap<>();
            params.put("hid", "" + mEnglishMyWorksBean.getList().get(position).getId());
            OkgoUtil.getInstance().post("http://203.0.113.1:80/english/cancel_spoken_history/",
                    params, EnglishMyWorksActivity.this);
        } else {
            Map<String, String> params = new HashMap<>();
            params.put("hid", "" + mEnglishMyWorksBean.getList().get(position).getId());
            OkgoUtil.getInstance().post("http://203.0.113.1:80/english/release_spoken_history/",
                    params, EnglishMyWorksActivity.this);
        }
        // The flag is toggled at once, without waiting for the server, and is not reverted by
        // onSuccess when the server reports failure. For example, an item with is_release true
        // sends the cancel request and then shows as unreleased.
        mEnglishMyWorksBean.getList().get(position).setIs_release(!mEnglishMyWorksBean.getList().get(position).isIs_release());
        mEnglishMyWorksAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(RecyclerView parent, View view, int position) {

        // Passes the item id as "sh_id" and a mode of -1 to the detail screen.
        Intent intent=new Intent(context,GoodWorksDetailActivity.class);
        intent.putExtra("sh_id",mEnglishMyWorksBean.getList().get(position).getId());
        intent.putExtra("mode",-1);
        startActivity(intent);
    }
}
