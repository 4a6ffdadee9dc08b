/*
 * Shows the review of one answered choice question whose stem comes with a picture. It displays
 * the title, the stem, the first attached picture, the options, the correct label and the
 * learner's answer. getInstance supplies the topic. onCreateView inflates the layout and binds the
 * views with ButterKnife, and onStart then reads those views, so binding must come first. onStart
 * works out the index of the correct option and, for a wrong answer, the index of the learner's
 * pick. It passes both to MathAnalysisSingleAdapter. onDestroyView releases the bindings.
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
import com.meltavik.primaryeducation.utils.PictureUtil;
import com.meltavik.primaryeducation.utils.StringUtils;
import com.meltavik.primaryeducation.widget.BounceScrollView;

//题干+图片选择
public class MathAnalysis_11Fragment extends Fragment {
    /**
     * Assigned only in getInstance. It is null after the fragment is recreated through the empty
     * constructor, which makes onStart return early.
     */
    private MathDoAnswerResultBean.TopicListBean topicListBean;
    private MathDoAnswerResultBean doAnswerResultBean;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_picture)
    ImageView ivPicture;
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
    TextView tvAnswer;
    @BindView(R.id.ll_right_anwser)
    LinearLayout llRightAnwser;
    @BindView(R.id.mine_bounceScrollView)
    BounceScrollView mineBounceScrollView;
    Unbinder unbinder;
    /**
     * Label of the correct option, or null when no option text matches the true result.
     */
    private String stringRight;
    /**
     * Index of the matching option, or -1 if none matches. It is handed to the adapter either way.
     */
    private int rightPosition = -1;
    /**
     * Set only for a wrong answer, otherwise -1.
     */
    private int errorPosition = -1;

    public MathAnalysis_11Fragment() {
    }

    /**
     * The beans go into plain fields, not into the fragment's argument bundle.
     */
    public static MathAnalysis_11Fragment getInstance(MathDoAnswerResultBean.TopicListBean topicListBean, MathDoAnswerResultBean doAnswerResultBean) {
        MathAnalysis_11Fragment fragment = new MathAnalysis_11Fragment();
        fragment.topicListBean = topicListBean;
        fragment.doAnswerResultBean = doAnswerResultBean;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(
                R.layout.fragment_analysis_11_math, container,
                false);
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Because onStart repeats on every start, this check also covers a recreated fragment that
        // has no topic.
        if (topicListBean == null) {
            return;
        }
        tvTitle.setText(topicListBean.getTitle());
        // Gaps in the stem are written as '#' and shown as two block underscores.
        tvName.setText(topicListBean.getContent().getStem().replace("#", "▁▁"));
        // Scans all options and keeps the last one whose trimmed text equals the trimmed first
        // true result. For example, options ["A1", "B2"] and true result ["B2 "] give
        // rightPosition 1. The true_result list must not be empty, or get(0) throws.
        for (int i = 0; i < topicListBean.getContent().getFalse_result().size(); i++) {
            if (topicListBean.getContent().getFalse_result().get(i).trim().equals(topicListBean.getContent().getTrue_result().get(0).toString().trim())) {
                stringRight = StringUtils.getABCForPosition(i);
                rightPosition = i;
            }
        }
        // Only the first file_path entry is shown. The list must hold at least one entry, or
        // get(0) throws.
        PictureUtil.showSuitePicture(topicListBean.getContent().getFile_path().get(0), getContext(), ivPicture);
        tvAnswer.setText(stringRight);
        tvRightAnwser.setText(stringRight);
        // A right answer reuses the correct label for the learner's answer. A wrong one shows the
        // learner's own choice in red.
        if (topicListBean.isIs_right()) {
            imgUserAnwser.setImageResource(R.mipmap.sds_59);
            tvUserAnwser.setTextColor(getResources().getColor(R.color.green));
            tvUserAnwser.setText(stringRight);
        } else {
            imgUserAnwser.setImageResource(R.mipmap.sds_54);
            tvUserAnwser.setTextColor(getResources().getColor(R.color.red));
            // The topic's getFalse_result is the learner's chosen label as a string, not the
            // content's option list. It is converted back to an index so the adapter can mark that
            // row.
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
        // Sets the bound view fields to null. Calling unbind twice throws.
        unbinder.unbind();
    }
}
