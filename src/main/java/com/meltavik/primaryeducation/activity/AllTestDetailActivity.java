/*
 * Loads the first page of one kind of history and lists it. initData picks the request URL from
 * the type extra, and this activity receives the reply through PostCallBack.onSuccess, where the
 * posted URL decides which bean, adapter and row layout are used. Each branch keeps its parsed
 * list in a final local, so the click listener can look up the tapped row's id and pass it as an
 * extra to that kind's result screen. type is set in initView and read in initData, so initView
 * has to run first; with type still 0, the request would go to EXAM_URL.
 */
package com.meltavik.primaryeducation.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lzy.okgo.model.Response;
import com.meltavik.primaryeducation.Bean.AllSpokenTestBean;
import com.meltavik.primaryeducation.Bean.AllTestBean;
import com.meltavik.primaryeducation.Bean.AllWordTestBean;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.adapter.AllSpokenTestAdapter;
import com.meltavik.primaryeducation.adapter.AllTestAdapter;
import com.meltavik.primaryeducation.adapter.AllWordTestAdapter;
import com.meltavik.primaryeducation.base.BaseActivity;
import com.meltavik.primaryeducation.base.BaseRecyclerAdapter;
import com.meltavik.primaryeducation.callback.PostCallBack;
import com.meltavik.primaryeducation.mathmodels.mathsynchronize.activity.MathTestResultActivity;
import com.meltavik.primaryeducation.mathmodels.mathsynchronize.adapter.MathOralRecordAdapter;
import com.meltavik.primaryeducation.mathmodels.oralmodel.bean.MathOralRecordBean;
import com.meltavik.primaryeducation.utils.BaseUtil;
import com.meltavik.primaryeducation.utils.GsonUtil;
import com.meltavik.primaryeducation.utils.OkgoUtil;
import com.meltavik.primaryeducation.utils.SharedPreferencesUtil;
import com.meltavik.primaryeducation.widget.CustomTitleBar;

import java.util.HashMap;
import java.util.List;

/**
 * All records of one kind from the parents' report, by extra "type": 1 English unit tests,
 * 2 word dictations, 3 spoken tests, 5 math unit tests. A row opens its result screen.
 */
public class AllTestDetailActivity extends BaseActivity implements CustomTitleBar.LeftClickListener, PostCallBack {
    /**
     * Besides being request targets, these constants are the case labels in onSuccess, which gets
     * back the URL that was posted. Two types sharing a URL would therefore share a branch.
     */
    private static final String EXAM_URL = "http://203.0.113.1:80/e/get_exam_history/";
    private static final String WORD_URL = "http://203.0.113.1:80/e/get_word_history_list/";
    private static final String SPOKEN_URL = "http://203.0.113.1:80/e/get_spoken_history_list/";
    private static final String MATH_URL = "http://203.0.113.10:80/math/get_lesson_history_list/";

