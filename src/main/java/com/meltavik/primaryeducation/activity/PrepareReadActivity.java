/*
 * Shows a lesson's sentences for the learner to listen to and read aloud, scores each reading with
 * a speech evaluator, and leads on to the next exercise screen. initData posts the lesson id from
 * the starting intent. onSuccess decodes the reply, restores per-sentence scores saved in
 * SharedPreferences through initChoice, and builds the RecyclerView in bindData, which auto-plays
 * the first sentence's audio. The adapter calls back into onConvert for each row to draw scores,
 * coloured words and the play and record controls. A finished evaluation is stored on the row's
 * bean and the list is refreshed, so the next onConvert pass turns it into percentages, saves them
 * to preferences and saves the word colours to Realm. All playback paths share one MediaPlayer
 * field, and stopPlay releases it before any new player is made.
 */
package com.meltavik.primaryeducation.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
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
import com.carlos.voiceline.mylibrary.VoiceLineView;
import com.iflytek.cloud.EvaluatorListener;
import com.iflytek.cloud.EvaluatorResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechEvaluator;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.meltavik.primaryeducation.Bean.PrepareReadBean;
import com.meltavik.primaryeducation.Bean.SentenceBean;
import com.meltavik.primaryeducation.Bean.WordBean;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.adapter.PrepareReadAdapter;
import com.meltavik.primaryeducation.base.BaseActivity;
import com.meltavik.primaryeducation.base.BaseRecyclerAdapter;
import com.meltavik.primaryeducation.base.BaseRecyclerHolder;
import com.meltavik.primaryeducation.callback.PostCallBack;
import com.meltavik.primaryeducation.manager.SpokenTestManager;
import com.meltavik.primaryeducation.utils.BaseUtil;
import com.meltavik.primaryeducation.utils.ByteDataUtil;
import com.meltavik.primaryeducation.utils.GsonUtil;
import com.meltavik.primaryeducation.utils.LogUtil;
import com.meltavik.primaryeducation.utils.OkgoUtil;
import com.meltavik.primaryeducation.utils.SharedPreferencesUtil;
import com.meltavik.primaryeducation.utils.ShortKeyUtil;
import com.meltavik.primaryeducation.utils.StringFormatUtil;
import com.meltavik.primaryeducation.utils.StringUtils;
import com.meltavik.primaryeducation.utils.result.Result;
import com.meltavik.primaryeducation.utils.result.xml.XmlResultParser;
import com.meltavik.primaryeducation.widget.ComfirmDialog;
import com.meltavik.primaryeducation.widget.CustomTitleBar;
import com.meltavik.primaryeducation.widget.pops.CustomPopWindow;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements the title bar, network, adapter, item click and media completion callbacks itself, so
 * the list, buttons and player all report back to this one instance.
 */
