/*
 * Shows a paged, pull-to-refresh list of math stories, either for one category type or, when no
 * type extra is given, for the hot stories. The page field is the shared cursor: onRefresh resets
 * it to 1, onListLoad raises it, and initData sends its current value. onSuccess then replaces
 * mDatas on page 1 or appends to it on later pages, and the single adapter built in initView over
 * mDatas is told to redraw. The right title button opens search with the same type, and tapping a
 * row opens the detail screen with that story's id.
 */
package com.meltavik.primaryeducation.mathmodels.intereststory;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.lzy.okgo.model.Response;
import com.mylhyl.crlayout.SwipeRefreshAdapterView;
import com.mylhyl.crlayout.SwipeRefreshRecyclerView;
import com.orhanobut.logger.Logger;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.base.BaseActivity;
import com.meltavik.primaryeducation.base.BaseRecyclerAdapter;
import com.meltavik.primaryeducation.callback.PostCallBack;
import com.meltavik.primaryeducation.mathmodels.intereststory.adapter.MathListAdapter;
import com.meltavik.primaryeducation.mathmodels.intereststory.bean.MathStoryListBean;
import com.meltavik.primaryeducation.utils.BaseUtil;
import com.meltavik.primaryeducation.utils.GsonUtil;
import com.meltavik.primaryeducation.utils.OkgoUtil;
import com.meltavik.primaryeducation.widget.CustomTitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MathStoryListActivity extends BaseActivity implements CustomTitleBar.LeftClickListener, PostCallBack, BaseRecyclerAdapter.OnItemClickListener, SwipeRefreshAdapterView.OnListLoadListener, SwipeRefreshLayout.OnRefreshListener, CustomTitleBar.RightClickListener {


    /**
     * These four views are assigned by MathStoryListActivity_ViewBinding, not through annotations
     * in this class.
     */
    CustomTitleBar titleBar;
    RelativeLayout barLayout;
    SwipeRefreshRecyclerView swipeRefreshRecyclerView;
    LinearLayout llEmpty;
    private MathListAdapter mMathListAdapter;
    /**
     * The 1-based page of the latest request. It is lowered again when a later page fails.
     */
    private int page = 1;
    /**
     * Category type from the intent. It is -1 when absent, which selects the hot story endpoint
     * and a search with no type.
     */
    private int mType;
    private MathStoryListBean mMathStoryListBean;
    /**
     * The adapter keeps this list object, so it is cleared and filled in place rather than
     * replaced.
     */
    List<MathStoryListBean.ListBean> mDatas = new ArrayList<>();

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_math_story_list;
    }

    @Override
    public void initView() {

        String title = getIntent().getStringExtra("title");
        mType = getIntent().getIntExtra("type", -1);
        titleBar.setLeftClickListener(this);
        titleBar.setRightClickListener(this);
        titleBar.setMiddleTitle(title);

        barLayout.setBackgroundResource(R.color.white);
        setUpBarColor(R.id.titleBar, R.color.white);
        mDatas.clear();
        mMathListAdapter = new MathListAdapter(context, mDatas, R.layout.item_chinese_yuedu_list);
        swipeRefreshRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        swipeRefreshRecyclerView.setAdapter(mMathListAdapter);
        mMathListAdapter.setOnItemClickListener(this);
        swipeRefreshRecyclerView.setOnListLoadListener(this);
        swipeRefreshRecyclerView.setOnRefreshListener(this);
    }

    @Override
    public void initData() {
        // With type 3 and page 2, this posts type "3" and page "2" to the category endpoint. With
        // type -1 it posts only the page to the hot story endpoint.
        if (mType != -1) {
            HashMap<String, String> params = new HashMap<>();
            params.put("type", mType + "");
            params.put("page", page + "");
            OkgoUtil.getInstance().post("http://203.0.113.44:80/math/get_math_story/", params, this);
        } else {
            HashMap<String, String> params = new HashMap<>();
            params.put("page", page + "");
            OkgoUtil.getInstance().post("http://203.0.113.44:80/math/get_hot_story/", params, this);
        }
    }

    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        // Turns the load-more indicator off whatever the outcome of the reply.
        swipeRefreshRecyclerView.setLoading(false);

        if (BaseUtil.isSuccess(response.body())) {
            String decrypt = getDecrypt(response.body());
            Logger.t("获取不同类型数学故事列表").e(decrypt);
            mMathStoryListBean = GsonUtil.GsonToBean(decrypt, MathStoryListBean.class);
            // The first page replaces all rows. When it is empty, the adapter is still notified so
            // old rows disappear, and the empty text is shown.
            if (page == 1) {
                mDatas.clear();
                if (mMathStoryListBean.getList() == null || mMathStoryListBean.getList().size() == 0) {
                    mMathListAdapter.notifyDataSetChanged();
                    swipeRefreshRecyclerView.setEmptyText("没有更多数据了");
                } else {
                    mDatas.addAll(mMathStoryListBean.getList());
                    mMathListAdapter.notifyDataSetChanged();
                }
            } else {
                // An empty later page marks the end, so loading more stays off until onRefresh
                // turns it back on.
                if (mMathStoryListBean.getList() == null || mMathStoryListBean.getList().size() == 0) {
                    swipeRefreshRecyclerView.setLoadCompleted(true);
                } else {
                    mDatas.addAll(mMathStoryListBean.getList());
                    mMathListAdapter.notifyDataSetChanged();
                }
            }

        } else {
            // Undoes the raise made in onListLoad. A failed page 3 returns page to 2, so the next
            // scroll asks for page 3 again; page 1 is never lowered.
            if (page > 1) {
                page--;
            }
            BaseUtil.loadMsg(response.body());
        }
    }

    @Override
    public void onItemClick(RecyclerView parent, View view, int position) {
        Intent intent = new Intent(context, MathStoryDetailActivity.class);
        // The position indexes mDatas, which is the same list the adapter draws.
        intent.putExtra("id", mDatas.get(position).getId());
        startActivity(intent);
    }

    @Override
    public void onRefresh() {
        // The reload runs after a 1000 ms delay. The spinner stops right after the request is
        // sent, not when the reply arrives, and loading more is re-enabled for the new first page.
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
        // The page is raised before the request, e.g. 1 to 2. A failure reply lowers it again.
        page = page + 1;
        initData();
    }

    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onRightClick() {
        Intent intent = new Intent(context, MathStorySearchActivity.class);
        // Passes the type on as it is, including -1, so a search opened from the hot list is not
        // limited to one category.
        intent.putExtra("type", mType);
        startActivity(intent);
    }
}
