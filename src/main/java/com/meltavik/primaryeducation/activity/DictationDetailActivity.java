/*
 * Runs one word-dictation session on screen. The word list arrives as a sticky EventBus event and
 * is shown one word at a time: the Chinese meaning, the word's audio and a row of empty letter
 * slots. The learner fills the slots by tapping letter tiles in a bottom grid, and the answer is
 * checked once every slot is filled. Three pieces of state drive the screen: DataIndex picks the
 * word, dex is the typing cursor into returnString, and specialWordPosition lists the slots the
 * cursor skips. A one-second Handler tick counts elapsed time while the screen is resumed. After
 * the last word, the per-word results, the right count and the time go to DictationResultActivity.
 */
package com.meltavik.primaryeducation.activity;

import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.GetObjectRequest;
import com.alibaba.sdk.android.oss.model.GetObjectResult;
import com.orhanobut.logger.Logger;
import com.meltavik.primaryeducation.Bean.DictationResultBean;
import com.meltavik.primaryeducation.Bean.EventBusDictationBean;
import com.meltavik.primaryeducation.Bean.WordUnitBean;
import com.meltavik.primaryeducation.MyApplication;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.adapter.ButtomWordAdapter;
import com.meltavik.primaryeducation.adapter.WordSpellAdapter;
import com.meltavik.primaryeducation.base.BaseActivity;
import com.meltavik.primaryeducation.utils.ByteDataUtil;
import com.meltavik.primaryeducation.utils.LogUtil;
import com.meltavik.primaryeducation.utils.SharedPreferencesUtil;
import com.meltavik.primaryeducation.utils.ShortKeyUtil;
import com.meltavik.primaryeducation.utils.TimeUtils;
import com.meltavik.primaryeducation.utils.WordUtil;
import com.meltavik.primaryeducation.widget.ComfirmDialog;
import com.meltavik.primaryeducation.widget.CustomTitleBar;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The title bar's left button goes through onLeftClick to a confirm dialog, and taps on bottom
 * tiles come back through WordPointListener.
 */
public class DictationDetailActivity extends BaseActivity implements CustomTitleBar.LeftClickListener, ButtomWordAdapter.onWordPointListener {

