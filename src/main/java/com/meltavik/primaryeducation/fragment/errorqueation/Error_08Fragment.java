/*
 * Shows a wrong answer whose options sit in a four-column grid, with the correct answer and the
 * user's answer as text. getInstance stores the question, and onCreateView binds views. onStart
 * rebuilds the option list and answer text each time the fragment starts, and onDestroyView
 * releases the binding.
 */
package com.meltavik.primaryeducation.fragment.errorqueation;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.meltavik.primaryeducation.Bean.ErrorQuestionBean;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.adapter.Analysis8Adapter;
import com.meltavik.primaryeducation.utils.LogUtil;
import com.meltavik.primaryeducation.widget.BounceScrollView;

import java.util.ArrayList;
import java.util.List;

public class Error_08Fragment extends Fragment {
    Unbinder unbinder;
    RelativeLayout llTop;
    RecyclerView anaRecyclerView;
    ImageView imgUserAnwser;
    TextView tvUserAnwser;
    LinearLayout llErrorAnwser;
    TextView tvRightAnwser;
    LinearLayout llRightAnwser;
    BounceScrollView mineBounceScrollView;
    private List<ErrorQuestionBean.ListBean> mDatas;
    private ErrorQuestionBean.ListBean topicListBean;
    /**
     * Reused across onStart calls and handed to the adapter. onStart clears it first so the
     * options are not appended twice.
     */
    private List<String> strings=new ArrayList<>();
    private String rightAnswer;

    /**
     * Stores the references directly; a null question makes onStart skip all filling.
     */
    public static Error_08Fragment getInstance(ErrorQuestionBean.ListBean topicListBean, List<ErrorQuestionBean.ListBean> mDatas) {
        Error_08Fragment fragment = new Error_08Fragment();
        fragment.topicListBean = topicListBean;
        fragment.mDatas = mDatas;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_error_08, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        LogUtil.getInstense().e("SpecialAnalysis_08Fragment");
        if (topicListBean == null) {
            return;
        }
        // Both resets matter because onStart runs again on every restart. Without them, the option
        // list and the answer text would grow with each run.
        strings.clear();
        rightAnswer="";
        // Copies each option in order, so the grid shows them in list order.
        for (int i = 0; i < topicListBean.getContent().getFalse_result().size(); i++) {
            strings.add(topicListBean.getContent().getFalse_result().get(i));
        }
        // Joins every correct entry with two trailing spaces. Example: entries "on", "in" give "on
        // in  ", trailing spaces included.
        for (int i = 0; i < topicListBean.getContent().getTrue_result().size(); i++) {
            rightAnswer+=topicListBean.getContent().getTrue_result().get(i)+"  ";
        }
        tvRightAnwser.setText(rightAnswer);
        imgUserAnwser.setImageResource(R.mipmap.sds_54);
        tvUserAnwser.setTextColor(getResources().getColor(R.color.red));
        // The user's answer is shown raw, in red, beside the sds_54 image.
        tvUserAnwser.setText(topicListBean.getFalse_result());
        Analysis8Adapter analysis8Adapter = new Analysis8Adapter(getContext(), strings, R.layout.item_analysis_8);
        // Four columns: six options fill one full row and two cells of the next.
        anaRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        anaRecyclerView.setAdapter(analysis8Adapter);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
