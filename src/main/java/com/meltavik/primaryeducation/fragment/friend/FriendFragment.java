/*
 * Shows a paged list of users the current user follows, in a swipe-refresh recycler view with an
 * empty-state layout. Each page is requested by a POST carrying a "page" parameter. The decrypted
 * response is parsed into FriendBean and appended to mDatas, which the adapter displays. Refresh
 * and becoming visible reset page to 1 and drop the adapter. Load-more increments page and ignores
 * its reply if a refresh has started since. Deleting an item posts its uid to the attention
 * endpoint and removes it from the list at once. A successful reply to that request posts a sticky
 * EventBus event.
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
import com.meltavik.primaryeducation.Bean.FriendBean;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.adapter.FriendsAdapter;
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

public class FriendFragment extends BaseFragment implements PostCallBack, BaseRecyclerAdapter.OnItemClickListener, SwipeRefreshAdapterView.OnListLoadListener, SwipeRefreshLayout.OnRefreshListener, FriendsAdapter.OnDeleteListener {
    SwipeRefreshRecyclerView swipeRefreshRecyclerView;
    Unbinder unbinder;
    LinearLayout llEmpty;

    private FriendsAdapter friendsAdapter;
    /**
     * Page number of the most recent list request, starting at 1; a reply while this is 1 replaces
     * the list instead of extending it.
     */
    private int page = 1;
    /**
     * Counts refreshes. A load-more response is dropped when a refresh came after its request.
     */
    private int refreshCount;
    /**
     * The adapter wraps this same list instance, so removals and additions here show after
     * notifyDataSetChanged() or when a new adapter is built.
     */
    List<FriendBean.ListBean> mDatas = new ArrayList<>();

    public static FriendFragment getInstance() {
        FriendFragment friendFragment = new FriendFragment();
        return friendFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_friend, container, false);
        unbinder = ButterKnife.bind(this, view);

        // page starts at 1, so the first request fetches the first page.
        initData();

        return view;
    }

    private void initData() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("page", page + "");
        OkgoUtil.getInstance().post("http://203.0.113.10:80/get_attention_list/", hashMap, this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        // Stops the load-more indicator for every reply that reaches here, whether list page or
        // delete confirmation.
        swipeRefreshRecyclerView.setLoading(false);
        switch (httpUrl) {
            case "http://203.0.113.10:80/get_attention_list/":
                if (BaseUtil.isSuccess(response.body())) {
                    // On a page-1 reply the old rows are discarded. For example, with pages 1 and
                    // 2 shown, a refresh sets page to 1 and its reply clears the list before
                    // adding the new first page.
                    if (page == 1) {
                        mDatas.clear();
                    }
                    String decrypt = getDecrypt(response.body());
                    Logger.e("关注列表" + decrypt);
                    FriendBean friendBean = GsonUtil.GsonToBean(decrypt, FriendBean.class);
                    mDatas.addAll(friendBean.getList());
                    bindData();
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
            // The adapter is null on first bind and after any reset, so a fresh adapter and layout
            // manager are installed. Otherwise the existing adapter only redraws over the updated
            // list.
            if (friendsAdapter == null) {
                swipeRefreshRecyclerView.setVisibility(View.VISIBLE);
                llEmpty.setVisibility(View.GONE);
                friendsAdapter = new FriendsAdapter(getContext(), mDatas, R.layout.item_friends);
                swipeRefreshRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                swipeRefreshRecyclerView.setAdapter(friendsAdapter);
                friendsAdapter.setOnItemClickListener(this);
                friendsAdapter.setOnDeleteListener(this);
            } else {
                friendsAdapter.notifyDataSetChanged();
            }
            // Listeners are re-attached on each non-empty bind, so they are in place again after
            // the adapter is rebuilt.
            swipeRefreshRecyclerView.setOnListLoadListener(this);
            swipeRefreshRecyclerView.setOnRefreshListener(this);
        }

    }

    @Override
    public void onItemClick(RecyclerView parent, View view, int position) {

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Counts as a refresh, so any load-more reply still pending is dropped when it
            // arrives.
            refreshCount++;
            page = 1;
            // The next successful list reply goes through bindData, which sees a null adapter and
            // rebuilds the view.
            friendsAdapter = null;
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("page", page + "");
            OkgoUtil.getInstance().post("http://203.0.113.10:80/get_attention_list/", hashMap, this);
        }
    }

    @Override
    public void onListLoad() {
        page++;
        // Captures the refresh counter at send time. If it is 4 now and a refresh raises it to 5
        // before this reply comes, 4 != 5 and the reply is discarded rather than appended after a
        // reset list.
        final int refreshCountAtSend = refreshCount;
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("page", page + "");
        OkgoUtil.getInstance().post("http://203.0.113.10:80/get_attention_list/", hashMap, new PostCallBack() {
            @Override
            public void onSuccess(Response<String> response, String url) {
                if (refreshCountAtSend == refreshCount) {
                    FriendFragment.this.onSuccess(response, url);
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // Bumped before the request so in-flight load-more replies are recognized as stale.
        refreshCount++;
        page = 1;
        friendsAdapter = null;
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("page", page + "");
        OkgoUtil.getInstance().post("http://203.0.113.10:80/get_attention_list/", hashMap, this);
        // Hides the spinner immediately rather than after the response.
        swipeRefreshRecyclerView.setRefreshing(false);
    }

    @Override
    public void DeleteListener(int position) {
        HashMap<String, String> hashMap = new HashMap<>();
        // The uid is read before the item is removed; reading it after mDatas.remove would pick up
        // the next item's id.
        hashMap.put("uid", mDatas.get(position).getId() + "");
        OkgoUtil.getInstance().post("http://203.0.113.10:80/attention/", hashMap, this);
        // The item is removed locally as soon as the request is sent, so the row disappears
        // without waiting for the server reply.
        mDatas.remove(position);
        // When the last item is deleted, the empty-state layout is shown directly, because
        // bindData is not called here.
        if (mDatas.size() == 0) {
            swipeRefreshRecyclerView.setVisibility(View.GONE);
            llEmpty.setVisibility(View.VISIBLE);
        } else if (friendsAdapter != null) {
            friendsAdapter.notifyDataSetChanged();
        }
    }
}
