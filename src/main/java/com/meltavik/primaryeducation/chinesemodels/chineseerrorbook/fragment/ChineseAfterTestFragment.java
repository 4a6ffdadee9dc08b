/*
 * Shows a paged list of after-class test history records, grouped by time, that loads more rows as
 * the user scrolls. onCreateView binds the layout, builds the adapter over mDatas and sends the
 * first request. onListLoad raises page and sends again. onSuccess parses each reply and either
 * replaces mDatas (page 1) or appends to it and regroups it by time. The methods share the page
 * counter, the mDatas list and the adapter, and every reply comes back through the PostCallBack
 * onSuccess path, chosen by request URL.
 */
package com.meltavik.primaryeducation.chinesemodels.chineseerrorbook.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import com.meltavik.primaryeducation.chinesemodels.chineseerrorbook.adapter.ChineseTestAdapter;
import com.meltavik.primaryeducation.chinesemodels.chineseerrorbook.bean.ChineseErrorBean;
import com.meltavik.primaryeducation.utils.BaseUtil;
import com.meltavik.primaryeducation.utils.GsonUtil;
import com.meltavik.primaryeducation.utils.OkgoUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 类描述：课后测试
 */
public class ChineseAfterTestFragment extends BaseFragment implements PostCallBack, SwipeRefreshAdapterView.OnListLoadListener {

    /**
     * ButterKnife.bind in onCreateView fills this field and unbinder.unbind in onDestroyView sets
     * it back to null, so it is null whenever no view exists.
     */
    @BindView(R.id.swipeRefresh_recyclerView)
    SwipeRefreshRecyclerView swipeRefreshRecyclerView;

    Unbinder unbinder;

    /**
     * Page number sent with each request; it starts at 1, and a value of 1 makes onSuccess replace
     * the list instead of appending to it.
     */
    private int page = 1;

    private ChineseTestAdapter mChineseTestAdapter;

    private ChineseErrorBean mChineseErrorBean;

    /**
     * Rows the adapter shows, one per time value; the code only changes this list in place with
     * clear and addAll, never reassigns it, and calls notifyDataSetChanged after each change.
     */
    private List<ChineseErrorBean.ListBeanX> mDatas = new ArrayList<>();

    public static ChineseAfterTestFragment getInstance() {
        ChineseAfterTestFragment fragment = new ChineseAfterTestFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pull_refresh_base, container, false);
        // Binding must run before initView, because initView uses swipeRefreshRecyclerView.
        unbinder = ButterKnife.bind(this, view);

        initView();
        initData();

        return view;
    }

    private void initView() {
        // The fragment object can outlive its view, so rows left from an earlier view are dropped
        // before a new adapter is built on the same list.
        mDatas.clear();
        mChineseTestAdapter = new ChineseTestAdapter(getContext(), mDatas, R.layout.item_chinese_error_topic);
        // Type 2 matches the "type" value 2 that initData sends.
        mChineseTestAdapter.setType(2);
        swipeRefreshRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        swipeRefreshRecyclerView.setAdapter(mChineseTestAdapter);

        swipeRefreshRecyclerView.setOnListLoadListener(this);
        swipeRefreshRecyclerView.setEnabled(false);//禁止下拉刷新
    }

    private void initData() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("page", page + "");
        hashMap.put("type", "2");
        // Asynchronous POST; the reply reaches this fragment's onSuccess with the same URL string,
        // which selects the switch case there.
        OkgoUtil.getInstance().post("http://203.0.113.10:80/chinese/get_history_list/", hashMap, this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view field; onSuccess checks for that null because a reply can arrive
        // after the view is gone.
        unbinder.unbind();
    }

    public void onRefresh() {
        // Runs after one second on the view's message queue; setting page to 1 makes the next
        // reply replace the list, and setLoadCompleted(false) lets load-more fire again after an
        // earlier end of data.
        swipeRefreshRecyclerView.postDelayed(new Runnable() {

            @Override
            public void run() {
                page = 1;
                initData();
                swipeRefreshRecyclerView.setLoadCompleted(false);
                swipeRefreshRecyclerView.setRefreshing(false);
            }
        }, 1000L);
    }

    @Override
    public void onListLoad() {
        // The increment comes first so the request asks for the next page and onSuccess takes the
        // append branch.
        page++;
        initData();
    }

    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        switch (httpUrl) {
            case "http://203.0.113.10:80/chinese/get_history_list/":
                // onDestroyView may have unbound the view before the reply arrived; without this
                // check the calls below would throw.
                if (swipeRefreshRecyclerView == null) {
                    break;
                }
                // Ends the load-more state on both success and failure.
                swipeRefreshRecyclerView.setLoading(false);
                if (BaseUtil.isSuccess(response.body())) {
                    String decrypt = getDecrypt(response.body());
                    Logger.t("获取语文课后测试历史记录列表").e(decrypt);
                    mChineseErrorBean = GsonUtil.GsonToBean(decrypt, ChineseErrorBean.class);
                    if (page == 1) { //初始化或者刷新操作
                        mDatas.clear();
                        if (mChineseErrorBean.getList() == null || mChineseErrorBean.getList().size() == 0) {
                            swipeRefreshRecyclerView.setEmptyText("没有更多数据了");
                            mChineseTestAdapter.notifyDataSetChanged();
                        } else {
                            mDatas.addAll(mChineseErrorBean.getList());
                            mChineseTestAdapter.notifyDataSetChanged();
                        }
                    } else { //追加操作
                        if (mChineseErrorBean.getList() == null || mChineseErrorBean.getList().size() == 0) {
                            // A later page with no rows ends paging, so load-more is no longer
                            // offered.
                            swipeRefreshRecyclerView.setLoadCompleted(true);
                        } else {
                            // Rows from different pages can share a time value, so after
                            // appending, all rows are merged into one row per distinct time.
                            mDatas.addAll(mChineseErrorBean.getList());

                            List<String> listDate = new ArrayList<>();
                            // Collects the distinct times in order of first appearance; contains
                            // compares them with equals.
                            for (int i = 0; i < mDatas.size(); i++) {
                                if (!listDate.contains(mDatas.get(i).getTime())) {
                                    listDate.add(mDatas.get(i).getTime());
                                }
                            }

                            List<ChineseErrorBean.ListBeanX> mDatas1 = new ArrayList<>();
                            // For each time, joins the inner lists of every row with that time, in
                            // row order. Example: rows t1[a,b] and t2[c], plus new rows t2[d] and
                            // t3[e], become t1[a,b], t2[c,d], t3[e].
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

                            // The list is refilled in place, so mDatas stays the same list object
                            // the adapter was given.
                            mDatas.clear();
                            mDatas.addAll(mDatas1);

                            mChineseTestAdapter.notifyDataSetChanged();
                        }
                    }

                } else {
                    // After a failed page, steps back so the next load-more asks for the same page
                    // again; page never goes below 1.
                    if (page > 1) {
                        page--;
                    }
                    BaseUtil.loadMsg(response.body());
                }
                break;
        }
    }

}