    private RecyclerView recyclerView;
    /**
     * Record kind taken from the "type" extra. Any value other than 2, 3 or 5, including the
     * default 1, is handled as English unit tests.
     */
    private int type;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_all_test_detail;
    }

    @Override
    public void initView() {
        type = getIntent().getIntExtra("type", 1);
        CustomTitleBar titleBar = findViewById(R.id.titleBar);
        setUpBarColor(R.id.titleBar);
        // Types 1 and 5 both get the 同步测试 title, as does any value that is not 2 or 3.
        titleBar.setMiddleTitle(type == 2 ? "单词测试" : type == 3 ? "口语评测" : "同步测试");
        titleBar.setLeftClickListener(this);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
    }

    @Override
    public void initData() {
        initLoading();
        HashMap<String, String> params = new HashMap<>();
        // Only page 1 is requested, so the list shows just the first page the server returns.
        params.put("page", "1");
        // The math endpoint also needs type 1 and the book id saved under MATH_HOME_BOOK_ID. If
        // none is saved, an empty bid is sent.
        if (type == 5) {
            params.put("type", "1");
            params.put("bid", SharedPreferencesUtil.getString(context, "MATH_HOME_BOOK_ID", ""));
        }
        // For example, type 3 picks SPOKEN_URL, while type 4 matches none of 2, 3 or 5 and falls
        // through to EXAM_URL.
        OkgoUtil.getInstance().post(type == 2 ? WORD_URL : type == 3 ? SPOKEN_URL : type == 5 ? MATH_URL : EXAM_URL, params, this);
    }

    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        // The dialog is closed before the success check, so it also goes away on failed replies.
        loadingDialog.dismiss();
        // On a failed reply, the body is handed to BaseUtil.loadMsg and no adapter is set, so the
        // list stays as it was.
        if (!BaseUtil.isSuccess(response.body())) {
            BaseUtil.loadMsg(response.body());
            return;
        }
        // The body is decrypted once here, and every branch parses this plain JSON.
        String data = getDecrypt(response.body());
        switch (httpUrl) {
            case EXAM_URL:
                // Declared final so the listener can read it. The position comes from the adapter
                // built on this same list, so tests.get(position) is the tapped row.
                final List<AllTestBean.ListBean> tests = GsonUtil.GsonToBean(data, AllTestBean.class).getList();
                AllTestAdapter testAdapter = new AllTestAdapter(context, tests, R.layout.item_all_test);
                testAdapter.setOnwordTestDetailListener(new AllTestAdapter.OnTestDetailListener() {
                    @Override
                    public void TestDetailListener(int position) {
                        // The English result screen needs both the lesson id and this record's id.
                        Intent intent = new Intent(context, TestResultActivity.class);
                        intent.putExtra("lessonID", tests.get(position).getLE_id());
                        intent.putExtra("ehID", tests.get(position).getId());
                        startActivity(intent);
                    }
                });
                recyclerView.setAdapter(testAdapter);
                break;
            case WORD_URL:
                final List<AllWordTestBean.ListBean> words = GsonUtil.GsonToBean(data, AllWordTestBean.class).getList();
                AllWordTestAdapter wordAdapter = new AllWordTestAdapter(context, words, R.layout.item_all_test);
                wordAdapter.setOnwordTestDetailListener(new AllWordTestAdapter.OnwordTestDetailListener() {
                    @Override
                    public void wordTestDetailListener(int position) {
                        Intent intent = new Intent(context, WordResultActivity.class);
                        intent.putExtra("wh_id", words.get(position).getId());
                        startActivity(intent);
                    }
                });
                recyclerView.setAdapter(wordAdapter);
                break;
            case SPOKEN_URL:
                final List<AllSpokenTestBean.ListBean> spoken = GsonUtil.GsonToBean(data, AllSpokenTestBean.class).getList();
                AllSpokenTestAdapter spokenAdapter = new AllSpokenTestAdapter(context, spoken, R.layout.item_all_test_spoken);
                // The spoken adapter takes AllTestAdapter's listener type, so this branch
                // implements that interface.
                spokenAdapter.setOnwordTestDetailListener(new AllTestAdapter.OnTestDetailListener() {
                    @Override
                    public void TestDetailListener(int position) {
                        Intent intent = new Intent(context, GoodWorksDetailActivity.class);
                        intent.putExtra("sh_id", spoken.get(position).getId());
                        startActivity(intent);
                    }
                });
                recyclerView.setAdapter(spokenAdapter);
                break;
            case MATH_URL:
                final List<MathOralRecordBean.ListBean> maths = GsonUtil.GsonToBean(data, MathOralRecordBean.class).getList();
                MathOralRecordAdapter mathAdapter = new MathOralRecordAdapter(context, maths, R.layout.item_math_oral_record);
                // Math rows use the adapter's generic item click rather than a custom listener,
                // and pass the record id as hid.
                mathAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(RecyclerView parent, View view, int position) {
                        Intent intent = new Intent(context, MathTestResultActivity.class);
                        intent.putExtra("hid", maths.get(position).getId());
                        startActivity(intent);
                    }
                });
                recyclerView.setAdapter(mathAdapter);
                break;
        }
    }

    @Override
    public void onLeftClick() {
        finish();
    }
}
