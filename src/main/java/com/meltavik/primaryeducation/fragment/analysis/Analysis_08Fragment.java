/*
 * Shows the review of one answered question whose options appear in a four-column grid, with the
 * correct answers joined into one line and the user's answer marked green or red. getInstance
 * stores the beans, and onCreateView inflates and binds the layout. Each time the fragment starts,
 * onStart rebuilds the option list, the answer text and the grid adapter. onDestroyView unbinds
 * the views, so onStart's view writes depend on running between those two calls.
 */
package com.meltavik.primaryeducation.fragment.analysis;

import android.os.Bundle;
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

import com.meltavik.primaryeducation.Bean.DoAnswerResultBean;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.adapter.Analysis8Adapter;
import com.meltavik.primaryeducation.utils.LogUtil;
import com.meltavik.primaryeducation.widget.BounceScrollView;

import java.util.ArrayList;
import java.util.List;

public class Analysis_08Fragment extends Fragment {
    RecyclerView anaRecyclerView;
    RelativeLayout llTop;
    TextView tv_user_anwser;
    LinearLayout llErrorAnwser;
    TextView tvRightAnwser;
    LinearLayout llRightAnwser;
    BounceScrollView mineBounceScrollView;
    ImageView imgUserAnwser;
    Unbinder unbinder;

    private DoAnswerResultBean.TopicListBean topicListBean;
    private DoAnswerResultBean doAnswerResultBean;
    /**
     * Copy of the option texts handed to the grid adapter; it is cleared at each onStart so a
     * restart does not append the options a second time.
     */
    private List<String> strings = new ArrayList<>();

    public static Analysis_08Fragment getInstance(DoAnswerResultBean.TopicListBean topicListBean, DoAnswerResultBean answerResultBean) {
        Analysis_08Fragment fragment = new Analysis_08Fragment();
        fragment.topicListBean = topicListBean;
        fragment.doAnswerResultBean = answerResultBean;
        return fragment;
    }
    /**
     * Built fresh in onStart from every true_result entry; the field keeps the last text between
     * starts.
     */
    private String rightAnswer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_analysis_08, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (topicListBean == null) {
            return;
        }
        LogUtil.getInstense().e("SpecialAnalysis_08Fragment");
        // Both are reset first because onStart runs again each time the fragment starts and the
        // loops below only append.
        strings.clear();
        rightAnswer = "";
        for (int i = 0; i <topicListBean.getContent().getFalse_result().size() ; i++) {
            strings.add(topicListBean.getContent().getFalse_result().get(i));
        }

        // Each correct entry is followed by two spaces; with true_result ["cat","dog"] the text is
        // "cat  dog  ", trailing spaces included.
        for (int i = 0; i < topicListBean.getContent().getTrue_result().size(); i++) {
            rightAnswer = rightAnswer+topicListBean.getContent().getTrue_result().get(i)+"  ";
        }
        tvRightAnwser.setText(rightAnswer);

        // A right answer echoes the joined correct text in green; a wrong one shows the raw
        // false_result string in red.
        if (topicListBean.isIs_right()){
            imgUserAnwser.setImageResource(R.mipmap.sds_59);
            tv_user_anwser.setTextColor(getResources().getColor(R.color.green));
            tv_user_anwser.setText(rightAnswer);
        }else {
            imgUserAnwser.setImageResource(R.mipmap.sds_54);
            tv_user_anwser.setTextColor(getResources().getColor(R.color.red));
            tv_user_anwser.setText(topicListBean.getFalse_result());
        }

        Analysis8Adapter analysis8Adapter =new Analysis8Adapter(getContext(),strings,R.layout.item_analysis_8);
        // Options flow across rows of four: with six options the grid has one full row and a
        // second row of two.
        anaRecyclerView.setLayoutManager(new GridLayoutManager(getContext(),4));
        anaRecyclerView.setAdapter(analysis8Adapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
