/*
 * Shows the outcome of a dictation round: it takes the results from a sticky EventBus event,
 * scores them, plays a pass or fail sound and lists the misspelled words. Events arrive only while
 * the activity is started, because onStart registers with the bus and onStop unregisters. When
 * some answers are wrong, those words fill a two-column grid where taps toggle a check flag, and
 * the round's history is posted to the server. The add button then gathers the ids of the checked
 * words and posts them, and onSuccess tells the two replies apart by the URL each request was sent
 * to.
 */
package com.meltavik.primaryeducation.activity;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.meltavik.primaryeducation.Bean.DictationResultBean;
import com.meltavik.primaryeducation.Bean.WordUnitBean;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.adapter.DictationResultAdapter;
import com.meltavik.primaryeducation.base.BaseActivity;
import com.meltavik.primaryeducation.base.BaseRecyclerAdapter;
import com.meltavik.primaryeducation.callback.PostCallBack;
import com.meltavik.primaryeducation.utils.BaseUtil;
import com.meltavik.primaryeducation.utils.LogUtil;
import com.meltavik.primaryeducation.utils.OkgoUtil;
import com.meltavik.primaryeducation.utils.SharedPreferencesUtil;
import com.meltavik.primaryeducation.utils.TimeUtils;
import com.meltavik.primaryeducation.utils.ToastUtil;
import com.meltavik.primaryeducation.widget.CircleProgressView;
import com.meltavik.primaryeducation.widget.CustomTitleBar;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as its own title bar back handler and as the callback for both server posts.
 */
public class DictationResultActivity extends BaseActivity implements CustomTitleBar.LeftClickListener, PostCallBack {

    /**
     * Set on the first event delivery, so only that delivery is handled and later ones are
     * ignored.
     */
    boolean isDouble;

    @BindView(R.id.progressbar)
    CircleProgressView myProgressBar;

    @BindView(R.id.titleBar)
    CustomTitleBar titleBar;

    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;

    @BindView(R.id.result_recyclerView)
    RecyclerView resultRecyclerView;

    @BindView(R.id.img_right)
    ImageView imgRight;

    @BindView(R.id.tv_time)
    TextView tvTime;

    @BindView(R.id.tv_status)
    TextView tvStatus;

    @BindView(R.id.tv_wrong_num)
    TextView tvWrongNum;

    @BindView(R.id.buttom_next)
    TextView buttomNext;

    @BindView(R.id.buttom_try_again)
    TextView buttomTryAgain;

    @BindView(R.id.tv_addwrong)
    Button tvAddwrong;

