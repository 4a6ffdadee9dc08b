/*
 * Shows one vocabulary word: its English and Chinese text, its phonetic, an example sentence with
 * the word highlighted, and an optional image. The user can toggle the word's is_strange flag and
 * play the sentence audio. getInstance attaches the word bean, and onStart registers with EventBus
 * and builds the key query string used for audio URLs. onResume refills the views through
 * bindData. A click on the add icon flips the flag and posts the word id to the add or delete
 * endpoint, and onSuccess then reports the result by URL. A sticky EventBusBean shows the text
 * panel for 1.5 seconds through the handler.
 */
package com.meltavik.primaryeducation.fragment;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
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

import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.meltavik.primaryeducation.Bean.EventBusBean;
import com.meltavik.primaryeducation.Bean.WordUnitBean;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.base.BaseFragment;
import com.meltavik.primaryeducation.callback.PostCallBack;
import com.meltavik.primaryeducation.utils.ACache;
import com.meltavik.primaryeducation.utils.BaseUtil;
import com.meltavik.primaryeducation.utils.MyBitmapUtil;
import com.meltavik.primaryeducation.utils.OkgoUtil;
import com.meltavik.primaryeducation.utils.ShortKeyUtil;
import com.meltavik.primaryeducation.utils.StringUtils;
import com.meltavik.primaryeducation.utils.ToastUtil;
import com.meltavik.primaryeducation.widget.RadiusImageView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WordDetailFragment extends BaseFragment implements PostCallBack {
    Unbinder unbinder;
    @BindView(R.id.img_background)
    RadiusImageView imgBackground;
    @BindView(R.id.tv_name_english)
    TextView tvNameEnglish;

    @BindView(R.id.tv_name_chinese)
    TextView tvNameChinese;

    @BindView(R.id.tv_read)
    TextView tvRead;
        /**
         * This is set only by getInstance. bindData and the click handler both dereference it
         * without a null check.
         */
        private WordUnitBean.ListBean wordListBean ;
    @BindView(R.id.img_add)
    ImageView imgAdd;
    @BindView(R.id.tv_example)
    TextView tvExample;
    @BindView(R.id.tv_example_chinese)
    TextView tv_example_chinese;
    @BindView(R.id.img_example_play)
    ImageView imgExamplePlay;
    @BindView(R.id.ll_tv_show)
    TextView llTvShow;
    @BindView(R.id.ll_word_show)
    LinearLayout llWordShow;
    private MediaPlayer mediaPlayer;

    /**
     * The query string built in onStart from the cached access key id and secret. playMP3Url
     * appends it to every audio URL.
     */
    private String shotKey;
    private String decrypt;

    /**
     * Message 777 ends the panel swap that onGetStickyEvent starts: it hides the text panel and
     * shows the word panel again.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 333:
                    break;
                case 444:

                    break;
                case 777:
                    llTvShow.setVisibility(View.GONE);
                    llWordShow.setVisibility(View.VISIBLE);
                    break;

            }
        }
    };

    /**
     * Because the subscription is sticky, an event posted before the fragment registered in
     * onStart is still delivered on registration. Each event shows the text panel and queues
     * message 777 to swap back after 1500 ms. Two events that arrive close together queue two
     * swaps.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onGetStickyEvent(EventBusBean eventBusBean) {
        llTvShow.setVisibility(View.VISIBLE);
        llWordShow.setVisibility(View.GONE);
        mHandler.sendEmptyMessageDelayed(777, 1500);
    }
    public   static WordDetailFragment getInstance(WordUnitBean.ListBean listBean){
        WordDetailFragment wordDetailFragment = new WordDetailFragment();
        wordDetailFragment.wordListBean = listBean;
        return wordDetailFragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view =  inflater.inflate(R.layout.fragment_word_detail, container, false);
        unbinder = ButterKnife.bind(this, view);


        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
        // The string is rebuilt on each start, so it picks up key values that were cached while
        // the fragment was stopped.
        shotKey = "?id=" + ACache.get(getContext()).getAsString("Static_AccessKeyId") + "&key=" + ACache.get(getContext()).getAsString("Static_AccessKeySecret");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebinding on every resume refreshes all the fields, including the icon, from the bean's
        // current state.
        bindData();
    }

    private void bindData() {
        if (wordListBean.isIs_strange()) {
            imgAdd.setImageResource(R.mipmap.sds_72);
        } else {
            imgAdd.setImageResource(R.mipmap.sds_21);//收藏
        }

        tvNameEnglish.setText("" + wordListBean.getWord() );
        tvNameChinese.setText("" + wordListBean.getChinese());
        tvRead.setText("" + wordListBean.getPhonetic());
        // changeText colors the occurrences of the word inside the example sentence.
        tvExample.setText(changeText(wordListBean.getSentence(),wordListBean.getWord()));
        tv_example_chinese.setText("" + wordListBean.getSentence_chinese());
        if(!StringUtils.isBlank(String.valueOf(wordListBean.getImage_path()))){
            imgBackground.setVisibility(View.VISIBLE);
            MyBitmapUtil.display( imgBackground,ShortKeyUtil.getUrl(String.valueOf(wordListBean.getImage_path())));

        }else {
            imgBackground.setVisibility(View.GONE);
        }
    }



    /**
     * Returns content with case-insensitive matches of red colored blue, and returns an empty
     * string when content is empty. A red of the form "a...b" colors a and b separately wherever
     * each one appears. A red of the form "a=b" colors only a. Otherwise, red is colored only when
     * a space, comma, period, "!" or "?" follows it.
     */
    private CharSequence changeText(String content, String red){
        if (TextUtils.isEmpty(content)){
            return "";
        }

        // For example, red "pick...up" gives str1 "pick" and str2 "up". Each part is then
        // highlighted on its own.
        if(red.contains("...")){
            String str1=red.substring(0,red.indexOf("..."));
            String str2=red.substring(str1.length()+"...".length(),red.length());
            Logger.e("===="+"截取成功"+"===="+str1+"====="+str2);
            if(str1 !=""){
                SpannableStringBuilder builder1 = new SpannableStringBuilder(content);
                for (int i = 0; i < content.length(); i++) {
                    if(content.regionMatches(true,i, str1, 0, str1.length())){
                        ForegroundColorSpan redSpan = new ForegroundColorSpan(getResources().getColor(R.color.blue));
                        builder1.setSpan(redSpan, i, i+str1.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    }}
                // The second pass scans builder1's text, which equals content. It writes into a
                // copy of builder1, so the spans from the first pass are kept.
                SpannableStringBuilder builder2 = new  SpannableStringBuilder(builder1);

                for (int i = 0; i <builder1.length(); i++) {
                    if(builder1.toString().regionMatches(true,i, str2, 0, str2.length())){
                        ForegroundColorSpan redSpan = new ForegroundColorSpan(getResources().getColor(R.color.blue));
                        builder2.setSpan(redSpan, i, i+str2.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    }}
                return builder2;
            }
        }
     // For example, red "make=do" highlights only "make".
     if(red.contains("=")){
         String str1=red.substring(0,red.indexOf("="));
         if(str1 !=""){
             SpannableStringBuilder builder1 = new SpannableStringBuilder(content);
             for (int i = 0; i < content.length(); i++) {
                 if(content.regionMatches(true,i, str1, 0, str1.length())){
                     ForegroundColorSpan redSpan = new ForegroundColorSpan(getResources().getColor(R.color.blue));
                     builder1.setSpan(redSpan, i, i+str1.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                 }}
             return builder1;
         }
     }
        // Requiring a trailing space or punctuation mark skips matches inside longer words. For
        // example, red "cat" in "The cat sat." colors "cat " at index 4, four characters including
        // the space, but leaves "cats" uncolored.
        List<String> mDatas = new ArrayList<>();
        mDatas.add(red+" ");
        mDatas.add(red+",");
        mDatas.add(red+".");
        mDatas.add(red+"!");
        mDatas.add(red+"?");

        SpannableStringBuilder builder = new SpannableStringBuilder(content);
        for (int m = 0; m<mDatas.size() ;m++){
            for (int i = 0; i < content.length(); i++) {
                if(content.regionMatches(true,i, mDatas.get(m), 0, mDatas.get(m).length() )){
                    ForegroundColorSpan redSpan = new ForegroundColorSpan(getResources().getColor(R.color.blue));
                builder.setSpan(redSpan, i, i + mDatas.get(m).length() , Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }}

}
        return builder;
    }


    /**
     * Any current player is released first, so only one clip plays at a time. Playback starts in
     * the prepared listener because prepareAsync returns before the data is ready. The URL is the
     * server base, followed by the relative path, followed by shotKey.
     */
    private void playMP3Url(String tempMp3) {
        Logger.e("playMP3playMP3");
        try {
            stopPlay();
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource("http://203.0.113.10:8000/" + tempMp3 + shotKey);
            Logger.t("播放录音").e(tempMp3);
            mediaPlayer.prepareAsync();// 准备
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

                @Override
                public void onPrepared(MediaPlayer arg0) {
                    mediaPlayer.start();
                }
            });

        } catch (IOException ex) {
            String s = ex.toString();
            ex.printStackTrace();
        }
    }

    /**
     * Releasing frees the player's native resources. Nulling the field makes later calls skip the
     * release.
     */
    public void stopPlay() {

        try {
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
        } catch (RuntimeException e) {

        }

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping pending messages stops a queued 777 from running against views that unbind() is
        // about to clear.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }

        unbinder.unbind();
    }

    @OnClick({R.id.img_add, R.id.img_example_play})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_add:
                // addWord holds only the current id, so its toString sends a one-element bracketed
                // list such as "[42]" as word_id_list.
                addWord.clear();
                addWord.add(wordListBean.getId());

                // The flag and icon change at once, before the server replies. onSuccess only
                // shows a message.
                if (wordListBean.isIs_strange()) {
                    wordListBean.setIs_strange(false);
                    imgAdd.setImageResource(R.mipmap.sds_21);
                    HashMap<String, String> map = new HashMap<>();
                    map.put("word_id_list", addWord.toString());
                    OkgoUtil.getInstance().post("http://203.0.113.10:80/english/del_strange_word/", map, this);
                } else {
                    wordListBean.setIs_strange(true);
                    imgAdd.setImageResource(R.mipmap.sds_72);
                    HashMap<String, String> map = new HashMap<>();
                    map.put("word_id_list", addWord.toString());
                    OkgoUtil.getInstance().post("http://203.0.113.10:80/e/post_strange_word/", map, this);
                }
               wordListBean.isIs_strange();
                break;
            case R.id.img_example_play:
                playMP3Url(wordListBean.getSentence_sound_path());

                break;
        }
    }

    List<Integer> addWord = new ArrayList<>();

    @Override
    public void onStop() {
        // This pairs with the register call in onStart. EventBus rejects registering the same
        // subscriber twice, so the two calls must stay balanced.
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        // The URL passed back tells which request finished, and the toast confirms the addition or
        // removal. A body that fails the success check goes to BaseUtil.loadMsg.
        if (BaseUtil.isSuccess(response.body())) {
            switch (httpUrl) {
                case "http://203.0.113.10:80/e/post_strange_word/":
                    decrypt = getDecrypt(response.body());
                    ToastUtil.showTextToast("添加成功");
                    break;
                case "http://203.0.113.10:80/english/del_strange_word/":
                    decrypt = getDecrypt(response.body());
                    ToastUtil.showTextToast("移除成功");
                    break;
            }

        } else {
            BaseUtil.loadMsg(response.body());
        }

    }


}
