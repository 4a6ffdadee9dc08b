/*
 * Shows the spoken-practice lessons of one unit and opens the chosen lesson. initData sends the
 * unit id from the intent to the server with this activity as the callback. onSuccess checks and
 * decrypts the reply, parses it into a SpokenTestListBean and fills the header texts and the list
 * through bindData. A tap on a row reads that lesson from the same bean and starts
 * PrepareReadActivity.
 */
package com.meltavik.primaryeducation.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.meltavik.primaryeducation.Bean.SpokenTestListBean;
import com.meltavik.primaryeducation.MyApplication;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.adapter.SpokenTestListAdapter;
import com.meltavik.primaryeducation.base.BaseActivity;
import com.meltavik.primaryeducation.base.BaseRecyclerAdapter;
import com.meltavik.primaryeducation.callback.PostCallBack;
import com.meltavik.primaryeducation.utils.BaseUtil;
import com.meltavik.primaryeducation.utils.GsonUtil;
import com.meltavik.primaryeducation.utils.OkgoUtil;
import com.meltavik.primaryeducation.utils.SharedPreferencesUtil;
import com.meltavik.primaryeducation.widget.CustomTitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 口语专项列表
 */
public class SpokenTestListActivity extends BaseActivity implements CustomTitleBar.LeftClickListener, PostCallBack, BaseRecyclerAdapter.OnItemClickListener {
    /**
     * Stays null until a successful response is parsed; bindData and onItemClick both read from
     * it.
     */
    private SpokenTestListBean spokenTestListBean;
    CustomTitleBar titleBar;
    //单元
    TextView tvUnit;
    //几个专项练习
    TextView tvExerciseNumber;
    //人数
    TextView tvPeopleNumber;
    //年级
    TextView tvGread;
    RecyclerView testSpokenRecyclerView;
    /**
     * A fresh copy of the lesson list is made for each response and handed to the adapter.
     */
    List<SpokenTestListBean.LessonListBean> listBeans;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_spoken_test_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        // A missing extra gives 0, which is still stored and posted as "0".
        int u_id = getIntent().getIntExtra("u_id", 0);
        // The unit id is kept as a string under BOOK_U_ID for use outside this screen.
        SharedPreferencesUtil.putString(context, "BOOK_U_ID", u_id + "");
        HashMap<String, String> map = new HashMap<>();
        map.put("u_id", "" + u_id);
        // Because this activity is the callback, the reply arrives in onSuccess together with the
        // URL it came from.
        OkgoUtil.getInstance().post("http://203.0.113.10:80/e/get_spoken_unit/", map, this);
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        setUpBarColor(R.id.titleBar);
        titleBar.setLeftClickListener(this);
        // Asks for audio recording and storage access; both listener methods are empty, so the
        // answer does not change anything on this screen.
        initPermissions();
        initLoading();
    }


    private void initPermissions() {
        PermissionsUtil.requestPermission(MyApplication.getContext(), new PermissionListener() {
            @Override
            public void permissionGranted(String[] permissions) {
            }

            @Override
            public void permissionDenied(String[] permissions) {

            }
        }, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

    }


    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        // The dialog is dismissed before the body is checked, so it closes on both the success and
        // the error branch.
        loadingDialog.dismiss();
        // The raw body is checked first and decrypted only when it reports success; on any other
        // reply the list is left as it was.
        if (BaseUtil.isSuccess(response.body())) {
            String decrypt = getDecrypt(response.body());
            Logger.t("口语评测列表").e(decrypt);
            spokenTestListBean = GsonUtil.GsonToBean(decrypt, SpokenTestListBean.class);
            bindData();
        } else {
            BaseUtil.loadMsg(response.body());
        }
    }

    private void bindData() {
        tvUnit.setText(spokenTestListBean.getName());
        // For example, a count of 3 is shown as "3个专项练习".
        tvExerciseNumber.setText(spokenTestListBean.getNumber() + "个专项练习");
        tvGread.setText("适用于：" + spokenTestListBean.getLevel());
        tvPeopleNumber.setText(spokenTestListBean.getPeople() + "个人正在学习中");

        listBeans = new ArrayList<>();

        listBeans.addAll(spokenTestListBean.getLesson_list());

        // A new adapter and layout manager are set on every successful response, replacing the
        // previous ones.
        SpokenTestListAdapter spokenTestListAdapter = new SpokenTestListAdapter(context, listBeans, R.layout.item_spoken_test);
        testSpokenRecyclerView.setLayoutManager(new LinearLayoutManager(context));

        testSpokenRecyclerView.setAdapter(spokenTestListAdapter);

        spokenTestListAdapter.setOnItemClickListener(this);
    }


    @Override
    public void onItemClick(RecyclerView parent, View view, int position) {
        Intent intent = new Intent(context, PrepareReadActivity.class);
        // The position indexes the bean's own lesson list; this matches the adapter's rows because
        // listBeans was copied from it in the same order.
        intent.putExtra("SLE_id", spokenTestListBean.getLesson_list().get(position).getId());
        intent.putExtra("mode", spokenTestListBean.getLesson_list().get(position).getMode());
        // The row position is passed along with the lesson's id and mode.
        intent.putExtra("mPosition", position);
        startActivity(intent);


    }
}
