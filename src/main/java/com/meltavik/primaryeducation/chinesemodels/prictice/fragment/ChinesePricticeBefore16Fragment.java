/*
 * Runs one fill-in-the-blank question. Candidate words appear in a five-column grid; the learner
 * taps a word, then taps a blank to copy the word into it. initView turns the question data
 * supplied through getInstance into the expected answer strings and one SortFillWordBean per
 * blank, kept in mList and shared with the fill adapter. The selected word is stored on the
 * question content object: the grid callback sets it and the blank callback reads it. The commit
 * button has two phases switched by isNext: first it grades and reveals the answer, then it posts
 * the result over EventBus.
 */
package com.meltavik.primaryeducation.chinesemodels.prictice.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.meltavik.primaryeducation.chinesemodels.prictice.adapter.CombineChooseWordAdapter;
import com.meltavik.primaryeducation.chinesemodels.prictice.adapter.SortFillWordAdapter;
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
 * Implements both adapter callbacks so that word taps and blank taps come back here. Grading and
 * title clicks cast getActivity() to PricticeBeforeActivity, so this fragment must be hosted by
 * that activity.
 */
public class ChinesePricticeBefore16Fragment extends BaseFragment implements CombineChooseWordAdapter.onClickListener, SortFillWordAdapter.OnFillClickListener {
    @BindView(R.id.tv_stem)
    TextView tvStem;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_title)
    ImageView ivTitle;
    @BindView(R.id.recyclerView_chooseGrid)
    RecyclerView recyclerViewChooseGrid;
    @BindView(R.id.recyclerView_fill_grid)
    RecyclerView recyclerViewFillGrid;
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

    /**
     * isNext stays false until a complete answer has been graded; after that, commit posts the
     * result instead of grading again.
     */
    private boolean isTrue, isNext, isParsing;
    private int mId;
    /**
     * Id of the final question in the set; when it equals mId, commit posts EventGoNextBean
     * instead of EventBusBean.
     */
    private int lastID;
    private List<String> mFile_path;
    private List<String> mTrue_result;
    private List<String> mFalse_result;
    private ChineseBeforeBean.TopicListBean topicListBean;
    /**
     * Concatenation of all expected answers with no separator, compared directly against myResult.
     */
    String trueResult = "";
    String myResult = "";
    /**
     * The learner's non-empty answers joined with '^', sent inside ChineseResultBean.
     */
    String postResult = "";
    /**
     * Expected answers joined with commas, shown in the revealed answer row.
     */
    String showAnswerResult = "";
    private CombineChooseWordAdapter mChooseWordAdapter;
    private SortFillWordAdapter mSortFillWordAdapter;

    /**
     * One entry per blank, in display order; the fill adapter renders this list and the blank
     * callback writes answers into it by position.
     */
    private List<SortFillWordBean> mList = new ArrayList<>();

    /**
     * topicListBean and lastID are assigned directly here and must be set before onCreateView,
     * because initView dereferences topicListBean.
     */
    public static ChinesePricticeBefore16Fragment getInstance(ChineseBeforeBean.TopicListBean topicListBean, int lastID) {
        ChinesePricticeBefore16Fragment fragment = new ChinesePricticeBefore16Fragment();
        fragment.topicListBean = topicListBean;
        fragment.lastID = lastID;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mInflate = inflater.inflate(R.layout.fragment_chinese_prictice_before16, container, false);
        unbinder = ButterKnife.bind(this, mInflate);
        // initView runs after bind because it writes to the bound views.
        initView();
        return mInflate;
    }

    private void initView() {
        showBigTitle();
        mFile_path = topicListBean.getContent().getFile_path();
        mTrue_result = topicListBean.getContent().getTrue_result();
        mFalse_result = topicListBean.getContent().getFalse_result();
        mId = topicListBean.getId();
        // Resets happen before rebuilding, so a second call on a recreated view does not append to
        // earlier strings or blanks.
        trueResult = "";
        showAnswerResult = "";
        mList.clear();

        // Example: true_result ["春", "天"] gives trueResult "春天" and showAnswerResult "春,天", with
        // no comma after the last entry; an empty list leaves both strings empty.
        for (int i = 0; i < mTrue_result.size(); i++) {
            trueResult += mTrue_result.get(i);
            if (i != mTrue_result.size() - 1) {
                showAnswerResult += mTrue_result.get(i) + ",";
            } else {
                showAnswerResult += mTrue_result.get(i);
            }
        }
        // Builds one blank per file_path entry and pairs entry i with true_result entry i, so
        // true_result must hold at least as many entries as file_path or get(i) throws.
        for (int i = 0; i < mFile_path.size(); i++) {
            SortFillWordBean mAnalysiFillWordBean = new SortFillWordBean();
            mAnalysiFillWordBean.setContent(mFile_path.get(i));
            mAnalysiFillWordBean.setMyResult("");
            mAnalysiFillWordBean.setTrueResult(mTrue_result.get(i));
            mList.add(mAnalysiFillWordBean);
        }

        // The grid offers the false_result words as choices, five per row.
        mChooseWordAdapter = new CombineChooseWordAdapter(getContext(), topicListBean.getContent().getFalse_result(), R.layout.item_choose_word);
        mChooseWordAdapter.setOnckListener(this);
        recyclerViewChooseGrid.setLayoutManager(new GridLayoutManager(getContext(), 5));
        recyclerViewChooseGrid.setAdapter(mChooseWordAdapter);

        mSortFillWordAdapter = new SortFillWordAdapter(getContext(), mList, R.layout.item_sort_fill_word, isParsing);
        mSortFillWordAdapter.setOnckListener(this);
        recyclerViewFillGrid.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerViewFillGrid.setAdapter(mSortFillWordAdapter);

    }

    private void showBigTitle() {
        if (!StringUtils.isEmpty(topicListBean.getContent().getStem())) {
            // Each '#' in the stem becomes two underline characters, which render as a blank.
            tvStem.setText(topicListBean.getContent().getStem().replace("#", "▁▁"));
            tvStem.setVisibility(View.VISIBLE);
        } else {
            tvStem.setVisibility(View.GONE);
        }
        // title_type 1 means the title is text; any other value treats it as an image reference
        // loaded by PictureUtil.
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

    @OnClick({R.id.btn_commit, R.id.iv_title, R.id.tv_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_commit:
                // Second phase: the answer has already been graded, so report it and ask the host
                // to advance.
                if (isNext) {
                    if (mId == lastID) { //最后一道题
                        // In both branches the result event is posted before the navigation event.
                        EventBus.getDefault().post(new ChineseResultBean(mId, isTrue, postResult));
                        EventBus.getDefault().post(EventGoNextBean.getInstance(1));
                    } else {
                        EventBus.getDefault().post(new ChineseResultBean(mId, isTrue, postResult));
                        EventBus.getDefault().post(EventBusBean.getInstance(1));
                    }
                } else {
                    // First phase: both strings are rebuilt from mList on every press, since the
                    // learner can refill blanks between presses.
                    myResult = "";
                    postResult = "";
                    for (int i = 0; i < mList.size(); i++) {
                        myResult += mList.get(i).getMyResult();
                        // Empty blanks add nothing; blanks "春", "", "天" give myResult "春天" and
                        // postResult "春^天".
                        if (!StringUtils.isEmpty(mList.get(i).getMyResult()))
                            if (postResult.isEmpty()) {
                                postResult += mList.get(i).getMyResult();
                            } else {
                                postResult += "^" + mList.get(i).getMyResult();
                            }
                    }
                    // Completeness is judged by total length alone: with answer "春天", a single
                    // filled "春" (length 1 of 2) shows the toast and keeps the grading phase.
                    if (myResult.length() < trueResult.length()) {
                        ToastUtil.showTextToast("请先完成题目");
                    } else {
                        // Grading is an exact match of the two concatenations, so blank order
                        // matters.
                        if (trueResult.equals(myResult)) {
                            isTrue = true;
                            ((PricticeBeforeActivity) getActivity()).showView(true);
                            ((PricticeBeforeActivity) getActivity()).playAsset("word_gread.mp3");
                        } else {
                            isTrue = false;
                            ((PricticeBeforeActivity) getActivity()).showView(false);
                            ((PricticeBeforeActivity) getActivity()).playAsset("word_wrong.mp3");
                        }
                        // The answer is revealed and commit switches to posting for both outcomes.
                        showTrueResult();
                        showNext();
                    }
                }
                break;
            case R.id.iv_title:
            case R.id.tv_title:
                // Tapping the title plays the question audio only when an audio path is present.
                if (!StringUtils.isEmpty(topicListBean.getContent().getAudio_path())) {
                    ((PricticeBeforeActivity) getActivity()).playMP3Url(topicListBean.getContent().getAudio_path());
                }
                break;
            default:
                break;
        }
    }

    private void showTrueResult() {
        // Tells the fill adapter to mark blanks against their stored true results, then redraws
        // every row.
        mSortFillWordAdapter.setShowError(true);
        mSortFillWordAdapter.notifyDataSetChanged();
        llTrueAnswer.setVisibility(View.VISIBLE);
        tvAnswer.setText(showAnswerResult);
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
        String shotKey = "?id=" + ACache.get(getActivity()).getAsString("Static_AccessKeyId") + "&key=" + ACache.get(getActivity()).getAsString("Static_AccessKeySecret");
        // When parsing is null nothing is loaded, but the settings below are still applied; the
        // query built from two ACache values follows the parsing path.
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
        // onDestroyView destroys the WebView and sets this field to null, and ButterKnife's unbind
        // there clears bound fields.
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
    public void onDestroyView() {
        try {
            if (mWebView != null) {
                // The WebView is detached from its parent before destroy, so the hierarchy no
                // longer holds a destroyed view.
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
        // Any exception during WebView teardown is swallowed, so super.onDestroyView() always runs.
        super.onDestroyView();
        // Unbind runs last, after teardown has used the bound WebView reference.
        unbinder.unbind();
    }

    @Override
    public void onClickListener(int position, String listStr) {
        // Stores the tapped word in the adapter for its next redraw and in the question content,
        // where onFillClickListener reads it.
        mChooseWordAdapter.setSelectWord(listStr);
        topicListBean.getContent().setSelectWord(listStr);
        mChooseWordAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFillClickListener(TextView view, String result, int position) {
        // With no word selected the tap does nothing; the selection is never cleared, so one word
        // can fill several blanks.
        if (!StringUtils.isEmpty(topicListBean.getContent().getSelectWord())) {//选中了文字
            view.setText(topicListBean.getContent().getSelectWord());
            // The text view is updated directly and mList by position, so grading sees the value
            // without an adapter refresh.
            mList.get(position).setMyResult(topicListBean.getContent().getSelectWord());
        }
    }
}