    @BindView(R.id.tv_gread_next)
    TextView tvGreadNext;
    @BindView(R.id.re_gread)
    RelativeLayout reGread;
    @BindView(R.id.buttom_recycler_view)
    RecyclerView buttomRecyclerView;
    @BindView(R.id.myRecyclerView)
    RecyclerView myRecyclerView;
    @BindView(R.id.img_delete)
    ImageView imgDelete;
    @BindView(R.id.img_play)
    ImageView imgPlay;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_wrong_tryagain)
    TextView tvWrongTryagain;
    @BindView(R.id.buttom_ll_wrong_tryagain)
    LinearLayout buttomLlWrongTryagain;
    @BindView(R.id.tv_wrong_get_right)
    TextView tvWrongGetright;
    @BindView(R.id.tv_wrong_next)
    TextView tvWrongNext;
    @BindView(R.id.ll_wrong)
    LinearLayout llWrong;
    @BindView(R.id.titleBar)
    CustomTitleBar titleBar;
    //数据
    private List<WordUnitBean.ListBean> word_list = new ArrayList<>();
    /**
     * Indexes into strings of characters that filtrateWord accepts (blank and punctuation). These
     * slots are pre-filled in returnString and the cursor jumps over them both when typing and
     * when deleting.
     */
    List<Integer> specialWordPosition = new ArrayList<>();
    private WordUnitBean.ListBean wordListBean;
    /**
     * The current word after cleaning, split into one-character strings. It is the reference
     * answer the typed slots are compared against.
     */
    private List<String> strings;
    private WordSpellAdapter wordSpellAdapter;
    private AnimationDrawable manimationdrawable;
    private MediaPlayer mediaPlayer;
    /**
     * Seconds counted by the tick in mHandler; handed to the result screen together with rightNum.
     */
    private int currentTime = 0;
    /**
     * Index into word_list of the word being asked; it only moves forward, one step per Next
     * press.
     */
    private int DataIndex = 0;
    /**
     * Number of tiles shown in the bottom grid: 20 when rep_Strings has more than 15 entries,
     * otherwise 15.
     */
    private int buttomPointSum = 15;
    private List<String> rep_Strings = new ArrayList<>();
    /**
     * Slot in returnString that the next tapped letter fills. It runs from 0 up to
     * returnString.size(), and reaching the size means the answer is complete.
     */
    private int dex = 0;
    /**
     * The learner's answer, always the same length as strings: special characters copied as-is,
     * letter slots "  " until filled.
     */
    private List<String> returnString;
    private List<String> mDatas;
    private int rightNum = 0;
    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_dictation_detail;
    }

    @Override
    public void initData() {

    }

    /**
     * Delete moves the cursor back before its sound plays. Next and the wrong-answer Next share
     * one branch. Try again rebuilds the same word through initDataIndex, which clears the answer.
     */
    @OnClick({R.id.img_delete, R.id.img_play, R.id.tv_gread_next, R.id.tv_wrong_next, R.id.tv_wrong_tryagain})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_delete:
                goDeleteLogic();
                playAsset("word_delete.mp3");
                break;
            case R.id.img_play:
                stopVoiceAnim();
                playVoiceAnim(DataIndex);
                break;
            case R.id.tv_gread_next:
            case R.id.tv_wrong_next:
                LogUtil.getInstense().e("DataIndex:" + DataIndex + "word_list:" + word_list.size());

                // With 10 words, Next on DataIndex 9 ends the session and finishes this screen; on
                // any earlier index it steps to the next word.
                if ((DataIndex + 1) == word_list.size()) {//if the last,jump
                    tvGreadNext.setText("查看结果");
                    tvWrongNext.setText("查看结果");
                    Intent intent = new Intent(context, DictationResultActivity.class);
                    // Posted sticky so the result screen still receives it after it starts and
                    // registers. The is_right flags set in WordPointListener travel inside
                    // word_list.
                    EventBus.getDefault().postSticky(DictationResultBean.getInstance(word_list, rightNum, currentTime));
                    startActivity(intent);
                    finish();
                    return;
                }
                DataIndex = DataIndex + 1;
                initDataIndex(DataIndex);
                break;
            case R.id.tv_wrong_tryagain:
                initDataIndex(DataIndex);
                break;
        }
    }

    /**
     * Steps the cursor back one slot and blanks it. At dex 0 the decrement is undone and nothing
     * is cleared.
     */
    private void goDeleteLogic() {
        dex--;
        LogUtil.getInstense().e("=delete=dex==" + dex);
        if (dex == -1) {
            dex = dex + 1;
            return;
        }
        // Scanning from the last special position to the first lets one pass step back over a run
        // of adjacent special slots, because positions were stored in ascending order. With
        // specials {1,2}, dex 3 becomes 2, then 1, then 0.
        for (int i = specialWordPosition.size() - 1; i >= 0; i--) {
            if (dex == specialWordPosition.get(i)) {
                dex--;
            }
        }
        // Example "i'm" with special {1} and dex 3: delete clears slot 2. A second delete lands on
        // 1, which is skipped down to 0, and slot 0 is cleared.
        returnString.set(dex, "");
        wordSpellAdapter.setData(returnString);
    }

    /**
     * Rebuilds the whole screen for one word: plays its audio, hides every result panel, cleans
     * and splits the word, marks the special slots and deals new tiles. The answer, the cursor and
     * the wrong-answer colouring all start fresh.
     */
    private void initDataIndex(int dataIndex) {
        stopVoiceAnim();
        playVoiceAnim(DataIndex);
        if (wordSpellAdapter != null) wordSpellAdapter.setColorChange(false);
        imgDelete.setVisibility(View.VISIBLE);
        buttomLlWrongTryagain.setVisibility(View.GONE);
        tvGreadNext.setVisibility(View.GONE);
        llWrong.setVisibility(View.GONE);
        reGread.setVisibility(View.GONE);
        // Shows progress in the title, e.g. "单词听写（3/10)" for the third of ten words.
        titleBar.setMiddleTitle("单词听写" + "（" + (dataIndex + 1) + "/" + word_list.size() + ")");

        //initTopList
        strings = new ArrayList<>();
        wordListBean = word_list.get(dataIndex);
        tvName.setText("" + wordListBean.getChinese());
        //去掉括号及其后的内容
        String word = wordListBean.getWord();
        // Example: "apple(s)" becomes "apple".
        if (word.contains("(")) {
            int idx = word.indexOf("(");
            word = word.substring(0, idx);
        }
        //去除后方多余字符
        int l = word.length();
        // Drops one trailing character when WordUtil.isZIMU rejects it; only the last character is
        // checked, so the word must keep at least one character at this point.
        String lastmu = word.substring(l - 1);
        if (!WordUtil.isZIMU(lastmu)) {
            word = word.substring(0, l - 1);
        }

        Logger.t("处理后的单词").e(word);
        strings.addAll(splitToList(word));//get split list
        // Cleared per word because the positions refer to the current strings list.
        specialWordPosition.clear();
        for (int j = 0; j < strings.size(); j++) {
            LogUtil.getInstense().e("==strings==" + strings.get(j));
            if (filtrateWord(strings.get(j))) specialWordPosition.add(j);
        }

        // A new adapter per word, so the slot grid starts without the wrong-answer colour change.
        wordSpellAdapter = new WordSpellAdapter(context, strings, R.layout.item_one_word);
        adaptScreen(strings);//适配列表个数
        myRecyclerView.setAdapter(wordSpellAdapter);
        rep_Strings.clear();
        // The tile pool is whatever WordUtil.polishingWord builds from the word's characters.
        rep_Strings.addAll(WordUtil.polishingWord(strings));
        initButtomList(rep_Strings);
    }

    /**
     * Returns true for the empty string, a single space and the listed punctuation marks; those
     * characters are shown as given instead of being typed.
     */
    private boolean filtrateWord(String s) {
        if (s.equals("") || s.equals(" ") || s == "" || s == " " || s.isEmpty())
            return true;
        if (s.equals("=") || s == "=")
            return true;
        if (s.equals("'") || s == "'")
            return true;
        if (s.equals(".") || s == ".")
            return true;
        if (s.equals("-") || s == "-")
            return true;
        if (s.equals("…") || s == "…")
            return true;
        if (s.equals("(") || s == "(")
            return true;
        if (s.equals(")") || s == ")")
            return true;
        if (s.equals("?") || s == "?")
            return true;
        return false;
    }

    /**
     * 适配列表个数
     *
     * @param strings
     */
    private void adaptScreen(List<String> strings) {
        switch (strings.size()) {
            case 2:
                myRecyclerView.setLayoutManager(new GridLayoutManager(context, 2));
                break;
            case 3:
                myRecyclerView.setLayoutManager(new GridLayoutManager(context, 3));
                break;
            case 4:
                myRecyclerView.setLayoutManager(new GridLayoutManager(context, 4));
                break;
            case 5:
                myRecyclerView.setLayoutManager(new GridLayoutManager(context, 5));
                break;
            case 6:
                myRecyclerView.setLayoutManager(new GridLayoutManager(context, 6));
                break;
            case 7:
                myRecyclerView.setLayoutManager(new GridLayoutManager(context, 7));
                break;
            default:
                myRecyclerView.setLayoutManager(new GridLayoutManager(context, 7));
                break;

        }

    }

    /**
     * Resets the cursor, takes the first 15 or 20 tiles and builds the blank answer. rep_Strings
     * must hold at least that many entries: 12 entries still asks for 15.
     */
    private void initButtomList(List<String> rep_Strings) {
        dex = 0;
        mDatas = new ArrayList<>();
        if (rep_Strings.size() > 15) buttomPointSum = 20;
        if (rep_Strings.size() <= 15) buttomPointSum = 15;
        for (int i = 0; i < buttomPointSum; i++) {
            mDatas.add(rep_Strings.get(i));
        }
        returnString = new ArrayList<>();
        returnString.clear();
        // Example "o'clock" gives ["  ", "'", "  ", "  ", "  ", "  ", "  "], where only the
        // apostrophe is pre-filled.
        for (int i = 0; i < strings.size(); i++) {
            if (filtrateWord(strings.get(i))) {
                returnString.add(strings.get(i));
            } else {
                returnString.add("  ");
            }
        }
        ButtomWordAdapter buttomWordAdapter = new ButtomWordAdapter(context, mDatas, R.layout.item_buttom_word);
        // Five columns, so 15 tiles make 3 rows and 20 make 4.
        buttomRecyclerView.setLayoutManager(new GridLayoutManager(context, 5));
        buttomRecyclerView.setAdapter(buttomWordAdapter);
        buttomWordAdapter.setOnWordPointListener(this);
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        setUpBarColor(R.id.titleBar);
        titleBar.setLeftClickListener(this);
        // The play icon's drawable must be an AnimationDrawable, and this cast must happen before
        // any play or stop call uses manimationdrawable.
        manimationdrawable = (AnimationDrawable) imgPlay.getDrawable();

    }

    /**
     * 播放语音及动画
     *
     * @param dataIndex
     */
    public void playVoiceAnim(int dataIndex) {
        // The animation is not tied to the audio finishing; it runs until stopVoiceAnim is called
        // by the play button, the next word or onPause.
        playUrlMP3(word_list.get(dataIndex).getSound_path());
        manimationdrawable.start();
    }

    /**
     * 从OSS服务器获取音频
     *
     * @param sound_path
     */
    private void initVoiceOSS(final String sound_path, final String name) {

        new Thread(new Runnable() {
            @Override
            public void run() {
                String endpoint = "http://oss-cn-hangzhou.aliyuncs.com";
                OSSCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(SharedPreferencesUtil.getString(MyApplication.getContext(), "AccessKeyId", ""),
                        SharedPreferencesUtil.getString(MyApplication.getContext(), "AccessKeySecret", ""),
                        SharedPreferencesUtil.getString(MyApplication.getContext(), "SecurityToken", ""));
                ClientConfiguration conf = new ClientConfiguration();
                conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
                conf.setSocketTimeout(15 * 1000); // socket超时15秒
                conf.setMaxConcurrentRequest(5); // 最大并发请求数5个
                conf.setMaxErrorRetry(2); // 失败后最大重试2次
                OSS oss = new OSSClient(MyApplication.getContext(), endpoint, credentialProvider, conf);
                GetObjectRequest get = new GetObjectRequest("mhxysgs", sound_path);
                oss.asyncGetObject(get, new OSSCompletedCallback<GetObjectRequest, GetObjectResult>() {
                    @Override
                    public void onSuccess(GetObjectRequest request, GetObjectResult result) {
                        long length = result.getContentLength();
                        LogUtil.getInstense().e("WordListFragment_length:" + length);
                        // The buffer is sized from the reported content length, and the loop keeps
                        // reading because a single read may return fewer bytes than asked.
                        byte[] buffer = new byte[(int) length];
                        int readCount = 0;
                        while (readCount < length) {
                            try {
                                readCount += result.getObjectContent().read(buffer, readCount, (int) length - readCount);
                            } catch (Exception e) {
                                OSSLog.logInfo(e.toString());
                            }
                        }
                        playMP3(ByteDataUtil.ByteToMP3(buffer, name));
                    }

                    @Override
                    public void onFailure(GetObjectRequest request, ClientException clientException, ServiceException serviceException) {
                        DictationDetailActivity.this.mHandler.sendEmptyMessage(999);
                    }
                });
            }
        }).start();

    }

    /**
     * Releases any earlier player so only one plays at a time, then plays the downloaded file.
     */
    private void playMP3(File tempMp3) {
        try {
            if (null != mediaPlayer) {
                mediaPlayer.reset();
                mediaPlayer.release();
            }
            mediaPlayer = new MediaPlayer();
            FileInputStream fis = new FileInputStream(tempMp3);
            mediaPlayer.setDataSource(fis.getFD());
            fis.close();
            // prepareAsync returns at once, and playback starts in onPrepared when the file is
            // ready.
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                //当音频流加载完毕会回调
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mediaPlayer.start();
                }
            });

        } catch (IOException ex) {
            ex.toString();
            ex.printStackTrace();
        }
    }

    /**
     * Streams the word's audio from the URL that ShortKeyUtil.getMp3Url builds, after stopPlay
     * frees the previous player.
     */
    private void playUrlMP3(String sound_path) {
        try {
            stopPlay();
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(ShortKeyUtil.getMp3Url(sound_path));
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                //当音频流加载完毕会回调
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mediaPlayer.start();
                }
            });

        } catch (IOException ex) {
            ex.toString();
            ex.printStackTrace();
        }
    }

    /**
     * Resets and releases the current player and clears the field, so later calls start from a
     * fresh MediaPlayer.
     */
    private void stopPlay() {
        if (mediaPlayer != null) {
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * 停止播放语音动画
     */
    public void stopVoiceAnim() {
        manimationdrawable.stop();
    }


    /**
     * Message 1 is the clock: each tick redraws the time and schedules the next one a second
     * later. The title shows the count before it is incremented, so the first tick after resume
     * shows 0 seconds.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    refreshCount();
                    currentTime++;
                    mHandler.sendEmptyMessageDelayed(1, 1000);
                    break;
                default:
                    break;

            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    /**
     * 刷新计时时间
     */
    private void refreshCount() {
        // The seconds are formatted by TimeUtils.secToTime and then reduced by getMinutesTime for
        // the title bar.
        String dateString = TimeUtils.secToTime(currentTime);
        titleBar.setRightTitle(TimeUtils.getMinutesTime(dateString));
    }

    @Override
    public void onLeftClick() {
        showBackDialog();
    }

    /**
     * Dialog
     */
    private void showBackDialog() {
        // The screen closes only when the dialog is confirmed; dismissing it keeps the session
        // running.
        final ComfirmDialog dialog = new ComfirmDialog(context, "是否退出听写");
        dialog.setComfirmClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DictationDetailActivity.this.finish();
            }
        });
        dialog.show();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Delivered on the main thread as soon as onStart registers. Because the event is sticky, each
     * return from onStop replays it and rebuilds the current word at DataIndex, wiping any partly
     * typed answer.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onGetDictationEvent(EventBusDictationBean eventBusDictationBean) {
        LogUtil.getInstense().e("============================" + eventBusDictationBean.word_list.size());
        word_list.clear();
        word_list.addAll(eventBusDictationBean.word_list);
        initDataIndex(DataIndex);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with the unregister in onStop, so events are received only while the screen is
        // started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    /**
     * Splits into one string per char, e.g. "cat" gives ["c", "a", "t"].
     */
    public List<String> splitToList(String name) {
        char[] char1 = name.toCharArray();
        List<String> resultList = new ArrayList<>(char1.length);
        for (char c : char1) {
            System.out.println(c);
            resultList.add(String.valueOf(c));
        }
        return resultList;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clearing pending ticks first keeps a single chain of one-second messages running.
        mHandler.removeMessages(1);
        mHandler.sendEmptyMessageDelayed(1, 1000);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Removing the tick stops the clock, so time spent paused is not counted.
        mHandler.removeMessages(1);
        stopVoiceAnim();
    }

    /**
     * Plays a bundled asset sound. It replaces the current player, so a key click or feedback
     * sound cuts off word audio that is still playing.
     */
    private void playAsset(String name) {
        LogUtil.getInstense().e("=====播放：" + name);
        try {
            AssetFileDescriptor openFd = getAssets().openFd(name);
            if (null != mediaPlayer) {
                mediaPlayer.reset();
                mediaPlayer.release();
            }
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(openFd.getFileDescriptor(), openFd.getStartOffset(), openFd.getLength());
            openFd.close();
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
     * Releases the media player and empties the lists when the screen is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (word_list != null) {
            word_list.clear();
            word_list = null;
        }
        if (specialWordPosition != null) {
            specialWordPosition.clear();
            specialWordPosition = null;
        }
        wordListBean = null;
        if (strings != null) {
            strings.clear();
            strings = null;
        }

        if (rep_Strings != null) {
            rep_Strings.clear();
            rep_Strings = null;
        }
        wordSpellAdapter = null;
        if (returnString != null) {
            returnString.clear();
            returnString = null;
        }
        if (mDatas != null) {
            mDatas.clear();
            mDatas = null;
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }

    }

    /**
     * Handles one tile tap. It jumps over special slots, writes the tile into the slot at dex,
     * advances and jumps again. When the last slot is filled it grades the answer and shows the
     * matching panel.
     */
    @Override
    public void WordPointListener(int position) {
        // A position equal to the tile count is ignored.
        if (position == mDatas.size()) return;//防止越界
        playAsset("word_keyboardclick.mp3");

        // With every slot already filled, further taps are only logged and change nothing.
        if ((returnString.size() < dex + 1)) {
            LogUtil.getInstense().e("过啦----==" + mDatas.get(position));
        } else {
            // Ascending order lets one pass cross adjacent special slots: with specials {1,2}, dex
            // 1 goes to 2 and then 3.
            for (int i = 0; i < specialWordPosition.size(); i++) {
                if (dex == specialWordPosition.get(i)) dex++;
            }
            returnString.set(dex, mDatas.get(position));//重新赋值，添加到对应的位置
            wordSpellAdapter.setData(returnString);
            dex++;
            for (int i = 0; i < specialWordPosition.size(); i++) {
                if (dex == specialWordPosition.get(i)) dex++;
            }
            LogUtil.getInstense().e("===============重新赋值===============" + returnString.toString() + "=====" + dex);
            // Example "cat" with no specials: the third tap brings dex to 3, the answer length, so
            // it is graded. Hiding delete leaves the answer fixed until Next or Try again.
            if ((returnString.size() == dex)) {
                imgDelete.setVisibility(View.GONE);
                // Special slots already hold the same characters as strings, so only the typed
                // letters decide the result.
                if (WordUtil.eqList(returnString, strings)) {
                    LogUtil.getInstense().e("太对了哥，哥太对！");
                    rightNum++;//记录答对题目个数
                    playAsset("word_gread.mp3");
                    llWrong.setVisibility(View.GONE);
                    reGread.setVisibility(View.VISIBLE);
                    buttomLlWrongTryagain.setVisibility(View.GONE);
                    tvGreadNext.setVisibility(View.VISIBLE);
                    // The result is stored on the word's bean, which Next later sends to the
                    // result screen.
                    word_list.get(DataIndex).setIs_right(true);
                } else {
                    wordSpellAdapter.setColorChange(true);
                    word_list.get(DataIndex).setIs_right(false);
                    LogUtil.getInstense().e("错了！");
                    playAsset("word_wrong.mp3");
                    tvWrongGetright.setText("正确答案是：" + wordListBean.getWord());
                    llWrong.setVisibility(View.VISIBLE);
                    reGread.setVisibility(View.GONE);
                    buttomLlWrongTryagain.setVisibility(View.VISIBLE);
                    tvGreadNext.setVisibility(View.GONE);
                }
                // On the last word, both Next buttons are relabelled to open the results.
                if ((DataIndex + 1) == word_list.size()) {
                    tvGreadNext.setText("查看结果");
                    tvWrongNext.setText("查看结果");
                }
            }
        }


    }



}
