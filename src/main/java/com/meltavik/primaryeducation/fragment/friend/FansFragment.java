/*
 * Shows a paged list of users who follow the current user, in a swipe-refresh recycler view with
 * an empty-state layout. Each page is fetched by a POST carrying a "page" parameter. The response
 * body is decrypted, parsed into FansBean and appended to mDatas, which the adapter displays.
 * Pull-to-refresh and becoming visible both reset page to 1 and drop the adapter so the next
 * response rebuilds it. Load-more bumps page and discards its response if a refresh started
 * meanwhile. Tapping an item's follow control posts to the attention endpoint, flips that item's
 * flag at once and, on success, posts a sticky EventBus event.
 */
package com.meltavik.primaryeducation.fragment.friend;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lzy.okgo.model.Response;
import com.mylhyl.crlayout.SwipeRefreshAdapterView;
import com.mylhyl.crlayout.SwipeRefreshRecyclerView;
import com.orhanobut.logger.Logger;
import com.meltavik.primaryeducation.Bean.EventBusBean;
import com.meltavik.primaryeducation.Bean.FansBean;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.adapter.FansAdapter;
import com.meltavik.primaryeducation.base.BaseFragment;
import com.meltavik.primaryeducation.base.BaseRecyclerAdapter;
import com.meltavik.primaryeducation.callback.PostCallBack;
import com.meltavik.primaryeducation.utils.BaseUtil;
import com.meltavik.primaryeducation.utils.GsonUtil;
import com.meltavik.primaryeducation.utils.OkgoUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FansFragment extends BaseFragment implements PostCallBack, BaseRecyclerAdapter.OnItemClickListener, SwipeRefreshAdapterView.OnListLoadListener, SwipeRefreshLayout.OnRefreshListener, FansAdapter.OnAddListener {
    SwipeRefreshRecyclerView swipeRefreshRecyclerView;
    Unbinder unbinder;
    LinearLayout llEmpty;

    private FansAdapter fansAdapter;
    /**
     * Page number of the most recent list request, starting at 1; onSuccess uses page == 1 to
     * decide between replacing and appending the list.
     */
    private int page = 1;
    /**
     * Counts refreshes. A load-more response is dropped when a refresh came after its request.
     */
    private int refreshCount;
    /**
     * The adapter is built over this same list instance, so clear() and addAll() here become
     * visible after notifyDataSetChanged() or a new adapter.
     */
    List<FansBean.ListBean> mDatas = new ArrayList<>();

    public static FansFragment getInstance() {
        FansFragment fansFragment = new FansFragment();
        return fansFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fans, container, false);
        unbinder = ButterKnife.bind(this, view);

        // page is still 1 here on a fresh fragment, so the first request fetches the first page.
        initData();

        return view;
    }

    private void initData() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("page", page + "");
        OkgoUtil.getInstance().post("http://203.0.113.10:80/be_attention_list/", hashMap, this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        // Responses can arrive while the views are not attached, for example after a request sent
        // from setUserVisibleHint; these null checks skip the view work then.
        if (swipeRefreshRecyclerView != null) {
            // Ends the load-more indicator for every response, including a failed one or a
            // follow-toggle reply.
            swipeRefreshRecyclerView.setLoading(false);
        }
        switch (httpUrl) {
            case "http://203.0.113.10:80/be_attention_list/":
                if (BaseUtil.isSuccess(response.body())) {
                    // A page-1 response replaces the list instead of appending. For example, after
                    // pages 1 to 3 are loaded, a refresh sets page to 1, so its reply clears 3
                    // pages' worth of items before adding the new first page.
                    if (page == 1) {
                        mDatas.clear();
                    }
                    String decrypt = getDecrypt(response.body());
                    Logger.e("关注列表" + decrypt);
                    FansBean fansBean = GsonUtil.GsonToBean(decrypt, FansBean.class);
                    mDatas.addAll(fansBean.getList());
                    if (swipeRefreshRecyclerView != null) {
                        bindData();
                    }
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
            case "http://203.0.113.10:80/attention/":
                if (BaseUtil.isSuccess(response.body())) {
                    String decrypt = getDecrypt(response.body());
                    Logger.e("取消关注" + decrypt);

                    EventBus.getDefault().postSticky(EventBusBean.getInstance(0));
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
        }
    }

    private void bindData() {
        if (mDatas.size() == 0) {
            swipeRefreshRecyclerView.setVisibility(View.GONE);
            llEmpty.setVisibility(View.VISIBLE);
        } else {
            // A null adapter means this is the first bind or a refresh or visibility reset
            // happened, so a new adapter and layout manager are installed. Otherwise only the
            // existing adapter is told to redraw.
            if (fansAdapter == null) {
                swipeRefreshRecyclerView.setVisibility(View.VISIBLE);
                llEmpty.setVisibility(View.GONE);
                fansAdapter = new FansAdapter(getContext(), mDatas, R.layout.item_fans);
                swipeRefreshRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                swipeRefreshRecyclerView.setAdapter(fansAdapter);
                fansAdapter.setOnItemClickListener(this);
                fansAdapter.setOnAddistener(this);
            } else {
                fansAdapter.notifyDataSetChanged();
            }
            // The load and refresh listeners are set again on every non-empty bind, which also
            // restores them after the adapter is rebuilt.
            swipeRefreshRecyclerView.setOnListLoadListener(this);
            swipeRefreshRecyclerView.setOnRefreshListener(this);
        }
    }

    @Override
    public void onItemClick(RecyclerView parent, View view, int position) {

    }

    @Override
    public void onListLoad() {
        page++;
        // Snapshot of refreshCount taken before sending. For example, it is 2 at send, the user
        // refreshes (3), and then this page-2 reply arrives: 2 != 3, so the reply is dropped
        // instead of being appended to the freshly cleared page-1 list.
        final int refreshCountAtSend = refreshCount;
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("page", page + "");
        OkgoUtil.getInstance().post("http://203.0.113.10:80/be_attention_list/", hashMap, new PostCallBack() {
            @Override
            public void onSuccess(Response<String> response, String url) {
                if (refreshCountAtSend == refreshCount) {
                    FansFragment.this.onSuccess(response, url);
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // Incrementing first invalidates any load-more request still in flight.
        refreshCount++;
        page = 1;
        fansAdapter = null;
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("page", page + "");
        OkgoUtil.getInstance().post("http://203.0.113.10:80/be_attention_list/", hashMap, this);
        // The spinner is hidden right away, not when the response arrives.
        swipeRefreshRecyclerView.setRefreshing(false);
    }

    @Override
    public void AddListener(int position) {
        HashMap<String, String> hashMap = new HashMap<>();
        // The uid is taken from the item at the tapped position before its flag is changed.
        hashMap.put("uid", mDatas.get(position).getId() + "");
        OkgoUtil.getInstance().post("http://203.0.113.10:80/attention/", hashMap, this);
        // The follow flag is flipped locally as soon as the request is sent, so the row updates
        // without waiting for the server.
        mDatas.get(position).setIs_attention(!mDatas.get(position).isIs_attention());
        if (fansAdapter != null) {
            fansAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Runs whenever a pager makes this page visible. It does the same reset as onRefresh, but
        // it can run before onCreateView, which is why the view is null-checked.
        if (isVisibleToUser) {
            refreshCount++;
            page = 1;
            fansAdapter = null;
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("page", page + "");
            OkgoUtil.getInstance().post("http://203.0.113.10:80/be_attention_list/", hashMap, this);
            if (swipeRefreshRecyclerView != null) {
                swipeRefreshRecyclerView.setRefreshing(false);
            }
        }
    }
}
