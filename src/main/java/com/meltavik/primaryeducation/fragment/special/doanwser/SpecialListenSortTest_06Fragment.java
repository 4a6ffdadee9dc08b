/*
 * Runs one listening fill-in-the-blank question: the topic's stem is shown with each '#' turned
 * into an answer blank, and the typed answers are graded against the topic's correct results.
 * getInstance stores the topic and lastID on the fragment. onStart builds the blanks and the
 * comma-joined expected answer, and the commit click compares the learner's comma-joined answers
 * with it. Results go out as EventBus posts: EventBusBean on a correct answer, EventTestresultBean
 * on a wrong one, or EventGoNextBean when the topic id equals lastID. A wrong answer on any other
 * topic opens a bottom dialog with both answers and the explanation.
 */
package com.meltavik.primaryeducation.fragment.special.doanwser;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.meltavik.primaryeducation.Bean.EventBusBean;
import com.meltavik.primaryeducation.Bean.EventGoNextBean;
import com.meltavik.primaryeducation.Bean.EventListenAgainBean;
import com.meltavik.primaryeducation.Bean.EventTestresultBean;
import com.meltavik.primaryeducation.Bean.StopmediaPlayerEventBus;
import com.meltavik.primaryeducation.Bean.TopicListBean;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.base.BaseFragment;
import com.meltavik.primaryeducation.utils.LogUtil;
import com.meltavik.primaryeducation.widget.BtnBottomDialog;
import com.meltavik.primaryeducation.widget.filling.AnswerRange;
import com.meltavik.primaryeducation.widget.filling.FilChoiceView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SpecialListenSortTest_06Fragment extends BaseFragment {


    @BindView(R.id.fbv_content)
    FilChoiceView fbvContent;
    @BindView(R.id.img_play)
    ImageView imgPlay;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_type)
    TextView tvType;
    Unbinder unbinder;
    private BtnBottomDialog dialog;
    /**
     * Expected answer built in onStart: each true_result entry trimmed and joined with commas,
     * e.g. ["cat ", "dog"] gives "cat,dog".
     */
    private String rightString;


    private TopicListBean topicListBean;
    /**
     * Compared with the topic id on commit; when equal, an EventGoNextBean post replaces the
     * correct post or the feedback dialog.
     */
    private int lastID;


    /**
     * Sets the fields directly on the new instance; onStart and onViewClicked read them, so both
     * must be set before the fragment starts.
     */
    public static SpecialListenSortTest_06Fragment getInstance(TopicListBean topicListBean, int lastID) {
        SpecialListenSortTest_06Fragment fragment = new SpecialListenSortTest_06Fragment();
        fragment.topicListBean = topicListBean;
        fragment.lastID = lastID;
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_listen_sort_test_06, container, false);
        // The binding is kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reset on every start so a restarted fragment does not append the true results a second
        // time.
        rightString = "";
        String content1 =  topicListBean.getContent().getStem().replace("#","▁▁");

        // each "▁▁" marker in the stem becomes one answer blank
        List<AnswerRange> ranges = new ArrayList<>();
        // Walks the markers left to right, e.g. "I ▁▁ a ▁▁.": i=-1 finds 2 and adds (2,4), then
        // i=3 finds 7 and adds (7,9), then i=8 passes lastIndexOf 7 and the loop ends.
        for (int i = -1; i <= content1.lastIndexOf("▁▁"); i++) {
            i = content1.indexOf("▁▁", i);
            ranges.add(new AnswerRange(i, i + 2));
            System.out.print(i + "\t");
        }
        fbvContent.setData(content1, ranges);
        tvTitle.setText(topicListBean.getTitle());

        tvType.setText(topicListBean.getTopic_type().getName());

        for (int i = 0; i < topicListBean.getContent().getTrue_result().size(); i++) {
            rightString += topicListBean.getContent().getTrue_result().get(i).trim() + ",";
        }
        rightString = rightString.substring(0, rightString.length() - 1);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onCreateView so they are not used after the view is gone.
        unbinder.unbind();
    }

    @OnClick({R.id.img_play, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_play:
                // The play icon only asks, through EventBus, for the audio to be played again; the
                // fragment itself plays nothing.
                EventBus.getDefault().post(EventListenAgainBean.getInstance(1));
                break;
            case R.id.btn_commit:

                List<String> stringList = fbvContent.getAnswerList();
                String rightStr = "";
                for (int i = 0; i < stringList.size(); i++) {
                    // A null or blank entry aborts the commit silently, so every blank must be
                    // filled before anything is graded or posted.
                    if (stringList.get(i) == null || stringList.get(i).trim().equals("")) {
                        return;
                    }
                    rightStr = rightStr + stringList.get(i).trim() + ",";
                }
                // Drops the trailing comma so the format matches rightString.
                rightStr = rightStr.substring(0, rightStr.length() - 1);
                if (rightStr.trim().equals(rightString.trim())) {
                    // On the topic whose id equals lastID, a correct answer posts EventGoNextBean
                    // instead of EventBusBean.
                    if (lastID == topicListBean.getId()) {
                        EventBus.getDefault().post(EventGoNextBean.getInstance(1));
                        return;
                    }
                    LogUtil.getInstense().e("正确");
                    EventBus.getDefault().post(EventBusBean.getInstance(1));
                } else {
                    // The wrong answer is posted with the topic id before branching, so it is
                    // reported whether or not the dialog opens.
                    EventBus.getDefault().post(EventTestresultBean.getInstance(topicListBean.getId(), rightStr.trim()));
                    if (lastID == topicListBean.getId()) {
                        EventBus.getDefault().post(EventGoNextBean.getInstance(1));
                    } else {
                        dialog = new BtnBottomDialog(rightStr, rightString, topicListBean.getContent().getParsing(), false);
                        dialog.show(getFragmentManager(), "dialog");
                    }
                }
                break;
        }
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Receives StopmediaPlayerEventBus on the main thread; being sticky, the most recently posted
     * event is delivered as soon as this object is subscribed.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onIsPlayEvent(StopmediaPlayerEventBus stopmediaPlayerEventBus) {
        LogUtil.getInstense().e("是否======isPlay====");
        boolean isPlay = stopmediaPlayerEventBus.isPlay;
    }
}
