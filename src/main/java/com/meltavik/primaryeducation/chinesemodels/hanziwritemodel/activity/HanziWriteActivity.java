/*
 * Runs a dictation-practice screen for one lesson's word list. The learner hears a word and sees
 * its pinyin, writes it on a grid canvas, and saves the drawing. A saved drawing goes to the top
 * of a horizontal thumbnail strip and is stored as a Realm record. The current word index,
 * childposition, is shared by every handler: navigation, hints, audio and persistence all read it.
 * Moving left or right first saves the current drawing, then wraps the index around the list and
 * replays the audio. The Realm instance is opened lazily on the first save and closed in
 * onDestroy.
 */
package com.meltavik.primaryeducation.chinesemodels.hanziwritemodel.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.PermissionChecker;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.orhanobut.logger.Logger;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.chinesemodels.hanziwritemodel.adapter.TingxieAdapter;
import com.meltavik.primaryeducation.chinesemodels.hanziwritemodel.bean.ChineseAllWordInfoBean;
import com.meltavik.primaryeducation.chinesemodels.hanziwritemodel.bean.HanZiItem;
import com.meltavik.primaryeducation.chinesemodels.hanziwritemodel.utils.BitmapUtil;
import com.meltavik.primaryeducation.chinesemodels.hanziwritemodel.widget.GridPaintView;
import com.meltavik.primaryeducation.utils.ACache;
import com.meltavik.primaryeducation.utils.DensityUtil;
import com.meltavik.primaryeducation.widget.CustomTitleBar;

import io.realm.Realm;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.internal.CancelAdapt;

/**
 * Handles every clickable control in one onClick switch. CancelAdapt is implemented alongside
 * AppCompatActivity, marking the screen for the AutoSize library's cancel-adapt handling.
 */
