/*
 * Shows one exam question as a list of answer options, stores the option the user taps on the exam
 * bean, and plays the question word as speech fetched from an online service. Page events arrive
 * over EventBus: one whose message equals this fragment's index plays the audio with the speaker
 * animation, and one flagged isright locks the options and shows whether the stored choice equals
 * the question word, while any other event unlocks them. onCreateView registers for events only
 * when an exam was given, onStart builds the adapter and takes the animation from the play icon,
 * and onDestroyView stops the audio and unregisters.
 */
package com.meltavik.primaryeducation.fragment.soundmark.exercise;

import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import butterknife.OnClick;
import butterknife.Unbinder;

import com.orhanobut.logger.Logger;
import com.meltavik.primaryeducation.Bean.DoInternationalListBean;
import com.meltavik.primaryeducation.Bean.EventBusBean;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.adapter.SingleChoiceAdapter;
import com.meltavik.primaryeducation.base.BaseRecyclerAdapter;
import com.meltavik.primaryeducation.base.BaseRecyclerHolder;
import com.meltavik.primaryeducation.utils.StringUtils;

import java.io.IOException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 单选练习的fragment
 */

public class SoundmarkExerciseFragment extends Fragment implements BaseRecyclerAdapter.OnItemClickListener, SingleChoiceAdapter.onConvertCallBack {
    Unbinder unbinder;
    @BindView(R.id.tv_show_result)
    TextView tvShowResult;
    @BindView(R.id.img_play)
    ImageView imgPlay;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private DoInternationalListBean.ExamsBean examsBean;
    /**
     * Index of this question among its siblings; compared with each event's message to decide
     * whether this page should speak.
     */
    private int i;
    private SingleChoiceAdapter singleChoiceAdapter;

    public static SoundmarkExerciseFragment getInstance(DoInternationalListBean.ExamsBean examsBean, int i) {
        SoundmarkExerciseFragment fragment = new SoundmarkExerciseFragment();
        fragment.examsBean = examsBean;
        fragment.i = i;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_soundmark_exercise, container, false);
        // A fragment that the system re-creates without its exam leaves its view empty and takes
        // no page events.
        if (examsBean != null) {
            EventBus.getDefault().register(this);
        }
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    private AnimationDrawable animationDrawable;

    @Override
    public void onStart() {
        super.onStart();
        if (examsBean == null) {
            return;
        }
        // The adapter is rebuilt on every start from the exam's answer list, and the play icon
        // must carry an AnimationDrawable for the cast below to succeed.
        initView();
        animationDrawable = (AnimationDrawable) imgPlay.getDrawable();
    }

    private void initView() {
        singleChoiceAdapter = new SingleChoiceAdapter(getContext(), examsBean.getAnswer(), R.layout.item_single_choice);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(singleChoiceAdapter);
        singleChoiceAdapter.setOnItemClickListener(this);
        singleChoiceAdapter.setOnConvertCallBack(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetStickyEvent(EventBusBean eventBusBean) {
        // The verdict banner is hidden first, so an event for another page that carries no result
        // leaves no old verdict on screen.
        tvShowResult.setVisibility(View.GONE);
        if (eventBusBean.message == i) {
            Logger.e("========播放=========");
            animationDrawable.start();
            playMP3Url("https://dict.youdao.com/speech?audio=" + examsBean.getQuestion());
        }

        if (eventBusBean.isright) {
            Logger.e("========结果=========");
            tvShowResult.setVisibility(View.VISIBLE);
            // Clearing the click listener freezes the chosen option while the verdict is shown;
            // the else branch hands it back.
            singleChoiceAdapter.setOnItemClickListener(null);
            // The correct answer is the question text itself, so the choice is right when it
            // equals the spoken word; a right answer gets a blue message, a wrong one a red
            // message.
            if (examsBean.getSingleChoice().equals(examsBean.getQuestion())) {
                tvShowResult.setText("你答对了，太棒了！");
                tvShowResult.setTextColor(getResources().getColor(R.color.blue));
                tvShowResult.setBackground(getResources().getDrawable(R.drawable.shape_dictation_good_5_littleblue));
            } else {
                tvShowResult.setText("好可惜，你答错了，再试试看！");
                tvShowResult.setTextColor(getResources().getColor(R.color.red));
                tvShowResult.setBackground(getResources().getDrawable(R.drawable.shape_dictation_wrong_5));
            }
        } else {
            singleChoiceAdapter.setOnItemClickListener(this);
            tvShowResult.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Audio is stopped and the player released before the views go, so no playback outlives
        // the page.
        stopPlay();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onItemClick(RecyclerView parent, View view, int position) {
        // The pick is written onto the same exam bean the caller passed in, and the full redraw
        // lets onConvert move the highlight to the new row.
        examsBean.setSingleChoice(examsBean.getAnswer().get(position));
        singleChoiceAdapter.notifyDataSetChanged();
    }

    @Override
    public void onConvert(BaseRecyclerHolder holder, String item, int position, boolean isScrolling) {
        // Each row shows the label StringUtils gives its position, followed by the option text.
        holder.setText(R.id.tv_name, StringUtils.getABCForPosition(position) + ". " + item);
        LinearLayout ll_root = (LinearLayout) holder.getView(R.id.ll_root);
        TextView tv_name = (TextView) holder.getView(R.id.tv_name);
        // onItemClick stores the list element itself, so this identity test picks out the tapped
        // row, which gets the blue style while all other rows get the grey one.
        if (examsBean.getAnswer().get(position) == examsBean.getSingleChoice()) {
            ll_root.setBackground(getResources().getDrawable(R.drawable.shape_litte_blue_20_pull));
            tv_name.setTextColor(getResources().getColor(R.color.white));
        } else {
            ll_root.setBackground(getResources().getDrawable(R.drawable.shape_litte_f0f0f0_20_pull));
            tv_name.setTextColor(getResources().getColor(R.color.text_bg));
        }
    }

    @OnClick(R.id.img_play)
    public void onViewClicked() {
        // Replays the same question audio on tap, without waiting for a page event.
        playMP3Url("https://dict.youdao.com/speech?audio=" + examsBean.getQuestion());
    }

    private MediaPlayer mediaPlayer;

    private void playMP3Url(String tempMp3) {
        Logger.e(tempMp3);
        try {
            // Any earlier player is stopped and released first, so tapping repeatedly keeps only
            // one player alive.
            stopPlay();
            animationDrawable.start();
            mediaPlayer = new MediaPlayer();
            //设置要播放的文件
            mediaPlayer.setDataSource(tempMp3);
            // Preparation runs in the background; playback starts in the prepared callback, and
            // the completion callback stops the speaker animation.
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    //播放
                    mediaPlayer.start();
                }
            });
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    animationDrawable.stop();
                }
            });
        } catch (IOException ex) {
            // A source that cannot be set only prints the stack trace, and nothing is played.
            ex.toString();
            ex.printStackTrace();
        }
    }

    /**
     * Does nothing when no player exists; nulling the field makes a second call a no-op and lets
     * playMP3Url create a fresh player.
     */
    private void stopPlay() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
