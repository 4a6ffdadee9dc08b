/*
 * Shows the score report for one lesson's classic-problem quiz. initData posts the lesson id taken
 * from the intent. onSuccess decrypts and parses the reply into a
 * ClassicProblemDoAnswerResultBean, stores it in ClassicProblemDoAnswerResultManager and calls
 * binddata, which fills the score ring, the mastery image, the count text and the per-question
 * list. Tapping a row opens the analysis screen at that row's position. The redo button resets a
 * saved preference and restarts the quiz for the same lesson.
 */
package com.meltavik.primaryeducation.mathmodels.lookvideodotopic;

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
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.base.BaseActivity;
import com.meltavik.primaryeducation.base.BaseRecyclerAdapter;
import com.meltavik.primaryeducation.callback.PostCallBack;
import com.meltavik.primaryeducation.mathmodels.lookvideodotopic.adapter.ClassicProblemTestResultAdapter;
import com.meltavik.primaryeducation.mathmodels.lookvideodotopic.bean.ClassicProblemDoAnswerResultBean;
import com.meltavik.primaryeducation.mathmodels.lookvideodotopic.manager.ClassicProblemDoAnswerResultManager;
import com.meltavik.primaryeducation.utils.BaseUtil;
import com.meltavik.primaryeducation.utils.GsonUtil;
import com.meltavik.primaryeducation.utils.OkgoUtil;
import com.meltavik.primaryeducation.utils.SharedPreferencesUtil;
import com.meltavik.primaryeducation.widget.CircleProgressView;
import com.meltavik.primaryeducation.widget.CustomTitleBar;

import java.util.HashMap;

//数学经典解析之答题测评报告
public class ClassicProblemTestResultActivity extends BaseActivity implements CustomTitleBar.LeftClickListener,
        PostCallBack, BaseRecyclerAdapter.OnItemClickListener {
    ImageView imgRight;//掌握程度
    RecyclerView resultRecyclerView;//答题报告
    LinearLayout llEmpty;//空布局
    CircleProgressView myProgressBar;//我的圆心进度条
    CustomTitleBar titleBar;//自定义标题栏
    TextView resultTvNumber;//题目数量和答对题目数量
    TextView tvAgain;//重做
    TextView tvNext;//完成
    LinearLayout llRanking;//排行
    /**
     * Starts at zero and is raised by binddata once for each topic marked right.
     */
    int rightNumber = 0;//正确题数
    private int lessonID;
    private int position;
    /**
     * Stays null until onSuccess parses an accepted reply; binddata reads it, and it is only
     * called right after that assignment.
     */
    private ClassicProblemDoAnswerResultBean mDoAnswerResultBean;//提交答案之后成绩回来的bean

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_test_result;
    }

    @Override
    public void initData() {
        // A missing extra gives -1, and that value is still sent as the aid parameter below.
        lessonID = getIntent().getIntExtra("lessonID", -1);
        Logger.t("lessonID").e(lessonID + "");
        HashMap<String, String> paramsHashMap = new HashMap<>();
        paramsHashMap.put("aid", lessonID + "");
        // The reply comes back to onSuccess, because this activity is passed as the PostCallBack.
        OkgoUtil.getInstance().post("http://203.0.113.10:80/book/get_analysis_history_info/", paramsHashMap, this);

    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        setUpBarColor(R.id.titleBar);
        titleBar.setLeftClickListener(this);
        // The ranking row is always hidden on this screen.
        llRanking.setVisibility(View.GONE);
        initLoading();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    // 点击事件（重做、完成）
    public void onViewClicked(View view) {
        // The binding class also routes clicks on the count text here, but that id matches no
        // case, so clicking it does nothing.
        switch (view.getId()) {
            case R.id.tv_again:
                // Stores -1 under a key that ends in the lesson id, so values saved for other
                // lessons are untouched.
                SharedPreferencesUtil.putInt(context, "三个三教研组TESTmath_classic_problem" + lessonID, -1);
                Intent intent = new Intent(context, ClassicProblemDoAnswerActivity.class);//开始答题
                intent.putExtra("lessonID", lessonID);
                startActivity(intent);
                // Closing the report means Back from the new quiz does not return to these old
                // results.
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


    //请求该课后习题答题报告
    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        // The dialog is dismissed before the body is checked, so it closes on both the success
        // branch and the error branch.
        loadingDialog.dismiss();
        // Only a body that BaseUtil.isSuccess accepts is decrypted and parsed; otherwise
        // BaseUtil.loadMsg handles the body and the views stay unfilled.
        if (BaseUtil.isSuccess(response.body())) {
            String decrypt = getDecrypt(response.body());
            Logger.e("数学经典解析答题测试报告==" + decrypt);
            mDoAnswerResultBean = GsonUtil.GsonToBean(decrypt, ClassicProblemDoAnswerResultBean.class);
            // The bean goes into the manager singleton, while onItemClick sends only a row
            // position and not the bean.
            ClassicProblemDoAnswerResultManager.getInstance().savaDoAnswerResultData(mDoAnswerResultBean);

            binddata();
        } else {
            BaseUtil.loadMsg(response.body());
        }
    }

    private void binddata() {
        myProgressBar.setShowTick(false);
        // A score of 70 or more picks sds_31, so a score of 70 shows sds_31 and a score of 69
        // shows sds_30.
        if (mDoAnswerResultBean.getFraction() >= 70) {
            imgRight.setImageResource(R.mipmap.sds_31);
        } else {
            imgRight.setImageResource(R.mipmap.sds_30);
        }
        myProgressBar.showAnimation(mDoAnswerResultBean.getFraction(), 2000);

        // Each topic whose isIs_right is true adds one; an empty list leaves the count unchanged.
        for (int i = 0; i < mDoAnswerResultBean.getTopic_list().size(); i++) {
            if (mDoAnswerResultBean.getTopic_list().get(i).isIs_right()) {
                rightNumber++;
            }
        }

        // For 5 topics with 3 of them right, the text reads （共5题，答对3题）.
        resultTvNumber.setText("（共" + mDoAnswerResultBean.getTopic_list().size() + "题，答对" + rightNumber + "题）");


        // A new adapter is built each time binddata runs, using the bean's topic list and
        // item_test_result as the row layout; this activity handles its row clicks.
        ClassicProblemTestResultAdapter testResultAdapter = new ClassicProblemTestResultAdapter(context, mDoAnswerResultBean.getTopic_list(), R.layout.item_test_result);
        resultRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        resultRecyclerView.setAdapter(testResultAdapter);
        testResultAdapter.setOnItemClickListener(this);

    }

    @Override
    public void onItemClick(RecyclerView parent, View view, int position) {
        // The tapped row's index is passed in the position extra.
        Intent intent = new Intent(context, ClassicProblemAnalysisAnswerActivity.class);
        intent.putExtra("position", position);
        startActivity(intent);
    }
}
