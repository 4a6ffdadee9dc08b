/*
 * Shows the test units for the current English book. initData reads the book id, cover, subject,
 * publisher and name from shared preferences, posts the id to the exercise service, and fills the
 * header. onSuccess decrypts the reply, parses it into SychroTestBean and binds its unit list to a
 * RecyclerView. Tapping a unit either shows a VIP dialog or opens TestUnitListActivity. onRestart
 * calls initData again, so the list is fetched anew each time the screen comes back.
 */
package com.meltavik.primaryeducation.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.meltavik.primaryeducation.Bean.SychroTestBean;
import com.meltavik.primaryeducation.MyApplication;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.adapter.SynchroTestAdapter;
import com.meltavik.primaryeducation.base.BaseActivity;
import com.meltavik.primaryeducation.base.BaseRecyclerAdapter;
import com.meltavik.primaryeducation.callback.PostCallBack;
import com.meltavik.primaryeducation.utils.BaseUtil;
import com.meltavik.primaryeducation.utils.GsonUtil;
import com.meltavik.primaryeducation.utils.MyBitmapUtil;
import com.meltavik.primaryeducation.utils.OkgoUtil;
import com.meltavik.primaryeducation.utils.SharedPreferencesUtil;
import com.meltavik.primaryeducation.utils.ShortKeyUtil;
import com.meltavik.primaryeducation.widget.ComfirmDialog;
import com.meltavik.primaryeducation.widget.CustomTitleBar;
import com.meltavik.primaryeducation.widget.RadiusImageView;
import com.meltavik.primaryeducation.widget.ShareDialog;
import com.meltavik.primaryeducation.widget.VipDialog;

import java.util.HashMap;

public class SynchroTestActivity extends BaseActivity implements PostCallBack, BaseRecyclerAdapter.OnItemClickListener, CustomTitleBar.LeftClickListener {


    @BindView(R.id.titleBar)
    CustomTitleBar titleBar;
    @BindView(R.id.img_cover)
    RadiusImageView imgCover;
    @BindView(R.id.tb_name)
    TextView tbName;
    @BindView(R.id.tv_subject)
    TextView tvSubject;
    @BindView(R.id.test_recyclerView)
    RecyclerView testRecyclerView;
    @BindView(R.id.tv_wrong)
    ImageView tvWrong;
    @BindView(R.id.tv_share)
    ImageView tvShare;
    /**
     * Book id sent as cid; it is 13 when no id is stored.
     */
    private int id;
    /**
     * Last parsed reply; onItemClick reads its unit list, which exists because the adapter is only
     * created after parsing.
     */
    private SychroTestBean sychroTestBean;
    private ComfirmDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initLoading();
    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_synchro_test;
    }

    @Override
    public void initData() {
        // An empty stored id falls back to 13; any other stored value must be a decimal integer,
        // or parseInt throws NumberFormatException.
        id = "".equals(SharedPreferencesUtil.getString(context, "ENGLISH_HOME_BOOK_ID", "")) ? 13 : Integer.parseInt(SharedPreferencesUtil.getString(context, "ENGLISH_HOME_BOOK_ID", "13"));
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("cid", "" + id);
        hashMap.put("type", "1");
        OkgoUtil.getInstance().post("http://203.0.113.44:80/exercise/", hashMap, this);
        MyBitmapUtil.display(imgCover, ShortKeyUtil.getUrl(SharedPreferencesUtil.getString(context, "ENGLISH_HOME_BOOK_COVER", "")));
        // Header text reads subject(publisher): for example, subject "Grade 3" and publisher
        // "Press A" give "Grade 3(Press A)".
        tbName.setText(SharedPreferencesUtil.getString(MyApplication.getContext(), "ENGLISH_HOME_BOOK_SUBJECT", "") + "(" + SharedPreferencesUtil.getString(MyApplication.getContext(), "ENGLISH_HOME_BOOK_PUBLISHING", "") + ")");
        tvSubject.setText(SharedPreferencesUtil.getString(MyApplication.getContext(), "ENGLISH_HOME_BOOK_NAME", ""));

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Logger.e("========获得焦点=========");
        // Posts the request and reloads the header again whenever the activity returns to the
        // foreground, for example after leaving a unit's test list.
        initData();
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        setUpBarColor(R.id.titleBar);
        titleBar.setLeftClickListener(this);
    }

    @OnClick({R.id.tv_wrong, R.id.tv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_wrong:
                startActivity(new Intent(context, ErrorQuestionActivity.class));
                break;
            case R.id.tv_share:
                ShareDialog dialog = new ShareDialog();
                dialog.show(getSupportFragmentManager(), "dialog");
                break;
        }
    }

    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        // The loading dialog is dismissed before the reply is checked, so it also closes for
        // failed replies.
        loadingDialog.dismiss();
        if (BaseUtil.isSuccess(response.body())) {
            // isSuccess is judged on the raw body; only after it passes is the body decrypted and
            // parsed as JSON.
            String decrypt = getDecrypt(response.body());
            Logger.e("同步测试列表" + decrypt);
            sychroTestBean = GsonUtil.GsonToBean(decrypt, SychroTestBean.class);
            bindData();

        } else {
            BaseUtil.loadMsg(response.body());
        }
    }

    private void bindData() {
        // Each reply builds a new adapter, which replaces the previous list rather than appending
        // to it.
        SynchroTestAdapter synchroTestAdapter = new SynchroTestAdapter(context, sychroTestBean.getUnit_list(), R.layout.item_synchro_test);
        testRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        testRecyclerView.setAdapter(synchroTestAdapter);
        synchroTestAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(RecyclerView parent, View view, int position) {
        // A unit whose open flag equals 1 shows the VIP dialog, which cannot be dismissed by
        // touching outside it; any other value opens that unit's test list and passes its id as
        // u_id.
        if (sychroTestBean.getUnit_list().get(position).getOpen() == 1) {
            VipDialog vipDialog = new VipDialog(context);
            vipDialog.setCanceledOnTouchOutside(false);
            vipDialog.show();
        } else {
            Intent intent = new Intent(context, TestUnitListActivity.class);
            intent.putExtra("u_id", sychroTestBean.getUnit_list().get(position).getId());
            startActivity(intent);
        }
    }

    @Override
    public void onLeftClick() {
        finish();
    }
}
