/*
 * Shows one fill-in-the-blank question in which the learner taps a word in a grid of choices and
 * then taps a blank to place it. The chosen word is kept on the topic's content as selectWord,
 * written by onClickListener and read by onFillClickListener, which records it on the matching
 * SortFillWordBean in mList. The first commit press joins the filled words, compares them with the
 * joined correct words, reports the verdict to the host PricticeBeforeActivity and reveals the
 * answer grid. A second press posts a ChineseResultBean, then either EventGoNextBean, when this
 * question's id equals lastID, or EventBusBean.
 */
package com.meltavik.primaryeducation.chinesemodels.prictice.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.meltavik.primaryeducation.adapter.OnlyTextAdapter;
import com.meltavik.primaryeducation.base.BaseFragment;
import com.meltavik.primaryeducation.chinesemodels.prictice.PricticeBeforeActivity;
import com.meltavik.primaryeducation.chinesemodels.prictice.adapter.CombineChooseWordAdapter;
import com.meltavik.primaryeducation.chinesemodels.prictice.adapter.FillWordAdapter;
import com.meltavik.primaryeducation.chinesemodels.prictice.bean.ChineseBeforeBean;
import com.meltavik.primaryeducation.chinesemodels.prictice.bean.SortFillWordBean;
import com.meltavik.primaryeducation.utils.ACache;
import com.meltavik.primaryeducation.utils.PictureUtil;
import com.meltavik.primaryeducation.utils.StringUtils;
import com.meltavik.primaryeducation.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Hosts the choice grid, the blank grid and the answer grid, and acts as the click listener for
 * the first two adapters.
 */
