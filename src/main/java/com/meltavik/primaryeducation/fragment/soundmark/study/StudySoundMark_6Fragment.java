/*
 * Shows the exam word list for a sound: tapping a word's left side highlights it and speaks it,
 * and tapping its right side toggles it as chosen. Each toggle is posted on the EventBus as an
 * EventBusBean carrying the new state and the position, and StudySoundMark_7Fragment listens for
 * it. mDatas is a new list, but it holds the same AnswerBean objects as the bean, so flag changes
 * made here are visible through the bean. Speech is prepared on a new thread for each tap, and the
 * fragment instance is the lock shared with stopPlay, so releasing an old player and creating a
 * new one do not interleave.
 */
package com.meltavik.primaryeducation.fragment.soundmark.study;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.orhanobut.logger.Logger;
import com.meltavik.primaryeducation.Bean.EventBusBean;
import com.meltavik.primaryeducation.Bean.StudySoundmarkBean;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.adapter.StudySoundMark_6Adapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class StudySoundMark_6Fragment extends Fragment implements StudySoundMark_6Adapter.OnItemChirdClickListener {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    Unbinder unbinder;
    private StudySoundmarkBean studySoundmarkBean;

    /**
     * As in the other pages, the bean lives only in a field, so a fragment the system recreates
     * has none and onCreateView skips initView.
     */
    public static StudySoundMark_6Fragment getInstance(StudySoundmarkBean studySoundmarkBean) {
        StudySoundMark_6Fragment studySoundMark_6Fragment = new StudySoundMark_6Fragment();
        studySoundMark_6Fragment.studySoundmarkBean = studySoundmarkBean;
        return studySoundMark_6Fragment;
    }

    private StudySoundMark_6Adapter studySoundMark_6Adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_study_sound_mark_6, container, false);
        unbinder = ButterKnife.bind(this, view);

        if (studySoundmarkBean == null) {
            return view;
        }
        initView();

        return view;
    }

    private List<StudySoundmarkBean.ExamBean.AnswerBean> mDatas;

    private void initView() {
        // Both flags are reset so a fresh view starts with no choices and only the first word
        // highlighted; the answer list must not be empty or get(0) throws.
        mDatas = new ArrayList<>();
        mDatas.addAll(studySoundmarkBean.getExam().getAnswer());
        for (int i = 0; i < mDatas.size(); i++) {
            mDatas.get(i).setRightCheck(false);
            mDatas.get(i).setIsleftCheck(false);
        }
        mDatas.get(0).setIsleftCheck(true);
        // The title reads "Pick the words that contain the <syll> sound".
        tvTitle.setText("选出含有" + studySoundmarkBean.getSyll() + "发音的词");
        studySoundMark_6Adapter = new StudySoundMark_6Adapter(getContext(), mDatas,
                R.layout.item_study_soundmark_6);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(studySoundMark_6Adapter);
        studySoundMark_6Adapter.setOnItemChirdClickListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        stopPlay();
        unbinder.unbind();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Choices are cleared each time the page becomes visible, once initView has set mDatas
        // and the adapter.
        if (isVisibleToUser && mDatas != null && studySoundMark_6Adapter != null) {
            for (int i = 0; i < mDatas.size(); i++) {
                mDatas.get(i).setRightCheck(false);
            }
            studySoundMark_6Adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemLeftClickListener(int position) {
        // The loop bound is the bean's list size, which equals mDatas.size() because mDatas was
        // copied from that list; the result is a single-select highlight.
        for (int i = 0; i < studySoundmarkBean.getExam().getAnswer().size(); i++) {
            mDatas.get(i).setIsleftCheck(false);
        }
        mDatas.get(position).setIsleftCheck(true);
        studySoundMark_6Adapter.notifyDataSetChanged();
        String finalItem = studySoundmarkBean.getExam().getAnswer().get(position).getWord().replaceAll("#", "");
        // The word, with '#' marks removed, is appended to the speech URL as is.
        playMP3Url("https://dict.youdao.com/speech?audio=" + finalItem);
    }

    private MediaPlayer mediaPlayer;

    private void playMP3Url(String tempMp3) {
        Logger.e(tempMp3);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Synchronizing on the fragment uses the same monitor as the synchronized
                // stopPlay, so when taps come quickly each thread releases the previous player
                // before building its own.
                synchronized (StudySoundMark_6Fragment.this) {
                    try {
                        stopPlay();
                        mediaPlayer = new MediaPlayer();
                        mediaPlayer.setDataSource(tempMp3);
                        mediaPlayer.prepareAsync();
                        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                            @Override
                            public void onPrepared(MediaPlayer mp) {
                                // Playback starts only once preparation finishes; the completion
                                // listener below does nothing.
                                mp.start();
                            }
                        });
                        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {

                            }
                        });
                    } catch (IOException ex) {
                        String s = ex.toString();
                        ex.printStackTrace();
                    }
                }
            }
        }).start();

    }

    /**
     * Called from the UI thread in onDestroyView and from the worker threads in playMP3Url, hence
     * the synchronization.
     */
    private synchronized void stopPlay() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void onItemRightClickListener(int position) {
        // Toggles the choice and posts its new state; for example, tapping an unchosen word at
        // position 1 sets its flag and posts (true, 1).
        if (mDatas.get(position).isRightCheck()) {
            mDatas.get(position).setRightCheck(false);
            EventBus.getDefault().post(EventBusBean.getInstance(false, position));
        } else {
            mDatas.get(position).setRightCheck(true);
            EventBus.getDefault().post(EventBusBean.getInstance(true, position));
        }
        studySoundMark_6Adapter.notifyDataSetChanged();
    }
}
