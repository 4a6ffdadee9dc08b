/*
 * Shows the analysis of one single-choice question: its stem, the option list, the correct letter,
 * and the user's answer marked as right or wrong. getInstance stores the topic and result beans in
 * fields, onCreateView inflates and binds the views, and onStart fills them. The correct option is
 * found by comparing each option's text with the first true result, and its index is then turned
 * into a letter. The correct index and the user's wrong index are both passed to
 * MathAnalysisSingleAdapter to mark the options.
 */
package com.meltavik.primaryeducation.mathmodels.lookvideodotopic.analysis;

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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.daquexian.flexiblerichtextview.FlexibleRichTextView;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.mathmodels.lookvideodotopic.bean.ClassicProblemDoAnswerResultBean;
import com.meltavik.primaryeducation.mathmodels.mathsynchronize.adapter.MathAnalysisSingleAdapter;
import com.meltavik.primaryeducation.utils.StringUtils;
import com.meltavik.primaryeducation.widget.BounceScrollView;

public class ClassicProblemAnalysis_0Fragment extends Fragment {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_name)
    FlexibleRichTextView tvName;
    @BindView(R.id.my_recyclerView)
    RecyclerView myRecyclerView;
    @BindView(R.id.img_user_anwser)
    ImageView imgUserAnwser;
    @BindView(R.id.tv_user_anwser)
    TextView tvUserAnwser;
    @BindView(R.id.ll_error_anwser)
    LinearLayout llErrorAnwser;
    @BindView(R.id.tv_right_anwser)
    TextView tvRightAnwser;
    @BindView(R.id.ll_right_anwser)
    LinearLayout llRightAnwser;
    @BindView(R.id.mine_bounceScrollView)
    BounceScrollView mineBounceScrollView;

    Unbinder unbinder;
    /**
     * Set only by getInstance, as a plain field rather than through fragment arguments.
     */
    private ClassicProblemDoAnswerResultBean.TopicListBean topicListBean;
    private ClassicProblemDoAnswerResultBean doAnswerResultBean;
    private String stringRight;
    /**
     * -1 means no index. It stays -1 when no option matches the true result; errorPosition also
     * stays -1 when the answer is right.
     */
    private int rightPosition = -1;
    private int errorPosition = -1;

    public static ClassicProblemAnalysis_0Fragment getInstance(ClassicProblemDoAnswerResultBean.TopicListBean topicListBean, ClassicProblemDoAnswerResultBean doAnswerResultBean) {
        ClassicProblemAnalysis_0Fragment f = new ClassicProblemAnalysis_0Fragment();
        f.topicListBean = topicListBean;
        f.doAnswerResultBean = doAnswerResultBean;
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_analysis_0_math, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // With no topic, onStart returns early and the views keep their layout contents.
        if (topicListBean == null) {
            return;
        }
        tvTitle.setText(topicListBean.getTitle());
        // Each "#" in the stem is replaced by two "▁" characters, so it shows as a blank.
        tvName.setText(topicListBean.getContent().getStem().replace("#","▁▁"));
        for (int i = 0; i < topicListBean.getContent().getFalse_result().size(); i++) {
            // Both sides are trimmed before comparing, and only the first true result is used. If
            // several options match, the last one wins. For example, options ["3","4","5"] with
            // true result "4" give index 1, which is then turned into that position's letter.
            if (topicListBean.getContent().getFalse_result().get(i).trim().equals(topicListBean.getContent().getTrue_result().get(0).toString().trim())) {
                stringRight = StringUtils.getABCForPosition(i);
                rightPosition = i;
            }
        }
        // If no option matched, stringRight keeps its previous value, which is null on the first
        // run.
        tvRightAnwser.setText(stringRight);

        // On a right answer, the user's answer shown is the correct letter. On a wrong answer, the
        // stored user answer is shown as is and converted back to an index for the adapter.
        if (topicListBean.isIs_right()) {
            //正确
            imgUserAnwser.setImageResource(R.mipmap.sds_59);
            tvUserAnwser.setTextColor(getResources().getColor(R.color.green));
            tvUserAnwser.setText(stringRight);
        } else {
            imgUserAnwser.setImageResource(R.mipmap.sds_54);
            tvUserAnwser.setTextColor(getResources().getColor(R.color.red));
            errorPosition = StringUtils.getPositionForABC(topicListBean.getFalse_result());
            tvUserAnwser.setText(topicListBean.getFalse_result());
        }
        //显示答案
        MathAnalysisSingleAdapter adapter = new MathAnalysisSingleAdapter(getContext(), topicListBean.getContent().getFalse_result(), rightPosition, errorPosition, R.layout.item_single_choice_math);
        // onStart runs each time the fragment becomes visible, so the layout manager and adapter
        // are rebuilt each time.
        myRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        myRecyclerView.setAdapter(adapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view fields bound in onCreateView.
        unbinder.unbind();
    }
}
