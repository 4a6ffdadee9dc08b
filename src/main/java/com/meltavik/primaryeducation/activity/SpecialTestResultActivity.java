/*
 * Shows the quiz result stored by SpecialDoAnswerActivity. It picks an image by score, animates a
 * circular progress view to that score, counts the correct topics for a summary line and lists
 * every topic in a RecyclerView. Tapping any row opens SpecialAnalysisActivity, and the title
 * bar's left button closes the screen.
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

import com.meltavik.primaryeducation.Bean.SpecialTestResultBean;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.adapter.SpecialTestResultAdapter;
import com.meltavik.primaryeducation.base.BaseActivity;
import com.meltavik.primaryeducation.base.BaseRecyclerAdapter;
import com.meltavik.primaryeducation.manager.SpecialDoAnswerResultManager;
import com.meltavik.primaryeducation.widget.CircleProgressView;
import com.meltavik.primaryeducation.widget.CustomTitleBar;

public class SpecialTestResultActivity extends BaseActivity implements CustomTitleBar.LeftClickListener, BaseRecyclerAdapter.OnItemClickListener {
    CustomTitleBar titleBar;
    ImageView imgRight;
    CircleProgressView myProgressBar;
    TextView tvTime;
    RecyclerView resultRecyclerView;
    LinearLayout llEmpty;
    TextView resultTvNumber;
    private SpecialTestResultBean specialDoAnswerResult;
    /**
     * Starts at 0 and is never reset, so it counts correctly only because initData runs once.
     */
    private int rightNumber = 0;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_special_test_result;
    }

    @Override
    public void initData() {
        // Read from the singleton manager that SpecialDoAnswerActivity.onSuccess filled just
        // before starting this screen.
        specialDoAnswerResult = SpecialDoAnswerResultManager.getInstance().getSpecialDoAnswerResult();
        myProgressBar.setShowTick(false);
        // The score threshold is 70 inclusive: 70 shows sds_31 and 69 shows sds_30.
        if (specialDoAnswerResult.getFraction() >= 70) {
            imgRight.setImageResource(R.mipmap.sds_31);
        } else {
            imgRight.setImageResource(R.mipmap.sds_30);
        }
        myProgressBar.showAnimation(specialDoAnswerResult.getFraction(), 2000);
        // Counts topics flagged as right; with 10 topics and 7 right, the summary reads
        // "（共10题，答对7题）".
        for (int i = 0; i < specialDoAnswerResult.getTopic_list().size(); i++) {
            if (specialDoAnswerResult.getTopic_list().get(i).isIs_right()) {
                rightNumber = rightNumber + 1;
            }
        }
        resultTvNumber.setText("（共" + specialDoAnswerResult.getTopic_list().size() + "题，答对" + rightNumber + "题" + "）");
        final SpecialTestResultAdapter specialTestResultAdapter = new SpecialTestResultAdapter(context, specialDoAnswerResult.getTopic_list(), R.layout.item_test_result);
        resultRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        resultRecyclerView.setAdapter(specialTestResultAdapter);
        specialTestResultAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        setUpBarColor(R.id.titleBar);
        String name = getIntent().getStringExtra("name");
        titleBar.setMiddleTitle(name);
        titleBar.setLeftClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onItemClick(RecyclerView parent, View view, int position) {
        // Every row opens the same analysis screen, and neither the position nor the topic is
        // passed in the intent.
        Intent intent = new Intent(context, SpecialAnalysisActivity.class);
        startActivity(intent);
    }
}
