/*
 * Loads the Chinese unit-test history page by page and shows it through ChineseTestAdapter,
 * grouped by date. onCreateView binds the view, attaches the adapter to mDatas and requests the
 * current page. onListLoad raises page and requests again, and onSuccess either replaces mDatas
 * for page 1 or appends the new groups and merges them by date for later pages. The shared page
 * field decides which path a reply takes, so it is set before each request.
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
import com.meltavik.primaryeducation.chinesemodels.chineseerrorbook.adapter.ChineseTestAdapter;
import com.meltavik.primaryeducation.chinesemodels.chineseerrorbook.bean.ChineseErrorBean;
import com.meltavik.primaryeducation.utils.BaseUtil;
import com.meltavik.primaryeducation.utils.GsonUtil;
import com.meltavik.primaryeducation.utils.OkgoUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ChineseUnitTestFragment extends BaseFragment implements PostCallBack, SwipeRefreshAdapterView.OnListLoadListener {

    /**
     * Page number sent with each request and checked in onSuccess; it starts at 1.
     */
    private int page = 1;
    SwipeRefreshRecyclerView swipeRefreshRecyclerView;
    private ChineseTestAdapter mChineseTestAdapter;
    private ChineseErrorBean mChineseErrorBean;
    /**
     * Backing list for the adapter; it is always changed in place and followed by
     * notifyDataSetChanged, so this reference must not be replaced.
     */
    private List<ChineseErrorBean.ListBeanX> mDatas = new ArrayList<>();
    Unbinder unbinder;

    public static ChineseUnitTestFragment getInstance() {
        ChineseUnitTestFragment fragment = new ChineseUnitTestFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pull_refresh_base, container, false);
        // The binding has to run first, because initView and initData rely on
        // swipeRefreshRecyclerView being set.
        unbinder = ButterKnife.bind(this, view);
        initView();
        initData();
        return view;
    }

    // 初始化列表
    private void initView() {
        // Clears groups left over from an earlier view before the adapter is attached to the list.
        mDatas.clear();
        mChineseTestAdapter = new ChineseTestAdapter(getContext(), mDatas, R.layout.item_chinese_error_topic);
        mChineseTestAdapter.setType(0);
        swipeRefreshRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        swipeRefreshRecyclerView.setAdapter(mChineseTestAdapter);
        swipeRefreshRecyclerView.setOnListLoadListener(this);
        //下拉刷新是否可用
        swipeRefreshRecyclerView.setEnabled(false);
    }

    /**
     * Sends the current page with the fixed type parameter; onSuccess recognises the reply by this
     * exact URL string.
     */
    private void initData() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("page", page + "");
        hashMap.put("type", "0");
        OkgoUtil.getInstance().post("http://203.0.113.10:80/chinese/get_history_list/", hashMap, this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets swipeRefreshRecyclerView back to null, so the view must not be used after this
        // point.
        unbinder.unbind();
    }

    // 下拉刷新
    public void onRefresh() {
        // After one second it returns to page 1, requests again, and clears the load-completed
        // flag so that loading more is possible again.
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
        // The page is advanced before the request is sent; an empty reply stops further loading
        // but does not step page back.
        page++;
        initData();
    }

    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        switch (httpUrl) {
            case "http://203.0.113.10:80/chinese/get_history_list/":
                // Ends the load-more indicator before the body is checked.
                swipeRefreshRecyclerView.setLoading(false);
                if (BaseUtil.isSuccess(response.body())) {
                    String decrypt = getDecrypt(response.body());
                    Logger.t("获取语文单元测试测试历史记录列表").e(decrypt);
                    mChineseErrorBean = GsonUtil.GsonToBean(decrypt, ChineseErrorBean.class);
                    // Page 1 replaces the list. An empty first page clears it and shows the empty
                    // text.
                    if (page == 1) {
                        mDatas.clear();
                        if (mChineseErrorBean.getList() == null || mChineseErrorBean.getList().size() == 0) {
                            swipeRefreshRecyclerView.setEmptyText("没有更多数据了");
                            mChineseTestAdapter.notifyDataSetChanged();
                        } else {
                            mDatas.addAll(mChineseErrorBean.getList());
                            mChineseTestAdapter.notifyDataSetChanged();
                        }
                    } else {
                        if (mChineseErrorBean.getList() == null || mChineseErrorBean.getList().size() == 0) {
                            // No groups on a later page means the data has run out, so load-more
                            // is switched off.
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

                            // Creates one group per distinct time that holds the items of every
                            // group with that time, in list order, so the two B groups become one.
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

                            // The merged groups are copied back into the same list, so the adapter
                            // picks them up.
                            mDatas.clear();
                            mDatas.addAll(mDatas1);
                            mChineseTestAdapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    // A failed response goes to BaseUtil.loadMsg, and the displayed list is left
                    // unchanged.
                    BaseUtil.loadMsg(response.body());
                }
        }
    }
}
