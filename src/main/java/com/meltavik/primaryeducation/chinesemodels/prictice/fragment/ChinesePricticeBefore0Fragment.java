/*
 * Shows one single-choice question: a stem, a text or image title that plays the question audio
 * when tapped, and a list of options, then grades the pick with a two-press commit button.
 * onItemClick stores the tapped option's text on the content bean and refreshes the list.
 * onConvert paints each row from that stored choice, and switches to right/wrong colouring once
 * isShowError is set. The first commit press grades against the first true_result entry, gives
 * feedback through PricticeBeforeActivity and shows the answer. The second press posts a
 * ChineseResultBean and a page event on EventBus, and the WebView is torn down in onDestroyView.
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
 * Serves as both the adapter's item-click listener and its row-convert callback, so all selection
 * state and row drawing live in this fragment.
 */
public class ChinesePricticeBefore0Fragment extends BaseFragment implements BaseRecyclerAdapter.OnItemClickListener, SingleChoiceAdapter.onConvertCallBack {

    @BindView(R.id.tv_stem)
    TextView tvStem;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_title)
    ImageView ivTitle;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView, after the WebView has
     * been destroyed.
     */
    Unbinder unbinder;
    @BindView(R.id.ll_trueAnswer)
    LinearLayout llTrueAnswer;
    @BindView(R.id.tv_answer)
    TextView tvAnswer;
    @BindView(R.id.webView)
    WebView mWebView;
    @BindView(R.id.ll_parsing)
    LinearLayout llParsing;

    private ChineseSingleChooseAdapter mAdapter;
    private ChineseBeforeBean.TopicListBean topicListBean;
    /**
     * Despite its name, this list holds every option shown, and adapter positions in onItemClick
     * and onConvert index into it.
     */
    private List<String> mFalse_result;
    /**
     * Only the first element is used as the correct answer, so an empty list makes grading throw
     * IndexOutOfBoundsException.
     */
    private List<String> mTrue_result;


    /**
     * Holds the option text graded on the first commit press; the second press posts it unchanged.
     */
    private String myResult = "";
    private boolean isTrue;
    /**
     * Stays false until the first commit press; after that, the button posts results instead of
     * grading again.
     */
    private boolean isNext;
    /**
     * Holds the id of the final question in the set; it is compared with mId to choose which event
     * ends this page.
     */
    private int lastID;
    private int mId;

    /**
     * The data go into fields, not fragment arguments, so an instance created without this factory
     * has a null topicListBean.
     */
    public static ChinesePricticeBefore0Fragment getInstance(ChineseBeforeBean.TopicListBean topicListBean, int lastID) {
        ChinesePricticeBefore0Fragment fragment = new ChinesePricticeBefore0Fragment();
        fragment.topicListBean = topicListBean;
        fragment.lastID = lastID;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_chinese_prictice_before0, container, false);
        unbinder = ButterKnife.bind(this, view);
        // initView uses the bound views, so it must run after ButterKnife.bind.
        initView();
        return view;
    }

    private void initView() {
        showBigTitle();
        mFalse_result = topicListBean.getContent().getFalse_result();
        mTrue_result = topicListBean.getContent().getTrue_result();
        mId = topicListBean.getId();

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new ChineseSingleChooseAdapter(getContext(), mFalse_result, R.layout.item_chinese_single_choice_1);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnConvertCallBack(this);
    }

    private void showBigTitle() {
        if (!StringUtils.isEmpty(topicListBean.getContent().getStem())) {
            // Each '#' in the stem becomes a blank marker; for example, "A#B" shows a blank
            // between A and B.
            tvStem.setText(topicListBean.getContent().getStem().replace("#", "▁▁"));
            tvStem.setVisibility(View.VISIBLE);
        } else {
            tvStem.setVisibility(View.GONE);
        }


        // A title_type of 1 means the title is text; any other value treats the title as a picture
        // reference that PictureUtil loads into ivTitle.
        if (topicListBean.getContent().getTitle_type() == 1) {
            tvTitle.setText(topicListBean.getContent().getTitle());
            tvTitle.setVisibility(View.VISIBLE);
            ivTitle.setVisibility(View.GONE);
        } else {
            PictureUtil.showSuitePicture(topicListBean.getContent().getTitle(), getContext(), ivTitle);
            tvTitle.setVisibility(View.GONE);
            ivTitle.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Set on the first commit press and never cleared; from then on, onConvert uses answer
     * colouring instead of selection colouring.
     */
    private boolean isShowError;

    @Override
    public void onStart() {
        super.onStart();
    }

    @OnClick({R.id.iv_title, R.id.tv_title, R.id.btn_commit})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.iv_title:
            case R.id.tv_title:
                // Both title views play the question audio through the host activity, which must
                // be a PricticeBeforeActivity or the cast throws; with an empty audio path, the
                // tap does nothing.
                if (!StringUtils.isEmpty(topicListBean.getContent().getAudio_path())) {
                    ((PricticeBeforeActivity) getActivity()).playMP3Url(topicListBean.getContent().getAudio_path());
                }
                break;
            case R.id.btn_commit:
                // On the second press the graded result is reported; the last question posts
                // EventGoNextBean and any other question posts EventBusBean, each with value 1.
                if (isNext) {
                    if (mId == lastID) {
                        EventBus.getDefault().post(new ChineseResultBean(mId,isTrue,myResult));//本题提交结果和结果是否正确
                        EventBus.getDefault().post(EventGoNextBean.getInstance(1));//通知下页更换部分数据
                    } else {
                        EventBus.getDefault().post(new ChineseResultBean(mId,isTrue,myResult));//本题提交结果和结果是否正确
                        EventBus.getDefault().post(EventBusBean.getInstance(1));//通知下页更换部分数据
                    }

                } else {
                    isShowError = true;
                    // The graded answer is the choice that onItemClick stored on the content bean,
                    // compared by string equality with the first true_result entry.
                    myResult = topicListBean.getContent().getSingleChoice();
                    if (mTrue_result.get(0).equals(topicListBean.getContent().getSingleChoice())) {
                        isTrue = true;
                        ((PricticeBeforeActivity) getActivity()).showView(true);
                        ((PricticeBeforeActivity) getActivity()).playAsset("word_gread.mp3");
                    } else {
                        isTrue  = false;
                        mAdapter.notifyDataSetChanged();
                        ((PricticeBeforeActivity) getActivity()).showView(false);
                        ((PricticeBeforeActivity) getActivity()).playAsset("word_wrong.mp3");
                    }
                    // showTrueResult refreshes the list again, so in both branches the rows are
                    // redrawn with answer colours.
                    showTrueResult();
                    showNext();
                }
                break;
        }
    }


    private void showTrueResult() {
        tvAnswer.setText(mTrue_result.get(0));
        mAdapter.notifyDataSetChanged();
        llTrueAnswer.setVisibility(View.VISIBLE);
    }

    /**
     * Switches the button into its posting phase: the label becomes the final-submit text on the
     * last question and the next-question text otherwise.
     */
    private void showNext() {
        isNext = true;
        if (mId == lastID) {
            btnCommit.setText("提交结果");
        } else {
            btnCommit.setText("下一题");
        }

    }


    private void showParsing() {

        initWebView(topicListBean.getContent().getParsing());
        llParsing.setVisibility(View.VISIBLE);
    }

    private void initWebView(String parsing) {
        // The id and key query parameters come from two ACache entries and are appended after the
        // parsing path; when parsing is null nothing is loaded, but the settings below still
        // apply.
        String shotKey = "?id=" + ACache.get(getActivity()).getAsString("Static_AccessKeyId") + "&key=" + ACache.get(getActivity()).getAsString("Static_AccessKeySecret");
        if (parsing != null) {
            Logger.t("网页地址").e("http://203.0.113.10:8000/" + parsing);
            mWebView.loadUrl("http://203.0.113.10:8000/" + parsing + shotKey);
        }
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true); //意思是说当webview加载页面时将页面进行适应webview的大小加载
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
    }

    @Override
    public void onItemClick(RecyclerView parent, View view, int position) {
        // The option is stored by text, not index, so options with identical text all show as
        // selected; each tap also restyles and enables the commit button.
        topicListBean.getContent().setSingleChoice(topicListBean.getContent().getFalse_result().get(position));
        mAdapter.notifyDataSetChanged();
        btnCommit.setBackgroundResource(R.drawable.shape_corner_25_btn_yellow);
        btnCommit.setEnabled(true);
    }

    @Override
    public void onConvert(BaseRecyclerHolder holder, String item, int position, boolean isScrolling) {
        TextView tvContent = holder.getView(R.id.tv_content);
        ImageView ivSelect = holder.getView(R.id.iv_select);
        RelativeLayout rlBg = holder.getView(R.id.rl_bg);

        tvContent.setText(item);
        // After grading, a correct pick restyles no row. A wrong pick gives the picked row the
        // error background and the correct row the highlight background.
        if (isShowError) {
            if (!myResult.equals(mTrue_result.get(0))) {//如果选择的是错的,那么正确的就标蓝色,进行切换背景
                if (topicListBean.getContent().getFalse_result().get(position).equals(myResult)) {//标注手机选择的错误的
                    rlBg.setBackground(getResources().getDrawable(R.drawable.shape_corner_25_btn_error));
                }
                if (topicListBean.getContent().getFalse_result().get(position).equals(mTrue_result.get(0))) {
                    rlBg.setBackground(getResources().getDrawable(R.drawable.shape_corner_25_ecf2fe));
                }
            }

        } else {
            // Before grading, only the rows whose text equals the stored choice get the highlight
            // background and the tick.
            if (topicListBean.getContent().getFalse_result().get(position).equals(topicListBean.getContent().getSingleChoice())) {//选中的item
                rlBg.setBackground(getResources().getDrawable(R.drawable.shape_corner_25_ecf2fe));
                ivSelect.setVisibility(View.VISIBLE);
            } else {
                rlBg.setBackground(getResources().getDrawable(R.drawable.shape_corner_25_f2f2f5));
                ivSelect.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // JavaScript is on while the page is resumed and off from onStop; the null check covers
        // the time after onDestroyView has cleared mWebView.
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
        // The WebView is detached from its parent before destroy and then nulled, so onResume and
        // onStop skip it. Exceptions during teardown are swallowed so that super and unbind still
        // run.
        try {
            if (mWebView != null) {
                ViewGroup parent = (ViewGroup) mWebView.getParent();
                if (parent != null) {
                    parent.removeView(mWebView);
                }
                mWebView.removeAllViews();
                mWebView.destroy();
                mWebView = null;
            }
        } catch (Exception ignored) {

        }
        super.onDestroyView();
        unbinder.unbind();
    }
}
