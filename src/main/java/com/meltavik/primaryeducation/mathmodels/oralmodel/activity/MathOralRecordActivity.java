/*
 * Lists the user's oral-math practice history for the book id saved in shared preferences, with
 * pull-to-refresh and load-more paging. Every request goes through initData with the current page.
 * onSuccess parses the reply and bindData either replaces or extends mDatas, the list the adapter
 * shows. onListLoad moves page forward, onRefresh resets it to 1, and a failed reply moves it
 * back. Tapping a row opens MathOralResultActivity with that record's id, name and topic counts.
 */
package com.meltavik.primaryeducation.mathmodels.oralmodel.activity;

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
import com.meltavik.primaryeducation.mathmodels.mathsynchronize.adapter.MathOralRecordAdapter;
import com.meltavik.primaryeducation.mathmodels.oralmodel.bean.MathOralRecordBean;
import com.meltavik.primaryeducation.utils.BaseUtil;
import com.meltavik.primaryeducation.utils.GsonUtil;
import com.meltavik.primaryeducation.utils.OkgoUtil;
import com.meltavik.primaryeducation.utils.SharedPreferencesUtil;
import com.meltavik.primaryeducation.widget.CustomTitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import butterknife.BindView;

public class MathOralRecordActivity extends BaseActivity implements PostCallBack, CustomTitleBar.LeftClickListener, BaseRecyclerAdapter.OnItemClickListener, SwipeRefreshAdapterView.OnListLoadListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.swipeRefresh_recyclerView)
    SwipeRefreshRecyclerView swipeRefreshRecyclerView;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.titleBar)
    CustomTitleBar titleBar;
    @BindView(R.id.bar_layout)
    RelativeLayout barLayout;
    /**
     * Read from shared preferences on every initView, defaulting to an empty string, which is then
     * sent as bid.
     */
    private String mBid;
    private MathOralRecordAdapter mMathOralRecordAdapter;
    /**
     * Tracks the page last requested: 1 means refresh or first load, and anything higher means the
     * reply is appended.
     */
    private int page = 1;
    private MathOralRecordBean mMathOralRecordBean;
    /**
     * The adapter keeps this same list, so rows change only by changing this list and then calling
     * notifyDataSetChanged.
     */
    List<MathOralRecordBean.ListBean> mDatas = new ArrayList<>();

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_math_oral_record;
    }

    @Override
    public void initView() {
        barLayout.setBackgroundResource(R.color.white);
        setUpBarColor(R.id.titleBar, R.color.white);
        titleBar.setLeftClickListener(this);
        mBid = SharedPreferencesUtil.getString(context, "MATH_HOME_BOOK_ID", "");
        mDatas.clear();
        mMathOralRecordAdapter = new MathOralRecordAdapter(context, mDatas, R.layout.item_math_oral_record);
        swipeRefreshRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        swipeRefreshRecyclerView.setAdapter(mMathOralRecordAdapter);
        mMathOralRecordAdapter.setOnItemClickListener(this);
        swipeRefreshRecyclerView.setOnListLoadListener(this);
        swipeRefreshRecyclerView.setOnRefreshListener(this);
    }

    @Override
    public void initData() {
        HashMap<String, String> params = new HashMap<>();
        // The type value is sent unchanged as a string on every request.
        params.put("type", "2");
        params.put("page", page + "");
        params.put("bid", mBid + "");
        OkgoUtil.getInstance().post("http://203.0.113.10:80/math/get_lesson_history_list/", params, this);
    }

    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        // Replies are matched by request URL, and replies from any other URL are ignored.
        switch (httpUrl) {
            case "http://203.0.113.10:80/math/get_lesson_history_list/":
                // The load-more indicator is stopped before the success check, so it also stops on
                // an error reply.
                swipeRefreshRecyclerView.setLoading(false);
                if (BaseUtil.isSuccess(response.body())) {
                    String decrypt = getDecrypt(response.body());
                    Logger.e("数学口算记录" + decrypt);
                    mMathOralRecordBean = GsonUtil.GsonToBean(decrypt, MathOralRecordBean.class);
                    bindData();
                } else {
                    // Moving back one page lets the next load-more ask for the same page again: a
                    // failed page 3 sets page to 2, and the next onListLoad requests 3 again.
                    if (page > 1) {
                        page--;
                    }
                    BaseUtil.loadMsg(response.body());
                }
                break;
            default:
                break;
        }
    }

    private void bindData() {
        // Page 1 replaces the whole list, so a refresh never keeps rows from an earlier load.
        if (page == 1) {
            mDatas.clear();
            if (mMathOralRecordBean.getList() == null || mMathOralRecordBean.getList().size() == 0) {
                // An empty or missing first page clears the list and sets the empty text, and the
                // list still gets notified so old rows disappear.
                swipeRefreshRecyclerView.setEmptyText("没有更多数据了");
                mMathOralRecordAdapter.notifyDataSetChanged();
            } else {
                mDatas.addAll(mMathOralRecordBean.getList());
                mMathOralRecordAdapter.notifyDataSetChanged();
            }
        } else {
            if (mMathOralRecordBean.getList() == null || mMathOralRecordBean.getList().size() == 0) {
                // An empty later page means there is nothing more to load, so further load-more is
                // turned off until onRefresh turns it back on.
                swipeRefreshRecyclerView.setLoadCompleted(true);
            } else {
                mDatas.addAll(mMathOralRecordBean.getList());
                mMathOralRecordAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onListLoad() {
        // The page is increased before the request, so onSuccess has to decrease it again when the
        // reply fails.
        page++;
        initData();
    }

    @Override
    public void onRefresh() {
        // The reset runs 1000 ms after the pull, and the refresh spinner is hidden straight after
        // the request is sent rather than when its reply arrives.
        swipeRefreshRecyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                page = 1;
                initData();
                // Turns load-more back on in case an earlier empty page had switched it off.
                swipeRefreshRecyclerView.setLoadCompleted(false);
                swipeRefreshRecyclerView.setRefreshing(false);
            }
        }, 1000);
    }

    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onItemClick(RecyclerView parent, View view, int position) {
        Intent mIntent = new Intent(context, MathOralResultActivity.class);
        // The position indexes mDatas, the same list the adapter shows, so each tap maps to the
        // record in that row.
        mIntent.putExtra("id", mDatas.get(position).getId());
        mIntent.putExtra("lesson_name", mDatas.get(position).getLesson_name());
        mIntent.putExtra("true_topic_num", mDatas.get(position).getTure_topic_number());
        mIntent.putExtra("total_topic_num", mDatas.get(position).getTopic_total());
        startActivity(mIntent);
    }
}
