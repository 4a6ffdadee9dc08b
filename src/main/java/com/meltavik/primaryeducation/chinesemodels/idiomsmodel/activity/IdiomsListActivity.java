/*
 * Lists the idioms for one place name passed as the city extra, which also becomes the title.
 * initView reads the extra, and initData posts it while a loading dialog is shown. onSuccess
 * parses the reply and builds a grid adapter whose item clicks open IdiomsDetailActivity with that
 * item's id.
 */
package com.meltavik.primaryeducation.chinesemodels.idiomsmodel.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import com.lzy.okgo.model.Response;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.base.BaseActivity;
import com.meltavik.primaryeducation.base.BaseRecyclerAdapter;
import com.meltavik.primaryeducation.callback.PostCallBack;
import com.meltavik.primaryeducation.chinesemodels.hanziwritemodel.utils.SystemUtil;
import com.meltavik.primaryeducation.chinesemodels.idiomsmodel.adapter.IdiomsCityWordsAdapter;
import com.meltavik.primaryeducation.chinesemodels.idiomsmodel.bean.IdiomsCityWordsBean;
import com.meltavik.primaryeducation.utils.BaseUtil;
import com.meltavik.primaryeducation.utils.GsonUtil;
import com.meltavik.primaryeducation.utils.OkgoUtil;
import com.meltavik.primaryeducation.widget.CustomTitleBar;

import java.util.HashMap;

public class IdiomsListActivity extends BaseActivity implements PostCallBack {

    RecyclerView mRecyclerView;
    private String city;

    RelativeLayout barLayout;


    private IdiomsCityWordsBean mIdiomsCityWordsBean;

    CustomTitleBar titleBar;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_chinese_idioms_list;
    }

    @Override
    public void initView() {


        barLayout.setBackgroundResource(R.color.bright_green);
        setUpBarColor(R.id.titleBar, R.color.bright_green);
        titleBar.setLeftClickListener(new CustomTitleBar.LeftClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }
        });
        // The value is kept in a field because initData sends it as the request's city parameter.
        city = getIntent().getStringExtra("city");
        titleBar.setMiddleTitle(city);

    }

    @Override
    public void initData() {
        initLoading();
        // Capacity 0 only sets the starting size, and the map still grows for its one entry.
        HashMap<String, String> hashMap = new HashMap<>(0);
        hashMap.put("city", city);
        OkgoUtil.getInstance().post("http://203.0.113.1:80/chinese/get_idiom_city/", hashMap, this);
    }

    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        // Dismissed for every reply, so a failed request does not leave the dialog showing.
        loadingDialog.dismiss();

        // On failure the message goes to BaseUtil.loadMsg and no adapter is set, so the grid stays
        // empty.
        if (BaseUtil.isSuccess(response.body())) {
            String decrypt = getDecrypt(response.body());


            mIdiomsCityWordsBean = GsonUtil.GsonToBean(decrypt, IdiomsCityWordsBean.class);

            bindData(mIdiomsCityWordsBean);
        } else {
            BaseUtil.loadMsg(response.body());
        }
    }

    /**
     * Builds a new adapter over the bean's list and sets three columns on tablets and two on
     * phones. The click handler indexes the same bean list, so a position maps straight to that
     * item's id.
     */
    private void bindData(final IdiomsCityWordsBean idiomsCityWordsBean) {
        IdiomsCityWordsAdapter adapter = new IdiomsCityWordsAdapter(context, idiomsCityWordsBean.getList(), R.layout.item_idioms_list);
        if (SystemUtil.isTablet(context))
            mRecyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        else mRecyclerView.setLayoutManager(new GridLayoutManager(context, 2));

        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {

                Intent intent = new Intent(context, IdiomsDetailActivity.class);
                intent.putExtra("id", idiomsCityWordsBean.getList().get(position).getId());
                startActivity(intent);
            }
        });
        mRecyclerView.setAdapter(adapter);

    }
}
