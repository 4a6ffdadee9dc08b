/*
 * Shows a paged, pull-to-refresh list of named error groups, each with inner items, requested by
 * POST with type "1". After binding fragment_math_syn_error, onCreateView connects the adapter to
 * mDatas and loads page 1. onRefresh resets page after a one-second delay, and onListLoad moves to
 * the next page; both call initData. onSuccess replaces the list on page 1, or appends and merges
 * groups that share a name on later pages, and undoes the page step on failure. setEditStatus sets
 * the edit flag on all inner items.
 */
package com.meltavik.primaryeducation.mathmodels.matherrorbook.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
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
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.base.BaseFragment;
import com.meltavik.primaryeducation.callback.PostCallBack;
import com.meltavik.primaryeducation.mathmodels.matherrorbook.adapter.MathSynErrorAdapter;
import com.meltavik.primaryeducation.mathmodels.matherrorbook.bean.MathSynErrorBean;
import com.meltavik.primaryeducation.utils.BaseUtil;
import com.meltavik.primaryeducation.utils.GsonUtil;
import com.meltavik.primaryeducation.utils.OkgoUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MathSynErrorFragment extends BaseFragment implements PostCallBack, SwipeRefreshAdapterView.OnListLoadListener, SwipeRefreshLayout.OnRefreshListener {

    Unbinder unbinder;
    @BindView(R.id.swipeRefreshRecyclerView)
    SwipeRefreshRecyclerView swipeRefreshRecyclerView;
    @BindView(R.id.llEmpty)
    LinearLayout llEmpty;
    /**
     * Page number sent with each request, starting at 1. It goes up in onListLoad, back to 1 in
     * onRefresh, and down again when a later page fails.
     */
    private int page = 1;
    /**
     * Passed to the adapter as this instance; later updates only clear or add to it before
     * notifying.
     */
    List<MathSynErrorBean.ListBeanX> mDatas = new ArrayList<>();
    private MathSynErrorAdapter mMathSynErrorAdapter;
    private MathSynErrorBean mMathSynErrorBean;

    public static MathSynErrorFragment getInstance() {
        MathSynErrorFragment mathSynErrorFragment = new MathSynErrorFragment();
        return mathSynErrorFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_math_syn_error, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        initData();
        return view;
    }

    private void initView() {
        // Fields survive view recreation, so the list is emptied before the adapter is built over
        // it.
        mDatas.clear();
        // The row layout is item_math_oral_error, the same row layout MathOralErrorFragment uses.
        mMathSynErrorAdapter = new MathSynErrorAdapter(getContext(), mDatas, R.layout.item_math_oral_error);
        swipeRefreshRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        swipeRefreshRecyclerView.setAdapter(mMathSynErrorAdapter);
        swipeRefreshRecyclerView.setOnListLoadListener(this);
        swipeRefreshRecyclerView.setOnRefreshListener(this);
    }

    private void initData() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("page", page + "");
        // Type "1" is the only request difference from MathOralErrorFragment, which sends "2" to
        // the same URL.
        hashMap.put("type", "1");
        OkgoUtil.getInstance().post("http://203.0.113.10:80/math/get_error_topic/", hashMap, this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Touches every inner item of every group, so each group's inner list must be non-null.
     */
    public void setEditStatus(boolean isEdit) {
        for (int i = 0; i < mDatas.size(); i++) {
            for (int j = 0; j < mDatas.get(i).getList().size(); j++) {
                mDatas.get(i).getList().get(j).setEdit(isEdit);
            }
        }
        mMathSynErrorAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        // Responses are told apart by request URL, and unmatched URLs fall to the empty default.
        switch (httpUrl) {
            case "http://203.0.113.10:80/math/get_error_topic/"://获取tab错题本列表
                // Stops the load-more spinner whether or not the body reports success.
                swipeRefreshRecyclerView.setLoading(false);
                if (BaseUtil.isSuccess(response.body())) {
                    String decrypt = getDecrypt(response.body());
                    Logger.t("获取数学同步错误列表").e(decrypt);
                    mMathSynErrorBean = GsonUtil.GsonToBean(decrypt, MathSynErrorBean.class);
                    // Page 1 replaces everything. An empty or null list shows the empty text and
                    // leaves mDatas empty.
                    if (page == 1) {
                        mDatas.clear();
                        mMathSynErrorAdapter.notifyDataSetChanged();
                        if (mMathSynErrorBean.getList() == null || mMathSynErrorBean.getList().size() == 0)
                            swipeRefreshRecyclerView.setEmptyText("没有更多数据了");
                        else {
                            mDatas.addAll(mMathSynErrorBean.getList());
                            mMathSynErrorAdapter.notifyDataSetChanged();
                        }
                    } else {
                        // A later page with no groups flags the end of data, so no more pages are
                        // requested until a refresh resets it.
                        if (mMathSynErrorBean.getList() == null || mMathSynErrorBean.getList().size() == 0)
                            swipeRefreshRecyclerView.setLoadCompleted(true);
                        else {
                            // Merges by name after appending. Example: [X:{a}] plus [Y:{b}, X:{c}]
                            // becomes [X,Y,X], names [X,Y], result [X:{a,c}, Y:{b}].
                            mDatas.addAll(mMathSynErrorBean.getList());
                            // Unique names in first-seen order; new groups are built in this
                            // order.
                            List<String> listDate = new ArrayList<>();
                            for (int i = 0; i < mDatas.size(); i++) {
                                if (!listDate.contains(mDatas.get(i).getName())) {
                                    listDate.add(mDatas.get(i).getName());
                                }
                            }
                            List<MathSynErrorBean.ListBeanX> mDatas1 = new ArrayList<>();
                            for (int i = 0; i < listDate.size(); i++) {
                                MathSynErrorBean.ListBeanX listBeanX = new MathSynErrorBean.ListBeanX();
                                listBeanX.setName(listDate.get(i));
                                List<MathSynErrorBean.ListBeanX.ListBean> listBean = new ArrayList<>();
                                for (int j = 0; j < mDatas.size(); j++) {
                                    if (listDate.get(i).equals(mDatas.get(j).getName())) {
                                        listBean.addAll(mDatas.get(j).getList());
                                    }
                                }
                                listBeanX.setList(listBean);
                                mDatas1.add(listBeanX);
                            }
                            // Copies the merged groups back into the same list so the adapter sees
                            // them.
                            mDatas.clear();
                            mDatas.addAll(mDatas1);
                            mMathSynErrorAdapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    // Restores the page raised by onListLoad, so retrying asks for it again; page
                    // 1 stays at 1.
                    if (page > 1) {
                        page--;
                    }
                    BaseUtil.loadMsg(response.body());
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Delays the reload by 1000 ms. The null check covers a view destroyed, and its bindings
        // released, during the wait.
        swipeRefreshRecyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (swipeRefreshRecyclerView == null) {
                    return;
                }
                page = 1;
                initData();
                // Re-enables load-more, which a previous empty page may have turned off.
                swipeRefreshRecyclerView.setLoadCompleted(false);
                swipeRefreshRecyclerView.setRefreshing(false);
            }
        }, 1000);
    }

    @Override
    public void onListLoad() {
        // Incremented before the request. A failed response decrements it in onSuccess.
        page++;
        initData();
    }
}
