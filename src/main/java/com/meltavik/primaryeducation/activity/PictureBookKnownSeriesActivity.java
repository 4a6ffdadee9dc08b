/*
 * Shows a paged list of known picture book series with pull-to-refresh and load-more. Each request
 * posts the current page number. onSuccess appends the parsed entries to mDatas, clearing it first
 * when page is 1, and bindData then shows either the list or the empty view. Tapping an item opens
 * KnownSeriesDetailActivity with that entry's id and name.
 */
package com.meltavik.primaryeducation.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.model.Response;
import com.mylhyl.crlayout.SwipeRefreshAdapterView;
import com.mylhyl.crlayout.SwipeRefreshRecyclerView;
import com.orhanobut.logger.Logger;
import com.meltavik.primaryeducation.Bean.KnownSeriesBean;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.adapter.PictureBookKnownSeriesAdapter;
import com.meltavik.primaryeducation.base.BaseActivity;
import com.meltavik.primaryeducation.base.BaseRecyclerAdapter;
import com.meltavik.primaryeducation.callback.PostCallBack;
import com.meltavik.primaryeducation.utils.BaseUtil;
import com.meltavik.primaryeducation.utils.GsonUtil;
import com.meltavik.primaryeducation.utils.OkgoUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PictureBookKnownSeriesActivity extends BaseActivity implements PostCallBack, BaseRecyclerAdapter.OnItemClickListener, SwipeRefreshAdapterView.OnListLoadListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.re_root)
    RelativeLayout reRoot;
    @BindView(R.id.img_finish)
    ImageView imgFinish;
    @BindView(R.id.recyclerview)
    SwipeRefreshRecyclerView swipeRefreshRecyclerView;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;

    /**
     * The page number is sent with every request; onListLoad raises it, a failed reply lowers it
     * again, and a refresh resets it to 1.
     */
    private int page = 1;//默认第一页
    /**
     * mDatas is the list the adapter shows, so it is changed in place and the adapter is only told
     * to refresh.
     */
    List<KnownSeriesBean.ListBean> mDatas = new ArrayList<>();
    private KnownSeriesBean knownSeriesBean;

    private PictureBookKnownSeriesAdapter pictureBookKnownSeriesAdapter;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_picture_book_known_series;
    }

    @Override
    public void initData() {
        HashMap<String, String> param = new HashMap<>();
        param.put("page", "" + page);
        OkgoUtil.getInstance().post("http://203.0.113.10:80/english/picture_book_set_list/", param, this);
    }


    @Override
    public void initView() {
        setUpBarColor(R.id.re_root, R.color.picture_book_blue);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.img_finish)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onSuccess(Response<String> response, String s) {
        // Ends the load-more indicator for both success and failure.
        swipeRefreshRecyclerView.setLoading(false);
        if (BaseUtil.isSuccess(response.body())) {
            //清空缓存
            if (page == 1) {
                mDatas.clear();
            }
            String s1 = getDecrypt(response.body());
            Logger.e("知名系列" + s1);

            knownSeriesBean = GsonUtil.GsonToBean(s1, KnownSeriesBean.class);

            mDatas.addAll(knownSeriesBean.getList());

            bindData();
        } else {
            // Undoing the increment lets the next load retry the same page: if page 3 fails, page
            // goes back to 2 and the next onListLoad asks for 3 again. Page 1 is never lowered.
            if (page > 1) {
                page--;
            }
            BaseUtil.loadMsg(response.body());
        }
    }


    private void bindData() {
        // An empty mDatas after a page-1 reply hides the list and shows ll_empty instead.
        if (mDatas.size() == 0) {
            swipeRefreshRecyclerView.setVisibility(View.GONE);
            llEmpty.setVisibility(View.VISIBLE);

        } else {

            // A null adapter means a first bind or the first bind after a refresh, so a new
            // adapter is built over mDatas; otherwise notifyDataSetChanged shows the appended
            // items.
            if (pictureBookKnownSeriesAdapter == null) {
                swipeRefreshRecyclerView.setVisibility(View.VISIBLE);
                llEmpty.setVisibility(View.GONE);
                pictureBookKnownSeriesAdapter = new PictureBookKnownSeriesAdapter(context, mDatas, R.layout.item_known_series);
                swipeRefreshRecyclerView.setLayoutManager(new LinearLayoutManager(context));
                swipeRefreshRecyclerView.setAdapter(pictureBookKnownSeriesAdapter);
                pictureBookKnownSeriesAdapter.setOnItemClickListener(this);
            } else {
                pictureBookKnownSeriesAdapter.notifyDataSetChanged();
            }

            // The load-more and refresh listeners are attached only once some data has been bound.
            swipeRefreshRecyclerView.setOnListLoadListener(this);
            swipeRefreshRecyclerView.setOnRefreshListener(this);
        }

    }

    @Override
    public void onItemClick(RecyclerView parent, View view, int position) {
        Intent intent = new Intent(context, KnownSeriesDetailActivity.class);
        // position indexes mDatas directly, since the adapter was built on that same list.
        intent.putExtra("id", mDatas.get(position).getId());
        intent.putExtra("name", mDatas.get(position).getName());
        startActivity(intent);
    }

    @Override
    public void onListLoad() {
        page++;
        HashMap<String, String> param = new HashMap<>();
        param.put("page", "" + page);
        OkgoUtil.getInstance().post("http://203.0.113.10:80/english/picture_book_set_list/", param, this);
    }


    @Override
    public void onRefresh() {
        // The refresh request starts after 1000 ms. Clearing the adapter makes the next bindData
        // build a new one, and the refreshing indicator is turned off right after the request is
        // posted, not when it answers.
        swipeRefreshRecyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                page = 1;
                pictureBookKnownSeriesAdapter = null;
                HashMap<String, String> param = new HashMap<>();
                param.put("page", "" + page);
                OkgoUtil.getInstance().post("http://203.0.113.10:80/english/picture_book_set_list/", param, PictureBookKnownSeriesActivity.this);
                swipeRefreshRecyclerView.setRefreshing(false);
            }
        }, 1000);
    }
}
