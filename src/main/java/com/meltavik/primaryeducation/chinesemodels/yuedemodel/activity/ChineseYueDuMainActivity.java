/*
 * Entry screen of the reading section. On start it sends two requests: one for a fixed module
 * whose sub-modules fill a four-column grid, and one for the latest items, which fill a vertical
 * list. onSuccess sorts the replies by request URL, and each reply builds only its own
 * RecyclerView, so the order in which they arrive does not matter. A grid tap opens
 * ChineseYueDuListActivity with that module's type, id and name; a list tap opens
 * ChineseYueDuPlayingActivity with the position and all items; "more" opens the list activity with
 * only a title.
 */
package com.meltavik.primaryeducation.chinesemodels.yuedemodel.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.base.BaseActivity;
import com.meltavik.primaryeducation.base.BaseRecyclerAdapter;
import com.meltavik.primaryeducation.callback.PostCallBack;
import com.meltavik.primaryeducation.chinesemodels.yuedemodel.adapter.ChineseYueduBooksAdapter;
import com.meltavik.primaryeducation.chinesemodels.yuedemodel.adapter.ChineseYueduListAdapter;
import com.meltavik.primaryeducation.chinesemodels.yuedemodel.bean.ChineseYueDuTotalBean;
import com.meltavik.primaryeducation.chinesemodels.yuedemodel.bean.ChineseYueduBooksBean;
import com.meltavik.primaryeducation.utils.BaseUtil;
import com.meltavik.primaryeducation.utils.GsonUtil;
import com.meltavik.primaryeducation.utils.OkgoUtil;
import com.meltavik.primaryeducation.widget.CustomTitleBar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChineseYueDuMainActivity extends BaseActivity implements PostCallBack, CustomTitleBar.LeftClickListener {

    @BindView(R.id.titleBar)
    CustomTitleBar titleBar;
    @BindView(R.id.bar_layout)
    RelativeLayout barLayout;
    @BindView(R.id.recycler_view_model)
    RecyclerView mRecyclerViewModel;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.recycler_view_list)
    RecyclerView mRecyclerViewList;
    private ChineseYueduBooksBean mChineseYueduBooksBean;
    private ChineseYueDuTotalBean.ChineseYueDuListBean mChineseYueDuListBean;

    /**
     * Items handed to the player activity; each successful list reply is appended here.
     */
    List<ChineseYueDuTotalBean.ChineseYueDuListBean.ListBean> mDatas = new ArrayList<>();

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_chinese_yuedu_main;
    }

    @Override
    public void initView() {

        titleBar.setLeftClickListener(this);
        barLayout.setBackgroundResource(R.color.bright_green);
        setUpBarColor(R.id.titleBar, R.color.bright_green);
    }

    /**
     * Both requests are sent right away, one after the other, and their replies are handled
     * separately in onSuccess.
     */
    @Override
    public void initData() {

        //获取模块内容
        getModel();
        //获取列表数据
        getDataList();
    }

    /**
     * 获取模块内容
     */
    private void getModel() {
        Map<String, String> params = new HashMap<>();
        params.put("subject", "cn");
        // The module id is fixed at "31" for this screen, unlike the list activity, which takes
        // its id from the intent.
        params.put("id", "31");
        OkgoUtil.getInstance().post("http://203.0.113.10:80/get_model/", params, this);
    }

    /**
     * 获取列表数据
     */
    private void getDataList() {
        // This request sends no parameters.
        OkgoUtil.getInstance().post("http://203.0.113.10:80/chinese/listen_book_info/", this);
    }

    @Override
    public void onSuccess(Response<String> response, String UrlPath) {
        // The request URL decides which view gets filled; replies for any other URL are ignored.
        switch (UrlPath) {
            case "http://203.0.113.10:80/get_model/":
                if (BaseUtil.isSuccess(response.body())) {
                    String responseData = getDecrypt(response.body());
                    Logger.t("悦读有声模块数据").e(responseData);
                    mChineseYueduBooksBean = GsonUtil.GsonToBean(responseData, ChineseYueduBooksBean.class);

                    //适配精选书目模块信息
                    bindCHineseYueDuBoosData();

                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
            case "http://203.0.113.10:80/chinese/listen_book_info/":
                if (BaseUtil.isSuccess(response.body())) {
                    String responseData = getDecrypt(response.body());
                    Logger.t("悦读有声列表数据").e(responseData);
                    mChineseYueDuListBean = GsonUtil.GsonToBean(responseData, ChineseYueDuTotalBean.ChineseYueDuListBean.class);

                    // The list adapter gets the bean's own list, while clicks index into mDatas;
                    // after this single load both hold the same items in the same order.
                    mDatas.addAll(mChineseYueDuListBean.getList());

                    //适配最新内容模块信息
                    bindChineseYueDuListData();
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
        }
    }

    @OnClick(R.id.tv_more)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_more:
                Intent intent= new Intent(context, ChineseYueDuListActivity.class);
                // Only a title is sent, with no id or type, so ChineseYueDuListActivity takes its
                // single-page path with type -1.
                intent.putExtra("title", "热门推荐");
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onLeftClick() {
        finish();
    }

    /**
     * 适配精选书目模块
     */
    private void bindCHineseYueDuBoosData() {
        ChineseYueduBooksAdapter chineseYueduBooksAdapter = new ChineseYueduBooksAdapter(context, mChineseYueduBooksBean.getList(), R.layout.item_chinese_yuedu_books);
        // Four columns per row, so for example ten modules fill three rows of 4, 4 and 2.
        mRecyclerViewModel.setLayoutManager(new GridLayoutManager(context, 4));
        mRecyclerViewModel.setAdapter(chineseYueduBooksAdapter);
        chineseYueduBooksAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                Intent intent = new Intent(context, ChineseYueDuListActivity.class);
                // The type, id and name are read from the tapped grid entry by its adapter
                // position.
                intent.putExtra("type", mChineseYueduBooksBean.getList().get(position).getType());
                intent.putExtra("id", mChineseYueduBooksBean.getList().get(position).getId());
                intent.putExtra("title", mChineseYueduBooksBean.getList().get(position).getName());
                startActivity(intent);
            }
        });
    }

    /**
     * 适配最新内容模块
     */
    private void bindChineseYueDuListData() {
        ChineseYueduListAdapter chineseYueduListAdapter = new ChineseYueduListAdapter(context, mChineseYueDuListBean.getList(), R.layout.item_chinese_yuedu_list);
        mRecyclerViewList.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerViewList.setAdapter(chineseYueduListAdapter);
        chineseYueduListAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {


                Intent intent=new Intent(context, ChineseYueDuPlayingActivity.class);
                // The tapped row's position tells the player which entry of mDatas to start from.
                intent.putExtra("position",position);
                // The cast selects the Serializable overload of putExtra, since there is none for
                // List; the ArrayList and every item in it must be serializable for the intent to
                // carry them.
                intent.putExtra("mDatas",(Serializable) mDatas);
                startActivity(intent);
            }
        });
    }
}
