/*
 * Shows one pinyin study card. It reads a letter and a numeric position from the launching Intent,
 * loads that letter's JSON from assets into a PinYinBean, and fills the screen from it in
 * showView, which also plays the letter's sound. Taps on the image, the texts, the examples and
 * the skill line go through onViewClicked to asset MP3s named in the bean. The previous and next
 * arrows step the position through mMap, wrapping between 1 and 63, and reload. initView must run
 * before initData, because showView plays through mPlayManager and navigation reads mMap.
 */
package com.meltavik.primaryeducation.chinesemodels.pinyinmodel.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.constraint.ConstraintLayout;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.base.BaseActivity;
import com.meltavik.primaryeducation.chinesemodels.pinyinmodel.bean.PinYinBean;
import com.meltavik.primaryeducation.manager.MediaPlayManager;
import com.meltavik.primaryeducation.utils.DensityUtil;
import com.meltavik.primaryeducation.utils.GsonUtil;
import com.meltavik.primaryeducation.utils.MyBitmapUtil;
import com.meltavik.primaryeducation.utils.StringUtils;
import com.meltavik.primaryeducation.widget.CustomTitleBar;
import com.meltavik.primaryeducation.widget.pops.CustomPopWindow;

import java.util.HashMap;
import java.util.Map;

public class PinyinStudyActivity extends BaseActivity implements CustomTitleBar.LeftClickListener {

    CustomTitleBar titleBar;
    RelativeLayout barLayout;

    private String mLetter;
    /**
     * Maps each position 1 to 63 to the letter name used as the JSON file name; it is filled once
     * by initMap.
     */
    private Map<Integer, String> mMap;
    ImageView ivLetter;
    TextView tvReadText;
    TextView tvReadPinYin;
    TextView tvExamplePinYin1;
    TextView tvExamplePinYin2;
    TextView tvExamplePinYin3;
    TextView tvExamplePinYin4;
    TextView tvExampleCombine1;
    TextView tvExampleCombine2;
    TextView tvExampleCombine3;
    TextView tvExampleCombine4;
    ConstraintLayout baseLyout;
    private MediaPlayManager mPlayManager;
    ImageView ivBeforeLetter;
    ImageView ivNextLetter;
    LinearLayout llYunmu;
    TextView tvSkillText;

