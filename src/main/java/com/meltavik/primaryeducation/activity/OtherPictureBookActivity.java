/*
 * Shows a paged three-column grid of picture books for one category, chosen by the "TYPE" intent
 * extra and fetched with POST requests to one endpoint. initData sets the title and requests page
 * 1. Every response, first page or later, comes back through onSuccess, which appends the
 * decrypted items to mDatas and calls bindData to build or refresh the adapter. Pull-to-load-more
 * advances page and requests the next page. Pull-to-refresh resets page to 1 and drops the adapter
 * so the next bind rebuilds it. Tapping an item either opens the book or shows a VIP dialog.
 */
package com.meltavik.primaryeducation.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.meltavik.primaryeducation.widget.VipDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.jessyan.autosize.internal.CancelAdapt;

/**
 * 其他系列绘本列表
 */
public class OtherPictureBookActivity extends BaseActivity implements PostCallBack, SwipeRefreshAdapterView.OnListLoadListener, SwipeRefreshLayout.OnRefreshListener, BaseRecyclerAdapter.OnItemClickListener, CancelAdapt {

    @BindView(R.id.img_finish)
    ImageView imgFinish;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.re_root)
    RelativeLayout reRoot;
    @BindView(R.id.swipeRecyclerView)
    SwipeRefreshRecyclerView swipeRefreshRecyclerView;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    /**
     * 当前页码
     */
    private int page = 1;
    private SearchResultAdapter searchResultAdapter;
    /**
     * The list instance handed to the adapter's constructor; onSuccess mutates it in place
     * (clear/addAll) rather than replacing it, so notifyDataSetChanged can pick up the changes.
     */
    List<SearchResultBean.ListBean> mDatas = new ArrayList<>();
    private ComfirmDialog dialog;
    /**
     * Category code read from the intent; it is sent as the "type" parameter in every request this
     * screen makes.
     */
    private int type;


    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_other_picture_book;
    }

    @Override
    public void initData() {
        // Defaults to 1 when the extra is absent. A value outside 1–3 leaves the title unchanged
        // but is still sent to the server.
        type = getIntent().getIntExtra("TYPE", 1);
        switch (type) {
            case 1:
                tvTitle.setText("故事系列");
                break;
            case 2:
                tvTitle.setText("自然拼图");
                break;
            case 3:
                tvTitle.setText("兴趣爱好");
                break;
        }

        HashMap<String, String> params = new HashMap<>();
        params.put("type", type + "");
        params.put("page", "1");
        OkgoUtil.getInstance().post("http://203.0.113.1:80/english/get_other_picture_book/", params, this);
    }


    @Override
    public void initView() {
        setUpBarColor(R.id.re_root, R.color.picture_book_blue);

    }


    @Override
    public void onSuccess(Response<String> data, String str) {
        // Clears the load-more indicator before the success check, so it stops even when the
        // server reports failure.
        swipeRefreshRecyclerView.setLoading(false);
        if (BaseUtil.isSuccess(data.body())) {
            // Only page 1 replaces the list; later pages append. For example, after page 1 returns
            // 9 items and page 2 returns 6, mDatas holds 15.
            if (page == 1) {
                mDatas.clear();
            }
            String decrypt = getDecrypt(data.body());
            Logger.t("其他系列").e(decrypt);
            SearchResultBean searchResultBean = GsonUtil.GsonToBean(decrypt, SearchResultBean.class);
            mDatas.addAll(searchResultBean.getList());
            bindData();
        } else {
            BaseUtil.loadMsg(data.body());
        }
    }

    /**
     * 绑定列表数据
     */
    private void bindData() {
        // An empty result swaps the grid for the empty view and returns before the load and
        // refresh listeners below are attached.
        if (mDatas.size() == 0) {
            swipeRefreshRecyclerView.setVisibility(View.GONE);
            llEmpty.setVisibility(View.VISIBLE);
            return;
        }

        // Runs on the first bind and again after onRefresh sets the adapter to null, creating a
        // new adapter and a 3-column GridLayoutManager.
        if (searchResultAdapter == null) {
            swipeRefreshRecyclerView.setVisibility(View.VISIBLE);
            llEmpty.setVisibility(View.GONE);
            searchResultAdapter = new SearchResultAdapter(context, mDatas, R.layout.item_result_search);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
            swipeRefreshRecyclerView.setLayoutManager(gridLayoutManager);
            swipeRefreshRecyclerView.setAdapter(searchResultAdapter);
            searchResultAdapter.setOnItemClickListener(this);
        } else {
            searchResultAdapter.notifyDataSetChanged();
        }
        swipeRefreshRecyclerView.setOnListLoadListener(this);
        swipeRefreshRecyclerView.setOnRefreshListener(this);
    }

    @Override
    public void onListLoad() {
        // page is advanced before the request is sent, and onSuccess reads it to decide between
        // clearing and appending.
        page++;
        HashMap<String, String> params = new HashMap<>();
        params.put("type", type + "");
        params.put("page", page + "");
        OkgoUtil.getInstance().post("http://203.0.113.1:80/english/get_other_picture_book/", params, this);
    }

    @Override
    public void onRefresh() {
        // After a 1000 ms delay, this resets page to 1 and nulls the adapter so bindData recreates
        // it. The refresh spinner is hidden as soon as the request is sent, not when it returns.
        swipeRefreshRecyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                page = 1;
                searchResultAdapter = null;
                HashMap<String, String> params = new HashMap<>();
                params.put("type", type + "");
                params.put("page", page + "");
                OkgoUtil.getInstance().post("http://203.0.113.1:80/english/get_other_picture_book/", params, OtherPictureBookActivity.this);
                swipeRefreshRecyclerView.setRefreshing(false);
            }
        }, 1000);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.img_finish})
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onItemClick(RecyclerView parent, View convertView, int position) {
        // position indexes mDatas directly; the item's is_open flag decides between opening
        // ClickPictureBookActivity with its id and showing the VIP dialog.
        if (mDatas.get(position).isIs_open()) {
            Intent intent = new Intent(context, ClickPictureBookActivity.class);
            intent.putExtra("BOOK_ID", mDatas.get(position).getId());
            startActivity(intent);
        } else {
            VipDialog dialog = new VipDialog(context);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }
    }
}
