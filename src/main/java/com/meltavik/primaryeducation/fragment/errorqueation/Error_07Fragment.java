/*
 * Shows a wrong single-choice answer for review: the title, the stem, the option list with the
 * correct and the chosen option marked, and text lines for both answers. getInstance stores the
 * question, and onCreateView binds views through ButterKnife. onStart fills the views each time
 * the fragment starts, and onDestroyView releases the binding. Tapping the play image only posts
 * an EventBus event.
 */
package com.meltavik.primaryeducation.fragment.errorqueation;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import butterknife.OnClick;
import butterknife.Unbinder;

import com.meltavik.primaryeducation.Bean.ErrorQuestionBean;
import com.meltavik.primaryeducation.Bean.EventListenAgainBean;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.adapter.AnalysisSingleAdapter;
import com.meltavik.primaryeducation.utils.LogUtil;
import com.meltavik.primaryeducation.utils.StringUtils;
import com.meltavik.primaryeducation.widget.BounceScrollView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 单选
 */

public class Error_07Fragment extends Fragment {
    Unbinder unbinder;
    TextView tvTitle;
    ImageView imgPlay;
    TextView tvName;
    RecyclerView myRecyclerView;
    ImageView imgUserAnwser;
    TextView tvUserAnwser;
    LinearLayout llErrorAnwser;
    TextView tvRightAnwser;
    LinearLayout llRightAnwser;
    BounceScrollView mineBounceScrollView;
    private String stringRight;
    private ErrorQuestionBean.ListBean topicListBean;
    private List<ErrorQuestionBean.ListBean> mDatas;
    /**
     * -1 means no position. It is passed as is to the adapter when no option equals the correct
     * answer or when the user's letter cannot be converted.
     */
    private int rightPosition=-1;
    private int errorPosition=-1;

    private MediaPlayer mediaPlayer;

    /**
     * Stores the references in fields. If the question is null, onStart returns early and leaves
     * the layout as inflated.
     */
    public static Error_07Fragment getInstance(ErrorQuestionBean.ListBean topicListBean, List<ErrorQuestionBean.ListBean> mDatas) {
        Error_07Fragment fragment = new Error_07Fragment();
        fragment.topicListBean = topicListBean;
        fragment.mDatas = mDatas;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_error_07, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onStart() {
        super.onStart();
        LogUtil.getInstense().e("SpecialAnalysis_07Fragment");
        if (topicListBean == null) {
            return;
        }
        tvTitle.setText(topicListBean.getTitle());
        // Each '#' in the stem becomes two U+2581 low block characters, which draw the blank in
        // the sentence.
        tvName.setText(topicListBean.getContent().getStem().replace("#", "\u2581\u2581"));

        // Compares each trimmed option with the trimmed first correct answer. Example: options
        // "cat", "dog ", "pig" and correct " dog" match at index 1, so rightPosition is 1 and
        // stringRight is StringUtils' letter for 1. With several matches the last one wins; with
        // none, both keep their earlier values.
        for (int i = 0; i < topicListBean.getContent().getFalse_result().size(); i++) {
            if (topicListBean.getContent().getFalse_result().get(i).trim().equals(topicListBean.getContent().getTrue_result().get(0).toString().trim())) {
                stringRight = StringUtils.getABCForPosition(i);
                rightPosition=i;
            }
        }
        tvRightAnwser.setText(stringRight);
        imgUserAnwser.setImageResource(R.mipmap.sds_54);
        tvUserAnwser.setTextColor(getResources().getColor(R.color.red));
        // If converting the user's letter throws, the trace is printed and errorPosition keeps its
        // prior value, -1 at first.
        try {
            errorPosition= StringUtils.getPositionForABC(topicListBean.getFalse_result());
        } catch (Exception e) {
            e.printStackTrace();
        }
        tvUserAnwser.setText(topicListBean.getFalse_result());
        // The adapter gets the same option list that was used for matching, so rightPosition and
        // errorPosition index into it.
        AnalysisSingleAdapter analysisSingleAdapter = new AnalysisSingleAdapter(getContext(), topicListBean.getContent().getFalse_result(),rightPosition,errorPosition, R.layout.item_single_choice);
        myRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        myRecyclerView.setAdapter(analysisSingleAdapter);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view references set at bind time. A later onStart needs a new onCreateView to
        // bind fresh ones.
        unbinder.unbind();
    }


    /**
     * Passes 1 to EventListenAgainBean.getInstance and posts the result on the default EventBus.
     * Whatever subscribes to that event type acts on it.
     */
    @OnClick(R.id.img_play)
    public void onViewClicked() {
        // 重新听一遍音频
        EventBus.getDefault().post(EventListenAgainBean.getInstance(1));
    }

}
