/*
 * Lists math test papers grouped by unit for the book id saved in shared preferences, and opens a
 * detail screen for the paper that is tapped. initView reads the book id and initData posts it,
 * with this activity as the PostCallBack. onSuccess decrypts and parses the reply and hands it to
 * bindData. bindData builds a grouped adapter whose headers toggle expansion and whose children
 * start MathDownloadDetailActivity with the paper's id, file path and name.
 */
package com.meltavik.primaryeducation.mathmodels.mathdownloadmodel;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.base.BaseActivity;
import com.meltavik.primaryeducation.callback.PostCallBack;
import com.meltavik.primaryeducation.mathmodels.mathdownloadmodel.adapter.MathDownloadAdapter;
import com.meltavik.primaryeducation.mathmodels.mathdownloadmodel.bean.MathDownloadBean;
import com.meltavik.primaryeducation.utils.BaseUtil;
import com.meltavik.primaryeducation.utils.GsonUtil;
import com.meltavik.primaryeducation.utils.OkgoUtil;
import com.meltavik.primaryeducation.utils.SharedPreferencesUtil;
import com.meltavik.primaryeducation.widget.CustomTitleBar;

import java.util.HashMap;

import me.jessyan.autosize.internal.CancelAdapt;

/**
 *试卷
 */

public class MathDownloadActivity extends BaseActivity implements CustomTitleBar.LeftClickListener, PostCallBack, CancelAdapt {


    CustomTitleBar titleBar;
    RelativeLayout barLayout;
    RecyclerView mRecyclerView;

    private String mBid;

    @Override
    protected int setLayoutResourceID() {

        return R.layout.activity_math_download;
    }

    @Override
    public void initView() {
        // Falls back to "187" when no book id is saved under MATH_HOME_BOOK_ID; initData sends
        // this value, so it depends on initView having run first.
        mBid = SharedPreferencesUtil.getString(context,"MATH_HOME_BOOK_ID","187");
        titleBar.setLeftClickListener(this);
        barLayout.setBackgroundResource(R.color.white);
        setUpBarColor(R.id.titleBar,R.color.white);

    }

    @Override
    public void initData() {

        // Shows the loading dialog that onSuccess dismisses.
        initLoading();
        HashMap<String,String> hashMap = new HashMap<>();
        hashMap.put("bid", mBid);
        // The reply arrives in onSuccess because this activity is passed as the callback.
        OkgoUtil.getInstance().post("http://203.0.113.10:80/math/get_test_paper_unit_list/", hashMap,this);
    }

    @Override
    public void onLeftClick() {
        finish();
    }


    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        // Dismissed before the status check, so the dialog closes whether or not the reply reports
        // success.
        loadingDialog.dismiss();
        // Only a body that BaseUtil.isSuccess accepts is decrypted and parsed; any other body goes
        // raw to BaseUtil.loadMsg.
        if(BaseUtil.isSuccess(response.body())) {
            String data = getDecrypt(response.body());
            Logger.t("数学试卷单元列表").e(data);
            MathDownloadBean bean = GsonUtil.GsonToBean(data, MathDownloadBean.class);
            bindData(bean);
        } else {
            BaseUtil.loadMsg(response.body());
        }
    }

    /**
     * bean is final so both click listeners can read its list at the positions the adapter
     * reports.
     */
    private void bindData(final MathDownloadBean bean) {

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        final MathDownloadAdapter adapter = new MathDownloadAdapter(this, bean.getList());
        adapter.setOnHeaderClickListener(new GroupedRecyclerViewAdapter.OnHeaderClickListener() {
            @Override
            public void onHeaderClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition) {
                // Casts back to MathDownloadAdapter to reach isExpand, collapseGroup and
                // expandGroup; each header tap flips that group between expanded and collapsed.
                MathDownloadAdapter mathDownloadAdapter = (MathDownloadAdapter) adapter;
                if (mathDownloadAdapter.isExpand(groupPosition)){

                    mathDownloadAdapter.collapseGroup(groupPosition);
                }else {
                    mathDownloadAdapter.expandGroup(groupPosition);
                }
            }
        });

        adapter.setOnChildClickListener(new GroupedRecyclerViewAdapter.OnChildClickListener() {
            @Override
            public void onChildClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition, int childPosition) {
                // The adapter's group and child positions are used directly as indexes into
                // bean.getList() and into that unit's test paper list.
                int id = bean.getList().get(groupPosition).getTest_paper_list().get(childPosition).getId();
                String filePath = bean.getList().get(groupPosition).getTest_paper_list().get(childPosition).getFile_path();
                String name = bean.getList().get(groupPosition).getTest_paper_list().get(childPosition).getName();
                Intent intent = new Intent(MathDownloadActivity.this,MathDownloadDetailActivity.class);
                // The three values are passed as extras under the keys id, filePath and name.
                intent.putExtra("id",id);
                intent.putExtra("filePath",filePath);
                intent.putExtra("name",name);
                startActivity(intent);

            }
        });
        mRecyclerView.setAdapter(adapter);

    }
}
