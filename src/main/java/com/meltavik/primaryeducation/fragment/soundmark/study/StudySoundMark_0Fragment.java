/*
 * Shows one word page for phonetic study. On start it looks up the word's Chinese meaning and
 * phonetic transcription in the default Realm store by the bean's English word, fills three text
 * views, and loads a picture from the app assets into the rounded image view. Two play buttons
 * share one MediaPlayer field. One streams the spoken word from an online speech URL while the
 * speaker drawable animates; the other plays a numbered Chinese explanation MP3 from assets. Each
 * play path calls stopPlay first, so only one player is held at a time, and pausing or hiding the
 * page stops it.
 */
package com.meltavik.primaryeducation.fragment.soundmark.study;

import android.content.res.AssetFileDescriptor;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.orhanobut.logger.Logger;
import com.meltavik.primaryeducation.Bean.RECORDSBean;
import com.meltavik.primaryeducation.Bean.StudySoundmarkBean;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.base.BaseFragment;
import com.meltavik.primaryeducation.utils.LogUtil;
import com.meltavik.primaryeducation.widget.RadiusImageView;

import io.realm.Realm;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class StudySoundMark_0Fragment extends BaseFragment {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_soundmark)
    TextView tvSoundmark;
    @BindView(R.id.img_play)
    ImageView imgPlay;
    Unbinder unbinder;
    @BindView(R.id.imgplay)
    ImageView imgplay;
    @BindView(R.id.radiusImageView)
    RadiusImageView radiusImageView;
    @BindView(R.id.tv_chinese)
    TextView tvChinese;
    private StudySoundmarkBean studySoundmarkBean;
    /**
     * Taken from imgPlay's drawable in onStart, so the layout must give that image an
     * AnimationDrawable. It runs from the start of online playback until completion or stopPlay.
     */
    private AnimationDrawable animationDrawable;
    private MediaPlayer mediaPlayer;
    /**
     * Picks the Chinese explanation asset: for example 3 plays symbol/chinese_mp3/3.mp3.
     */
    private int htmlIndex;
    /**
     * Opened lazily in onStart and closed in onDestroy.
     */
    private Realm realm;

    /**
     * Both values are set only here. onStart and the clicks do nothing when studySoundmarkBean is
     * null.
     */
    public static StudySoundMark_0Fragment getInstance(StudySoundmarkBean studySoundmarkBean, int htmlIndex) {
        StudySoundMark_0Fragment studySoundMark_0Fragment = new StudySoundMark_0Fragment();
        studySoundMark_0Fragment.studySoundmarkBean = studySoundmarkBean;
        studySoundMark_0Fragment.htmlIndex = htmlIndex;
        return studySoundMark_0Fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_study_sound_mark_0, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (studySoundmarkBean == null) {
            return;
        }
        animationDrawable = (AnimationDrawable) imgPlay.getDrawable();
        // 获取Realm实例
        if (realm == null) {
            realm = Realm.getDefaultInstance();
        }
        // Matches RECORDSBean rows whose wordEn equals the bean's word. Only the first result
        // supplies the meaning and the transcription.
        List<RECORDSBean> recordsBeanList = realm.where(RECORDSBean.class).equalTo("wordEn", studySoundmarkBean.getWordEn()).findAll();
        // The title is the English word, two spaces, then the Chinese meaning from the store.
        tvTitle.setText(studySoundmarkBean.getWordEn() + "  " + recordsBeanList.get(0).getWordCn());
        tvSoundmark.setText(recordsBeanList.get(0).getPhoneticTranscription());
        tvChinese.setText(studySoundmarkBean.getWordIntro());

        loadImg();
    }

    /**
     * Opens the file named by getWordImg under symbol/img/ in assets and decodes it into a
     * Drawable. The stream can be closed right after decoding because Glide gets the decoded
     * drawable, tied to this fragment's lifecycle. On an IOException the image view keeps what it
     * had.
     */
    private void loadImg() {
        try {
            //读入串流
            InputStream inStream = getContext().getAssets().open("symbol/img/" + studySoundmarkBean.getWordImg());
            // 以串流建立一个drawable
            Drawable drawable = Drawable.createFromStream(inStream, null);
            inStream.close();
            Glide.with(this).load(drawable).into(radiusImageView);
        } catch (IOException e) {
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Called with false when this page stops being the visible one, so audio does not keep
        // playing on a page the user has left.
        if (!isVisibleToUser) {
            stopPlay();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the ButterKnife bindings made in onCreateView. The bound views are unusable after
        // this.
        unbinder.unbind();
    }

    @OnClick({R.id.img_play, R.id.imgplay})
    public void onViewClicked(View view) {
        if (studySoundmarkBean == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.img_play:
                // The word is appended as the query value, so for "cat" the request asks the
                // service to speak "cat". This path also starts the speaker animation.
                playMP3Url("https://dict.youdao.com/speech?audio=" + studySoundmarkBean.getWordEn());
                break;
            case R.id.imgplay:
                playAsset("symbol/chinese_mp3/" + htmlIndex + ".mp3");
                break;
        }
    }

    /**
     * openFd returns a descriptor, start offset and length into the packaged assets, and all three
     * are passed to the player. The descriptor is then closed, the player prepares asynchronously,
     * and it starts in onPrepared. This path does not animate the speaker.
     */
    private void playAsset(String tempMp3) {
        LogUtil.getInstense().e("=====播放：" + tempMp3);
        try {
            stopPlay();
            AssetFileDescriptor fileDescriptor = getContext().getAssets().openFd(tempMp3);
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(fileDescriptor.getFileDescriptor(), fileDescriptor.getStartOffset(),
                    fileDescriptor.getLength());
            fileDescriptor.close();
            mediaPlayer.prepareAsync();

            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mediaPlayer.start();
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Releases any current player, starts the speaker animation, and streams the URL with an
     * asynchronous prepare. Playback starts once prepared, and the animation stops on completion.
     */
    private void playMP3Url(String tempMp3) {
        Logger.e(tempMp3);
        try {
            stopPlay();
            animationDrawable.start();
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(tempMp3);
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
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
            ex.toString();
            ex.printStackTrace();
        }
    }

    //停止播放
    private void stopPlay() {
        // Releases the player and nulls the field, so repeated calls do nothing. The speaker
        // animation is stopped only when a player existed.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
            animationDrawable.stop();
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen releases any playing audio.
        stopPlay();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (realm != null) {
            realm.close();
        }
    }
}
