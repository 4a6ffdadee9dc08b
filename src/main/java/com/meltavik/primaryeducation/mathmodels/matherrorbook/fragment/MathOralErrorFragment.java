/*
 * Shows a paged, pull-to-refresh list of error entries, each a named group holding inner items,
 * fetched by POST with type "2". onCreateView binds the views, wires the adapter to mDatas and
 * asks for page 1. Pulling down resets page to 1 after a one-second delay, and reaching the list
 * end increments page; both go through initData. onSuccess then replaces the list for page 1, or
 * appends a later page and merges groups that share a name. A failed later page rolls the counter
 * back, and setEditStatus switches every inner item's edit flag and redraws.
 */
package com.meltavik.primaryeducation.mathmodels.matherrorbook.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lzy.okgo.model.Response;
import com.mylhyl.crlayout.SwipeRefreshAdapterView;
import com.mylhyl.crlayout.SwipeRefreshRecyclerView;
import com.orhanobut.logger.Logger;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.base.BaseFragment;
import com.meltavik.primaryeducation.callback.PostCallBack;
import com.meltavik.primaryeducation.mathmodels.matherrorbook.adapter.MathOralErrorAdapter;
import com.meltavik.primaryeducation.mathmodels.matherrorbook.bean.MathOralErrorBean;
import com.meltavik.primaryeducation.utils.BaseUtil;
import com.meltavik.primaryeducation.utils.GsonUtil;
import com.meltavik.primaryeducation.utils.OkgoUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MathOralErrorFragment extends BaseFragment implements PostCallBack, SwipeRefreshAdapterView.OnListLoadListener, SwipeRefreshLayout.OnRefreshListener {

    Unbinder unbinder;
    @BindView(R.id.swipeRefreshRecyclerView)
    SwipeRefreshRecyclerView swipeRefreshRecyclerView;
    @BindView(R.id.llEmpty)
    LinearLayout llEmpty;
    /**
     * One-based page number sent with each request. onListLoad raises it, onRefresh sets it back
     * to 1, and a failed response for a page above 1 lowers it again, so it tracks the last page
     * asked for.
     */
    private int page = 1;

    private MathOralErrorAdapter mMathOralErrorAdapter;
    /**
     * This same list instance goes to the adapter; the code below only changes it in place with
     * clear and addAll, then calls notifyDataSetChanged.
     */
    List<MathOralErrorBean.ListBeanX> mDatas = new ArrayList<>();
    private MathOralErrorBean mMathOralErrorBean;
    private Map<String, MathOralErrorBean.ListBeanX.ListBean> mMap = new HashMap<>();

    public static MathOralErrorFragment getInstance() {
        MathOralErrorFragment mathOralErrorFragment = new MathOralErrorFragment();
        return mathOralErrorFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pull_refresh_base, container, false);
        // Kept so onDestroyView can release the bindings made here.
        unbinder = ButterKnife.bind(this, view);
        initView();
        initData();
        return view;
    }

    private void initView() {
        // Instance fields outlive the view, so a recreated view starts from an empty list before
        // page 1 is loaded again.
        mDatas.clear();
        mMathOralErrorAdapter = new MathOralErrorAdapter(getContext(), mDatas, R.layout.item_math_oral_error);
        swipeRefreshRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        swipeRefreshRecyclerView.setAdapter(mMathOralErrorAdapter);
        swipeRefreshRecyclerView.setOnListLoadListener(this);
        swipeRefreshRecyclerView.setOnRefreshListener(this);
    }

    private void initData() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("page", page + "");
        // This list sends type "2"; MathSynErrorFragment posts to the same URL with "1".
        hashMap.put("type", "2");
        OkgoUtil.getInstance().post("http://203.0.113.10:80/math/get_error_topic/", hashMap, this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onRefresh() {
        // The reload runs one second later. By then the view may be destroyed and the bound field
        // cleared, hence the null check.
        swipeRefreshRecyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (swipeRefreshRecyclerView == null) {
                    return;
                }
                page = 1;
                initData();
                // Clears any earlier end-of-list state so load-more works again after a refresh.
                swipeRefreshRecyclerView.setLoadCompleted(false);
                swipeRefreshRecyclerView.setRefreshing(false);
            }
        }, 1000);
    }

    @Override
    public void onListLoad() {
        // The page is raised before the request. If the response fails, onSuccess lowers it, so
        // the next scroll asks for the same page again.
        page++;
        initData();
    }

    /**
     * Walks every group and every inner item, and expects each group's inner list to be non-null.
     */
    public void setEditStatus(boolean isEdit) {
        for (int i = 0; i < mDatas.size(); i++) {
            for (int j = 0; j < mDatas.get(i).getList().size(); j++) {
                mDatas.get(i).getList().get(j).setEdit(isEdit);
            }
        }
        mMathOralErrorAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        // The callback is shared, so the request URL picks the handler; any other URL is ignored.
        switch (httpUrl) {
            case "http://203.0.113.10:80/math/get_error_topic/"://获取tab错题本列表
                // Ends the load-more indicator before the result is checked, so it stops on
                // failure too.
                swipeRefreshRecyclerView.setLoading(false);
                if (BaseUtil.isSuccess(response.body())) {
                    String decrypt = getDecrypt(response.body());
                    Logger.t("获取数学口算错误列表").e(decrypt);
                    mMathOralErrorBean = GsonUtil.GsonToBean(decrypt, MathOralErrorBean.class);
                    // First page: the list is cleared and redrawn at once, then refilled only if
                    // the page has groups.
                    if (page == 1) {
                        mDatas.clear();
                        mMathOralErrorAdapter.notifyDataSetChanged();
                        if (mMathOralErrorBean.getList() == null || mMathOralErrorBean.getList().size() == 0)
                            swipeRefreshRecyclerView.setEmptyText("没有更多数据了");
                        else {
                            mDatas.addAll(mMathOralErrorBean.getList());
                            mMathOralErrorAdapter.notifyDataSetChanged();
                        }
                    } else {
                        // An empty later page marks loading as complete, which stops further
                        // load-more calls until a refresh.
                        if (mMathOralErrorBean.getList() == null || mMathOralErrorBean.getList().size() == 0)
                            swipeRefreshRecyclerView.setLoadCompleted(true);
                        else {
                            // Appends first, then regroups. Example: shown [A:{1,2}] plus page
                            // [A:{3}, B:{4}] gives [A,A,B], names [A,B], result [A:{1,2,3},
                            // B:{4}].
                            mDatas.addAll(mMathOralErrorBean.getList());
                            // Distinct group names, kept in the order they first appear, so
                            // existing groups stay in place and new names follow.
                            List<String> listDate = new ArrayList<>();
                            for (int i = 0; i < mDatas.size(); i++) {
                                if (!listDate.contains(mDatas.get(i).getName())) {
                                    listDate.add(mDatas.get(i).getName());
                                }
                            }
                            List<MathOralErrorBean.ListBeanX> mDatas1 = new ArrayList<>();
                            for (int i = 0; i < listDate.size(); i++) {
                                MathOralErrorBean.ListBeanX listBeanX = new MathOralErrorBean.ListBeanX();
                                listBeanX.setName(listDate.get(i));
                                List<MathOralErrorBean.ListBeanX.ListBean> listBean = new ArrayList<>();
                                // Scans every entry, so all lists for one name are joined in list
                                // order.
                                for (int j = 0; j < mDatas.size(); j++) {
                                    if (listDate.get(i).equals(mDatas.get(j).getName())) {
                                        listBean.addAll(mDatas.get(j).getList());
                                    }
                                }
                                listBeanX.setList(listBean);
                                mDatas1.add(listBeanX);
                            }
                            // Replaces the contents rather than the reference, so the adapter's
                            // list stays the same object.
                            mDatas.clear();
                            mDatas.addAll(mDatas1);
                            mMathOralErrorAdapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    // Undoes the increment from onListLoad. Page 1 is never lowered, so the
                    // counter stays at 1 or above.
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
}
