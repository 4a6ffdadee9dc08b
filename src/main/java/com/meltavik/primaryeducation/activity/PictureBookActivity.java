/*
 * Shows the picture book home screen: a list of books the user has already read, a grouped home
 * list, and entry buttons for search, grades, series and three typed listing screens. initData
 * posts two requests, and onSuccess routes each reply by its request string. Each reply is
 * decrypted and parsed, then bindRecordData or bindData fills the matching RecyclerView. A third
 * request fetches temporary access keys when none are cached, and its reply stores them in ACache,
 * which onResume and onRestart check. onHeaderClick reads pictureBookHomeBean, so it relies on
 * bindData having run for the home list.
 */
package com.meltavik.primaryeducation.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.donkingliang.groupedadapter.widget.StickyHeaderLayout;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.meltavik.primaryeducation.Bean.AuthorizationBean;
import com.meltavik.primaryeducation.Bean.PictureBookHomeBean;
import com.meltavik.primaryeducation.Bean.PictureBookRecordBean;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.adapter.PictureBookListAdapter;
import com.meltavik.primaryeducation.base.BaseActivity;
import com.meltavik.primaryeducation.callback.PostCallBack;
import com.meltavik.primaryeducation.utils.ACache;
import com.meltavik.primaryeducation.utils.BaseUtil;
import com.meltavik.primaryeducation.utils.GsonUtil;
import com.meltavik.primaryeducation.utils.OkgoUtil;
import com.meltavik.primaryeducation.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.jessyan.autosize.internal.CancelAdapt;

/**
 * 绘本首页
 */
public class PictureBookActivity extends BaseActivity implements PostCallBack, GroupedRecyclerViewAdapter.OnHeaderClickListener, CancelAdapt {


