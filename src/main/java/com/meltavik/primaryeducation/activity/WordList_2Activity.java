/*
 * Shows the units of the current English book and lets the user open one. initData reads the book
 * id, cover and titles from SharedPreferences, fills the header and posts the id with type 0.
 * onSuccess decrypts and parses the reply into sychroTestBean, and bindData lists its units. A
 * tapped unit's id and name go to WordUnitActivity as the u_id and name extras, and the id is also
 * saved under WORD_UNIT_ID. The header buttons open NewWordActivity or a share dialog, and the
 * title bar's back action goes to TabActivity.
 */
package com.meltavik.primaryeducation.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.meltavik.primaryeducation.Bean.SychroTestBean;
import com.meltavik.primaryeducation.MyApplication;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.adapter.NewWordAdapter;
import com.meltavik.primaryeducation.base.BaseActivity;
import com.meltavik.primaryeducation.base.BaseRecyclerAdapter;
import com.meltavik.primaryeducation.callback.PostCallBack;
import com.meltavik.primaryeducation.utils.BaseUtil;
import com.meltavik.primaryeducation.utils.GsonUtil;
import com.meltavik.primaryeducation.utils.MyBitmapUtil;
import com.meltavik.primaryeducation.utils.OkgoUtil;
import com.meltavik.primaryeducation.utils.SharedPreferencesUtil;
import com.meltavik.primaryeducation.utils.ShortKeyUtil;
import com.meltavik.primaryeducation.widget.CustomTitleBar;
import com.meltavik.primaryeducation.widget.RadiusImageView;
import com.meltavik.primaryeducation.widget.ShareDialog;

import java.util.HashMap;

/**
 * Acts as its own network callback, back-button listener and unit-list click listener.
 */
public class WordList_2Activity extends BaseActivity implements PostCallBack, CustomTitleBar.LeftClickListener, BaseRecyclerAdapter.OnItemClickListener {
    @BindView(R.id.img_cover)
    RadiusImageView imgCover;
    @BindView(R.id.tb_name)
    TextView tbName;
    @BindView(R.id.tv_subject)
    TextView tvSubject;
    @BindView(R.id.tv_wrong)
    ImageView tvWrong;
    @BindView(R.id.tv_share)
    ImageView tvShare;
    @BindView(R.id.test_recyclerView)
    RecyclerView testRecyclerView;
    private NewWordAdapter newWordAdapter;
    /**
     * Holds the parsed reply and stays null until onSuccess parses one; onItemClick reads its unit
     * list by the tapped position.
     */
    private SychroTestBean sychroTestBean;
    private int id;
    @BindView(R.id.titleBar)
    CustomTitleBar titleBar;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_word_list_2;
    }

    @Override
    public void initData() {
        // Shows the loading dialog before the request; onSuccess dismisses it whether or not the
        // reply succeeds.
        initLoading();
        // Asks for audio recording and storage access without waiting for an answer, so loading
        // goes on whatever the user chooses.
        initPermissions();
        int id;
        // An empty stored book id falls back to 13. Any other value is parsed as an int, so a
        // non-numeric string throws NumberFormatException here.
        if ("".equals(SharedPreferencesUtil.getString(context, "ENGLISH_HOME_BOOK_ID", ""))) {
            id =  13;
        }else {
            id = Integer.parseInt(SharedPreferencesUtil.getString(context, "ENGLISH_HOME_BOOK_ID", "13"));
        }
        HashMap<String, String> hashMap = new HashMap<>();
        // The id goes out as a string: a stored "21" posts cid=21, and with nothing stored it
        // posts cid=13.
        hashMap.put("cid", "" + id);
        hashMap.put("type", "0");
        OkgoUtil.getInstance().post("http://203.0.113.10:80/exercise/", hashMap, this);
        // The header is filled from stored values without waiting for the reply; missing keys give
        // an empty cover URL and empty text.
        MyBitmapUtil.display(imgCover, ShortKeyUtil.getUrl(SharedPreferencesUtil.getString(context, "ENGLISH_HOME_BOOK_COVER", "")));
        // Shows the subject followed by the publisher in parentheses, so subject "English" and
        // publisher "P" give "English(P)". With both missing it shows "()".
        tbName.setText(SharedPreferencesUtil.getString(MyApplication.getContext(), "ENGLISH_HOME_BOOK_SUBJECT", "") + "(" + SharedPreferencesUtil.getString(MyApplication.getContext(), "ENGLISH_HOME_BOOK_PUBLISHING", "") + ")");
        tvSubject.setText(SharedPreferencesUtil.getString(MyApplication.getContext(), "ENGLISH_HOME_BOOK_NAME", ""));
    }

    private void initPermissions() {
        PermissionsUtil.requestPermission(MyApplication.getContext(), new PermissionListener() {
            @Override
            public void permissionGranted(@NonNull String[] permission) {

            }

            @Override
            public void permissionDenied(@NonNull String[] permission) {

            }
        }, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Override
    public void initView() {
        // initData writes to these bound views, so it needs them bound first.
        ButterKnife.bind(this);
        setUpBarColor(R.id.titleBar);
        titleBar.setLeftClickListener(this);
    }

    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        // Dismissed before the result is checked, so a failed reply also closes the dialog.
        loadingDialog.dismiss();
        // Only a reply that BaseUtil.isSuccess accepts is decrypted and parsed. Otherwise the
        // body's message is shown and the list stays empty.
        if (BaseUtil.isSuccess(response.body())) {
            String decrypt = getDecrypt(response.body());
            Logger.e("单词巩固" + decrypt);
            sychroTestBean = GsonUtil.GsonToBean(decrypt, SychroTestBean.class);
            bindData();
        } else {
            BaseUtil.loadMsg(response.body());
        }
    }

    private void bindData() {
        // Builds a new adapter over the unit list itself, so positions in click callbacks index
        // that same list.
        newWordAdapter = new NewWordAdapter(context, sychroTestBean.getUnit_list(), R.layout.item_spken_test);
        testRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        testRecyclerView.setAdapter(newWordAdapter);
        newWordAdapter.setOnItemClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_wrong, R.id.tv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_wrong:
                // Opens NewWordActivity with no extras.
                Intent intent = new Intent(MyApplication.getContext(), NewWordActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_share:
                ShareDialog dialog = new ShareDialog();
                dialog.show(getSupportFragmentManager(), "dialog");
                break;
        }
    }

    @Override
    public void onLeftClick() {
        // Back goes to TabActivity rather than just finishing this screen.
        gotoActivity(TabActivity.class, true);
    }

    @Override
    public void onItemClick(RecyclerView parent, View view, int position) {
        Intent intent = new Intent(context, WordUnitActivity.class);
        // WordUnitActivity reads the u_id and name extras to fetch the unit's words and title its
        // screen.
        intent.putExtra("u_id", sychroTestBean.getUnit_list().get(position).getId());
        intent.putExtra("name", sychroTestBean.getUnit_list().get(position).getName());
        // Also stored as a string under WORD_UNIT_ID before the next screen starts.
        SharedPreferencesUtil.putString(context, "WORD_UNIT_ID", "" + sychroTestBean.getUnit_list().get(position).getId());
        startActivity(intent);
    }
}
