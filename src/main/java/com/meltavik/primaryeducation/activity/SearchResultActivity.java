/*
 * Shows paged results for the text passed in the "SEARCH" extra, in a three-column grid with
 * pull-to-refresh and load-more. initData posts page 1, onListLoad bumps page and posts the next
 * page, and onRefresh resets to page 1 after a delay. Every reply lands in onSuccess, which clears
 * mDatas only for page 1 and otherwise appends, then calls bindData to build the adapter or notify
 * it. Tapping an open book starts its reader screen and closes this one; tapping a locked book
 * shows a VIP dialog.
 */
package com.meltavik.primaryeducation.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.okgo.model.Response;
import com.mylhyl.crlayout.SwipeRefreshAdapterView;
import com.mylhyl.crlayout.SwipeRefreshRecyclerView;
import com.orhanobut.logger.Logger;
import com.meltavik.primaryeducation.Bean.SearchResultBean;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.adapter.SearchResultAdapter;
import com.meltavik.primaryeducation.base.BaseActivity;
import com.meltavik.primaryeducation.base.BaseRecyclerAdapter;
import com.meltavik.primaryeducation.callback.PostCallBack;
import com.meltavik.primaryeducation.utils.BaseUtil;
import com.meltavik.primaryeducation.utils.GsonUtil;
import com.meltavik.primaryeducation.utils.OkgoUtil;
import com.meltavik.primaryeducation.widget.ComfirmDialog;
import com.meltavik.primaryeducation.widget.CustomTitleBar;
import com.meltavik.primaryeducation.widget.VipDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SearchResultActivity extends BaseActivity implements PostCallBack, SwipeRefreshAdapterView.OnListLoadListener, SwipeRefreshLayout.OnRefreshListener, BaseRecyclerAdapter.OnItemClickListener, CustomTitleBar.LeftClickListener {
    @BindView(R.id.swipeRefreshRecyclerView)
    SwipeRefreshRecyclerView swipeRefreshRecyclerView;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.titleBar)
    CustomTitleBar titleBar;
    /**
     * Page number sent with each request; onSuccess also reads it to decide whether to replace or
     * append results.
     */
    private int page = 1;
    private String search;
    /**
     * Backing list shared by reference with the adapter, so changes made here appear after
     * notifyDataSetChanged.
     */
    List<SearchResultBean.ListBean> mDatas = new ArrayList<SearchResultBean.ListBean>();
    private SearchResultAdapter searchResultAdapter;
    private ComfirmDialog dialog;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_search_result;
    }

    @Override
    public void initData() {
        search = getIntent().getStringExtra("SEARCH");
        Logger.e("搜索内容"+search);

        HashMap<String, String> paramsMap = new HashMap<String, String>();
        paramsMap.put("page", page+"");
        paramsMap.put("name", search);
        OkgoUtil.getInstance().post("http://203.0.113.10:80/english/search_picture_book/", paramsMap, this);
    }

    @Override
    public void initView() {
        setUpBarColor(R.id.titleBar,R.color.blue);
        titleBar.setLeftClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @Override
    public void onSuccess(Response<String> response, String s) {
        // Ends the load-more indicator before the body is checked, so a failed page also stops the
        // spinner.
        swipeRefreshRecyclerView.setLoading(false);
        if (BaseUtil.isSuccess(response.body())) {
            // Page 1 replaces the list and later pages append. For example, if page 1 returns 9
            // items and page 2 returns 9, mDatas holds 18.
            if (page == 1) {
                mDatas.clear();
            }
            String tempJson = getDecrypt(response.body());
            Logger.e("搜索结果"+tempJson);
            SearchResultBean searchResultBean = GsonUtil.GsonToBean(tempJson, SearchResultBean.class);
            mDatas.addAll(searchResultBean.getList());
            bindData();
        } else {
            BaseUtil.loadMsg(response.body());
        }
    }

    private void bindData() {
        // With no results the grid is hidden and the empty view shown; the load and refresh
        // listeners below are then not attached on this call.
        if (mDatas.size() == 0) {
            swipeRefreshRecyclerView.setVisibility(View.GONE);
            llEmpty.setVisibility(View.VISIBLE);
            return;
        }
        // A null adapter, at the first bind or after onRefresh, means the grid's adapter, layout
        // manager and click listener are set up anew over the same mDatas.
        if (searchResultAdapter == null) {
            swipeRefreshRecyclerView.setVisibility(View.VISIBLE);
            llEmpty.setVisibility(View.GONE);
            searchResultAdapter = new SearchResultAdapter(context, mDatas, R.layout.item_result_search);
            swipeRefreshRecyclerView.setLayoutManager(new GridLayoutManager(context, 3));
            swipeRefreshRecyclerView.setAdapter(searchResultAdapter);
            searchResultAdapter.setOnItemClickListener(this);
        } else {
            searchResultAdapter.notifyDataSetChanged();
        }
        // Listeners are attached on every bind that has data.
        swipeRefreshRecyclerView.setOnListLoadListener(this);
        //下拉刷新的监听
        swipeRefreshRecyclerView.setOnRefreshListener(this);
    }


    @Override
    public void onListLoad() {
        // Incremented before the request, so onSuccess appends the reply because page is then
        // above 1.
        page = page + 1;
        HashMap<String, String> paramsMap = new HashMap<String, String>();
        paramsMap.put("page", page+"");
        paramsMap.put("name", search);
        OkgoUtil.getInstance().post("http://203.0.113.10:80/english/search_picture_book/", paramsMap, this);

    }

    @Override
    public void onRefresh() {
        // The reset and request run 1000 ms later on the view's thread.
        swipeRefreshRecyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Resetting page makes the reply clear mDatas; dropping the adapter makes bindData
                // rebuild it.
                page = 1;
                searchResultAdapter=null;
                HashMap<String, String> paramsMap = new HashMap<String, String>();
                paramsMap.put("page", page+"");
                paramsMap.put("name", search);
                OkgoUtil.getInstance().post("http://203.0.113.10:80/english/search_picture_book/", paramsMap, SearchResultActivity.this);
                // The refresh indicator is stopped right after the request is sent, not when its
                // reply arrives.
                swipeRefreshRecyclerView.setRefreshing(false);

            }
        }, 1000);
    }

    @Override
    public void onItemClick(RecyclerView parent, View itemView, int position) {
        // position indexes mDatas directly, which matches the adapter because it was built over
        // the same list.
        if(mDatas.get(position).isIs_open()){
            Intent intent = new Intent(context, ClickPictureBookActivity.class);
            intent.putExtra("BOOK_ID", mDatas.get(position).getId());
            startActivity(intent);
            finish();
        }else{
            //弹出引导弹窗
            VipDialog dialog=new VipDialog(context);
            // The dialog can only be closed by its own controls, not by touching outside it.
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();

        }
    }

    @Override
    public void onLeftClick() {
        finish();
    }
}
