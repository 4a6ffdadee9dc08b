/*
 * Shows one fill-in-the-word question and grades the filled blanks. The word bank from
 * mFalse_result appears in a four-column grid, and each blank is a row in a list, with the correct
 * answers beneath. Picking a word in the bank stores it as the current selection on the topic
 * content. Tapping a row then writes that word into the row's "#" and into the matching
 * SortFillWordBean in mList. The commit button takes two presses: the first requires every row to
 * be filled, compares the joined answers with trueResult, plays feedback and marks the rows. The
 * second press posts the result and a move-on event over EventBus; the host must be a
 * PricticeBeforeActivity.
 */
package com.meltavik.primaryeducation.chinesemodels.prictice.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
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
 * 填词
 */

public class ChinesePricticeBefore19Fragment extends BaseFragment implements CombineChooseWordAdapter.onClickListener, FillWordAdapter.OnFillClickListener {
    Unbinder unbinder;
    @BindView(R.id.iv_title)
    ImageView ivTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_stem)
    TextView tvStem;
    @BindView(R.id.recyclerView_fillGrid)
    RecyclerView recyclerViewFillGrid;
    @BindView(R.id.recyclerView_chooseGrid)
    RecyclerView recyclerViewChooseGrid;
    @BindView(R.id.recyclerView_answer)
    RecyclerView recyclerViewAnswer;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.ll_trueAnswer)
    LinearLayout llTrueAnswer;
    @BindView(R.id.ll_parsing)
    LinearLayout llParsing;
    @BindView(R.id.mWebView)
    WebView mWebView;

    private boolean isTrue;//作答是否正确
    /**
     * Switches the commit button from grading to posting. It is set by showNext and showParsing
     * and never cleared here.
     */
    private boolean isNext;//是否准备进行下一题标志
    private boolean isParsing;//显示解析
    private int lastID;//最后一个题目ID
    private ChineseBeforeBean.TopicListBean topicListBean;
    private List<String> mTrue_result;
    private List<String> mFalse_result;
    private List<String> mFile_path;
    private List<String> mAnswer_result = new ArrayList<>();
    /**
     * One bean per blank holds the row text, the learner's word and the correct word.
     * FillWordAdapter renders from this same list, and the commit handler reads it back.
     */
    private List<SortFillWordBean> mList = new ArrayList<>();
    private int mId;
    /**
     * trueResult and myResult join the answers with no separator, so grading is a single string
     * equality; postResult joins them with "^".
     */
    String trueResult = "";
    String myResult = "";
    String postResult = "";   //post提交的专门用于显示

    private OnlyTextAdapter textAdapter;
    private CombineChooseWordAdapter mChooseWordAdapter;
    private FillWordAdapter mFillWordAdapter;

    public ChinesePricticeBefore19Fragment() {
    }

    /**
     * The topic and lastID are held in fields, not an arguments Bundle, so they exist only on the
     * instance built here.
     */
    public static ChinesePricticeBefore19Fragment getInstance(ChineseBeforeBean.TopicListBean topicListBean, int lastID) {
        ChinesePricticeBefore19Fragment fragment = new ChinesePricticeBefore19Fragment();
        fragment.topicListBean = topicListBean;
        fragment.lastID = lastID;

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_chinese_prictice_before19, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    /**
     * initView runs on every view creation, but the fields it fills belong to the fragment
     * instance.
     */
    private void initView() {

        showBigTitle();
        mFalse_result = topicListBean.getContent().getFalse_result();
        mTrue_result = topicListBean.getContent().getTrue_result();
        mFile_path = topicListBean.getContent().getFile_path();
        mId = topicListBean.getId();

        //把每个选项后面加上正确答案
        for (int i = mList.size(); i < mTrue_result.size(); i++) {
            trueResult = trueResult + mTrue_result.get(i);
            // For example, row text "我#你" with correct answer "爱" gives "我(爱)你". Each row's
            // correct word is stored on its bean for the adapter.
            String answerResult = mFile_path.get(i).replace("#", "(" + mTrue_result.get(i) + ")");
            mAnswer_result.add(answerResult);

            SortFillWordBean bean = new SortFillWordBean();
            bean.setContent(mFile_path.get(i));
            bean.setMyResult("");
            bean.setTrueResult(mTrue_result.get(i));
            mList.add(bean);
        }

        // The bank shows mFalse_result as given. Taps come back through onClickListener.
        mChooseWordAdapter = new CombineChooseWordAdapter(getContext(), mFalse_result, R.layout.item_choose_word);
        mChooseWordAdapter.setOnckListener(this);
        recyclerViewChooseGrid.setLayoutManager(new GridLayoutManager(getContext(), 4));
        recyclerViewChooseGrid.setAdapter(mChooseWordAdapter);

        mFillWordAdapter = new FillWordAdapter(getContext(), mList, R.layout.item_short_fill_word, isParsing);
        mFillWordAdapter.setOnckListener(this);
        recyclerViewFillGrid.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerViewFillGrid.setAdapter(mFillWordAdapter);

        textAdapter = new OnlyTextAdapter(getContext(), mAnswer_result, R.layout.item_only_text);
        recyclerViewAnswer.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerViewAnswer.setAdapter(textAdapter);
    }

    private void showBigTitle() {
        // Every "#" in the stem is shown as a "▁▁" blank. A title_type of 1 shows text; any other
        // value loads the title as a picture into ivTitle.
        if (!StringUtils.isEmpty(topicListBean.getContent().getStem())) {
            tvStem.setText(topicListBean.getContent().getStem().replace("#", "▁▁"));
            tvStem.setVisibility(View.VISIBLE);
        } else {
            tvStem.setVisibility(View.GONE);
        }
        if (topicListBean.getContent().getTitle_type() == 1) {//文字
            tvTitle.setText(topicListBean.getContent().getTitle());
            tvTitle.setVisibility(View.VISIBLE);
            ivTitle.setVisibility(View.GONE);
        } else {//图片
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
                // Tapping the title plays audio only when the topic has a non-empty audio path.
                if (!StringUtils.isEmpty(topicListBean.getContent().getAudio_path())) {
                    ((PricticeBeforeActivity) getActivity()).playMP3Url(topicListBean.getContent().getAudio_path());
                }
                break;
            case R.id.btn_commit:
                // Second press: posts the result graded on the first press, then an event chosen
                // by whether this topic is the last one.
                if (isNext) {
                    if (mId == lastID) {
                        //将本题结果传递给父activity保存
                        EventBus.getDefault().post(new ChineseResultBean(mId, isTrue, postResult));
                        EventBus.getDefault().post(EventGoNextBean.getInstance(1));
                    } else {
                        EventBus.getDefault().post(new ChineseResultBean(mId, isTrue, postResult));
                        EventBus.getDefault().post(EventBusBean.getInstance(1));
                    }
                } else {
                    myResult = "";
                    postResult = "";   //清空
                    // Rows are checked in order, and the first empty one stops the handler before
                    // grading, so nothing is shown or posted. For example, words ["爱","你"] give
                    // myResult "爱你" and postResult "爱^你".
                    for (int i = 0; i < mList.size(); i++) {
                        if (StringUtils.isEmpty(mList.get(i).getMyResult())) {
                            ToastUtil.showTextToast("请先完成题目");
                            return;
                        }
                        myResult = myResult + mList.get(i).getMyResult();
                        if (i == (mList.size() - 1)) {
                            postResult = postResult + mList.get(i).getMyResult();
                        } else {
                            postResult = postResult + mList.get(i).getMyResult() + "^";
                        }
                    }

                    // Compares the joined words with trueResult as one string; a wrong word in any
                    // row makes the whole question wrong.
                    if (trueResult.equals(myResult)) {//答案正确
                        isTrue = true;
                        ((PricticeBeforeActivity) getActivity()).showView(true);
                        ((PricticeBeforeActivity) getActivity()).playAsset("word_gread.mp3");

                    } else {
                        isTrue = false;
                        ((PricticeBeforeActivity) getActivity()).showView(false);
                        ((PricticeBeforeActivity) getActivity()).playAsset("word_wrong.mp3");
                    }
                    //显示准确答案
                    showTrueResult();

                    // Relabels the button and sets isNext, so the next press posts instead of
                    // grading.
                    showNext();
                }
                break;
        }
    }

    /**
     * Turns on the adapter's error display and redraws every row, then reveals the correct-answer
     * list.
     */
    private void showTrueResult() {
        mFillWordAdapter.setShowError(true);
        mFillWordAdapter.notifyDataSetChanged();
        llTrueAnswer.setVisibility(View.VISIBLE);
    }

    private void showNext() {
        isNext = true;
        btnCommit.setText("下一题");
    }


    /**
     * Loads the explanation page and arms the button for the next question, like showNext.
     */
    private void showParsing() {
        initWebView(topicListBean.getContent().getParsing());
        llParsing.setVisibility(View.VISIBLE);
        {
            isNext = true;
            btnCommit.setText("下一题");
        }
    }

    private void initWebView(String parsing) {
        // The query string carries the two values cached under these keys as id and key
        // parameters, appended after a fixed server base plus the parsing path.
        String shotKey = "?id=" + ACache.get(getActivity()).getAsString("Static_AccessKeyId") + "&key=" + ACache.get(getActivity()).getAsString("Static_AccessKeySecret");
        // With a null parsing path nothing loads, but the WebView settings are still applied.
        if (parsing != null) {
            Logger.t("网页地址").e("http://203.0.113.10:8000/" + parsing);
            //同时显示答案解析
            mWebView.loadUrl("http://203.0.113.10:8000/" + parsing + shotKey);
        }
        // 使能 JavaScript
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // 设置可以支持缩放
        webSettings.setBuiltInZoomControls(true);
        // 隐藏缩放工具
        webSettings.setDisplayZoomControls(false);
    }

    /**
     * Re-enables JavaScript that onStop disabled, so scripts run only between resume and stop.
     */
    @Override
    public void onResume() {
        super.onResume();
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
            // The WebView is detached before destroy(); errors are ignored so super.onDestroyView is
            // always reached.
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

    @Override
    public void onClickListener(int position, String item) {
        mChooseWordAdapter.setSelectWord(item);
        topicListBean.getContent().setSelectWord(item);
        mChooseWordAdapter.notifyDataSetChanged();
    }


    @Override
    public void onFillClickListener(TextView textView, String item, int position) {
        if (!StringUtils.isEmpty(topicListBean.getContent().getSelectWord())) {
            textView.setText(item.replace("#", "(" + topicListBean.getContent().getSelectWord() + ")"));
            mList.get(position).setMyResult(topicListBean.getContent().getSelectWord());
        }
    }
}
