/*
 * Shows the review of one answered single-choice question: the title, the stem with blanks, the
 * option list, the correct option label and the user's answer marked green or red. getInstance
 * stores the question and result beans in fields, and onCreateView inflates and binds the layout.
 * onStart fills every view from the question each time the fragment starts. Tapping the play image
 * posts an event on the default EventBus for its subscribers.
 */
package com.meltavik.primaryeducation.fragment.analysis;

import android.media.MediaPlayer;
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
import com.meltavik.primaryeducation.Bean.EventListenAgainBean;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.adapter.AnalysisSingleAdapter;
import com.meltavik.primaryeducation.utils.LogUtil;
import com.meltavik.primaryeducation.utils.StringUtils;
import com.meltavik.primaryeducation.widget.BounceScrollView;

import org.greenrobot.eventbus.EventBus;

public class Analysis_07Fragment extends Fragment {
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
    Unbinder unbinder;
    /**
     * Set only through getInstance; when it is null onStart leaves every view as inflated.
     */
    private DoAnswerResultBean.TopicListBean topicListBean;
    private DoAnswerResultBean doAnswerResultBean;

    private String stringRight;
    /**
     * Index of the option equal to the correct answer and index of the user's chosen option; both
     * start at -1 and go to the adapter so it can mark those rows.
     */
    private int rightPosition =-1;
    private int errorPosition =-1;

    public static Analysis_07Fragment getInstance(DoAnswerResultBean.TopicListBean topicListBean, DoAnswerResultBean answerResultBean) {
        Analysis_07Fragment fragment = new Analysis_07Fragment();
        fragment.topicListBean = topicListBean;
        fragment.doAnswerResultBean = answerResultBean;
        return fragment;
    }
    private MediaPlayer mediaPlayer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_analysis_07, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (topicListBean == null) {
            return;
        }
        LogUtil.getInstense().e("SpecialAnalysis_07Fragment");
        tvTitle.setText(topicListBean.getTitle());
        // Each '#' placeholder in the stem is shown as a blank
        tvName.setText(topicListBean.getContent().getStem().replace("#","▁▁"));
        // Finds the correct option by comparing each option, trimmed, with the first true_result
        // entry, trimmed. With options ["3","5","7"] and true_result ["5"], i = 1 matches, so
        // rightPosition is 1 and stringRight is whatever getABCForPosition returns for 1. A later
        // duplicate match overwrites an earlier one, and if nothing matches both keep the values
        // they already hold (-1 and null on the first start).
        for (int i = 0; i < topicListBean.getContent().getFalse_result().size(); i++) {
            if (topicListBean.getContent().getFalse_result().get(i).trim().equals(topicListBean.getContent().getTrue_result().get(0).toString().trim())) {
                stringRight = StringUtils.getABCForPosition(i);
                rightPosition = i;
            }
        }
        tvRightAnwser.setText(stringRight);

        if (topicListBean.isIs_right()){
            imgUserAnwser.setImageResource(R.mipmap.sds_59);
            tvUserAnwser.setTextColor(getResources().getColor(R.color.green));
            tvUserAnwser.setText(stringRight);
        }else {
            imgUserAnwser.setImageResource(R.mipmap.sds_54);
            tvUserAnwser.setTextColor(getResources().getColor(R.color.red));
            // The user's answer is text that is mapped back to an index. If getPositionForABC
            // throws, the trace is printed and errorPosition keeps its current value (-1 on the
            // first start).
            try {
                errorPosition =  StringUtils.getPositionForABC(topicListBean.getFalse_result());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The raw false_result string is shown whether or not it could be mapped to an index.
            tvUserAnwser.setText(topicListBean.getFalse_result());
        }


        // The adapter is rebuilt on every onStart from the option list, so returning to the
        // fragment redraws the rows with the positions just computed.
        AnalysisSingleAdapter singleChoiceAdapter= new AnalysisSingleAdapter(getContext(), topicListBean.getContent().getFalse_result(), rightPosition, errorPosition,R.layout.item_single_choice);
        myRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        myRecyclerView.setAdapter(singleChoiceAdapter);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    /**
     * Called from the binding's click listener on the play image; subscribers receive whatever
     * EventListenAgainBean.getInstance builds from the argument 1.
     */
    public void onViewClicked() {
        EventBus.getDefault().post(EventListenAgainBean.getInstance(1));
    }
}