    /**
     * A new adapter is made each time initRecyclerView runs, and the grid's click listener uses it
     * to redraw.
     */
    private DictationResultAdapter dictationResultAdapter;


    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_dictation_result;
    }

    @Override
    public void initData() {


    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        setUpBarColor(R.id.titleBar);
        titleBar.setLeftClickListener(this);

        // Any id extra other than the default -1 hides the try-again and next buttons, so only the
        // result and the word list remain.
        int id = getIntent().getIntExtra("id", -1);

        if (id != -1){
            buttomTryAgain.setVisibility(View.GONE);
            buttomNext.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);


    }


    @OnClick({R.id.buttom_try_again, R.id.buttom_next, R.id.tv_addwrong})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.buttom_try_again:
                // Try again just closes this screen and returns to whatever screen started it.
                finish();
                break;
            case R.id.buttom_next:
                gotoActivity(WordList_2Activity.class, true);
                break;
            case R.id.tv_addwrong:
                // Cleared on each tap so that ids gathered by an earlier tap are not sent again.
                addNewWord.clear();
                for (int i = 0; i < ErrorWord_list.size(); i++) {
                    // These check flags are the ones toggled by taps in the grid, because the
                    // grid's click listener edits the same ListBean objects that ErrorWord_list
                    // holds.
                    if (ErrorWord_list.get(i).isIs_check()) {
                        addNewWord.add(ErrorWord_list.get(i).getId());
                    }
                }

                // If no word is checked, no request is made.
                if (addNewWord.size() == 0)
                    return;

                HashMap<String, String> params = new HashMap<>();

                // The ids are sent in the list's toString form; for example, ids 3 and 7 give "[3,
                // 7]".
                params.put("word_id_list", addNewWord.toString());

                OkgoUtil.getInstance().post("http://203.0.113.10:80/e/post_strange_word/", params, this);

                break;
        }
    }


    @Override
    public void onLeftClick() {
        finish();
    }

    /**
     * Ids of the words picked for adding, reused across taps on the add button.
     */
    List<Integer> addNewWord = new ArrayList<>();

    /**
     * Wrong answers from the latest result; the event handler fills it, and the grid's click
     * listener changes its items.
     */
    private List<WordUnitBean.ListBean> ErrorWord_list;


    /**
     * 词语
     *
     * @param dictationResultBean
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onGetResultnEvent(DictationResultBean dictationResultBean) {

        // Sticky events are redelivered on each register in onStart, so this flag keeps returns
        // to the screen from redoing the work.
        if (isDouble)
            return;

        isDouble = true;

        LogUtil.getInstense().e("===========" + dictationResultBean.word_list.size() + "===========" + dictationResultBean.currentTime + "===========" + dictationResultBean.rightNum);

        ErrorWord_list = new ArrayList<>();

        // Percent right, truncated toward zero: 7 of 10 gives 70.0 and a score of 70, which
        // passes; 6 of 9 gives 66.66 and a score of 66, which fails. The 1.0f factor forces float
        // division, because int division would give 0 for anything below full marks.
        float score_f = (1.0f * dictationResultBean.rightNum / dictationResultBean.word_list.size()) * 100;
        int score = (int) score_f;

        LogUtil.getInstense().e("score:" + score);

        //动画圆环进度条
        myProgressBar.setShowTick(false);
        // Animates the ring up to the score.
        myProgressBar.showAnimation(score, 2000);

        initTime(dictationResultBean.currentTime);
        ErrorWord_list.clear();

        for (int i = 0; i < dictationResultBean.word_list.size(); i++) {

            // A word counts as wrong when its is_right flag is false, and wrong words keep their
            // order from the original list.
            if (!dictationResultBean.word_list.get(i).isIs_right()) {
                ErrorWord_list.add(dictationResultBean.word_list.get(i));
            }


        }
        tvWrongNum.setText("听写错" + ErrorWord_list.size() + "词");

        //根据听写的对错情况显示对应的ui
        if (score >= 70) {//闯关成功
            // 70 is the pass mark: a pass hides the grid and shows the empty view, while a fail
            // shows the grid of wrong words.
            playAsset("word_pass.mp3");
            tvStatus.setText("恭喜你，闯关成功");
            resultRecyclerView.setVisibility(View.GONE);
            llEmpty.setVisibility(View.VISIBLE);
            imgRight.setImageResource(R.mipmap.sds_31);
        } else {//闯关失败
            playAsset("word_fail.mp3");
            resultRecyclerView.setVisibility(View.VISIBLE);
            llEmpty.setVisibility(View.GONE);
            imgRight.setImageResource(R.mipmap.sds_30);
        }


        // With no wrong words the grid is never set up and no history post is sent. A pass that
        // still has some wrong words carries on below and fills the hidden grid.
        if (ErrorWord_list.size() == 0)
            return;

        initRecyclerView(ErrorWord_list);

        HashMap<String, String> params = new HashMap<>();

        // The unit id comes from shared preferences, and "0" is sent when none was stored.
        params.put("u_id", SharedPreferencesUtil.getString(context, "WORD_UNIT_ID", "0"));
        params.put("time", dictationResultBean.currentTime + "");
        // Both word lists are sent in their list toString form.
        params.put("error_word_id", ErrorWord_list.toString());
        params.put("use_word_id_list", dictationResultBean.word_list.toString());


        //上传错词记录
        OkgoUtil.getInstance().post("http://203.0.113.10:80/e/post_word_history/", params, this);


    }


    private void initRecyclerView(final List<WordUnitBean.ListBean> wordUnitBeans) {
        dictationResultAdapter = new DictationResultAdapter(context, wordUnitBeans, R.layout.item_list_word_dictation);
        resultRecyclerView.setAdapter(dictationResultAdapter);
        // Lays the wrong words out in two columns.
        GridLayoutManager gm = new GridLayoutManager(context, 2);
        resultRecyclerView.setLayoutManager(gm);
        //RecyclerView的监听事件，切换条目的选中状态
        dictationResultAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                //用于刷新recyclerview

                if (wordUnitBeans.get(position).isIs_check()) {
                    wordUnitBeans.get(position).setIs_check(false);
                } else {
                    wordUnitBeans.get(position).isIs_strange();
                    wordUnitBeans.get(position).setIs_check(true);

                }
                dictationResultAdapter.notifyDataSetChanged();


            }
        });
    }

    private void initTime(int dictation_total_time) {
        // Turns the total seconds into clock text, and the next step drops the hour part.
        String secToTime = TimeUtils.secToTime(dictation_total_time);

        //隐藏小时，只显示分秒
        String minutesTime = TimeUtils.getMinutesTime(secToTime);

        tvTime.setText(minutesTime);

    }


    @Override
    public void onStart() {
        super.onStart();
        // Registering also delivers any sticky DictationResultBean already posted, so
        // onGetResultnEvent runs on the main thread as part of this call.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        // Unregistering before super.onStop means no event reaches the screen while it is stopped.
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    /**
     * Plays an asset file once with a new MediaPlayer; if the asset is missing or can't be read,
     * the stack trace is printed and no sound plays.
     */
    private void playAsset(String fileName) {

        LogUtil.getInstense().e("=====播放：" + fileName);

        try {
            AssetFileDescriptor afd = getAssets().openFd(fileName);

            final MediaPlayer mediaPlayer = new MediaPlayer();

            mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            // The descriptor can be closed here because MediaPlayer keeps its own reference once
            // setDataSource returns.
            afd.close();
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // Each player releases itself when its sound ends, since no field keeps a
                    // reference to it.
                    mp.release();
                }
            });
            // Preparation runs in the background, and playback starts from the prepared callback,
            // so the main thread is not blocked.
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayers) {
                    mediaPlayer.start();
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSuccess(Response<String> response, String url) {

        // The URL passed back with the response tells which request finished. A body that
        // BaseUtil.isSuccess rejects goes to loadMsg instead.
        if (BaseUtil.isSuccess(response.body())) {

            switch (url) {
                case "http://203.0.113.10:80/e/post_strange_word/":
                    ToastUtil.showTextToast("添加成功");
                    break;
                case "http://203.0.113.10:80/e/post_word_history/":
                    Logger.t("上传单词测试记录").e("成功");
                    break;
            }
        } else {
            BaseUtil.loadMsg(response.body());
        }
    }
}
