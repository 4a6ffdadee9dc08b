/*
 * Shows the two compared syllables above a two-column grid of contrast words taken from
 * DoInternationalListBean, and speaks a word when its cell is tapped. onStart builds the adapter
 * and registers this fragment as its click listener. onItemClick removes the word's # marks and
 * streams its audio from the online dictionary's speech URL. A single mediaPlayer is released
 * before each new word and when the view is destroyed.
 */
package com.meltavik.primaryeducation.fragment.soundmark.exercise;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.orhanobut.logger.Logger;
import com.meltavik.primaryeducation.Bean.DoInternationalListBean;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.adapter.WordContrastAdapter;
import com.meltavik.primaryeducation.base.BaseRecyclerAdapter;

import java.io.IOException;

/**
 * 音标部分的 单词对比
 */
public class WordContrastFragment extends Fragment implements BaseRecyclerAdapter.OnItemClickListener {

    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.word_recycleview)
    RecyclerView wordRecycleview;
    Unbinder unbinder;
    private DoInternationalListBean doInternationalListBean;
    /**
     * Holds the current word's player; stopplay releases it and nulls the field.
     */
    private MediaPlayer mediaPlayer;


    /**
     * The bean is set directly on the instance. onStart leaves the view empty when the system
     * re-creates the fragment without it, and onItemClick is reached only through the list that
     * onStart fills.
     */
    public static WordContrastFragment getInstance(DoInternationalListBean doInternationalListBean) {

        WordContrastFragment fragment = new WordContrastFragment();
        fragment.doInternationalListBean = doInternationalListBean;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_word_contrast, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onStart() {
        super.onStart();
        if (doInternationalListBean == null) {
            return;
        }
        // Both syllables are read at indices 0 and 1. The word list feeds the adapter, and
        // onItemClick uses the adapter's positions to index back into the same list.
        tvLeft.setText(doInternationalListBean.getCompareSyll().get(0));
        tvRight.setText(doInternationalListBean.getCompareSyll().get(1));
        WordContrastAdapter wordContrastAdapter = new WordContrastAdapter(getContext(), doInternationalListBean.getCompareWords(), R.layout.item_word_constrast);
        wordRecycleview.setLayoutManager(new GridLayoutManager(getContext(), 2));
        wordRecycleview.setAdapter(wordContrastAdapter);
        wordContrastAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onDestroyView() {
        // Releases playback before unbinding, so streaming stops together with the view.
        stopplay();
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onItemClick(RecyclerView parent, View view, int position) {
        //播放mp3的方法
        String data = doInternationalListBean.getCompareWords().get(position).replaceAll("#", "");
        String URL = "https://dict.youdao.com/speech?audio=";
        playMP3Url(URL + data);
    }


    /**
     * 播放网络音频用的
     *
     * @param tempMp3
     */
    private void playMP3Url(String tempMp3) {
        Logger.e(tempMp3);
        try {
            // Releases any earlier word's player first, so taps in quick succession do not
            // overlap.
            stopplay();
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(tempMp3);
            // Network preparation runs in the background, and start waits for onPrepared.
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mediaPlayer.start();
                }
            });
        } catch (IOException ex) {
            // A bad URL or data source is only logged; mediaPlayer keeps the new, unprepared
            // player.
            String s = ex.toString();
            ex.printStackTrace();
        }
    }

    public void stopplay() {
        try {
            if (mediaPlayer != null) {
                // Calling release alone ends playback. Nulling the field makes the next stopplay a
                // no-op.
                mediaPlayer.release();
                mediaPlayer = null;
            }
        } catch (RuntimeException e) {

        }
    }


}
