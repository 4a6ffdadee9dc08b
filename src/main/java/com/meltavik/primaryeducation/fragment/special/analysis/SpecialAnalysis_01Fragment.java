/*
 * Shows the analysis of one answered choice question. onStart sets the title and the stem, works
 * out the correct letters and the user's letters, and hands the option list to Analysis01Adapter
 * together with the indexes of the correct options and of the chosen options. getInstance must
 * hand over the beans first. onCreateView binds the views through ButterKnife before onStart reads
 * them, and onDestroyView releases that binding. The index lists and letter strings are fields
 * rebuilt on every onStart, so a restarted fragment redraws from the same bean.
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

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.meltavik.primaryeducation.Bean.SpecialTestResultBean;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.adapter.Analysis01Adapter;
import com.meltavik.primaryeducation.utils.LogUtil;
import com.meltavik.primaryeducation.utils.StringUtils;
import com.meltavik.primaryeducation.widget.BounceScrollView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 功能：单选题
 */

public class SpecialAnalysis_01Fragment extends Fragment {
    private SpecialTestResultBean.TopicListBean topicListBean;

    private SpecialTestResultBean doAnswerResultBean;
    TextView tvTitle;
    TextView tvName;
    RecyclerView myRecyclerView;
    ImageView imgUserAnwser;
    TextView tvUserAnwser;
    LinearLayout llErrorAnwser;
    TextView tvRightAnwser;
    LinearLayout llRightAnwser;
    BounceScrollView mineBounceScrollView;
    Unbinder unbinder;
    /**
     * Indexes into the content's false_result option list whose option text equals a correct
     * answer; the adapter reads them to mark the right options.
     */
    private List<Integer> rightPositionList = new ArrayList<>();
    /**
     * Indexes of the options the user picked. It is filled only when the answer is wrong and stays
     * empty on a right answer.
     */
    private List<Integer> errorPositionList = new ArrayList<>();
    private String rightABC = "";
    private String userABC = "";

    /**
     * Must be built through this method. The beans are held only in fields, and onStart shows
     * nothing when topicListBean is null.
     */
    public static SpecialAnalysis_01Fragment getInstance(SpecialTestResultBean.TopicListBean topicListBean,SpecialTestResultBean doAnswerResultBean) {
        SpecialAnalysis_01Fragment fragment = new SpecialAnalysis_01Fragment();
        fragment.topicListBean = topicListBean;

        fragment.doAnswerResultBean = doAnswerResultBean;
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_analysis_01, container, false);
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
        // Every '#' placeholder is removed from the stem, and a blank of two block characters is
        // appended at the end instead.
        String content= topicListBean.getContent().getStem().replace("#","");
        content=content+" ▁▁";
        tvName.setText(content);
        // onStart runs again each time the fragment is started again, so the lists and letter
        // strings are reset here. Without this reset, indexes and letters from earlier starts
        // would pile up.
        errorPositionList.clear();rightPositionList.clear();rightABC="";userABC="";
        // Each true_result entry that equals an option in content false_result has the matching
        // option's index j turned into a letter and recorded. An entry matching two options is added twice.
        for (int i = 0; i < topicListBean.getContent().getTrue_result().size(); i++) { //循环正确答案
            for (int j = 0; j < topicListBean.getContent().getFalse_result().size(); j++) { //循环选择的答案对比
                if (topicListBean.getContent().getTrue_result().get(i).equals(topicListBean.getContent().getFalse_result().get(j))) {
                    rightABC = rightABC + StringUtils.getABCForPosition(j);
                    rightPositionList.add(j);
                }
            }
        }
        tvRightAnwser.setText(rightABC);
        // On a right answer the user's text is the same rightABC, so no error indexes are recorded
        // and the adapter gets an empty errorPositionList.
        if (topicListBean.isIs_right()) {
            imgUserAnwser.setImageResource(R.mipmap.sds_59);
            tvUserAnwser.setTextColor(getResources().getColor(R.color.green));
            tvUserAnwser.setText(rightABC);
        } else {
            imgUserAnwser.setImageResource(R.mipmap.sds_54);
            tvUserAnwser.setTextColor(getResources().getColor(R.color.red));
            tvUserAnwser.setText(topicListBean.getFalse_result());
            // The topic-level false_result is a string of the user's letters. split("") breaks it
            // into single characters, so "AC" becomes "A" and "C", and each is turned into an
            // option index by StringUtils.getPositionForABC.
            List<String> result_list = new ArrayList<>(Arrays.asList(topicListBean.getFalse_result().split(""))); //转换集合
            for (int i = 0; i < result_list.size(); i++) { //循环集合
                // Skips any empty piece the split may yield, so only real characters are
                // converted.
                if (!result_list.get(i).isEmpty()){
                    errorPositionList.add(StringUtils.getPositionForABC(result_list.get(i)));
                }
            }
        }
        LogUtil.getInstense().e("=-===--=-=-=-=" + errorPositionList.toString());
        // The adapter receives the same option list the indexes were taken from, so both index
        // lists refer to positions in that list.
        Analysis01Adapter analysis01Adapter = new Analysis01Adapter(getContext(), topicListBean.getContent().getFalse_result(), rightPositionList, errorPositionList, R.layout.item_single_choice);
        myRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        myRecyclerView.setAdapter(analysis01Adapter);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onCreateView. A later onCreateView binds fresh views before
        // onStart runs again.
        unbinder.unbind();
    }
}
