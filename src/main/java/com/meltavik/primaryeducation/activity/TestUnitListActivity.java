/*
 * Shows one test unit. It posts the unit id to the server, decrypts and parses the reply, fills
 * the summary texts and the lesson list, and then sends a tapped lesson either to the answer
 * screen or to the result screen. The request is sent from initData and again from onRestart, so
 * the data reloads when the user comes back. onSuccess is where every reply lands, and it stores
 * testUnitBean, which the click handler then reads. Views are bound through ButterKnife, and both
 * initView and onCreate perform that binding.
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
import com.meltavik.primaryeducation.Bean.TestUnitBean;
import com.meltavik.primaryeducation.MyApplication;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.adapter.TestUnitAdapter;
import com.meltavik.primaryeducation.base.BaseActivity;
import com.meltavik.primaryeducation.base.BaseRecyclerAdapter;
import com.meltavik.primaryeducation.callback.PostCallBack;
import com.meltavik.primaryeducation.utils.BaseUtil;
import com.meltavik.primaryeducation.utils.GsonUtil;
import com.meltavik.primaryeducation.utils.LogUtil;
import com.meltavik.primaryeducation.utils.OkgoUtil;
import com.meltavik.primaryeducation.utils.SharedPreferencesUtil;
import com.meltavik.primaryeducation.widget.CustomTitleBar;

import java.util.HashMap;

public class TestUnitListActivity extends BaseActivity implements PostCallBack, BaseRecyclerAdapter.OnItemClickListener, CustomTitleBar.LeftClickListener {

    CustomTitleBar titleBar;
    TextView tvUnit;
    TextView tvExerciseNumber;
    TextView tvPeopleNumber;
    TextView tvGread;
    RecyclerView testUnitRecyclerView;
    /**
     * Unit id from the launching intent, kept so that onRestart can send the same request again.
     */
    private int u_id;
    /**
     * Null until the first successful reply, and replaced on every later one.
     */
    private TestUnitBean testUnitBean;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_test_unit_list;
    }

    @Override
    public void initData() {
        // If the extra is absent, the id falls back to 0 and is sent as the string "0".
        u_id = getIntent().getIntExtra("u_id", 0);
        HashMap<String, String> map = new HashMap<>();
        map.put("u_id", u_id + "");
        // Passing this as the callback routes the server reply to onSuccess.
        OkgoUtil.getInstance().post("http://203.0.113.10:80/unit/", map, this);
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        setUpBarColor(R.id.titleBar);
        titleBar.setLeftClickListener(this);
        initLoading();
        // Asks for microphone and storage access through the application context.
        initPermissions();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Refetches the unit on return to this screen, so the counts and the lesson list reflect work
     * done on the screens opened from here.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        HashMap<String, String> map = new HashMap<>();
        map.put("u_id", u_id + "");
        OkgoUtil.getInstance().post("http://203.0.113.10:80/unit/", map, this);
    }

    @Override
    public void onSuccess(Response<String> response, String url) {
        // The loading dialog is dismissed before the body is checked, so it closes on both the
        // success branch and the error branch.
        loadingDialog.dismiss();
        if (BaseUtil.isSuccess(response.body())) {
            // The body is decrypted before parsing; GsonToBean receives only the decrypted text.
            String decrypt = getDecrypt(response.body());
            LogUtil.getInstense().e("======获取单元内容=====" + decrypt);
            testUnitBean = GsonUtil.GsonToBean(decrypt, TestUnitBean.class);
            bindData();
        } else {
            // A failed reply is handed to BaseUtil.loadMsg, and the existing list is left as it
            // was.
            BaseUtil.loadMsg(response.body());
        }
    }

    /**
     * Builds a new adapter on every reply, so a refetch replaces the whole list rather than
     * appending to it.
     */
    private void bindData() {
        tvUnit.setText(testUnitBean.getName());
        // Numbers are joined with fixed Chinese text; for example, a number of 5 shows as
        // "5个专项练习".
        tvExerciseNumber.setText(testUnitBean.getNumber() + "个专项练习");
        tvGread.setText("适用于：" + testUnitBean.getLevel());
        tvPeopleNumber.setText(testUnitBean.getPeople() + "个人正在学习中");
        TestUnitAdapter testUnitAdapter = new TestUnitAdapter(context,testUnitBean.getLesson_list(),R.layout.item_unit_test);
        testUnitRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        testUnitRecyclerView.setAdapter(testUnitAdapter);
        testUnitAdapter.setOnItemClickListener(this);
    }

    /**
     * The preference key is a fixed prefix plus the lesson id; for example, lesson id 12 reads the
     * key prefix+"12". The default of -1 means nothing is stored, so the lesson opens in
     * DoAnswerActivity; any stored value opens TestResultActivity instead. Both paths pass the
     * same lessonID and position extras.
     */
    @Override
    public void onItemClick(RecyclerView parent, View view, int position) {
        // A stored result for this lesson means it was already answered
        int lessonID = SharedPreferencesUtil.getInt(context, "三个三教研组TEST" + testUnitBean.getLesson_list().get(position).getId(), -1);
        if (lessonID == -1){
            Intent intent = new Intent(context, DoAnswerActivity.class);
            intent.putExtra("lessonID",testUnitBean.getLesson_list().get(position).getId());
            intent.putExtra("position",position);
            startActivity(intent);
        }else {
            Intent intent = new Intent(context,TestResultActivity.class);
            intent.putExtra("lessonID",testUnitBean.getLesson_list().get(position).getId());
            intent.putExtra("position",position);
            startActivity(intent);
        }
    }

    private void initPermissions() {
        PermissionsUtil.requestPermission(MyApplication.getContext(), new PermissionListener() {
                    @Override
                    public void permissionGranted(String[] permissions) {

                    }

                    @Override
                    public void permissionDenied(String[] permissions) {

                    }
                },
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        );
    }

    /**
     * The title bar's left button closes this screen.
     */
    @Override
    public void onLeftClick(){
        finish();
    }

}
