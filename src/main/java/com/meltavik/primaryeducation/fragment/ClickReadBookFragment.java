/*
 * Shows one textbook page for click-to-read. onStart builds an access query string from cached
 * keys and requests the page info for the bean's cid and page. onSuccess decodes the reply, loads
 * the page image and turns each listed sentence into a clickable anchor. Tapping an anchor, or
 * continuous play driven by onCompletion, shows its subtitle in one of two text views and streams
 * its sound through a single MediaPlayer, which stopPlay releases before each new clip. mPosition
 * links the two paths: a tap sets it, each finished clip advances it while ClickReadActivity
 * reports isPlay(), and the end of the page is announced on EventBus.
 */
package com.meltavik.primaryeducation.fragment;

import android.graphics.RectF;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.meltavik.primaryeducation.Bean.ClickReadBookBean;
import com.meltavik.primaryeducation.Bean.ClickReadDetailBean;
import com.meltavik.primaryeducation.Bean.EventBack20PageBean;
import com.meltavik.primaryeducation.Bean.EventCurrentPageBean;
import com.meltavik.primaryeducation.MyApplication;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.activity.ClickReadActivity;
import com.meltavik.primaryeducation.base.BaseFragment;
import com.meltavik.primaryeducation.callback.PostCallBack;
import com.meltavik.primaryeducation.utils.ACache;
import com.meltavik.primaryeducation.utils.BaseUtil;
import com.meltavik.primaryeducation.utils.GsonUtil;
import com.meltavik.primaryeducation.utils.MyBitmapUtil;
import com.meltavik.primaryeducation.utils.OkgoUtil;
import com.meltavik.primaryeducation.utils.ToastUtil;
import com.meltavik.primaryeducation.widget.AnchorImageView.Anchor;
import com.meltavik.primaryeducation.widget.AnchorImageView.AnchorImageView;
import com.meltavik.primaryeducation.widget.AnchorImageView.TestUtils;
import com.meltavik.primaryeducation.widget.ComfirmDialog;
import com.meltavik.primaryeducation.widget.VipDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;

public class ClickReadBookFragment extends BaseFragment implements PostCallBack, AnchorImageView.OnAnchorClickListener, MediaPlayer.OnCompletionListener {

    AnchorImageView anchorIv;
    RelativeLayout frameLayoutMain;

    TextView tvChinese;
    TextView tvChineseTop;

    Unbinder unbinder;

    /**
     * Sentence records of the current page in server order; index i here becomes key i in
     * mAnchors.
     */
    List<ClickReadBookBean.ListBean> mDatas = new ArrayList<>();

    private ClickReadBookBean clickReadBookBean;
    private ClickReadDetailBean clickReadDetailBean;
    /**
     * Query suffix that carries the cached access id and key and is appended to every image and
     * audio URL, so it must be built in onStart before the page reply or any playback.
     */
    private String shotKey;
    MediaPlayer mediaPlayer;
    /**
     * Key into mAnchors of the anchor now playing; a tap sets it, onCompletion advances it, and it
     * returns to 0 after the last anchor.
     */
    private int mPosition = 0;  //读完播放句数
    private ComfirmDialog dialog;
    /**
     * Keys run from 0 to n-1 in list order, so a key doubles as a play position; the map stays
     * null until a reply with at least one item arrives.
     */
    private TreeMap<Integer,Anchor> mAnchors;

    public ClickReadBookFragment() {
    }

