/*
 * Shows a listening fill-in-the-blank question and grades it. onStart turns each '#' in the stem
 * into a '▁▁' blank and records a two-character range for each blank. It passes the text and
 * ranges to the FillBlankView, then joins the true answers into rightString. The commit click
 * needs every blank filled and lets the view compare each blank with its answer. It reports the
 * outcome on the EventBus and shows a BtnBottomDialog for a wrong answer unless the topic id
 * equals lastID. The play icon only posts a listen-again event, while stopPlay and playMP3 manage
 * a private MediaPlayer.
 */
package com.meltavik.primaryeducation.fragment.doanwser;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v4.app.Fragment;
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
import com.meltavik.primaryeducation.Bean.TopicListBean;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.utils.LogUtil;
import com.meltavik.primaryeducation.widget.BtnBottomDialog;
import com.meltavik.primaryeducation.widget.filling.AnswerRange;
import com.meltavik.primaryeducation.widget.filling.FillBlankView;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ListenCompletion_10Fragment extends Fragment {

    Unbinder unbinder;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.fbv_content)
    FillBlankView fbvContent;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.img_play)
    ImageView imgPlay;

    private TopicListBean topicListBean;
    private MediaPlayer mediaPlayer;
    private BtnBottomDialog dialog;
    /**
     * Compared with the topic id on commit; when they are equal, right and wrong answers alike
     * post EventGoNextBean and no dialog is shown.
     */
    private int lastID;
    /**
     * True answers joined with no separator, e.g. ["cat","dog"] gives "catdog"; it is only shown
     * in the dialog, while grading goes through answersMatch.
     */
    private String rightString;
    /**
     * Reset in onCreateView and set after the first setData, so the blanks are built once per view
     * and a later onStart does not call setData again over what the user typed.
     */
    private boolean blanksSet;

    /**
     * The topic and lastID live only in fields, not in fragment arguments, so an instance made any
     * other way has a null topic, which onStart checks for.
     */
    public static ListenCompletion_10Fragment getInstance(TopicListBean topicListBean, int lastID) {
        ListenCompletion_10Fragment fragment = new ListenCompletion_10Fragment();
        fragment.topicListBean = topicListBean;
        fragment.lastID = lastID;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_listen_completion_10, container, false);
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
        // Reset on every start so the loop below does not append the answers a second time when
        // onStart runs again.
        rightString = "";
        String stemString = topicListBean.getContent().getStem().replace("#", "▁▁");
        //设置下划线部分的起始位置.
        List<AnswerRange> answerRanges = new ArrayList<>();
        // Each pass jumps i to the next ▁▁ at or after i, which gives one two-character range per
        // blank. Example: stem "a#b#" becomes "a▁▁b▁▁" with ranges (1,3) and (4,6). After the
        // second pass i becomes 6, which is past lastIndexOf 4, so the loop ends.
        for (int i = -1; i <= stemString.lastIndexOf("▁▁"); i += 2) {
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
        //将选择项,初始化为空
        topicListBean.getContent().setSingleChoice("");
        tvTitle.setText(topicListBean.getTitle());
        tvType.setText(topicListBean.getTopic_type().getName());
        //获取填空题的正确答案,(几个填空有几个)
        for (int i = 0; i < topicListBean.getContent().getTrue_result().size(); i++) {
            rightString = rightString + topicListBean.getContent().getTrue_result().get(i);
        }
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
                for (int i = 0; i < fbvContent.getAnswerList().size(); i++) {
                    // Any empty blank makes the click do nothing, with no message shown to the
                    // user.
                    if (fbvContent.getAnswerList().get(i).isEmpty()) {
                        return;
                    }
                }
                //获取填空的填写内容,(多个填空)
                String userInput = "";
                // Blank contents are joined without a separator, the same way as rightString, to
                // form the answer that is recorded and shown.
                for (int i = 0; i < fbvContent.getAnswerList().size(); i++) {
                    userInput = userInput + fbvContent.getAnswerList().get(i);
                }

                // Each blank is checked against its own true answer.
                if (fbvContent.answersMatch(topicListBean.getContent().getTrue_result())) {
                    if (lastID == topicListBean.getId()) {
                        EventBus.getDefault().post(EventGoNextBean.getInstance(1));
                    } else {
                        LogUtil.getInstense().e("正确");
                        EventBus.getDefault().post(EventBusBean.getInstance(1));
                    }
                } else {
                    //传递错题使用, 用户答案.
                    EventBus.getDefault().post(EventTestresultBean.getInstance(topicListBean.getId(), userInput.trim()));
                    // The wrong answer is posted before this branch, so it is recorded even when
                    // the dialog is skipped.
                    if (lastID == topicListBean.getId()) {
                        EventBus.getDefault().post(EventGoNextBean.getInstance(1));
                    } else {
                        // The dialog gets the user's joined answer, the joined true answers and
                        // the topic's parsing text.
                        dialog = new BtnBottomDialog(userInput.trim(), rightString.trim(), topicListBean.getContent().getParsing(), false);
                        dialog.show(getFragmentManager(), "dialog");
                    }
                }
                break;
            case R.id.img_play:
                // Playback is not started here; the event goes to whichever EventBus subscriber
                // handles EventListenAgainBean.
                EventBus.getDefault().post(EventListenAgainBean.getInstance(1));
                break;
        }
    }

    /**
     * 停止播放
     */
    private void stopPlay() {
        // Stops, releases and nulls the player, so the next playMP3 builds a new instance and a
        // released player is never touched again.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    private void playMP3(File tempMp3) {
        try {
            // Any earlier player is released first, so at most one is held at a time.
            stopPlay();
            mediaPlayer = new MediaPlayer();
            FileInputStream fis = new FileInputStream(tempMp3);
            mediaPlayer.setDataSource(fis.getFD());
            mediaPlayer.prepare();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                public void onPrepared(MediaPlayer mp) {
                    mediaPlayer.start();
                }
            });
        } catch (IOException ex) {
            String s = ex.toString();
            ex.printStackTrace();
        }
    }
}
