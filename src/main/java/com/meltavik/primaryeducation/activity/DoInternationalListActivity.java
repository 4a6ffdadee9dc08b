/*
 * Shows a fixed-length list of rows and, when a row is tapped, opens DoSoundmarkActivity with that
 * row's position, but only if the network is connected. initData builds the list and adapter and
 * registers this activity as the click listener. onItemClick then passes the tapped index as the
 * "position" extra, which the next screen uses to choose its content.
 */
package com.meltavik.primaryeducation.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.meltavik.primaryeducation.MyApplication;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.adapter.InternationalListAdapter;
import com.meltavik.primaryeducation.base.BaseActivity;
import com.meltavik.primaryeducation.base.BaseRecyclerAdapter;
import com.meltavik.primaryeducation.utils.NetConnectUtil;
import com.meltavik.primaryeducation.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class DoInternationalListActivity extends BaseActivity implements BaseRecyclerAdapter.OnItemClickListener {


    ImageView imgBack;
    RecyclerView recyclerView;
    RelativeLayout reRoot;
    private InternationalListAdapter internationalListAdapter;
    List<String> mDatas;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_do_international_list;
    }

    /**
     * Fills the list with 29 empty strings, so the entries carry no content and only set the row
     * count. The adapter is created here, so onResume depends on this having run first.
     */
    @Override
    public void initData() {
        mDatas = new ArrayList<>();
        for (int i = 0; i < 29; i++) {
            mDatas.add("");
        }
        internationalListAdapter = new InternationalListAdapter(context, mDatas, R.layout.item_international_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(internationalListAdapter);
        internationalListAdapter.setOnItemClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebinds every row each time the screen comes back into view.
        internationalListAdapter.notifyDataSetChanged();
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        setUpBarColor(R.id.re_root, R.color.blue_2);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    public void onViewClicked() {
        finish();
    }

    @Override
    public void onItemClick(RecyclerView parent, View view, int position) {

        // Without a connection the tap only shows a toast asking the user to check the network,
        // and nothing opens.
        if (!NetConnectUtil.isNetConnected(MyApplication.getContext())) {
            ToastUtil.showTextToast("请检测网络是否连接");
            return;
        }
        Intent intent = new Intent(context, DoSoundmarkActivity.class);
        intent.putExtra("position", position);
        startActivity(intent);
    }
}
