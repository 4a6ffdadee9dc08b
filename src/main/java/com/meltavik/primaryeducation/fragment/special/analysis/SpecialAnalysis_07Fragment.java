/*
 * Shows the analysis page for a single-choice question: the title, the stem with each '#' turned
 * into a blank, the option list with the correct and the chosen option marked, and whether the
 * stored answer was right. getInstance puts the topic into fields, and onCreateView inflates the
 * layout and binds views through ButterKnife. onStart reads the topic into those views, and
 * onDestroyView unbinds them, so the view fields are usable only between those two callbacks.
 * Tapping the play image posts an event on the default EventBus.
 */
package com.meltavik.primaryeducation.fragment.special.analysis;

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

import com.meltavik.primaryeducation.Bean.EventListenAgainBean;
import com.meltavik.primaryeducation.Bean.SpecialTestResultBean;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.adapter.AnalysisSingleAdapter;
import com.meltavik.primaryeducation.utils.LogUtil;
import com.meltavik.primaryeducation.utils.StringUtils;
import com.meltavik.primaryeducation.widget.BounceScrollView;

import org.greenrobot.eventbus.EventBus;

public class SpecialAnalysis_07Fragment extends Fragment {


    private MediaPlayer mediaPlayer;
    private SpecialTestResultBean.TopicListBean topicListBean;
    private SpecialTestResultBean doAnswerResultBean;

    /**
     * These are the index of the option equal to the first true_result entry and the index of the
     * letter the user gave. Each is -1 until onStart sets it, and both are passed to
     * AnalysisSingleAdapter.
     */
    private int rightPosition = -1;
    private int errorPosition = -1;


    /**
     * The beans are stored in fields, not in fragment arguments, so an instance the framework
     * recreates on its own has topicListBean null and onStart shows nothing.
     */
    public static SpecialAnalysis_07Fragment getInstance(SpecialTestResultBean.TopicListBean topicListBean, SpecialTestResultBean bean) {
        SpecialAnalysis_07Fragment f = new SpecialAnalysis_07Fragment();
        f.topicListBean = topicListBean;
        f.doAnswerResultBean = bean;
        return f;
    }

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
        tvName.setText(topicListBean.getContent().getStem().replace("#", "▁▁"));


        // Each option is trimmed and compared with the trimmed first true_result entry. On a
        // match, its index becomes rightPosition and its letter from getABCForPosition becomes the
        // correct-answer text. If two options match, the later one wins. If none matches, both
        // keep their earlier values. get(0) runs only when there is at least one option, and it
        // then needs true_result to be non-empty.
        for (int i = 0; i < topicListBean.getContent().getFalse_result().size(); i++) {
            if (topicListBean.getContent().getFalse_result().get(i).trim().equals(topicListBean.getContent().getTrue_result().get(0).toString().trim())) {
                //找到了正确答案
                stringRight = StringUtils.getABCForPosition(i);
                rightPosition = i;
            }
        }
        tvRightAnwser.setText(stringRight);

        if (topicListBean.isIs_right()) {
            imgUserAnwser.setImageResource(R.mipmap.sds_59);
            tvUserAnwser.setTextColor(getResources().getColor(R.color.green));
            tvUserAnwser.setText(stringRight);
        } else {
            imgUserAnwser.setImageResource(R.mipmap.sds_54);
            tvUserAnwser.setTextColor(getResources().getColor(R.color.red));
            // The user's answer is a letter string turned back into an index. If that conversion
            // throws, errorPosition keeps its earlier value, which is -1 on first display.
            try {
                errorPosition = StringUtils.getPositionForABC(topicListBean.getFalse_result());
            } catch (Exception e) {
                e.printStackTrace();
            }
            tvUserAnwser.setText(topicListBean.getFalse_result());
        }

        AnalysisSingleAdapter analysisSingleAdapter = new AnalysisSingleAdapter(getContext(), topicListBean.getContent().getFalse_result(), rightPosition, errorPosition, R.layout.item_single_choice);
        myRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        myRecyclerView.setAdapter(analysisSingleAdapter);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Called by the binding's debounced click listener on img_play.
     */
    public void onViewClicked() {
        EventBus.getDefault().post(EventListenAgainBean.getInstance(1));
    }


}
