/*
 * Shows one two-choice question: a title as text or as a picture, an optional stem whose '#' marks
 * are drawn as blanks, and a left and a right button. The commit button works in two stages. The
 * first tap reveals the stored correct answer and relabels the button. The second tap requires a
 * choice, then posts a ChineseResultBean and either an EventGoNextBean (when this topic's id
 * equals lastID) or an EventBusBean on the default EventBus. Tapping the title asks the host
 * PricticeBeforeActivity to play the topic audio, and the WebView's JavaScript is switched on and
 * off with resume and stop.
 */
package com.meltavik.primaryeducation.chinesemodels.prictice.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.orhanobut.logger.Logger;
import com.meltavik.primaryeducation.Bean.ChineseResultBean;
import com.meltavik.primaryeducation.Bean.EventBusBean;
import com.meltavik.primaryeducation.Bean.EventGoNextBean;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.base.BaseFragment;
import com.meltavik.primaryeducation.chinesemodels.prictice.PricticeBeforeActivity;
import com.meltavik.primaryeducation.chinesemodels.prictice.bean.ChineseBeforeBean;
import com.meltavik.primaryeducation.utils.ACache;
import com.meltavik.primaryeducation.utils.PictureUtil;
import com.meltavik.primaryeducation.utils.StringUtils;
import com.meltavik.primaryeducation.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 左右二选一的判断题
 */
