/*
 * Shows one single-choice question: its stem, a title shown as text or picture that plays audio
 * when tapped, and a list of options taken from the content's false_result. The choice is graded
 * against the first true_result entry. Tapping an option records it in myResult and in the bean's
 * singleChoice, and onConvert redraws every row from those values. The commit button works in two
 * phases: the first press grades, reveals the answer and sets isNext, and each later press posts
 * the result and a navigation event on the default EventBus. Once isShowError is set, the options
 * are locked.
 */
package com.meltavik.primaryeducation.chinesemodels.prictice.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.meltavik.primaryeducation.adapter.SingleChoiceAdapter;
import com.meltavik.primaryeducation.base.BaseFragment;
import com.meltavik.primaryeducation.base.BaseRecyclerAdapter;
import com.meltavik.primaryeducation.base.BaseRecyclerHolder;
import com.meltavik.primaryeducation.chinesemodels.prictice.PricticeBeforeActivity;
import com.meltavik.primaryeducation.chinesemodels.prictice.adapter.ChineseSingleChooseAdapter;
import com.meltavik.primaryeducation.chinesemodels.prictice.bean.ChineseBeforeBean;
import com.meltavik.primaryeducation.utils.ACache;
import com.meltavik.primaryeducation.utils.PictureUtil;
import com.meltavik.primaryeducation.utils.StringUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The adapter calls back here for taps through onItemClick and for drawing each row through
 * onConvert, so all option styling depends on this fragment's fields.
 */
public class ChinesePricticeBefore14Fragment extends BaseFragment implements BaseRecyclerAdapter.OnItemClickListener, SingleChoiceAdapter.onConvertCallBack {

