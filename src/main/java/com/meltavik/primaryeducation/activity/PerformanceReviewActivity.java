/*
 * Shows a review screen for a finished spoken-test lesson: the lesson's items come from
 * SpokenTestManager and are listed in a RecyclerView. Each row can play its reference audio from a
 * URL or the learner's recorded WAV from external storage. initView reads the intent extras and
 * the shared lesson data, and initData builds the list, plays the first item and posts a request
 * whose reply fills spokenTestListBean. Every play path goes through the single mediaPlayer field
 * and calls stopPlay first, so a new sound replaces the old one, while the title bar's right
 * button toggles auto-play, which steps defaultPosition through the list as each recording
 * finishes.
 */
package com.meltavik.primaryeducation.activity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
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
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.meltavik.primaryeducation.Bean.PrepareReadBean;
import com.meltavik.primaryeducation.Bean.SpokenTestListBean;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.adapter.PerformanceReviewAdapter;
import com.meltavik.primaryeducation.base.BaseActivity;
import com.meltavik.primaryeducation.base.BaseRecyclerAdapter;
import com.meltavik.primaryeducation.callback.PostCallBack;
import com.meltavik.primaryeducation.manager.SpokenTestManager;
import com.meltavik.primaryeducation.utils.BaseUtil;
import com.meltavik.primaryeducation.utils.ByteDataUtil;
import com.meltavik.primaryeducation.utils.GsonUtil;
import com.meltavik.primaryeducation.utils.LogUtil;
import com.meltavik.primaryeducation.utils.OkgoUtil;
import com.meltavik.primaryeducation.utils.SharedPreferencesUtil;
import com.meltavik.primaryeducation.utils.ShortKeyUtil;
import com.meltavik.primaryeducation.widget.ComfirmDialog;
import com.meltavik.primaryeducation.widget.CustomTitleBar;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements the title bar, row click, HTTP callback and recording-playback listener interfaces so
 * the adapter, title bar and network helper all report straight back to this activity.
 */
