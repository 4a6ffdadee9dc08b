/*
 * Shows the user's math items in a three-column grid, lets the user open, add or remove them, and
 * fetches storage keys when the cached ones are gone. Each start builds an empty list and adapter,
 * then posts a list request. onSuccess routes every reply by its request URL, unwraps it with
 * getDecrypt and refills the shared mDatas list. A delete posts the item id and refreshes the list
 * only after the server confirms it. The event bus registration follows the view's lifetime and
 * carries the delete-mode flag into the adapter.
 */
package com.meltavik.primaryeducation.fragment.click;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.immersionbar.components.ImmersionFragment;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.meltavik.primaryeducation.Bean.AuthorizationBean;
import com.meltavik.primaryeducation.Bean.BaseBean;
import com.meltavik.primaryeducation.Bean.EventClickBean;
import com.meltavik.primaryeducation.Bean.EventClickForOutBean;
import com.meltavik.primaryeducation.Bean.UserHaveClickBean;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.activity.ClassClickSelectActivity;
import com.meltavik.primaryeducation.activity.ClickReadActivity;
import com.meltavik.primaryeducation.adapter.AddClassAdapter;
import com.meltavik.primaryeducation.callback.PostCallBack;
import com.meltavik.primaryeducation.utils.ACache;
import com.meltavik.primaryeducation.utils.AesUtils;
import com.meltavik.primaryeducation.utils.BaseUtil;
import com.meltavik.primaryeducation.utils.GsonUtil;
import com.meltavik.primaryeducation.utils.OkgoUtil;
import com.meltavik.primaryeducation.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ClickBookMathFragment extends ImmersionFragment implements AddClassAdapter.OnItemClickListener, PostCallBack {


    /**
     * Set by ClickBookMathFragment_ViewBinding during ButterKnife.bind and set back to null on
     * unbind, which is why onSuccess checks it before rebinding.
     */
    RecyclerView addRecyclerView;
    private AddClassAdapter addClassAdapter;
    Unbinder unbinder;
    /**
     * The same list object is handed to each AddClassAdapter that bindAdapter builds, and the
     * positions the adapter reports index into it.
     */
    private List<UserHaveClickBean.CommodityListBean> mDatas;
    private UserHaveClickBean userHaveClickBean;


    public ClickBookMathFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_click_book_math, container, false);
        // Fills addRecyclerView, which bindAdapter in onStart needs, so this must run before
        // onStart.
        unbinder = ButterKnife.bind(this, view);
        // Registered here and unregistered in onDestroyView. A sticky EventClickBean posted
        // earlier is delivered during this call, possibly before the first adapter exists.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reset before the request, so the grid starts empty on every start and the reply fills a
        // fresh list.
        initDefalt();
        initHttpData();

    }

    private void initHttpData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("ids", "");
        map.put("app_type", "math");
        // The reply arrives in onSuccess, which picks its branch by this exact URL string.
        OkgoUtil.getInstance().post("http://203.0.113.10:80/get_user_commodity/", map, this);
    }


    private void initDefalt() {

        // A new list each time, while the previous adapter still holds the old one, so bindAdapter
        // must follow.
        mDatas = new ArrayList<>();

        bindAdapter();
    }

    private void bindAdapter() {
        addClassAdapter = new AddClassAdapter(getContext(), mDatas);
        // Three items per row.
        addRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        addRecyclerView.setAdapter(addClassAdapter);
        addClassAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    @Override
    public void initImmersionBar() {

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs when the fragment is shown again after being hidden, a case onStart does not cover.
        // It reloads the list and asks for keys only when no key id is found in the cache.
        if (!hidden) {
            initHttpData();
            String Static_AccessKeyId = ACache.get(getActivity()).getAsString("Static_AccessKeyId");
            if (Static_AccessKeyId == null) {
                initAuthorization();
            }

        }
    }

    private void initAuthorization() {
        HashMap<String, String> map = new HashMap<>();
        // Falls back to an empty uid when none was saved.
        map.put("uid", SharedPreferencesUtil.getString(getContext(), "U_ID", ""));
        OkgoUtil.getInstance().post("http://203.0.113.10:8000/get_sts_authorize/", map, this);
    }

    @Override
    public void onAddclassClick(View view, int position) {
        Intent intent = new Intent(getContext(), ClassClickSelectActivity.class);
        intent.putExtra("type", "math");
        startActivity(intent);
    }

    @Override
    public void onItemDeleteClick(View view, int position) {

        HashMap<String, String> map = new HashMap<>();
        // The list is not changed here; it is reloaded in onSuccess only after the server accepts
        // the delete.
        map.put("cid", mDatas.get(position).getId() + "");
        OkgoUtil.getInstance().post("http://203.0.113.10:80/del_commodity_to_user/", map, this);
        // Posted sticky, so a subscriber that registers later still receives the false flag.
        org.greenrobot.eventbus.EventBus.getDefault().postSticky(EventClickForOutBean.getInstance(false));
    }

    @Override
    public void onItemClick(View view, int position) {
        Intent intent = new Intent(getContext(), ClickReadActivity.class);
        // Passes the page count, free pages, id, permanent flag and name of the tapped item to the
        // reading screen.
        intent.putExtra("Total_Page", mDatas.get(position).getTotal());
        intent.putExtra("free_page", mDatas.get(position).getFree_page());
        intent.putExtra("cid", mDatas.get(position).getId());
        intent.putExtra("is_permanent", mDatas.get(position).isIs_permanent());
        intent.putExtra("name", mDatas.get(position).getName());
        startActivity(intent);
    }


    @Override
    public void onSuccess(Response<String> response, String url) {
        // Dispatch is by exact string equality with the URL given to post, so a changed URL must
        // be changed in both places.
        switch (url) {
            case "http://203.0.113.10:80/get_user_commodity/":
                if (BaseUtil.isSuccess(response.body())) {
                    String decrypt = getDecrypt(response.body());
                    Logger.t("点读课本").e(decrypt);
                    userHaveClickBean = GsonUtil.GsonToBean(decrypt, UserHaveClickBean.class);
                    // Cleared and refilled in place, then a new adapter is built over it. The view
                    // check skips rebinding when the reply arrives after onDestroyView.
                    mDatas.clear();
                    mDatas.addAll(userHaveClickBean.getCommodity_list());
                    if (addRecyclerView != null) {
                        bindAdapter();
                    }
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
            case "http://203.0.113.10:8000/get_sts_authorize/":
                if (BaseUtil.isSuccess(response.body())) {
                    String decrypt = getDecrypt(response.body());
                    AuthorizationBean authorizationBean = GsonUtil.GsonToBean(decrypt, AuthorizationBean.class);
                    // Both values are cached with the lifetime the server returns, so once it runs
                    // out the lookup in onHiddenChanged finds nothing and asks again.
                    ACache.get(getActivity()).put("Static_AccessKeyId", authorizationBean.getAccessKeyId(), authorizationBean.getSecond());
                    ACache.get(getActivity()).put("Static_AccessKeySecret", authorizationBean.getAccessKeySecret(), authorizationBean.getSecond());
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
            case "http://203.0.113.10:80/del_commodity_to_user/":
                String decrypt1 = getDecrypt(response.body());
                Logger.t("删除").e(decrypt1);
                if (BaseUtil.isSuccess(response.body())) {
                    String decrypt = getDecrypt(response.body());
                    Logger.t("删除").e(decrypt);
                    // Reloading the list is what removes the deleted item from the grid.
                    initHttpData();
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
        }
    }

    /**
     * Parses the BaseBean envelope, takes its data string and AES-decrypts it. Any failure,
     * including a malformed envelope, returns the input unchanged, so callers then parse the raw
     * body.
     */
    protected String getDecrypt(String qstString) {


        try {
            BaseBean baseBean = GsonUtil.GsonToBean(qstString, BaseBean.class);
            String decryptString = baseBean.getData();
            return AesUtils.decrypt(decryptString);
        } catch (Exception e) {
            e.printStackTrace();
            return qstString;
        }
    }


    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onGetEvent(EventClickBean Event) {
        // Ignores the event until onStart has created an adapter.
        if (addClassAdapter == null) {
            return;
        }
        // Shows or hides the delete controls according to the event flag.
        addClassAdapter.setShowDeleteListener(Event.isCompileEn);

    }

}