public class HanziWriteActivity extends AppCompatActivity implements View.OnClickListener, CancelAdapt {
    private Context mContext;
    private CustomTitleBar titleBar;
    private ChineseAllWordInfoBean.ListBean.LessonListBean lessonListBean;
    private GridPaintView mPaintView;
    private Button btn_resume, btn_save;
    private ImageView mIvGreen, mIvPurple, mIvRed, mIvBlue, mIvOrange, btnSound, ivLeft, ivRight;
    private RecyclerView recyclerView;
    private TingxieAdapter tingxieAdapter;
    private List<Bitmap> bitmapList;
    private TextView tvPinyin, tvTingxieMid, mTvWriteRecord;
    /**
     * Set only by initPermission; save() is allowed from the save button only while this is true.
     */
    private boolean isPermissionOk = false;
    /**
     * Tracks whether the hint text currently shows the answer word; every path that changes the
     * word or clears the canvas resets it to false.
     */
    private boolean isTvMidVisbile = false;
    /**
     * Index into word_list of the word being practised. It must stay within 0 to size minus 1,
     * because pinyin, audio, hint and saved records all index the list with it.
     */
    private int childposition;
    private List<ChineseAllWordInfoBean.ListBean.LessonListBean.WordListBean> word_list;
    private MediaPlayer mediaPlayer;
    private AnimationDrawable manimationdrawable;
    /**
     * Query suffix appended to every audio URL, rebuilt from the cache on each playback.
     */
    private String shotKey;
    private ConstraintLayout.LayoutParams mLayoutParams30, mLayoutParams40;
    /**
     * Stays null until the first non-empty save, so a session that never saves never opens Realm.
     */
    private Realm realm;
    private int lessonId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hanzi_write);
        mContext = getBaseContext();
        Intent intent = getIntent();
        // The lesson bean and start index come from the launching Intent. A missing bean makes
        // initView fail at getId, and an out-of-range childPosition makes it fail at the word_list
        // lookup.
        lessonListBean = (ChineseAllWordInfoBean.ListBean.LessonListBean) intent.getSerializableExtra("lessonListBean");
        childposition = intent.getIntExtra("childPosition", 0);
        // Permission is checked before the views are built, so isPermissionOk is already set when
        // the first click arrives.
        initPermission();
        initView();
        initEvent();
    }

    /**
     * Sets isPermissionOk from the current grant state and, if the permission is not granted, asks
     * for it with request code 100. The save button calls this again on each click while the flag
     * is false.
     */
    private void initPermission() {
        if (PermissionChecker.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") != PermissionChecker.PERMISSION_GRANTED) {
            isPermissionOk = false;
            //申请权限
            ActivityCompat.requestPermissions(
                    this,
                    new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"},
                    100);
        } else {
            //有权限，直接执行
            isPermissionOk = true;
        }
    }

    /**
     * Must run after initView, because every field registered here is assigned there from
     * findViewById.
     */
    private void initEvent() {
        btn_resume.setOnClickListener(this);
        btn_save.setOnClickListener(this);
        mIvGreen.setOnClickListener(this);
        mIvPurple.setOnClickListener(this);
        mIvRed.setOnClickListener(this);
        mIvBlue.setOnClickListener(this);
        mIvOrange.setOnClickListener(this);
        btnSound.setOnClickListener(this);
        ivLeft.setOnClickListener(this);
        ivRight.setOnClickListener(this);
        tvTingxieMid.setOnClickListener(this);
        mTvWriteRecord.setOnClickListener(this);
    }

    /**
     * Binds the views, shows the starting word's pinyin with the hint hidden, and starts its audio
     * and the speaker animation. It also attaches the thumbnail adapter to the shared bitmapList
     * and sets the default pen colour.
     */
    private void initView() {
        lessonId = lessonListBean.getId();
        titleBar = findViewById(R.id.titleBar);
        titleBar.findViewById(R.id.bar_layout).setBackgroundColor(Color.WHITE);
        ((TextView) titleBar.findViewById(R.id.tvMiddleTitle)).setText("听写练习");
        ImmersionBar.with(this).titleBar(titleBar).statusBarColor(R.color.white).navigationBarColor(R.color.white).keyboardEnable(true).init();
        titleBar.setLeftClickListener(new CustomTitleBar.LeftClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }
        });
        bitmapList = new ArrayList<>();
        mPaintView = findViewById(R.id.mPaintView);
        btn_resume = findViewById(R.id.btn_resume);
        btn_save = findViewById(R.id.btn_save);
        mIvGreen = findViewById(R.id.iv_green);
        mIvPurple = findViewById(R.id.iv_purple);
        mIvRed = findViewById(R.id.iv_red);
        mIvBlue = findViewById(R.id.iv_blue);
        mIvOrange = findViewById(R.id.iv_orange);
        recyclerView = findViewById(R.id.rec);
        tvTingxieMid = findViewById(R.id.tv_tingxie_mid);
        btnSound = findViewById(R.id.btn_sound);
        tvPinyin = findViewById(R.id.tv_pinyin);
        ivLeft = findViewById(R.id.iv_left);
        ivRight = findViewById(R.id.iv_right);
        mTvWriteRecord = findViewById(R.id.tv_write_record);

        word_list = lessonListBean.getWord_list();
        tvTingxieMid.setText("");
        tvPinyin.setText(lessonListBean.getWord_list().get(childposition).getPinyin());
        playUrlMP3(word_list.get(childposition).getSound_path());
        // The speaker icon's drawable must be an AnimationDrawable, or this cast throws. The same
        // instance is restarted by play() and stopped when playback completes.
        manimationdrawable = (AnimationDrawable) btnSound.getDrawable();
        manimationdrawable.start();
        tingxieAdapter = new TingxieAdapter(mContext, bitmapList);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(tingxieAdapter);
        // Default pen colour, matching the green swatch.
        mPaintView.setPaintColor(Color.parseColor("#00B32E"));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_resume://清除
                isTvMidVisbile = false;
                // Clearing the canvas discards the drawing without saving it.
                mPaintView.reset();
                break;
            case R.id.btn_save://保存
                if (isPermissionOk) {
                    save();
                } else {
                    initPermission();
                }
                break;
            // Each colour case gives only the chosen swatch its _click background and resets the
            // other four, so exactly one swatch appears selected.
            case R.id.iv_green://绿色
                mIvGreen.setBackgroundResource(R.drawable.shape_tingxie_green_click);
                mIvPurple.setBackgroundResource(R.drawable.shape_tingxie_purple);
                mIvRed.setBackgroundResource(R.drawable.shape_tingxie_red);
                mIvBlue.setBackgroundResource(R.drawable.shape_tingxie_blue);
                mIvOrange.setBackgroundResource(R.drawable.shape_tingxie_orange);
                mPaintView.setPaintColor(Color.parseColor("#00B32E"));
                break;
            case R.id.iv_blue://蓝色
                mIvGreen.setBackgroundResource(R.drawable.shape_tingxie_green);
                mIvPurple.setBackgroundResource(R.drawable.shape_tingxie_purple);
                mIvRed.setBackgroundResource(R.drawable.shape_tingxie_red);
                mIvBlue.setBackgroundResource(R.drawable.shape_tingxie_blue_click);
                mIvOrange.setBackgroundResource(R.drawable.shape_tingxie_orange);
                mPaintView.setPaintColor(Color.parseColor("#00A9FF"));
                break;
            case R.id.iv_orange://橙色
                mIvGreen.setBackgroundResource(R.drawable.shape_tingxie_green);
                mIvPurple.setBackgroundResource(R.drawable.shape_tingxie_purple);
                mIvRed.setBackgroundResource(R.drawable.shape_tingxie_red);
                mIvBlue.setBackgroundResource(R.drawable.shape_tingxie_blue);
                mIvOrange.setBackgroundResource(R.drawable.shape_tingxie_orange_click);
                mPaintView.setPaintColor(Color.parseColor("#FC9A24"));
                break;
            case R.id.iv_purple://紫色
                mIvGreen.setBackgroundResource(R.drawable.shape_tingxie_green);
                mIvPurple.setBackgroundResource(R.drawable.shape_tingxie_purple_click);
                mIvRed.setBackgroundResource(R.drawable.shape_tingxie_red);
                mIvBlue.setBackgroundResource(R.drawable.shape_tingxie_blue);
                mIvOrange.setBackgroundResource(R.drawable.shape_tingxie_orange);
                mPaintView.setPaintColor(Color.parseColor("#AF00C9"));
                break;
            case R.id.iv_red://红色
                mIvGreen.setBackgroundResource(R.drawable.shape_tingxie_green);
                mIvPurple.setBackgroundResource(R.drawable.shape_tingxie_purple);
                mIvRed.setBackgroundResource(R.drawable.shape_tingxie_red_click);
                mIvBlue.setBackgroundResource(R.drawable.shape_tingxie_blue);
                mIvOrange.setBackgroundResource(R.drawable.shape_tingxie_orange);
                mPaintView.setPaintColor(Color.parseColor("#FC4A4A"));
                break;
            case R.id.btn_sound://发音
                play();
                break;
            case R.id.iv_left://向左
                // The drawing is saved before childposition changes, so the record is stored under
                // the word it was written for. The transaction in save() runs synchronously and
                // reads childposition immediately.
                save();
                // Wraps around: with 5 words, moving left from index 0 goes to index 4.
                if (childposition == 0) {
                    childposition = word_list.size() - 1;
                } else {
                    childposition--;
                }
                isTvMidVisbile = false;
                tvTingxieMid.setText("");
                tvPinyin.setText(word_list.get(childposition).getPinyin());
                play();
                break;
            case R.id.tv_tingxie_mid://提示
                // Toggles the hint. The first tap shows the answer word and a second tap blanks it
                // again.
                isTvMidVisbile = !isTvMidVisbile;
                tvTingxieMid.setText(isTvMidVisbile ? word_list.get(childposition).getWord() : "");
                break;
            case R.id.iv_right://向右
                save();
                // Wraps around: with 5 words, moving right from index 4 goes back to index 0.
                if (childposition == word_list.size() - 1) {
                    childposition = 0;
                } else {
                    childposition++;
                }
                isTvMidVisbile = false;
                tvTingxieMid.setText("");
                tvPinyin.setText(word_list.get(childposition).getPinyin());
                play();
                break;
            case R.id.tv_write_record://写字痕迹
                // Opens the writing-history screen for this lesson, passing only the lesson id.
                Intent intent = new Intent(this, ChineseNotePadActivity.class);
                intent.putExtra("lessonId", lessonId);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * 播放当前生字的读音
     */
    private void play() {
        // Playback starts first and the animation is restarted afterwards, so a rapid second tap
        // restarts the animation from its first frame.
        playUrlMP3(word_list.get(childposition).getSound_path());
        manimationdrawable.stop();
        manimationdrawable.start();
    }

    /**
     * Does nothing when the canvas is empty. Otherwise it renders the drawing to a bitmap, shows
     * it, clears the canvas, and writes one HanZiItem for the current word.
     */
    private void save() {
        if (!mPaintView.isEmpty()) {
            // The second argument is 50dp converted to pixels for this screen's density.
            Bitmap bitmap = mPaintView.buildBitmap(false, DensityUtil.dip2px(this, 50));
            // Inserting at index 0 puts the newest drawing first in the horizontal strip, and the
            // adapter is refreshed from the same list.
            bitmapList.add(0, bitmap);
            tingxieAdapter.update(bitmapList);
            mPaintView.reset();

            //保存到realm数据库
            String imgData = BitmapUtil.convertIconToString(bitmap);
            // Each save gets its own millisecond timestamp, so two saves of the same word produce
            // two separate records.
            long cid = System.currentTimeMillis();
            if (realm == null) {
                realm = Realm.getDefaultInstance();
            }
            // executeTransaction runs on this thread and commits before returning, so the record
            // exists before navigation changes childposition.
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    HanZiItem hanZiItem = realm.createObject(HanZiItem.class);
                    hanZiItem.setLessonid(lessonId);//课程id
                    // Word text and word id are read from the same list entry, so each record
                    // pairs a drawing with the word shown when it was saved.
                    hanZiItem.setWord(word_list.get(childposition).getWord());//生字名称
                    hanZiItem.setCid(cid);//类别时间戳
                    hanZiItem.setImgdata(imgData);//生字图片
                    hanZiItem.setId(word_list.get(childposition).getId());//汉字id
                }
            });
        }
    }


    /**
     * Builds the full URL from a fixed server prefix, the relative sound_path and the cached
     * credential query, then plays it asynchronously. Any previous playback is stopped first.
     */
    private void playUrlMP3(String sound_path) {
        // Both values are read from ACache on every call, so updated cached keys take effect on
        // the next playback.
        shotKey = "?id=" + ACache.get(this).getAsString("Static_AccessKeyId") + "&key=" + ACache.get(this).getAsString("Static_AccessKeySecret");
        try {
            // stopPlay releases the old player and nulls the field, so the branch below creates a
            // fresh player on every call.
            stopPlay();
            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
                //设置播放完成监听停止动画
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        // When the audio finishes, the speaker animation stops.
                        manimationdrawable.stop();
                    }
                });
            }
            //加载需要播放的指定的音频
            mediaPlayer.setDataSource("http://203.0.113.44:8000/" + sound_path + shotKey);
            Logger.t("播放录音").e(sound_path);
            //异步准备,准备结束后会自动回调下面的
            mediaPlayer.prepareAsync();
            // Starts playback once the asynchronous prepare has finished loading the remote audio.
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

                @Override
                public void onPrepared(MediaPlayer mp) {
                    //异步准备完成后会回调这个方法.
                    mediaPlayer.start();
                }
            });
        } catch (IOException e) {
            // An IOException from setDataSource is only printed, so that word's audio is not
            // played and the screen stays usable.
            e.toString();
            e.printStackTrace();
        }

    }

    /**
     * Stops and releases the native player, then nulls the field so the next playback builds a new
     * one. Calling it again with no player does nothing.
     */
    private void stopPlay() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Releases the player, stops the animation and closes Realm if a save ever opened it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopPlay();
        manimationdrawable.stop();
        if (realm != null) {
            realm.close();
        }
    }
}
