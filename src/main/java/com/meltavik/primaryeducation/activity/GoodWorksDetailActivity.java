/*
 * Shows one spoken-practice history record and lets the user like it, replay its items and move on
 * to a role-play test. The activity reads the record id and an optional test id from the launching
 * intent and posts the record id to the server. It also handles the server's replies itself:
 * onSuccess looks at the request URL to tell a record load from a like request. One
 * MediaPlayManager instance serves every playback path. Selecting an item plays its sound_path,
 * the per-item playback button plays its audio_path, and every exit path stops audio. The bottom
 * button forwards mode, position and the test id to a role-play screen or its result screen.
 */
package com.meltavik.primaryeducation.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.meltavik.primaryeducation.Bean.GoodWorksDetailBean;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.adapter.GoodWorksDetailAdapter;
import com.meltavik.primaryeducation.base.BaseActivity;
import com.meltavik.primaryeducation.base.BaseRecyclerAdapter;
import com.meltavik.primaryeducation.callback.PostCallBack;
import com.meltavik.primaryeducation.manager.MediaPlayManager;
import com.meltavik.primaryeducation.utils.BaseUtil;
import com.meltavik.primaryeducation.utils.GsonUtil;
import com.meltavik.primaryeducation.utils.OkgoUtil;
import com.meltavik.primaryeducation.utils.SharedPreferencesUtil;
import com.meltavik.primaryeducation.utils.ToastUtil;
import com.meltavik.primaryeducation.widget.CustomTitleBar;
import com.meltavik.primaryeducation.widget.pops.CustomPopWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GoodWorksDetailActivity extends BaseActivity implements CustomTitleBar.LeftClickListener, CustomTitleBar.RightClickListener, PostCallBack, BaseRecyclerAdapter.OnItemClickListener, GoodWorksDetailAdapter.onItemPlayRecordListener {
    @BindView(R.id.titleBar)
    CustomTitleBar titleBar;
    @BindView(R.id.tv_listen_num)
    TextView tvListenNum;
    @BindView(R.id.tv_like_num)
    TextView tvLikeNum;
    @BindView(R.id.tv_like)
    TextView tvLike;
    @BindView(R.id.rv_content)
    RecyclerView recyclerView;
    @BindView(R.id.ll_go)
    LinearLayout llGo;
    /**
     * mSh_id identifies the record sent to both endpoints, and mSle_id is the test id forwarded by
     * the go button; each is -1 when the intent lacks it.
     */
    private int mSh_id, mSle_id; //外链传来的id 口语闯关测试记录id
    private GoodWorksDetailBean mGoodWorksDetailBean;
    @BindView(R.id.bar_layout)
    RelativeLayout barLayout;
    @BindView(R.id.tv_go)
    TextView tvGo;
    @BindView(R.id.layout_base)
    LinearLayout layoutBase;
    private GoodWorksDetailAdapter mGoodWorksDetailAdapter;
    /**
     * Backing list for the adapter, filled in bindData; item clicks and playback callbacks index
     * into it by adapter position, so it must keep the order the adapter shows.
     */
    private List<GoodWorksDetailBean.ListBean> mList = new ArrayList<>();
    MediaPlayManager mPlayManager;
    /**
     * Defaults to 2 when the intent has no mode; like mPosition, it is only forwarded to the next
     * screen.
     */
    private int mode;
    private int mPosition;
    private int defaultPosition = 0;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_good_works_detail;
    }

    @Override
    public void initView() {
        // Missing extras become -1, and the check below uses that to hide the go-button row.
        mSh_id = getIntent().getIntExtra("sh_id", -1);
        mSle_id = getIntent().getIntExtra("sle_id", -1);

        mPosition = getIntent().getIntExtra("mPosition", -1);
        mode = getIntent().getIntExtra("mode", 2);

        barLayout.setBackgroundResource(R.color.white);
        setUpBarColor(R.id.titleBar, R.color.white);

        titleBar.setLeftClickListener(this);
        titleBar.setRightClickListener(this);
        // Obtained before initData sends its request, so bindData and every click handler can rely
        // on it being set.
        mPlayManager = MediaPlayManager.getInstance(context);
        // Without a mode or a test id there is nothing to continue to, so the go-button row is
        // hidden; mode is -1 only if the caller passed it, since its default is 2.
        if (mode == -1 || mSle_id == -1) {
            llGo.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData() {
        // The reply comes back to onSuccess with this same URL string, which is how it gets routed
        // to bindData.
        HashMap<String, String> mhashMap = new HashMap<>();
        mhashMap.put("sh_id", mSh_id + "");
        OkgoUtil.getInstance().post("http://203.0.113.10:80/e/get_spoken_history/", mhashMap, this);
    }

    @Override
    public void onLeftClick() {
        mPlayManager.stopAudio();
        finish();
    }

    @Override
    public void onRightClick() {
        // The tip popup ignores outside touches, so its own button is the only way to dismiss it.
        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_prepare_read_tip, null);
        TextView tvIkonw = ((TextView) contentView.findViewById(R.id.tv_iknow));
        CustomPopWindow customPopWindow = new CustomPopWindow.PopupWindowBuilder(context)
                .setOutsideTouchable(false)
                .enableOutsideTouchableDissmiss(false)
                .setAnimationStyle(R.style.anim_scale_from_center)
                .setView(contentView)
                .enableBackgroundDark(true)
                .setBgDarkAlpha(0.7f)
                .create()
                .showAtLocation(layoutBase, Gravity.CENTER, 0, 0);
        // The listener captures the popup instance built above and dismisses that same one.
        tvIkonw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customPopWindow.dissmiss();
            }
        });

    }

    @OnClick({R.id.tv_like, R.id.tv_go})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_go:
                // Stops the current clip so it does not keep playing under the next screen.
                mPlayManager.stopAudio();
                // A stored boolean keyed by the test id picks the target: true opens the result
                // screen, false or absent opens the role-play screen. For sle_id 7 the key has 7
                // between the prefix and "detail". Both branches finish this screen after starting
                // the next one.
                if (SharedPreferencesUtil.getBoolean(context, "SP_TEST_ROLE_PLAY" + mSle_id + "detail", false)) {
                    Intent intent = new Intent(context, TestPolePlayRerultNewActivity.class);
                    intent.putExtra("sle_id", mSle_id);
                    intent.putExtra("mode", mode);
                    intent.putExtra("mPosition", mPosition);
                    startActivity(intent);
                    finish();
                } else {
                    Intent intent = new Intent(context, TestRolePlayActivity.class);
                    intent.putExtra("mode", mode);
                    intent.putExtra("mPosition", mPosition);
                    intent.putExtra("sle_id", mSle_id);
                    startActivity(intent);
                    finish();
                }
                break;
            case R.id.tv_like:
                // The like state is read from the label text itself. Only the exact not-yet-liked
                // label sends a request; any other text shows the already-liked toast.
                if (tvLike.getText().toString().equals("为他点赞")) {
                    giveALike();
                } else {
                    ToastUtil.showTextToast("您已为他点赞，不可重复点赞");
                }
                break;

        }
    }

    /**
     * 点赞
     */
    public void giveALike() {
        // Posts the same sh_id as the load request. On success, onSuccess switches the label to
        // liked but leaves the displayed like count unchanged.
        HashMap<String, String> mhashMap = new HashMap<>();
        mhashMap.put("sh_id", mSh_id + "");
        OkgoUtil.getInstance().post("http://203.0.113.10:80/english/awesome_spoken_history/", mhashMap, this);
    }

    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        // Routing depends on httpUrl exactly matching the URL strings posted in initData and
        // giveALike; a URL that matches neither is ignored.
        switch (httpUrl) {
            case "http://203.0.113.10:80/e/get_spoken_history/":
                // The body is decrypted only after BaseUtil accepts it. Otherwise BaseUtil.loadMsg
                // handles the server message and nothing is bound.
                if (BaseUtil.isSuccess(response.body())) {
                    String decrypt = getDecrypt(response.body());
                    Logger.t("获取单条口语闯关测试记录").e(decrypt);
                    mGoodWorksDetailBean = GsonUtil.GsonToBean(decrypt, GoodWorksDetailBean.class);
                    bindData();
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
            case "http://203.0.113.10:80/english/awesome_spoken_history/":
                if (BaseUtil.isSuccess(response.body())) {
                    String decrypt = getDecrypt(response.body());
                    Logger.t("口语闯关测试记录点赞/取消点赞").e(decrypt);
                    tvLike.setText("已点赞");
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
        }
    }

    private void bindData() {
        titleBar.setMiddleTitle(mGoodWorksDetailBean.getName());
        tvListenNum.setText(mGoodWorksDetailBean.getRead_number() + "");
        tvLikeNum.setText(mGoodWorksDetailBean.getAwesome_number() + "");
        if (mGoodWorksDetailBean.isIs_awesome()) {
            tvLike.setText("已点赞");
        } else {
            tvLike.setText("为他点赞");
        }
        mList.addAll(mGoodWorksDetailBean.getList());
        // Clears the choice and auto flags on every item, then marks item 0 chosen and plays its
        // sound_path, so the screen opens with the first item selected and playing.
        for (int i=0;i<mList.size();i++){
            mList.get(i).setChoice(false);
            mList.get(i).setAuto(false);
        }
        mList.get(0).setChoice(true);
        mPlayManager.playMP3Url(mList.get(0).getSound_path());
        // The adapter is built here rather than in initView because it needs the loaded list. Both
        // listeners are attached right after it is set.
        mGoodWorksDetailAdapter = new GoodWorksDetailAdapter(context, mList, R.layout.item_performan_cereview, recyclerView);
        recyclerView.setAdapter(mGoodWorksDetailAdapter);
        mGoodWorksDetailAdapter.setOnItemClickListener(this);
        mGoodWorksDetailAdapter.setOnItemPlayRecordListener(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stopping here also covers exits that do not go through onLeftClick or the back key.
        mPlayManager.stopAudio();
    }

    @Override
    public void onItemClick(RecyclerView parent, View view, int position) {
        // Uses the same reset as bindData, so exactly one item ends up chosen and none auto before
        // the whole list is redrawn.
        for (int i=0;i<mList.size();i++){
            mList.get(i).setChoice(false);
            mList.get(i).setAuto(false);
        }
        mList.get(position).setChoice(true);
        mGoodWorksDetailAdapter.notifyDataSetChanged();
        mPlayManager.playMP3Url(mList.get(position).getSound_path());
        // For position 3 and up the list scrolls to two rows earlier, so tapping item 5 scrolls to
        // 3; rows 0 to 2 do not scroll.
        if (position>=3){
            mGoodWorksDetailAdapter.scollToPosition(position - 2);
        }

    }

    @Override
    public void onItemPlayRecord(ImageView img_playback, int position) {
        // Shows the playing icon, stops whatever is playing and plays the item's recorded
        // audio_path rather than its sound_path.
        img_playback.setImageResource(R.mipmap.play2);
        mPlayManager.stopAudio();
        mPlayManager.playMP3Url(mList.get(position).getAudio_path());
        // Registered on the shared manager after the play call, and restores the idle icon on the
        // button that was tapped.
        mPlayManager.setOnCompletionListener(new MediaPlayManager.OnCompletionListener() {
            @Override
            public void onCompletion() {
                img_playback.setImageResource(R.mipmap.play1);
            }
        });
    }

    @Override
    public void onAutoItemPlayRecord(ImageView imageView, int position) {
        // Plays the item's sound_path without stopping earlier audio or changing any icon.
        mPlayManager.playMP3Url(mList.get(position).getSound_path());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed so audio stops before the screen finishes; other keys get the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            mPlayManager.stopAudio();
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
