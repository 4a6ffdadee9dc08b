/*
 * Lists the unit tests for the book id saved under CHINESE_HOME_BOOK_ID in a two-column grid. It
 * fetches them from get_unit_test when first loaded and again on every restart. Tapping a unit's
 * status checks that lesson's saved After progress id. If an id is stored, it fetches the history
 * and opens ChineseTestResultActivity with type 0; otherwise it opens PricticeAfterOrUnitActivity
 * to take the test. Both network replies return through onSuccess, keyed by URL.
 */
package com.meltavik.primaryeducation.chinesemodels.prictice;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.base.BaseActivity;
import com.meltavik.primaryeducation.callback.PostCallBack;
import com.meltavik.primaryeducation.chinesemodels.prictice.adapter.ChineseUnitTestAdapter;
import com.meltavik.primaryeducation.chinesemodels.prictice.bean.ChineseBeforeBean;
import com.meltavik.primaryeducation.chinesemodels.prictice.bean.ChineseUnitTestBean;
import com.meltavik.primaryeducation.utils.BaseUtil;
import com.meltavik.primaryeducation.utils.GsonUtil;
import com.meltavik.primaryeducation.utils.OkgoUtil;
import com.meltavik.primaryeducation.utils.SharedPreferencesUtil;
import com.meltavik.primaryeducation.widget.CustomTitleBar;

import java.util.HashMap;

public class ChineseUnitTestListActivity extends BaseActivity implements CustomTitleBar.LeftClickListener, PostCallBack, ChineseUnitTestAdapter.OnStatusClickListener {
    CustomTitleBar titleBar;
    RecyclerView rvUnitList;
    LinearLayout layoutBase;
    RelativeLayout barLayout;
    private ChineseUnitTestBean mBeans;
    private String mBookId;
    private ChineseBeforeBean mChineseBeforeBean;
    /**
     * Set in onStatusClick so the history reply, which is handled without a lesson argument, can
     * pass it to the result screen.
     */
    private int lessonID;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_chinese_unit_test_list;
    }


    @Override
    public void initView() {
        barLayout.setBackgroundResource(R.color.white);
        setUpBarColor(R.id.titleBar, R.color.white);
        // An empty string is sent as "bid" when no book id has been saved.
        mBookId = SharedPreferencesUtil.getString(context, "CHINESE_HOME_BOOK_ID", "");
        titleBar.setLeftClickListener(this);
    }

    @Override
    public void initData() {
        initLoading();
        HashMap<String, String> object = new HashMap<>();
        object.put("bid", mBookId);
        OkgoUtil.getInstance().post("http://203.0.113.44:80/chinese/get_unit_test/", object, this);
    }

    /**
     * Reloads the list when the user returns from a test or result screen.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        initData();
    }

    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        // Dismissed for every reply, including history replies that were not preceded by
        // initLoading.
        loadingDialog.dismiss();
        switch (httpUrl) {
            case "http://203.0.113.44:80/chinese/get_unit_test/":
                if (BaseUtil.isSuccess(response.body())) {
                    String decrypt = getDecrypt(response.body());
                    Logger.t("语文单元测试列表").e(decrypt);
                    mBeans = GsonUtil.GsonToBean(decrypt, ChineseUnitTestBean.class);
                    bindData();
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
            case "http://203.0.113.44:80/chinese/get_history_info/":
                if (BaseUtil.isSuccess(response.body())) {
                    String decrypt = getDecrypt(response.body());
                    mChineseBeforeBean = GsonUtil.GsonToBean(decrypt, ChineseBeforeBean.class);
                    Intent intent = new Intent(context, ChineseTestResultActivity.class);
                    intent.putExtra("mChineseBeforeBean", mChineseBeforeBean);
                    // Type 0 marks a unit test, so the result screen's retake reopens
                    // PricticeAfterOrUnitActivity with this lessonID.
                    intent.putExtra("type", 0);
                    intent.putExtra("lessonID", lessonID);
                    startActivity(intent);
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
        }

    }

    private void bindData() {
        ChineseUnitTestAdapter unitTestAdapter = new ChineseUnitTestAdapter(context, mBeans.getList(), R.layout.item_chinese_unit_test);
        unitTestAdapter.setOnStatusClickListener(this);
        rvUnitList.setLayoutManager(new GridLayoutManager(context, 2));
        rvUnitList.setAdapter(unitTestAdapter);
    }

    /**
     * Only the saved after-id decides the route, and -1 (also the default when absent) means not
     * taken. The result screen's "do again" writes -1 back, so a reset unit reopens as a new test.
     */
    @Override
    public void onStatusClick(boolean is_todo, int lessonID) {
        int afterId = SharedPreferencesUtil.getInt(context, "三个三教研组TESTCHINESE_AFTERid" + lessonID, -1);
        this.lessonID = lessonID;
        if (afterId != -1) {
            getHistoryInfo(lessonID);
        } else {
            Intent intent = new Intent(context, PricticeAfterOrUnitActivity.class);
            intent.putExtra("lessonID", lessonID);
            startActivity(intent);
        }
    }

    /**
     * type "0" is the unit-test type that the result screen also expects.
     */
    private void getHistoryInfo(int lessonID) {
        HashMap<String, String> object = new HashMap<>();
        object.put("lid", "" + lessonID);
        object.put("type", "0");
        OkgoUtil.getInstance().post("http://203.0.113.44:80/chinese/get_history_info/", object, this);
    }

}
