/*
 * Second level of the writing-material browser. initView takes the big-type id and name from the
 * intent extras, shows the name as the title and tints the bar. initData posts the id as "mt_id",
 * and onSuccess parses the decrypted body into WriteMaterialSmallTypeBean. bindData then builds a
 * new adapter over that list, and a tapped row opens WriteMaterialDetailActivity with the row's
 * id. It reuses the layout of WriteMaterialActivity, so its ViewBinding binds the same three view
 * ids.
 */
package com.meltavik.primaryeducation.chinesemodels.writematerial.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.base.BaseActivity;
import com.meltavik.primaryeducation.base.BaseRecyclerAdapter;
import com.meltavik.primaryeducation.callback.PostCallBack;
import com.meltavik.primaryeducation.chinesemodels.writematerial.adapter.WriteMaterialTwoListAdapter;
import com.meltavik.primaryeducation.chinesemodels.writematerial.bean.WriteMaterialSmallTypeBean;
import com.meltavik.primaryeducation.utils.BaseUtil;
import com.meltavik.primaryeducation.utils.GsonUtil;
import com.meltavik.primaryeducation.utils.OkgoUtil;
import com.meltavik.primaryeducation.widget.CustomTitleBar;

import java.util.HashMap;

/**
 * 写作素材第二层：小类列表
 */
public class WriteMaterialTwoLevelActivity extends BaseActivity implements CustomTitleBar.LeftClickListener, PostCallBack {


    @BindView(R.id.titleBar)
    CustomTitleBar titleBar;
    @BindView(R.id.bar_layout)
    RelativeLayout barLayout;
    @BindView(R.id.rec)
    RecyclerView mRecyclerView;

    private WriteMaterialTwoListAdapter mAdapter;

    /**
     * 大类id
     */
    private int mId;
    /**
     * 大类名字
     */
    private String mName;

    /**
     * 写作素材小类数据类
     */
    private WriteMaterialSmallTypeBean mWriteMaterialSmallTypeBean;


    @Override
    protected int setLayoutResourceID() {
        // Shares the first level's layout, which supplies the titleBar, bar_layout and rec views.
        return R.layout.activity_write_material;
    }

    @Override
    public void initView() {
        mId = getIntent().getIntExtra("id", -1);
        mName = getIntent().getStringExtra("name");

        titleBar.setLeftClickListener(this);
        titleBar.setMiddleTitle(mName);
        barLayout.setBackgroundResource(R.color.bright_green);
        setUpBarColor(R.id.titleBar, R.color.bright_green);
    }

    @Override
    public void initData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("mt_id", mId + "");
        OkgoUtil.getInstance().post("http://203.0.113.10:80/chinese/get_material_small_type/", params, this);

    }


    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        if (BaseUtil.isSuccess(response.body())) {
            String result = getDecrypt(response.body());
            Logger.e("写作素材小类" + result);
            mWriteMaterialSmallTypeBean = GsonUtil.GsonToBean(result, WriteMaterialSmallTypeBean.class);
            bindData(mWriteMaterialSmallTypeBean);
        } else {
            BaseUtil.loadMsg(response.body());
        }
    }


    /**
     * 绑定数据
     *
     * @param writeMaterialSmallTypeBean
     */
    private void bindData(WriteMaterialSmallTypeBean writeMaterialSmallTypeBean) {
        // The adapter is created here rather than in initView, so the RecyclerView has no adapter
        // until the first successful response. Each call replaces the adapter with a new one.
        mAdapter = new WriteMaterialTwoListAdapter(context, mWriteMaterialSmallTypeBean.getList(), R.layout.adapter_write_material_list_child);
        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                Intent intent = new Intent(WriteMaterialTwoLevelActivity.this, WriteMaterialDetailActivity.class);
                // position indexes the same list the adapter was built from, so row 0 opens the
                // detail for the first small type.
                intent.putExtra("id", mWriteMaterialSmallTypeBean.getList().get(position).getId());
                startActivity(intent);
            }
        });


        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }
}