    @BindView(R.id.tv_stem)
    TextView tvStem;
    @BindView(R.id.iv_title)
    ImageView ivTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recycle_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.web_view)
    WebView mWebView;
    @BindView(R.id.ll_parsing)
    LinearLayout llParsing;
    @BindView(R.id.tv_answer)
    TextView tvAnswer;
    @BindView(R.id.ll_true_answer)
    LinearLayout llTrueAnswer;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    Unbinder unbinder;
    /**
     * Set only by getInstance; when it is null, the layout is inflated with no content bound.
     */
    private ChineseBeforeBean.TopicListBean topicListBean;
    private ChineseSingleChooseAdapter mAdapter;
    private List<String> mTrue_result;
    private List<String> mFalse_result;
    private int mId;
    /**
     * Set on the first commit; from then on option taps are ignored and onConvert switches to
     * right/wrong colouring.
     */
    private boolean isShowError;
    /**
     * Switches the commit button from grading to posting; showNext sets it.
     */
    private boolean isNext;
    private boolean isTrue;
    private String myResult = "";
    /**
     * Id of the final question; when mId matches it, the commit posts EventGoNextBean instead of
     * EventBusBean and the label changes to submitting results.
     */
    private int lastID;


    /**
     * The topic and last id go into fields rather than an arguments Bundle, so a copy the system
     * rebuilds through the no-argument constructor has a null topic.
     */
    public static ChinesePricticeBefore14Fragment getInstance(ChineseBeforeBean.TopicListBean topicListBean, int lastID) {
        ChinesePricticeBefore14Fragment fragment = new ChinesePricticeBefore14Fragment();
        fragment.topicListBean = topicListBean;
        fragment.lastID = lastID;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_chinese_prictice_before14, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Covers that null-topic case by returning the bare layout.
        if (topicListBean == null) {
            return view;
        }
        initView();
        return view;
    }

    private void initView() {
        showBigTitle();
        mTrue_result = topicListBean.getContent().getTrue_result();
        mFalse_result = topicListBean.getContent().getFalse_result();
        // mId comes from the content object's id; it is compared with lastID and posted with the
        // result.
        mId = topicListBean.getContent().getId();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // false_result is the full set of options shown, and onConvert indexes the same list by
        // position, so the two must stay in step.
        mAdapter = new ChineseSingleChooseAdapter(getContext(), mFalse_result, R.layout.item_chinese_single_choice_1);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnConvertCallBack(this);
    }

    private void showBigTitle() {
        //加载题干
        if (!StringUtils.isEmpty(topicListBean.getContent().getStem())) {
            // Every "#" in the stem becomes a blank marker so the gap is visible.
            tvStem.setText(topicListBean.getContent().getStem().replace("#", "▁▁"));
            tvStem.setVisibility(View.VISIBLE);
        } else {
            tvStem.setVisibility(View.GONE);
        }
        // Title type 1 is plain text; any other value treats the title as a picture reference and
        // hides the text view.
        if (topicListBean.getContent().getTitle_type() == 1) {
            tvTitle.setText(topicListBean.getContent().getTitle());
            tvTitle.setVisibility(View.VISIBLE);
            ivTitle.setVisibility(View.GONE);
        } else {//图片题目
            PictureUtil.showSuitePicture(topicListBean.getContent().getTitle(), getContext(), ivTitle);
            tvTitle.setVisibility(View.GONE);
            ivTitle.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @OnClick({R.id.iv_title, R.id.tv_title, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title:
            case R.id.tv_title:
                // Either title form replays the audio only when a path exists, and the host must
                // be PricticeBeforeActivity or the cast fails.
                if (!StringUtils.isEmpty(topicListBean.getContent().getAudio_path())) {
                    ((PricticeBeforeActivity) getActivity()).playMP3Url(topicListBean.getContent().getAudio_path());
                }
                break;
            case R.id.btn_commit:
                // The result event is posted before the navigation event, so listeners record the
                // answer before moving on.
                if (isNext) {
                    if (mId == lastID) {
                        EventBus.getDefault().post(new ChineseResultBean(mId, isTrue, myResult));
                        EventBus.getDefault().post(EventGoNextBean.getInstance(1));
                    } else {
                        EventBus.getDefault().post(new ChineseResultBean(mId, isTrue, myResult));
                        EventBus.getDefault().post(EventBusBean.getInstance(1));
                    }
                } else {
                    isShowError = true;
                    // Only the first true_result entry counts. Example: with true_result ["山"],
                    // the choice "山" gives isTrue true and "水" gives false.
                    if (mTrue_result.get(0).equals(topicListBean.getContent().getSingleChoice())) {//正确
                        isTrue = true;
                        ((PricticeBeforeActivity) getActivity()).showView(true);
                        ((PricticeBeforeActivity) getActivity()).playAsset("word_gread.mp3");
                    } else {//错误
                        isTrue = false;
                        mAdapter.notifyDataSetChanged();
                        ((PricticeBeforeActivity) getActivity()).showView(false);
                        ((PricticeBeforeActivity) getActivity()).playAsset("word_wrong.mp3");
                    }
                    // Both outcomes reveal the answer and relabel the button, so the next press
                    // takes the isNext branch.
                    showTrueResult();
                    showNext();
                }
                break;
        }
    }

    private void showTrueResult() {
        // The data change makes onConvert redraw every row in graded mode, because isShowError is
        // already set.
        tvAnswer.setText(mTrue_result.get(0));
        mAdapter.notifyDataSetChanged();
        llTrueAnswer.setVisibility(View.VISIBLE);
    }

    private void showNext() {
        isNext = true;
        // This is the same test as the commit branch, so the label matches the event that will be
        // posted.
        if (mId == lastID) {
            btnCommit.setText("提交结果");
        } else {
            btnCommit.setText("下一题");
        }
    }

    /**
     * Loads the explanation page, reveals it, and moves the button straight to the next-question
     * state.
     */
    private void showParsing() {
        initWebView(topicListBean.getContent().getParsing());
        llParsing.setVisibility(View.VISIBLE);
        isNext = true;
        btnCommit.setText("下一题");
    }

    private void initWebView(String parsing) {
        // The query string is built from two values read from ACache and appended after the
        // parsing path; with a null path nothing loads, but the settings are still applied.
        String shotKey = "?id=" + ACache.get(getActivity()).getAsString("Static_AccessKeyId") + "&key=" +
                ACache.get(getActivity()).getAsString("Static_AccessKeySecret");
        //用WebView加载Html页面
        if (parsing != null) {
            Logger.t("网页地址").e("http://203.0.113.10:8000/" + parsing);
            mWebView.loadUrl("http://203.0.113.10:8000/" + parsing + shotKey);
        }
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        //设置自适应屏幕，两者合用
        webSettings.setUseWideViewPort(true); //将图片调整到适合WebView的大小
        webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        //缩放操作
        webSettings.setBuiltInZoomControls(true); //支持缩放
        webSettings.setDisplayZoomControls(false); //隐藏原生的缩放控件
    }

    @Override
    public void onResume() {
        super.onResume();
        // JavaScript is on while the screen is visible and off in onStop; the null check covers
        // the view destroyed in onDestroyView.
        if (mWebView != null) {
            mWebView.getSettings().setJavaScriptEnabled(true);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mWebView != null) {
            mWebView.getSettings().setJavaScriptEnabled(false);
        }
    }

    @Override
    public void onDestroyView() {
        try {
            // The WebView is detached, emptied and destroyed before the bindings are cleared; any
            // exception is dropped so super and unbind still run.
            if (mWebView != null) {//先从父容器中移除，再销毁
                ViewGroup parent = (ViewGroup) mWebView.getParent();
                if (parent != null) {
                    parent.removeView(mWebView);
                }
                mWebView.removeAllViews();
                mWebView.destroy();
                mWebView = null;
            }
        } catch (Exception e) {

        }
        super.onDestroyView();
        unbinder.unbind();
    }


    @Override
    public void onItemClick(RecyclerView parent, View view, int position) {
        // After grading, taps change nothing, so the pick cannot be swapped once the result is
        // known.
        if (!isShowError) {
            myResult = topicListBean.getContent().getFalse_result().get(position);
            // singleChoice drives the highlight in onConvert and the grading check, while myResult
            // is the value that gets posted.
            topicListBean.getContent().setSingleChoice(topicListBean.getContent().getFalse_result().get(position));
            mAdapter.notifyDataSetChanged();
            btnCommit.setBackgroundResource(R.drawable.shape_corner_25_btn_yellow);
            btnCommit.setEnabled(true);
        }
    }

    @Override
    public void onConvert(BaseRecyclerHolder holder, String item, int position, boolean isScrolling) {
        TextView tvContent = holder.getView(R.id.tv_content);
        ImageView ivSelect = holder.getView(R.id.iv_select);
        RelativeLayout rlBg = holder.getView(R.id.rl_bg);
        tvContent.setText(item);
        if (isShowError) {
            // Only a wrong answer recolours rows: the picked row gets the error shape and the row
            // equal to the answer gets the highlight. Example: with options A, B, C, answer B and
            // pick A, row A is marked as an error and row B is highlighted.
            if (!myResult.equals(mTrue_result.get(0))) {//有错
                if (topicListBean.getContent().getFalse_result().get(position).equals(myResult)) {
                    rlBg.setBackground(getResources().getDrawable(R.drawable.shape_corner_25_btn_error));
                }
                if (topicListBean.getContent().getFalse_result().get(position).equals(mTrue_result.get(0))) {//展示正确答案
                    rlBg.setBackground(getResources().getDrawable(R.drawable.shape_corner_25_ecf2fe));
                }
            }
        } else {
            // Before grading, the row equal to singleChoice is highlighted with its tick shown,
            // and every other row is reset to the neutral shape.
            if (topicListBean.getContent().getFalse_result().get(position).equals(topicListBean.getContent().getSingleChoice())) {
                rlBg.setBackground(getResources().getDrawable(R.drawable.shape_corner_25_ecf2fe));
                ivSelect.setVisibility(View.VISIBLE);
            } else {
                rlBg.setBackground(getResources().getDrawable(R.drawable.shape_corner_25_f2f2f5));
                ivSelect.setVisibility(View.GONE);
            }
        }
    }
}
