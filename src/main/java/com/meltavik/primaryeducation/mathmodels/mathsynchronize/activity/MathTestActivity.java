/*
 * Shows the exercise list for the book whose id, cover, subject, publisher and name were saved in
 * shared preferences. initData posts the book id to the exercise endpoint, and the response
 * arrives asynchronously in onSuccess. onSuccess decrypts the body, parses it into a MathTestBean
 * and builds the list adapter in bindData. A row tap either shows a VipDialog for a locked entry
 * or opens MathTestUnitListActivity for that entry. onRestart runs initData again, so returning to
 * this screen re-requests the list and refreshes the header.
 */
package com.meltavik.primaryeducation.mathmodels.mathsynchronize.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.meltavik.primaryeducation.MyApplication;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.base.BaseActivity;
import com.meltavik.primaryeducation.base.BaseRecyclerAdapter;
import com.meltavik.primaryeducation.callback.PostCallBack;
import com.meltavik.primaryeducation.mathmodels.mathsynchronize.adapter.MathSynchroTestNewAdapter;
import com.meltavik.primaryeducation.mathmodels.mathsynchronize.bean.MathTestBean;
import com.meltavik.primaryeducation.utils.BaseUtil;
import com.meltavik.primaryeducation.utils.GsonUtil;
import com.meltavik.primaryeducation.utils.MyBitmapUtil;
import com.meltavik.primaryeducation.utils.OkgoUtil;
import com.meltavik.primaryeducation.utils.SharedPreferencesUtil;
import com.meltavik.primaryeducation.utils.ShortKeyUtil;
import com.meltavik.primaryeducation.widget.ComfirmDialog;
import com.meltavik.primaryeducation.widget.CustomTitleBar;
import com.meltavik.primaryeducation.widget.RadiusImageView;
import com.meltavik.primaryeducation.widget.VipDialog;

import java.util.HashMap;

/**
 * Receives title-bar back clicks, POST results and list row clicks, with itself registered as the
 * listener for all three.
 */
public class MathTestActivity extends BaseActivity implements CustomTitleBar.LeftClickListener, PostCallBack, BaseRecyclerAdapter.OnItemClickListener {
    CustomTitleBar titleBar;
    RelativeLayout barLayout;
    RadiusImageView imgCover;
    TextView tbName;
    TextView tvSubject;
    RecyclerView testRecyclerView;
    /**
     * Stays null until the first successful response, and onItemClick indexes into its list.
     */
    private MathTestBean mathTestBean;
    private int id;
    private ComfirmDialog dialog;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_math_test;
    }

    @Override
    public void initData() {
        // When the key is missing, "13" is used. A stored value that is not numeric makes parseInt
        // throw NumberFormatException.
        id = Integer.parseInt(SharedPreferencesUtil.getString(context, "MATH_HOME_BOOK_ID", "13"));
        HashMap<String, String> map = new HashMap<>();
        // The book id is sent as a decimal string and type is always "1". Passing this makes
        // onSuccess the receiver of the reply.
        map.put("bid", id + "");
        map.put("type", "1");
        OkgoUtil.getInstance().post("http://203.0.113.10:80/math/get_exercise/", map, this);
        MyBitmapUtil.display(imgCover, ShortKeyUtil.getUrl(SharedPreferencesUtil.getString(context, "MATH_HOME_BOOK_COVER", "")));
        // The header reads subject then publisher in parentheses: subject "S" and publisher "P"
        // give "S(P)", and two missing keys give "()".
        tbName.setText(SharedPreferencesUtil.getString(MyApplication.getContext(),
                "MATH_HOME_BOOK_SUBJECT", "") + "("+SharedPreferencesUtil.getString(MyApplication.getContext(),
                "MATH_HOME_BOOK_publishing", "")+")");
        tvSubject.setText(SharedPreferencesUtil.getString(MyApplication.getContext(),
                "MATH_HOME_BOOK_NAME", ""));
    }

    @Override
    public void initView() {
        barLayout.setBackgroundResource(R.color.white);
        setUpBarColor(R.id.titleBar, R.color.white);
        titleBar.setLeftClickListener(this);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Logger.e("========获得焦点=========");
        initData();
    }

    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onSuccess(Response<String> responseData, String url) {
        if (BaseUtil.isSuccess(responseData.body())) {
            String result = getDecrypt(responseData.body());
            Logger.t("数学测试").e(result);
            mathTestBean = GsonUtil.GsonToBean(result, MathTestBean.class);
            bindData();
        } else BaseUtil.loadMsg(responseData.body());
    }

    /**
     * Each call installs a fresh adapter over mathTestBean's list. onItemClick reads the same
     * list, so adapter positions and list indexes match.
     */
    private void bindData() {
        MathSynchroTestNewAdapter testAdapter = new MathSynchroTestNewAdapter(context, mathTestBean.getList(), R.layout.item_math_synchro_test);
        testRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        testRecyclerView.setAdapter(testAdapter);
        testAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(RecyclerView parent, View view, int position) {
        if (!mathTestBean.getList().get(position).isIs_open()){
            VipDialog dialog = new VipDialog(context);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        } else{
            Intent intent = new Intent(context, MathTestUnitListActivity.class);
            intent.putExtra("u_id", mathTestBean.getList().get(position).getId());
            startActivity(intent);
        }
    }
}
