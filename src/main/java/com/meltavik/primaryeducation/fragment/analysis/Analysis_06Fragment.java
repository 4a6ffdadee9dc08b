/*
 * Shows the analysis of one answered question whose answers are a comma-separated list: the title,
 * the correct answers, the user's answer marked right or wrong, and the question text with each
 * blank filled by the matching answer. getInstance stores the topic data, onCreateView inflates
 * and binds the views, onStart fills them each time the fragment starts, and onDestroyView
 * releases the bindings. onViewClicked posts an event on the default EventBus.
 */
package com.meltavik.primaryeducation.fragment.analysis;

import android.os.Bundle;
import android.support.v4.app.Fragment;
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
import com.meltavik.primaryeducation.utils.StringUtils;
import com.meltavik.primaryeducation.widget.BounceScrollView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class Analysis_06Fragment extends Fragment {
    Unbinder unbinder;
    TextView tvTitle;
    TextView tvContent;
    ImageView imgUserAnwser;
    TextView tvUserAnwser;
    LinearLayout llErrorAnwser;
    TextView tvRightAnwser;
    LinearLayout llRightAnwser;
    BounceScrollView mineBounceScrollView;
    ImageView imgPlay;
    private DoAnswerResultBean.TopicListBean topicListBean;
    private String rightAnswer;
    private DoAnswerResultBean doAnswerResultBean;
    private String[] userAnwserList;
    public static Analysis_06Fragment getInstance(DoAnswerResultBean.TopicListBean topicListBean, DoAnswerResultBean doAnswerResultBean) {
        Analysis_06Fragment analysis_06Fragment = new Analysis_06Fragment();
        analysis_06Fragment.topicListBean = topicListBean;
        analysis_06Fragment.doAnswerResultBean = doAnswerResultBean;
        return analysis_06Fragment;
    }
    /**
     * Holds each answer with a trailing space and is passed with the rebuilt text to
     * StringUtils.changeText. It is cleared at the start of onStart, so repeated starts do not
     * pile up entries.
     */
    List<String> userAnwserList2 = new ArrayList<>();
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_analysis_06, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (topicListBean == null) {
            return;
        }
        rightAnswer = "";
        userAnwserList2.clear();
        for (int i = 0; i < topicListBean.getContent().getTrue_result().size(); i++) {
            // For ["3","5"] this builds "3,5,"; the last comma is cut on the next line.
            rightAnswer = rightAnswer + topicListBean.getContent().getTrue_result().get(i) + ",";
        }
        rightAnswer = rightAnswer.substring(0, rightAnswer.length() - 1);//去除最后一个逗号
        tvRightAnwser.setText(rightAnswer);

        if (topicListBean.isIs_right()) {
            imgUserAnwser.setImageResource(R.mipmap.sds_59);
            tvUserAnwser.setTextColor(getResources().getColor(R.color.green));
            tvUserAnwser.setText(rightAnswer);
            // For a right answer the answers come back out of the joined string, so ["3","5"]
            // gives userAnwserList ["3","5"] and userAnwserList2 ["3 ","5 "].
            userAnwserList = rightAnswer.split(",");
            for (int i=0;i<userAnwserList.length;i++){
                userAnwserList2.add(userAnwserList[i]+" ");
            }

        } else {
            imgUserAnwser.setImageResource(R.mipmap.sds_54);
            tvUserAnwser.setTextColor(getResources().getColor(R.color.red));
            tvUserAnwser.setText(topicListBean.getFalse_result());
            // For a wrong answer, the recorded answer string is split on commas in the same way.
            userAnwserList = topicListBean.getFalse_result().split(",");
            for (int i=0;i<userAnwserList.length;i++){
                userAnwserList2.add(userAnwserList[i]+" ");
            }
        }

        tvTitle.setText(topicListBean.getTitle());
        // String.split drops trailing empty pieces but keeps leading ones. Each piece is followed
        // by a space, its answer and a space: stem "#+1=#?" gives pieces ["","+1=","?"], and
        // answers ["2","3"] build " 2 +1= 3 ?", with the last piece added at the early return.
        String[] contentList = topicListBean.getContent().getStem().split("#");
        String content = "";
        for (int i = 0; i < contentList.length; i++) {
            // tvContent is set here once a piece has no answer left; if the pieces are no
            // more than the answers, it is set after the loop instead.
            if (i==userAnwserList.length){
                content = content + contentList[i];
                tvContent.setText(StringUtils.changeText(content, userAnwserList2));
                return;
            }
            content = content + contentList[i] + " " + userAnwserList[i]+" ";
        }
        tvContent.setText(StringUtils.changeText(content, userAnwserList2));

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Posts EventListenAgainBean.getInstance(1) to the default EventBus for any registered
     * subscribers; nothing in this fragment changes.
     */
    public void onViewClicked() {
        EventBus.getDefault().post(EventListenAgainBean.getInstance(1));
    }
}
