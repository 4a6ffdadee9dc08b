/*
 * Shows one example question in a dialog that slides up from the bottom, with the question stem, a
 * list of options and a next button. The options are drawn by a ChineseSingleChooseAdapter whose
 * rows are bound by onConvert in this class. Tapping an option stores its text, switches every row
 * to showing right and wrong answers, and then calls the listener's onFinishAnswer. The listener
 * must be set through setOncallback before the user taps anything, because both click handlers
 * call it directly.
 */
package com.meltavik.primaryeducation.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meltavik.primaryeducation.Bean.ClassicProblemDetailBean;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.adapter.SingleChoiceAdapter;
import com.meltavik.primaryeducation.base.BaseRecyclerAdapter;
import com.meltavik.primaryeducation.base.BaseRecyclerHolder;
import com.meltavik.primaryeducation.chinesemodels.prictice.adapter.ChineseSingleChooseAdapter;

/**
 * 经典例题弹窗
 */
public class ClassicProblemDialog extends Dialog implements SingleChoiceAdapter.onConvertCallBack {

    private Context context;
    /**
     * Text of the option the user tapped. It is compared with equals against each row's option and
     * against the bean's correct answer.
     */
    private String myResult;

    private TextView mTvStem,mTvNext;
    private RecyclerView recyclerview;
    private int currentItem;
    /**
     * Set true on the first tap and never reset. From then on, onConvert shows answer colours
     * instead of the selection tick.
     */
    private boolean isShowError;
    private ClassicProblemDetailBean.AnalysisTopicBean mBean;
    onCallbackListener onCallbackListener;

    
    public ClassicProblemDialog(@NonNull Context context, int themeResId, ClassicProblemDetailBean.AnalysisTopicBean bean) {
        super(context, themeResId);
        this.context = context;
        this.mBean = bean;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_classic_problem);

        Window window = getWindow();
        //设置窗口从底部弹起
        window.setGravity(Gravity.BOTTOM);
        //添加动画
        window.setWindowAnimations(R.style.BottomDialog_Animation);
        // Full width with wrap-content height makes the dialog a bottom sheet that is as tall as
        // its content.
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);

        // Runs after setContentView because findViewById needs the inflated layout.
        initView();


    }

    private void initView() {
        mTvStem = findViewById(R.id.tv_stem);
        mTvStem.setText(mBean.getStem());
        mTvNext = findViewById(R.id.tv_next);

        recyclerview = findViewById(R.id.recyclerView);
        recyclerview.setLayoutManager(new LinearLayoutManager(context));
        final ChineseSingleChooseAdapter mAdapter = new ChineseSingleChooseAdapter(context, mBean.getOption(), R.layout.item_chinese_single_choice_1);

        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                // The position indexes the same option list that was given to the adapter, so this
                // is the tapped row's text.
                myResult = mBean.getOption().get(position);

                isShowError = true;
                // Every row is rebound, because one tap changes other rows too, such as turning
                // the correct option green.
                mAdapter.notifyDataSetChanged();

                onCallbackListener.onFinishAnswer();

            }
        });

        mTvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onCallbackListener.onDialogCallback();
            }
        });
        // Gives the adapter this dialog's onConvert for drawing each row.
        mAdapter.setOnConvertCallBack(this);
        recyclerview.setAdapter(mAdapter);
    }

    @Override
    public void onConvert(BaseRecyclerHolder holder, String item, int position,
                          boolean isScrolling) {
        TextView tvContent = holder.getView(R.id.tv_content);
        ImageView ivSelect = holder.getView(R.id.iv_select);
        RelativeLayout rlBg = holder.getView(R.id.rl_bg);

        tvContent.setText(item);

        if (isShowError) {
            // Each row is reset to grey first because holders are recycled, so no colour carries
            // over from an earlier binding.
            rlBg.setBackground(context.getResources().getDrawable(R.drawable.shape_corner_25_f2f2f5));
            // Example: options A, B and C with B correct. Tapping B turns only B green. Tapping C
            // turns C red and B green, and A stays grey.
            if (myResult.equals(mBean.getTrue_result())) {//如果这道题正确
                if (mBean.getOption().get(position).equals(mBean.getTrue_result())) {//对应答案正确，需要显示绿色背景
                    rlBg.setBackground(context.getResources().getDrawable(R.drawable.shape_corner_25_btn_true));
                }
            } else {//这道题错误，展示我的答案和正确答案
                if (mBean.getOption().get(position).equals(myResult)) {//显示我的答案
                    rlBg.setBackground(context.getResources().getDrawable(R.drawable.shape_corner_25_btn_error));
                }
                if (mBean.getOption().get(position).equals(mBean.getTrue_result())) {//显示正确答案
                    rlBg.setBackground(context.getResources().getDrawable(R.drawable.shape_corner_25_btn_true));
                }
            }
        } else {
            // Before any tap, myResult is null, so equals is false for every row and each row
            // shows grey with no tick.
            if (mBean.getOption().get(position).equals(myResult)) {
                rlBg.setBackground(context.getResources().getDrawable(R.drawable.shape_corner_25_ecf2fe));
                ivSelect.setVisibility(View.VISIBLE);
            } else {
                rlBg.setBackground(context.getResources().getDrawable(R.drawable.shape_corner_25_f2f2f5));
                ivSelect.setVisibility(View.GONE);
            }
        }
    }

    /**
     * onFinishAnswer fires after each option tap and onDialogCallback when next is tapped. The
     * dialog never dismisses itself here.
     */
    public interface onCallbackListener {
        void onDialogCallback();

        void onFinishAnswer();
    }

    public void setOncallback(onCallbackListener onCallbackListener) {
        this.onCallbackListener = onCallbackListener;
    }
}
