/*
 * Shows the review of one answered single-choice question: its title, its stem, the list of
 * options, the label of the correct option and the learner's own answer. getInstance hands in the
 * topic. onCreateView inflates the layout and binds the views through ButterKnife. onStart fills
 * those views, so the binding must already exist when it runs. It finds the index of the correct
 * option, marks the learner's answer as right or wrong, and passes both indexes to
 * MathAnalysisSingleAdapter, which draws the options.
 */
package com.meltavik.primaryeducation.mathmodels.mathsynchronize.fragment.analysis;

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
import com.meltavik.primaryeducation.mathmodels.mathsynchronize.adapter.MathAnalysisSingleAdapter;
import com.meltavik.primaryeducation.mathmodels.mathsynchronize.bean.MathDoAnswerResultBean;
import com.meltavik.primaryeducation.utils.StringUtils;
import com.meltavik.primaryeducation.widget.BounceScrollView;

//单选
public class MathAnalysis_0Fragment extends Fragment {
    /**
     * Set only by getInstance. When the framework rebuilds the fragment through the empty
     * constructor it is null, and onStart then does nothing.
     */
    private MathDoAnswerResultBean.TopicListBean topicListBean;
    private MathDoAnswerResultBean doAnswerResultBean;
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
    @BindView(R.id.tv_answer)
    TextView tvAnwser;
    @BindView(R.id.ll_right_anwser)
    LinearLayout llRightAnwser;
    @BindView(R.id.mine_bounceScrollView)
    BounceScrollView mineBounceScrollView;
    Unbinder unbinder;
    /**
     * Label of the correct option. It stays null if no option text matches the true result.
     */
    private String stringRight;
    /**
     * Index of the correct option, or -1 if none matches. The adapter receives -1 unchanged in
     * that case.
     */
    private int rightPosition = -1;
    /**
     * Index of the learner's wrong pick. It stays -1 when the answer was right.
     */
    private int errorPosition = -1;

    public MathAnalysis_0Fragment() {

    }

    /**
     * Puts both beans straight into fields rather than into an argument bundle, so they do not
     * survive the fragment being recreated.
     */
    public static MathAnalysis_0Fragment getInstance(MathDoAnswerResultBean.TopicListBean topicListBean, MathDoAnswerResultBean doAnswerResultBean) {
        MathAnalysis_0Fragment fragment = new MathAnalysis_0Fragment();
        fragment.topicListBean = topicListBean;
        fragment.doAnswerResultBean = doAnswerResultBean;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_analysis_0_math, container, false);
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs on every start, so this guard covers a fragment that was recreated without
        // its topic.
        if (topicListBean == null) {
            return;
        }
        tvTitle.setText(topicListBean.getTitle());
        // Each '#' in the stem marks a gap and is shown as two block underscores.
        tvName.setText(topicListBean.getContent().getStem().replace("#", "▁▁"));
        // Compares every option, trimmed, with the first true result, trimmed. For example,
        // options ["3", "5", "7"] and true result [" 5"] match at i = 1, so rightPosition becomes
        // 1. If several options match, the last one wins. An empty true_result list makes get(0)
        // throw.
        for (int i = 0; i < topicListBean.getContent().getFalse_result().size(); i++) {
            if (topicListBean.getContent().getFalse_result().get(i).trim().equals(topicListBean.getContent().getTrue_result().get(0).toString().trim())) {
                stringRight = StringUtils.getABCForPosition(i);
                rightPosition = i;
            }
        }
        tvRightAnwser.setText(stringRight);
        tvAnwser.setText(stringRight);
        // On a right answer the learner's answer equals the correct label, so stringRight is
        // reused. On a wrong one the learner's own choice is shown in red.
        if (topicListBean.isIs_right()) {
            imgUserAnwser.setImageResource(R.mipmap.sds_59);
            tvUserAnwser.setTextColor(getResources().getColor(R.color.green));
            tvUserAnwser.setText(stringRight);
        } else {
            imgUserAnwser.setImageResource(R.mipmap.sds_54);
            tvUserAnwser.setTextColor(getResources().getColor(R.color.red));
            // At topic level, getFalse_result is the learner's chosen label as a string, unlike
            // the option list of the same name on the content. It is mapped back to an index so
            // the adapter can mark that row.
            errorPosition = StringUtils.getPositionForABC(topicListBean.getFalse_result());
            tvUserAnwser.setText(topicListBean.getFalse_result());
        }
        MathAnalysisSingleAdapter singleChioceFragmentAdapter = new MathAnalysisSingleAdapter(getContext(), topicListBean.getContent().getFalse_result(), rightPosition, errorPosition, R.layout.item_single_choice_math);
        myRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        myRecyclerView.setAdapter(singleChioceFragmentAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields. The unbinder throws if it is called a second time.
        unbinder.unbind();
    }
}
