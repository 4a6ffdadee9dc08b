/*
 * Builds the math story home screen from two independent POST requests sent by initData: one for
 * the category models and one for page 1 of the hot stories. Both replies arrive in onSuccess,
 * which tells them apart by request URL. Each reply is checked with BaseUtil.isSuccess, passed
 * through getDecrypt, parsed with Gson and bound to its own RecyclerView, so the two can finish in
 * either order. Tapping a category opens MathStoryListActivity with that category's type and name,
 * "more" opens it with only a title, and tapping a hot story opens MathStoryDetailActivity with
 * its id.
 */
package com.meltavik.primaryeducation.mathmodels.intereststory;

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
import com.meltavik.primaryeducation.mathmodels.intereststory.adapter.MathListAdapter;
import com.meltavik.primaryeducation.mathmodels.intereststory.adapter.MathModelAdapter;
import com.meltavik.primaryeducation.mathmodels.intereststory.bean.MathStoryListBean;
import com.meltavik.primaryeducation.mathmodels.intereststory.bean.MathStoryModelBean;
import com.meltavik.primaryeducation.utils.BaseUtil;
import com.meltavik.primaryeducation.utils.GsonUtil;
import com.meltavik.primaryeducation.utils.OkgoUtil;
import com.meltavik.primaryeducation.widget.CustomTitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MathInterestStoryMainActivity extends BaseActivity implements PostCallBack, CustomTitleBar.LeftClickListener {

    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.recyclerView_model)
    RecyclerView mRecyclerViewModel;
    @BindView(R.id.recyclerView_list)
    RecyclerView mRecyclerViewList;
    @BindView(R.id.titleBar)
    CustomTitleBar titleBar;
    @BindView(R.id.bar_layout)
    RelativeLayout barLayout;

    /**
     * Holds the parsed category reply. The click listener set in bindMathModelData reads it again
     * on every tap, so it must stay set after binding.
     */
    private MathStoryModelBean mMathStoryModelBean;
    private MathStoryListBean mMathStoryListBean;

    /**
     * Holds the hot stories that click positions in the lower list are looked up in. It is filled
     * from the reply's list just before bindMathListData builds the adapter over that same list.
     */
    List<MathStoryListBean.ListBean> mDatas = new ArrayList<>();

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_math_interest_story_main;
    }

    @Override
    public void initView() {
        titleBar.setLeftClickListener(this);
        barLayout.setBackgroundResource(R.color.white);
        setUpBarColor(R.id.titleBar, R.color.white);
    }

    @Override
    public void initData() {
        getModel();
        getDataList();
    }

    /**
     * Requests the category models, with the subject and id sent as fixed strings.
     */
    private void getModel() {
        HashMap<String, String> params = new HashMap<>();
        params.put("subject", "math");
        params.put("id", "52");
        OkgoUtil.getInstance().post("http://203.0.113.44:80/get_model/", params, this);
    }

    /**
     * Fetches only the first page here; paging through more stories happens in
     * MathStoryListActivity.
     */
    private void getDataList() {
        HashMap<String, String> params = new HashMap<>();
        params.put("page", "1");
        OkgoUtil.getInstance().post("http://203.0.113.44:80/math/get_hot_story/", params, this);
    }

    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        // Dispatch matches the URL string exactly, so these case labels must equal the URLs passed
        // to post, or the reply falls through and is ignored.
        switch (httpUrl) {
            case "http://203.0.113.44:80/get_model/":
                if (BaseUtil.isSuccess(response.body())) {
                    String decrypt = getDecrypt(response.body());
                    Logger.t("数学趣味故事模块数据").e(decrypt);
                    mMathStoryModelBean = GsonUtil.GsonToBean(decrypt, MathStoryModelBean.class);
                    bindMathModelData();
                } else {
                    // On a failure reply the body goes to BaseUtil.loadMsg and the grid is left
                    // unbound.
                    BaseUtil.loadMsg(response.body());
                }

                break;
            case "http://203.0.113.44:80/math/get_hot_story/":
                if (BaseUtil.isSuccess(response.body())) {
                    String decrypt = getDecrypt(response.body());
                    Logger.t("热门数学趣味故事").e(decrypt);
                    mMathStoryListBean = GsonUtil.GsonToBean(decrypt, MathStoryListBean.class);
                    mDatas.addAll(mMathStoryListBean.getList());
                    bindMathListData();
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
                // No "type" extra is added, so MathStoryListActivity reads its default of -1 and
                // loads the hot story list instead of one category.
                Intent intent = new Intent(context, MathStoryListActivity.class);
                intent.putExtra("title", "热门推荐");
                startActivity(intent);
                break;
        }
    }

    /**
     * Lays the categories out in a 4-column grid, so eight categories fill two rows.
     */
    private void bindMathModelData() {

        MathModelAdapter adapter = new MathModelAdapter(context, mMathStoryModelBean.getList(), R.layout.item_chinese_yuedu_books);
        mRecyclerViewModel.setLayoutManager(new GridLayoutManager(context, 4));
        mRecyclerViewModel.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                Intent intent = new Intent(context, MathStoryListActivity.class);
                // The position indexes the same list the adapter was built from, so the type and
                // name belong to the tapped cell.
                intent.putExtra("type", mMathStoryModelBean.getList().get(position).getType());
                intent.putExtra("title", mMathStoryModelBean.getList().get(position).getName());
                startActivity(intent);
            }
        });
    }

    private void bindMathListData() {
        // The adapter draws the reply's list while the click listener indexes mDatas. After one
        // reply both hold the same items in the same order.
        MathListAdapter adapter = new MathListAdapter(context, mMathStoryListBean.getList(), R.layout.item_chinese_yuedu_list);
        mRecyclerViewList.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerViewList.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                Intent intent = new Intent(context, MathStoryDetailActivity.class);
                intent.putExtra("id", mDatas.get(position).getId());
                startActivity(intent);
            }
        });
    }

    @Override
    public void onLeftClick() {
        // Closes the screen when the title bar's left button is pressed.
        finish();
    }
}
