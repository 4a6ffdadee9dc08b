/*
 * Shows the oral-testing unit list for the English textbook saved in shared preferences. initData
 * reads the book id (13 if none is saved), posts it with the exercise request, and fills the
 * header with the saved cover, subject, publisher and book name. onSuccess closes the loading
 * dialog, parses the reply into SychroTestBean and lists its units. Tapping a unit whose open flag
 * is 1 shows a VIP dialog; any other unit starts SpokenTestListActivity with that unit's id. The
 * share icon opens a share dialog, and the title bar's left button finishes the activity.
 */
package com.meltavik.primaryeducation.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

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

public class OralTestingActivity extends BaseActivity implements CustomTitleBar.LeftClickListener, PostCallBack
        , BaseRecyclerAdapter.OnItemClickListener {


    CustomTitleBar   titleBar;
    LinearLayout     layoutBase;
    RadiusImageView  imgCover;
    TextView         tbName;
    TextView         tvSubject;
    RecyclerView     testRecyclerView;
    ImageView        tvShare;
    /**
     * Book id sent as "cid" in the request; it is set in initData.
     */
    private int id;

    /**
     * Kept after parsing because onItemClick later reads units from it by list position.
     */
    private SychroTestBean sychroTestBean;
    private ComfirmDialog  dialog;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_oral_testing;
    }

    @Override
    public void initData() {
        // Shows the loading dialog before the request; onSuccess dismisses it.
        initLoading();
        // A missing or empty saved id falls back to 13; otherwise the saved string is parsed, so
        // "27" gives 27 and a non-numeric value throws NumberFormatException.
        id = "".equals(SharedPreferencesUtil.getString(context, "ENGLISH_HOME_BOOK_ID", ""))
                ? 13 : Integer.parseInt(SharedPreferencesUtil.getString(context, "ENGLISH_HOME_BOOK_ID", "13"));
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("cid", id + "");
        paramsMap.put("type", "2");
        OkgoUtil.getInstance().post("http://203.0.113.10:80/exercise/", paramsMap, this);


        //显示图片
        MyBitmapUtil.display(imgCover, ShortKeyUtil.getUrl(SharedPreferencesUtil.getString(context, "ENGLISH_HOME_BOOK_COVER", "")));
        // Builds the title as subject followed by the publisher in parentheses, e.g. "English" and
        // "Press" give "English(Press)".
        tbName.setText(SharedPreferencesUtil.getString(MyApplication.getContext(), "ENGLISH_HOME_BOOK_SUBJECT", "") + "(" + SharedPreferencesUtil.getString(MyApplication.getContext(), "ENGLISH_HOME_BOOK_PUBLISHING", "") + ")");
        tvSubject.setText(SharedPreferencesUtil.getString(MyApplication.getContext(), "ENGLISH_HOME_BOOK_NAME", ""));
    }


    @Override
    public void initView() {
        ButterKnife.bind(this);
        setUpBarColor(R.id.titleBar);
        titleBar.setLeftClickListener(this);

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Only the share icon's id is handled; clicks from any other view do nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_share:     //分享
                ShareDialog shareDialog = new ShareDialog();
                shareDialog.show(getSupportFragmentManager(), "dialog");
                break;
        }
    }

    @Override
    public void onLeftClick() {
        finish();
    }


    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        // Dismissed before the success check, so the dialog closes on an error reply as well.
        loadingDialog.dismiss();
        if (BaseUtil.isSuccess(response.body())) {
            String result = getDecrypt(response.body());
            Logger.e("口语评测一级列表" + result);

            sychroTestBean = GsonUtil.GsonToBean(result, SychroTestBean.class);
            bindData();
        } else {
            BaseUtil.loadMsg(response.body());
        }
    }

    private void bindData() {

        // The adapter reads from the unit list of the parsed bean, so list positions match indexes
        // in getUnit_list().
        SynchroTestAdapter synchroTestAdapter = new SynchroTestAdapter(context, sychroTestBean.getUnit_list(), R.layout.item_synchro_test);
        testRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        testRecyclerView.setAdapter(synchroTestAdapter);
        // The listener is set after the adapter is attached. Clicks arrive at onItemClick with a
        // position into the same unit list.
        synchroTestAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(RecyclerView parent, View view, int position) {
        // A unit whose open value is 1 only shows the VIP dialog and returns without navigating.
        if (sychroTestBean.getUnit_list().get(position).getOpen() == 1) {
            VipDialog vipDialog = new VipDialog(context);
            // Tapping outside the dialog does not close it.
            vipDialog.setCanceledOnTouchOutside(false);

            vipDialog.show();
            return;
        }
        Intent intent = new Intent(context, SpokenTestListActivity.class);
        // Passes the tapped unit's id under the key "u_id".
        intent.putExtra("u_id", sychroTestBean.getUnit_list().get(position).getId());
        startActivity(intent);
    }
}
