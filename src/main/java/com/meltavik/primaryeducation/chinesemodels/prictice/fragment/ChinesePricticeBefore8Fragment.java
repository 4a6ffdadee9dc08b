/*
 * Shows one word-combining exercise: a stem, a text or picture title, and a four-column grid of
 * candidate words whose taps build up an answer string in tvContent. The word adapter calls back
 * onClickListener, which adds the tapped word to the running answer or takes it out. The commit
 * button works in two phases, tracked by isNext. The first tap grades the answer against the
 * joined true_result, reports to the host activity, shows the right answer and relabels the
 * button. The second tap posts a ChineseResultBean and then an advance event chosen by comparing
 * mId with lastID.
 */
package com.meltavik.primaryeducation.chinesemodels.prictice.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.meltavik.primaryeducation.base.BaseFragment;
import com.meltavik.primaryeducation.chinesemodels.prictice.PricticeBeforeActivity;
import com.meltavik.primaryeducation.chinesemodels.prictice.adapter.CombineChooseWordAdapter;
import com.meltavik.primaryeducation.chinesemodels.prictice.bean.ChineseBeforeBean;
import com.meltavik.primaryeducation.utils.ACache;
import com.meltavik.primaryeducation.utils.PictureUtil;
import com.meltavik.primaryeducation.utils.StringUtils;
import com.meltavik.primaryeducation.utils.ToastUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ChinesePricticeBefore8Fragment extends BaseFragment implements CombineChooseWordAdapter.onClickListener {


    Unbinder unbinder;
    @BindView(R.id.tv_stem)
    TextView tvStem;
    @BindView(R.id.iv_title)
    ImageView ivTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_answer)
    TextView tvAnswer;
    @BindView(R.id.ll_true_answer)
    LinearLayout llTrueAnswer;
    @BindView(R.id.m_WebView)
    WebView mWebView;
    @BindView(R.id.ll_parsing)
    LinearLayout llParsing;
    @BindView(R.id.btn_commit)
    Button btnCommit;

    /**
     * False until the answer has been graded; it decides whether the commit button grades the
     * answer or posts it.
     */
    private boolean isNext;

    private CombineChooseWordAdapter mChooseWordAdapter;
    @BindView(R.id.recycler_view_choose_grid)
    RecyclerView recyclerViewChooseGrid;

    private ChineseBeforeBean.TopicListBean topicListBean;

    /**
     * false_result supplies the tappable words in the grid; true_result, joined in order, becomes
     * trueResult.
     */
    private List<String> mFalse_result;
    private List<String> mTrue_result;
    private int mId;
    /**
     * Id of the final topic; when mId equals it, commit posts EventGoNextBean instead of
     * EventBusBean.
     */
    private int lastID;

    /**
     * Set when the answer is graded and sent with the ChineseResultBean on the second tap.
     */
    private boolean isTrue;

    /**
     * Holds the true_result entries joined with no separator, for example ["ab","c"] gives "abc";
     * myResult is compared to it character for character.
     */
    String trueResult = "";
    String myResult = "";
    String postResult = "";

    /**
     * Fields are assigned directly rather than through arguments. initView reads topicListBean at
     * once; a fragment that the system re-creates without it leaves its view empty.
     */
    public static ChinesePricticeBefore8Fragment getInstance(ChineseBeforeBean.TopicListBean topicListBean, int lastID) {
        ChinesePricticeBefore8Fragment fragment = new ChinesePricticeBefore8Fragment();
        fragment.topicListBean = topicListBean;
        fragment.lastID = lastID;
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_chinese_prictice_before8, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Without a topic the inflated layout is returned with nothing filled in.
        if (topicListBean == null) {
            return view;
        }
        initView();
        return view;
    }

    private void initView() {
        showBigTitle();
        mFalse_result = topicListBean.getContent().getFalse_result();
        mTrue_result = topicListBean.getContent().getTrue_result();
        mId = topicListBean.getId();

        // Reset before concatenating so a repeated initView does not append the answer twice.
        trueResult = "";
        for (int i = 0; i < mTrue_result.size(); i++) {
            trueResult += mTrue_result.get(i);
        }

        // The grid shows the false_result words, and taps come back through this fragment's
        // onClickListener.
        mChooseWordAdapter = new CombineChooseWordAdapter(getContext(), mFalse_result, R.layout.item_choose_word);
        mChooseWordAdapter.setOnckListener(this);

        recyclerViewChooseGrid.setLayoutManager(new GridLayoutManager(getContext(), 4));
        recyclerViewChooseGrid.setAdapter(mChooseWordAdapter);

    }

    private void showBigTitle() {
        // Each '#' in the stem becomes two underline glyphs that mark the gap to fill.
        if (StringUtils.isEmpty(topicListBean.getContent().getStem())) {
            tvStem.setVisibility(View.GONE);
        } else {
            tvStem.setText(topicListBean.getContent().getStem().replace("#", "▁▁"));
            tvStem.setVisibility(View.VISIBLE);
        }
        // title_type 1 shows the title as text; any other value treats the title as a picture for
        // PictureUtil.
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
            case R.id.iv_title:
            case R.id.tv_title:
                // Tapping the title plays the topic audio through the host, which the cast
                // requires to be a PricticeBeforeActivity; an empty audio_path plays nothing.
                if (!StringUtils.isEmpty(topicListBean.getContent().getAudio_path())) {
                    ((PricticeBeforeActivity) getActivity()).playMP3Url(topicListBean.getContent().getAudio_path());
                }

                break;
            case R.id.btn_commit:
                // Second phase: the stored result is posted first, then the event that moves on.
                if (isNext) {
                    if (mId == lastID) {
                        EventBus.getDefault().post(new ChineseResultBean(mId, isTrue, myResult));
                        EventBus.getDefault().post(EventGoNextBean.getInstance(1));
                    } else {
                        EventBus.getDefault().post(new ChineseResultBean(mId, isTrue, myResult));
                        EventBus.getDefault().post(EventBusBean.getInstance(1));
                    }
                } else {
                    myResult = "";
                    // A too-short answer shows a toast ("please finish the question first") and
                    // stays in the first phase. For example, trueResult "abc" with myResult "ab"
                    // gives 2 < 3. An answer of equal or greater length is graded.
                    myResult = tvContent.getText().toString().trim();
                    if (myResult.length()<trueResult.length()){
                        ToastUtil.showTextToast("请先完成题目");
                        return;
                    }
                    // Exact equality, so order counts: "cab" against "abc" is graded wrong.
                    if (trueResult.equals(myResult)) {
                        isTrue = true;
                        ((PricticeBeforeActivity) getActivity()).showView(true);
                        ((PricticeBeforeActivity) getActivity()).playAsset("word_gread.mp3");
                    } else {
                        isTrue = false;
                        ((PricticeBeforeActivity) getActivity()).showView(false);
                        ((PricticeBeforeActivity) getActivity()).playAsset("word_wrong.mp3");
                    }
                    // After grading, the answer is revealed and isNext is set, so the next tap
                    // takes the posting branch.
                    showTrueResult();
                    showNext();
                }

                break;
        }
    }

    private void showTrueResult() {
        llTrueAnswer.setVisibility(View.VISIBLE);
        tvAnswer.setText(trueResult);
    }

    private void showNext() {
        isNext = true;
        // The label means "next question".
        btnCommit.setText("下一题");
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void showParsing() {
        // Loads the explanation page, reveals it, and moves to the posting phase the same way
        // showNext does.
        initWebView(topicListBean.getContent().getParsing());
        llParsing.setVisibility(View.VISIBLE);
        isNext = true;
        btnCommit.setText("下一题");
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView(String parsing) {
        // Two values read from ACache form a query string that is appended after the parsing path.
        // A null parsing loads nothing, but the settings below are still applied.
        String shotKey = "?id=" + ACache.get(getActivity()).getAsString("Static_AccessKeyId") + "&key=" + ACache.get(getActivity()).getAsString("Static_AccessKeySecret");
        if (parsing != null) {
            Logger.t("网页地址").e("http://203.0.113.10:8000/" + parsing);
            mWebView.loadUrl("http://203.0.113.10:8000/" + parsing + shotKey);
        }
        WebSettings webSettings = mWebView.getSettings();
        //如果访问的页面中有Javascript，则webview必须设置支持Javascript
        webSettings.setJavaScriptEnabled(true);
        // A wide viewport with overview mode fits the page to the view width; pinch zoom is on and
        // the on-screen zoom buttons are hidden.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
    }


    @Override
    public void onResume() {
        super.onResume();
        // JavaScript is switched on while visible and off in onStop; the null check covers the
        // field that onDestroyView clears.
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
        // The WebView is detached from its parent before destroy(), and the field is nulled so the
        // null checks in onResume/onStop skip it. Any exception here is ignored so
        // super.onDestroyView() still runs.
        try {
            if (mWebView != null) {
                ViewGroup vg = (ViewGroup) (mWebView.getParent());
                if (vg != null) {
                    vg.removeView(mWebView);
                }
                mWebView.removeAllViews();
                mWebView.destroy();
                mWebView = null;
            }
        } catch (Exception e) {
        }
        // Unbinding comes after super so the bound views are released last.
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Running combined answer built from word taps and mirrored into tvContent.
     */
    private String content = "";

    @Override
    public void onClickListener(int position, String item) {
        // The tapped word is handed to both the adapter and the topic bean before the grid
        // redraws.
        mChooseWordAdapter.setSelectWord(item);
        topicListBean.getContent().setSelectWord(item);

        // Selecting a word again removes it from the combined answer
        if (content.contains(item)) {
            // Removal uses replace, which drops every occurrence of the word. For example, "ab"
            // then "c" gives "abc", and tapping "a" again gives "bc".
            content = content.replace(item, "");
        } else {
            content += item;
        }
        tvContent.setText(content);
        // Redraws the whole grid so the adapter can show the new selection.
        mChooseWordAdapter.notifyDataSetChanged();
    }
}
