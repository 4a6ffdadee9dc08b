/*
 * Shows the review of one answered single-choice question. The factory stores the beans on the
 * instance, and onCreateView inflates the layout and binds the views. onStart runs on every start
 * and fills the views. It first resets its position lists and letter strings, then finds the
 * correct option positions and letters, and marks the user's answer as right or wrong. Last, it
 * hands the options and both position lists to an Analysis01Adapter. The views stay bound until
 * onDestroyView unbinds them.
 */
package com.meltavik.primaryeducation.fragment.analysis;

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

import com.meltavik.primaryeducation.Bean.DoAnswerResultBean;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.adapter.Analysis01Adapter;
import com.meltavik.primaryeducation.utils.LogUtil;
import com.meltavik.primaryeducation.utils.StringUtils;
import com.meltavik.primaryeducation.widget.BounceScrollView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 单选
 */
public class Analysis_01Fragment extends Fragment {
    Unbinder unbinder;
    TextView tvTitle;
    TextView tvName;
    RecyclerView myRecyclerView;
    ImageView imgUserAnwser;
    TextView tvUserAnwser;
    LinearLayout llErrorAnwser;
    TextView tvRightAnwser;
    LinearLayout llRightAnwser;
    BounceScrollView mineBounceScrollView;

    private DoAnswerResultBean.TopicListBean topicListBean;
    private DoAnswerResultBean doAnswerResultBean;
    private List<Integer> rightPositionList = new ArrayList<>();//正确选项的位置
    private List<Integer> errorPositionList = new ArrayList<>();//错误选项的位置
    private String rightABC = "";//答案的ABC
    private String userABC = "";//用户答案的ABC

    /**
     * The beans are held in plain fields, not arguments. An instance recreated by the system
     * therefore has a null topicListBean, and onStart shows nothing.
     */
    public static Analysis_01Fragment getInstance(DoAnswerResultBean.TopicListBean topicListBean, DoAnswerResultBean doAnswerResultBean) {
        Analysis_01Fragment fragment = new Analysis_01Fragment();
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
        // Every "#" blank marker is removed and one blank bar is appended instead. For example, "I
        // # a cat" becomes "I  a cat ▁▁".
        String content = topicListBean.getContent().getStem().replace("#", "");
        content += " ▁▁";
        tvName.setText(content);
        // These are cleared on every start, so a restart does not append positions and letters a
        // second time.
        errorPositionList.clear();
        rightPositionList.clear();
        rightABC = "";
        userABC = "";
        //获取正确选项位置
        for (int i = 0; i < topicListBean.getContent().getTrue_result().size(); i++) {
            for (int j = 0; j < topicListBean.getContent().getFalse_result().size(); j++) {
                // An entry counts as correct when its true_result text equals any false_result
                // entry. The matching option's position j is recorded and lettered.
                if (topicListBean.getContent().getTrue_result().get(i).equals(topicListBean.getContent().getFalse_result().get(j))) {
                    // Position j becomes a letter through StringUtils. Several matches concatenate
                    // their letters in the order they are found.
                    rightABC += StringUtils.getABCForPosition(j);
                    rightPositionList.add(j);
                }
            }
        }
        //正确答案
        tvRightAnwser.setText(rightABC);
        //获取错误选项位置
        if (topicListBean.isIs_right()) {
            //正确
            imgUserAnwser.setImageResource(R.mipmap.sds_59);
            // For a right answer the correct letters are shown as the user's answer, and
            // errorPositionList stays empty.
            tvUserAnwser.setTextColor(getResources().getColor(R.color.green));
            tvUserAnwser.setText(rightABC);
        } else {
            //错误
            imgUserAnwser.setImageResource(R.mipmap.sds_54);
            tvUserAnwser.setTextColor(getResources().getColor(R.color.red));
            // This branch treats false_result as the user's chosen letters in one string, and maps
            // each character back to an option position.
            tvUserAnwser.setText(topicListBean.getFalse_result());
            // split("") yields one-character strings, so "AC" gives "A" and "C". The isEmpty check
            // skips the leading empty string that some Java versions produce.
            List<String> result_list = new ArrayList<String>(Arrays.asList(topicListBean.getFalse_result().split("")));
            for (int i = 0; i < result_list.size(); i++) {
                if (!(result_list.get(i).isEmpty())) {
                    errorPositionList.add(StringUtils.getPositionForABC(result_list.get(i)));
                }
            }
        }
        LogUtil.getInstense().e("=-===--=-=-=-=" + errorPositionList.toString());
        Analysis01Adapter analysis01Adapter = new Analysis01Adapter(getContext(), topicListBean.getContent().getFalse_result(), rightPositionList, errorPositionList, R.layout.item_single_choice);
        myRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        myRecyclerView.setAdapter(analysis01Adapter);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the view fields. onCreateView must bind them again before the next onStart.
        unbinder.unbind();
    }

}
