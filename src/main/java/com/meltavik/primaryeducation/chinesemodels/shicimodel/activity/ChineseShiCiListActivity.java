/*
 * Shows one poem category as collapsible groups of 30 poems, fetching each group's poems from the
 * server only when needed. initView reads the title and category id from the launching intent,
 * then sets up the grouped adapter: tapping a header fetches that group if it is still empty and
 * toggles it, and tapping a child opens the player. initData posts the category id and a 1-based
 * page number. On the first response, onSuccess builds a placeholder for every group from the
 * total count; each later response replaces its own placeholder. The shared `page` field decides
 * which group a response fills, using whatever value it holds when the response arrives.
 */
package com.meltavik.primaryeducation.chinesemodels.shicimodel.activity;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.lzy.okgo.model.Response;
import com.mylhyl.crlayout.SwipeRefreshAdapterView;
import com.mylhyl.crlayout.SwipeRefreshRecyclerView;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.base.BaseActivity;
import com.meltavik.primaryeducation.base.BaseRecyclerAdapter;
import com.meltavik.primaryeducation.callback.PostCallBack;
import com.meltavik.primaryeducation.chinesemodels.shicimodel.adapter.ChineseCategoryPoetry2Adapter;
import com.meltavik.primaryeducation.chinesemodels.shicimodel.adapter.ChineseCategoryPoetryAdapter;
import com.meltavik.primaryeducation.chinesemodels.shicimodel.bean.ChineseCategoryPoetryTotalBean;
import com.meltavik.primaryeducation.utils.BaseUtil;
import com.meltavik.primaryeducation.utils.GsonUtil;
import com.meltavik.primaryeducation.utils.OkgoUtil;
import com.meltavik.primaryeducation.widget.CustomTitleBar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import butterknife.BindView;

