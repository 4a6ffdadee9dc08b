/*
 * Shows one math topic's video list, using the title and id passed in by the launching intent.
 * initData posts the page, subject and parent id to the server. onSuccess checks and decrypts the
 * reply, parses it into a VideoPlayListBean and builds the header image and list from it. The
 * adapter calls back into onConvert to fill each row, and a tapped row opens VideoPlayingActivity
 * with that video's id and name.
 */
package com.meltavik.primaryeducation.mathmodels.mathvideo;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.meltavik.primaryeducation.Bean.VideoPlayListBean;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.activity.VideoPlayingActivity;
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

import butterknife.BindView;

public class MathVideoPlayActivity extends BaseActivity implements CustomTitleBar.LeftClickListener, PostCallBack, BaseRecyclerAdapter.OnItemClickListener, VideoPlayHomeAdapter.OnConvertListener {

    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.titleBar)
    CustomTitleBar titleBar;
    /**
     * Nothing here changes this value, so every request from this screen asks for page 1.
     */
    int page = 1;
    private int mId;
    private VideoPlayHomeAdapter videoPlayHomeAdapter;
    private VideoPlayListBean videoPlayListBean;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_video_play;
    }

    @Override
    public void initView() {
        String name = getIntent().getStringExtra("name");
        // Falls back to -1 when the intent has no "id" extra, and initData then sends "-1" as pid.
        mId = getIntent().getIntExtra("id", -1);
        setUpBarColor(R.id.titleBar, R.color.white);
        titleBar.setRootColor(getResources().getColor(R.color.white));
        titleBar.setLeftImage(R.mipmap.sgs_119);
        titleBar.setMiddleTextColor(Color.parseColor("#37394B"));
        titleBar.setMiddleTitle(name);
        titleBar.setLeftClickListener(this);
        // Opens the loading dialog that onSuccess dismisses once a reply arrives.
        initLoading();
    }

    @Override
    public void initData() {
        HashMap<String, String> hashMap = new HashMap<>();
        // Every value is sent as a string, so the ints are joined with "" to convert them.
        hashMap.put("page", page + "");
        hashMap.put("subject", "math");
        hashMap.put("pid", mId + "");
        OkgoUtil.getInstance().post("http://203.0.113.10:80/book/phonics_index/", hashMap, this);
    }

    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        // The dialog is dismissed before the success check, so it closes on both success and error
        // replies.
        loadingDialog.dismiss();
        if (BaseUtil.isSuccess(response.body())) {
            String decrypt = getDecrypt(response.body());
            Logger.t("数学精品专题").e(decrypt);
            // The parsed bean is kept in a field because onItemClick later reads the tapped
            // entry's id and name from it by position.
            videoPlayListBean = GsonUtil.GsonToBean(decrypt, VideoPlayListBean.class);
            bindData();
        } else {
            BaseUtil.loadMsg(response.body());
        }
    }

    private void bindData() {
        MyBitmapUtil.display(ivLogo, ShortKeyUtil.getUrl(videoPlayListBean.getCover()));
        // Each successful reply builds a new adapter over the bean's list, replacing any earlier
        // one instead of appending to it.
        videoPlayHomeAdapter = new VideoPlayHomeAdapter(context, videoPlayListBean.getList(), R.layout.item_video_play_home);
        recyclerview.setLayoutManager(new LinearLayoutManager(context));
        recyclerview.setAdapter(videoPlayHomeAdapter);
        videoPlayHomeAdapter.setOnConvertListener(this);
        videoPlayHomeAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(RecyclerView parent, View view, int position) {
        Intent intent = new Intent(context, VideoPlayingActivity.class);
        // The position indexes straight into the bean's list, which is the same list the adapter
        // shows, so rows and entries match one to one.
        intent.putExtra("ID", videoPlayListBean.getList().get(position).getId());
        intent.putExtra("name", videoPlayListBean.getList().get(position).getName());
        startActivity(intent);
    }

    @Override
    public void onConvert(BaseRecyclerHolder holder, VideoPlayListBean.ListBean item, int position) {
        ImageView radius_img = (ImageView) holder.getView(R.id.radius_img);
        holder.setText(R.id.tv_name, item.getName());
        // The raw update time and section count get fixed suffixes, e.g. a count of 12 shows as
        // "12节".
        holder.setText(R.id.tv_time, item.getUpdate_time() + "更新");
        holder.setText(R.id.tv_zhang, item.getNumber() + "节");
        MyBitmapUtil.display(radius_img, ShortKeyUtil.getUrl(item.getCover()));
    }
}
