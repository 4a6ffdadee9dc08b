/*
 * Shows one label's articles as a paged list that grows as the user scrolls and resets on
 * pull-to-refresh. Each request posts the label id and the current page number, and onSuccess uses
 * that page value to decide whether to replace or extend mDatas, which the adapter renders
 * directly. Page 1 clears the list, later pages append, and an empty later page marks loading as
 * complete. Tapping a row opens the detail screen with that article's id.
 */
package com.meltavik.primaryeducation.chinesemodels.selectedarticles.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lzy.okgo.model.Response;
import com.mylhyl.crlayout.SwipeRefreshAdapterView;
import com.mylhyl.crlayout.SwipeRefreshRecyclerView;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.base.BaseFragment;
import com.meltavik.primaryeducation.base.BaseRecyclerAdapter;
import com.meltavik.primaryeducation.callback.PostCallBack;
import com.meltavik.primaryeducation.chinesemodels.selectedarticles.activity.SelectedArticlesDetailActivity;
import com.meltavik.primaryeducation.chinesemodels.selectedarticles.adapter.SelectedArticlesListAdapter;
import com.meltavik.primaryeducation.chinesemodels.selectedarticles.bean.SelectedArticlesBean;
import com.meltavik.primaryeducation.utils.BaseUtil;
import com.meltavik.primaryeducation.utils.GsonUtil;
import com.meltavik.primaryeducation.utils.OkgoUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SelectedArticlesListFragment extends BaseFragment implements PostCallBack, SwipeRefreshAdapterView.OnListLoadListener, BaseRecyclerAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Page to request next: 1 means the response replaces the list, and any higher value means it
     * is appended.
     */
    private int page = 1;
    private SelectedArticlesBean mSelectedArticlesBean;
    private SelectedArticlesListAdapter mSelectedArticlesListAdapter;
    int id;
    List<SelectedArticlesBean.ListBean> mDatas = new ArrayList<>();
    @BindView(R.id.swipeRefresh_recyclerView)
    SwipeRefreshRecyclerView swipeRefreshRecyclerView;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    Unbinder unbinder;

    /**
     * The id is kept in a field and in the arguments, so it must be set through this factory before
     * the view is created.
     */
    public static SelectedArticlesListFragment getInstance(int id) {
        SelectedArticlesListFragment selectedArticlesListFragment = new SelectedArticlesListFragment();
        selectedArticlesListFragment.id = id;
        Bundle args = new Bundle();
        args.putInt("id", id);
        selectedArticlesListFragment.setArguments(args);
        return selectedArticlesListFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_selected_articles_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        if (getArguments() != null) {
            // Reading the argument back restores the id when the system recreates the fragment
            // with its arguments but not its fields, and the current field value serves as the
            // default.
            id = getArguments().getInt("id", id);
        }
        initView();
        getArticlesList();
        return view;
    }

    private void initView() {
        // mDatas is the same list object the adapter holds, so changes to it show after
        // notifyDataSetChanged without creating a new adapter.
        mDatas.clear();
        mSelectedArticlesListAdapter = new SelectedArticlesListAdapter(getActivity(), mDatas, R.layout.item_selected_articles_list);
        swipeRefreshRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        swipeRefreshRecyclerView.setAdapter(mSelectedArticlesListAdapter);
        mSelectedArticlesListAdapter.setOnItemClickListener(this);
        swipeRefreshRecyclerView.setOnListLoadListener(this);
        swipeRefreshRecyclerView.setOnRefreshListener(this);
    }

    private void getArticlesList() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("g_id", id + "");
        hashMap.put("page", page + "");
        OkgoUtil.getInstance()
                .post("http://203.0.113.10:80/chinese/get_composition_list/", hashMap, this);
    }

    @Override
    public void onRefresh() {
        // After a one-second delay the page resets to 1, a first-page request is sent, and
        // load-more is re-enabled so scrolling can fetch pages again after an empty page stopped
        // it. The spinner is hidden as soon as the request is sent, not when the response returns.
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
        // The page is incremented before the request, so onSuccess sees the page just asked for.
        // For example, after page 1 a scroll requests page 2 and its items are appended.
        page++;
        getArticlesList();
    }

    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        // Loading is cleared before the result is checked, so the load-more indicator stops for
        // both success and error bodies.
        swipeRefreshRecyclerView.setLoading(false);
        if (BaseUtil.isSuccess(response.body())) {
            String decrypt = getDecrypt(response.body());
            mSelectedArticlesBean = GsonUtil.GsonToBean(decrypt, SelectedArticlesBean.class);
            // page still holds the value the request was sent with, because onRefresh and
            // onListLoad set it before requesting.
            if (page == 1) {
                mDatas.clear();
                // An empty first page leaves mDatas cleared and shows the empty text. The adapter
                // is still notified so that stale rows from before a refresh disappear.
                if (mSelectedArticlesBean.getList() == null || mSelectedArticlesBean.getList().size() == 0) {
                    swipeRefreshRecyclerView.setEmptyText("没有更多数据了");
                    mSelectedArticlesListAdapter.notifyDataSetChanged();
                } else {
                    mDatas.addAll(mSelectedArticlesBean.getList());
                    mSelectedArticlesListAdapter.notifyDataSetChanged();
                }
            } else {
                if (mSelectedArticlesBean.getList() == null || mSelectedArticlesBean.getList().size() == 0) {
                    // An empty later page stops further load-more calls until a refresh re-enables
                    // them, and page keeps its incremented value.
                    swipeRefreshRecyclerView.setLoadCompleted(true);
                } else {
                    mDatas.addAll(mSelectedArticlesBean.getList());
                    mSelectedArticlesListAdapter.notifyDataSetChanged();
                }
            }
        } else {
            BaseUtil.loadMsg(response.body());
        }
    }

    @Override
    public void onItemClick(RecyclerView parent, View view, int position) {
        Intent intent = new Intent(getContext(), SelectedArticlesDetailActivity.class);
        // position indexes mDatas directly because the adapter renders that same list.
        intent.putExtra("id", mDatas.get(position).getId());
        startActivity(intent);
    }
}
