/*
 * Shows the result screen of a role-play speaking test and exchanges its data with the server.
 * initData reads the A, B and combined scores and the elapsed time that earlier steps stored in
 * SharedPreferences under keys built from sle_id, and displays them. When the intent carries fresh
 * results, it also uploads them with the recorded audio files. initView separately fetches the
 * spoken-unit list, which the score-detail button needs. All server replies arrive in onSuccess,
 * which switches on the request URL; the upload reply supplies the history id mHid that publishing
 * and sharing later send, and the title bar's right button fetches share data before opening a
 * WeChat share dialog.
 */
package com.meltavik.primaryeducation.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.meltavik.primaryeducation.Bean.BaseIntBean;
import com.meltavik.primaryeducation.Bean.EnglishSpokenPostResultBean;
import com.meltavik.primaryeducation.Bean.SpokenTestListBean;
import com.meltavik.primaryeducation.Bean.WechatShareBean;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.base.BaseActivity;
import com.meltavik.primaryeducation.callback.PostCallBack;
import com.meltavik.primaryeducation.utils.BaseUtil;
import com.meltavik.primaryeducation.utils.GsonUtil;
import com.meltavik.primaryeducation.utils.MyBitmapUtil;
import com.meltavik.primaryeducation.utils.OkgoUtil;
import com.meltavik.primaryeducation.utils.PhotoUtils;
import com.meltavik.primaryeducation.utils.SharedPreferencesUtil;
import com.meltavik.primaryeducation.utils.ShortKeyUtil;
import com.meltavik.primaryeducation.utils.TimeUtils;
import com.meltavik.primaryeducation.utils.ToastUtil;
import com.meltavik.primaryeducation.utils.WxApiUtils;
import com.meltavik.primaryeducation.widget.ComfirmDialog;
import com.meltavik.primaryeducation.widget.CustomTitleBar;
import com.meltavik.primaryeducation.widget.ShareNewDialog;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * <b>Description:</b><br>
 * 角色扮演测试
 *
 */
