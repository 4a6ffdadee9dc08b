/*
 * Shows the list of poetry categories fetched from the server and opens a category's poem list
 * when its row is tapped. initData posts the request. On a success body the decrypted JSON becomes
 * mChinesePoetryCategoryBean, whose list then backs both the adapter and the click handler. The
 * back button in the title bar finishes the activity.
 */
package com.meltavik.primaryeducation.chinesemodels.shicimodel.activity;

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
import com.meltavik.primaryeducation.chinesemodels.shicimodel.adapter.ChinesePoetryCategoryAdapter;
import com.meltavik.primaryeducation.chinesemodels.shicimodel.bean.ChinesePoetryCategoryBean;
import com.meltavik.primaryeducation.utils.BaseUtil;
import com.meltavik.primaryeducation.utils.GsonUtil;
import com.meltavik.primaryeducation.utils.OkgoUtil;
import com.meltavik.primaryeducation.widget.CustomTitleBar;

public class ChineseShiCiActivity extends BaseActivity implements CustomTitleBar.LeftClickListener, PostCallBack, BaseRecyclerAdapter.OnItemClickListener {

  @BindView(R.id.rec_list)
  RecyclerView mRecyclerViewList;
  @BindView(R.id.titleBar)
  CustomTitleBar titleBar;
  @BindView(R.id.bar_layout)
  RelativeLayout barLayout;
  private ChinesePoetryCategoryAdapter mChinesePoetryCategoryAdapter;
  private ChinesePoetryCategoryBean mChinesePoetryCategoryBean;

  @Override
  protected int setLayoutResourceID() {
    return R.layout.activity_chinese_shici;
  }

  @Override
  public void initView() {
    titleBar.setLeftClickListener(this);
    barLayout.setBackgroundResource(R.color.bright_green);
    // The bar layout and the title bar get the same green, so the header shows as one colour.
    setUpBarColor(R.id.titleBar, R.color.bright_green);
  }

  @Override
  public void initData() {
    OkgoUtil.getInstance().post("http://203.0.113.10:80/chinese/get_poetry_category/",this);
  }

  @Override
  public void onLeftClick() {
    finish();
  }

  @Override
  public void onSuccess(Response<String> response, String httpUrl) {
    // A body that BaseUtil.isSuccess rejects is passed to loadMsg, and no adapter is set.
    if (BaseUtil.isSuccess(response.body())) {
      String decrypt = getDecrypt(response.body());
      Logger.t("获取古诗词类别列表").e(decrypt);
      mChinesePoetryCategoryBean = GsonUtil.GsonToBean(decrypt, ChinesePoetryCategoryBean.class);
      // The adapter is created only once data arrives, so the list stays empty until a successful
      // response.
      bindChinesePoetryData();
    }
    else {
      BaseUtil.loadMsg(response.body());
    }
  }

  private void bindChinesePoetryData() {
    mChinesePoetryCategoryAdapter = new ChinesePoetryCategoryAdapter(context, mChinesePoetryCategoryBean.getList(), R.layout.item_chinese_poetry_category);
    mRecyclerViewList.setLayoutManager(new LinearLayoutManager(context));
    mRecyclerViewList.setAdapter(mChinesePoetryCategoryAdapter);
    mChinesePoetryCategoryAdapter.setOnItemClickListener(this);
  }

  @Override
  public void onItemClick(RecyclerView parent, View view, int position) {
    Intent intent = new Intent(context,ChineseShiCiListActivity.class);
    // Name and id come from the same list the adapter shows, so the position maps straight to a
    // category. The next screen receives them as the title and id extras.
    intent.putExtra("title",mChinesePoetryCategoryBean.getList().get(position).getName());
    intent.putExtra("id",mChinesePoetryCategoryBean.getList().get(position).getId());
    startActivity(intent);
  }
}
