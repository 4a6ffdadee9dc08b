/*
 * Lists one category of reading entries as collapsible groups of 30, fetching them page by page
 * from the server. initData builds a ChineseYueduList2Adapter over the shared list, wires header
 * and child clicks, and requests the first page. In onSuccess, page 0 creates every group from the
 * reported total and fills the first, while later pages fill the group at index page. The page
 * field is both the group index and the zero-based page sent to the server, so a header click sets
 * it before the request and onSuccess reads it when the reply arrives.
 */
package com.meltavik.primaryeducation.chinesemodels.yuedemodel.fragment;

import android.content.Intent;
import android.os.Bundle;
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

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.lzy.okgo.model.Response;
import com.mylhyl.crlayout.SwipeRefreshAdapterView;
import com.mylhyl.crlayout.SwipeRefreshRecyclerView;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.base.BaseFragment;
import com.meltavik.primaryeducation.base.BaseRecyclerAdapter;
import com.meltavik.primaryeducation.callback.PostCallBack;
import com.meltavik.primaryeducation.chinesemodels.yuedemodel.activity.ChineseYueDuPlayingActivity;
import com.meltavik.primaryeducation.chinesemodels.yuedemodel.adapter.ChineseYueduList2Adapter;
import com.meltavik.primaryeducation.chinesemodels.yuedemodel.bean.ChineseYueDuTotalBean;
import com.meltavik.primaryeducation.utils.BaseUtil;
import com.meltavik.primaryeducation.utils.GsonUtil;
import com.meltavik.primaryeducation.utils.OkgoUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.jessyan.autosize.internal.CancelAdapt;

public class ChineseYueDuListFragment extends BaseFragment implements PostCallBack, SwipeRefreshAdapterView.OnListLoadListener, BaseRecyclerAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener, CancelAdapt {

