/*
 * Shows one listening fill-in-the-blank question and grades the typed answers. onStart marks each
 * '#' in the stem as a two-character blank, passes the text and blank ranges to the FillBlankView,
 * and joins the true results into the expected string. The play button posts a replay request over
 * EventBus. Commit joins the user's blanks, compares them with the expected string and posts the
 * outcome, opening a dialog with the correct answer and explanation for a wrong answer that is not
 * on the last question. getInstance supplies topicListBean and lastID, which onStart needs.
 */
package com.meltavik.primaryeducation.fragment.special.doanwser;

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

public class SpecialListenCompletion_10Fragment extends Fragment {

    @BindView(R.id.fbv_content)
    FillBlankView fbvContent;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    private TopicListBean topicListBean;
    private String rightString;
    Unbinder unbinder;
    private BtnBottomDialog dialog;
    private int lastID;
    @BindView(R.id.img_play)
    ImageView imgPlay;
    /**
     * Set by playMP3 and cleared by stopPlay; null when no player exists.
     */
    private MediaPlayer mediaPlayer;

    public SpecialListenCompletion_10Fragment() {
    }


    public static SpecialListenCompletion_10Fragment getInstance(TopicListBean bean, int lastID) {
        SpecialListenCompletion_10Fragment fragment = new SpecialListenCompletion_10Fragment();
        fragment.topicListBean = bean;
        fragment.lastID = lastID;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_listen_completion_10, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        //总的正确答案
        rightString = "";
        String content = topicListBean.getContent().getStem().replace("#", "▁▁");
        List<AnswerRange> answerRanges = new ArrayList<>();
        // 每个空的位置，i 跳到下一个空
        for ( int i = -1; i <= content.lastIndexOf("▁▁"); i++ ) {
            i = content.indexOf("▁▁", i);
            answerRanges.add(new AnswerRange(i, i + 2));
            System.out.print(i + "\t");
        }
        fbvContent.setData(content, answerRanges);
        topicListBean.getContent().setSingleChoice("");
        tvTitle.setText(topicListBean.getTitle());
        tvType.setText(topicListBean.getTopic_type().getName());
        for ( int i = 0; i < topicListBean.getContent().getTrue_result().size(); i++ ) {
            rightString += topicListBean.getContent().getTrue_result().get(i);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.btn_commit, R.id.img_play})
    public void onViewClicked(View view) {
        switch ( view.getId() ) {
            case R.id.img_play:
                //再听一遍
                 EventBus.getDefault().post(EventListenAgainBean.getInstance(1));
                break;
            case R.id.btn_commit:
                // An empty blank ends the click without grading or posting anything.
                for ( int i = 0; i < fbvContent.getAnswerList().size(); i++ ) {
                    if ( fbvContent.getAnswerList().get(i).isEmpty() ) {
                        return;
                    }
                }

                String strForUser = "";
                for ( int i = 0; i < fbvContent.getAnswerList().size(); i++ ) {
                    strForUser += fbvContent.getAnswerList().get(i);
                }
                //批改作业
                if ( strForUser.trim().equals(rightString.trim()) ) {
                    if ( lastID == topicListBean.getId() ) {
                        //最后一个
                        EventBus.getDefault().post(EventGoNextBean.getInstance(1));
                    } else {
                        LogUtil.getInstense().e("正确");
                        //一定是正确答案
                        EventBus.getDefault().post(EventBusBean.getInstance(1));
                    }

                } else {//答错的----返回题目ID和用户的答案
                    // Posted before the last-question check, so a wrong final answer is still
                    // reported before moving on.
                    EventBus.getDefault().post(EventTestresultBean.getInstance(topicListBean.getId(), strForUser.trim()));
                    if ( lastID == topicListBean.getId() ) {
                        EventBus.getDefault().post(EventGoNextBean.getInstance(1));
                    } else {
                        dialog = new BtnBottomDialog(strForUser.trim(), rightString.trim(), topicListBean.getContent().getParsing(), false);
                        dialog.show(getFragmentManager(), "dialog");
                    }
                }

                break;

        }

    }

    /**
     * Drops any earlier player before creating a new one, so at most one is held. The file is read
     * through its descriptor and prepared synchronously, and an IOException is only printed.
     */
    private void playMP3(File file) {
        try {
            stopPlay();
            mediaPlayer = new MediaPlayer();
            FileInputStream fis = new FileInputStream(file);
            mediaPlayer.setDataSource(fis.getFD());
            //准备播放
            mediaPlayer.prepare();

            //监听方法
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mediaPlayer.start();
                }
            });

        } catch ( IOException ex ) {
            ex.toString();
            ex.printStackTrace();
        }
    }
    /**
     * Stops, releases and nulls the player; when no player exists it does nothing.
     */
    private void stopPlay() {
        if ( mediaPlayer != null ) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

}
