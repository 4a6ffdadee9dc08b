/*
 * Shows the Chinese error-book records as a paged list grouped by date. onCreateView binds the
 * view, attaches an adapter over mDatas and requests page 1. onListLoad asks for the next page,
 * and onSuccess parses each reply: page 1 replaces mDatas, while later pages are appended and then
 * merged by date. The shared page field tells onSuccess which case a reply belongs to, so it must
 * be set before each request. setEditStatus switches an edit flag on every item in the list.
 */
package com.meltavik.primaryeducation.chinesemodels.chineseerrorbook.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lzy.okgo.model.Response;
import com.mylhyl.crlayout.SwipeRefreshAdapterView;
import com.mylhyl.crlayout.SwipeRefreshRecyclerView;
import com.orhanobut.logger.Logger;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.base.BaseFragment;
import com.meltavik.primaryeducation.callback.PostCallBack;
import com.meltavik.primaryeducation.chinesemodels.chineseerrorbook.adapter.ChineseErrorAdapter;
import com.meltavik.primaryeducation.chinesemodels.chineseerrorbook.bean.ChineseErrorBean;
import com.meltavik.primaryeducation.utils.BaseUtil;
import com.meltavik.primaryeducation.utils.GsonUtil;
import com.meltavik.primaryeducation.utils.OkgoUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ChineseUnitErrorFragment extends BaseFragment implements PostCallBack, SwipeRefreshAdapterView.OnListLoadListener {

    /**
     * One-based page number sent with each request; onSuccess reads it to choose between replacing
     * and extending the list.
     */
    private int page = 1;
    SwipeRefreshRecyclerView swipeRefreshRecyclerView;
    private ChineseErrorAdapter mChineseErrorAdapter;
    private ChineseErrorBean mChineseErrorBean;
    /**
     * Backing list handed to the adapter; the code changes it in place and then calls
     * notifyDataSetChanged, so this same instance has to be kept.
     */
    private List<ChineseErrorBean.ListBeanX> mDatas = new ArrayList<>();
    Unbinder unbinder;

    public static ChineseUnitErrorFragment getInstance() {
        ChineseUnitErrorFragment fragment = new ChineseUnitErrorFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pull_refresh_base, container, false);
        // Binding must come before initView, which uses the swipeRefreshRecyclerView field that
        // the binding sets.
        unbinder = ButterKnife.bind(this, view);
        initView();
        initData();
        return view;
    }

    // 初始化列表
    private void initView() {
        // Clearing the list and resetting page here makes a recreated view start again from page
        // 1, even though the fragment instance and its fields survive.
        mDatas.clear();
        page = 1;
        mChineseErrorAdapter = new ChineseErrorAdapter(getContext(), mDatas, R.layout.item_chinese_error_topic);
        mChineseErrorAdapter.setType(0);
        swipeRefreshRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        swipeRefreshRecyclerView.setAdapter(mChineseErrorAdapter);
        swipeRefreshRecyclerView.setOnListLoadListener(this);
        //下拉刷新是否可用
        swipeRefreshRecyclerView.setEnabled(false);
    }

    /**
     * The reply comes back through onSuccess with the same URL string, and the switch there
     * matches on that string.
     */
    private void initData() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("page", page + "");
        hashMap.put("type", "0");
        OkgoUtil.getInstance().post("http://203.0.113.10:80/chinese/get_history_error_list/", hashMap, this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets swipeRefreshRecyclerView back to null, which is why onSuccess checks it
        // before use.
        unbinder.unbind();
    }

    // 下拉刷新
    public void onRefresh() {
        // After one second it returns to page 1, requests again, and clears the load-completed
        // flag so paging can resume after a list that had run out.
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
    public void onListLoad() {
        // page is raised before the request; if that page comes back empty, onSuccess marks
        // loading complete and page keeps its raised value.
        page++;
        initData();
    }

    public void setEditStatus(boolean isEdit) {
        // Items sit inside date groups, hence the two loops; every item in every group receives
        // the same flag.
        for (int i = 0; i < mDatas.size(); i++) {
            for (int j = 0; j < mDatas.get(i).getList().size(); j++) {
                mDatas.get(i).getList().get(j).setEdit(isEdit);
            }
        }
        mChineseErrorAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        switch (httpUrl) {
            case "http://203.0.113.10:80/chinese/get_history_error_list/":
                // A reply that arrives after onDestroyView finds the view unbound, so it is
                // dropped without touching the list.
                if (swipeRefreshRecyclerView == null) {
                    break;
                }
                // Ends the load-more indicator before the reply is examined.
                swipeRefreshRecyclerView.setLoading(false);
                if (BaseUtil.isSuccess(response.body())) {
                    String decrypt = getDecrypt(response.body());
                    Logger.t("获取语文错题课前测试记录列表").e(decrypt);
                    mChineseErrorBean = GsonUtil.GsonToBean(decrypt, ChineseErrorBean.class);
                    // Page 1 replaces the whole list; an empty first page leaves it empty and
                    // shows the empty text.
                    if (page == 1) {
                        mDatas.clear();
                        if (mChineseErrorBean.getList() == null || mChineseErrorBean.getList().size() == 0) {
                            swipeRefreshRecyclerView.setEmptyText("没有更多数据了");
                            mChineseErrorAdapter.notifyDataSetChanged();
                        } else {
                            mDatas.addAll(mChineseErrorBean.getList());
                            mChineseErrorAdapter.notifyDataSetChanged();
                        }
                    } else {
                        if (mChineseErrorBean.getList() == null || mChineseErrorBean.getList().size() == 0) {
                            // An empty later page means the data has run out, so further load-more
                            // calls are stopped.
                            swipeRefreshRecyclerView.setLoadCompleted(true);
                        } else {
                            mDatas.addAll(mChineseErrorBean.getList());
                            // 按日期合并同一天的记录
                            List<String> listDate = new ArrayList<>();
                            for (int i = 0; i < mDatas.size(); i++) {
                                if (!listDate.contains(mDatas.get(i).getTime())) {
                                    listDate.add(mDatas.get(i).getTime());
                                }
                            }

                            // Builds one new group per distinct time, joining the items of every
                            // group with that time in list order; for B above, the old B items
                            // come first, then the new ones.
                            List<ChineseErrorBean.ListBeanX> mDatas1 = new ArrayList<>();
                            for (int i = 0; i < listDate.size(); i++) {
                                ChineseErrorBean.ListBeanX listBeanX = new ChineseErrorBean.ListBeanX();
                                listBeanX.setTime(listDate.get(i));
                                List<ChineseErrorBean.ListBeanX.ListBean> listBean = new ArrayList<>();
                                for (int j = 0; j < mDatas.size(); j++) {
                                    if (listDate.get(i).equals(mDatas.get(j).getTime())) {
                                        listBean.addAll(mDatas.get(j).getList());
                                    }
                                }
                                listBeanX.setList(listBean);
                                mDatas1.add(listBeanX);
                            }

                            // Replacing the contents instead of assigning a new list keeps the
                            // adapter pointed at mDatas.
                            mDatas.clear();
                            mDatas.addAll(mDatas1);
                            mChineseErrorAdapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    // On a failed response the body is handed to BaseUtil.loadMsg and the list
                    // stays as it was.
                    BaseUtil.loadMsg(response.body());
                }
        }
    }
}