    /**
     * Current position in mMap, kept between 1 and 63 by the arrow handling. The arrows step from
     * this value, not from mLetter, so the id passed in should be the letter's own position in
     * mMap.
     */
    private int mId;
    /**
     * Data for the letter now on screen, replaced on each arrow tap. The click handlers read it at
     * tap time rather than when they were attached, so they act on the displayed letter.
     */
    private PinYinBean pinYinBean;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_pinyin_study;
    }

    @Override
    public void initView() {
        titleBar.setLeftClickListener(this);
        barLayout.setBackgroundResource(R.color.bright_green);
        setUpBarColor(R.id.titleBar, R.color.bright_green);
        mPlayManager = MediaPlayManager.getInstance(context);
        initMap();
    }

    @Override
    public void initData() {
        // Both extras arrive as strings, and the id is parsed with parseInt, so it must be present
        // and numeric.
        mLetter = getIntent().getStringExtra("letter");
        mId = Integer.parseInt(getIntent().getStringExtra("id"));
        // The asset path is built from the letter; for example, "zh" reads pinyin/JSON/zh.json.
        String json = StringUtils.getJson(context, "pinyin/JSON/" + mLetter + ".json");
        pinYinBean = GsonUtil.GsonToBean(json, PinYinBean.class);
        showView();
    }

    /**
     * Fills every view from pinYinBean and then plays its main sound; it runs at start and after
     * each arrow tap. The bean must carry an image name, a read block, a skill block and at least
     * four examples, because indexes 0 to 3 are read without a check.
     */
    private void showView() {
        Bitmap imageFromAssetsFile = MyBitmapUtil.getImageFromAssetsFile(context, "pinyin/img/" + pinYinBean.getImage());
        ivLetter.setImageBitmap(imageFromAssetsFile);

        tvReadText.setText(pinYinBean.getRead().getText());
        tvReadPinYin.setText(pinYinBean.getRead().getPinyin());
        tvExamplePinYin1.setText(pinYinBean.getExample().get(0).getPinyin());
        tvExamplePinYin2.setText(pinYinBean.getExample().get(1).getPinyin());
        tvExamplePinYin3.setText(pinYinBean.getExample().get(2).getPinyin());
        tvExamplePinYin4.setText(pinYinBean.getExample().get(3).getPinyin());
        tvExampleCombine1.setText(pinYinBean.getExample().get(0).getCombine());
        tvExampleCombine2.setText(pinYinBean.getExample().get(1).getCombine());
        tvExampleCombine3.setText(pinYinBean.getExample().get(2).getCombine());
        tvExampleCombine4.setText(pinYinBean.getExample().get(3).getCombine());

        // Five dp converted to pixels, used as each chip's horizontal padding and as all four of
        // its margins.
        int dimens5 = DensityUtil.dip2px(context, 5);

        // Clears the chips of the previous letter; without this, each navigation would append a
        // new set after the old one.
        llYunmu.removeAllViews();
        // A null or empty list takes the else branch, which shows the single read-pinyin text
        // instead of the chip row.
        if (pinYinBean.getRead().getYunmu() != null && pinYinBean.getRead().getYunmu().size() > 0) {

            for (int i = 0; i < pinYinBean.getRead().getYunmu().size(); i++) {
                TextView view = new TextView(this);
                // -1 is LinearLayout.LayoutParams.MATCH_PARENT, so each chip fills the row's
                // height while its width wraps the text.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, -1);
                view.setLayoutParams(layoutParams);
                view.setTextColor(Color.WHITE);
                view.setBackgroundResource(R.drawable.shape_bule_5);
                view.setPadding(dimens5, 0, dimens5, 0);
                view.setGravity(Gravity.CENTER);
                view.setText(pinYinBean.getRead().getYunmu().get(i).getPinyin());
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) view.getLayoutParams();
                lp.setMargins(dimens5, dimens5, dimens5, dimens5);
                view.setLayoutParams(lp);
                llYunmu.addView(view);
                // The index is copied into a final local because the anonymous listener can only
                // capture effectively final variables, and i changes on every pass.
                final int finalI = i;
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Plays this entry's sound and opens a popup with the pinyin and text of
                        // its first two examples, so each entry needs at least two examples.
                        mPlayManager.playAsset("pinyin/MP3/" + pinYinBean.getRead().getYunmu().get(finalI).getSound());
                        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_pinyin, null);
                        ((TextView) contentView.findViewById(R.id.tv1)).setText(pinYinBean.getRead().getYunmu().get(finalI).getExample().get(0).getPinyin());
                        ((TextView) contentView.findViewById(R.id.tv2)).setText(pinYinBean.getRead().getYunmu().get(finalI).getExample().get(0).getText());
                        ((TextView) contentView.findViewById(R.id.tv3)).setText(pinYinBean.getRead().getYunmu().get(finalI).getExample().get(1).getPinyin());
                        ((TextView) contentView.findViewById(R.id.tv4)).setText(pinYinBean.getRead().getYunmu().get(finalI).getExample().get(1).getText());
                        CustomPopWindow mCustomPopWindow2 = new CustomPopWindow.PopupWindowBuilder(context)
                                .setView(contentView)
                                .enableBackgroundDark(true) //弹出popWindow时，背景是否变暗
                                .setBgDarkAlpha(0.7f) // 控制亮度
                                .create();
                        // The root layout serves only as the parent for the popup window;
                        // Gravity.CENTER with zero offsets centres the popup on screen.
                        mCustomPopWindow2.showAtLocation(baseLyout, Gravity.CENTER, 0, 0);
                    }
                });
            }
            // Only one of the chip row and the plain pinyin text is visible at a time.
            llYunmu.setVisibility(View.VISIBLE);
            tvReadPinYin.setVisibility(View.GONE);
        } else {
            llYunmu.setVisibility(View.GONE);
            tvReadPinYin.setVisibility(View.VISIBLE);
        }

        tvSkillText.setText(pinYinBean.getSkill().getText());
        // This plays without a tap, so opening the screen or switching letters is voiced at once.
        mPlayManager.playAsset("pinyin/MP3/" + pinYinBean.getSound());
    }

    /**
     * Single click handler for every view that PinyinStudyActivity_ViewBinding wires up. Each
     * branch except the two arrows plays a file under pinyin/MP3/ named in the current bean.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_letter:
                mPlayManager.playAsset("pinyin/MP3/" + pinYinBean.getSound());
                break;
            case R.id.tv_read_text:
                mPlayManager.playAsset("pinyin/MP3/" + pinYinBean.getRead().getText_sound());
                break;
            case R.id.tv_read_pinyin:
                mPlayManager.playAsset("pinyin/MP3/" + pinYinBean.getRead().getPinyin_sound());
                break;
            case R.id.ll_example1:
                mPlayManager.playAsset("pinyin/MP3/" + pinYinBean.getExample().get(0).getSound());
                break;
            case R.id.ll_example2:
                mPlayManager.playAsset("pinyin/MP3/" + pinYinBean.getExample().get(1).getSound());
                break;
            case R.id.ll_example3:
                mPlayManager.playAsset("pinyin/MP3/" + pinYinBean.getExample().get(2).getSound());
                break;
            case R.id.ll_example4:
                mPlayManager.playAsset("pinyin/MP3/" + pinYinBean.getExample().get(3).getSound());
                break;
            // Steps back with a wrap: from 1 it goes to 63, so with mId 1 the letter loaded next
            // is mMap.get(63), "ying".
            case R.id.iv_before_letter:
                if (mId != 1) {
                    mId--;
                } else {
                    mId = 63;
                }
                String letter = mMap.get(mId);
                String json = StringUtils.getJson(context, "pinyin/JSON/" + letter + ".json");
                pinYinBean = GsonUtil.GsonToBean(json, PinYinBean.class);
                showView();
                break;
            // Steps forward with the mirror wrap, from 63 to 1, which loads "b". mLetter is not
            // updated here, so after navigating it no longer names the letter on screen.
            case R.id.iv_next_letter:
                if (mId != 63) {
                    mId++;
                } else {
                    mId = 1;
                }
                String letter1 = mMap.get(mId);
                String json1 = StringUtils.getJson(context, "pinyin/JSON/" + letter1 + ".json");
                pinYinBean = GsonUtil.GsonToBean(json1, PinYinBean.class);
                showView();
                break;
            case R.id.tv_skill_text:
                mPlayManager.playAsset("pinyin/MP3/" + pinYinBean.getSkill().getSound());
                break;
        }
    }

    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPlayManager.stopAudio();
    }

    /**
     * 初始化map
     */
    private void initMap() {
        // Keys must stay contiguous from 1 to 63, because the arrow logic expects every integer in
        // that range and treats 63 as the last one. Adding a letter means changing both the map
        // and those bounds.
        mMap = new HashMap<>();
        mMap.put(1, "b");
        mMap.put(2, "p");
        mMap.put(3, "m");
        mMap.put(4, "f");
        mMap.put(5, "d");
        mMap.put(6, "t");
        mMap.put(7, "n");
        mMap.put(8, "l");
        mMap.put(9, "g");
        mMap.put(10, "k");
        mMap.put(11, "h");
        mMap.put(12, "j");
        mMap.put(13, "q");
        mMap.put(14, "x");
        mMap.put(15, "z");
        mMap.put(16, "c");
        mMap.put(17, "s");
        mMap.put(18, "zh");
        mMap.put(19, "ch");
        mMap.put(20, "sh");
        mMap.put(21, "r");
        mMap.put(22, "y");
        mMap.put(23, "w");
        mMap.put(24, "a");
        mMap.put(25, "o");
        mMap.put(26, "e");
        mMap.put(27, "i");
        mMap.put(28, "u");
        mMap.put(29, "ü");
        mMap.put(30, "ai");
        mMap.put(31, "ei");
        mMap.put(32, "ui");
        mMap.put(33, "ao");
        mMap.put(34, "ou");
        mMap.put(35, "iu");
        mMap.put(36, "ie");
        mMap.put(37, "üe");
        mMap.put(38, "er");
        mMap.put(39, "an");
        mMap.put(40, "en");
        mMap.put(41, "in");
        mMap.put(42, "un");
        mMap.put(43, "ün");
        mMap.put(44, "ang");
        mMap.put(45, "eng");
        mMap.put(46, "ing");
        mMap.put(47, "ong");
        mMap.put(48, "zi");
        mMap.put(49, "ci");
        mMap.put(50, "si");
        mMap.put(51, "zhi");
        mMap.put(52, "chi");
        mMap.put(53, "shi");
        mMap.put(54, "ri");
        mMap.put(55, "yi");
        mMap.put(56, "wu");
        mMap.put(57, "yu");
        mMap.put(58, "ye");
        mMap.put(59, "yue");
        mMap.put(60, "yuan");
        mMap.put(61, "yin");
        mMap.put(62, "yun");
        mMap.put(63, "ying");

    }
}