public class TestPolePlayRerultNewActivity extends BaseActivity implements CustomTitleBar.LeftClickListener, PostCallBack, CustomTitleBar.RightClickListener {
    /**
     * View fields are filled by the ButterKnife binding in initView and must not be used before it
     * runs.
     */
    CustomTitleBar titleBar;
    RelativeLayout barLayout;
    TextView tvScore;
    TextView aTvPoint;
    TextView bTvPoint;
    TextView allTvPoint;
    RelativeLayout reScoreDetail;
    TextView tvAgain;
    TextView tvPublishing;
    RelativeLayout reB;
    RelativeLayout reA;
    RelativeLayout reAll;
    TextView tvRanking;
    /**
     * Spoken-unit list from the server; it stays null until that request succeeds, which the
     * score-detail click checks.
     */
    private SpokenTestListBean spokenTestListBean;
    /**
     * Audio files sent with the result upload, one per result entry.
     */
    private List<File> files = new ArrayList<>();
    /**
     * Lesson id from the intent, -1 when missing; it is part of every preference key this screen
     * reads or writes.
     */
    private int sle_id;
    /**
     * Scoring mode from the intent, defaulting to 2; only mode 1 shows separate A, B and combined
     * scores.
     */
    private int mode;
    /**
     * History id of the uploaded result, sent when publishing or sharing. It is set from the
     * upload reply or, when no upload happens, from preferences, with -1 if nothing is stored.
     */
    private int mHid;
    /**
     * Index of this lesson in the spoken-unit list, -1 when missing.
     */
    private int mPosition;
    private BaseIntBean mSpokenIdBean;
    /**
     * Share content, filled from the share-data reply just before the dialog opens.
     */
    private WechatShareBean mWechatShareBean;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_test_pole_play_rerult_new;
    }


    @Override
    public void initView() {
        ButterKnife.bind(this);
        barLayout.setBackgroundResource(R.color.btn_yellow);
        setUpBarColor(R.id.titleBar, R.color.btn_yellow);
        titleBar.setLeftClickListener(this);
        titleBar.setRightClickListener(this);
        HashMap<String, String> hashMap = new HashMap<>();
        // The user id comes from preferences; an empty string is sent if none is stored.
        hashMap.put("u_id", SharedPreferencesUtil.getString(context, "BOOK_U_ID", ""));
        // The loading dialog opened here is dismissed only by the spoken-unit reply in onSuccess.
        initLoading();
        OkgoUtil.getInstance().post("http://203.0.113.10:80/e/get_spoken_unit/", hashMap, this);
    }


    @Override
    public void initData() {
        sle_id = getIntent().getIntExtra("sle_id", -1);
        mode = getIntent().getIntExtra("mode", 2);
        boolean RequestResult = getIntent().getBooleanExtra("RequestResult", false);
        mPosition = getIntent().getIntExtra("mPosition", -1);
        // Scores and elapsed time default to 0 when the test screen saved nothing for this sle_id.
        int Apoint = SharedPreferencesUtil.getInt(context, "SP_TEST_ROLE_PLAY" + sle_id + "A", 0);
        int Bpoint = SharedPreferencesUtil.getInt(context, "SP_TEST_ROLE_PLAY" + sle_id + "B", 0);
        int Allpoint = SharedPreferencesUtil.getInt(context, "SP_TEST_ROLE_PLAY" + sle_id + "ALL", 0);
        int currentTime = SharedPreferencesUtil.getInt(context, "SP_TEST_ROLE_PLAY" + sle_id + "currentTime", 0);
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("SLE_id", sle_id + "");
        if (mode == 1) {
            //A,B不同分数
            reB.setVisibility(View.VISIBLE);
            reA.setVisibility(View.VISIBLE);
            reAll.setVisibility(View.VISIBLE);
            // Mode 1 shows and submits the truncated mean of the three scores: A=80, B=91 and
            // combined=85 give 256 / 3 = 85.
            int uppoint = ((Apoint + Bpoint + Allpoint) / 3);
            tvScore.setText(uppoint + "");
            hashMap.put("fraction", uppoint + "");
        } else {
            // Other modes hide the per-role rows and use the combined score alone.
            reB.setVisibility(View.GONE);
            reA.setVisibility(View.GONE);
            reAll.setVisibility(View.GONE);
            tvScore.setText(Allpoint + "");
            hashMap.put("fraction", Allpoint + "");
        }

        // The per-role texts are set even when their rows are hidden.
        aTvPoint.setText(Apoint + "分");
        bTvPoint.setText(Bpoint + "分");
        allTvPoint.setText(Allpoint + "分");
        hashMap.put("second", currentTime + "");

        // RequestResult is true only when the caller passes fresh results; otherwise nothing is
        // uploaded and the stored history id is reused.
        if (RequestResult) {
            List<EnglishSpokenPostResultBean> result_list = (List<EnglishSpokenPostResultBean>) getIntent().getSerializableExtra("result_list");
            if (result_list != null) {
                for (int i = 0; i < result_list.size(); i++) {
                    // Each result's recording is looked up by that result's id in a fixed folder
                    // on external storage.
                    String filePath = Environment.getExternalStorageDirectory().getAbsolutePath() +
                            "/sgs/msc/" + result_list.get(i).getId() + "playise.wav";
                    File file = new File(filePath);
                    files.add(file);
                }
            }
            // The result list goes as JSON in a form field and the files as the multipart part
            // audio_list; the reply carries the new history id.
            hashMap.put("result_list", GsonUtil.GsonString(result_list));
            OkgoUtil.getInstance().post("http://203.0.113.10:80/e/post_spoken_history/", hashMap, "audio_list", files, TestPolePlayRerultNewActivity.this);
        } else {
            // Reads the id saved by an earlier upload for this lesson.
            mHid = SharedPreferencesUtil.getInt(context, "SP_TEST_ROLE_PLAY" + sle_id + "spokenId", -1);
        }
    }

    private void refreshCount(int count) {
        TimeUtils.secToTime(count);
    }

    @OnClick({R.id.re_score_detail, R.id.tv_again, R.id.tv_ranking,R.id.tv_publishing})
    public void onViewClicked(View view) {
        Intent intent = null;
        switch (view.getId()) {
            // Needs the spoken-unit list to be loaded and mPosition to lie inside it; otherwise it
            // breaks with intent still null, so nothing opens.
            case R.id.re_score_detail:
                // 成绩详情
                if (spokenTestListBean == null || spokenTestListBean.getLesson_list() == null
                        || mPosition < 0 || mPosition >= spokenTestListBean.getLesson_list().size()) {
                    break;
                }
                // Sends the lesson's own id and mode taken from the list, not the values from the
                // intent.
                intent = new Intent(context, PerformanceReviewActivity.class);
                intent.putExtra("SLE_id", spokenTestListBean.getLesson_list().get(mPosition).getId());
                intent.putExtra("mode", spokenTestListBean.getLesson_list().get(mPosition).getMode());
                intent.putExtra("mPosition", mPosition);
                break;
            case R.id.tv_again:
                //再次闯关
                ComfirmDialog comfirmDialog1 = new ComfirmDialog(context, "温馨提示 \n 你确定要重新闯关吗？重新闯关后原有的闯关数据将会覆盖。", "重新闯关");
                comfirmDialog1.show();
                comfirmDialog1.setComfirmClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SharedPreferencesUtil.putBoolean(context, "SP_TEST_ROLE_PLAY" + sle_id + "detail", false);
                        Intent intent = new Intent(context, TestRolePlayActivity.class);
                        intent.putExtra("mode", mode);
                        intent.putExtra("mPosition", mPosition);
                        intent.putExtra("sle_id", sle_id);
                        startActivity(intent);
                        finish();
                    }
                });
                break;
            case R.id.tv_publishing:
                //发布成绩，分数不足80不可发布
                if (Integer.parseInt(tvScore.getText().toString()) < 80) {
                    ToastUtil.showTextToast("分数大于80才可发布");
                    return;
                }
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("hid",mHid+"");
                // The reply is matched by this exact URL in onSuccess.
                OkgoUtil.getInstance().post("http://203.0.113.10:80/english/release_spoken_history/",hashMap, this);
                break;
            case R.id.tv_ranking:
                //口语闯关排行
                Intent intent1 = new Intent(context, RankActivity.class);
                intent1.putExtra("history_type","english_spoken");
                intent1.putExtra("type",2);
                intent1.putExtra("lessonID", sle_id);
                startActivity(intent1);

                break;
        }
        // Only the score-detail branch sets intent, so this starts PerformanceReviewActivity or
        // nothing.
        if (intent != null) {
            startActivity(intent);
        }
    }

    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        // Each case must equal the exact URL string passed to post, or the reply is ignored.
        switch (httpUrl) {
            case "http://203.0.113.10:80/e/get_spoken_unit/":
                // Only this reply closes the loading dialog opened in initView.
                loadingDialog.dismiss();
                if (BaseUtil.isSuccess(response.body())) {
                    String decrypt = getDecrypt(response.body());
                    Logger.t("口语评测列表").e(decrypt);
                    // Once this is set, the score-detail button can open the review.
                    spokenTestListBean = GsonUtil.GsonToBean(decrypt, SpokenTestListBean.class);
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
            case "http://203.0.113.10:80/english/release_spoken_history/":
                //口语发布
                if (BaseUtil.isSuccess(response.body())) {
                    String data = getDecrypt(response.body());
                    ToastUtil.showTextToast("发布成功");
                    Logger.t("口语闯关报告发布").e(data);
                }else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
            case "http://203.0.113.10:80/e/post_spoken_history/":
                if (BaseUtil.isSuccess(response.body())) {
                    String spoken = getDecrypt(response.body());
                    mSpokenIdBean = GsonUtil.GsonToBean(spoken,BaseIntBean.class);
                    //把口语id保存起来
                    mHid = mSpokenIdBean.getId();
                    // Saved per lesson so that a later visit without fresh results can still
                    // publish or share.
                    SharedPreferencesUtil.putInt(context, "SP_TEST_ROLE_PLAY" + sle_id + "spokenId", mHid);
                    Logger.t("提交口语成绩").e(spoken);
                }
                else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
            case "http://203.0.113.10:80/english/get_share_spoken_history/":
                //得到分享的数据
                if (BaseUtil.isSuccess(response.body())) {
                    String wechatShare = getDecrypt(response.body());
                    mWechatShareBean = GsonUtil.GsonToBean(wechatShare,WechatShareBean.class);
                    // The share dialog opens only after this data arrives, and each right-button
                    // tap fetches the data again.
                    goShare();
                    Logger.t("口语闯关分享数据").e(wechatShare);
                }
                else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
        }
    }

    // 弹出分享框，分享到微信
    private void goShare() {
        // The listener reads mWechatShareBean when a choice is tapped, so it uses the data set
        // just before goShare was called.
        IWXAPI iwxapi = WxApiUtils.regToWx(context);
        ShareNewDialog dialog = new ShareNewDialog();
        dialog.setOnShareClickListener(new ShareNewDialog.OnShareClickListener() {
            @Override
            public void OnShareClick(int choose) {
                WXWebpageObject webpage = new WXWebpageObject();
                webpage.webpageUrl = ShortKeyUtil.getUrl(mWechatShareBean.getUrl());
                WXMediaMessage msg = new WXMediaMessage(webpage);
                msg.title = mWechatShareBean.getTitle();
                msg.description = mWechatShareBean.getSub_title();
                // The cover is loaded as a bitmap; if it cannot be loaded, the message is sent
                // without a thumbnail.
                Bitmap thumb = MyBitmapUtil.getBitmap(mWechatShareBean.getCover());
                if (thumb != null) {
                    // The thumbnail is scaled to 120x120 and the source bitmap is recycled right
                    // after, so thumb must not be used past this point.
                    Bitmap mBp = Bitmap.createScaledBitmap(thumb,120,120,true);
                    thumb.recycle();
                    msg.thumbData = PhotoUtils.bmpToByteArray(mBp,true);
                }
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.message = msg;
                // A choice of 1 shares to a chat; any other value posts to the timeline.
                if (choose == 1) {
                    req.scene = SendMessageToWX.Req.WXSceneSession;
                } else {
                    req.scene = SendMessageToWX.Req.WXSceneTimeline;
                }
                req.transaction = "sds";
                iwxapi.sendReq(req);
            }
        });
        dialog.show(getSupportFragmentManager(), "dialog");
    }

    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onRightClick() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("hid",mHid+"");
        // Share data is keyed by mHid, so this needs the id from the upload or from preferences.
        OkgoUtil.getInstance().post("http://203.0.113.10:80/english/get_share_spoken_history/", hashMap, this);
    }

}
