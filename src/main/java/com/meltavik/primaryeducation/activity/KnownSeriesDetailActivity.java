/*
 * Shows one picture-book series: its name, synopsis, read count and cover, followed by a
 * three-column grid of its books. initData sends the series id from the starting intent to the
 * server. onSuccess parses the reply into knownSeriesDetailBean, appends its books to mDatas and
 * calls bindData to fill the header and set the grid adapter. Tapping a book opens it only when
 * the server marks it open; otherwise a VipDialog is shown.
 */
package com.meltavik.primaryeducation.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.meltavik.primaryeducation.Bean.KnownSeriesDetailBean;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.adapter.KnownSeriesDetailAdapter;
import com.meltavik.primaryeducation.base.BaseActivity;
import com.meltavik.primaryeducation.base.BaseRecyclerAdapter;
import com.meltavik.primaryeducation.callback.PostCallBack;
import com.meltavik.primaryeducation.utils.BaseUtil;
import com.meltavik.primaryeducation.utils.GsonUtil;
import com.meltavik.primaryeducation.utils.MyBitmapUtil;
import com.meltavik.primaryeducation.utils.OkgoUtil;
import com.meltavik.primaryeducation.utils.ShortKeyUtil;
import com.meltavik.primaryeducation.widget.ComfirmDialog;
import com.meltavik.primaryeducation.widget.RadiusImageView;
import com.meltavik.primaryeducation.widget.VipDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class KnownSeriesDetailActivity extends BaseActivity implements PostCallBack, BaseRecyclerAdapter.OnItemClickListener {

    TextView tvTitle;
    TextView tvDetail;
    ImageView imgFinish;
    RecyclerView recyclerView;
    TextView tvName;
    TextView tvDetail2;
    RadiusImageView lookImg;
    TextView tvLookNum;
    RelativeLayout reRoot;

    List<KnownSeriesDetailBean.PictureBookListBean> mDatas = new ArrayList<>();
    private KnownSeriesDetailBean knownSeriesDetailBean;
    private ComfirmDialog dialog;


    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_known_series_detail;
    }

    @Override
    public void initData() {
        String name = getIntent().getStringExtra("name");
        // A missing id falls back to 0, which is still sent. For example, id 12 goes out as the
        // string "12" under ps_id.
        int id = getIntent().getIntExtra("id", 0);
        // The title is set from the intent before the request, so it is visible while the details
        // load.
        tvTitle.setText(name);
        HashMap<String, String> map = new HashMap<>();
        map.put("ps_id", id + "");
        OkgoUtil.getInstance().post("http://203.0.113.10:80/english/picture_book_set_info/", map, this);
    }

    @Override
    public void initView() {
        setUpBarColor(R.id.re_root, R.color.picture_book_blue);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

     /*------------------------------------调取接口---------------------------------------------*/

    //请求返回
    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        // On a failed status no data is bound, so the header and grid stay empty, and the server's
        // message is handed to loadMsg.
        if (BaseUtil.isSuccess(response.body())) {
            String json = getDecrypt(response.body());
            Logger.e("知名系列详情" + json);
            knownSeriesDetailBean = GsonUtil.GsonToBean(json, KnownSeriesDetailBean.class);
            mDatas.addAll(knownSeriesDetailBean.getPicture_book_list());
            bindData();
        } else {
            BaseUtil.loadMsg(response.body());
        }
    }

    private void bindData() {
        tvName.setText(knownSeriesDetailBean.getName());
        tvDetail.setText(knownSeriesDetailBean.getSynopsis());
        // The same synopsis text feeds both description views.
        tvDetail2.setText(knownSeriesDetailBean.getSynopsis());
        // The read count is prefixed with a label; for example, 37 becomes "阅读：37".
        tvLookNum.setText("阅读：" + knownSeriesDetailBean.getRead_number());
        MyBitmapUtil.display(lookImg, ShortKeyUtil.getUrl(knownSeriesDetailBean.getCover()));
         /*-----------------------知名系列--------------------------*/

        KnownSeriesDetailAdapter knownSeriesDetailAdapter = new KnownSeriesDetailAdapter(context, mDatas, R.layout.item_result_search);
        // Shows three books per row.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        recyclerView.setAdapter(knownSeriesDetailAdapter);
        knownSeriesDetailAdapter.setOnItemClickListener(this);
    }


    /**
     * Ends the activity without setting a result.
     */
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onItemClick(RecyclerView parent, View view, int position) {
        // The open flag comes from the server reply for each book. The position indexes mDatas,
        // the same list that was given to the adapter.
        if (mDatas.get(position).isIs_open()) {
            Intent intent = new Intent(context, ClickPictureBookActivity.class);
            intent.putExtra("BOOK_ID", mDatas.get(position).getId());
            context.startActivity(intent);
        } else {
            VipDialog vipDialog = new VipDialog(context);
            // The dialog cannot be dismissed by touching outside it.
            vipDialog.setCanceledOnTouchOutside(false);
            vipDialog.show();
        }
    }
}
