/*
 * Shows an answered choice question for review: its title, the stem with a blank marker at the
 * end, the correct option letters, the user's answer in red, and a list of options. getInstance
 * passes in the question, onCreateView binds the layout's views through ButterKnife, and onStart
 * fills them from topicListBean each time the fragment starts. The positions of the correct
 * options and of the options the user chose are collected into two lists and passed with the
 * option texts to Analysis01Adapter, which builds the rows. onDestroyView releases the bindings.
 */
package com.meltavik.primaryeducation.fragment.errorqueation;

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

import com.meltavik.primaryeducation.Bean.ErrorQuestionBean;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.adapter.Analysis01Adapter;
import com.meltavik.primaryeducation.utils.StringUtils;
import com.meltavik.primaryeducation.widget.BounceScrollView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 错题回顾选择题Fragment
 */

public class Error_01Fragment extends Fragment{

    TextView tvTitle;
    TextView tvName;
    RecyclerView myRecyclerView;
    ImageView imgUserAnwser;
    TextView tvUserAnwser;
    LinearLayout llErrorAnwser;
    TextView tvRightAnwser;
    LinearLayout llRightAnwser;
    BounceScrollView mineBounceScrollView;

    private List<ErrorQuestionBean.ListBean> mDatas;
    /**
     * Indexes of options equal to a correct answer; refilled on every onStart.
     */
    private List<Integer> rightPositionList = new ArrayList<>();
    /**
     * Option indexes taken from the characters of the user's answer in false_result.
     */
    private List<Integer> errorPositionList = new ArrayList<>();
    private String rightABC = "";
    private String userABC = "";
    Unbinder unbinder;


    private ErrorQuestionBean.ListBean topicListBean;


    /**
     * Both arguments are kept in plain fields, not in the fragment's arguments bundle, so a
     * fragment recreated through its no-argument constructor has a null topicListBean and onStart
     * shows nothing.
     */
    public static Error_01Fragment getInstance(ErrorQuestionBean.ListBean topicListBean, List<ErrorQuestionBean.ListBean> mDatas) {
        Error_01Fragment fragment = new Error_01Fragment();
        fragment.topicListBean = topicListBean;
        fragment.mDatas = mDatas;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_error_01, container, false);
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
        // Every "#" in the stem is removed and " ▁▁" is appended, so the blank always appears
        // once, at the end, wherever it stood in the stem.
        String content = topicListBean.getContent().getStem().replace("#", "");
        content += " ▁▁";
        tvName.setText(content);
        // Reset before refilling because onStart runs again each time the fragment returns to
        // view; without this, positions and letters would accumulate.
        errorPositionList.clear();
        rightPositionList.clear();
        rightABC = "";
        userABC = "";

        // Index j of the content's false_result counts once for each equal entry in true_result.
        // For true_result ["x","y"] and false_result ["y","z"], only j=0 matches, so
        // rightPositionList is [0].
        for (int i = 0; i < topicListBean.getContent().getTrue_result().size(); i++) {
            for (int j = 0; j < topicListBean.getContent().getFalse_result().size(); j++) {
                if (topicListBean.getContent().getTrue_result().get(i).equals(topicListBean.getContent().getFalse_result().get(j))) {
                    rightABC += StringUtils.getABCForPosition(j);
                    rightPositionList.add(j);
                }
            }

        }
        tvRightAnwser.setText(rightABC);


        imgUserAnwser.setImageResource(R.mipmap.sds_54);
        tvUserAnwser.setTextColor(getResources().getColor(R.color.red));
        tvUserAnwser.setText(topicListBean.getFalse_result());
        // split("") breaks the answer into single characters and empty pieces are skipped below,
        // so for "AC" errorPositionList gets the positions StringUtils gives for "A" and for "C".
        List<String> result_list = new ArrayList<>(
                Arrays.asList(topicListBean.getFalse_result().split(""))
        );
        for (int i = 0; i < result_list.size(); i++) {
            if (!result_list.get(i).isEmpty()) {
                errorPositionList.add(StringUtils.getPositionForABC(result_list.get(i)));
            }
        }

        // The adapter gets the option texts, both index lists and the item_single_choice row
        // layout.
        Analysis01Adapter adapter = new Analysis01Adapter(getContext(), topicListBean.getContent().getFalse_result(), rightPositionList, errorPositionList, R.layout.item_single_choice);
        myRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        myRecyclerView.setAdapter(adapter);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is set in onCreateView, so this depends on that method having run.
        unbinder.unbind();
    }
}
