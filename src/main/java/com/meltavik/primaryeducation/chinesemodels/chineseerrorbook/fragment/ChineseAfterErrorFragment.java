/*
 * Shows the history list of Chinese error records grouped by date, loaded from the server one page
 * at a time through OkgoUtil with this fragment as the callback. onCreateView binds the swipe list
 * view, builds a ChineseErrorAdapter over the shared mDatas list and requests page 1. Reaching the
 * end of the list calls onListLoad, which moves to the next page. onSuccess decrypts and parses
 * each reply: page 1 replaces mDatas, while later pages are appended and then regrouped so each
 * time value appears in a single group. setEditStatus sets the edit flag on every loaded record so
 * the child rows accept deletion taps.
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

public class ChineseAfterErrorFragment extends BaseFragment implements PostCallBack, SwipeRefreshAdapterView.OnListLoadListener {
    Unbinder unbinder;
    SwipeRefreshRecyclerView swipeRefreshRecyclerView;
    /**
     * The page last requested; a failed reply steps it back so the next load asks for the same
     * page again.
     */
    private int page = 1;
    /**
     * This same list instance is handed to the adapter, so it is only cleared and refilled;
     * assigning a new list would leave the adapter showing the old one.
     */
    private List<ChineseErrorBean.ListBeanX> mDatas = new ArrayList<>();
    private ChineseErrorAdapter mChineseErrorAdapter;
    private ChineseErrorBean mChineseErrorBean;

    public static ChineseAfterErrorFragment getInstance() {
        ChineseAfterErrorFragment fragment = new ChineseAfterErrorFragment();
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pull_refresh_base, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        initData();
        return view;
    }

    private void initView() {
        mDatas.clear();
        mChineseErrorAdapter = new ChineseErrorAdapter(getContext(), mDatas, R.layout.item_chinese_error_topic);
        // Type 2 matches the type sent in each request and is forwarded in the jump event when a
        // record is tapped.
        mChineseErrorAdapter.setType(2);
        swipeRefreshRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        swipeRefreshRecyclerView.setAdapter(mChineseErrorAdapter);

        swipeRefreshRecyclerView.setOnListLoadListener(this);
        swipeRefreshRecyclerView.setEnabled(false); //禁用下拉刷新
    }

    /**
     * Sends the current page and type 2. The reply reaches onSuccess keyed by the same URL string,
     * so the URL here and the one in the switch must stay identical.
     */
    private void initData() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("page", page + "");
        hashMap.put("type", "2");
        OkgoUtil.getInstance().post("http://203.0.113.10:80/chinese/get_history_error_list/", hashMap, this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * After a one-second delay, starts again from page 1, clears the completed state so more pages
     * can load, and stops the refresh indicator.
     */
    public void onRefresh() {
        swipeRefreshRecyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                page = 1;
                initData();

                /**
                 * 设置未全部加载完毕状态,当你确认数据加载完毕时,可调用{@code setLoadCompleted(true);}
                 */
                swipeRefreshRecyclerView.setLoadCompleted(false);
                swipeRefreshRecyclerView.setRefreshing(false);
            }
        }, 1000);
    }

    /**
     * Called by the swipe view at the end of the list; page is raised before the request and
     * lowered again in onSuccess if the server reports failure.
     */
    @Override
    public void onListLoad() {
        page++;
        initData();
    }

    /**
     * Sets the flag on every record of every loaded group. Records that arrive on later pages keep
     * the edit flag they were parsed with until this runs again.
     */
    public void setEditStatus(boolean isEdit) {
        for (int i = 0; i < mDatas.size(); i++) {
            for (int j = 0; j < mDatas.get(i).getList().size(); j++) {
                mDatas.get(i).getList().get(j).setEdit(isEdit);
            }
        }
        mChineseErrorAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        // Dispatches on the request URL; only the history-list request is handled here.
        switch (httpUrl) {
            case "http://203.0.113.10:80/chinese/get_history_error_list/":
                // The loading indicator is cleared before the success check, so a failed page does
                // not leave it spinning.
                swipeRefreshRecyclerView.setLoading(false);
                if (BaseUtil.isSuccess(response.body())) {
                    String reponse = getDecrypt(response.body());
                    Logger.t("获取语文错题课前测试记录列表").e(reponse);
                    mChineseErrorBean = GsonUtil.GsonToBean(reponse, ChineseErrorBean.class);
                    // The first page replaces all data. An empty first page shows the empty text
                    // and still notifies the adapter, so old rows disappear.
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
                        // An empty later page marks loading as completed and leaves the data
                        // unchanged.
                        if (mChineseErrorBean.getList() == null || mChineseErrorBean.getList().size() == 0) {
                            swipeRefreshRecyclerView.setLoadCompleted(true);
                        } else {
                            mDatas.addAll(mChineseErrorBean.getList());
                            // Collects distinct time values in first-seen order; groups timed A,
                            // B, B, C, with B split across two pages, give [A, B, C].
                            List<String> listDate = new ArrayList<>();
                            for (int i = 0; i < mDatas.size(); i++) {
                                if (!listDate.contains(mDatas.get(i).getTime())) {
                                    listDate.add(mDatas.get(i).getTime());
                                }
                            }

                            // Builds one merged group per time by joining, in list order, the
                            // records of every group with that time, so the two B groups above
                            // become a single B group.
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

                            // Refills the shared list rather than replacing it, so the adapter
                            // sees the merged groups.
                            mDatas.clear();
                            mDatas.addAll(mDatas1);
                            mChineseErrorAdapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    // A failure on a later page steps page back so the next scroll asks for it
                    // again; on page 1 it stays at 1.
                    if (page > 1) {
                        page--;
                    }
                    BaseUtil.loadMsg(response.body());
                }
                break;
        }
    }
}
