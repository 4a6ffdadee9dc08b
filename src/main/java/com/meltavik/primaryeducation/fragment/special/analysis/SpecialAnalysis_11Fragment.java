/*
 * Shows the analysis of one single-choice question that comes with a picture: the picture, title,
 * stem with blanks, option list with the correct and chosen options marked, and the right or wrong
 * result. getInstance stores the beans, onCreateView inflates and binds the views, onStart fills
 * them from the question bean, and onDestroyView releases the bindings. onStart repeats on each
 * start, loading the picture again and setting a new adapter.
 */
package com.meltavik.primaryeducation.fragment.special.analysis;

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

import com.meltavik.primaryeducation.Bean.SpecialTestResultBean;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.adapter.AnalysisSingleAdapter;
import com.meltavik.primaryeducation.utils.MyBitmapUtil;
import com.meltavik.primaryeducation.utils.ShortKeyUtil;
import com.meltavik.primaryeducation.utils.StringUtils;
import com.meltavik.primaryeducation.widget.BounceScrollView;
import com.meltavik.primaryeducation.widget.RadiusImageView;

public class SpecialAnalysis_11Fragment extends Fragment {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_look)
    RadiusImageView imgLook;
    @BindView(R.id.tv_name)
    TextView tvName;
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

    private SpecialTestResultBean.TopicListBean topicListBean;
    /**
     * Stays -1 until onStart finds an option equal to the correct answer, then is passed to the
     * adapter.
     */
    private int rightPosition = -1;
    private String stringRight;
    /**
     * Set only for a wrong answer, and stays -1 for a right one.
     */
    private int errorPosition = -1;
    private SpecialTestResultBean doAnswerResultBean;

    /**
     * Both beans are set only here, as plain fields. onStart shows nothing when topicListBean is null.
     */
    public static SpecialAnalysis_11Fragment getInstance(SpecialTestResultBean.TopicListBean topicListBean, SpecialTestResultBean doAnswerResultBean) {
        SpecialAnalysis_11Fragment fragment = new SpecialAnalysis_11Fragment();
        fragment.topicListBean = topicListBean;
        fragment.doAnswerResultBean = doAnswerResultBean;
        return fragment;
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
        // The first file path goes through ShortKeyUtil.getUrl and is loaded into the image. An
        // empty path list makes get(0) throw.
        MyBitmapUtil.display(imgLook, ShortKeyUtil.getUrl(topicListBean.getContent().getFile_path().get(0)));
        tvTitle.setText(topicListBean.getTitle());
        // The '#' blanks are shown as two low-line characters.
        tvName.setText(topicListBean.getContent().getStem().replace("#", "▁▁"));
        // Trimmed options are compared with the trimmed first correct result, and the last equal
        // option sets rightPosition and its letter. Example: options ["red", " blue", "green"]
        // with correct "blue" give rightPosition 1. With no match, stringRight stays null and the
        // right-answer text is set to null.
        for (int i = 0; i < topicListBean.getContent().getFalse_result().size(); i++) {
            if (topicListBean.getContent().getFalse_result().get(i).trim().equals(topicListBean.getContent().getTrue_result().get(0).toString().trim())) {
                stringRight = StringUtils.getABCForPosition(i);
                rightPosition = i;
            }
        }
        tvRightAnwser.setText(stringRight);
        // A right answer shows the correct option's letter as the user's answer. A wrong answer
        // shows the stored false_result text and also maps it to errorPosition.
        if (topicListBean.isIs_right()) {
            imgUserAnwser.setImageResource(R.mipmap.sds_59);
            tvUserAnwser.setTextColor(getResources().getColor(R.color.green));
            tvUserAnwser.setText(stringRight);
        } else {
            imgUserAnwser.setImageResource(R.mipmap.sds_54);
            tvUserAnwser.setTextColor(getResources().getColor(R.color.red));
            errorPosition = StringUtils.getPositionForABC(topicListBean.getFalse_result());
            tvUserAnwser.setText(topicListBean.getFalse_result());
        }
        // The option rows come from the content's false_result list, and both indices are passed
        // in for the adapter to use.
        AnalysisSingleAdapter singleAdapter = new AnalysisSingleAdapter(getContext(), topicListBean.getContent().getFalse_result(), rightPosition, errorPosition, R.layout.item_single_choice);
        myRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        myRecyclerView.setAdapter(singleAdapter);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views. The next onCreateView binds new ones before onStart runs again.
        unbinder.unbind();
    }

}
