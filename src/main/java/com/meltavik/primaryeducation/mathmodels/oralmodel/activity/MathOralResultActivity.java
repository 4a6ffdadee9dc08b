/*
 * Shows the report for a finished oral-arithmetic set. Counts from the launching Intent are
 * displayed first, then a topic list is bound either from a bean carried in the Intent or from a
 * history record fetched by id. initView must run before initData, because initData branches on
 * mHid and mLid, which initView reads. When a history record arrives, onSuccess parses it, binds
 * the list and recounts the totals from the topics themselves, replacing the Intent's figures. The
 * two buttons open the error book or restart practice, and which id was set decides the restart
 * target.
 */
package com.meltavik.primaryeducation.mathmodels.oralmodel.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.base.BaseActivity;
import com.meltavik.primaryeducation.callback.PostCallBack;
import com.meltavik.primaryeducation.mathmodels.matherrorbook.MathErrorBookActivity;
import com.meltavik.primaryeducation.mathmodels.oralmodel.adapter.MathOralResultAdapter;
import com.meltavik.primaryeducation.mathmodels.oralmodel.bean.MathOralResultBean;
import com.meltavik.primaryeducation.utils.BaseUtil;
import com.meltavik.primaryeducation.utils.GsonUtil;
import com.meltavik.primaryeducation.utils.OkgoUtil;
import com.meltavik.primaryeducation.widget.CustomTitleBar;

import java.util.HashMap;

import butterknife.BindView;
import butterknife.OnClick;
import me.jessyan.autosize.internal.CancelAdapt;

public class MathOralResultActivity extends BaseActivity implements CustomTitleBar.LeftClickListener, PostCallBack, CancelAdapt {

    @BindView(R.id.bar_layout)
    RelativeLayout barLayout;
    @BindView(R.id.titleBar)
    CustomTitleBar titleBar;
    @BindView(R.id.tv_total_topic_num)
    TextView tvTotalTopicNum;
    @BindView(R.id.tv_true_topic_num)
    TextView tvTrueTopicNum;
    @BindView(R.id.tv_error_topic_num)
    TextView tvErrorTopicNum;
    @BindView(R.id.tv_lesson_name)
    TextView tvLessonName;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_error_book)
    TextView tvErrorBook;
    @BindView(R.id.tv_do_again)
    TextView tvDoAgain;
    private String lessonName;
    /**
     * History record id from the "id" extra; 0 means none, which sends initData down the lesson
     * path instead.
     */
    private int mHid;
    /**
     * Lesson id from the "lid" extra; used when no history id is given, and passed on as select_id
     * to retry the same lesson.
     */
    private int mLid;
    private int trueTopicNum;
    private int totalTopicNum;
    private int mErrorTopicNum;
    private MathOralResultBean mMathOralResultBean;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_math_oral_result_new;
    }

    @Override
    public void initView() {
        barLayout.setBackgroundResource(R.color.btn_yellow);
        setUpBarColor(R.id.titleBar, R.color.btn_yellow);
        titleBar.setLeftClickListener(this);

        mHid = getIntent().getIntExtra("id", 0);
        mLid = getIntent().getIntExtra("lid", 0);
        lessonName = getIntent().getStringExtra("lesson_name");
        trueTopicNum = getIntent().getIntExtra("true_topic_num", 0);
        totalTopicNum = getIntent().getIntExtra("total_topic_num", 0);
        // Only the lesson path uses this bean; on the history path onSuccess replaces it with the
        // parsed response.
        mMathOralResultBean = (MathOralResultBean) getIntent().getSerializableExtra("mMathOralResultBean");

        // Derived rather than passed in, e.g. 10 total and 7 right gives 3 wrong.
        mErrorTopicNum = totalTopicNum - trueTopicNum;
        tvTotalTopicNum.setText("共" + totalTopicNum + "题，答对");
        tvTrueTopicNum.setText(trueTopicNum + "");
        tvErrorTopicNum.setText(mErrorTopicNum + "");
        tvLessonName.setText(lessonName);
    }

    @Override
    public void initData() {
        // A history id takes priority over a lesson id; when both are 0 nothing is bound and the
        // list stays empty.
        if (mHid != 0) {
            initLoading();
            HashMap<String, String> mHashMap = new HashMap<String, String>();
            mHashMap.put("hid", mHid + "");
            OkgoUtil.getInstance().post("http://203.0.113.10:80/math/get_lesson_history_info/", mHashMap, this);
        } else if (mLid != 0) {
            bindData();
        }
    }

    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onSuccess(Response<String> response, String message) {
        // Dismissed before the success check so the dialog closes on both branches.
        loadingDialog.dismiss();
        if (BaseUtil.isSuccess(response.body())) {
            String data = response.body();
            // The body is decrypted before parsing, so Gson sees only the decrypted text.
            data = getDecrypt(data);
            Logger.e("口算报告记录结果" + data);
            mMathOralResultBean = GsonUtil.GsonToBean(data, MathOralResultBean.class);
            bindData();
            // Must follow the parse, since it overwrites the Intent-derived counts and lesson name
            // with values from the record.
            bindOtherData();
        } else {
            BaseUtil.loadMsg(response.body());
        }
    }

    /**
     * Recounts right and wrong answers from each topic's is_right flag. For example, 8 topics with
     * 5 flagged right gives 5 right and 3 wrong; the total is the list's size.
     */
    private void bindOtherData() {
        totalTopicNum = mMathOralResultBean.getTopic_list().size();
        trueTopicNum = 0;
        mErrorTopicNum = 0;
        for (int i = 0; i < mMathOralResultBean.getTopic_list().size(); i++) {
            if (mMathOralResultBean.getTopic_list().get(i).isIs_right()) {
                trueTopicNum++;
            } else {
                mErrorTopicNum++;
            }
        }
        tvTotalTopicNum.setText("共" + totalTopicNum + "题，答对");
        tvTrueTopicNum.setText(trueTopicNum + "");
        tvErrorTopicNum.setText(mErrorTopicNum + "");
        tvLessonName.setText(mMathOralResultBean.getLesson().getName());
        tvComment.setText("恭喜你，你已经完成" + totalTopicNum + "道口算练习题！");
    }

    private void bindData() {
        // Needs mMathOralResultBean to be set already; a fresh adapter and layout manager are
        // installed on each call.
        MathOralResultAdapter mathOralResultAdapter = new MathOralResultAdapter(context, mMathOralResultBean.getTopic_list(), R.layout.item_math_oral_result);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setAdapter(mathOralResultAdapter);
    }

    @OnClick({R.id.tv_error_book, R.id.tv_do_again})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_error_book:
                Intent intent1 = new Intent(context, MathErrorBookActivity.class);
                startActivity(intent1);
                // Closing the report means back navigation from the error book does not return
                // here.
                finish();
                break;
            case R.id.tv_do_again:
                // The lesson path reruns the same lesson with the same question count; the history
                // path goes to the setup screen to pick a new set.
                if (mLid != 0) {
                    Intent intent = new Intent(context, MathOralActivity.class);
                    intent.putExtra("lesson_name", lessonName);
                    intent.putExtra("select_id", mLid);
                    intent.putExtra("select_num", totalTopicNum);
                    startActivity(intent);
                    finish();
                } else if (mHid != 0) {
                    //出一套新题
                    Intent intent = new Intent(context, MathOralTestActivity.class);
                    startActivity(intent);
                    finish();
                }
                break;
        }
    }
}