    @BindView(R.id.re_root)
    RelativeLayout reRoot;
    @BindView(R.id.img_finish)
    ImageView imgFinish;
    @BindView(R.id.recyclerview_record)
    RecyclerView recyclerviewRecord;
    @BindView(R.id.go_search)
    ImageView goSearch;
    @BindView(R.id.ll_1)
    LinearLayout ll1;
    @BindView(R.id.ll_2)
    LinearLayout ll2;
    @BindView(R.id.ll_3)
    LinearLayout ll3;
    @BindView(R.id.ll_4)
    LinearLayout ll4;
    @BindView(R.id.ll_5)
    LinearLayout ll5;
    @BindView(R.id.stickyLayout)
    StickyHeaderLayout stickyLayout;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.stickyRecordLayout)
    StickyHeaderLayout stickyRecordLayout;


    /**
     * Adapters and parsed beans are kept so bindData and bindRecordData can tell a first bind from
     * a rebind, and so onHeaderClick can look up the tapped group.
     */
    private PictureBookListAdapter pictureBookListAdapter;
    private PictureBookHomeBean pictureBookHomeBean;
    private PictureBookListAdapter pictureBookRecordListAdapter;
    private PictureBookRecordBean pictureBookRecordBean;


    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_picture_book;
    }


    @Override
    public void initData() {
        // Both requests report to this activity's onSuccess, and each reply fills its own list, so
        // they may arrive in either order.
        OkgoUtil.getInstance().post("http://203.0.113.10:80/english/get_user_read_picture_book/", this);
        OkgoUtil.getInstance().post("http://203.0.113.10:80/english/picture_book_index/", this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A null entry means the access key was never stored or no longer reads back from the
        // cache, so a new authorization is requested.
        String userAccessKeyIdCache = ACache.get(this).getAsString("Static_AccessKeyId");
        if (userAccessKeyIdCache == null) {
            initAuthorization();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Coming back to this screen fetches the read record and the home list again, so books
        // read in the meantime show up.
        initData();
        String userAccessKeyIdCache = ACache.get(this).getAsString("Static_AccessKeyId");
        if (userAccessKeyIdCache == null) {
            initAuthorization();
        }
    }

    private void initAuthorization() {
        HashMap<String, String> hash = new HashMap<>();
        // The uid falls back to an empty string when U_ID was never saved, and the request is
        // still sent.
        hash.put("uid", SharedPreferencesUtil.getString(this, "U_ID", ""));
        OkgoUtil.getInstance().post("http://203.0.113.10:8000/get_sts_authorize/", hash, PictureBookActivity.this);
    }


    @Override
    public void initView() {
        setUpBarColor(R.id.re_root, R.color.picture_book_blue);

        // Both grouped lists scroll their headers with the content instead of pinning them.
        stickyRecordLayout.setSticky(false);
        stickyLayout.setSticky(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.img_finish, R.id.go_search, R.id.ll_1, R.id.ll_2, R.id.ll_3, R.id.ll_4, R.id.ll_5})
    public void onViewClicked(View view) {
        // intent stays null for img_finish, which only closes the screen, so the check after the
        // switch starts nothing in that case.
        Intent intent = null;
        switch (view.getId()) {
            case R.id.img_finish:
                finish();
                break;
            case R.id.go_search:
                intent = new Intent(context, SearchActivity.class);
                break;
            case R.id.ll_1:
                intent = new Intent(context, PictureBookClassActivity.class);
                break;
            case R.id.ll_2:
                intent = new Intent(context, PictureBookKnownSeriesActivity.class);
                break;
            case R.id.ll_3:
                intent = new Intent(context, OtherPictureBookActivity.class);
                // ll_3, ll_4 and ll_5 open the same screen and differ only in the TYPE extra, 1, 2
                // and 3.
                intent.putExtra("TYPE", 1);
                break;
            case R.id.ll_4:
                intent = new Intent(context, OtherPictureBookActivity.class);
                intent.putExtra("TYPE", 2);
                break;
            case R.id.ll_5:
                intent = new Intent(context, OtherPictureBookActivity.class);
                intent.putExtra("TYPE", 3);
                break;
        }
        if (intent != null) {
            startActivity(intent);
        }
    }

    @Override
    public void onSuccess(Response<String> response, String s) {
        // Each case matches one of the strings posted in this class, so a reply is handled
        // according to the request it answers; any other string does nothing.
        switch (s) {
            //已读绘本对应的列表数据
            case "http://203.0.113.10:80/english/get_user_read_picture_book/":
                if (BaseUtil.isSuccess(response.body())) {
                    String s2 = getDecrypt(response.body());
                    Logger.t("已读绘本列表").e(s2);
                    pictureBookRecordBean = GsonUtil.GsonToBean(s2, PictureBookRecordBean.class);
                    // The record list is bound only when it has at least one entry; with an empty
                    // or missing list the record RecyclerView keeps whatever it showed before.
                    if (pictureBookRecordBean != null && pictureBookRecordBean.getList() != null && pictureBookRecordBean.getList().size() > 0) {
                        bindRecordData();
                    }
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
            //绘本首页数据
            case "http://203.0.113.10:80/english/picture_book_index/":
                if (BaseUtil.isSuccess(response.body())) {
                    String s1 = getDecrypt(response.body());
                    Logger.t("绘本首页数据").e(s1);
                    pictureBookHomeBean = GsonUtil.GsonToBean(s1, PictureBookHomeBean.class);
                    bindData();
                } else {
                    BaseUtil.loadMsg(response.body());
                }

                break;
            case "http://203.0.113.10:8000/get_sts_authorize/":
                if (BaseUtil.isSuccess(response.body())) {
                    String s2 = getDecrypt(response.body());
                    //存放临时授权
                    AuthorizationBean authorizationBean = GsonUtil.GsonToBean(s2, AuthorizationBean.class);
                    // Both key halves get getSecond() as their cache lifetime argument, while
                    // onResume tests only the key id to decide whether to ask again.
                    ACache.get(this).put("Static_AccessKeyId", authorizationBean.getAccessKeyId(), authorizationBean.getSecond());
                    ACache.get(this).put("Static_AccessKeySecret", authorizationBean.getAccessKeySecret(), authorizationBean.getSecond());
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
        }
    }

    private void bindRecordData() {
        // The read books are wrapped as a single group titled 学习记录, so the same grouped adapter
        // used for the home list can render them under one header.
        List<PictureBookHomeBean.ListBean> listBeans = new ArrayList<>();
        PictureBookHomeBean.ListBean listBean = new PictureBookHomeBean.ListBean();
        listBean.setName("学习记录");
        listBean.setPicture_book_list(pictureBookRecordBean.getList());
        listBeans.add(listBean);
        // The layout manager is set only on the first bind; later binds replace the adapter with
        // one built from the new list.
        if (pictureBookRecordListAdapter == null) {
            pictureBookRecordListAdapter = new PictureBookListAdapter(context, listBeans);
            recyclerviewRecord.setLayoutManager(new LinearLayoutManager(context));
            recyclerviewRecord.setAdapter(pictureBookRecordListAdapter);
        } else {
            pictureBookRecordListAdapter = new PictureBookListAdapter(context, listBeans);
            recyclerviewRecord.setAdapter(pictureBookRecordListAdapter);
        }
    }


    private void bindData() {
        if (pictureBookListAdapter == null) {
            pictureBookListAdapter = new PictureBookListAdapter(context, pictureBookHomeBean.getList());
            recyclerview.setLayoutManager(new LinearLayoutManager(context));
            recyclerview.setAdapter(pictureBookListAdapter);
        } else {
            pictureBookListAdapter = new PictureBookListAdapter(context, pictureBookHomeBean.getList());
            recyclerview.setAdapter(pictureBookListAdapter);
        }
        // The header listener is set on the home adapter only, so the group positions passed to
        // onHeaderClick index pictureBookHomeBean's list.
        pictureBookListAdapter.setOnHeaderClickListener(this);
    }


    @Override
    public void onHeaderClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition) {
        Intent intent = new Intent(context, KnownSeriesDetailActivity.class);
        // For example, tapping the third header gives groupPosition 2, and the id and name of
        // element 2 of the home list are passed to the detail screen.
        intent.putExtra("id", pictureBookHomeBean.getList().get(groupPosition).getId());
        intent.putExtra("name", pictureBookHomeBean.getList().get(groupPosition).getName());
        startActivity(intent);
    }
}
