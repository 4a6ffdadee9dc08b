/*
 * Shows a picture book in fullscreen landscape, one page per ViewPager screen. initData requests
 * the book for the BOOK_ID extra; onSuccess parses its pages into mDatas, and bindDatas creates
 * one PictureBookFragment per page, so pager index, list index and currentItem name the same page.
 * setAnchor keeps an anchor's id for the record dialog, shows its subtitle text and plays its
 * sound through a single MediaPlayer. A page change, onPause and each new anchor stop that player
 * first. setIsShow slides the top and bottom bars away or back, and the buttons open a page menu,
 * sharing, recording and a subtitle toggle.
 */
package com.meltavik.primaryeducation.activity;

import android.animation.ObjectAnimator;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.meltavik.primaryeducation.Bean.PictureBookAllBean;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.adapter.ClickReadAdapter;
import com.meltavik.primaryeducation.base.BaseActivity;
import com.meltavik.primaryeducation.callback.PostCallBack;
import com.meltavik.primaryeducation.fragment.PictureBookFragment;
import com.meltavik.primaryeducation.utils.BaseUtil;
import com.meltavik.primaryeducation.utils.GsonUtil;
import com.meltavik.primaryeducation.utils.OkgoUtil;
import com.meltavik.primaryeducation.utils.ShortKeyUtil;
import com.meltavik.primaryeducation.widget.AnchorImageView.Anchor;
import com.meltavik.primaryeducation.widget.PictureBookBtnListDialog;
import com.meltavik.primaryeducation.widget.RecordDialog;
import com.meltavik.primaryeducation.widget.ShareDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.jessyan.autosize.internal.CancelAdapt;

/**
 * 点读绘本
 */
