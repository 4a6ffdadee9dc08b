/*
 * Shows a paged list of articles for one label id. After binding views and building the adapter,
 * it requests page 1, posting lid and page to the server. Pull-to-refresh resets page to 1, and
 * load-more increments it before requesting. onSuccess reads page to decide between replacing and
 * appending: page 1 replaces the rows, later pages append them, and an empty later page marks
 * loading complete. Tapping a row opens the detail activity with that article's id.
 */
package com.meltavik.primaryeducation.chinesemodels.parentread.fragment;

import android.content.Intent;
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
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.base.BaseFragment;
import com.meltavik.primaryeducation.base.BaseRecyclerAdapter;
import com.meltavik.primaryeducation.callback.PostCallBack;
import com.meltavik.primaryeducation.chinesemodels.parentread.ParentReadDetailActivity;
import com.meltavik.primaryeducation.chinesemodels.parentread.adapter.ParentReadListAdapter;
import com.meltavik.primaryeducation.chinesemodels.parentread.bean.ParentReadBean;
import com.meltavik.primaryeducation.utils.BaseUtil;
import com.meltavik.primaryeducation.utils.GsonUtil;
import com.meltavik.primaryeducation.utils.OkgoUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ParentReadListFragment extends BaseFragment implements PostCallBack, SwipeRefreshAdapterView.OnListLoadListener, BaseRecyclerAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener {

    Unbinder unbinder;
    SwipeRefreshRecyclerView swipeRefreshRecyclerView;
    LinearLayout llEmpty;
    /**
     * The page to request next. onSuccess compares it with 1 to choose between replacing and
     * appending rows.
     */
    private int page = 1;
    /**
     * The label id, set by getInstance and sent as the lid parameter.
     */
    int id;
    /**
     * The rows shown by the adapter. onSuccess clears or extends this list and then calls
     * notifyDataSetChanged.
     */
    List<ParentReadBean.ListBean> mDatas = new ArrayList<>();
    private ParentReadListAdapter mParentReadListAdapter;
    private ParentReadBean mParentReadBean;

    public static ParentReadListFragment getInstance(int id) {
        ParentReadListFragment fragment = new ParentReadListFragment();
        fragment.id = id;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_selected_articles_list, container, false);
        // Binding fills swipeRefreshRecyclerView and llEmpty, so it must run before initView uses
        // them.
        unbinder = ButterKnife.bind(this, view);
        initView();
        getArticlesList();
        return view;
    }

    private void initView() {
        // Clearing here means a recreated view does not show rows left from an earlier one.
        mDatas.clear();
        mParentReadListAdapter = new ParentReadListAdapter(getActivity(), mDatas, R.layout.item_selected_articles_list);
        swipeRefreshRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        swipeRefreshRecyclerView.setAdapter(mParentReadListAdapter);

        mParentReadListAdapter.setOnItemClickListener(this);
        swipeRefreshRecyclerView.setOnListLoadListener(this);
        swipeRefreshRecyclerView.setOnRefreshListener(this);


    }

    private void getArticlesList() {
        HashMap<String, String> hashMap = new HashMap<>();
        // Both values are sent as strings. For example, id 3 on page 2 posts lid "3" and page "2".
        hashMap.put("lid", "" + id);
        hashMap.put("page", "" + page);
        OkgoUtil.getInstance().post("http://203.0.113.10:80/book/get_article_list/", hashMap, this);
    }

    @Override
    public void onRefresh() {
        // After one second, the list reloads from page 1; onSuccess then clears the old rows.
        // setLoadCompleted(false) re-enables load-more in case an earlier empty page had switched
        // it off.
        swipeRefreshRecyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                page = 1;
                getArticlesList();
                swipeRefreshRecyclerView.setLoadCompleted(false);
                swipeRefreshRecyclerView.setRefreshing(false);
            }
        }, 1000);
    }

    @Override
    public void onListLoad() {
        // The page is incremented before the request, so onSuccess sees a value above 1 and
        // appends rather than replaces.
        page++;
        getArticlesList();
    }

    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        // Ends the load-more indicator on every success callback, whether or not the body reports
        // success.
        swipeRefreshRecyclerView.setLoading(false);
        if (BaseUtil.isSuccess(response.body())) {
            // The body is passed through getDecrypt before it is parsed as ParentReadBean.
            String decrypt = getDecrypt(response.body());
            Logger.e("获取文章内容列表" + decrypt);
            mParentReadBean = GsonUtil.GsonToBean(decrypt, ParentReadBean.class);
            // Page 1 means a first load or a refresh, so the old rows are cleared first.
            if (page == 1) {
                mDatas.clear();
                if (mParentReadBean.getList() != null && mParentReadBean.getList().size() != 0) {
                    mDatas.addAll(mParentReadBean.getList());
                    mParentReadListAdapter.notifyDataSetChanged();
                } else {
                    // The notify is still needed on an empty first page, so the cleared rows
                    // disappear before the empty text is shown.
                    mParentReadListAdapter.notifyDataSetChanged();
                    swipeRefreshRecyclerView.setEmptyText("没有更多数据了");
                }
            } else {
                if (mParentReadBean.getList() != null && mParentReadBean.getList().size() != 0) {
                    mDatas.addAll(mParentReadBean.getList());
                    mParentReadListAdapter.notifyDataSetChanged();
                } else {
                    // An empty later page stops further load-more calls. The list keeps its
                    // current rows.
                    swipeRefreshRecyclerView.setLoadCompleted(true);
                }
            }

        } else {
            // A body that BaseUtil does not count as successful is handed to loadMsg.
            BaseUtil.loadMsg(response.body());
        }
    }

    @Override
    public void onItemClick(RecyclerView parent, View view, int position) {
        Intent intent = new Intent(getContext(), ParentReadDetailActivity.class);
        // Uses the clicked row's position in mDatas, which is the list the adapter shows.
        intent.putExtra("id", mDatas.get(position).getId());
        startActivity(intent);
    }
}