    /**
     * Keeps the page bean in a field, not in the arguments Bundle; onStart and the callbacks read
     * cid and page from it.
     */
    public static ClickReadBookFragment getInstance(ClickReadDetailBean clickReadDetailBeans) {
        ClickReadBookFragment clickReadBookFragment = new ClickReadBookFragment();
        clickReadBookFragment.clickReadDetailBean = clickReadDetailBeans;
        return clickReadBookFragment;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_click_read_book, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Drawable alpha runs from 0 to 255, so 220 leaves both subtitle backgrounds slightly
        // see-through; initDefault then hides both views until an anchor is chosen.
        tvChinese.getBackground().setAlpha(220);
        tvChineseTop.getBackground().setAlpha(220);
        initDefault();

        // Both values are read from ACache under fixed keys, and the result has the form
        // ?id=<id>&key=<key>, concatenated after each resource path.
        shotKey = "?id=" + ACache.get(getActivity()).getAsString("Static_AccessKeyId") + "&key=" + ACache.get(getActivity()).getAsString("Static_AccessKeySecret");
        // The regex replaces everything after &key= so the secret part does not reach the log.
        Logger.t("临时授权").e(shotKey.replaceAll("&key=.*", "&key=***"));
        anchorIv.setOnAnchorClickListener(this);
        anchorIv.setIShowClickableAnchor(true);

        HashMap<String, String> map = new HashMap<>();
        map.put("cid", clickReadDetailBean.getCid() + "");
        map.put("page", clickReadDetailBean.getPage() + "");
        // The request is asynchronous and its reply arrives in onSuccess with this fragment as the
        // callback; it runs on every onStart, so returning to the fragment reloads the page.
        OkgoUtil.getInstance().post("http://203.0.113.10:80/book/get_page_info/", map, this);

    }

    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        try {
            // The body is passed to getDecrypt only after BaseUtil.isSuccess accepts it.
            if (BaseUtil.isSuccess(response.body())) {
                String string = getDecrypt(response.body());
                Logger.t("点读课本内容当前是第" + clickReadDetailBean.getPage() + "页").e(string);

                clickReadBookBean = GsonUtil.GsonToBean(string, ClickReadBookBean.class);
                // Passes the container's current size to the image view before the image and the
                // anchors are set.
                anchorIv.setParentWidthHeight(frameLayoutMain.getWidth(), frameLayoutMain.getHeight());
                Logger.t("长度").e("getWidth" + frameLayoutMain.getWidth() + "getHeight" + frameLayoutMain.getHeight());
                // A local placeholder bitmap is set first, then MyBitmapUtil loads the page image
                // from the page path plus shotKey.
                anchorIv.setImageBitmap(TestUtils.getAnchorImage(MyApplication.getContext()));
                MyBitmapUtil.display(anchorIv, "http://203.0.113.10:8000/" + clickReadBookBean.getPage_image_path() + shotKey);
                // Clearing first means a repeated onStart replaces the sentences instead of
                // appending to them.
                mDatas.clear();
                mDatas.addAll(clickReadBookBean.getList());
                bindData();
            } else if (clickReadDetailBean.getPage() >= 22 && clickReadDetailBean.getPage() <= 23) {
                // Only a failed reply for page 22 or 23 shows the VIP dialog and posts a sticky
                // EventBack20PageBean(19), which a later subscriber still receives; any other
                // failure does nothing here.
                Logger.e("clickReadDetailBean.getPage() " + clickReadDetailBean.getPage());
                showVipDialog();
                EventBus.getDefault().postSticky(new EventBack20PageBean(19));
            }
        } catch (Exception e) {
            // An exception while parsing or binding, for example from a malformed body, ends in a
            // failure toast instead of a crash.
            e.printStackTrace();
            ToastUtil.showTextToast("加载失败");
        }
    }

    private void showVipDialog() {
        VipDialog vipDialog = new VipDialog(getContext());
        // Touches outside the dialog do not dismiss it.
        vipDialog.setCanceledOnTouchOutside(false);
        vipDialog.show();
    }

    private void bindData() {
        // An empty list leaves mAnchors and the anchors already on the image as they were.
        if (mDatas.size() == 0) {
            return;
        }
        mAnchors = new TreeMap<>();
        for (int i = 0; i < mDatas.size(); i++) {
            // Each anchor gets the item's id, x, x plus width, y, y plus height, subtitle and
            // sound path; for x=100, width=50, y=200 and height=40 the four coordinates are 100,
            // 150, 200 and 240.
            mAnchors.put(
                    i,
                    new Anchor(mDatas.get(i).getId(), mDatas.get(i).getAxis_x(), (mDatas.get(i).getAxis_x() + mDatas.get(i).getAxis_width()),
                            mDatas.get(i).getAxis_y(), (mDatas.get(i).getAxis_y() + mDatas.get(i).getAxis_height()),
                            mDatas.get(i).getChinese_text(), mDatas.get(i).getSound_path()));
        }
        anchorIv.setAnchors(mAnchors);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the four bound view fields through ClickReadBookFragment_ViewBinding; calling it
        // a second time throws IllegalStateException.
        unbinder.unbind();
    }

    @Override
    public void onAnchorClick(Anchor anchor, RectF rectF, int idx, float startX, float startY, int position) {
        // Remembering the tapped position lets continuous play go on from this anchor.
        mPosition = position;

        anchorIv.setCurrentClickAnchor(anchor);
        // Both subtitles are hidden first so that only the one chosen below can be visible.
        initDefault();

        if (anchor.subtitle != null && !anchor.subtitle.isEmpty()) {
            // An anchor whose bottom is 600 or more shows its subtitle in the top view and any
            // other in the lower one; a bottom of 240, as in the bindData example, uses the lower
            // tvChinese.
            if (anchor.bottom >= 600) {
                tvChineseTop.setVisibility(View.VISIBLE);
                tvChineseTop.setText(anchor.subtitle);
            } else {
                tvChinese.setVisibility(View.VISIBLE);
                tvChinese.setText(anchor.subtitle);
            }
        }
        // The sound plays even when the subtitle is null or empty.
        playMP3(anchor.sound_path);
    }

    @Override
    public void onClickOut(boolean outOfAnchor) {

    }

    /**
     * GONE hides both subtitle views and also frees their layout space.
     */
    private void initDefault() {

        tvChineseTop.setVisibility(View.GONE);
        tvChinese.setVisibility(View.GONE);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    /**
     * At most one player exists at a time, because the old one is stopped and released before a
     * new one is built.
     */
    private void playMP3(String tempMp3) {
        try {
            stopPlay();
            mediaPlayer = new MediaPlayer();
            // The clip URL is the server base, then the sound path, then shotKey.
            mediaPlayer.setDataSource("http://203.0.113.10:8000/" + tempMp3 + shotKey);
            Logger.t("播放录音").e(tempMp3);
            // Preparation runs in the background; playback starts in onPrepared, and a finished
            // clip calls onCompletion.
            mediaPlayer.prepareAsync();//prepare之后自动播放
            //装载完毕回调
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    //通过音频播放类实现开始播放
                    mediaPlayer.start();
                }
            });
            mediaPlayer.setOnCompletionListener(this);
        } catch (IOException ex) {
            // When the data source fails, the error is only printed: no clip plays and
            // onCompletion never fires, so continuous play stops here.
            String s = ex.toString();
            ex.printStackTrace();

        }
    }

    public void stopPlay() {
        // The null check lets several lifecycle methods call this without checks of their own, and
        // nulling the field records that no player is held.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /*
    *
    *   读完循环播放句数
    * */
    public void playMP3FromPosition() {
        // With no anchors, the page is reported finished at once through a non-sticky
        // EventCurrentPageBean.
        if (mAnchors == null || mAnchors.size() == 0){
            ToastUtil.showTextToast("暂无可读");
            EventBus.getDefault().post(new EventCurrentPageBean(clickReadDetailBean.getPage()));
            return;
        }

        // mPosition must be a key from 0 to size-1; onCompletion keeps it in range by resetting it
        // when it reaches size.
        Anchor anchor = mAnchors.get(mPosition);
        anchorIv.setCurrentClickAnchor(anchor);
        initDefault();

        if (anchor.subtitle != null && !anchor.subtitle.isEmpty()) {
            if (anchor.bottom >= 600) {
                tvChineseTop.setVisibility(View.VISIBLE);
                tvChineseTop.setText(anchor.subtitle);
            } else {
                tvChinese.setVisibility(View.VISIBLE);
                tvChinese.setText(anchor.subtitle);
            }
        }
        playMP3(anchor.sound_path);
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // The finished clip's subtitle is hidden before anything else.
        initDefault();
        // The position advances only while ClickReadActivity reports isPlay(); otherwise a tapped
        // clip simply ends.
        if (((ClickReadActivity) getActivity()).isPlay()) {
            mPosition++;
            // With 3 anchors, finishing the clip at position 2 makes mPosition 3, which equals
            // size, so playback stops, the position returns to 0 and a sticky EventCurrentPageBean
            // for this page is posted.
            if (mPosition == mAnchors.size()) {
                stopPlay();
                mPosition = 0;
                EventBus.getDefault().postSticky(new EventCurrentPageBean(clickReadDetailBean.getPage()));
            } else {
                playMP3FromPosition();
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Audio stops as soon as the fragment is reported as no longer visible to the user.
        if (!isVisibleToUser) {
            stopPlay();

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases any remaining player so it does not outlive the fragment.
        stopPlay();
    }

}