    @BindView(R.id.rv_content)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.srcl)
    SwipeRefreshRecyclerView swipeRefreshRecyclerView;
    Unbinder unbinder;
    private ChineseYueduList2Adapter mAdapter;
    /**
     * When mType is -1 the request is sent without a type parameter; mTitle becomes the name on
     * every group header.
     */
    int mType;
    String mTitle;
    /**
     * Zero-based index of the page being requested, which is also the index of the group it will
     * fill.
     */
    private int page = 0;
    List<ChineseYueDuTotalBean.ChineseYueDuListBean.ListBean> mDatas = new ArrayList<>();
    private ChineseYueDuTotalBean mChineseYueDuTotalBean = new ChineseYueDuTotalBean();
    private List<ChineseYueDuTotalBean.ChineseYueDuListBean> list = new ArrayList<>();

    /**
     * Sets the category type and title used by later requests and group names; callers must create
     * the fragment here for both to be set.
     */
    public static ChineseYueDuListFragment getInstance(int type, String name) {
        ChineseYueDuListFragment chineseYueDuListFragment = new ChineseYueDuListFragment();
        chineseYueDuListFragment.mType = type;
        chineseYueDuListFragment.mTitle = name;
        return chineseYueDuListFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_chinese_yuedu_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        initData();
        return view;
    }

    /**
     * Resets page and the lists so the first request goes out as page 1 and onSuccess takes the
     * branch that builds all groups.
     */
    private void initData() {
        mDatas.clear();
        list.clear();
        page = 0;
        mAdapter = new ChineseYueduList2Adapter(getContext(), list, mTitle);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter.setOnHeaderClickListener(new GroupedRecyclerViewAdapter.OnHeaderClickListener() {
            @Override
            public void onHeaderClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition) {
                //加载分页数据
                if (list.get(groupPosition).getList() == null) {
                    page = groupPosition;
                    getListenBookInfo();
                }

                ChineseYueduList2Adapter chineseYueduList2Adapter = ((ChineseYueduList2Adapter) adapter);
                // The toggle runs at once, before any reply arrives; the replacement group from
                // onSuccess is created already expanded, so the group stays open when its data
                // arrives.
                if (chineseYueduList2Adapter.isExpand(groupPosition)) {
                    chineseYueduList2Adapter.collapseGroup(groupPosition);
                } else {
                    chineseYueduList2Adapter.expandGroup(groupPosition);
                }
            }
        });
        mAdapter.setOnChildClickListener(new GroupedRecyclerViewAdapter.OnChildClickListener() {
            @Override
            public void onChildClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition, int childPosition) {
                Intent intent = new Intent(getContext(), ChineseYueDuPlayingActivity.class);
                intent.putExtra("position", childPosition);
                // The playing screen receives the tapped group's whole child list plus the index
                // within it.
                intent.putExtra("mDatas", (Serializable) list.get(groupPosition).getList());
                startActivity(intent);
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        getListenBookInfo();
    }

    private void getListenBookInfo() {
        initLoading();
        if (mType != -1) {
            HashMap<String, String> hashMap = new HashMap<>();
            // The server counts pages from 1, so the zero-based page is sent plus one.
            hashMap.put("page", "" + (page + 1));
            hashMap.put("type", "" + mType);
            OkgoUtil.getInstance().post("http://203.0.113.10:80/chinese/listen_book_info/", hashMap, this);
        } else {
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("page", "" + (page + 1));
            OkgoUtil.getInstance().post("http://203.0.113.10:80/chinese/listen_book_info/", hashMap, this);
        }

    }

    /**
     * Total entry count from the first reply, kept to size the label of each later group.
     */
    private int mTotal;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onListLoad() {

    }

    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        loadingDialog.dismiss();
        if (BaseUtil.isSuccess(response.body())) {
            String decrypt = getDecrypt(response.body());
            ChineseYueDuTotalBean.ChineseYueDuListBean mChineseYueDuListBean = GsonUtil.GsonToBean(decrypt, ChineseYueDuTotalBean.ChineseYueDuListBean.class);


            // With mTotal 65, 65 / 30 is 2 with remainder 5, so 3 groups are made, labelled 1～30,
            // 31～60 and 61～65. Only group 0 gets the reply's list and starts expanded; the others
            // keep a null list until their header is tapped.
            if (page == 0) {
                // First page: build all groups of 30 items, only the first one filled
                mTotal = mChineseYueDuListBean.getTotal();
                int groupcount = mTotal / 30;
                if (mTotal % 30 != 0) {
                    groupcount++;
                }
                for (int i = 0; i < groupcount; i++) {
                    int startNum = i * 30;
                    // Math.min caps the last group at the total, so in that example its end is 65
                    // rather than 90.
                    int endNum = startNum + Math.min(30, mTotal - startNum);
                    ChineseYueDuTotalBean.ChineseYueDuListBean beans = new ChineseYueDuTotalBean.ChineseYueDuListBean();
                    beans.setName(mTitle);
                    beans.setNum(startNum + 1 + "～" + endNum + "首");
                    if (i == page) {
                        beans.setList(mChineseYueDuListBean.getList());
                        beans.setExpand(true);
                    }
                    list.add(beans);
                }
            } else {
                ChineseYueDuTotalBean.ChineseYueDuListBean beans = new ChineseYueDuTotalBean.ChineseYueDuListBean();
                beans.setName(mTitle);
                int startNum = page * 30;
                int endNum = startNum + Math.min(30, mTotal - startNum);
                beans.setNum(startNum + 1 + "～" + endNum + "首");
                beans.setList(mChineseYueDuListBean.getList());
                beans.setExpand(true);
                // set rather than add, because the slot already exists from the page-0 pass; the
                // new bean carries the label, the list and the open state together.
                list.set(page, beans);
            }

            mChineseYueDuTotalBean.setList(list);
            // A full refresh makes the adapter recount children, so the newly filled group shows
            // its rows.
            mAdapter.notifyDataChanged();
        } else {
            BaseUtil.loadMsg(response.body());
        }
    }

    @Override
    public void onItemClick(RecyclerView parent, View view, int position) {
        // Opens the playing screen with the tapped position and the mDatas list.
        Intent intent = new Intent(getContext(), ChineseYueDuPlayingActivity.class);
        intent.putExtra("position", position);
        intent.putExtra("mDatas", (Serializable) mDatas);
        startActivity(intent);
    }
}