public class PerformanceReviewActivity extends BaseActivity
        implements CustomTitleBar.RightClickListener, CustomTitleBar.LeftClickListener,
        BaseRecyclerAdapter.OnItemClickListener, PostCallBack, PerformanceReviewAdapter.onItemPlayRecordListener {
    @BindView(R.id.titleBar)
    CustomTitleBar titleBar;
    @BindView(R.id.tv_again)
    TextView tvAgain;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.barLayout)
    RelativeLayout barLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Index of this lesson in the lesson list of spokenTestListBean; read from the intent with -1
     * when absent and passed on to the restart activities.
     */
    private int mPosition;
    private int mode;
    private int sle_id;
    /**
     * Shared lesson data from SpokenTestManager; initData copies its list and needs it non-null,
     * so initView must run before initData.
     */
    private PrepareReadBean spokenDataBean;
    private PerformanceReviewAdapter performanceReviewAdapter;
    /**
     * Rows shown by the adapter; the same instances are mutated for the choice and auto flags,
     * then notifyDataSetChanged redraws them.
     */
    private List<PrepareReadBean.ListBean> list = new ArrayList<>();
    /**
     * Row index of the current auto-play step; reset to 0 when auto-play is toggled and advanced
     * in the completion listener of onAutoItemPlayRecord.
     */
    private int defaultPosition = 0;
    boolean isAutoPlay = false;
    /**
     * The only player held; each play request replaces it after stopPlay has released the previous
     * one, and it is null when nothing is loaded.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Filled by onSuccess from the network reply; it stays null until then, and while it is null
     * the preview-restart confirm does nothing.
     */
    private SpokenTestListBean spokenTestListBean;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_performance_review;
    }

    @Override
    public void initData() {
        // The copied list must hold at least one item, because index 0 is read below without a
        // check.
        list.addAll(spokenDataBean.getList());
        // Clears flags left on the shared beans from earlier use, so only the first row starts
        // selected and no row is in auto mode.
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setChoice(false);
            list.get(i).setAuto(false);
        }
        list.get(0).setChoice(true);
        performanceReviewAdapter = new PerformanceReviewAdapter(context, list, R.layout.item_performan_cereview, recyclerView);
        recyclerView.setAdapter(performanceReviewAdapter);
        performanceReviewAdapter.setOnItemClickListener(this);
        performanceReviewAdapter.setOnItemPlayRecordListener(this);
        // defaultPosition is 0 here, so the first item's reference audio starts as the screen
        // opens.
        playUrlMP3(list.get(defaultPosition).getSound_path());

        HashMap<String,String> hashMap = new HashMap<>();
        // The user id saved under BOOK_U_ID, or an empty string when absent, is the only form
        // field; the reply arrives in onSuccess.
        hashMap.put("u_id", SharedPreferencesUtil.getString(context,"BOOK_U_ID",""));
        OkgoUtil.getInstance().post("http://203.0.113.10:80/e/get_spoken_unit/",hashMap,this);
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        setUpBarColor(R.id.titleBar);
        barLayout.setBackgroundResource(R.color.white);
        setUpBarColor(R.id.titleBar, R.color.white);
        titleBar.setRightClickListener(this);
        titleBar.setLeftClickListener(this);
        // Extras default to -1 for both positions and to 2 for mode when the launching intent
        // omits them.
        mPosition = getIntent().getIntExtra("mPosition", -1);
        mode = getIntent().getIntExtra("mode", 2);
        sle_id = getIntent().getIntExtra("SLE_id", -1);
        spokenDataBean = SpokenTestManager.getInstance().getSpokenData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Both buttons open a confirm dialog, and only its confirm button acts: it clears the saved
     * role-play detail flag for this sle_id, starts the next screen, stops audio and finishes this
     * one.
     */
    @OnClick({R.id.tv_again, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_again:
                ComfirmDialog comfirmDialog = new ComfirmDialog(context, "温馨提示 \n 你确定要重新闯关吗？重新闯关后原有的闯关数据将会覆盖。", "重新闯关");
                comfirmDialog.show();
                comfirmDialog.setComfirmClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SharedPreferencesUtil.putBoolean(context, "SP_TEST_ROLE_PLAY" + sle_id + "detail", false);
                        Intent intent = new Intent(context,TestRolePlayActivity.class);
                        intent.putExtra("mode",mode);
                        intent.putExtra("mPosition",mPosition);
                        intent.putExtra("sle_id",sle_id);
                        startActivity(intent);
                        stopPlay();
                        finish();
                    }
                });
                break;
            case R.id.tv_next:
                ComfirmDialog comfirmDialog1 = new ComfirmDialog(context, "温馨提示 \n 你确定要重新预习吗？重新闯关后原有的闯关数据将会覆盖。", "重新预习");
                comfirmDialog1.show();
                comfirmDialog1.setComfirmClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The lesson list arrives asynchronously in onSuccess, so until that reply
                        // has been parsed the confirm click is ignored.
                        if (spokenTestListBean == null) {
                            return;
                        }
                        SharedPreferencesUtil.putBoolean(context, "SP_TEST_ROLE_PLAY" + sle_id + "detail", false);
                        Intent intent = new Intent(context, PrepareReadActivity.class);
                        // The next lesson id and mode come from the fetched lesson list at
                        // mPosition, not from this screen's own extras.
                        intent.putExtra("SLE_id", spokenTestListBean.getLesson_list().get(mPosition).getId());
                        intent.putExtra("mode", spokenTestListBean.getLesson_list().get(mPosition).getMode());
                        intent.putExtra("mPosition", mPosition);
                        startActivity(intent);
                        stopPlay();
                        finish();
                    }
                });
                break;
        }
    }

    /**
     * Turning auto-play on restarts from row 0, marks that row both chosen and auto, swaps the
     * icon and redraws; turning it off only swaps the icon back, and the playing recording
     * continues but does not advance.
     */
    @Override
    public void onRightClick() {
        defaultPosition = 0;
        isAutoPlay = !isAutoPlay;
        if (isAutoPlay) {
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setChoice(false);
                list.get(i).setAuto(false);
            }
            list.get(defaultPosition).setChoice(true);
            list.get(defaultPosition).setAuto(true);
            titleBar.setRightImage(R.mipmap.sds_66);
            performanceReviewAdapter.scollToPosition(0);
            performanceReviewAdapter.notifyDataSetChanged();
        } else {
            titleBar.setRightImage(R.mipmap.sds_65);
        }
    }

    @Override
    public void onLeftClick() {
        stopPlay();
        finish();
    }

    /**
     * A manual tap cancels auto-play, selects only the tapped row and plays its reference audio;
     * for rows from index 3 on it asks the adapter to scroll to position minus two, so a tap on
     * row 5 scrolls to position 3.
     */
    @Override
    public void onItemClick(RecyclerView parent, View view, int position) {
        titleBar.setRightImage(R.mipmap.sds_65);
        isAutoPlay = false;
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setChoice(false);
            list.get(i).setAuto(false);
        }
        list.get(position).setChoice(true);
        performanceReviewAdapter.notifyDataSetChanged();
        playUrlMP3(list.get(position).getSound_path());
        if(position>=3){
            performanceReviewAdapter.scollToPosition(position-2);
        }
    }

    /**
     * Downloads the object keyed by sound_path on a new thread using temporary credentials stored
     * in shared preferences, then saves the bytes through ByteDataUtil under name and plays that
     * file.
     */
    private void initVoiceOSS(String sound_path, String name) {
        final String obj = sound_path;
        final String na = name;
        new Thread(new Runnable() {
            @Override
            public void run() {
                String endpoint = "http://oss-cn-hangzhou.aliyuncs.com";
                OSSCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(SharedPreferencesUtil.
                        getString(context, "AccessKeyId", ""),
                        SharedPreferencesUtil.getString(context, "AccessKeySecret", ""),
                        SharedPreferencesUtil.getString(context, "SecurityToken", ""));

                ClientConfiguration conf = new ClientConfiguration();
                conf.setConnectionTimeout(15 * 1000); // 连接超时
                conf.setSocketTimeout(15 * 1000); // Socket超时
                conf.setMaxConcurrentRequest(5); // 最大并发请求数
                conf.setMaxErrorRetry(2); // 失败后最大重试次数
                OSS oss = new OSSClient(context, endpoint, credentialProvider, conf);

                // 构造下载文件请求
                GetObjectRequest get = new GetObjectRequest("mhxysgs", obj);
                oss.asyncGetObject(get, new OSSCompletedCallback<GetObjectRequest, GetObjectResult>() {
                    @Override
                    public void onSuccess(GetObjectRequest request, GetObjectResult result) {
                        long length = result.getContentLength();
                        LogUtil.getInstense().e("WordListFragment_length:" + length);
                        // The buffer is sized from the reported content length, and the loop reads
                        // at the running offset because one read may return fewer bytes than
                        // asked; a 1000-byte object read as 600 then 400 fills the buffer in two
                        // passes.
                        byte[] buffer = new byte[(int) length];
                        int readCount = 0;
                        while (readCount < length) {
                            try {
                                readCount += result.getObjectContent().read(buffer, readCount, (int) length - readCount);
                            } catch (Exception e) {
                                OSSLog.logInfo(e.toString());
                            }
                        }
                        playMP3(ByteDataUtil.ByteToMP3(buffer, na));
                    }

                    @Override
                    public void onFailure(GetObjectRequest request, ClientException clientException, ServiceException serviceException) {
                    }
                });
            }
        }).start();
    }

    /**
     * @param tempMp3 播放音频function
     */
    private void playMP3(File tempMp3) {
        try {
            stopPlay();
            mediaPlayer = new MediaPlayer();
            FileInputStream fis = new FileInputStream(tempMp3);
            mediaPlayer.setDataSource(fis.getFD());
            // Closing the stream right after setDataSource is allowed, since MediaPlayer takes
            // what it needs from the descriptor during that call.
            fis.close();
            // Preparation is asynchronous, so playback starts in the prepared listener rather than
            // here.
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

    /**
     * 停止播放
     */
    private void stopPlay() {
        // Does nothing when no player exists, so every play path can call it first; nulling the
        // field makes a repeated call a no-op.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    private void playUrlMP3(String sound_path) {
        try {
            stopPlay();
            mediaPlayer = new MediaPlayer();
            // ShortKeyUtil turns the stored sound path into the URL the player streams from.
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

    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        // Only a body that BaseUtil accepts is decrypted and parsed; otherwise its message goes to
        // BaseUtil.loadMsg and spokenTestListBean keeps its prior value.
        if (BaseUtil.isSuccess(response.body())) {
            String body = getDecrypt(response.body());
            Logger.t("口语评测列表").e(body);
            spokenTestListBean = GsonUtil.GsonToBean(body, SpokenTestListBean.class);
        } else {
            BaseUtil.loadMsg(response.body());
        }
    }

    /**
     * Plays the learner's own recording for a row, switching that row's button to the playing
     * image and back to the idle image when playback completes.
     */
    @Override
    public void onItemPlayRecord(ImageView img_playback, int position) {
        stopPlay();
        // Recordings are looked up by item id, so an id of 12 maps to /sgs/msc/12playise.wav under
        // external storage; a missing file returns quietly after the current sound has been
        // stopped.
        String fileName = "/sgs/msc/" + list.get(position).getId() + "playise.wav";
        String filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + fileName;
        File file = new File(filePath);
        if (!file.exists()) return;
        img_playback.setImageResource(R.mipmap.play2);
        try {
            // Repeats the stop above; with mediaPlayer already null it does nothing.
            stopPlay();
            mediaPlayer = new MediaPlayer();
            FileInputStream fis = new FileInputStream(file);
            mediaPlayer.setDataSource(fis.getFD());
            fis.close();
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
                    img_playback.setImageResource(R.mipmap.play1);
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same playback as onItemPlayRecord without the icon change at start, but its completion
     * listener moves auto-play on to the next row.
     */
    @Override
    public void onAutoItemPlayRecord(ImageView img_playback, int position) {
        stopPlay();
        String fileName = "/sgs/msc/" + list.get(position).getId() + "playise.wav";
        String filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + fileName;
        File file = new File(filePath);
        if (!file.exists()) return;
        try {
            stopPlay();
            mediaPlayer = new MediaPlayer();
            FileInputStream fis = new FileInputStream(file);
            mediaPlayer.setDataSource(fis.getFD());
            fis.close();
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
                    img_playback.setImageResource(R.mipmap.play1);
                    // If auto-play was switched off while this recording played, the chain stops
                    // here after the icon is reset.
                    if (!isAutoPlay) {
                        return;
                    }
                    defaultPosition++;
                    // Past the last row auto-play ends: with three rows, finishing row 2 makes
                    // defaultPosition 3, equal to the size, so the icon resets and the flag
                    // clears.
                    if (defaultPosition == list.size()) {
                        titleBar.setRightImage(R.mipmap.sds_65);
                        isAutoPlay = false;
                        return;
                    }
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setAuto(false);
                        list.get(i).setChoice(false);
                    }
                    // Marks the next row chosen and auto and redraws; the scroll mirrors
                    // onItemClick, so reaching row 4 scrolls to position 2.
                    list.get(defaultPosition).setChoice(true);
                    list.get(defaultPosition).setAuto(true);
                    performanceReviewAdapter.notifyDataSetChanged();
                    if (defaultPosition >= 3) {
                        performanceReviewAdapter.scollToPosition(defaultPosition - 2);
                    }
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed after stopping audio, so the player is released before the
        // activity finishes.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            stopPlay();
            finish();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }
}