public class PrepareReadActivity extends BaseActivity
        implements CustomTitleBar.LeftClickListener,
        PostCallBack,
        PrepareReadAdapter.onConvertCallBack,
        BaseRecyclerAdapter.OnItemClickListener,
        MediaPlayer.OnCompletionListener,
        CustomTitleBar.RightClickListener {

    /**
     * ButterKnife fills these views when initView calls ButterKnife.bind, so they are null before
     * that call.
     */
    @BindView(R.id.titleBar)
    CustomTitleBar titleBar;
    @BindView(R.id.read_recyclerview)
    RecyclerView readRecyclerview;
    @BindView(R.id.tv_good_works)
    TextView tvGoodsWorks;
    @BindView(R.id.tv_go)
    TextView tvGo;
    @BindView(R.id.layout_base)
    LinearLayout layoutBase;
    @BindView(R.id.bar_layout)
    RelativeLayout barLayout;
    @BindView(R.id.ll_go)
    LinearLayout llGo;
    /**
     * The single active player. Every path that plays sound calls stopPlay first, so at most one
     * player is held here at a time.
     */
    private MediaPlayer mediaPlayer;
    private PrepareReadAdapter prepareReadAdapter;
    /**
     * Read from the intent with -1 when absent, and only forwarded to the activities opened from
     * onViewClicked.
     */
    private int mPosition;
    /**
     * Frame animation of the original-sound icon. onConvert assigns it only while binding the
     * chosen row, and the click handlers reuse it.
     */
    private AnimationDrawable manimationdrawable;
    private boolean is_record;

    private SpeechEvaluator mIse;
    /**
     * Holds the voice line of whichever row onConvert bound last, because each bind overwrites it.
     */
    private VoiceLineView voicLine;

    /**
     * Lesson id from the intent (-1 when absent). It is posted as SLE_id in initData and is part
     * of the preference key checked by the tv_go button.
     */
    private int sle_id;
    /**
     * Defaults to 2 when the intent has no "mode" extra, and is passed unchanged to the next
     * screens.
     */
    private int mode;
    /**
     * Created on the first re-record of a high-scoring row and reused for later ones.
     */
    private ComfirmDialog comfirmDialog;

    /**
     * Rows from the server. Positions match adapter positions, and index 0 is chosen on first
     * load.
     */
    List<PrepareReadBean.ListBean> mDatas;
    private String mLastResult;
    private Realm mRealm;
    /**
     * Last whole-number score computed in onConvert, set to 0 when the evaluator rejected the
     * reading.
     */
    private int aFloat;
    private Result mResult;
    /**
     * Set to true when an evaluation result arrives, so that the rebind stops the chosen row's
     * animation instead of restarting it. onItemClick sets it back to false.
     */
    private boolean islu = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // The evaluation is cancelled before Realm is closed, because a late onResult would
        // refresh the adapter, and onConvert queries mRealm.
        if (mIse != null && mIse.isEvaluating()) {
            mIse.cancel();
        }
        if (mRealm != null) {
            mRealm.close();
        }
        super.onDestroy();
    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_prepare_read;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        barLayout.setBackgroundResource(R.color.white);
        setUpBarColor(R.id.titleBar, R.color.white);
        titleBar.setLeftClickListener(this);
        titleBar.setRightClickListener(this);
        // Missing extras default to -1 for position and lesson id, and to 2 for mode.
        mPosition = getIntent().getIntExtra("mPosition", -1);
        mode = getIntent().getIntExtra("mode", 2);
        sle_id = getIntent().getIntExtra("SLE_id", -1);
        // One evaluator serves the whole activity. setParams reconfigures it before each
        // recording.
        mIse = SpeechEvaluator.createEvaluator(this, null);
        initLoading();
        readRecyclerview.setHasFixedSize(true);
        readRecyclerview.setNestedScrollingEnabled(false);
        // Stays open for the activity's lifetime for onConvert's queries and writes, and onDestroy
        // closes it.
        mRealm = Realm.getDefaultInstance();
    }

    @Override
    public void initData() {
        // The list is created before the request so that onSuccess can append to it.
        mDatas = new ArrayList<>();
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("SLE_id", sle_id + "");
        // The reply arrives in onSuccess because this activity is passed as the PostCallBack.
        OkgoUtil.getInstance().post("http://203.0.113.44:80/e/get_spoken_lesson/", hashMap, this);
    }

    /**
     * Sets evaluator options before each startEvaluating. The id names the saved recording so that
     * each sentence keeps its own file: id 12 writes <external storage>/sgs/msc/12ise.wav.
     * onConvert builds the same path to decide whether the play-recording button is active, so the
     * two must stay in step.
     */
    private void setParams(int id) {
        // 设置评测语言
        mIse.setParameter("language", "en_us");
        // 设置需要评测的类型
        mIse.setParameter("category", "read_sentence");
        mIse.setParameter("text_encoding", "utf-8");
        mIse.setParameter("vad_bos", "5000");
        mIse.setParameter("vad_eos", "1800");
        mIse.setParameter("speech_timeout", "-1");
        // 设置结果等级
        mIse.setParameter("result_level", "complete");
        mIse.setParameter("aue", "opus");
        mIse.setParameter("plev", "0");
        mIse.setParameter("audio_format", "wav");//设置写入格式
        // 设置本地音频保存路径
        mIse.setParameter("ise_audio_path", Environment.getExternalStorageDirectory().getAbsolutePath() + "/sgs/msc/" + id + "ise.wav");
    }

    @Override
    public void onLeftClick() {
        // Playback is stopped before finishing so that the sentence audio does not keep playing
        // after the screen closes.
        stopPlay();
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is handled the same way as the title bar's left button. Returning true consumes the
        // key, so the default back handling does not also run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            stopPlay();
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.tv_go, R.id.tv_good_works})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_good_works:
                // Both buttons stop playback before opening another screen.
                stopPlay();
                Intent intent = new Intent(context, GoodWorksActivity.class);
                intent.putExtra("mode", mode);
                intent.putExtra("mPosition", mPosition);
                intent.putExtra("sle_id", sle_id);
                startActivity(intent);
                break;
            case R.id.tv_go:
                stopPlay();
                // A per-lesson preference flag decides whether the result screen opens instead of
                // the role-play test. Either branch finishes this activity.
                if (SharedPreferencesUtil.getBoolean(context, "SP_TEST_ROLE_PLAY" + sle_id + "detail", false)) {
                    Intent intent1 = new Intent(context, TestPolePlayRerultNewActivity.class);
                    intent1.putExtra("sle_id", sle_id);
                    intent1.putExtra("mode", mode);
                    intent1.putExtra("mPosition", mPosition);
                    startActivity(intent1);
                    finish();
                    break;
                }
                Intent intent1 = new Intent(context, TestRolePlayActivity.class);
                intent1.putExtra("mode", mode);
                intent1.putExtra("mPosition", mPosition);
                intent1.putExtra("sle_id", sle_id);
                startActivity(intent1);
                finish();
                break;
        }
    }

    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        // The loading dialog is dismissed whether or not the body reports success.
        loadingDialog.dismiss();
        if (BaseUtil.isSuccess(response.body())) {
            // The body is decrypted and parsed only after BaseUtil accepts it. Otherwise loadMsg
            // handles the body.
            String decrypt = getDecrypt(response.body());
            Logger.t("口语预习跟读列表").e(decrypt);
            PrepareReadBean prepareReadBean = GsonUtil.GsonToBean(decrypt, PrepareReadBean.class);
            SpokenTestManager.getInstance().savaSpokenData(prepareReadBean);
            mDatas.addAll(prepareReadBean.getList());
            // initChoice must run before bindData, because bindData marks row 0 as chosen after
            // initChoice has cleared every flag.
            initChoice();
            bindData();
        } else {
            BaseUtil.loadMsg(response.body());
        }
    }

    /**
     * Clears every row's choice flag and copies any saved scores onto the beans. -1 means nothing
     * is stored, so a row without a saved value keeps what it already holds. Each key joins a
     * prefix, the row id and a suffix: row id 7 reads its overall score from
     * "SP_TEST_SPOKEN_GENDU7ITEM".
     */
    private void initChoice() {
        for (int i = 0; i < mDatas.size(); i++) {
            mDatas.get(i).setChoice(false);
            int item = SharedPreferencesUtil.getInt(context, "SP_TEST_SPOKEN_GENDU" + mDatas.get(i).getId() + "ITEM", -1);
            int wanzhengPoint = SharedPreferencesUtil.getInt(context, "SP_TEST_SPOKEN_GENDU" + mDatas.get(i).getId() + "wanzhengPoint", -1);
            int zhunquegPoint = SharedPreferencesUtil.getInt(context, "SP_TEST_SPOKEN_GENDU" + mDatas.get(i).getId() + "zhunquegPoint", -1);
            int liuchangPoint = SharedPreferencesUtil.getInt(context, "SP_TEST_SPOKEN_GENDU" + mDatas.get(i).getId() + "liuchangPoint", -1);
            if (item != -1) {
                mDatas.get(i).setScore(item);
            }
            if (wanzhengPoint != -1) {
                mDatas.get(i).setWanzhengPoint(wanzhengPoint);
            }
            if (zhunquegPoint != -1) {
                mDatas.get(i).setZhunquegPoint(zhunquegPoint);
            }
            if (liuchangPoint != -1) {
                mDatas.get(i).setLiuchangPoint(liuchangPoint);
            }
        }
    }

    private void bindData() {
        // With an empty list, no adapter is set and no audio plays.
        if (mDatas.size() == 0) {
            return;
        }
        mDatas.get(0).setChoice(true);
        prepareReadAdapter = new PrepareReadAdapter(context, mDatas, R.layout.item_prepare_read);
        readRecyclerview.setLayoutManager(new LinearLayoutManager(context));
        readRecyclerview.setAdapter(prepareReadAdapter);
        prepareReadAdapter.setOnConvertCallBack(this);
        prepareReadAdapter.setOnItemClickListener(this);
        // The first sentence's audio plays as soon as the list appears.
        playUrlMP3(mDatas.get(0).getSound_path());
    }

    @Override
    public void onConvert(BaseRecyclerHolder holder, PrepareReadBean.ListBean item, int position, boolean isScrolling) {
        LinearLayout ll_root = (LinearLayout) holder.getView(R.id.ll_root);
        TextView tv_name = (TextView) holder.getView(R.id.tv_name);
        TextView tv_chinese = (TextView) holder.getView(R.id.tv_chinese);
        TextView tv_left = (TextView) holder.getView(R.id.tv_left);
        TextView tv_center = (TextView) holder.getView(R.id.tv_center);
        TextView tv_right = (TextView) holder.getView(R.id.tv_right);
        TextView tv_point = (TextView) holder.getView(R.id.tv_point);
        // The key is built the same way as the one saved further down, so a sentence coloured in
        // an earlier session is coloured again here.
        RealmResults<SentenceBean> key = mRealm.where(SentenceBean.class).equalTo("key", "SP_TEST_SPOKEN_GENDU" + "sentence" + mDatas.get(position).getId()).findAll();
        if (key.size() > 0) {
            RealmList<WordBean> words = key.get(0).getWords();
            SpannableString spannableString = new SpannableString(item.getSentence());
            for (int j = 0; j < words.size(); j++) {
                // Each stored word becomes a colour span from its saved start index to its end
                // index.
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor(words.get(j).getTextColor())),
                        words.get(j).realmGet$startIndex(),
                        words.get(j).realmGet$endIndex(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            tv_name.setText(spannableString);
        } else {
            tv_name.setText(item.getSentence());
        }
        // A score of 0 counts as not yet scored: the badge is hidden and all three percentages
        // show "0%".
        if (item.getScore() != 0) {
            tv_point.setVisibility(View.VISIBLE);
            if (item.getWanzhengPoint() != 0) {
                tv_left.setText(StringFormatUtil.getTextViewSizeSpannable(item.getWanzhengPoint() + "%", 30, 12));
            } else {
                tv_left.setText(StringFormatUtil.getTextViewSizeSpannable("0%", 30, 12));
            }
            if (item.getZhunquegPoint() != 0) {
                tv_right.setText(StringFormatUtil.getTextViewSizeSpannable(item.getZhunquegPoint() + "%", 30, 12));
            } else {
                tv_right.setText(StringFormatUtil.getTextViewSizeSpannable("0%", 30, 12));
            }
            if (item.getLiuchangPoint() != 0) {
                tv_center.setText(StringFormatUtil.getTextViewSizeSpannable(item.getLiuchangPoint() + "%", 30, 12));
            } else {
                tv_center.setText(StringFormatUtil.getTextViewSizeSpannable("0%", 30, 12));
            }
            // Badge colours: 70 and above is green, 50 to 69 is blue, anything lower is red. A
            // score of 65, for example, gets the blue tab.
            if (item.getScore() >= 70) {
                tv_point.setBackgroundResource(R.mipmap.speaking_tab_green);
            } else if (item.getScore() >= 50 && item.getScore() < 70) {
                tv_point.setBackgroundResource(R.mipmap.speaking_tab_blue);
            } else {
                tv_point.setBackgroundResource(R.mipmap.speaking_tab_red);
            }
            tv_point.setText(StringFormatUtil.getTextViewSizeSpannable(item.getScore() + "分", 25, 12));
        } else {
            tv_name.setTextColor(context.getResources().getColor(R.color.black));
            tv_point.setVisibility(View.GONE);
            tv_left.setText(StringFormatUtil.getTextViewSizeSpannable("0%", 30, 12));
            tv_right.setText(StringFormatUtil.getTextViewSizeSpannable("0%", 30, 12));
            tv_center.setText(StringFormatUtil.getTextViewSizeSpannable("0%", 30, 12));
        }
        // Runs on every bind while the row carries an evaluation result, so these values override
        // the saved ones shown above and are saved again.
        if (item.getmResult() != null) {
            tv_point.setVisibility(View.VISIBLE);
            if (item.getmResult().is_rejected) {
                aFloat = 0;
            } else {
                // Evaluator scores are multiplied by 20 and rounded. A total_score of 3.6 gives
                // 72, which gets the green tab. A rejected reading counts as 0.
                aFloat = Math.round(item.getmResult().total_score * 20);
            }
            if (aFloat >= 70) {
                tv_point.setBackgroundResource(R.mipmap.speaking_tab_green);
            } else if (aFloat >= 50 && aFloat < 70) {
                tv_point.setBackgroundResource(R.mipmap.speaking_tab_blue);
            } else {
                tv_point.setBackgroundResource(R.mipmap.speaking_tab_red);
            }
            mDatas.get(position).setScore(aFloat);
            int wanzhegndu = Math.round(item.getmResult().integrity_score * 20);
            int zhunquedu = Math.round(item.getmResult().accuracy_score * 20);
            int liuchangdu = Math.round(item.getmResult().fluency_score * 20);
            tv_left.setText(StringFormatUtil.getTextViewSizeSpannable(wanzhegndu + "%", 30, 12));
            tv_right.setText(StringFormatUtil.getTextViewSizeSpannable(zhunquedu + "%", 30, 12));
            tv_center.setText(StringFormatUtil.getTextViewSizeSpannable(liuchangdu + "%", 30, 12));
            // Saved under the same keys that initChoice reads, so the scores survive leaving and
            // reopening the screen.
            SharedPreferencesUtil.putInt(context, "SP_TEST_SPOKEN_GENDU" + item.getId() + "wanzhengPoint", wanzhegndu);
            SharedPreferencesUtil.putInt(context, "SP_TEST_SPOKEN_GENDU" + item.getId() + "zhunquegPoint", zhunquedu);
            SharedPreferencesUtil.putInt(context, "SP_TEST_SPOKEN_GENDU" + item.getId() + "liuchangPoint", liuchangdu);
            SharedPreferencesUtil.putInt(context, "SP_TEST_SPOKEN_GENDU" + item.getId() + "ITEM", aFloat);
            tv_point.setText(StringFormatUtil.getTextViewSizeSpannable(aFloat + "分", 25, 12));
            // 按单词得分为句子着色，并保存到 Realm
            if (item.getmResult().sentences != null && item.getmResult().sentences.size() > 0) {
                int fromIndex = 0;
                SentenceBean sentenceBean = new SentenceBean();
                RealmList<WordBean> wordList = new RealmList<>();
                for (int i = 0; i < item.getmResult().sentences.size(); i++) {
                    for (int j = 0; j < item.getmResult().sentences.get(i).words.size(); j++) {
                        String textColor = "";
                        // Word thresholds: 3.5 and above is green, 2.5 up to 3.5 is blue, below
                        // 2.5 is red. A word scored 3.0 gets "#08b0ff".
                        if (item.getmResult().sentences.get(i).words.get(j).total_score >= 3.5) {
                            textColor = "#69B056";
                        } else if ((item.getmResult().sentences.get(i).words.get(j).total_score >= 2.5) &&
                                (item.getmResult().sentences.get(i).words.get(j).total_score < 3.5)) {
                            textColor = "#08b0ff";
                        } else {
                            textColor = "#FC4A4A";
                        }
                        // count only feeds the log line below.
                        int count = StringUtils.countStr(item.getmResult().content.toLowerCase(), item.getmResult().sentences.get(i).words.get(j).content.toLowerCase());
                        int startIndex = item.getmResult().content.toLowerCase().indexOf(item.getmResult().sentences.get(i).words.get(j).content.toLowerCase(), fromIndex);
                        if (startIndex != -1) {
                            // The min caps the final word at the text length. For "it" at index 7,
                            // min(7+2+1, 9) gives 9.
                            int endIndex = Math.min(startIndex + item.getmResult().sentences.get(i).words.get(j).content.length() + 1, item.getmResult().content.length());
                            fromIndex = endIndex;
                            int global_index = item.getmResult().sentences.get(i).words.get(j).global_index;
                            Logger.e("======" + item.getmResult().sentences.get(i).words.get(j).content + "count---->" + count + "----->textColor=" + textColor +
                                    "----->startIndex=" + startIndex + "----->endIndex=" + endIndex + "----->global_index=" + global_index);
                            WordBean wordBean = new WordBean();
                            wordBean.realmSet$startIndex(startIndex);
                            wordBean.realmSet$endIndex(endIndex);
                            wordBean.realmSet$textColor(textColor);
                            wordBean.realmSet$global_index(global_index);
                            // A word that is not found adds no span and leaves fromIndex
                            // unchanged.
                            wordList.add(wordBean);
                        }
                    }
                }
                sentenceBean.setKey("SP_TEST_SPOKEN_GENDU" + "sentence" + mDatas.get(position).getId());
                sentenceBean.setWords(wordList);
                // These spans colour the evaluator's content text, which replaces the row's
                // sentence text for this bind.
                SpannableString spannableString = new SpannableString(item.getmResult().content);
                for (int j = 0; j < wordList.size(); j++) {
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor(wordList.get(j).getTextColor())),
                            wordList.get(j).realmGet$startIndex(),
                            wordList.get(j).realmGet$endIndex(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                tv_name.setText(spannableString);
                // The write runs as an async transaction, so the UI thread is not blocked.
                // copyToRealmOrUpdate writes the bean under the same key that the query above
                // looks up.
                mRealm.executeTransactionAsync(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        realm.copyToRealmOrUpdate(sentenceBean);
                    }
                });
            }
        }

        LinearLayout ll_control = (LinearLayout) holder.getView(R.id.ll_control);
        ImageView img_original_sound = (ImageView) holder.getView(R.id.img_original_sound);
        img_original_sound.setBackground(context.getResources().getDrawable(R.drawable.anim_play_voice_circulate));
        if (item.isChoice()) {
            // Only the chosen row's drawable is captured, so the play and stop calls below act on
            // that row's animation.
            manimationdrawable = (AnimationDrawable) img_original_sound.getDrawable();
        }
        ImageView img_record_sound = (ImageView) holder.getView(R.id.img_record_sound);
        ImageView img_play_record_sound = (ImageView) holder.getView(R.id.img_play_record_sound);
        RelativeLayout re_voicLine = (RelativeLayout) holder.getView(R.id.re_voicLine);
        LinearLayout ll_play = (LinearLayout) holder.getView(R.id.ll_play);
        voicLine = (VoiceLineView) holder.getView(R.id.voicLine);
        voicLine.setVolume(item.getVolume());
        TextView tv_index = (TextView) holder.getView(R.id.tv_index);
        tv_chinese.setText(item.getChinese());
        // Shows "n/total" with n in orange. The third of ten rows shows 3/10.
        tv_index.setText(Html.fromHtml("<font color=#FE4C02>" + (position + 1) + "</font>" + "/" + mDatas.size()));
        // The chosen row shows its controls on a white background. Other rows hide the controls
        // and use the ll_bg2 colour.
        if (item.isChoice()) {
            if (islu) {
                manimationdrawable.stop();
            } else {
                manimationdrawable.start();
            }
            ll_control.setVisibility(View.VISIBLE);
            ll_root.setBackground(getResources().getDrawable(R.color.white));
        } else {
            ll_control.setVisibility(View.GONE);
            ll_root.setBackground(getResources().getDrawable(R.color.ll_bg2));
        }
        // This is the same path setParams gives the evaluator. Icon play3 means there is no
        // recording yet, and play1 means a recording exists.
        String fileName = "/sgs/msc/" + item.getId() + "ise.wav";
        String filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + fileName;
        File file = new File(filePath);
        if (!file.exists()) {
            img_play_record_sound.setImageResource(R.mipmap.play3);
        } else {
            img_play_record_sound.setImageResource(R.mipmap.play1);
        }
        img_play_record_sound.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap before any recording exists does nothing.
                if (!file.exists()) {
                    return;
                }
                img_play_record_sound.setImageResource(R.mipmap.play2);
                try {
                    stopPlay();
                    mediaPlayer = new MediaPlayer();
                    // The stream is closed right after setDataSource has taken its file
                    // descriptor. The icon shows play2 while playing and returns to play1 on
                    // completion.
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
                            img_play_record_sound.setImageResource(R.mipmap.play1);
                        }
                    });
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
        img_record_sound.setOnClickListener(new View.OnClickListener() {

            // Shows the voice line, hides the play controls, points the evaluator's output file at
            // this row's id, and evaluates the learner's reading against this row's sentence.
            private void goKeda() {
                re_voicLine.setVisibility(View.VISIBLE);
                ll_play.setVisibility(View.GONE);
                setParams(item.getId());
                mIse.startEvaluating(item.getSentence(), null, new EvaluatorListener() {
                    @Override
                    public void onVolumeChanged(int i, byte[] bytes) {

                    }

                    @Override
                    public void onBeginOfSpeech() {

                    }

                    @Override
                    public void onEndOfSpeech() {

                    }

                    @Override
                    public void onResult(EvaluatorResult evaluatorResult, boolean b) {
                        // Only the final result (b is true) is handled.
                        if (b) {
                            String string = evaluatorResult.getResultString();
                            mLastResult = string + "";
                            if (!TextUtils.isEmpty(mLastResult)) {
                                // 解析数据
                                XmlResultParser resultParser = new XmlResultParser();
                                // The parsed result is attached to this row. islu is set before
                                // notifyDataSetChanged, so that the rebind stops the animation
                                // while onConvert scores and saves the result.
                                mResult = resultParser.parse(mLastResult);
                                mDatas.get(position).setmResult(mResult);
                                islu = true;
                                prepareReadAdapter.notifyDataSetChanged();
                                if (mResult != null) {
                                    Logger.t("科大讯飞结果解析").e(mResult.toString());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(SpeechError speechError) {

                    }

                    @Override
                    public void onEvent(int i, int i1, int i2, Bundle bundle) {

                    }
                });
            }

            @Override
            public void onClick(View v) {
                stopPlay();
                // A row already at 80 or more needs confirmation before its score is overwritten.
                // The confirm listener is set again on each tap, so the shared dialog always
                // evaluates the row tapped last.
                if (mDatas.get(position).getScore() != 0 && mDatas.get(position).getScore() >= 80) {
                    if (comfirmDialog == null) {
                        comfirmDialog = new ComfirmDialog(context, "重新配音？\n \n你已获得80分以上的高分，重新配音高分会被覆盖");
                    }
                    comfirmDialog.show();
                    comfirmDialog.setComfirmClick(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            goKeda();
                            comfirmDialog.dismiss();
                        }
                    });
                } else {
                    goKeda();
                }
            }
        });
        voicLine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the voice line ends recording: it stops the animation, brings back the
                // play controls, and stops the evaluator if it is running.
                manimationdrawable.stop();
                img_original_sound.setBackground(context.getResources().getDrawable(R.drawable.voice1));
                re_voicLine.setVisibility(View.GONE);
                ll_play.setVisibility(View.VISIBLE);
                if (mIse.isEvaluating()) {
                    mIse.stopEvaluating();
                }
            }
        });
        img_original_sound.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh animated drawable is set and then stopped and started, so the animation
                // restarts from its first frame on every tap.
                img_original_sound.setBackground(context.getResources().getDrawable(R.drawable.anim_play_voice_circulate));
                manimationdrawable = (AnimationDrawable) img_original_sound.getDrawable();
                is_record = false;
                manimationdrawable.stop();
                manimationdrawable.start();
                try {
                    stopPlay();
                    mediaPlayer = new MediaPlayer();
                    // The sentence audio is streamed from the URL ShortKeyUtil builds, and the
                    // animation stops when playback completes.
                    mediaPlayer.setDataSource(ShortKeyUtil.getMp3Url(mDatas.get(position).getSound_path()));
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
                            manimationdrawable.stop();
                        }
                    });
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    @Override
    public void onItemClick(RecyclerView parent, View view, int position) {
        // Clearing islu lets the newly chosen row's animation run. initChoice clears every choice
        // and reloads saved scores before the tapped row is marked chosen and the list is rebound.
        islu = false;
        initChoice();
        playUrlMP3(mDatas.get(position).getSound_path());
        mDatas.get(position).setChoice(true);
        prepareReadAdapter.notifyDataSetChanged();
    }

    /**
     * Downloads an audio object from the OSS bucket on a new thread, using STS credentials read
     * from SharedPreferences. The bytes are written to a file named by name through ByteDataUtil
     * and played with playMP3. Connection and socket timeouts are 15 seconds, with up to 5
     * concurrent requests and 2 retries.
     */
    private void initVoiceOSS(String sound_path, String name) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String endpoint = "http://oss-cn-hangzhou.aliyuncs.com";
                OSSCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(SharedPreferencesUtil.getString(context, "AccessKeyId", ""),
                        SharedPreferencesUtil.getString(context, "AccessKeySecret", ""),
                        SharedPreferencesUtil.getString(context, "SecurityToken", ""));
                ClientConfiguration conf = new ClientConfiguration();
                conf.setConnectionTimeout(15 * 1000); // 连接超时
                conf.setSocketTimeout(15 * 1000); // socket超时
                conf.setMaxConcurrentRequest(5); // 最大并发请求数
                conf.setMaxErrorRetry(2); // 失败后最大重试次数
                OSS oss = new OSSClient(context, endpoint, credentialProvider, conf);
                GetObjectRequest get = new GetObjectRequest("mhxysgs", sound_path);
                oss.asyncGetObject(get, new OSSCompletedCallback<GetObjectRequest, GetObjectResult>() {
                    @Override
                    public void onSuccess(GetObjectRequest request, GetObjectResult result) {
                        // 请求成功
                        long length = result.getContentLength();
                        LogUtil.getInstense().e("WordListFragment_length:" + length);
                        // The buffer is sized from the reported content length. The loop keeps
                        // reading because a single read can return fewer bytes than requested.
                        byte[] buffer = new byte[(int) length];
                        int readCount = 0;
                        while (readCount < length) {
                            try {
                                readCount += result.getObjectContent().read(buffer, readCount, (int) length - readCount);
                            } catch (Exception e) {
                                OSSLog.logInfo(e.toString());
                            }
                        }
                        is_record = false;
                        playMP3(ByteDataUtil.ByteToMP3(buffer, name));
                    }

                    @Override
                    public void onFailure(GetObjectRequest request, ClientException clientException, ServiceException serviceException) {
                        // 请求异常
                    }
                });
            }
        }).start();
    }

    /**
     * Plays a local file. The synchronous prepare is used because the data is already on disk, and
     * the file descriptor is handed over before the stream is closed.
     */
    private void playMP3(File tempMp3) {
        try {
            stopPlay();
            mediaPlayer = new MediaPlayer();
            FileInputStream fis = new FileInputStream(tempMp3);
            mediaPlayer.setDataSource(fis.getFD());
            fis.close();
            mediaPlayer.prepare();
            mediaPlayer.start();
            mediaPlayer.setOnCompletionListener(this);
        } catch (IOException ex) {
            ex.toString();
            ex.printStackTrace();
        }
    }

    /**
     * Plays from a network URL. prepareAsync keeps the caller from blocking while the audio
     * buffers, and playback starts in onPrepared.
     */
    private void playUrlMP3(String sound_path) {
        try {
            stopPlay();
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(ShortKeyUtil.getMp3Url(sound_path));
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mediaPlayer.start();
                }
            });
            mediaPlayer.setOnCompletionListener(this);
        } catch (IOException ex) {
            ex.toString();
            ex.printStackTrace();
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        Logger.e("播放完毕");
    }

    /**
     * The player is released and the field set to null, so repeat calls do nothing and the next
     * play path starts from a fresh player.
     */
    private void stopPlay() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void onRightClick() {
        // Shows the tip popup over a darkened screen. Outside touches are disabled, so only
        // tv_iknow closes it.
        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_prepare_read_tip, null);
        TextView tv_iknow = (TextView) contentView.findViewById(R.id.tv_iknow);
        CustomPopWindow customPopWindow = new CustomPopWindow.PopupWindowBuilder(context)
                .setOutsideTouchable(false)
                .enableOutsideTouchableDissmiss(false)
                .setAnimationStyle(R.style.anim_scale_from_center)
                .setView(contentView)
                .enableBackgroundDark(true)
                .setBgDarkAlpha(0.7f)
                .create()
                .showAtLocation(layoutBase, Gravity.CENTER, 0, 0);
        tv_iknow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customPopWindow.dissmiss();
            }
        });
    }
}
