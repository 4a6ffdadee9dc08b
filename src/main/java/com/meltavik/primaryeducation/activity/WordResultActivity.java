/*
 * Shows the outcome of one past word test. initData posts the wh_id extra, or 0 when it is absent.
 * onSuccess decrypts and parses the reply into ParentsWordResultBean. bindData then animates the
 * score, shows the elapsed time, picks the pass or fail image and fills a two-column word grid.
 * Tapping a word with a sound path streams its audio through one MediaPlayer field, which is
 * released before each new clip, when a clip ends and when the screen is destroyed.
 */
package com.meltavik.primaryeducation.activity;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.meltavik.primaryeducation.Bean.ParentsWordResultBean;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.adapter.ParentWordResultAdapter;
import com.meltavik.primaryeducation.base.BaseActivity;
import com.meltavik.primaryeducation.base.BaseRecyclerAdapter;
import com.meltavik.primaryeducation.callback.PostCallBack;
import com.meltavik.primaryeducation.utils.BaseUtil;
import com.meltavik.primaryeducation.utils.GsonUtil;
import com.meltavik.primaryeducation.utils.OkgoUtil;
import com.meltavik.primaryeducation.utils.ShortKeyUtil;
import com.meltavik.primaryeducation.utils.TimeUtils;
import com.meltavik.primaryeducation.widget.CircleProgressView;
import com.meltavik.primaryeducation.widget.CustomTitleBar;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class WordResultActivity extends BaseActivity implements CustomTitleBar.LeftClickListener, PostCallBack{
    @BindView(R.id.titleBar)
    CustomTitleBar titleBar;
    @BindView(R.id.myProgressBar)
    CircleProgressView myProgressBar;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    /**
     * Holds the words shown in the grid. It starts empty, bindData appends the reply's list, and
     * the click handler indexes it by position.
     */
    List<ParentsWordResultBean.WordListBean> mDatas = new ArrayList<>();
    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_word_result;
    }

    @Override
    public void initData() {
        // A missing extra gives 0, which is still posted as wh_id=0.
        int wh_id = getIntent().getIntExtra("wh_id", 0);
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("wh_id", wh_id + "");
        OkgoUtil.getInstance().post("http://203.0.113.10:80/e/get_word_history_info/", hashMap, this);
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        setUpBarColor(R.id.titleBar);
        titleBar.setLeftClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        // No loading dialog is used here; a failed reply only shows BaseUtil's message.
        if (BaseUtil.isSuccess(response.body())) {
            String decrypt = getDecrypt(response.body());
            Logger.t("单词测试记录").e(decrypt);
            ParentsWordResultBean parentsWordResultBean = GsonUtil.GsonToBean(decrypt, ParentsWordResultBean.class);
            bindData(parentsWordResultBean);
        } else {
            BaseUtil.loadMsg(response.body());
        }
    }

    private void bindData(ParentsWordResultBean parentsWordResultBean) {
        myProgressBar.setShowTick(false);
        // Animates the circle to the score, passing 2000 as the animation length argument.
        myProgressBar.showAnimation(parentsWordResultBean.getFraction(), 2000);
        mDatas.addAll(parentsWordResultBean.getWord_list());
        initTime(parentsWordResultBean.getTime());
        // A score of 70 or more counts as a pass. At 70 the success text and sds_31 are set; at 69
        // only sds_30 is set and the status text stays as the layout has it.
        if (parentsWordResultBean.getFraction() >= 70) {
            tvStatus.setText("恭喜你，闯关成功");
            imgRight.setImageResource(R.mipmap.sds_31);
        } else {
            imgRight.setImageResource(R.mipmap.sds_30);
        }
        bindList();
    }

    private void bindList() {
        ParentWordResultAdapter wordResultAdapter = new ParentWordResultAdapter(context, mDatas, R.layout.item_word_result_parent);
        // Two words per row.
        recyclerview.setLayoutManager(new GridLayoutManager(context, 2));
        recyclerview.setAdapter(wordResultAdapter);
        wordResultAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                // Null or empty sound paths are skipped, so tapping such a word does nothing.
                if (mDatas.get(position).getSound_path() != null && !mDatas.get(position).getSound_path().isEmpty()) {
                    playMP3Url(mDatas.get(position).getSound_path());
                }
            }
        });
    }

    private void initTime(int currentTime) {
        // The raw time value becomes a string through secToTime and is then reformatted by
        // getMinutesTime for display.
        String dateString = TimeUtils.secToTime(currentTime);
        tvTime.setText(TimeUtils.getMinutesTime(dateString));
    }

    private void playMP3Url(String tempMp3) {
        try {
            // Releases any clip still held, so only one player exists at a time.
            stopplay();
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(ShortKeyUtil.getMp3Url(tempMp3));
            // Preparation runs in the background; playback starts in onPrepared, not here.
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
                    // Frees the player once the clip finishes, so the next tap builds a fresh one.
                    stopplay();
                }
            });
        } catch (IOException ex) {
            ex.toString();
            ex.printStackTrace();
        }
    }

    private MediaPlayer mediaPlayer;

    /**
     * Releases and clears the player. A null field means nothing is held, and a RuntimeException
     * from release is swallowed.
     */
    public void stopplay() {
        try {
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
        } catch (RuntimeException r) {

        }
    }

    @Override
    protected void onDestroy() {
        // Frees the player before the activity is torn down.
        stopplay();
        super.onDestroy();
    }
}
