/*
 * Lists the publishers and opens the next screen for the one tapped. The "type" intent extra
 * decides both the request and where a tap leads. With 1, it asks for "exercise" publishers and
 * opens ClassListSecondActivity. With any other value it asks for "commodity" publishers. With 2,
 * a tap opens ClassClickSelectActivity with type "en". With any other value, a tap does nothing.
 * For example, with the default 0 the list loads but taps open nothing.
 */
package com.meltavik.primaryeducation.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.lzy.okgo.model.Response;
import com.meltavik.primaryeducation.Bean.PublishingBean;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.adapter.ClassAdapter;
import com.meltavik.primaryeducation.base.BaseActivity;
import com.meltavik.primaryeducation.base.BaseRecyclerAdapter;
import com.meltavik.primaryeducation.callback.PostCallBack;
import com.meltavik.primaryeducation.utils.BaseUtil;
import com.meltavik.primaryeducation.utils.GsonUtil;
import com.meltavik.primaryeducation.utils.LogUtil;
import com.meltavik.primaryeducation.utils.OkgoUtil;
import com.meltavik.primaryeducation.widget.CustomTitleBar;

import java.util.HashMap;

public class ClassListActivity extends BaseActivity implements CustomTitleBar.LeftClickListener, BaseRecyclerAdapter.OnItemClickListener, PostCallBack {


    /**
     * ClassListActivity_ViewBinding assigns these two views by id.
     */
    CustomTitleBar titleBar;
    RecyclerView classCyclerView;
    /**
     * The "type" extra, or 0 when it is missing. Only 1 and 2 lead anywhere.
     */
    private int type;
    private PublishingBean publishingBean;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_class_list;
    }

    @Override
    public void initData() {
        type = getIntent().getIntExtra("type", 0);
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("type", type == 1 ? "exercise" : "commodity");
        // The subject is fixed here, so this screen lists publishers for that one subject only.
        hashMap.put("subject", "英语");
        OkgoUtil.getInstance().post("http://203.0.113.10:80/publishing_list/", hashMap, this);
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
    public void onItemClick(RecyclerView parent, View view, int position) {
        // intent stays null for any type other than 1 or 2, so the check below skips
        // startActivity. Both branches pass the tapped publisher's id as "p_id".
        Intent intent = null;
        switch (type) {
            case 1:
                intent = new Intent(context, ClassListSecondActivity.class);
                intent.putExtra("p_id", publishingBean.getPublishing_list().get(position).getId());
                break;
            case 2:
                intent = new Intent(context, ClassClickSelectActivity.class);
                intent.putExtra("p_id", publishingBean.getPublishing_list().get(position).getId());
                intent.putExtra("type", "en");
                break;
        }
        if (intent != null) {
            startActivity(intent);
        }
    }

    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        // The reply is used only on success. Otherwise the server message goes to BaseUtil.loadMsg
        // and no list is shown.
        if (BaseUtil.isSuccess(response.body())){
            String decrypt = getDecrypt(response.body());
            LogUtil.getInstense().e("====出版社list===="+decrypt);
            bindData(decrypt);
        }else {
            BaseUtil.loadMsg(response.body());
        }
    }

    private void bindData(String decrypt) {
        // publishingBean is kept so that onItemClick can look up the tapped publisher's id by
        // position.
        publishingBean = GsonUtil.GsonToBean(decrypt, PublishingBean.class);
        ClassAdapter classAdapter = new ClassAdapter(this, publishingBean.getPublishing_list(),R.layout.item_class_simp);
        classCyclerView.setLayoutManager(new LinearLayoutManager(this));
        classCyclerView.setAdapter(classAdapter);
        classAdapter.setOnItemClickListener(this);
    }
}