public class ChinesePricticeBefore22Fragment extends BaseFragment {

    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_title)
    ImageView ivTitle;
    @BindView(R.id.tv_stem)
    TextView tvStem;
    @BindView(R.id.btn_left)
    Button btnLeft;
    @BindView(R.id.btn_right)
    Button btnRight;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.web_view)
    WebView mWebView;
    @BindView(R.id.ll_trueAnswer)
    LinearLayout llTrueAnswer;
    @BindView(R.id.tv_answer)
    TextView tvAnswer;
    @BindView(R.id.ll_parsing)
    LinearLayout llParsing;

    /**
     * Set only through getInstance, not through an arguments Bundle; initView and showBigTitle
     * dereference it, so the fragment must be built with that factory.
     */
    private ChineseBeforeBean.TopicListBean topicListBean;
    /**
     * Stays false until the first commit tap, which switches the button into its second stage.
     */
    private boolean isNext;  //判断是否是下一步了

    private int lastID;  //最后一题的id
    private int mId;
    private boolean isTrue;  //判断选择对错
    /**
     * Stays "" when true_result is null or empty, so the revealed answer is then blank.
     */
    private String mTrueResult = ""; //真实结果
    private String rightABC;


    private int isRight = -1; //左右判断  -1 未选  1 左  2 右


    /**
     * Stores the topic and the last topic id straight on the instance; onCreateView reads both.
     */
    public static ChinesePricticeBefore22Fragment getInstance(ChineseBeforeBean.TopicListBean topicListBean, int lastID) {
        ChinesePricticeBefore22Fragment fragment = new ChinesePricticeBefore22Fragment();
        fragment.topicListBean = topicListBean;
        fragment.lastID = lastID;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_chinese_prictice_before22, container, false);
        // Views must be bound before initView, because showBigTitle writes into them.
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }


    private void initView() {
        showBigTitle();
        mId = topicListBean.getId();
        // Only the first true_result entry is kept for display.
        if (topicListBean.getContent().getTrue_result() != null && topicListBean.getContent().getTrue_result().size() > 0) {
            mTrueResult = topicListBean.getContent().getTrue_result().get(0);
        }
    }

    private void showBigTitle() {
        if (!StringUtils.isEmpty(topicListBean.getContent().getStem())) {
            // Each '#' becomes two lower-block characters, e.g. "A#B" shows as "A▁▁B".
            tvStem.setText(topicListBean.getContent().getStem().replace("#", "▁▁"));
            tvStem.setVisibility(View.VISIBLE);
        } else {
            tvStem.setVisibility(View.GONE);
        }
        // A title_type of 1 means text; any other value hands the title to PictureUtil as a
        // picture source.
        if (topicListBean.getContent().getTitle_type() == 1) {
            //文字
            tvTitle.setText(topicListBean.getContent().getTitle());
            tvTitle.setVisibility(View.VISIBLE);
            ivTitle.setVisibility(View.GONE);
        } else {
            //图片
            PictureUtil.showSuitePicture(topicListBean.getContent().getTitle(), getContext(), ivTitle);
            tvTitle.setVisibility(View.GONE);
            ivTitle.setVisibility(View.VISIBLE);
        }

    }


    @Override
    public void onStart() {
        super.onStart();
    }

    @OnClick({R.id.btn_left, R.id.btn_right, R.id.btn_commit, R.id.tv_title, R.id.iv_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                // Only the pressed side gets its selected image. A later tap on the other button
                // overrides the choice, even after the first commit.
                btnLeft.setBackgroundResource(R.mipmap.sgs_133);
                btnRight.setBackgroundResource(R.mipmap.sgs_131);
                isRight = 1;
                break;
            case R.id.btn_right:
                btnLeft.setBackgroundResource(R.mipmap.sgs_134);
                btnRight.setBackgroundResource(R.mipmap.sgs_132);
                isRight = 2;

                break;
            case R.id.btn_commit:
                if (isNext) {
                    // Without a choice the toast shows and the button stays in its second stage.
                    if (isRight == -1) {
                        ToastUtil.showTextToast("请检查题目是否正确题目");
                        return;
                    }
                    if (isRight == 1) {
                        isTrue = true;
                    }
                    if (isRight == 2) {
                        isTrue = false;
                    }
                    // Both branches send the same result bean; only the follow-up event differs,
                    // to end the set or to move to the next topic.
                    if (mId == lastID) {
                        EventBus.getDefault().post(new ChineseResultBean(mId, isTrue, ""));
                        EventBus.getDefault().post(EventGoNextBean.getInstance(1));
                    } else {
                        EventBus.getDefault().post(new ChineseResultBean(mId, isTrue, ""));
                        EventBus.getDefault().post(EventBusBean.getInstance(1));
                    }
                } else {
                    //第一次点击
                    showNext();
                    showTrue();
                }
                break;
            case R.id.tv_title:
            // The cast assumes the host is PricticeBeforeActivity; audio plays only when
            // audio_path is non-empty.
            case R.id.iv_title:
                //播放音频
                if (!StringUtils.isEmpty(topicListBean.getContent().getAudio_path())) {
                    ((PricticeBeforeActivity) getActivity()).playMP3Url(topicListBean.getContent().getAudio_path());
                }
                break;
        }
    }

    private void showTrue() {
        llTrueAnswer.setVisibility(View.VISIBLE);
        tvAnswer.setText(mTrueResult);
    }


    private void showNext() {
        isNext = true;
        btnCommit.setText("下一题");
    }

    private void showParsing() {
        initWebView(topicListBean.getContent().getParsing());
        llParsing.setVisibility(View.VISIBLE);
        isNext = true;
        btnCommit.setText("下一题");
    }

    /**
     * Fills the WebView with a page from the practice server built from the given relative path;
     * nothing calls it except showParsing.
     */
    private void initWebView(String url) {
        //加载h5页面
        WebSettings settings;
        String shotKey = "?id=" + ACache.get(getActivity()).getAsString("Static_AccessKeyId") +
                "&key=" + ACache.get(getActivity()).getAsString("Static_AccessKeySecret");
        // With a null path nothing is loaded, but the settings below are still applied.
        if (url != null) {
            Logger.t("网页地址").e("http://203.0.113.10:8000/" + url);
            mWebView.loadUrl("http://203.0.113.10:8000/" + url + shotKey);
        }
        // The wide viewport and overview mode fit the page to the view width; pinch zoom stays on
        // while the on-screen zoom buttons are hidden.
        settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);

    }

    @Override
    public void onResume() {
        super.onResume();
        // The null check covers the period after onDestroy has cleared the field.
        if (mWebView != null) {
            mWebView.getSettings().setJavaScriptEnabled(true);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Turning JavaScript off while stopped keeps page scripts from running off-screen;
        // onResume turns it back on.
        if (mWebView != null) {
            mWebView.getSettings().setJavaScriptEnabled(false);
        }
    }

    //销毁WebView，避免内存泄漏
    @Override
    public void onDestroy() {
        try {
            if (mWebView != null) {
                // The view is detached from its parent before destroy().
                ViewGroup parent = (ViewGroup) mWebView.getParent();
                if (parent != null) {
                    parent.removeView(mWebView);
                }
                mWebView.removeAllViews();
                mWebView.destroy();
                // Clearing the field makes the onResume and onStop guards skip the destroyed view;
                // any exception is swallowed so super.onDestroy still runs.
                mWebView = null;
            }
        } catch (Exception e) {
        }
        super.onDestroy();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding here drops the view references once the view hierarchy is gone.
        unbinder.unbind();
    }

}
