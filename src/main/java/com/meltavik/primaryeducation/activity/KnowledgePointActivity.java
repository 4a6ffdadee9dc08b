/*
 * Shows a list of knowledge points for the subject passed in the starting intent and opens a
 * detail screen for the tapped item. initData posts the subject to the server with this activity
 * as the callback. onSuccess decodes and parses the reply, appends its entries to mDatas and, if
 * any arrived, builds the adapter in bindData. The same mDatas list backs the adapter and
 * onItemClick, so a clicked position indexes straight into it.
 */
package com.meltavik.primaryeducation.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.meltavik.primaryeducation.Bean.KnowledgePointBean;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.adapter.KnowledgePointAdapter;
import com.meltavik.primaryeducation.base.BaseActivity;
import com.meltavik.primaryeducation.base.BaseRecyclerAdapter;
import com.meltavik.primaryeducation.callback.PostCallBack;
import com.meltavik.primaryeducation.utils.BaseUtil;
import com.meltavik.primaryeducation.utils.GsonUtil;
import com.meltavik.primaryeducation.utils.OkgoUtil;
import com.meltavik.primaryeducation.widget.CustomTitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class KnowledgePointActivity extends BaseActivity implements CustomTitleBar.LeftClickListener, PostCallBack, BaseRecyclerAdapter.OnItemClickListener {

    /**
     * Holds the entries shown; replies are appended to it, never replaced.
     */
    List<KnowledgePointBean.ListBean> mDatas = new ArrayList<>();
    CustomTitleBar titleBar;
    RecyclerView recyclerview;
    private KnowledgePointBean knowledgePointBean;
    private String mSubject;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_knowledge_point;
    }

    @Override
    public void initView() {
        // Read before the request is built. The same subject value is sent to the server and
        // passed on to the detail screen.
        mSubject = getIntent().getStringExtra("subject");
        ButterKnife.bind(this);
        titleBar.setRootColor(getResources().getColor(R.color.bg_000000));
        setUpBarColor(R.id.titleBar);
        titleBar.setLeftClickListener(this);
    }

    @Override
    public void initData() {
        initLoading();
        HashMap<String, String> map = new HashMap<>();
        map.put("subject", mSubject);
        OkgoUtil.getInstance().post("http://203.0.113.10:80/english/get_knowledge_statistics/", map, this);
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

    //请求返回
    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        // Each branch below dismisses the loading dialog; the data branch does so inside bindData.
        if (BaseUtil.isSuccess(response.body())) {
            String json = getDecrypt(response.body());
            Logger.t("知识点首页").e(json);
            knowledgePointBean = GsonUtil.GsonToBean(json, KnowledgePointBean.class);
            mDatas.addAll(knowledgePointBean.getList());

            // An empty list skips bindData, which leaves the list view without an adapter.
            if (mDatas.size() == 0) {
                loadingDialog.dismiss();
                return;
            }
            bindData();
        } else {
            loadingDialog.dismiss();
            BaseUtil.loadMsg(response.body());
        }
    }

    private void bindData() {
        KnowledgePointAdapter knowledgePointAdapter = new KnowledgePointAdapter(context, mDatas, R.layout.item_knowledge_poinit);
        // Uses a vertical linear layout. The dialog is closed only after the adapter and its click
        // listener are in place.
        recyclerview.setLayoutManager(new LinearLayoutManager(context));
        recyclerview.setAdapter(knowledgePointAdapter);

        knowledgePointAdapter.setOnItemClickListener(this);
        loadingDialog.dismiss();
    }

    @Override
    public void onItemClick(RecyclerView parent, View view, int position) {
        Intent intent = new Intent(context, KnowledgePointDetailActivity.class);
        // For example, tapping the third row sends the id and name of mDatas.get(2), together with
        // the current subject.
        intent.putExtra("ID", mDatas.get(position).getId());
        intent.putExtra("NAME", mDatas.get(position).getName());
        intent.putExtra("subject", mSubject);
        startActivity(intent);
    }

}
