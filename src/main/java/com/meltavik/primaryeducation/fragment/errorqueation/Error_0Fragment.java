/*
 * Shows one reviewed single-choice question: the title, the stem with each '#' drawn as a blank, a
 * list of options, the correct option's letter and the user's answer in red. getInstance stores
 * the question and the list straight into fields. onCreateView inflates fragment_error_0 and binds
 * the view fields through ButterKnife. onStart fills those views every time the fragment starts,
 * and onDestroyView releases the bindings, so the view fields are valid only between those two
 * calls.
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
import com.meltavik.primaryeducation.adapter.AnalysisSingleAdapter;
import com.meltavik.primaryeducation.utils.StringUtils;
import com.meltavik.primaryeducation.widget.BounceScrollView;

import java.util.List;

public class Error_0Fragment extends Fragment {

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
    private ErrorQuestionBean.ListBean topicListBean;
    private List<ErrorQuestionBean.ListBean> mDatas;
    private String stringRight;
    /**
     * Index of the option that matches the correct answer. It stays -1 until a match is found and
     * is handed to the adapter.
     */
    private int rightPosition = -1;
    /**
     * Index derived from the user's answer letter by StringUtils.getPositionForABC.
     */
    private int errorPosition = -1;

    /**
     * Data goes straight into fields, not an arguments Bundle. onStart leaves the view empty when
     * topicListBean is missing, so instances must come from here.
     */
    public static Error_0Fragment getInstance(ErrorQuestionBean.ListBean topicListBean, List<ErrorQuestionBean.ListBean> mDatas) {
        Error_0Fragment error_0Fragment = new Error_0Fragment();
        error_0Fragment.topicListBean = topicListBean;
        error_0Fragment.mDatas = mDatas;
        return error_0Fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_error_0, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the single bind in onCreateView; unbinding twice throws.
        unbinder.unbind();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Without a question nothing is filled in, and the inflated layout stays as it is.
        if (topicListBean == null) {
            return;
        }
        tvTitle.setText(topicListBean.getTitle());
        tvName.setText(topicListBean.getContent().getStem().replace("#", "▁▁"));
        //正确答案
        for (int i = 0; i < topicListBean.getContent().getFalse_result().size(); i++) {
            if (topicListBean.getContent().getFalse_result().get(i).trim().equals(topicListBean.getContent().getTrue_result().get(0).toString().trim())) {
                stringRight = StringUtils.getABCForPosition(i);
                rightPosition = i;
            }
        }
        tvRightAnwser.setText(stringRight);
        //错误答案
        imgUserAnwser.setImageResource(R.mipmap.sds_54);
        tvUserAnwser.setTextColor(getResources().getColor(R.color.red));
        // The user's answer is stored as a letter string; turning it back into an index lets the
        // adapter mark the chosen row.
        errorPosition = StringUtils.getPositionForABC(topicListBean.getFalse_result());
        tvUserAnwser.setText(topicListBean.getFalse_result());
        // A new adapter is built on each start and receives the options plus both indices, so it
        // can mark the right row and the chosen row.
        AnalysisSingleAdapter analysisSingleAdapter = new AnalysisSingleAdapter(getContext(), topicListBean.getContent().getFalse_result(), rightPosition, errorPosition, R.layout.item_single_choice);
        myRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        myRecyclerView.setAdapter(analysisSingleAdapter);
    }
}
