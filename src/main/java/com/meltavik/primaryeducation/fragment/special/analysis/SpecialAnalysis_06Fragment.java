/*
 * Renders the review of a fill-in question that has a play image. onStart lists the correct
 * answers and shows the user's answer marked right or wrong. It also rebuilds the stem with those
 * answers written into its "#" blanks and passes the answers to StringUtils.changeText for the
 * final text. Tapping the play image posts an EventListenAgainBean on the default EventBus.
 * getInstance stores the question in fields, onCreateView binds the views, and onStart returns
 * early when no question was set.
 */
package com.meltavik.primaryeducation.fragment.special.analysis;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.meltavik.primaryeducation.Bean.EventListenAgainBean;
import com.meltavik.primaryeducation.Bean.SpecialTestResultBean;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.utils.StringUtils;
import com.meltavik.primaryeducation.widget.BounceScrollView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SpecialAnalysis_06Fragment extends Fragment
{

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_play)
    ImageView imgPlay;
    @BindView(R.id.tv_content)
    TextView tvContent;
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
    /**
     * Answers with a trailing space each, handed to changeText with the built stem. It is cleared
     * at each onStart because the branches below append to it.
     */
    List<String> userAnwserList2 = new ArrayList<>();
    private SpecialTestResultBean.TopicListBean topicListBean;
    private SpecialTestResultBean doAnswerResultBean;
    private String rightAnswer;
    private String[] userAnwserList;
    Unbinder unbinder;

    public static SpecialAnalysis_06Fragment getInstance(SpecialTestResultBean.TopicListBean topicListBean, SpecialTestResultBean doAnswerResultBean)
    {
        SpecialAnalysis_06Fragment fragment = new SpecialAnalysis_06Fragment();
        fragment.topicListBean = topicListBean;
        fragment.doAnswerResultBean = doAnswerResultBean;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View rootView = inflater.inflate(R.layout.fragment_analysis_06, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onStart()
    {
        super.onStart();
        if (topicListBean == null)
        {
            return;
        }
        rightAnswer = "";
        userAnwserList2.clear();
        for (int i = 0; i < topicListBean.getContent().getTrue_result().size(); i++)
        {
            rightAnswer = rightAnswer + topicListBean.getContent().getTrue_result().get(i) + ",";
        }

        // Removes the trailing comma left by the loop. Example: answers x and y build "x,y," and
        // become "x,y".
        rightAnswer = rightAnswer.substring(0,rightAnswer.length()-1);

        tvRightAnwser.setText(rightAnswer);

        if (topicListBean.isIs_right())
        {
            imgUserAnwser.setImageResource(R.mipmap.sds_59);
            tvUserAnwser.setTextColor(getResources().getColor(R.color.green));
            tvUserAnwser.setText(rightAnswer);
            // The joined string is split back so each correct answer fills one blank; an answer
            // that itself contains a comma becomes two entries.
            userAnwserList = rightAnswer.split(",");
            for (int i = 0; i < userAnwserList.length; i++)
            {
                userAnwserList2.add(userAnwserList[i] + " ");
            }
        }else
        {
            imgUserAnwser.setImageResource(R.mipmap.sds_54);
            tvUserAnwser.setTextColor(getResources().getColor(R.color.red));
            tvUserAnwser.setText(topicListBean.getFalse_result());
            // The user's false_result is split on commas, so each comma-separated part fills one
            // blank in order.
            userAnwserList = topicListBean.getFalse_result().split(",");
            for (int i = 0; i < userAnwserList.length; i++)
            {
                userAnwserList2.add(userAnwserList[i] + " ");
            }
        }

        tvTitle.setText(topicListBean.getTitle());

        // String.split drops trailing empty strings, so a stem ending in "#" yields one segment
        // fewer than blanks. Example: "A#B#" with answers x and y splits to "A" and "B" and builds
        // "A x B y ", which is set after the loop.
        String[] contentList = topicListBean.getContent().getStem().split("#");

        String str = "";

        // fill each blank with the matching answer; the text is shown once the answers run out
        for (int i = 0; i < contentList.length; i++)
        {
            // Example: stem "A#B#C" with answers x and y builds "A x B y " and then appends "C".
            // If there are no more segments than answers, this branch is never reached and
            // tvContent is set after the loop. Segments after that point are dropped.
            if (i == userAnwserList.length)
            {
                str = str + contentList[i];
                tvContent.setText(StringUtils.changeText(str,userAnwserList2));
                return;
            }else
            {
                str = str + contentList[i] +" "+userAnwserList[i]+" ";
            }
        }
        tvContent.setText(StringUtils.changeText(str,userAnwserList2));

    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Releases the views bound in onCreateView; a second call on the same binding throws.
        unbinder.unbind();
    }

    @OnClick(R.id.img_play)
    public void onViewClicked() {
        // Posts on the default EventBus, so only subscribers registered there receive the event.
        EventBus.getDefault().post(EventListenAgainBean.getInstance(1));

    }
}
