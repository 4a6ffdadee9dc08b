/*
 * Paged list of articles that match a query, with pull-to-refresh and load-more. initData reads
 * the query and the isFromTable flag and requests page 1. onListLoad raises the page number and
 * requests again, while onRefresh resets it to 1 after a one-second delay. onSuccess replaces the
 * rows for page 1, appends them for later pages, and marks loading as completed when a later page
 * comes back empty. Tapping a row opens the detail screen with that row's id.
 */
package com.meltavik.primaryeducation.chinesemodels.selectedarticles.activity;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.lzy.okgo.model.Response;
import com.mylhyl.crlayout.SwipeRefreshAdapterView;
import com.mylhyl.crlayout.SwipeRefreshRecyclerView;
import com.orhanobut.logger.Logger;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.adapter.SearchResultAdapter;
import com.meltavik.primaryeducation.base.BaseActivity;
import com.meltavik.primaryeducation.base.BaseRecyclerAdapter;
import com.meltavik.primaryeducation.callback.PostCallBack;
import com.meltavik.primaryeducation.chinesemodels.selectedarticles.adapter.SelectedArticlesListAdapter;
import com.meltavik.primaryeducation.chinesemodels.selectedarticles.bean.SelectedArticlesBean;
import com.meltavik.primaryeducation.utils.BaseUtil;
import com.meltavik.primaryeducation.utils.GsonUtil;
import com.meltavik.primaryeducation.utils.OkgoUtil;
import com.meltavik.primaryeducation.widget.CustomTitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectedArticlesSearchResultActvity extends BaseActivity implements CustomTitleBar.LeftClickListener, PostCallBack, SwipeRefreshAdapterView.OnListLoadListener, SwipeRefreshLayout.OnRefreshListener, BaseRecyclerAdapter.OnItemClickListener {
    LinearLayout llEmpty;
    SwipeRefreshRecyclerView swipeRefreshRecyclerView;
    CustomTitleBar titleBar;
    RelativeLayout barLayout;


    /**
     * One-based number of the page last requested; onSuccess reads it to decide between replacing
     * the rows and appending to them.
     */
    private int page = 1;

    /**
     * The adapter holds this same list, so changing it and then calling notifyDataSetChanged
     * updates the rows.
     */
    List<SelectedArticlesBean.ListBean> mDatas = new ArrayList<>();

    private SearchResultAdapter searchResultAdapter;

    private SelectedArticlesBean mSelectedArticlesBean;

    private String search;
    private boolean mIsFromTable;

    SelectedArticlesListAdapter mSelectedArticlesListAdapter;


    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_search_result;
    }

    @Override
    public void initView() {

        barLayout.setBackgroundResource(R.color.bright_green);
        setUpBarColor(R.id.titleBar, R.color.bright_green);

        titleBar.setLeftClickListener(this);


        mDatas.clear();

        mSelectedArticlesListAdapter = new SelectedArticlesListAdapter(this, mDatas, R.layout.item_selected_articles_list);
        swipeRefreshRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        swipeRefreshRecyclerView.setAdapter(mSelectedArticlesListAdapter);
        mSelectedArticlesListAdapter.setOnItemClickListener(this);
        swipeRefreshRecyclerView.setOnListLoadListener(this);
        swipeRefreshRecyclerView.setOnRefreshListener(this);

    }

    @Override
    public void initData() {

        search = getIntent().getStringExtra("SEARCH");
        mIsFromTable = getIntent().getBooleanExtra("isFromTable",false);
        Logger.e("搜索内容" + search);

        getArticlesList();

    }

    private void getArticlesList() {
        Map<String, String> params = new HashMap<>();
        params.put("page", page + "");
        if (mIsFromTable){
            // A tag search sends the tag as a one-element array serialized by GsonString; for
            // example, tag T is sent in "tables" as the serialized form of ["T"].
            String[] str = {search};
            params.put("tables", GsonUtil.GsonString(str));
        }else {
            // A typed search sends the raw text as the name parameter.
            params.put("name", search);
        }

        OkgoUtil.getInstance().post("http://203.0.113.44:80/chinese/search_composition/", params, this);
    }

    @Override
    public void onLeftClick() {
        finish();
    }


    @Override
    public void onRefresh() {

        // After a 1000 ms delay the page is reset to 1 and re-requested. Load-more is re-enabled
        // because an earlier empty page may have disabled it. The spinner is hidden without
        // waiting for the response.
        swipeRefreshRecyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                page = 1;
                getArticlesList();
                swipeRefreshRecyclerView.setLoadCompleted(false);
                swipeRefreshRecyclerView.setRefreshing(false);
            }
        }, 1000);

    }

    @Override
    public void onListLoad() {
        // Incremented before the request; for example, 1 becomes 2, and onSuccess then sees 2 and
        // appends.
        page = page + 1;
        getArticlesList();
    }

    @Override
    public void onSuccess(Response<String> response, String httpUrl) {

        // The load-more indicator is turned off whatever the body contains.
        swipeRefreshRecyclerView.setLoading(false);
        if (BaseUtil.isSuccess(response.body())) {
            String str = getDecrypt(response.body());

            mSelectedArticlesBean = GsonUtil.GsonToBean(str, SelectedArticlesBean.class);

            // The page is read when the response arrives, so it holds the value of the most recent
            // request.
            if (page == 1) {

                mDatas.clear();
                if (mSelectedArticlesBean.getList() != null && mSelectedArticlesBean.getList().size() != 0) {
                    mDatas.addAll(mSelectedArticlesBean.getList());
                    mSelectedArticlesListAdapter.notifyDataSetChanged();
                } else {
                    mSelectedArticlesListAdapter.notifyDataSetChanged();
                    // An empty first page clears the list and shows the empty text in its place.
                    swipeRefreshRecyclerView.setEmptyText("没有更多数据了");
                }

            } else {

                if (mSelectedArticlesBean.getList() != null && mSelectedArticlesBean.getList().size() != 0) {

                    mDatas.addAll(mSelectedArticlesBean.getList());
                    mSelectedArticlesListAdapter.notifyDataSetChanged();
                } else {
                    // An empty later page stops further load-more until onRefresh resets it; the
                    // page number stays at the empty page.
                    swipeRefreshRecyclerView.setLoadCompleted(true);
                }

            }

        } else {
            BaseUtil.loadMsg(response.body());
        }
    }

    @Override
    public void onItemClick(RecyclerView parent, View view, int position) {
        Intent intent = new Intent(this, SelectedArticlesDetailActivity.class);
        // The position indexes mDatas, the same list the adapter draws from.
        intent.putExtra("id", mDatas.get(position).getId());
        startActivity(intent);
    }
}