public class ClickPictureBookActivity extends BaseActivity implements PostCallBack, ViewPager.OnPageChangeListener, MediaPlayer.OnCompletionListener, CancelAdapt {

    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.img_menu)
    ImageView imgMenu;
    @BindView(R.id.img_finish)
    ImageView imgFinish;
    @BindView(R.id.img_share)
    ImageView imgShare;
    @BindView(R.id.page_index)
    TextView pageIndex;
    @BindView(R.id.img_record)
    ImageView imgRecord;
    @BindView(R.id.img_chinese)
    ImageView imgChinese;
    @BindView(R.id.img_qujian)
    ImageView imgQujian;
    @BindView(R.id.img_auto)
    ImageView imgAuto;
    @BindView(R.id.re_top)
    RelativeLayout reTop;
    @BindView(R.id.re_btm)
    RelativeLayout reBtm;
    @BindView(R.id.tv_chinese)
    TextView tvChinese;

    /**
     * Null until the book loads; the menu and record buttons check this before use.
     */
    List<PictureBookAllBean.PagesBean> mDatas;
    private ShareDialog dialog;
    private RecordDialog recordDialog;
    /**
     * True while the top and bottom bars are slid off screen.
     */
    boolean isGones;
    private int book_id;
    /**
     * Id of the last anchor passed to setAnchor, handed to RecordDialog; 0 before any anchor is
     * set.
     */
    private int anchorId;
    private PictureBookAllBean pictureBookAllBean;
    private MediaPlayer mediaPlayer;

    @Override
    protected int setLayoutResourceID() {
        // Android requires requestWindowFeature before setContentView, so the window is set up
        // here together with supplying the layout id.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        return R.layout.activity_click_picture_book;
    }

    @Override
    public void initData() {
        initLoading();
        // Falls back to 0 when the intent has no BOOK_ID extra.
        book_id = getIntent().getIntExtra("BOOK_ID", 0);
        HashMap<String, String> params = new HashMap<>();
        params.put("pb_id", book_id + "");
        OkgoUtil.getInstance().post("http://203.0.113.10:80/english/get_picture_book_xml_json/", params, this);
    }

    @Override
    public void initView() {
        // Alpha 220 out of 255 leaves both label backgrounds slightly see-through.
        tvChinese.getBackground().setAlpha(220);
        pageIndex.getBackground().setAlpha(220);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    //延时关闭加载框
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                loadingDialog.dismiss();
            }
        }
    };

    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        // Runs before the result is checked, so the dialog closes about one second after any
        // reply, including failures.
        mHandler.sendEmptyMessageDelayed(1, 1000);
        // Only the picture-book URL is handled; replies for any other URL are ignored.
        switch (httpUrl) {
            case "http://203.0.113.10:80/english/get_picture_book_xml_json/":
                if (BaseUtil.isSuccess(response.body())) {
                    String s = getDecrypt(response.body());
                    Logger.e("绘本内容all" + s);
                    pictureBookAllBean = GsonUtil.GsonToBean(s, PictureBookAllBean.class);
                    mDatas = new ArrayList<>();
                    mDatas.addAll(pictureBookAllBean.getPages());
                    // An empty book shows a toast and closes before any fragment or pager adapter
                    // is created.
                    if (mDatas.size() == 0) {
                        showToast("没有数据");
                        finish();
                        return;
                    }
                    bindDatas();
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
        }
    }

    private void bindDatas() {
        // Fragments are added in page order, so fragment i shows mDatas entry i.
        for (int i = 0; i < this.mDatas.size(); i++) {
            mFragments.add(PictureBookFragment.getInstance(this.mDatas.get(i)));
        }
        ClickReadAdapter clickReadAdapter = new ClickReadAdapter(getSupportFragmentManager(), mFragments);
        this.viewpager.setAdapter(clickReadAdapter);
        this.viewpager.addOnPageChangeListener(this);
        // Keeps up to five pages on each side alive once the book has five or more pages; shorter
        // books keep the pager's default.
        if (this.mFragments.size() >= 5) {
            this.viewpager.setOffscreenPageLimit(5);
        }
        // Starts the label at page 1, for example 1/12 for a twelve-page book, with the current
        // number coloured.
        pageIndex.setText(Html.fromHtml("<font color=#3BB9E6>1</font>/" + mDatas.size()));
    }

    /**
     * Built when the activity is created; bindDatas appends to it.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<Fragment>();
    /**
     * Index of the page on screen, kept in step by onPageSelected and used by the menu and record
     * dialogs.
     */
    private int currentItem = 0;
    /**
     * User's subtitle preference, on by default; setCnShow hides the subtitle whenever it is off.
     */
    boolean isShowCN = true;

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Leaving a page hides its subtitle and stops its audio, so nothing from the old page
        // carries over.
        currentItem = position;
        setCnShow(false);
        stopPlay();
        // Shows position + 1, so position 2 of 10 pages reads 3/10.
        pageIndex.setText(Html.fromHtml("<font color=#3BB9E6>" + (position + 1) + "</font>/" + mDatas.size()));
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @OnClick({R.id.img_menu, R.id.img_finish, R.id.img_share, R.id.img_record, R.id.img_chinese})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_menu:
                // Ignored until the book has loaded.
                if (mDatas == null) {
                    return;
                }
                final PictureBookBtnListDialog pictureBookBtnListDialog = new PictureBookBtnListDialog(context, R.style.BottomDialog, mDatas, currentItem);
                pictureBookBtnListDialog.show();
                pictureBookBtnListDialog.setOncallback(new PictureBookBtnListDialog.onCallbackListener() {
                    @Override
                    public void onDialogCallback(int index) {
                        // Moving the pager fires onPageSelected, which updates currentItem and the
                        // label.
                        viewpager.setCurrentItem(index);
                        pictureBookBtnListDialog.dismiss();
                    }
                });
                break;
            case R.id.img_finish:
                finish();
                break;
            case R.id.img_share:
                // One share dialog is created on first use and reused afterwards.
                if (dialog == null) {
                    dialog = new ShareDialog();
                }
                dialog.show(getSupportFragmentManager(), "dialog");
                break;
            case R.id.img_record:
                // Recording needs a loaded book and at least one statement on the current page.
                if (mDatas == null || mDatas.get(currentItem).getStatements().isEmpty()) {
                    showToast("当前页面暂无配音数据");
                    return;
                }
                recordDialog = new RecordDialog(context, mDatas, currentItem, anchorId);
                recordDialog.show();
                break;
            case R.id.img_chinese:
                isShowCN = !isShowCN;
                // Turning subtitles on shows them only while audio is playing; turning them off
                // hides them at once. The icon changes in both cases.
                if (isShowCN) {
                    if (mediaPlayer != null) {
                        if (mediaPlayer.isPlaying()) {
                            setCnShow(true);
                        }
                    }
                    imgChinese.setImageDrawable(context.getResources().getDrawable(R.mipmap.sds_150));
                } else {
                    setCnShow(false);
                    imgChinese.setImageDrawable(context.getResources().getDrawable(R.mipmap.sds_148));
                }
                break;
        }
    }

    public void setAnchor(Anchor anchor) {
        anchorId = anchor.id;
        // Only sets the text; whether it is visible is still decided by setCnShow.
        tvChinese.setText(anchor.subtitle);
        playMP3(anchor.sound_path);
    }

    public void setCnShow(boolean isShow) {
        // The subtitle is visible only when both the preference and isShow are true; every other
        // combination hides it.
        if (isShowCN) {
            if (isShow) {
                //显示中文
                tvChinese.setVisibility(View.VISIBLE);
            } else {
                //隐藏中文
                tvChinese.setVisibility(View.GONE);
            }
        } else {
            tvChinese.setVisibility(View.GONE);
        }

    }

    /**
     * Each call flips isGones, so calls alternate between hiding and restoring the bars.
     */
    public void setIsShow() {
        isGones = !isGones;
        if (isGones) {
            startAnim();
        } else {
            backAnim();
        }
    }

    private void backAnim() {
        // Moves both bars back to their laid-out position over 200 ms.
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(reTop, "translationY", 0);
        animator1.setDuration(200);
        animator1.start();
        ObjectAnimator animator = ObjectAnimator.ofFloat(reBtm, "translationY", 0);
        animator.setDuration(200);
        animator.start();
    }

    private void startAnim() {
        // Slides the top bar up and the bottom bar down by 180 pixels each over 200 ms.
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(reTop, "translationY", -180);
        animator1.setDuration(200);
        animator1.start();
        ObjectAnimator animator = ObjectAnimator.ofFloat(reBtm, "translationY", 180);
        animator.setDuration(200);
        animator.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Audio stops when the activity leaves the foreground.
        stopPlay();
    }

    private void playMP3(String tempMp3) {
        try {
            // Any previous player is released first, so at most one plays at a time.
            stopPlay();
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(ShortKeyUtil.getMp3Url(tempMp3));
            // Preparation runs in the background and playback starts in onPrepared; completion
            // goes to onCompletion.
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
            // A failed setDataSource releases the half-built player and leaves mediaPlayer null
            // before the toast.
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
            showToast("音频播放失败");
        }
    }

    private void stopPlay() {
        // Does nothing when no player exists; otherwise stops it, releases it and clears the field
        // so a new one can be made.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // 播放完成后隐藏中文
        setCnShow(false);
    }
}