public class ChineseShiCiListActivity extends BaseActivity implements CustomTitleBar.LeftClickListener, PostCallBack, BaseRecyclerAdapter.OnItemClickListener, SwipeRefreshAdapterView.OnListLoadListener,
        SwipeRefreshLayout.OnRefreshListener, CustomTitleBar.RightClickListener {

    @BindView(R.id.llEmpty)
    LinearLayout llEmpty;

    @BindView(R.id.btrv_bj_jiande)
    SwipeRefreshRecyclerView swipeRefreshRecyclerView;

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.titleBar)
    CustomTitleBar titleBar;

    @BindView(R.id.barLayout)
    RelativeLayout barLayout;

    List<ChineseCategoryPoetryTotalBean.ChineseCategoryPoetryBean.ListBean> mDatas = new ArrayList<>();

    private ChineseCategoryPoetry2Adapter mAdapter;

    private ChineseCategoryPoetryAdapter mChineseCategoryPoetryAdapter;
    /**
     * page is the zero-based index of the group being fetched; initData sends it to the server as
     * page + 1.
     */
    private int mCid, page = 0;
    private String mTitle;

    /**
     * Holds one entry per group of 30 poems, and the adapter is built on this same list. An entry
     * whose getList() is null has not been fetched yet.
     */
    private List<ChineseCategoryPoetryTotalBean.ChineseCategoryPoetryBean> list = new ArrayList<>();

    private ChineseCategoryPoetryTotalBean mChineseCategoryPoetryTotalBean = new ChineseCategoryPoetryTotalBean();

    private ChineseCategoryPoetryTotalBean.ChineseCategoryPoetryBean mChineseCategoryPoetryBean;

    /**
     * Set only from the first response; later pages use it to work out where their range ends.
     */
    private int mTotal;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_chinese_shici_list;
    }

    @Override
    public void initView() {
        mTitle = getIntent().getStringExtra("title");
        // Falls back to -1 when the launching intent has no "id" extra.
        mCid = getIntent().getIntExtra("id", -1);
        titleBar.setLeftClickListener(this);
        titleBar.setRightClickListener(this);
        titleBar.setMiddleTitle(mTitle);
        barLayout.setBackgroundResource(R.color.bright_green);
        setUpBarColor(R.id.titleBar, R.color.bright_green);

        mDatas.clear();
        mAdapter = new ChineseCategoryPoetry2Adapter(context, list, mTitle);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mAdapter.setOnHeaderClickListener(new GroupedRecyclerViewAdapter.OnHeaderClickListener() {
            @Override
            public void onHeaderClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition) {
                // groups are loaded lazily: fetch this page the first time its header is tapped
                if (list.get(groupPosition).getList() == null) {
                    // page must be set before initData, because onSuccess reads it to choose which
                    // placeholder the response replaces.
                    page = groupPosition;
                    initData();
                }
                ChineseCategoryPoetry2Adapter chineseCategoryPoetry2Adapter = (ChineseCategoryPoetry2Adapter) adapter;
                // The group toggles at once, even when its poems are still loading; the expand
                // state is reapplied in onSuccess.
                if (chineseCategoryPoetry2Adapter.isExpand(groupPosition)) {
                    chineseCategoryPoetry2Adapter.collapseGroup(groupPosition);
                } else {
                    chineseCategoryPoetry2Adapter.expandGroup(groupPosition);
                }
            }
        });
        mAdapter.setOnChildClickListener(new GroupedRecyclerViewAdapter.OnChildClickListener() {
            @Override
            public void onChildClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition, int childPosition) {
                Intent intent = new Intent(context, ChineseShiCiPlayingActivity.class);
                // Passes the whole group's poem list, plus the tapped poem's id and index, so the
                // player can move between poems in that group.
                intent.putExtra("mDatas", (Serializable) list.get(groupPosition).getList());
                intent.putExtra("id", list.get(groupPosition).getList().get(childPosition).getId());
                intent.putExtra("position", childPosition);
                startActivity(intent);
            }
        });
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void initData() {
        initLoading();
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("cid", mCid + "");
        // The server counts pages from 1, so group 0 is sent as page "1".
        hashMap.put("page", page + 1 + "");
        OkgoUtil.getInstance().post("http://203.0.113.10:80/chinese/get_category_poetry/", hashMap, this);
    }

    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        // The dialog is dismissed before the body is checked, so it also closes when the server
        // reports an error.
        loadingDialog.dismiss();
        if (BaseUtil.isSuccess(response.body())) {
            // The body is decrypted before the JSON is parsed into a single page bean.
            String decrypt = getDecrypt(response.body());
            ChineseCategoryPoetryTotalBean.ChineseCategoryPoetryBean mChineseYueDuListBean = GsonUtil.GsonToBean(decrypt, ChineseCategoryPoetryTotalBean.ChineseCategoryPoetryBean.class);
            if (page == 0) {
                // split the total into groups of 30 poems; only the loaded page gets its list
                mTotal = mChineseYueDuListBean.getTotal();
                // Ceiling division. For total 95, 95 / 30 = 3 with remainder 5, giving 4 groups.
                int groupcount = (mTotal / 30);
                if (mTotal % 30 != 0) {
                    groupcount++;
                }
                for (int i = 0; i < groupcount; i++) {
                    int startNum = (i * 30);
                    // Caps the last group at the total. For i = 3 and total 95, 90 + min(30, 5) =
                    // 95, so the label reads 91～95首.
                    int endNum = startNum + Math.min(30, mTotal - startNum);
                    ChineseCategoryPoetryTotalBean.ChineseCategoryPoetryBean beans = new ChineseCategoryPoetryTotalBean.ChineseCategoryPoetryBean();
                    beans.setName(mTitle);
                    beans.setNum((startNum + 1) + "～" + endNum + "首");
                    // Inside this branch page is 0, so only the first group receives its poems and
                    // opens expanded.
                    if (i == page) {
                        beans.setList(mChineseYueDuListBean.getList());
                        beans.setExpand(true);
                    }
                    list.add(beans);
                }
            } else {
                ChineseCategoryPoetryTotalBean.ChineseCategoryPoetryBean beans = new ChineseCategoryPoetryTotalBean.ChineseCategoryPoetryBean();
                beans.setName(mTitle);
                // Here endNum holds the group's starting offset and startNum its last number. For
                // page 2 and total 95, endNum = 60 and startNum = 60 + 30 = 90, giving 61～90首.
                int endNum = page * 30;
                int startNum = endNum + Math.min(30, mTotal - endNum);
                beans.setNum((endNum + 1) + "～" + startNum + "首");
                beans.setList(mChineseYueDuListBean.getList());
                beans.setExpand(true);
                // Replaces the placeholder at this index, which requires the page-0 response to
                // have built the list first.
                list.set(page, beans);
            }
            mChineseCategoryPoetryTotalBean.setList(list);

            // Redraws every group after either the full list is built or a single placeholder is
            // replaced.
            mAdapter.notifyDataChanged();
        } else {
            // A body that is not a success is passed to loadMsg instead of being parsed.
            BaseUtil.loadMsg(response.body());
        }
    }

    @Override
    public void onItemClick(RecyclerView parent, View view, int position) {
        // Opens the player using the flat mDatas list and the tapped position, not the grouped
        // list.
        Intent intent = new Intent(context, ChineseShiCiPlayingActivity.class);
        intent.putExtra("mDatas", (Serializable) mDatas);
        intent.putExtra("id", mDatas.get(position).getId());
        intent.putExtra("position", position);
        startActivity(intent);
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onListLoad() {
    }

    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onRightClick() {
        // The search screen receives the same category id this list was opened with.
        Intent intent = new Intent(context,ChineseShiCiSearchActivity.class);
        intent.putExtra("id",mCid);
        startActivity(intent);
    }
}
