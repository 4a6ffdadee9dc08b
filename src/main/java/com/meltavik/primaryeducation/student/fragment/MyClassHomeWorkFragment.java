/*
 * Shows a paged list from the team task-list endpoint in a swipe-refresh RecyclerView and opens
 * MyClassHomeWorkDetailActivity for a tapped row. The page field drives paging: pull-to-refresh
 * and an event of type 15 reset it to 1 and reload, while reaching the list end increments it and
 * requests the next page. onSuccess decrypts and parses each reply. For page 1 it replaces the
 * contents of mDatas; for later pages it appends. The adapter shares mDatas, so a tapped position
 * maps straight to an entry of that list. onSuccess checks page when the reply arrives, not when
 * the request was sent.
 */
package com.meltavik.primaryeducation.student.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import com.meltavik.primaryeducation.student.MyClassHomeWorkDetailActivity;
import com.meltavik.primaryeducation.student.adapter.MyClassHomeWorkAdapter;
import com.meltavik.primaryeducation.student.bean.MyClassHomeWorkBean;
import com.meltavik.primaryeducation.utils.BaseUtil;
import com.meltavik.primaryeducation.utils.GsonUtil;
import com.meltavik.primaryeducation.utils.MyEvent;
import com.meltavik.primaryeducation.utils.OkgoUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyClassHomeWorkFragment extends BaseFragment implements PostCallBack, SwipeRefreshAdapterView.OnListLoadListener, SwipeRefreshLayout.OnRefreshListener, BaseRecyclerAdapter.OnItemClickListener {

    SwipeRefreshRecyclerView swipeRefreshRecyclerView;

    int id;
    private MyClassHomeWorkAdapter mMyClassHomeWorkAdapter;
    private MyClassHomeWorkBean mMyClassHomeWorkBean;
    /**
     * 1-based page number sent as the "page" parameter. Refresh, load-more, the event handler and
     * onSuccess all read or change it.
     */
    private int page = 1;
    //集合
    List<MyClassHomeWorkBean.ListBean> mDatas = new ArrayList<>();

    public MyClassHomeWorkFragment() {
    }

    public static MyClassHomeWorkFragment getInstance() {
        MyClassHomeWorkFragment myClassHomeWorkFragment = new MyClassHomeWorkFragment();
        return myClassHomeWorkFragment;
    }

    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_base_swiperefresh, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The fragment stays registered until onDestroy, so a recreated view would register again;
        // the check avoids EventBus's exception on a duplicate registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView();
        getMyClassHomeWorkInfoList();
        return view;
    }

    private void initView() {
        // Empties data from an earlier view, so a recreated view starts blank until page 1
        // arrives.
        mDatas.clear();
        mMyClassHomeWorkAdapter = new MyClassHomeWorkAdapter(getActivity(), mDatas, R.layout.item_my_class_home_work);
        // Routes row taps to onItemClick with the adapter position.
        mMyClassHomeWorkAdapter.setOnItemClickListener(this);
        swipeRefreshRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        swipeRefreshRecyclerView.setAdapter(mMyClassHomeWorkAdapter);
        swipeRefreshRecyclerView.setOnListLoadListener(this);
        swipeRefreshRecyclerView.setOnRefreshListener(this);
    }

    //获取班级作业列表
    private void getMyClassHomeWorkInfoList() {
        HashMap<String, String> map = new HashMap<>();
        // For example, after one load-more call page is 2, and the string "2" is sent.
        map.put("page", page + "");
        OkgoUtil.getInstance().post("http://203.0.113.10:80/team/get_team_task_list/", map, MyClassHomeWorkFragment.this);
    }

    @Override
    public void onRefresh() {
        // The reload starts after a 1000 ms delay. setRefreshing(false) hides the spinner once the
        // request is sent, not when its reply arrives.
        swipeRefreshRecyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                page = 1;
                getMyClassHomeWorkInfoList();
                // Clears the load-completed flag, so load-more works again after an earlier empty
                // page set it.
                swipeRefreshRecyclerView.setLoadCompleted(false);
                swipeRefreshRecyclerView.setRefreshing(false);
            }
        }, 1000);
    }

    @Override
    public void onListLoad() {
        // Increments before the request; page keeps the new value even if that page is empty or
        // fails.
        page++;
        getMyClassHomeWorkInfoList();
    }

    //回调方法
    @Override
    public void onSuccess(Response<String> response, String key) {
        // Runs before the success check, so a failed reply also stops the load-more indicator.
        swipeRefreshRecyclerView.setLoading(false);
        if (BaseUtil.isSuccess(response.body())) {
            // getDecrypt is inherited from BaseFragment.
            String s = getDecrypt(response.body());
            Logger.e("获取学生班级列表" + s);
            mMyClassHomeWorkBean = GsonUtil.GsonToBean(s, MyClassHomeWorkBean.class);
            // Example: page 1 with 8 items leaves mDatas at 8; page 2 with 8 more appends them for
            // 16.
            if (page == 1) {
                mDatas.clear();
                // A null list and an empty list are treated alike. The empty text is set and the
                // cleared list is redrawn.
                if (mMyClassHomeWorkBean.getList() == null || mMyClassHomeWorkBean.getList().size() == 0) {
                    swipeRefreshRecyclerView.setEmptyText("没有更多数据了");
                    mMyClassHomeWorkAdapter.notifyDataSetChanged();
                } else {
                    mDatas.addAll(mMyClassHomeWorkBean.getList());
                    mMyClassHomeWorkAdapter.notifyDataSetChanged();
                }
            } else {
                //把取出来的数据
                if (mMyClassHomeWorkBean.getList() == null || mMyClassHomeWorkBean.getList().size() == 0) {
                    // An empty later page marks loading as complete, which stops load-more until a
                    // refresh or a type 15 event clears the flag.
                    swipeRefreshRecyclerView.setLoadCompleted(true);
                } else {
                    mDatas.addAll(mMyClassHomeWorkBean.getList());
                    mMyClassHomeWorkAdapter.notifyDataSetChanged();
                }
            }
        } else {
            // On failure the list stays unchanged, and page keeps its value.
            BaseUtil.loadMsg(response.body());
        }
    }

    //作业列表点击事件，进入作业详情
    @Override
    public void onItemClick(RecyclerView parent, View itemView, int position) {
        Intent intent = new Intent(getContext(), MyClassHomeWorkDetailActivity.class);
        // position indexes mDatas, the same list the adapter draws, so the row and its tid match.
        // The detail activity receives it under the "tid" key.
        intent.putExtra("tid", mDatas.get(position).getTid());
        startActivity(intent);
    }

    //刷新作业列表
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MyEvent event) {
        Logger.e("========刷新列表数据=========");
        // Only type 15 reloads; MyClassDongTaiFragment handles the same type.
        if (event.getType() == 15) {
            page = 1;
            getMyClassHomeWorkInfoList();
            swipeRefreshRecyclerView.setLoadCompleted(false);
            swipeRefreshRecyclerView.setRefreshing(false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Registration runs from the first onCreateView to here, so it spans any view recreation
        // in between.
        EventBus.getDefault().unregister(this);
    }
}
