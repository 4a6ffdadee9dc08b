/*
 * Lists a study sound mark's practice words and plays a word's sound when its row is tapped.
 * getInstance copies the word list into the fragment arguments, and onCreateView reads it back to
 * build the adapter and its click handler. Each click marks the row, strips '#' from the word and
 * starts a streamed sound. One MediaPlayer at a time is held in a field, and playUrl and onPause
 * both go through stopPlay, which releases it.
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

import com.meltavik.primaryeducation.Bean.StudySoundmarkBean;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.adapter.StudySoundMark_4Adapter;
import com.meltavik.primaryeducation.base.BaseRecyclerAdapter;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Page 5, spelling practice: the practice words; tapping one selects it and plays its sound.
 */
public class StudySoundMark_4Fragment extends Fragment {

    /**
     * Bundle key under which getInstance stores the word list and onCreateView reads it back.
     */
    private static final String ARG_WORDS = "wordsPractice";

    private StudySoundmarkBean studySoundmarkBean;
    /**
     * The only player alive at any time. Null when nothing has been started, or after stopPlay.
     */
    private MediaPlayer mediaPlayer;

    /**
     * The practice words are kept in the arguments, so the fragment must be created through this method.
     */
    public static StudySoundMark_4Fragment getInstance(StudySoundmarkBean studySoundmarkBean) {
        StudySoundMark_4Fragment fragment = new StudySoundMark_4Fragment();
        fragment.studySoundmarkBean = studySoundmarkBean;
        Bundle args = new Bundle();
        // The bean and its practice word list must be non-null, or this line throws
        // NullPointerException. The list is copied into an ArrayList because putStringArrayList
        // takes that type.
        args.putStringArrayList(ARG_WORDS, new ArrayList<>(studySoundmarkBean.getWordsPractice()));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_study_sound_mark_4, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        // Read from the arguments rather than from the bean field, so the words survive a system
        // rebuild of the fragment. getArguments() is null for an instance made without
        // getInstance.
        final ArrayList<String> words = getArguments().getStringArrayList(ARG_WORDS);
        final StudySoundMark_4Adapter adapter = new StudySoundMark_4Adapter(getContext(),
                words, R.layout.item_studysoundmark_4);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                // The row is marked before the sound is requested, so the selection shows even if
                // the sound fails to load.
                adapter.setCheckForPosition(position);
                // '#' marks the highlighted letters; the word itself is read.
                String word = words.get(position).replaceAll("#", "");
                // For a stored entry "sh#ee#p", the stripped word is "sheep". It is appended as
                // the audio query value of the speech address.
                playUrl("https://dict.youdao.com/speech?audio=" + word);
            }
        });
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stopping here means sound does not continue after the page leaves the screen, and the
        // player's resources are freed.
        stopPlay();
    }

    /**
     * Plays a word's sound from its full URL; a new tap replaces the previous sound.
     */
    private void playUrl(String url) {
        // Any earlier player is released first, which keeps at most one alive. A quick second tap
        // therefore cuts off the first sound.
        stopPlay();
        try {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(url);
            mediaPlayer.setOnPreparedListener(mp -> mp.start());
            // prepareAsync loads the stream without blocking the calling thread. The prepared
            // listener starts playback once data is ready, so nothing plays before then.
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Calling this twice does nothing the second time, because the field is reset to null after
     * release.
     */
    private void stopPlay() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
