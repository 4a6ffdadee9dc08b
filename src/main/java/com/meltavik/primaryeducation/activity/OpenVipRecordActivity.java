/*
 * Shows the signed-in user's membership purchase history in a list. initData posts the current
 * page number to the history endpoint, and the reply comes back through onSuccess because the
 * activity is its own PostCallBack. A successful body is decrypted and parsed into
 * OpenVipRecordBean, and its entries are appended to mDatas. bindData then attaches a fresh
 * adapter over that list. The title bar's left button closes the screen.
 */
package com.meltavik.primaryeducation.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.meltavik.primaryeducation.Bean.OpenVipRecordBean;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.adapter.OpenVipRecordAdapter;
import com.meltavik.primaryeducation.base.BaseActivity;
import com.meltavik.primaryeducation.callback.PostCallBack;
import com.meltavik.primaryeducation.utils.BaseUtil;
import com.meltavik.primaryeducation.utils.GsonUtil;
import com.meltavik.primaryeducation.utils.OkgoUtil;
import com.meltavik.primaryeducation.widget.CustomTitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 开通会员记录
 */
public class OpenVipRecordActivity extends BaseActivity implements CustomTitleBar.LeftClickListener, PostCallBack {

    CustomTitleBar titleBar;

    RecyclerView               recyclerView;
    private OpenVipRecordAdapter openVipRecordAdapter;

    /**
     * Page number sent with the request as a string; it starts at 1.
     */
    int page = 1;

    private OpenVipRecordBean openVipRecordBean;

    /**
     * Holds the entries shown in the list; new pages are appended, and each adapter built in
     * bindData is given this same list.
     */
    List<OpenVipRecordBean.ListBean> mDatas = new ArrayList<>();

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_open_vip_record;
    }

    /**
     * The request is asynchronous; nothing is shown until onSuccess runs.
     */
    @Override
    public void initData() {
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("page", page + "");
        OkgoUtil.getInstance().post("http://203.0.113.10:80/get_member_history/", paramsMap, this);
    }


    @Override
    public void initView() {
        ButterKnife.bind(this);
        setUpBarColor(R.id.titleBar);
        titleBar.setLeftClickListener(this);

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onLeftClick() {
        finish();
    }


    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        // Success is checked on the raw body before decrypting; on failure the server's message is
        // shown through loadMsg and the list is left unchanged.
        if (BaseUtil.isSuccess(response.body())) {
            String result = getDecrypt(response.body());
            Logger.e("会员开通记录：" + result);

            openVipRecordBean = GsonUtil.GsonToBean(result, OpenVipRecordBean.class);
            // An empty page returns early, so mDatas stays unchanged and no adapter is created for
            // it.
            if (openVipRecordBean.getList().isEmpty()) return;

            mDatas.addAll(openVipRecordBean.getList());


            bindData();
        } else {
            BaseUtil.loadMsg(response.body());
        }
    }

    /**
     * Builds a new adapter and layout manager on every call instead of notifying an existing
     * adapter.
     */
    private void bindData() {
        openVipRecordAdapter = new OpenVipRecordAdapter(context, mDatas, R.layout.item_openvip_record);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(openVipRecordAdapter);
    }
}
