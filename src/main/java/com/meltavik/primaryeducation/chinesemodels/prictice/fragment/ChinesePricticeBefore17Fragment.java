/*
 * Runs one true-or-false question: a title, a stem and a picture are shown, and two buttons record
 * the learner's choice in isRight. The commit button works in two phases switched by isNext. The
 * first press reveals the first true_result entry and switches phases without looking at the
 * choice. The second press requires a choice and posts a ChineseResultBean whose correctness comes
 * from which button was picked, followed by an event to advance or finish. Question data arrives
 * through getInstance before onCreateView.
 */
package com.meltavik.primaryeducation.chinesemodels.prictice.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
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
import com.meltavik.primaryeducation.widget.RadiusImageView;

import org.greenrobot.eventbus.EventBus;

/**
 * Title clicks cast getActivity() to PricticeBeforeActivity, so that activity must host this
 * fragment.
 */
public class ChinesePricticeBefore17Fragment extends BaseFragment {
    @BindView(R.id.tv_stem)
    TextView tvStem;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_title)
    ImageView ivTitle;
    @BindView(R.id.btn_left)
    Button btnLeft;
    @BindView(R.id.btn_right)
    Button btnRight;
    @BindView(R.id.iv_picture)
    RadiusImageView ivPicture;
    @BindView(R.id.web_view)
    WebView mWebView;
    @BindView(R.id.tv_answer)
    TextView tvAnswer;
    @BindView(R.id.ll_true_answer)
    LinearLayout llTrueAnswer;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.ll_parsing)
    LinearLayout llParsing;
    Unbinder unbinder;

    private boolean isTrue, isNext;
    private int mId;
    private int lastID;
    private ChineseBeforeBean.TopicListBean topicListBean;
    /**
     * First expected answer, shown on reveal; it stays empty when true_result is null or empty.
     */
    private String mTrueResult = "";
    /**
     * -1 means no choice yet; the left button sets 1 and the right button sets 2.
     */
    private int isRight = -1;

    public static ChinesePricticeBefore17Fragment getInstance(ChineseBeforeBean.TopicListBean topicListBean, int lastID) {
        ChinesePricticeBefore17Fragment fragment = new ChinesePricticeBefore17Fragment();
        fragment.topicListBean = topicListBean;
        fragment.lastID = lastID;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mInflate = inflater.inflate(R.layout.fragment_chinese_prictice_before17, container, false);
        unbinder = ButterKnife.bind(this, mInflate);
        initView();
        return mInflate;
    }

    private void initView() {
        showBigTitle();
        mId = topicListBean.getId();

        // The null and size checks leave mTrueResult empty instead of throwing when a question has
        // no answers.
        if (topicListBean.getContent().getTrue_result() != null && topicListBean.getContent().getTrue_result().size() > 0) {
            mTrueResult = topicListBean.getContent().getTrue_result().get(0);
        }

    }

    private void showBigTitle() {
        if (!StringUtils.isEmpty(topicListBean.getContent().getStem())) {
            tvStem.setText(topicListBean.getContent().getStem().replace("#", "▁▁"));
            tvStem.setVisibility(View.VISIBLE);
        } else {
            tvStem.setVisibility(View.GONE);
        }
        // title_type 1 shows the title as text; any other value treats it as an image reference.
        if (topicListBean.getContent().getTitle_type() == 1) {
            tvTitle.setText(topicListBean.getContent().getTitle());
            tvTitle.setVisibility(View.VISIBLE);
            ivTitle.setVisibility(View.GONE);
        } else {
            PictureUtil.showSuitePicture(topicListBean.getContent().getTitle(), getContext(), ivTitle);
            tvTitle.setVisibility(View.GONE);
            ivTitle.setVisibility(View.VISIBLE);
        }
        // The picture comes from the first file_path entry, so file_path must be non-empty or
        // get(0) throws.
        PictureUtil.showSuitePicture(topicListBean.getContent().getFile_path().get(0), getContext(), ivPicture);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @OnClick({R.id.btn_commit, R.id.btn_left, R.id.btn_right, R.id.iv_title, R.id.tv_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_commit:
                if (isNext) {
                    // Posting needs a prior button press; otherwise a toast appears and the phase
                    // is unchanged.
                    if (isRight == -1) {
                        ToastUtil.showTextToast("请检查题目是否正确题目");
                    } else {
                        // isTrue follows the choice itself: left gives true, right gives false.
                        if (isRight == 1) {
                            isTrue = true;
                        }
                        if (isRight == 2) {
                            isTrue = false;
                        }
                        if (mId == lastID) { //最后一道题
                            // This question type sends an empty answer string, only the id and the
                            // correctness.
                            EventBus.getDefault().post(new ChineseResultBean(mId, isTrue, ""));
                            EventBus.getDefault().post(EventGoNextBean.getInstance(1));
                        } else {
                            EventBus.getDefault().post(new ChineseResultBean(mId, isTrue, ""));
                            EventBus.getDefault().post(EventBusBean.getInstance(1));
                        }
                    }
                } else {
                    // First press: switch phase and reveal the answer whether or not a choice has
                    // been made.
                    showNext();
                    showTrue();
                }
                break;
            case R.id.btn_left:
                // Each button swaps both backgrounds so that one shows as selected; pressing again
                // before posting overwrites isRight.
                btnLeft.setBackgroundResource(R.mipmap.sgs_133);
                btnRight.setBackgroundResource(R.mipmap.sgs_131);
                isRight = 1;
                break;
            case R.id.btn_right:
                btnLeft.setBackgroundResource(R.mipmap.sgs_134);
                btnRight.setBackgroundResource(R.mipmap.sgs_132);
                isRight = 2;
                break;
            case R.id.iv_title:
            case R.id.tv_title:
                if (!StringUtils.isEmpty(topicListBean.getContent().getAudio_path())) {
                    ((PricticeBeforeActivity) getActivity()).playMP3Url(topicListBean.getContent().getAudio_path());
                }
                break;
            default:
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

    private void initWebView(String parsing) {
        // Two ACache values form a query string appended after the parsing path; a null path loads
        // nothing, but the settings are still applied.
        String shotKey = "?id=" + ACache.get(getActivity()).getAsString("Static_AccessKeyId") + "&key=" + ACache.get(getActivity()).getAsString("Static_AccessKeySecret");
        if (parsing != null) {
            Logger.t("网页地址").e("http://203.0.113.10:8000/" + parsing);
            mWebView.loadUrl("http://203.0.113.10:8000/" + parsing + shotKey);
        }
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);//支持js
        settings.setUseWideViewPort(true);//将图片调整到适合WebView的大小
        settings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        settings.setBuiltInZoomControls(true);// 设置支持缩放
        settings.setDisplayZoomControls(false);//隐藏系统控制条
    }

    @Override
    public void onResume() {
        super.onResume();
        // JavaScript follows visibility: enabled here and disabled in onStop.
        if (mWebView != null) {  // 这里也有可能为null
            mWebView.getSettings().setJavaScriptEnabled(true);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mWebView != null) {  // 这里也有可能为null
            mWebView.getSettings().setJavaScriptEnabled(false);
        }
    }

    @Override
    public void onDestroy() {
        try {
            if (mWebView != null) {
                // The WebView is detached before destroy; exceptions are swallowed so
                // super.onDestroy() always runs.
                ViewParent mParent = mWebView.getParent();
                if (mParent != null) {
                    ((ViewGroup) mParent).removeView(mWebView);
                }
                mWebView.removeAllViews();
                mWebView.destroy();
                mWebView = null;
            }
        } catch (Exception e) {

        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView.
        unbinder.unbind();
    }

}
