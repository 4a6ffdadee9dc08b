/*
 * Shows the analysis of one single-choice question after a test: the title, the stem with its
 * blanks, the option list with the correct and chosen options marked, and whether the user was
 * right. getInstance stores the question bean, onCreateView inflates the layout and binds the
 * views, onStart fills the views from the bean, and onDestroyView releases the bindings. onStart
 * runs on every start of the fragment, so the views are refilled and a new adapter is set each
 * time.
 */
package com.meltavik.primaryeducation.fragment.special.analysis;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.meltavik.primaryeducation.Bean.SpecialTestResultBean;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.adapter.AnalysisSingleAdapter;
import com.meltavik.primaryeducation.utils.StringUtils;
import com.meltavik.primaryeducation.widget.BounceScrollView;

/**
 * 单选
 */

public class SpecialAnalysis_0Fragment extends Fragment {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.my_recyclerView)
    RecyclerView myRecyclerView;
    @BindView(R.id.img_user_anwser)
    ImageView imgUserAnwser;
    @BindView(R.id.tv_user_anwser)
    TextView tvUserAnwser;
    @BindView(R.id.ll_error_anwser)
    LinearLayout llErrorAnwser;
    @BindView(R.id.tv_right_anwser)
    TextView tvRightAnwser;
    @BindView(R.id.ll_right_anwser)
    LinearLayout llRightAnwser;
    @BindView(R.id.mine_bounceScrollView)
    BounceScrollView mineBounceScrollView;
    /**
     * Handle returned by ButterKnife.bind in onCreateView. onDestroyView calls unbind on it once
     * for each bind.
     */
    Unbinder unbinder;

    private SpecialTestResultBean.TopicListBean topicListBean;
    /**
     * Index of the option that equals the correct answer. It stays -1 until onStart finds one and
     * is passed to the adapter.
     */
    private int rightPosition = -1;
    private String stringRight;
    /**
     * Derived from the user's stored answer only when that answer was wrong. It stays -1 for a
     * right answer.
     */
    private int errorPosition = -1;
    private SpecialTestResultBean specialTestResultBean;

    /**
     * This factory is the only place the two beans are set. They are plain fields, not Bundle
     * arguments, and onStart shows nothing when topicListBean is null.
     */
    public static SpecialAnalysis_0Fragment getInstance(SpecialTestResultBean.TopicListBean topicListBean, SpecialTestResultBean specialTestResultBean) {
        SpecialAnalysis_0Fragment fragment = new SpecialAnalysis_0Fragment();
        fragment.topicListBean = topicListBean;
        fragment.specialTestResultBean = specialTestResultBean;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_analysis_0, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (topicListBean == null) {
            return;
        }
        tvTitle.setText(topicListBean.getTitle());
        // Each '#' in the stem marks a blank and is shown as two low-line characters, e.g. "I # a
        // cat" becomes "I ▁▁ a cat".
        tvName.setText(topicListBean.getContent().getStem().replace("#", "▁▁"));
        // Each option, trimmed, is compared with the first correct result, trimmed. Example:
        // options ["cat ", "dog", "bird"] with correct "dog" give rightPosition 1. If several
        // options match, the last one wins. If none matches, stringRight stays null and
        // rightPosition stays -1.
        for (int i = 0; i < topicListBean.getContent().getFalse_result().size(); i++) {
            if (topicListBean.getContent().getFalse_result().get(i).trim().equals(topicListBean.getContent().getTrue_result().get(0).toString().trim())) {
                stringRight = StringUtils.getABCForPosition(i);
                rightPosition = i;
            }
        }
        tvRightAnwser.setText(stringRight);
        // A right answer shows the correct option's letter in the user-answer slot. A wrong answer
        // shows the stored false_result text and also turns that text into errorPosition for the
        // adapter.
        if (topicListBean.isIs_right()) {
            imgUserAnwser.setImageResource(R.mipmap.sds_59);
            tvUserAnwser.setTextColor(getResources().getColor(R.color.green));
            tvUserAnwser.setText(stringRight);
        } else {
            imgUserAnwser.setImageResource(R.mipmap.sds_54);
            tvUserAnwser.setTextColor(getResources().getColor(R.color.red));
            errorPosition = StringUtils.getPositionForABC(topicListBean.getFalse_result());
            tvUserAnwser.setText(topicListBean.getFalse_result());
        }
        // The adapter gets the content's option list plus both indices. errorPosition is -1 when
        // the answer was right.
        AnalysisSingleAdapter singleAdapter = new AnalysisSingleAdapter(getContext(), topicListBean.getContent().getFalse_result(), rightPosition, errorPosition, R.layout.item_single_choice);
        myRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        myRecyclerView.setAdapter(singleAdapter);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The views were bound in onCreateView, so unbinding here nulls them. onStart runs only
        // after a new view has been created and bound, so it never sees the nulled fields.
        unbinder.unbind();
    }

}
