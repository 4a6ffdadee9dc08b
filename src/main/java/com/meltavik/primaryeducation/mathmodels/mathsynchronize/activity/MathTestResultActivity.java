/*
 * Shows the report for one answered lesson. initData posts either a history id or a lesson id to
 * the history endpoint. onSuccess parses the reply into a MathDoAnswerResultBean, stores it in
 * MathDoAnswerResultManager and fills the counts, score and topic list. A row tap opens
 * MathAnalysisAnswerActivity with only the row position. The bean is stored in the manager before
 * the list is bound, so it is already there by the time any row can be tapped. The redo, next and
 * ranking buttons reach onViewClicked through the debounced listeners set up by the view binding.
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
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.activity.RankActivity;
import com.meltavik.primaryeducation.base.BaseActivity;
import com.meltavik.primaryeducation.base.BaseRecyclerAdapter;
import com.meltavik.primaryeducation.callback.PostCallBack;
import com.meltavik.primaryeducation.mathmodels.mathsynchronize.adapter.MathTestResultAdapter;
import com.meltavik.primaryeducation.mathmodels.mathsynchronize.bean.MathDoAnswerResultBean;
import com.meltavik.primaryeducation.mathmodels.mathsynchronize.manager.MathDoAnswerResultManager;
import com.meltavik.primaryeducation.utils.BaseUtil;
import com.meltavik.primaryeducation.utils.GsonUtil;
import com.meltavik.primaryeducation.utils.OkgoUtil;
import com.meltavik.primaryeducation.utils.SharedPreferencesUtil;
import com.meltavik.primaryeducation.widget.CustomTitleBar;

import java.util.HashMap;

public class MathTestResultActivity extends BaseActivity implements CustomTitleBar.LeftClickListener, PostCallBack ,
        BaseRecyclerAdapter.OnItemClickListener{
    RelativeLayout barLayout;
    CustomTitleBar titleBar;
    TextView tvTotalNum;
    TextView tvRightNumber;
    RecyclerView resultRecyclerView;
    TextView tvAgain;
    TextView tvNext;
    TextView tvRanking;
    TextView tvScore;
    /**
     * Starts from the "lessonID" extra, or -1 if absent. binddata then overwrites it with the
     * lesson id from the server, so redo and ranking use that id even when the screen was opened
     * by history id.
     */
    private int lessonID;
    private MathDoAnswerResultBean mMathDoAnswerResultBean;
    private int position;
    /**
     * Holds -1 when no "hid" extra was passed.
     */
    private int hId;
    /**
     * Starts at 0 and is incremented in binddata once for each topic marked right.
     */
    int rightNumber = 0;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_test_result_new ;
    }

    @Override
    public void initData() {
        lessonID = getIntent().getIntExtra("lessonID",-1);
        hId = getIntent().getIntExtra("hid",-1);
        Logger.t("lessonID").e(lessonID+"");
        HashMap<String, String> map = new HashMap<>();
        // A history id takes precedence: hid 8 sends only hid=8, while hid -1 with lessonID 5
        // sends lid=5.
        if (hId == -1) map.put("lid", lessonID + "");
        else map.put("hid", hId+"");
        OkgoUtil.getInstance().post("http://203.0.113.10:80/math/get_lesson_history_info/", map, this);
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        barLayout.setBackgroundResource(R.color.btn_yellow);
        setUpBarColor(R.id.titleBar, R.color.btn_yellow);
        titleBar.setLeftClickListener(this);
        initLoading();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    /**
     * Dispatches on the clicked view's id. Only the three button ids have a case, and any other id
     * does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_again:
                // Writing -1 is the value MathTestUnitListActivity.onItemClick treats as not yet
                // answered, so the unit list routes this lesson to answering again. finish drops
                // this report from the back stack.
                SharedPreferencesUtil.putInt(context, "三个三教研组TEST" + lessonID, -1);//重做一遍
                Intent againIntent = new Intent(context, MathDoAnswerActivity.class);
                againIntent.putExtra("lessonID", lessonID);
                startActivity(againIntent);
                finish();
                break;
            case R.id.tv_next:
                finish();
                break;
            case R.id.tv_ranking:
                Intent rankingIntent = new Intent(context, RankActivity.class);
                // The ranking screen receives type 1, history_type "math_exam" and the lesson id,
                // which binddata may have replaced.
                rankingIntent.putExtra("type", 1);
                rankingIntent.putExtra("history_type", "math_exam");
                rankingIntent.putExtra("lessonID", lessonID);
                startActivity(rankingIntent);
                break;
        }
    }

    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onSuccess(Response<String> responseData, String url) {
        // The dialog is dismissed before the result is checked, so a failed response also hides
        // it.
        loadingDialog.dismiss();
        if (BaseUtil.isSuccess(responseData.body())) {
            String result = getDecrypt(responseData.body());
            Logger.e("数学练习报告==" + result);
            mMathDoAnswerResultBean = GsonUtil.GsonToBean(result, MathDoAnswerResultBean.class);
            MathDoAnswerResultManager.getInstance().savaDoAnswerResultData(mMathDoAnswerResultBean);
            binddata();

        } else
            BaseUtil.loadMsg(responseData.body());
    }

    /**
     * Counts topics whose is_right flag is true. For example, 10 topics with 7 right show
     * "共10题，答对" and "7". The score text is getFraction as returned.
     */
    private void binddata() {
        lessonID = mMathDoAnswerResultBean.getLesson().getId();
        for (int i = 0; i < mMathDoAnswerResultBean.getTopic_list().size(); i++) {
            if (mMathDoAnswerResultBean.getTopic_list().get(i).isIs_right()) {
                rightNumber++;
            }
        }
        tvTotalNum.setText("共" + mMathDoAnswerResultBean.getTopic_list().size() + "题，答对");
        tvScore.setText("" + mMathDoAnswerResultBean.getFraction());
        tvRightNumber.setText(rightNumber + "");
        MathTestResultAdapter adapter = new MathTestResultAdapter(context, mMathDoAnswerResultBean.getTopic_list(), R.layout.item_math_test_result);
        resultRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        resultRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(RecyclerView parent, View view, int position) {
        Intent intent = new Intent(context, MathAnalysisAnswerActivity.class);
        intent.putExtra("position", position);
        startActivity(intent);
    }

}
