/*
 * Shows one unit's lessons and header. initData posts the "u_id" extra to the unit endpoint, and
 * onSuccess parses the reply into a TestUnitBean that bindData spreads over the header texts, the
 * title and the lesson list. A row tap looks up a per-lesson preference value. The value -1 sends
 * the user to MathDoAnswerActivity to answer; any other value opens MathTestResultActivity.
 * onRestart repeats the request with the saved id, so the list is refreshed after coming back from
 * either screen. initView also requests audio and storage permissions.
 */
package com.meltavik.primaryeducation.mathmodels.mathsynchronize.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.lzy.okgo.model.Response;
import com.meltavik.primaryeducation.Bean.TestUnitBean;
import com.meltavik.primaryeducation.MyApplication;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.base.BaseActivity;
import com.meltavik.primaryeducation.base.BaseRecyclerAdapter;
import com.meltavik.primaryeducation.callback.PostCallBack;
import com.meltavik.primaryeducation.mathmodels.mathsynchronize.adapter.MathTestUnitAdapter;
import com.meltavik.primaryeducation.utils.BaseUtil;
import com.meltavik.primaryeducation.utils.GsonUtil;
import com.meltavik.primaryeducation.utils.LogUtil;
import com.meltavik.primaryeducation.utils.OkgoUtil;
import com.meltavik.primaryeducation.utils.SharedPreferencesUtil;
import com.meltavik.primaryeducation.widget.CustomTitleBar;

import java.util.HashMap;

public class MathTestUnitListActivity extends BaseActivity implements PostCallBack, BaseRecyclerAdapter.OnItemClickListener, CustomTitleBar.LeftClickListener {
    CustomTitleBar titleBar;
    RelativeLayout barLayout;
    TextView tvUnit;
    TextView tvExerciseNumber;
    TextView tvGread;
    TextView tvPeopleNumber;
    RecyclerView testUnitRecyclerView;
    private TestUnitBean testUnitBean;
    /**
     * Kept as a field so onRestart can resend the same id without rereading the intent. It is 0
     * when the extra is missing.
     */
    private int u_id;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_test_unit_list;
    }

    @Override
    public void initData() {
        u_id = getIntent().getIntExtra("u_id", 0);
        HashMap<String, String> map = new HashMap<>();
        map.put("u_id", u_id + "");
        OkgoUtil.getInstance().post("http://203.0.113.10:80/math/get_unit/", map, this);
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        barLayout.setBackgroundResource(R.color.white);
        setUpBarColor(R.id.titleBar, R.color.white);
        titleBar.setLeftClickListener(this);
        initLoading();
        initPermissions();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Rebuilds the same request as initData from the saved u_id rather than calling initData.
        HashMap<String, String> map = new HashMap<>();
        map.put("u_id", u_id + "");
        OkgoUtil.getInstance().post("http://203.0.113.10:80/math/get_unit/", map, this);
    }

    @Override
    public void onSuccess(Response<String> responseData, String url) {
        // The dialog is dismissed before the result is checked, so it is also hidden on a failed
        // response.
        loadingDialog.dismiss();
        if (BaseUtil.isSuccess(responseData.body())) {
            String result = getDecrypt(responseData.body());
            LogUtil.getInstense().e("======获取数学单元内容=====" + result);
            testUnitBean = GsonUtil.GsonToBean(result, TestUnitBean.class);
            bindData();
        } else BaseUtil.loadMsg(responseData.body());

    }

    private void bindData() {
        // The unit name fills both the header text and the title bar's middle title.
        tvUnit.setText(testUnitBean.getName());
        titleBar.setMiddleTitle(testUnitBean.getName());
        tvExerciseNumber.setText(testUnitBean.getLesson_count() + "个专项练习");
        tvGread.setText("适用于：" + testUnitBean.getLevel());
        tvPeopleNumber.setText(testUnitBean.getPeople() + "个人正在学习中");
        // Each response installs a new adapter over the lesson list. onItemClick indexes that same
        // list, so positions line up.
        MathTestUnitAdapter testUnitAdapter = new MathTestUnitAdapter(context, testUnitBean.getLesson_list(), R.layout.item_math_unit_test);
        testUnitRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        testUnitRecyclerView.setAdapter(testUnitAdapter);
        testUnitAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(RecyclerView parent, View view, int position) {
        // A missing key also reads as -1, so a lesson never answered and one reset by the result
        // screen's redo both go to answering. Both branches pass the lesson id as "lessonID",
        // which MathTestResultActivity sends as lid when no hid is given.
        if (SharedPreferencesUtil.getInt(context,
                "三个三教研组TEST" + testUnitBean.getLesson_list().get(position).getId(), -1) == -1) {
            Intent intent = new Intent(context, MathDoAnswerActivity.class);
            intent.putExtra("lessonID", testUnitBean.getLesson_list().get(position).getId());
            intent.putExtra("position", position);
            startActivity(intent);
        } else {
            Intent intent = new Intent(context, MathTestResultActivity.class);
            intent.putExtra("lessonID", testUnitBean.getLesson_list().get(position).getId());
            intent.putExtra("position", position);
            startActivity(intent);
        }
    }
    /**
     * 动态权限申请，申请录音权限跟存储读写权限
     * */
    private void initPermissions() {
        // The request uses the application context, and both callbacks are empty, so granting or
        // denying has no effect on this screen.
        PermissionsUtil.requestPermission(MyApplication.getContext(), new PermissionListener() {
            @Override
            public void permissionGranted(String[] permissions) {


            }

            @Override
            public void permissionDenied(String[] permissions) {
            }
        }, new String[]{Manifest.permission.RECORD_AUDIO,Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE});
    }
    @Override
    public void onLeftClick() {
        finish();
    }
}
