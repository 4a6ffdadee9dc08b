/*
 * Lists video series. It posts a page number to the server, decrypts the reply into
 * VideoPlayListBean, and shows the entries in a vertical list. The adapter hands row filling back
 * to onConvert, and a tapped entry opens VideoPlayingActivity with that entry's id and name.
 * videoPlayListBean is shared by bindData, onConvert and onItemClick, and it stays null until the
 * first successful reply.
 */
package com.meltavik.primaryeducation.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.meltavik.primaryeducation.Bean.VideoPlayListBean;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.adapter.VideoPlayHomeAdapter;
import com.meltavik.primaryeducation.base.BaseActivity;
import com.meltavik.primaryeducation.base.BaseRecyclerAdapter;
import com.meltavik.primaryeducation.base.BaseRecyclerHolder;
import com.meltavik.primaryeducation.callback.PostCallBack;
import com.meltavik.primaryeducation.utils.BaseUtil;
import com.meltavik.primaryeducation.utils.GsonUtil;
import com.meltavik.primaryeducation.utils.MyBitmapUtil;
import com.meltavik.primaryeducation.utils.OkgoUtil;
import com.meltavik.primaryeducation.utils.ShortKeyUtil;
import com.meltavik.primaryeducation.widget.CustomTitleBar;

import java.util.HashMap;

public class VideoPlayActivity extends BaseActivity implements CustomTitleBar.LeftClickListener, PostCallBack, BaseRecyclerAdapter.OnItemClickListener, VideoPlayHomeAdapter.OnConvertListener {
    CustomTitleBar titleBar;
    RecyclerView recyclerview;
    /**
     * Starts at 1 and is not changed anywhere in this class, so every request asks for page 1.
     */
    int page = 1;
    private VideoPlayHomeAdapter videoPlayHomeAdapter;
    private VideoPlayListBean videoPlayListBean;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_video_play;
    }

    @Override
    public void initData() {
        HashMap<String, String> map = new HashMap<> ();
        map.put("page", page + "");
        // The reply arrives in onSuccess because this activity is passed as the callback.
        OkgoUtil.getInstance().post("http://203.0.113.10:80/english/phonics_index/", map, this);
    }

    @Override
    public void initView() {
        // The status bar and the title bar get the same colour, so the two look continuous.
        setUpBarColor(R.id.titleBar,R.color.picture_book_blue);
        titleBar.setRootColor(getResources().getColor(R.color.picture_book_blue));
        titleBar.setLeftClickListener(this);
        initLoading();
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
    public void onSuccess(Response<String> response, String url) {
        // Dismissing first closes the dialog on both the success path and the error path.
        loadingDialog.dismiss();
        if (BaseUtil.isSuccess(response.body())) {
            String decrypt = getDecrypt(response.body());
            Logger.t("自然拼图").e(decrypt);
            videoPlayListBean = GsonUtil.GsonToBean(decrypt, VideoPlayListBean.class);
            bindData();
        } else {
            BaseUtil.loadMsg(response.body());
        }
    }

    /**
     * Each reply builds a new adapter over the new list and attaches both the convert listener and
     * the click listener again.
     */
    private void bindData() {
        videoPlayHomeAdapter = new VideoPlayHomeAdapter(context, videoPlayListBean.getList(), R.layout.item_video_play_home);
        recyclerview.setLayoutManager(new LinearLayoutManager(context));
        recyclerview.setAdapter(videoPlayHomeAdapter);
        // Registering this as the convert listener makes the adapter call onConvert for every row
        // it binds.
        videoPlayHomeAdapter.setOnConvertListener(this);
        videoPlayHomeAdapter.setOnItemClickListener(this);
    }

    /**
     * The position indexes the same list the adapter shows, so the id and name match the tapped
     * row.
     */
    @Override
    public void onItemClick(RecyclerView parent, View view, int position) {
        Intent intent = new Intent(context, VideoPlayingActivity.class);
        intent.putExtra("ID", videoPlayListBean.getList().get(position).getId());
        intent.putExtra("name", videoPlayListBean.getList().get(position).getName());
        startActivity(intent);
    }

    /**
     * Fills one row from its item. For example, a number of 8 becomes "8章", and the update time is
     * followed by "更新". The cover path is turned into a full URL by ShortKeyUtil.getUrl before the
     * image is loaded into the rounded image view.
     */
    @Override
    public void onConvert(BaseRecyclerHolder holder, VideoPlayListBean.ListBean item, int position) {
        ImageView radius_img = holder.getView(R.id.radius_img);
        holder.setText(R.id.tv_name, item.getName());
        holder.setText(R.id.tv_time, item.getUpdate_time() + "更新");
        holder.setText(R.id.tv_zhang, item.getNumber() + "章");
        MyBitmapUtil.display(radius_img, ShortKeyUtil.getUrl(item.getCover()));
    }
}
