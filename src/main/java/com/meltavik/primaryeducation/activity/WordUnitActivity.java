/*
 * Lists the words of one unit and plays their audio. initData titles the screen with the name
 * extra and posts the u_id extra. onSuccess parses the reply into mDatas, and bindData shows the
 * list, wires row listeners and passes it to WordPlayManger. Row taps stream a word's sound
 * through the shared mediaPlayer field. The row image and the title bar's right button flip
 * is_select flags. The bottom buttons open dictation, with the list posted as a sticky EventBus
 * event, or study mode. initVoiceOSS can instead fetch a sound from object storage and play it
 * from a local file.
 */
package com.meltavik.primaryeducation.activity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.meltavik.primaryeducation.Bean.EventBusBean;
import com.meltavik.primaryeducation.Bean.WordUnitBean;
import com.meltavik.primaryeducation.MyApplication;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.adapter.WordUnitAdapter;
import com.meltavik.primaryeducation.base.BaseActivity;
import com.meltavik.primaryeducation.base.BaseRecyclerAdapter;
import com.meltavik.primaryeducation.callback.PostCallBack;
import com.meltavik.primaryeducation.callback.onItemChildListener;
import com.meltavik.primaryeducation.manager.WordPlayManger;
import com.meltavik.primaryeducation.utils.BaseUtil;
import com.meltavik.primaryeducation.utils.ByteDataUtil;
import com.meltavik.primaryeducation.utils.GsonUtil;
import com.meltavik.primaryeducation.utils.LogUtil;
import com.meltavik.primaryeducation.utils.OkgoUtil;
import com.meltavik.primaryeducation.utils.SharedPreferencesUtil;
import com.meltavik.primaryeducation.utils.ShortKeyUtil;
import com.meltavik.primaryeducation.widget.CustomTitleBar;
import com.meltavik.primaryeducation.widget.RecycleViewDivider;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class WordUnitActivity extends BaseActivity implements CustomTitleBar.LeftClickListener, PostCallBack, onItemChildListener, BaseRecyclerAdapter.OnItemClickListener, CustomTitleBar.RightClickListener {

    @BindView(R.id.titleBar)
    CustomTitleBar titleBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.buttom_word_listen_tv)
    TextView buttomWordListenTv;
    @BindView(R.id.buttom_word_study_tv)
    TextView buttomWordStudyTv;
    /**
     * Holds the unit's words, filled from the reply. The adapter, the click handlers and the
     * dictation event all use this same list.
     */
    List<WordUnitBean.ListBean> mDatas = new ArrayList<>();
    private WordUnitAdapter wordUnitAdapter;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_word_unit;
    }

    @Override
    public void initData() {
        // Both extras come from the screen that opened this one. A missing u_id posts u_id=0, and
        // a missing name gives a null title.
        int u_id = getIntent().getIntExtra("u_id", 0);
        String name = getIntent().getStringExtra("name");
        titleBar.setMiddleTitle(name);
        initLoading();
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("u_id", u_id + "");
        OkgoUtil.getInstance().post("http://203.0.113.10:80/e/get_unit_word/", hashMap, this);
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        setUpBarColor(R.id.titleBar);
        titleBar.setLeftClickListener(this);
        titleBar.setRightClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.buttom_word_listen_tv, R.id.buttom_word_study_tv})
    public void onViewClicked(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.buttom_word_listen_tv://听写
                intent = new Intent(context, WordDictationActivity.class);
                // Posted as sticky so WordDictationActivity can still receive the word list after
                // it registers, even though the post happens before it starts.
                EventBus.getDefault().postSticky(EventBusBean.getInstance(mDatas));
                break;
            case R.id.buttom_word_study_tv://学习
                intent = new Intent(context, WordDetailListActivity.class);
                // Only WORD_AUTO=true is passed; no list or position goes in this intent.
                intent.putExtra("WORD_AUTO", true);
                break;
        }
        // Guards against a view id that matches neither case.
        if (intent != null) {
            startActivity(intent);
        }
    }

    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        // Dismissed before the URL check, so any reply closes the loading dialog.
        loadingDialog.dismiss();
        switch (httpUrl) {
            // Only this request's reply is handled; any other URL falls through and does nothing.
            case "http://203.0.113.10:80/e/get_unit_word/"://获取单元生字
                if (BaseUtil.isSuccess(response.body())) {
                    String dataJson = getDecrypt(response.body());
                    Logger.e("生词表数据：" + dataJson);
                    WordUnitBean wordUnitBean = GsonUtil.GsonToBean(dataJson, WordUnitBean.class);
                    // Appends to the list rather than replacing it.
                    mDatas.addAll(wordUnitBean.getList());
                    bindData();
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
        }
    }

    private void bindData() {
        wordUnitAdapter = new WordUnitAdapter(MyApplication.getContext(), mDatas, R.layout.item_list_word);
        recyclerView.setLayoutManager(new LinearLayoutManager(MyApplication.getContext()));
        recyclerView.setAdapter(wordUnitAdapter);
        // Adds a divider in the text_666666 colour. A new decoration is added on every call.
        recyclerView.addItemDecoration(new RecycleViewDivider(MyApplication.getContext(), LinearLayoutManager.VERTICAL, 2, getResources().getColor(R.color.text_666666)));
        wordUnitAdapter.setOnItemChildListener(this);
        wordUnitAdapter.setOnItemClickListener(this);
        // Passes the loaded list to the WordPlayManger singleton. The detail screen opened from
        // here gets only a position or a flag through its intent.
        WordPlayManger.getInstance().saveWordlistDetailBeans2(mDatas);
    }

    @Override
    public void OnImgListener(int position) {
        // Flips the flag of the tapped row only; notifyDataSetChanged then redraws every row.
        if (mDatas.get(position).isIs_select()) {
            mDatas.get(position).setIs_select(false);
        } else {
            mDatas.get(position).setIs_select(true);
        }
        wordUnitAdapter.notifyDataSetChanged();
    }

    @Override
    public void OnPlayListener(int position) {
        LogUtil.getInstense().e("跳转下一页");
        Intent intent = new Intent(MyApplication.getContext(), WordDetailListActivity.class);
        // Passes the tapped row's index as the position extra.
        intent.putExtra("position",position);
        startActivity(intent);
    }

    @Override
    public void onItemClick(RecyclerView parent, View view, int position) {
        // A tap while a sound is still playing is ignored, so one tap cannot cut off another clip.
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                return;
            }
        }
        // Otherwise playUrlMP3 releases the previous player before starting the new one.
        playUrlMP3(mDatas.get(position).getSound_path());
    }


    private void initVoiceOSS(String sound_path, String name) {
        // Builds the storage client on a new thread rather than the caller's.
        new Thread(new Runnable() {
            @Override
            public void run() {
                String endpoint = "http://oss-cn-hangzhou.aliyuncs.com";
                // Uses temporary credentials stored in SharedPreferences; empty strings are passed
                // when none are stored.
                OSSCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(
                        SharedPreferencesUtil.getString(MyApplication.getContext(), "AccessKeyId", ""),
                        SharedPreferencesUtil.getString(MyApplication.getContext(), "AccessKeySecret", ""),
                        SharedPreferencesUtil.getString(MyApplication.getContext(), "SecurityToken", ""));
                ClientConfiguration conf = new ClientConfiguration();
                conf.setConnectionTimeout(15000); // 连接超时15秒
                conf.setSocketTimeout(15000); // socket超时15秒
                conf.setMaxConcurrentRequest(5); // 最大并发请求数5个
                conf.setMaxErrorRetry(2); // 失败后最大重试2次
                OSS oss = new OSSClient(MyApplication.getContext(), endpoint, credentialProvider, conf);
                // Uses sound_path as the object key in the fixed bucket.
                GetObjectRequest get = new GetObjectRequest("mhxysgs", sound_path);
                oss.asyncGetObject(get, new OSSCompletedCallback<GetObjectRequest, GetObjectResult>() {
                    @Override
                    public void onSuccess(GetObjectRequest request, GetObjectResult result) {
                        long length = result.getContentLength();
                        LogUtil.getInstense().e("WordListFragment_length:" + length);

                        // Sizes the buffer to the reported content length, cast to int.
                        byte[] buffer = new byte[(int) length];
                        int readCount = 0;
                        // Loops because one read may return fewer bytes than asked. A 5000-byte
                        // object read as 4096 and then 904 ends with readCount at 5000. A read
                        // exception is logged and the loop tries again.
                        while (readCount < length) {
                            try {
                                readCount += result.getObjectContent().read(buffer, readCount, (int) length - readCount);
                            } catch (Exception e) {
                                OSSLog.logInfo(e.toString());
                            }
                        }
                        // ByteDataUtil turns the bytes and name into a File, which is then played.
                        playMP3(ByteDataUtil.ByteToMP3(buffer, name));
                    }

                    @Override
                    public void onFailure(GetObjectRequest request, ClientException clientException, ServiceException serviceException) {
                    }
                });
            }
        }).start();
    }

    /**
     * Plays from a local file descriptor instead of a URL.
     */
    private void playMP3(File tempMp3) {
        try {
            mediaPlayer = new MediaPlayer();
            FileInputStream fis = new FileInputStream(tempMp3);
            mediaPlayer.setDataSource(fis.getFD());
            // Closing the stream right after setDataSource is allowed, since MediaPlayer keeps its
            // own reference to the descriptor.
            fis.close();
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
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

    private void playUrlMP3(String sound_path) {
        try {
            // Releases the previous player first so only one plays.
            stopPlay();
            mediaPlayer = new MediaPlayer();
            // ShortKeyUtil.getMp3Url turns the stored path into the URL that is streamed.
            mediaPlayer.setDataSource(ShortKeyUtil.getMp3Url(sound_path));
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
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

    private void stopPlay() {
        if (mediaPlayer != null) {
            // Stops, then releases. Afterward the field is null, which onItemClick reads as
            // nothing playing.
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    private MediaPlayer mediaPlayer;

    @Override
    protected void onDestroy() {
        stopPlay();
        super.onDestroy();
    }

    /**
     * Tracks whether every word's flag is currently set; it starts false, so the first
     * right-button tap sets them all.
     */
    private boolean isShow;

    @Override
    public void onRightClick() {
        // The first tap flips false to true, sets every row's is_select to true and sets the right
        // title to 隐藏. The next tap clears all flags and sets 显示.
        isShow = !isShow;
        for (int i = 0; i < mDatas.size(); i++) {
            if (isShow) {
                mDatas.get(i).setIs_select(true);
                // The title is set inside the loop, so with an empty list it does not change even
                // though isShow flips.
                titleBar.setRightTitle("隐藏");
            } else {
                mDatas.get(i).setIs_select(false);
                titleBar.setRightTitle("显示");
            }
        }
        // The adapter is null until the first reply is bound, so a tap before then only changes
        // the flags.
        if (wordUnitAdapter != null) {
            wordUnitAdapter.notifyDataSetChanged();
        }
    }
}
