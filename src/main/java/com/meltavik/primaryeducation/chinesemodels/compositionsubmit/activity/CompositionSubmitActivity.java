/*
 * Shows a paged list of submitted compositions and appends each fetched page into mDatas, which
 * the adapter renders. initData reads an optional author uid from the launching Intent. When that
 * uid is nonzero, each request is filtered by it and the title bar shows that author's works
 * without the right-hand action. Pull-to-refresh resets page to 1, load-more increments it, and
 * both go through getComposition, whose response arrives in onSuccess. There, page 1 replaces the
 * list and later pages append to it, and tapping a row opens the detail screen with that row's id
 * and uid.
 */
package com.meltavik.primaryeducation.chinesemodels.compositionsubmit.activity;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import com.lzy.okgo.model.Response;
import com.mylhyl.crlayout.SwipeRefreshAdapterView;
import com.mylhyl.crlayout.SwipeRefreshRecyclerView;
import com.orhanobut.logger.Logger;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.base.BaseActivity;
import com.meltavik.primaryeducation.base.BaseRecyclerAdapter;
import com.meltavik.primaryeducation.callback.PostCallBack;
import com.meltavik.primaryeducation.chinesemodels.compositionsubmit.adapter.CompositionSubmitAdapter;
import com.meltavik.primaryeducation.chinesemodels.compositionsubmit.bean.CompositionSubmitBean;
import com.meltavik.primaryeducation.utils.BaseUtil;
import com.meltavik.primaryeducation.utils.GsonUtil;
import com.meltavik.primaryeducation.utils.OkgoUtil;
import com.meltavik.primaryeducation.widget.CustomTitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 作文投稿
 */
