/*
 * Shows a wrongly answered listening fill-in question. It fills the blanks of the stem with the
 * user's answers and shows the correct answers, and a play button asks for the audio again.
 * getInstance stores the question, and onCreateView inflates and binds the views. onStart builds
 * the texts, onDestroyView releases the bindings, and a click on the play image posts an event
 * over EventBus.
 */
package com.meltavik.primaryeducation.fragment.errorqueation;

import android.os.Bundle;
import android.support.annotation.Nullable;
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

import com.meltavik.primaryeducation.Bean.ErrorQuestionBean;
import com.meltavik.primaryeducation.Bean.EventListenAgainBean;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.utils.StringUtils;
import com.meltavik.primaryeducation.widget.BounceScrollView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class Error_06Fragment extends Fragment {

    Unbinder unbinder;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.img_play)
    ImageView imgPlay;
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

    private List<ErrorQuestionBean.ListBean> mDatas;
    private ErrorQuestionBean.ListBean topicListBean;
    private String rightAnswer;
    private String[] userAnwserList;
    /**
     * Rebuilt in each onStart: it holds the user's answers, each with a trailing space, and is
     * passed to StringUtils.changeText together with the filled stem.
     */
    List<String> userAnwserList2 = new ArrayList<>();

    /**
     * The question is kept in plain fields, not an arguments Bundle, so a system-recreated
     * instance has a null question and onStart returns early.
     */
    public static Error_06Fragment getInstance(ErrorQuestionBean.ListBean topicListBean, List<ErrorQuestionBean.ListBean> mDatas) {
        Error_06Fragment fragment = new Error_06Fragment();
        fragment.topicListBean = topicListBean;
        fragment.mDatas = mDatas;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_error_06, container, false);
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
        for (int i = 0; i < topicListBean.getContent().getTrue_result().size(); i++) {
            rightAnswer += topicListBean.getContent().getTrue_result().get(i) + ",";
        }
        // Drops the trailing comma, e.g. "A,B," becomes "A,B". It expects at least one correct
        // answer, since an empty string would give an end index of -1.
        rightAnswer = rightAnswer.substring(0, rightAnswer.length() - 1);
        tvRightAnwser.setText(rightAnswer);
        imgUserAnwser.setImageResource(R.mipmap.sds_54);
        tvUserAnwser.setTextColor(getResources().getColor(R.color.red));
        tvUserAnwser.setText(topicListBean.getFalse_result());

        // The user's answer string is split on commas into one answer per blank, e.g. "am,cat"
        // becomes ["am","cat"].
        userAnwserList = topicListBean.getFalse_result().split(",");
        userAnwserList2.clear();
        for (int i = 0; i < userAnwserList.length; i++) {
           userAnwserList2.add(userAnwserList[i] + " ");
        }

        tvTitle.setText(topicListBean.getTitle());
        String content = "";
        // Example: stem "I # a # ." and answers ["am","cat"] split into ["I ","a "," ."]. This
        // builds "I  am a  cat  .". If the stem has fewer blanks than answers, i never reaches the
        // answer count and tvContent is not set.
        String[] contentList = topicListBean.getContent().getStem().split("#", -1);
        for (int i = 0; i < contentList.length; i++) {
            // tvContent is set only once i reaches the number of answers. The limit -1 keeps
            // trailing empty strings, so a stem ending in "#" still yields a piece past the last blank.
            if (i == userAnwserList.length) {
                content += contentList[i];
                tvContent.setText(StringUtils.changeText(content, userAnwserList2));
                break;
            } else {
                // Each stem piece is followed by its answer with a space on each side.
                content += contentList[i] + " " + userAnwserList[i] + " ";
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views, so onStart needs a fresh bind before it runs again.
        unbinder.unbind();
    }

    @OnClick(R.id.img_play)
    public void onViewClicked() {
        // Posts an EventListenAgainBean built with 1 to the default EventBus. The fragment plays
        // nothing itself; subscribers to that event decide what happens.
        EventBus.getDefault().post(EventListenAgainBean.getInstance(1));
    }
}
