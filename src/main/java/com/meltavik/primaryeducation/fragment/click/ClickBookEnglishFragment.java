/*
 * Shows the user's click-read books in a three-column grid and handles opening, adding and
 * deleting them. Requests go out through OkgoUtil with this fragment as callback, and onSuccess
 * sorts the replies by URL: the list reply refills mDatas and rebuilds the adapter, the
 * authorization reply stores temporary access keys in ACache with a server-given lifetime, and the
 * delete reply triggers a reload. Both onStart and onHiddenChanged fetch the list and ask for
 * authorization when no key id is cached.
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
import com.meltavik.primaryeducation.activity.ClassListActivity;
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

public class ClickBookEnglishFragment extends ImmersionFragment implements  AddClassAdapter.OnItemClickListener, PostCallBack {

    /**
     * Filled by the binding class during onCreateView and set to null by unbind, hence the null
     * check before rebinding in onSuccess.
     */
    RecyclerView addRecyclerView;
    Unbinder unbinder;
    private AddClassAdapter addClassAdapter;
    /**
     * Shared with the current adapter; replies mutate this object in place, and only initDefalt
     * swaps it along with a new adapter.
     */
    private List<UserHaveClickBean.CommodityListBean> mDatas;
    private UserHaveClickBean userHaveClickBean;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_click_book_english, container, false);
        unbinder = ButterKnife.bind(this, view);

        // Registering a sticky subscriber hands it the last EventClickBean immediately, which is
        // why onGetEvent tolerates a missing adapter.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The empty list and adapter are in place before the request goes out, so the reply has a
        // list to fill.
        initDefalt();
        initHttpData();

        String mStatic_AccessKeyId = ACache.get(getActivity()).getAsString("Static_AccessKeyId");
        // On each start a null cached key id leads to a new authorization request alongside the
        // list request.
        if (mStatic_AccessKeyId == null) {
            //需要获取授权
            initAuthorization();
        }
    }


    /**
     * 请求授权
     */
    private void initAuthorization() {
        HashMap<String, String> postHashMap = new HashMap<>();
        postHashMap.put("uid", SharedPreferencesUtil.getString(getContext(),"U_ID",""));
        OkgoUtil.getInstance().post("http://203.0.113.10:8000/get_sts_authorize/", postHashMap, this);
    }

    private void initHttpData() {
        HashMap<String, String> postHashMap = new HashMap<>();
        postHashMap.put("ids", "");
        // The URL doubles as the switch key in onSuccess and must match it exactly.
        OkgoUtil.getInstance().post("http://203.0.113.10:80/get_user_commodity/", postHashMap, this);
    }

    private void initDefalt() {
        mDatas = new ArrayList<>();
        bindAdapter();
    }

    private void bindAdapter() {
        addClassAdapter = new AddClassAdapter(getContext(), mDatas);
        //设置RecyclerView的布局管理
        addRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        //为RecyclerView设置Adapter
        addRecyclerView.setAdapter(addClassAdapter);

        addClassAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // Only a change to visible refetches; hiding the fragment does nothing beyond the
        // superclass call.
        if (hidden == false) {
            //展示
            initHttpData();

            String mStatic_AccessKeyId = ACache.get(getActivity()).getAsString("Static_AccessKeyId");
            if (mStatic_AccessKeyId == null) {
                //需要获取授权
                initAuthorization();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initImmersionBar() {
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onGetEvent(EventClickBean eventClickBean) {
        // Null until onStart first builds the adapter, for example when the sticky event is
        // delivered during registration.
        if (addClassAdapter == null) return;
        addClassAdapter.setShowDeleteListener(eventClickBean.isCompileEn);
    }

    @Override
    public void onAddclassClick(View view, int position) {
        Intent intent = new Intent(getContext(), ClassListActivity.class);
        // Here the type extra is the int 2, not a string.
        intent.putExtra("type", 2);
        startActivity(intent);
    }

    @Override
    public void onItemDeleteClick(View view, int position) {
        HashMap<String, String> postHashMap = new HashMap<>();
        // The id of the item at position is sent as text, for example 7 becomes "7".
        postHashMap.put("cid", mDatas.get(position).getId() + "");

        OkgoUtil.getInstance().post("http://203.0.113.10:80/del_commodity_to_user/", postHashMap, this);
        // This sticky false flag goes out as soon as the delete is sent, not after the server
        // confirms it.
        EventBus.getDefault().postSticky(EventClickForOutBean.getInstance(false));
    }

    @Override
    public void onItemClick(View view, int position) {
        Intent intent = new Intent(getContext(), ClickReadActivity.class);
        intent.putExtra("Total_Page", mDatas.get(position).getTotal());
        intent.putExtra("free_page", mDatas.get(position).getFree_page());
        intent.putExtra("cid", mDatas.get(position).getId());
        intent.putExtra("is_permanent", mDatas.get(position).isIs_permanent());
        intent.putExtra("name", mDatas.get(position).getName());
        startActivity(intent);
    }

    @Override
    public void onSuccess(Response<String> response, String url) {
        // Replies are told apart only by URL; any URL without a case is ignored.
        switch (url) {
            case "http://203.0.113.10:8000/get_sts_authorize/": //临时授权
                if (BaseUtil.isSuccess(response.body())) {
                    String qstString = getDecrypt(response.body());

                    AuthorizationBean authorizationBean= GsonUtil.GsonToBean(qstString, AuthorizationBean.class);
                    // Key id and secret are cached with the same cache time taken from getSecond.
                    ACache.get(getActivity()).put("Static_AccessKeyId",authorizationBean.getAccessKeyId(),authorizationBean.getSecond());
                    ACache.get(getActivity()).put("Static_AccessKeySecret",authorizationBean.getAccessKeySecret(),authorizationBean.getSecond());
                }else{
                    BaseUtil.loadMsg(response.body());
                }
                break;

            case "http://203.0.113.10:80/get_user_commodity/": //点读课本列表
                if (BaseUtil.isSuccess(response.body())) {
                    String qstString = getDecrypt(response.body());
                    Logger.t("点读课本").e(qstString);

                    userHaveClickBean = GsonUtil.GsonToBean(qstString, UserHaveClickBean.class);
                    mDatas.clear();
                    mDatas.addAll(userHaveClickBean.getCommodity_list());
                    // Rebinding is skipped once the view is gone, since the reply can outlive it.
                    if (addRecyclerView != null) bindAdapter();
                }else{
                    BaseUtil.loadMsg(response.body());
                }
                break;
            case "http://203.0.113.10:80/del_commodity_to_user/":
                String qstString = getDecrypt(response.body());
                Logger.t("删除").e(qstString);

                if (BaseUtil.isSuccess(response.body())) {
                    qstString = getDecrypt(response.body());
                    Logger.t("删除").e(qstString);

                    // A successful delete reloads the entire list; the grid updates when that
                    // reply arrives.
                    initHttpData();
                }else{
                    BaseUtil.loadMsg(response.body());

                }
                break;
        }
    }

    /**
     * 返回解密之后的数据
     */
    protected String getDecrypt(String qstString){
        // Any exception while parsing the envelope or decrypting its data is printed and the input
        // is handed back unchanged, so callers then parse the raw body.
        try {
            BaseBean bean = GsonUtil.GsonToBean(qstString, BaseBean.class);
            String  data = bean.getData();
            data = AesUtils.decrypt(data);

            return data;

        } catch (Exception e) {
            e.printStackTrace();
        }

        return qstString;
    }
}
