/*
 * Shows the analysis page for a question whose options sit in a four-column grid. Every option
 * text goes to Analysis8Adapter, and the correct answer is the true_result entries joined into one
 * line. The user's answer is shown in green or red according to is_right. Data arrives through
 * getInstance, views are bound in onCreateView and released in onDestroyView, and onStart rebuilds
 * the whole page from topicListBean each time it runs.
 */
package com.meltavik.primaryeducation.fragment.special.analysis;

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

import com.meltavik.primaryeducation.Bean.SpecialTestResultBean;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.adapter.Analysis8Adapter;
import com.meltavik.primaryeducation.utils.LogUtil;
import com.meltavik.primaryeducation.widget.BounceScrollView;

import java.util.ArrayList;
import java.util.List;

public class SpecialAnalysis_08Fragment extends Fragment {


    RecyclerView anaRecyclerView;
    ImageView imgUserAnwser;
    RelativeLayout llTop;
    TextView tv_user_anwser;
    LinearLayout llErrorAnwser;
    TextView tvRightAnwser;
    LinearLayout llRightAnwser;
    BounceScrollView mineBounceScrollView;

    Unbinder unbinder;
    /**
     * Copy of the option texts handed to the adapter. It is cleared at the start of every onStart
     * so that a repeated start does not append the options a second time.
     */
    private List<String> strings = new ArrayList<>();
    private SpecialTestResultBean.TopicListBean topicListBean;
    private SpecialTestResultBean doAnswerResultBean;
    private String rightAnswer;

    public static SpecialAnalysis_08Fragment getInstance(SpecialTestResultBean.TopicListBean topicListBean, SpecialTestResultBean bean) {
        SpecialAnalysis_08Fragment f = new SpecialAnalysis_08Fragment();
        f.topicListBean = topicListBean;
        f.doAnswerResultBean = bean;
        return f;
    }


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
        this.strings.clear();
        // Reset here because the field outlives a single onStart; without this, the joined answer
        // would grow each time the page starts again.
        rightAnswer = "";

        for (int i = 0; i < topicListBean.getContent().getFalse_result().size(); i++) {
            strings.add(topicListBean.getContent().getFalse_result().get(i));
        }
        // Each entry is followed by two spaces, so ["3", "5"] gives "3  5  ".
        for (int i = 0; i < topicListBean.getContent().getTrue_result().size(); i++) {
            rightAnswer = rightAnswer + topicListBean.getContent().getTrue_result().get(i) + "  ";
        }
        tvRightAnwser.setText(rightAnswer);


        // When the answer was right, the user's answer equals the correct one, so rightAnswer is
        // reused; otherwise the answer string the user gave is shown.
        if (topicListBean.isIs_right()) {
            imgUserAnwser.setImageResource(R.mipmap.sds_59);
            tv_user_anwser.setTextColor(getResources().getColor(R.color.green));
            tv_user_anwser.setText(rightAnswer);
        } else {
            imgUserAnwser.setImageResource(R.mipmap.sds_54);
            tv_user_anwser.setTextColor(getResources().getColor(R.color.red));
            tv_user_anwser.setText(topicListBean.getFalse_result());
        }

        Analysis8Adapter analysis8Adapter = new Analysis8Adapter(getContext(), strings, R.layout.item_analysis_8);
        // With four columns, eight options fill two rows, and five fill one row plus one cell of
        // the next.
        anaRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        anaRecyclerView.setAdapter(analysis8Adapter);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
