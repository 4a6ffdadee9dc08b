/*
 * Shows the analysis of one answered question with options: its title, its stem with each # shown
 * as a blank, the option list, the user's answer and the correct one. getInstance stores the
 * question data, onCreateView inflates the layout and binds the views, onStart fills them, and
 * onDestroyView releases the bindings. onStart runs on every start, so each run searches the
 * options again and builds a new adapter.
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
import com.meltavik.primaryeducation.utils.StringUtils;
import com.meltavik.primaryeducation.widget.BounceScrollView;

public class Analysis_0Fragment extends Fragment {

    TextView tvTitle;
    TextView tvName;
    RecyclerView myRecyclerView;
    ImageView imgUserAnwser;
    TextView tvUserAnwser;
    LinearLayout llErrorAnwser;
    TextView tvRightAnwser;
    LinearLayout llRightAnwser;
    BounceScrollView mineBounceScrollView;
    /**
     * Returned by ButterKnife.bind in onCreateView. Unbinding it in onDestroyView nulls the view
     * fields above.
     */
    Unbinder unbinder;

    /**
     * Set only by getInstance. A fragment created any other way keeps null here, and onStart
     * leaves the views empty.
     */
    private TopicListBean topicListBean;
    private DoAnswerResultBean doAnswerResultBean;
    private String stringRight;
    /**
     * Both positions start at -1 and are passed to the adapter as they are. rightPosition stays -1
     * when no option matches the first true result, and errorPosition stays -1 when the answer is
     * right.
     */
    private int rightPosition = -1;
    private int errorPosition = -1;

    public static Analysis_0Fragment getInstance(TopicListBean topicListBean, DoAnswerResultBean doAnswerResultBean) {
        Analysis_0Fragment analysis_0Fragment = new Analysis_0Fragment();
        analysis_0Fragment.topicListBean = topicListBean;
        analysis_0Fragment.doAnswerResultBean = doAnswerResultBean;
        return analysis_0Fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_analysis_0,container,false);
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
        tvName.setText(topicListBean.getContent().getStem().replace("#", "▁▁"));
        // The content's false_result list serves as the option list, and each option is trimmed
        // and compared with the trimmed first true result. The last match wins: with options ["
        // 5", "6"] and true result "5", only i = 0 matches, so rightPosition becomes 0.
        for (int i = 0; i < topicListBean.getContent().getFalse_result().size(); i++) {
            if (topicListBean.getContent().getFalse_result().get(i).trim().equals(
                    topicListBean.getContent().getTrue_result().get(0).toString().trim())) {
                //如果选项和真实答案相等
                stringRight = StringUtils.getABCForPosition(i);
                rightPosition = i;
            }
        }
        // stringRight holds whatever label the loop last set, and it is null if no option has
        // matched yet.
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
            // Here the question's own getFalse_result() is the user's answer string, not the
            // option list. Its getPositionForABC result becomes errorPosition.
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
        // Each onCreateView binds once, so this single unbind matches it. The binding throws if it
        // is unbound twice.
        unbinder.unbind();
    }
}
