/*
 * First level of the writing-material browser. initView wires the title bar's back button, tints
 * the bar green and attaches a grouped adapter. initData posts a request for the big-type list,
 * and onSuccess decrypts the body, parses it with GsonUtil into WriteMaterialBigTypeBean, stores
 * it and hands its list to the adapter. Tapping a child row reads the stored bean by group and
 * child position and opens WriteMaterialTwoLevelActivity with that child's id and name as extras.
 * The stored bean is the shared state that links the network result to the click handler.
 */
package com.meltavik.primaryeducation.chinesemodels.writematerial.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.base.BaseActivity;
import com.meltavik.primaryeducation.callback.PostCallBack;
import com.meltavik.primaryeducation.chinesemodels.writematerial.adapter.WriteMaterialListAdapter;
import com.meltavik.primaryeducation.chinesemodels.writematerial.bean.WriteMaterialBigTypeBean;
import com.meltavik.primaryeducation.utils.BaseUtil;
import com.meltavik.primaryeducation.utils.GsonUtil;
import com.meltavik.primaryeducation.utils.OkgoUtil;
import com.meltavik.primaryeducation.widget.CustomTitleBar;

public class WriteMaterialActivity extends BaseActivity implements CustomTitleBar.LeftClickListener, PostCallBack {


    @BindView(R.id.titleBar)
    CustomTitleBar titleBar;
    @BindView(R.id.bar_layout)
    RelativeLayout barLayout;
    @BindView(R.id.rec)
    RecyclerView mRecyclerView;


    private WriteMaterialListAdapter mAdapter;

    /**
     * 写作素材大类数据类
     */
    private WriteMaterialBigTypeBean mWriteMaterialBigTypeBean;


    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_write_material;
    }

    @Override
    public void initView() {
        titleBar.setLeftClickListener(this);

        barLayout.setBackgroundResource(R.color.bright_green);
        setUpBarColor(R.id.titleBar, R.color.bright_green);

        mAdapter = new WriteMaterialListAdapter(context);
        mAdapter.setOnChildClickListener(new GroupedRecyclerViewAdapter.OnChildClickListener() {
            @Override
            public void onChildClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition, int childPosition) {
                Intent intent = new Intent(WriteMaterialActivity.this, WriteMaterialTwoLevelActivity.class);
                // groupPosition indexes the big types and childPosition indexes the entries inside
                // that group; for example, group 1, child 2 picks the third child of the second
                // big type.
                int id = mWriteMaterialBigTypeBean.getList().get(groupPosition).getList().get(childPosition).getId();
                String name = mWriteMaterialBigTypeBean.getList().get(groupPosition).getList().get(childPosition).getName();
                // The keys "id" and "name" must match what WriteMaterialTwoLevelActivity reads
                // with getIntExtra and getStringExtra.
                intent.putExtra("id", id);
                intent.putExtra("name", name);
                startActivity(intent);
            }
        });


        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

    }

    @Override
    public void initData() {
        OkgoUtil.getInstance().post("http://203.0.113.10:80/chinese/get_material_big_type/", this);
    }


    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        // Only a body that BaseUtil.isSuccess accepts is decrypted and parsed. Otherwise the raw
        // body goes to BaseUtil.loadMsg and the list stays as it was.
        if (BaseUtil.isSuccess(response.body())) {
            String result = getDecrypt(response.body());
            Logger.e("写作素材大类" + result);
            mWriteMaterialBigTypeBean = GsonUtil.GsonToBean(result, WriteMaterialBigTypeBean.class);
            bindData(mWriteMaterialBigTypeBean);
        } else {
            BaseUtil.loadMsg(response.body());
        }

    }

    /**
     * 绑定数据
     *
     * @param writeMaterialBigTypeBean
     */
    private void bindData(WriteMaterialBigTypeBean writeMaterialBigTypeBean) {
        mAdapter.setList(writeMaterialBigTypeBean.getList());
    }
}
