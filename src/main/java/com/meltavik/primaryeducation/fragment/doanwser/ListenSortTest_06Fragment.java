/*
 * Shows a listening ordering question and grades it by comparing comma-joined strings. onStart
 * builds '▁▁' blanks from the '#' marks in the stem and passes them to the FilChoiceView once per
 * view. It then joins the trimmed true answers with commas into rightString. The commit click
 * collects the view's answers the same way and compares the two strings, so every entry and its
 * position must match. A wrong answer is posted as a test result and shown in a BtnBottomDialog
 * unless the topic id equals lastID, and the play icon only posts a listen-again event.
 */
package com.meltavik.primaryeducation.fragment.doanwser;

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

public class ListenSortTest_06Fragment extends BaseFragment {


    Unbinder unbinder;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.fbv_content)
    FilChoiceView fbvContent;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.img_play)
    ImageView imgPlay;

    private TopicListBean topicListBean;

    private BtnBottomDialog dialog;
    /**
     * When equal to the topic id, commit posts EventGoNextBean for right and wrong answers and
     * shows no dialog.
     */
    private int lastID;
    /**
     * Comma-joined trimmed true answers, e.g. [" 2","1 "] becomes "2,1"; it is compared as one
     * whole string with the user's answer.
     */
    private String rightString;
    /**
     * Reset in onCreateView and set after the first setData, so the blanks are handed to the view
     * once per view even though onStart can run many times.
     */
    private boolean blanksSet;

    public static ListenSortTest_06Fragment getInstance(TopicListBean topicListBean, int lastID) {
        ListenSortTest_06Fragment listenSortTest_06Fragment = new ListenSortTest_06Fragment();
        listenSortTest_06Fragment.lastID = lastID;
        listenSortTest_06Fragment.topicListBean = topicListBean;
        return listenSortTest_06Fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_listen_sort_test_06, container, false);
        unbinder = ButterKnife.bind(this, view);
        blanksSet = false;
        return view;
    }


    @Override
    public void onStart() {
        super.onStart();
        if (topicListBean == null) {
            return;
        }
        // Reset on each start so the join below does not keep growing across repeated onStart
        // calls.
        rightString = "";
        //将显示内容中的#改成▁▁
        String stemString = topicListBean.getContent().getStem().replace("#", "▁▁");
        //设置下划线部分的起始位置.
        List<AnswerRange> answerRanges = new ArrayList<>();
        // Each pass searches from one past the previous blank's start, so "a#b#" becomes "a▁▁b▁▁"
        // and gives (1,3) then (4,6); i is then 5, past lastIndexOf 4, and the loop ends.
        for (int i = -1; i <= stemString.lastIndexOf("▁▁"); i++) {
            //获取▁▁的起始位置.
            i = stemString.indexOf("▁▁", i);
            AnswerRange range = new AnswerRange(i, i + 2);
            answerRanges.add(range);
            System.out.print(i + "\t");
        }
        if (!blanksSet) {
            fbvContent.setData(stemString, answerRanges);
            blanksSet = true;
        }
        //title
        tvTitle.setText(topicListBean.getTitle());
        //题型
        tvType.setText(topicListBean.getTopic_type().getName());
        //获取排序的正确答案,(几个排序有几个)
        for (int i = 0; i < topicListBean.getContent().getTrue_result().size(); i++) {
            rightString = rightString + topicListBean.getContent().getTrue_result().get(i).trim() + ",";
        }
        // Drops the trailing comma; this needs at least one true answer, since an empty list
        // leaves "" and substring(0, -1) throws.
        rightString = rightString.substring(0, rightString.length() - 1);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.btn_commit, R.id.img_play})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_commit:
                //需要全部填写内容,才可以点击提交
                List<String> trim_boolean = fbvContent.getAnswerList();
                String positionString = "";
                for (int i = 0; i < trim_boolean.size(); i++) {
                    if (trim_boolean.get(i).trim().equals("")||trim_boolean.get(i)==null) {
                        return;
                    }
                    positionString = positionString + trim_boolean.get(i).trim() + ",";
                }
                //去除掉最后一个逗号
                positionString = positionString.substring(0, positionString.length() - 1);


                // Plain string equality, so "1,2,3" against "1,3,2" is wrong: order and every
                // entry count.
                if (positionString.trim().equals(rightString.trim())) {
                    if (lastID == topicListBean.getId()) {
                        EventBus.getDefault().post(EventGoNextBean.getInstance(1));
                    } else {
                        LogUtil.getInstense().e("正确");
                        EventBus.getDefault().post(EventBusBean.getInstance(1));
                    }
                } else {
                    //传递错题使用
                    EventBus.getDefault().post(EventTestresultBean.getInstance(topicListBean.getId(), positionString.trim()));
                    // The wrong answer is already posted above, so it is recorded even when the
                    // dialog is skipped.
                    if (lastID == topicListBean.getId()) {
                        EventBus.getDefault().post(EventGoNextBean.getInstance(1));
                    } else {
                        // The dialog shows both strings as built, commas included, e.g. "1,3,2"
                        // against "1,2,3".
                        dialog = new BtnBottomDialog(positionString, rightString, topicListBean.getContent().getParsing(), false);
                        dialog.show(getFragmentManager(), "dialog");
                    }
                }
                break;
            case R.id.img_play:
                EventBus.getDefault().post(EventListenAgainBean.getInstance(1));
                break;
        }
    }

    //是否需要听听力
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onIsPlayEvent(final StopmediaPlayerEventBus stopmediaPlayerEventBus) {
        // The subscription is sticky and on the main thread, so a registered subscriber also gets
        // the last posted StopmediaPlayerEventBus; here it is only logged and its isPlay flag is
        // read into a local.
        LogUtil.getInstense().e("是否======isPlay====");
        boolean isPlay_again = stopmediaPlayerEventBus.isPlay;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

}
