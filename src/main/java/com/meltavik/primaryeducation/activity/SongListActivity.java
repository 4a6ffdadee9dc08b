/*
 * Shows a paged list of children's songs fetched by POST from one endpoint. initData reads the
 * intent: a "position" extra switches to a filtered request that also sends "type" and titles the
 * bar with "name", otherwise the plain "TITLE" extra is shown. Every response lands in onSuccess,
 * which decodes and parses the body, adds its items to mDatas and calls bindData to build or
 * refresh the adapter. Load-more raises page and asks again. Pull-to-refresh resets page to 1 and
 * drops the adapter so the next bind rebuilds it. Tapping a row opens SongPlayingActivity with the
 * whole list.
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
import com.meltavik.primaryeducation.Bean.ChildSongHomeBean;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.adapter.ChildSongHomeAdapter;
import com.meltavik.primaryeducation.base.BaseActivity;
import com.meltavik.primaryeducation.base.BaseRecyclerAdapter;
import com.meltavik.primaryeducation.callback.PostCallBack;
import com.meltavik.primaryeducation.utils.BaseUtil;
import com.meltavik.primaryeducation.utils.GsonUtil;
import com.meltavik.primaryeducation.utils.OkgoUtil;
import com.meltavik.primaryeducation.widget.CustomTitleBar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SongListActivity extends BaseActivity implements CustomTitleBar.LeftClickListener, PostCallBack, BaseRecyclerAdapter.OnItemClickListener, SwipeRefreshAdapterView.OnListLoadListener, SwipeRefreshLayout.OnRefreshListener {


    CustomTitleBar titleBar;
    SwipeRefreshRecyclerView swipeRefreshRecyclerView;
    LinearLayout llEmpty;
    /**
     * 1-based page sent with each request; a response while this is 1 replaces the list instead of
     * extending it.
     */
    private int page = 1;
    /**
     * Single list shared by the adapter and the play screen; responses add to it in place.
     */
    List<ChildSongHomeBean.ListBean> mDatas = new ArrayList<>();
    private ChildSongHomeAdapter childSongHomeAdapter;
    private ChildSongHomeBean childSongHomeBean;
    /**
     * -1 marks an untyped listing; any other value means requests also carry type.
     */
    private int position;
    private int type;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_song_list;
    }

    @Override
    public void initData() {
        mDatas.clear();
        String title = getIntent().getStringExtra("TITLE");


        // Left at -1 when the extra is absent, which selects the request without a type.
        position = getIntent().getIntExtra("position", -1);
        if (position != -1) {
            String name = getIntent().getStringExtra("name");
            type = getIntent().getIntExtra("type", -1);
            Logger.t("请求数据--").e(type + "");
            titleBar.setMiddleTitle(name);
            HashMap<String, String> map = new HashMap<>();
            // Values go as strings, so the first request sends page "1".
            map.put("page", page + "");
            map.put("type", type + "");
            OkgoUtil.getInstance().post("http://203.0.113.10:80/english/children_song_list/", map, this);

        } else {
            if (title != null) {
                titleBar.setMiddleTitle(title);

            }
            HashMap<String, String> map = new HashMap<>();
            map.put("page", page + "");
            OkgoUtil.getInstance().post("http://203.0.113.10:80/english/children_song_list/", map, this);
        }


    }

    @Override
    public void initView() {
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
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onSuccess(Response<String> response, String url) {
        // Dismissed before the success check so the dialog also closes on a failed result.
        loadingDialog.dismiss();
        if (BaseUtil.isSuccess(response.body())) {
            // After a refresh page is 1, so old rows are cleared before the new page is added; on
            // page 2 or later rows accumulate.
            if (page == 1) {
                mDatas.clear();
            }
            // The body is run through getDecrypt before Gson parsing, so the JSON is only readable
            // after that step.
            String decrypt = getDecrypt(response.body());
            Logger.t("儿歌数据").e(decrypt);
            childSongHomeBean = GsonUtil.GsonToBean(decrypt, ChildSongHomeBean.class);
            mDatas.addAll(childSongHomeBean.getList());
            bindData();
        } else {
            BaseUtil.loadMsg(response.body());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mDatas.clear();
    }

    private void bindData() {
        // With no items the list is hidden and the empty layout shown, and the load and refresh
        // listeners are not attached in this case.
        if (mDatas.size() == 0) {
            swipeRefreshRecyclerView.setVisibility(View.GONE);
            llEmpty.setVisibility(View.VISIBLE);
        } else {
            // The adapter is null on the first result and again after onRefresh clears it, so the
            // layout manager and adapter are set up anew then.
            if (childSongHomeAdapter == null) {
                swipeRefreshRecyclerView.setVisibility(View.VISIBLE);
                llEmpty.setVisibility(View.GONE);
                childSongHomeAdapter = new ChildSongHomeAdapter(context, mDatas, R.layout.item_home_child_song);
                swipeRefreshRecyclerView.setLayoutManager(new LinearLayoutManager(context));
                swipeRefreshRecyclerView.setAdapter(childSongHomeAdapter);
                childSongHomeAdapter.setOnItemClickListener(this);
            } else {
                childSongHomeAdapter.notifyDataSetChanged();
            }
            // Re-attached on every non-empty bind, so the listeners are also in place when a
            // rebuilt adapter is installed.
            swipeRefreshRecyclerView.setOnListLoadListener(this);
            swipeRefreshRecyclerView.setOnRefreshListener(this);
        }
    }

    @Override
    public void onItemClick(RecyclerView parent, View view, int position) {
        Intent intent = new Intent(context, SongPlayingActivity.class);
        // Here position is the clicked row, which shadows the field of the same name.
        intent.putExtra("cs_id", mDatas.get(position).getId());
        intent.putExtra("position", position);
        // The whole list goes with the row index so the play screen can move through it; the cast
        // relies on the list being an ArrayList, which is Serializable.
        intent.putExtra("mDatas", (Serializable) mDatas);
        startActivity(intent);
    }

    @Override
    public void onListLoad() {
        // Raised before the request, so a list showing page 1 asks for page 2 next.
        page++;
        if (position != -1) {
            HashMap<String, String> map = new HashMap<>();
            map.put("page", page + "");
            map.put("type", type + "");
            OkgoUtil.getInstance().post("http://203.0.113.10:80/english/children_song_list/", map, this);

        } else {
            HashMap<String, String> map = new HashMap<>();
            map.put("page", page + "");
            OkgoUtil.getInstance().post("http://203.0.113.10:80/english/children_song_list/", map, this);
        }
        // The loading indicator is cleared as soon as the request is sent, not when the response
        // arrives.
        swipeRefreshRecyclerView.setLoading(false);
    }

    @Override
    public void onRefresh() {
        // The reload runs after a 1000 ms delay on the list view's message queue.
        swipeRefreshRecyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                page = 1;
                // Dropping the adapter makes bindData create a new one for the fresh page 1 data
                // rather than just notifying.
                childSongHomeAdapter = null;
                if (position != -1) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("page", page + "");
                    map.put("type", type + "");
                    OkgoUtil.getInstance().post("http://203.0.113.10:80/english/children_song_list/", map, SongListActivity.this);

                } else {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("page", page + "");
                    OkgoUtil.getInstance().post("http://203.0.113.10:80/english/children_song_list/", map, SongListActivity.this);
                }
                // The refresh spinner stops once the request is sent, before its result comes
                // back.
                swipeRefreshRecyclerView.setRefreshing(false);
            }
        }, 1000);
    }


}