public class ChinesePricticeBefore20Fragment extends BaseFragment implements CombineChooseWordAdapter.onClickListener,FillWordAdapter.OnFillClickListener {
    @BindView(R.id.iv_title)
    ImageView ivTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_stem)
    TextView tvStem;
    @BindView(R.id.recyclerView_answer)
    RecyclerView recyclerViewAnswer;
    @BindView(R.id.ll_parsing)
    LinearLayout llParsing;
    @BindView(R.id.recyclerView_chooseGrid)
    RecyclerView recyclerViewChooseGrid;
    @BindView(R.id.recyclerView_fillGrid)
    RecyclerView recyclerViewFillGrid;

    @BindView(R.id.ll_trueAnswer)
    LinearLayout llTrueAnswer;
    @BindView(R.id.btn_commit)
    Button btnCommit;

    /**
     * False until the first commit has graded the answer; once true, commit posts results instead
     * of grading again.
     */
    private boolean isNext;
    private boolean isParsing;
    private ChineseBeforeBean.TopicListBean topicListBean;
    Unbinder unbinder;
    private boolean isTrue;
    private int mId;
    /**
     * Id of the last question; when it equals mId, commit posts EventGoNextBean instead of
     * EventBusBean.
     */
    private int lastID;
    @BindView(R.id.mWebView)
    WebView mWebView;
    /**
     * The learner's words joined with "^", sent inside ChineseResultBean.
     */
    private String postResult;
    private String myResult;
    private OnlyTextAdapter textAdapter;
    private List<String> mFalse_result;
    private List<String> mTrue_result;
    private List<String> mFile_path;
    private CombineChooseWordAdapter mChooseWordAdapter;
    /**
     * Each file_path entry with its '#' replaced by the bracketed correct word, shown in the
     * answer grid.
     */
    private List<String> mAnswer_result = new ArrayList<>();
    /**
     * One SortFillWordBean per blank, whose myResult starts empty and is set by
     * onFillClickListener.
     */
    private List<SortFillWordBean> mList = new ArrayList<>();
    private FillWordAdapter mFillWordAdapter;
    /**
     * All correct words concatenated, in order, for comparison with myResult.
     */
    String trueResult = "";

    public ChinesePricticeBefore20Fragment() {
    }

    /**
     * The topic and lastID are set as plain fields, not as arguments, so an instance built through
     * the empty constructor has a null topic.
     */
    public static ChinesePricticeBefore20Fragment getInstance(ChineseBeforeBean.TopicListBean topicListBean, int lastID) {
        ChinesePricticeBefore20Fragment fragment = new ChinesePricticeBefore20Fragment();
        fragment.topicListBean = topicListBean;
        fragment.lastID = lastID;
        return fragment;
    }

    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_chinese_prictice_before20, container, false);
        unbinder = ButterKnife.bind(this, view);
        // With no topic, initView would fail on getContent, so the inflated layout is returned
        // with nothing filled in.
        if (topicListBean == null) {
            return view;
        }
        initView();
        return view;
    }

    private void initView() {
        //初始化标题信息
        showBigTitle();
        mFalse_result = topicListBean.getContent().getFalse_result();
        mTrue_result = topicListBean.getContent().getTrue_result();
        mFile_path = topicListBean.getContent().getFile_path();
        mId = topicListBean.getId();
        // The strings and lists are reset because initView runs on every onCreateView; without
        // this a recreated view would append duplicate blanks.
        trueResult = "";
        mAnswer_result.clear();
        mList.clear();
        // Indexes mFile_path at the same position as true_result, so file_path needs at least as
        // many entries. For example, file_path "a#c" with true word "b" gives the answer "a(b)c",
        // while the blank keeps "a#c" until it is filled.
        for (int i = 0; i < mTrue_result.size(); i++) {
            trueResult += mTrue_result.get(i);
            String answerResult = mFile_path.get(i).replace("#", "(" + mTrue_result.get(i) + ")");
            mAnswer_result.add(answerResult);

            SortFillWordBean bean = new SortFillWordBean();
            bean.setContent(mFile_path.get(i));
            bean.setMyResult("");
            bean.setTrueResult(mTrue_result.get(i));
            mList.add(bean);
        }
        //初始化选择词语列表
        mChooseWordAdapter = new CombineChooseWordAdapter(getContext(), mFalse_result, R.layout.item_choose_word);
        mChooseWordAdapter.setOnckListener(this);
        recyclerViewChooseGrid.setLayoutManager(new GridLayoutManager(getContext(), 4));
        recyclerViewChooseGrid.setAdapter(mChooseWordAdapter);
        //初始化填空列表
        mFillWordAdapter = new FillWordAdapter(getContext(), mList, R.layout.item_short_fill_word, isParsing);
        mFillWordAdapter.setOnckListener(this);
        recyclerViewFillGrid.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recyclerViewFillGrid.setAdapter(mFillWordAdapter);
        textAdapter = new OnlyTextAdapter(getContext(), mAnswer_result, R.layout.item_only_text);
        recyclerViewAnswer.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recyclerViewAnswer.setAdapter(textAdapter);

    }

    /**
     * The '#' placeholders in the stem are shown as underline blocks. A title_type of 1 means the
     * title is text; any other value passes the title to PictureUtil to load into ivTitle.
     */
    private void showBigTitle() {
        if (!StringUtils.isEmpty(topicListBean.getContent().getStem())) {
            tvStem.setText(topicListBean.getContent().getStem().replace("#", "▁▁"));
            tvStem.setVisibility(View.VISIBLE);
        } else {
            tvStem.setVisibility(View.GONE);
        }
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

    @Override
    public void onStart() {
        super.onStart();
    }

    @OnClick({R.id.iv_title, R.id.tv_title, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_title:
            // Tapping either title view plays its audio through the host activity, which must be a
            // PricticeBeforeActivity for the cast to succeed.
            case R.id.iv_title:
                if (!StringUtils.isEmpty(topicListBean.getContent().getAudio_path())) {
                    ((PricticeBeforeActivity) getActivity()).playMP3Url(topicListBean.getContent().getAudio_path());
                }
                break;
            case R.id.btn_commit:
                // Second press, after grading: the result is posted first, then the navigation
                // event.
                if (isNext) {
                    if (mId == lastID) {
                        EventBus.getDefault().post(new ChineseResultBean(mId, isTrue, postResult));
                        EventBus.getDefault().post(EventGoNextBean.getInstance(1));
                    } else {
                        EventBus.getDefault().post(new ChineseResultBean(mId, isTrue, postResult));
                        EventBus.getDefault().post(EventBusBean.getInstance(1));
                    }
                } else {
                    // First press: any empty blank aborts with a toast, and nothing is graded or
                    // changed.
                    myResult = "";
                    postResult = "";
                    for (int i = 0; i < mList.size(); i++) {
                        if (StringUtils.isEmpty(mList.get(i).getMyResult())) {
                            ToastUtil.showTextToast("请先完成题目");
                            return;
                        }
                        // With two blanks holding "x" and "y", myResult becomes "xy" and
                        // postResult becomes "x^y", with no trailing separator.
                        myResult += mList.get(i).getMyResult();
                        if (i == mList.size() - 1) {
                            postResult += mList.get(i).getMyResult();
                        } else {
                            postResult += mList.get(i).getMyResult() + "^";
                        }
                    }
                    // Guards against answers shorter than the joined correct words.
                    if (myResult.length() < trueResult.length()) {
                        ToastUtil.showTextToast("请先完成题目");
                        return;
                    }
                    // Grading compares only the joined strings. With correct words "ab" and "c",
                    // the answers "a" and "bc" both give "abc" and count as correct.
                    if (trueResult.equals(myResult)) {
                        isTrue = true;
                        ((PricticeBeforeActivity) getActivity()).showView(true);
                        ((PricticeBeforeActivity) getActivity()).playAsset("word_gread.mp3");
                    } else {
                        isTrue = false;
                        ((PricticeBeforeActivity) getActivity()).showView(false);
                        ((PricticeBeforeActivity) getActivity()).playAsset("word_wrong.mp3");
                    }
                    // isNext is set only after grading, so the next press takes the posting
                    // branch.
                    showTrueResult();
                    showNext();

                }
                break;
        }
    }

    private void showTrueResult() {
        // setShowError lets the adapter mark blanks against their trueResult, and the full refresh
        // rebinds every blank.
        mFillWordAdapter.setShowError(true);
        mFillWordAdapter.notifyDataSetChanged();
        llTrueAnswer.setVisibility(View.VISIBLE);
    }

    private void showNext() {
        isNext = true;
        btnCommit.setText("下一题");
    }

    /**
     * Loads the explanation page into the WebView, shows it, and switches the button to "next"
     * without grading.
     */
    private void showParsing() {
        initWebView(topicListBean.getContent().getParsing());
        llParsing.setVisibility(View.VISIBLE);
        isNext = true;
        btnCommit.setText("下一题");

    }

    private void initWebView(String parsing) {
        // The query carries the two values cached in ACache under those keys. When parsing is null
        // nothing is loaded, but the settings below are still applied.
        String shotKey = "?id=" + ACache.get(getActivity()).getAsString("Static_AccessKeyId") + "&key=" + ACache.get(getActivity()).getAsString("Static_AccessKeySecret");
        if (parsing != null) {
            // the access key is kept out of the log
            Logger.t("网页地址").e("http://203.0.113.10:8000/" + parsing);
            mWebView.loadUrl("http://203.0.113.10:8000/" + parsing + shotKey);
        }
        WebSettings webSettings = mWebView.getSettings();
        //设置webview支持javascript
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        //设置webview缩放
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The WebView may already be null here, because onDestroy clears it.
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
    public void onDestroy() {
        try {
            // The WebView is detached from its parent before destroy. Any exception is swallowed
            // so that super.onDestroy still runs.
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
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Bound views must not be used after unbind.
        unbinder.unbind();
    }


    @Override
    public void onClickListener(int position, String word) {
        // The word is stored in the adapter for highlighting and on the content for
        // onFillClickListener. It stays selected, so one word can fill several blanks.
        mChooseWordAdapter.setSelectWord(word);
        topicListBean.getContent().setSelectWord(word);
        mChooseWordAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFillClickListener(TextView textView, String item, int position) {
        // Does nothing until a word has been chosen. Otherwise it updates the tapped text view
        // directly and records the word on that blank's bean.
        if (!StringUtils.isEmpty(topicListBean.getContent().getSelectWord())) {
            textView.setText(item.replace("#", "(" + topicListBean.getContent().getSelectWord() + ")"));
            mList.get(position).setMyResult(topicListBean.getContent().getSelectWord());
        }
    }
}