public class CompositionSubmitActivity extends BaseActivity implements CustomTitleBar.LeftClickListener, PostCallBack, CustomTitleBar.RightClickListener
        , BaseRecyclerAdapter.OnItemClickListener, SwipeRefreshAdapterView.OnListLoadListener, SwipeRefreshLayout.OnRefreshListener {


    /**
     * Page number sent with each list request. It starts at 1, onRefresh resets it to 1 and
     * onListLoad increments it before requesting, so onSuccess can tell a first page (replace)
     * from a later one (append).
     */
    private int page = 1;

    /**
     * Author filter taken from the Intent extra "uid". Zero, which is also the default when the
     * extra is absent, means the unfiltered list.
     */
    private int mUid;
    private String author;
    private CompositionSubmitAdapter mAdapter;

    private CompositionSubmitBean mCompositionSubmitBean;
    /**
     * Backing list handed to mAdapter. It is only ever cleared and refilled in place, never
     * reassigned, and each change is followed by notifyDataSetChanged.
     */
    List<CompositionSubmitBean.ListBean> mDatas = new ArrayList<>();


    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_composition_submit;
    }


    /**
     * These view fields are filled from the layout by CompositionSubmitActivity_ViewBinding and
     * set back to null by its unbind.
     */
    CustomTitleBar titleBar;
    RelativeLayout barLayout;
    SwipeRefreshRecyclerView swipeRefreshRecyclerView;
    RelativeLayout rlEmpty;


    @Override
    public void initView() {
        titleBar.setLeftClickListener(this);
        titleBar.setRightClickListener(this);
        barLayout.setBackgroundResource(R.color.white);
        setUpBarColor(R.id.titleBar, R.color.white);

        // Starts the list empty, so rows only ever arrive through onSuccess.
        mDatas.clear();
        mAdapter = new CompositionSubmitAdapter(context, mDatas, R.layout.item_composition_submit);
        swipeRefreshRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        swipeRefreshRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        swipeRefreshRecyclerView.setOnListLoadListener(this);
        swipeRefreshRecyclerView.setOnRefreshListener(this);
    }

    @Override
    public void initData() {
        mUid = getIntent().getIntExtra("uid", 0);
        author = getIntent().getStringExtra("author");
        // A nonzero uid turns this screen into one author's works: the title becomes the author
        // name plus a suffix, and the right title and its click listener are removed, so the
        // my-submissions shortcut is not offered.
        if (mUid != 0) {
            titleBar.setMiddleTitle(author + "的作品");
            titleBar.setRightTitle("");
            titleBar.setRightClickListener(null);
        }

        getComposition();
    }

    private void getComposition() {
        HashMap<String, String> map = new HashMap<>();
        // For the unfiltered list the uid parameter is left out entirely, so the server receives
        // only page.
        if (mUid != 0) {
            map.put("uid", "" + mUid);
        }
        map.put("page", "" + page);
        OkgoUtil.getInstance().post("http://203.0.113.44:80/chinese/contribute_composition_list/", map, this);
    }


    @Override
    public void onSuccess(Response<String> stringResponse, String httpUrl) {
        // Clears the load-more spinner first, so it stops whether the body reports success or
        // failure.
        swipeRefreshRecyclerView.setLoading(false);
        if (BaseUtil.isSuccess(stringResponse.body())) {
            String decrypt = getDecrypt(stringResponse.body());
            Logger.t("作文投稿列表").e(decrypt);
            mCompositionSubmitBean = GsonUtil.GsonToBean(decrypt, CompositionSubmitBean.class);
            // Page 1 replaces the list. For example, with 5 rows shown and a refresh returning 3,
            // mDatas ends with those 3; an empty or missing list leaves mDatas empty and shows the
            // empty text.
            if (page == 1) {
                mDatas.clear();
                if (mCompositionSubmitBean.getList() == null || mCompositionSubmitBean.getList().size() == 0) {
                    swipeRefreshRecyclerView.setEmptyText("没有更多数据了");
                    mAdapter.notifyDataSetChanged();
                } else {
                    mDatas.addAll(mCompositionSubmitBean.getList());
                    mAdapter.notifyDataSetChanged();
                }
            } else {
                // For later pages, an empty or missing list marks loading complete so load-more
                // stops. For example, if page 3 returns nothing, the rows from pages 1 and 2 stay
                // in place.
                if (mCompositionSubmitBean.getList() == null || mCompositionSubmitBean.getList().size() == 0) {
                    swipeRefreshRecyclerView.setLoadCompleted(true);
                } else {
                    mDatas.addAll(mCompositionSubmitBean.getList());
                    mAdapter.notifyDataSetChanged();
                }
            }
        } else {
            BaseUtil.loadMsg(stringResponse.body());
        }
    }

    @Override
    public void onItemClick(RecyclerView parent, View view, int position) {
        Intent intent = new Intent(context, CompositonDetailActivity.class);
        // Passes the row's id and uid under the keys that CompositonDetailActivity reads, where -1
        // is the default for each.
        intent.putExtra("id", mDatas.get(position).getId());
        intent.putExtra("uid", mDatas.get(position).getUid());
        startActivity(intent);
    }

    @Override
    public void onRefresh() {
        // The reload runs after a one-second delay. It resets page to 1, sends the request,
        // re-enables load-more and hides the refresh spinner right after sending, not when the
        // response arrives.
        swipeRefreshRecyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                page = 1;
                getComposition();
                swipeRefreshRecyclerView.setLoadCompleted(false);
                swipeRefreshRecyclerView.setRefreshing(false);
            }
        }, 1000);
    }

    @Override
    public void onListLoad() {
        // Advances page before requesting, so onSuccess treats the response as an append.
        page++;
        getComposition();
    }

    /**
     * The view binding wires this to the submit view's click; it opens the composition submission
     * screen.
     */
    public void onViewClicked() {
        Intent intent = new Intent(this, SubmitActivity.class);
        startActivity(intent);
    }

    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onRightClick() {
        // Opens the user's own submissions. initData detaches this listener from the title bar
        // when a single author is being viewed.
        Intent intent = new Intent(this, MySubmitActivity.class);
        startActivity(intent);
    }
}
