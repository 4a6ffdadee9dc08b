/*
 * Lists wrong-answer questions loaded page by page from the server, with pull to refresh and load
 * more sharing one page counter. Each successful response is decrypted, parsed, appended to mDatas
 * (or replaces it on page 1) and saved in ErrorQuestionManager, and a tapped row passes its
 * position to ErrorAnalysisActivity. Deletions made there come back as EventDeleteForPositionBean
 * events. The screen stays registered until onDestroy, so it receives them while the other screen
 * is on top.
 */
package com.meltavik.primaryeducation.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.lzy.okgo.model.Response;
import com.mylhyl.crlayout.SwipeRefreshAdapterView;
import com.mylhyl.crlayout.SwipeRefreshRecyclerView;
import com.orhanobut.logger.Logger;
import com.meltavik.primaryeducation.Bean.ErrorQuestionBean;
import com.meltavik.primaryeducation.Bean.EventDeleteForPositionBean;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.adapter.ErrorQuestionAdapter;
import com.meltavik.primaryeducation.base.BaseActivity;
import com.meltavik.primaryeducation.base.BaseRecyclerAdapter;
import com.meltavik.primaryeducation.callback.PostCallBack;
import com.meltavik.primaryeducation.manager.ErrorQuestionManager;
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

public class ErrorQuestionActivity extends BaseActivity implements PostCallBack, CustomTitleBar.LeftClickListener, SwipeRefreshAdapterView.OnListLoadListener, SwipeRefreshLayout.OnRefreshListener, BaseRecyclerAdapter.OnItemClickListener {

    CustomTitleBar titleBar;
    SwipeRefreshRecyclerView swipeRefreshRecyclerView;
    LinearLayout llEmpty;
    /**
     * 1-based page number of the latest request; load more raises it before asking, while refresh
     * and restart reset it to 1.
     */
    private int page = 1;
    List<ErrorQuestionBean.ListBean> mDatas;
    private int index;
    private ErrorQuestionAdapter errorQuestionAdapter;
    private ErrorQuestionBean errorQuestionBean;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_error_question;
    }

    @Override
    public void initData() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("page", "" + page);
        OkgoUtil.getInstance().post("http://203.0.113.44:80/english/get_error_topic/", hashMap, this);
    }

    @Override
    public void initView() {
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        setUpBarColor(R.id.titleBar);
        titleBar.setLeftClickListener(this);
        initLoading();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Coming back from another screen reloads from page 1, and the nulled adapter makes
        // bindData build a new one from the fresh response.
        page = 1;
        mDatas = null;
        errorQuestionAdapter = null;
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("page", "" + page);
        OkgoUtil.getInstance().post("http://203.0.113.44:80/english/get_error_topic/", hashMap, this);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        swipeRefreshRecyclerView.setLoading(false);
        loadingDialog.dismiss();
        if (BaseUtil.isSuccess(response.body())) {
            if (mDatas == null) {
                mDatas = new ArrayList<>();
            }
            // Page 1 replaces the list and later pages append to it; if page 1 gave 20 entries and
            // page 2 gives 20, mDatas then holds 40.
            if (page == 1) {
                mDatas.clear();
            }
            String decrypt = getDecrypt(response.body());
            Logger.t("错题本").e(decrypt);
            errorQuestionBean = GsonUtil.GsonToBean(decrypt, ErrorQuestionBean.class);
            mDatas.addAll(errorQuestionBean.getList());
            // The whole accumulated list is saved, not only the newest page.
            ErrorQuestionManager.getInstance().savaErrorQuestionData(mDatas);
            bindData();
        } else {
            // A failed load-more gives its page back so the next attempt asks for it again.
            if (page > 1) {
                --page;
            }
            BaseUtil.loadMsg(response.body());
        }
    }

    private void bindData() {
        // An empty result shows the empty layout and returns before the load and refresh listeners
        // are set.
        if (mDatas.size() == 0) {
            swipeRefreshRecyclerView.setVisibility(View.GONE);
            llEmpty.setVisibility(View.VISIBLE);
            return;
        }
        // A null adapter, after start, restart or refresh, is created and attached; otherwise the
        // existing one is told its list changed.
        if (errorQuestionAdapter == null) {
            swipeRefreshRecyclerView.setVisibility(View.VISIBLE);
            llEmpty.setVisibility(View.GONE);
            errorQuestionAdapter = new ErrorQuestionAdapter(context, mDatas, R.layout.item_error_question);
            swipeRefreshRecyclerView.setLayoutManager(new LinearLayoutManager(context));
            swipeRefreshRecyclerView.setAdapter(errorQuestionAdapter);
            errorQuestionAdapter.setOnItemClickListener(this);
        } else {
            errorQuestionAdapter.notifyDataSetChanged();
        }
        swipeRefreshRecyclerView.setOnListLoadListener(this);
        swipeRefreshRecyclerView.setOnRefreshListener(this);
    }

    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onListLoad() {
        // Raised before the request so onSuccess treats the answer as a later page; a failure
        // lowers it again.
        ++page;
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("page", "" + page);
        OkgoUtil.getInstance().post("http://203.0.113.44:80/english/get_error_topic/", hashMap, this);
    }

    @Override
    public void onRefresh() {
        index = 0;
        // The reload waits 1000 ms, then requests page 1 with a fresh adapter and hides the
        // refresh spinner without waiting for the response.
        swipeRefreshRecyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                page = 1;
                errorQuestionAdapter = null;
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("page", "" + page);
                OkgoUtil.getInstance().post("http://203.0.113.44:80/english/get_error_topic/", hashMap, ErrorQuestionActivity.this);
                swipeRefreshRecyclerView.setRefreshing(false);
            }
        }, 1000);
    }

    @Override
    public void onItemClick(RecyclerView parent, View view, int position) {
        Intent intent = new Intent(context, ErrorAnalysisActivity.class);
        intent.putExtra("position", position);
        startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteForPosition(EventDeleteForPositionBean eventDeleteBean) {
        Logger.e("=========同步删除数据========");
        if (mDatas == null) {
            return;
        }
        mDatas.remove(eventDeleteBean.i);
        bindData();
    }
}
