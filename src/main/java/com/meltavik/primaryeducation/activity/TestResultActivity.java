/*
 * Shows the report of a finished exercise. It fetches one answer history from the server, draws
 * the score on a circular progress view, counts the right answers and lists each topic. initData
 * picks the request by which id the intent carries, and the single onSuccess handler parses the
 * reply, stores it in DoAnswerResultManager and calls binddata to fill the views. Tapping a topic
 * opens AnalysisAnswerActivity with only its index; the buttons retry the lesson, open the ranking
 * or close the screen.
 */
package com.meltavik.primaryeducation.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.meltavik.primaryeducation.Bean.DoAnswerResultBean;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.adapter.TestResultAdapter;
import com.meltavik.primaryeducation.base.BaseActivity;
import com.meltavik.primaryeducation.base.BaseRecyclerAdapter;
import com.meltavik.primaryeducation.callback.PostCallBack;
import com.meltavik.primaryeducation.manager.DoAnswerResultManager;
import com.meltavik.primaryeducation.utils.BaseUtil;
import com.meltavik.primaryeducation.utils.GsonUtil;
import com.meltavik.primaryeducation.utils.OkgoUtil;
import com.meltavik.primaryeducation.utils.SharedPreferencesUtil;
import com.meltavik.primaryeducation.widget.CircleProgressView;
import com.meltavik.primaryeducation.widget.CustomTitleBar;

import java.util.HashMap;

public class TestResultActivity extends BaseActivity implements CustomTitleBar.LeftClickListener, PostCallBack, BaseRecyclerAdapter.OnItemClickListener {
    CustomTitleBar titleBar;
    RecyclerView resultRecyclerView;
    TextView tvNext;
    TextView resultTvNumber;
    TextView tvAgain;
    CircleProgressView myProgressBar;
    ImageView imgRight;
    /**
     * Lesson id from the intent, -1 when absent; it is used for the history request, the retry and
     * the ranking.
     */
    private int lessonID;
    private DoAnswerResultBean doAnswerResultBean;
    /**
     * Running count of correct topics, added to by binddata starting from 0.
     */
    int rightNumber = 0;
    /**
     * Exam history id from the intent, -1 when absent; when present it takes priority over
     * lessonID.
     */
    private int ehID;
    private int position;
    LinearLayout llEmpty;
    LinearLayout llRanking;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_test_result;
    }

    @Override
    public void initData() {
        lessonID = getIntent().getIntExtra("lessonID", -1);
        ehID = getIntent().getIntExtra("ehID", -1);
        Logger.t("lessonID").e(lessonID + "");
        HashMap<String, String> hashMap = new HashMap<>();
        // With an ehID, one specific past attempt is loaded; otherwise the history is looked up by
        // lesson id.
        if (ehID != -1) {
            hashMap.put("eh_id",ehID+"");
            OkgoUtil.getInstance().post("http://203.0.113.10:80/e/get_exam_history_info/", hashMap, this);

        }
        else {
            hashMap.put("LE_id", lessonID + "");
            OkgoUtil.getInstance().post("http://203.0.113.10:80/get_exam_history/", hashMap, this);
        }
    }


    @Override
    public void initView() {
        ButterKnife.bind(this);
        setUpBarColor(R.id.titleBar);
        titleBar.setLeftClickListener(this);
        // Opens the loading dialog that onSuccess dismisses on any reply.
        initLoading();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_again, R.id.tv_next, R.id.ll_ranking})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_ranking:
                //点击跳转排行榜
                Intent intent1 = new Intent(context, RankActivity.class);
                intent1.putExtra("type", 1);
                intent1.putExtra("history_type","english_exam");
                intent1.putExtra("lessonID", lessonID);
                startActivity(intent1);
                break;
            case R.id.tv_again:
                //重新闯关
                SharedPreferencesUtil.putInt(context, "三个三教研组TEST" + lessonID, -1);
                Intent intent = new Intent(context, DoAnswerActivity.class);
                intent.putExtra("lessonID", lessonID);
                startActivity(intent);
                finish();
                break;
            case R.id.tv_next:
                finish();
                break;
        }
    }

    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        // Both history requests share this handler, and it does not check httpUrl, because
        // initData sends only one of them.
        loadingDialog.dismiss();
        if (BaseUtil.isSuccess(response.body())) {
            String decrypt = getDecrypt(response.body());
            Logger.e("练习报告==" + decrypt);
            doAnswerResultBean = GsonUtil.GsonToBean(decrypt, DoAnswerResultBean.class);
            // Saved in the DoAnswerResultManager singleton; onItemClick passes only the index of
            // the tapped topic, not its data.
            DoAnswerResultManager.getInstance().savaDoAnswerResultData(doAnswerResultBean);
            binddata();
        } else {
            BaseUtil.loadMsg(response.body());
        }
    }

    private void binddata() {
        myProgressBar.setShowTick(false);
        // A score of 70 or more shows sds_31 and anything below shows sds_30, so 69 gets sds_30
        // and 70 gets sds_31.
        if (doAnswerResultBean.getFraction() >= 70) {
            imgRight.setImageResource(R.mipmap.sds_31);
        } else {
            imgRight.setImageResource(R.mipmap.sds_30);
        }
        myProgressBar.showAnimation(doAnswerResultBean.getFraction(),2000);
        // Adds one per topic marked right; with 10 topics of which 7 are right, the summary shows
        // 10 and 7.
        for (int i = 0; i < doAnswerResultBean.getTopic_list().size(); i++) {
            if (doAnswerResultBean.getTopic_list().get(i).isIs_right()) {
                rightNumber += 1;
            }
        }
        resultTvNumber.setText("（共" + doAnswerResultBean.getTopic_list().size() + "题，答对" + rightNumber + "题）");
        // The adapter gets the same topic list that was counted above, so list positions match the
        // indexes sent on click.
        TestResultAdapter testResultAdapter = new TestResultAdapter(context
                , doAnswerResultBean.getTopic_list(), R.layout.item_test_result);
        resultRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        resultRecyclerView.setAdapter(testResultAdapter);
        // The listener is this activity, so item taps go to onItemClick.
        testResultAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(RecyclerView parent, View view, int position) {
        Intent intent = new Intent(context, AnalysisAnswerActivity.class);
        intent.putExtra("position", position);
        startActivity(intent);
    }
}
