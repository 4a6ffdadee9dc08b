/*
 * Shows a paged list of words fetched from the server, plays a word's sound when its row is
 * tapped, and opens the word detail screen from a row's play control. initData, onRestart and
 * onRefresh request the first page with last_id "0", and onListLoad asks for the next page using
 * the id of the last loaded item. Every response arrives in onSuccess, which appends to mDatas and
 * then either builds the adapter or notifies it. mDatas serves as the adapter's list, the playback
 * lookup and the paging cursor, so each reset clears it in place and nulls the adapter so that the
 * next page rebuilds it. Only one MediaPlayer is held in mediaPlayer, and stopPlay releases it,
 * including on destroy.
 */
package com.meltavik.primaryeducation.activity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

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
import com.mylhyl.crlayout.SwipeRefreshAdapterView;
import com.mylhyl.crlayout.SwipeRefreshRecyclerView;
import com.orhanobut.logger.Logger;
import com.meltavik.primaryeducation.Bean.EventDeleteForPositionBean;
import com.meltavik.primaryeducation.Bean.WordUnitBean;
import com.meltavik.primaryeducation.MyApplication;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.adapter.NewWordsAdapter;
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

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewWordActivity extends BaseActivity implements CustomTitleBar.LeftClickListener, PostCallBack, BaseRecyclerAdapter.OnItemClickListener, SwipeRefreshAdapterView.OnListLoadListener,
        SwipeRefreshLayout.OnRefreshListener, onItemChildListener {
    @BindView(R.id.swipeRefreshRecyclerView)
    SwipeRefreshRecyclerView swipeRefreshRecyclerView;
    @BindView(R.id.titleBar)
    CustomTitleBar titleBar;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;

    private NewWordsAdapter newWordsAdapter;
    private MediaPlayer mediaPlayer;
    private int index;
    /**
     * The same list object is handed to NewWordsAdapter and WordPlayManger, so it is cleared and
     * appended in place rather than replaced.
     */
    List<WordUnitBean.ListBean> mDatas = new ArrayList<>();

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_new_word;
    }

    @Override
    public void initData() {
        Map<String, String> map = new HashMap<>();
        // A last_id of "0" asks for the first page; later pages send the id of the last loaded
        // item, as onListLoad shows.
        map.put("last_id", "0");
        OkgoUtil.getInstance().post("http://203.0.113.10:80/english/get_error_word/", map, this);
    }

    @Override
    public void initView() {
        // Paired with the unregister call in onDestroy so that the subscriber method stops
        // receiving events once the activity is gone.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        setUpBarColor(R.id.titleBar);
        titleBar.setLeftClickListener(this);
        initLoading();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads from the first page each time the activity comes back to the foreground.
        // Clearing and notifying first keeps the view off stale positions, and nulling the adapter
        // makes the next bindData create a new one.
        mDatas.clear();
        if (newWordsAdapter != null) newWordsAdapter.notifyDataSetChanged();
        newWordsAdapter = null;
        Map<String, String> params = new HashMap<String, String>();
        params.put("last_id", "0");
        OkgoUtil.getInstance().post("http://203.0.113.10:80/english/get_error_word/", params, this);

    }

    @Override
    public void onLeftClick() {
        finish();
    }


    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        // Ends the load-more spinner and dismisses the dialog before the result is checked, so a
        // failed or empty page still releases the UI.
        swipeRefreshRecyclerView.setLoading(false);
        loadingDialog.dismiss();
        if (BaseUtil.isSuccess(response.body())) {
            String decrypt = getDecrypt(response.body());
                // An empty object means nothing came after last_id. The empty view replaces the
                // list only when no items are loaded at all, so reaching the end of a non-empty
                // list keeps the list on screen.
                if (decrypt.equals("{}")) {
                    if (mDatas.size() == 0) {
                        swipeRefreshRecyclerView.setVisibility(View.GONE);
                        llEmpty.setVisibility(View.VISIBLE);
                    }
                    return;
                } else {
                    Logger.t("生词本列表").e(decrypt);
                    WordUnitBean wordUnitBean = GsonUtil.GsonToBean(decrypt, WordUnitBean.class);
                    // Appends rather than replaces, so each page extends the list after the cursor
                    // item.
                    mDatas.addAll(wordUnitBean.getList());
                    bindData(mDatas);
                }
            } else {
                BaseUtil.loadMsg(response.body());
            }
    }

    private void bindData(List<WordUnitBean.ListBean> wordUnitBean) {
        // This is the first page after a reset. WordPlayManger receives mDatas, and the adapter
        // and its two click listeners are wired once; later pages only notify.
        if (newWordsAdapter == null) {
            WordPlayManger.getInstance().saveWordlistDetailBeans2(mDatas);
            newWordsAdapter = new NewWordsAdapter(context, mDatas, R.layout.item_list_word);
            swipeRefreshRecyclerView.setLayoutManager(new LinearLayoutManager(context));
            swipeRefreshRecyclerView.setAdapter(newWordsAdapter);
            newWordsAdapter.setOnItemClickListener(this);
            newWordsAdapter.setOnItemChildListener(this);
        } else {
            newWordsAdapter.notifyDataSetChanged();
        }
        // Load-more and refresh listeners are set only here, after a page with items has arrived,
        // and they are set again on every page.
        swipeRefreshRecyclerView.setOnListLoadListener(this);
        swipeRefreshRecyclerView.setOnRefreshListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Releases any sound that is playing, so the player does not outlive the activity.
        stopPlay();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteForPosition(EventDeleteForPositionBean eventDeleteBean) {
        Logger.e("=========同步删除数据========");

    }


    @Override
    public void onItemClick(RecyclerView parent, View view, int position) {
        // A tap while a sound is still playing is ignored. Otherwise playUrlMP3 stops the old
        // player and streams this row's sound_path.
        if(mediaPlayer!=null &&mediaPlayer.isPlaying()) {return;}
        playUrlMP3(mDatas.get(position).getSound_path());
    }

    @Override
    public void onListLoad() {
        // With no items there is no last id to page from, so the spinner is turned off and no
        // request is sent.
        if (mDatas.isEmpty()) {
            swipeRefreshRecyclerView.setLoading(false);
            return;
        }
        Map<String, String> map = new HashMap<>();
        // Cursor example: if the last loaded item has id 42, this request sends last_id "42".
        map.put("last_id", mDatas.get(mDatas.size() - 1).getId() + "");
        OkgoUtil.getInstance().post("http://203.0.113.10:80/english/get_error_word/", map, this);
    }

    @Override
    public void onRefresh() {
        index = 0;
        // Runs the reset after 1000 ms on the view's message queue and repeats onRestart's reload.
        // The refresh indicator is hidden as soon as the request is sent, not when its response
        // arrives.
        swipeRefreshRecyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                mDatas.clear();
                if (newWordsAdapter != null) newWordsAdapter.notifyDataSetChanged();
                newWordsAdapter = null;
                Map<String, String> params = new HashMap<String, String>();
                params.put("last_id", "0");
                OkgoUtil.getInstance().post("http://203.0.113.10:80/english/get_error_word/", params, NewWordActivity.this);
                swipeRefreshRecyclerView.setRefreshing(false);
            }
        }, 1000);
    }

    @Override
    public void OnImgListener(int position) {
    }

    @Override
    public void OnPlayListener(int position) {
        Intent intent = new Intent(MyApplication.getContext(), WordDetailListActivity.class);
        // position indexes mDatas as bound at click time, and the "delete" extra is sent as true
        // to WordDetailListActivity.
        intent.putExtra("position", position);
        intent.putExtra("delete", true);
        startActivity(intent);
    }

    /**
     * OSS 下载音频URL
     */
    private void initVoiceOSS(final String sound_path, final String name) {
        // The OSS client is built on a new thread from the STS key id, secret and token stored in
        // shared preferences. The object fetch itself is asynchronous, and its result is handled
        // in the callback below.
        new Thread(new Runnable() {
            @Override
            public void run() {
                String endpoint = "http://oss-cn-hangzhou.aliyuncs.com";
                // 从STS服务获取的安全令牌（SecurityToken）
                OSSCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(
                        SharedPreferencesUtil.getString(MyApplication.getContext(), "AccessKeyId", ""),
                        SharedPreferencesUtil.getString(MyApplication.getContext(), "AccessKeySecret", ""),
                        SharedPreferencesUtil.getString(MyApplication.getContext(), "SecurityToken", ""));
                ClientConfiguration conf = new ClientConfiguration();
                conf.setConnectionTimeout(15000); // 连接超时15秒
                conf.setSocketTimeout(15000); // socket超时15秒
                conf.setMaxConcurrentRequest(5); // 最大并发请求数5个
                conf.setMaxErrorRetry(2); // 失败后最大重试次数2次
                OSS oss = new OSSClient(MyApplication.getContext(), endpoint, credentialProvider, conf);
                // Requests the object at key sound_path from the named bucket.
                GetObjectRequest get = new GetObjectRequest("mhxysgs", sound_path);
                // 异步下载
                oss.asyncGetObject(get, new OSSCompletedCallback<GetObjectRequest, GetObjectResult>() {
                    @Override
                    public void onSuccess(GetObjectRequest request, GetObjectResult result) {

                        long length = result.getContentLength();
                        LogUtil.getInstense().e("WordListFragment_length:" + length);
                        // The whole object is buffered in memory with a size taken from
                        // getContentLength.
                        byte[] buffer = new byte[(int) length];
                        int readCount = 0;
                        // A single read may return fewer bytes than asked for, so reading
                        // continues at offset readCount until the reported length has been copied.
                        while (readCount < length) {
                            try {
                                readCount += result.getObjectContent().read(buffer, readCount, (int)length - readCount);
                            } catch (Exception e) {
                                OSSLog.logInfo(e.toString());
                            }
                        }
                        // ByteDataUtil.ByteToMP3 turns the buffer into a File using name, and
                        // playMP3 plays that file.
                        playMP3(ByteDataUtil.ByteToMP3(buffer, name));

                    }

                    @Override
                    public void onFailure(GetObjectRequest request, ClientException clientException,
                                          ServiceException serviceException) {
                        // 请求异常
                    }
                });

            }
        }).start();


    }

    /**
     * 本地播放音频
     */
    private void playMP3(File tempMp3) {
        try {
            mediaPlayer = new MediaPlayer();
            FileInputStream fis = new FileInputStream(tempMp3);
            // The player takes the file's descriptor, and the stream is closed right after.
            // Playback then begins in onPrepared once asynchronous preparation completes.
            mediaPlayer.setDataSource(fis.getFD());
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

    /**
     * 在线播放音频
     */
    private void playUrlMP3(String sound_path) {
        try {
            // Stops and releases the previous player before creating a new one, so at most one
            // instance is held here.
            stopPlay();
            mediaPlayer = new MediaPlayer();
            // ShortKeyUtil.getMp3Url turns sound_path into the address the player streams.
            // prepareAsync keeps network preparation off the main thread, and onPrepared starts
            // the sound.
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

    /**
     * 关闭媒体MP3
     */
    private void stopPlay() {

        // The null check makes this a no-op when nothing has played. Resetting the field to null
        // lets onItemClick's isPlaying check skip a released player.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }

    }
}
