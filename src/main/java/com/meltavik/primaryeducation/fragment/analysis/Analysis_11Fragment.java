/*
 * Shows the analysis of an answered question that has a picture and a list of options. It loads
 * the first file path as an image, shows the title and the stem with # as a blank, finds the
 * option equal to the correct answer, and marks the user's result. getInstance stores the
 * question, onCreateView binds the views, onStart fills them on each start, and onDestroyView
 * releases the bindings.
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
import com.meltavik.primaryeducation.Bean.DoAnswerResultBean.TopicListBean;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.adapter.AnalysisSingleAdapter;
import com.meltavik.primaryeducation.utils.MyBitmapUtil;
import com.meltavik.primaryeducation.utils.ShortKeyUtil;
import com.meltavik.primaryeducation.utils.StringUtils;
import com.meltavik.primaryeducation.widget.BounceScrollView;
import com.meltavik.primaryeducation.widget.RadiusImageView;

public class Analysis_11Fragment extends Fragment {
    TextView tvTitle;
    RadiusImageView imgLook;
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
     * Both are set only through getInstance. onStart returns without touching the views when
     * topicListBean is null.
     */
    private TopicListBean topicListBean;
    private DoAnswerResultBean doAnswerResultBean;
    private String stringRight;
    /**
     * Both stay -1 until onStart finds a matching option or a wrong answer, and the adapter
     * receives them as they are.
     */
    private int rightPosition = -1;
    private int errorPosition = -1;

    public static Analysis_11Fragment getInstance(TopicListBean topicListBean, DoAnswerResultBean doAnswerResultBean) {
        Analysis_11Fragment analysis_11Fragment = new Analysis_11Fragment();
        analysis_11Fragment.topicListBean = topicListBean;
        analysis_11Fragment.doAnswerResultBean = doAnswerResultBean;
        return analysis_11Fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_analysis_11, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (topicListBean == null) {
            return;
        }
        // The first entry of the file path list goes through ShortKeyUtil.getUrl before
        // MyBitmapUtil.display puts it into imgLook, so the list must hold at least one path.
        MyBitmapUtil.display(imgLook, ShortKeyUtil.getUrl(topicListBean.getContent().getFile_path().get(0)));
        tvTitle.setText(topicListBean.getTitle());
        tvName.setText(topicListBean.getContent().getStem().replace("#", "▁▁"));
        // Options are compared after trimming both sides, case-sensitively, and when two options
        // match, the later index is kept. With options ["cat", "dog "] and true result "dog", only
        // i = 1 matches.
        for (int i = 0; i < topicListBean.getContent().getFalse_result().size(); i++) {
            if (topicListBean.getContent().getFalse_result().get(i).trim().equals(
                    topicListBean.getContent().getTrue_result().get(0).toString().trim())) {
                //如果选项和真实答案相等
                stringRight = StringUtils.getABCForPosition(i);
                rightPosition = i;
            }
        }
        // stringRight is the label that StringUtils.getABCForPosition gave for the matching index.
        // It is also shown as the user's answer when that answer is right.
        tvRightAnwser.setText(stringRight);
        if (topicListBean.isIs_right()) {
            //如果回答正确
            imgUserAnwser.setImageResource(R.mipmap.sds_59);
            tvUserAnwser.setTextColor(getResources().getColor(R.color.green));
            tvUserAnwser.setText(stringRight);
        } else {
            //如果回答错误
            imgUserAnwser.setImageResource(R.mipmap.sds_54);
            tvUserAnwser.setTextColor(getResources().getColor(R.color.red));
            // In this branch the question's own getFalse_result() is the user's answer text. It is
            // shown as it is, and its getPositionForABC result becomes errorPosition.
            errorPosition = StringUtils.getPositionForABC(topicListBean.getFalse_result());
            tvUserAnwser.setText(topicListBean.getFalse_result());
        }
        // The adapter gets the same option list searched above, so both positions index into it.
        AnalysisSingleAdapter analysisSingleAdapter = new AnalysisSingleAdapter(getContext(), topicListBean.getContent().getFalse_result(), rightPosition, errorPosition, R.layout.item_single_choice);
        myRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        myRecyclerView.setAdapter(analysisSingleAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Each onCreateView binds once, so this single unbind matches it.
        unbinder.unbind();
    }

}
