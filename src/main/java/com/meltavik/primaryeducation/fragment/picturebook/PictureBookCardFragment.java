/*
 * Shows the picture books of one grade as a three-column grid, fetched page by page from a list
 * endpoint with the grade id and page number. initData, onListLoad and onRefresh build the same
 * request and differ only in how they set page first. Every reply comes back to onSuccess, which
 * decrypts and parses it into mDatas and calls bindData to show either the list or the empty view.
 * Page 1 replaces the list and later pages append to it. Tapping a book opens it when it is open,
 * and otherwise shows the VIP dialog.
 */
package com.meltavik.primaryeducation.fragment.picturebook;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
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
import com.orhanobut.logger.Logger;
import com.meltavik.primaryeducation.Bean.SearchResultBean;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.activity.ClickPictureBookActivity;
import com.meltavik.primaryeducation.adapter.SearchResultAdapter;
import com.meltavik.primaryeducation.base.BaseFragment;
import com.meltavik.primaryeducation.base.BaseRecyclerAdapter;
import com.meltavik.primaryeducation.callback.PostCallBack;
import com.meltavik.primaryeducation.utils.BaseUtil;
import com.meltavik.primaryeducation.utils.GsonUtil;
import com.meltavik.primaryeducation.utils.OkgoUtil;
import com.meltavik.primaryeducation.widget.ComfirmDialog;
import com.meltavik.primaryeducation.widget.VipDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 年级绘本的fragment
 */

public class PictureBookCardFragment extends BaseFragment implements PostCallBack, BaseRecyclerAdapter.OnItemClickListener, SwipeRefreshAdapterView.OnListLoadListener, SwipeRefreshLayout.OnRefreshListener {
    Unbinder unbinder;
    @BindView(R.id.swipeRefreshRecyclerView)
    SwipeRefreshRecyclerView swipeRefreshRecyclerView;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    private ComfirmDialog dialog;
    /**
     * 1-based page sent with each request; onSuccess treats 1 as a fresh load and clears mDatas
     * before adding.
     */
    private int page = 1;

    int id;

    /**
     * The grade id is kept in a plain field and sent as g_id in every list request.
     */
    public static PictureBookCardFragment getInstance(int id) {
        PictureBookCardFragment pictureBookCardFragment = new PictureBookCardFragment();
        pictureBookCardFragment.id = id;
        return pictureBookCardFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_picture_book_card, container, false);
        unbinder = ButterKnife.bind(this, view);
        initData();
        return view;
    }

    private void initData() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("g_id", id + "");
        hashMap.put("page", page + "");
        OkgoUtil.getInstance().post("http://203.0.113.44:80/english/picture_book_grade_list/", hashMap, this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        // The loading indicator is cleared before the success check, so a failed page also ends
        // the load-more spinner.
        swipeRefreshRecyclerView.setLoading(false);
        if (BaseUtil.isSuccess(response.body())) {
            // Page 1 comes from the first load or a refresh, so old rows are dropped; rows for
            // page 2 and later are appended after the existing ones.
            if (page == 1) {
                mDatas.clear();
            }
            String decrypt = getDecrypt(response.body());
            Logger.e("年级绘本列表id" + decrypt);
            SearchResultBean searchResultBean = GsonUtil.GsonToBean(decrypt, SearchResultBean.class);
            mDatas.addAll(searchResultBean.getList());
            bindData();
        } else {
            BaseUtil.loadMsg(response.body());
        }
    }

    private SearchResultAdapter searchResultAdapter;
    /**
     * The adapter is built over this same list, so adding here and calling notifyDataSetChanged is
     * enough to show new rows.
     */
    List<SearchResultBean.ListBean> mDatas = new ArrayList<>();

    private void bindData() {
        if (mDatas.size() == 0) {
            swipeRefreshRecyclerView.setVisibility(View.GONE);
            llEmpty.setVisibility(View.VISIBLE);
        } else {
            // The list is made visible again only when a new adapter is built; onRefresh clears
            // the adapter, so a refresh that brings rows after an empty result shows the list
            // again.
            if (searchResultAdapter == null) {
                swipeRefreshRecyclerView.setVisibility(View.VISIBLE);
                llEmpty.setVisibility(View.GONE);
                searchResultAdapter = new SearchResultAdapter(getContext(), mDatas, R.layout.item_result_search);
                swipeRefreshRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
                swipeRefreshRecyclerView.setAdapter(searchResultAdapter);
                searchResultAdapter.setOnItemClickListener(this);
            } else {
                searchResultAdapter.notifyDataSetChanged();
            }
            // Paging and pull-to-refresh are hooked up only once a non-empty page has been bound.
            swipeRefreshRecyclerView.setOnListLoadListener(this);
            swipeRefreshRecyclerView.setOnRefreshListener(this);
        }
    }

    @Override
    public void onItemClick(RecyclerView parent, View view, int position) {
        // Only books flagged open are launched, with their id passed as BOOK_ID; the VIP dialog
        // shown for the others cannot be dismissed by touching outside it.
        if (mDatas.get(position).isIs_open()) {
            Intent intent = new Intent(getContext(), ClickPictureBookActivity.class);
            intent.putExtra("BOOK_ID", mDatas.get(position).getId());
            startActivity(intent);
        } else {
            VipDialog vipDialog = new VipDialog(getContext());
            vipDialog.setCanceledOnTouchOutside(false);
            vipDialog.show();
        }
    }

    @Override
    public void onListLoad() {
        // The page is advanced before the request, so after page 1 the next load asks for page 2,
        // and onSuccess appends it because page is no longer 1.
        page++;
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("g_id", id + "");
        hashMap.put("page", page + "");
        OkgoUtil.getInstance().post("http://203.0.113.44:80/english/picture_book_grade_list/", hashMap, this);
    }

    @Override
    public void onRefresh() {
        Logger.e("刷新刷新");
        page = 1;
        // Dropping the adapter makes bindData build a new adapter and grid layout for the reloaded
        // rows.
        searchResultAdapter = null;
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("g_id", id + "");
        hashMap.put("page", page + "");
        OkgoUtil.getInstance().post("http://203.0.113.44:80/english/picture_book_grade_list/", hashMap, this);
        // The refresh spinner is stopped right after the request is sent, not when its reply
        // arrives.
        swipeRefreshRecyclerView.setRefreshing(false);
    }
}
