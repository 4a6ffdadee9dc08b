/*
 * Shows one list of new words in a vertical RecyclerView and acts as the adapter's child-click
 * listener. The list comes in through getInstance and is shared with the adapter, so changing a
 * word's flag here and notifying the adapter redraws that word. A tap on a play control builds a
 * sound URL from the word and plays it. Only one MediaPlayer is used at a time, and it is released
 * on the next tap or when the view is destroyed.
 */
package com.meltavik.primaryeducation.fragment;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.meltavik.primaryeducation.Bean.NewWordListBean;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.adapter.WordReadAdapter;
import com.meltavik.primaryeducation.base.BaseFragment;
import com.meltavik.primaryeducation.callback.onItemChildListener;

import java.io.IOException;
import java.util.List;

/**
 * One unit's page of the new-word list: word cards whose Chinese is uncovered by a tap; the play
 * button reads the word.
 */
public class WordListFragment extends BaseFragment implements onItemChildListener {

    @BindView(R.id.wd_lst_recyclerView)
    RecyclerView wdLstRecyclerView;
    Unbinder unbinder;

    private List<NewWordListBean.ListBean.WordListBean> mDatas;
    private WordReadAdapter adapter;
    /**
     * Null when nothing is loaded; otherwise it is the only player, and stopPlay releases it.
     */
    private MediaPlayer mediaPlayer;

    /**
     * The list is kept only in a field, so the fragment must be created through this method.
     */
    public static WordListFragment getInstance(List<NewWordListBean.ListBean.WordListBean> list) {
        WordListFragment fragment = new WordListFragment();
        fragment.mDatas = list;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_word_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Passes the same list object that OnImgListener later changes, so the adapter sees those
        // changes without a new list.
        adapter = new WordReadAdapter(getContext(), mDatas, R.layout.item_word_read);
        adapter.setOnItemChildListener(this);
        wdLstRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        wdLstRecyclerView.setAdapter(adapter);
        return view;
    }

    @Override
    public void OnImgListener(int position) {
        // Flips the tapped word's is_select flag in the shared list, then rebinds all rows so the
        // change shows.
        mDatas.get(position).setIs_select(!mDatas.get(position).isIs_select());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void OnPlayListener(int position) {
        // Builds the sound URL by appending the word text as the audio value.
        playUrl("https://dict.youdao.com/speech?audio=" + mDatas.get(position).getWord());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releasing the player before unbind stops the sound as soon as the view goes away.
        stopPlay();
        unbinder.unbind();
    }

    /**
     * Plays a word's sound from its full URL; a new tap replaces the previous sound.
     */
    private void playUrl(String url) {
        // Tapping word A and then word B releases A's player before B's player is created, so at
        // most one player exists.
        stopPlay();
        try {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(url);
            // start waits for the asynchronous prepare, so it runs only once the source is ready,
            // and loading does not block the main thread.
            mediaPlayer.setOnPreparedListener(mp -> mp.start());
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            // If the source is bad, the player stays held but unprepared, and the next stopPlay
            // releases it.
            e.printStackTrace();
        }
    }

    private void stopPlay() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
