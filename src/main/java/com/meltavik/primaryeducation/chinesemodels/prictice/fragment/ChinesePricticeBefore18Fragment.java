/*
 * Shows one pick-the-pronunciation question and grades the learner's picks. initView copies the
 * topic's lists into fields and builds the correct-answer strings. SelectPronunciationAdapter
 * reports each pick through onSelectClickListener into myResultList, which has one slot per
 * correct answer. The commit button takes two presses: the first checks that every slot is filled,
 * compares the joined picks with trueResult, plays feedback and reveals the answers. The second
 * press posts the result and a move-on event over EventBus. The host activity must be a
 * PricticeBeforeActivity, because it is cast to that type for audio and feedback.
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
import com.meltavik.primaryeducation.chinesemodels.prictice.adapter.SelectPronunciationAdapter;
import com.meltavik.primaryeducation.chinesemodels.prictice.bean.ChineseBeforeBean;
import com.meltavik.primaryeducation.utils.ACache;
import com.meltavik.primaryeducation.utils.PictureUtil;
import com.meltavik.primaryeducation.utils.StringUtils;
import com.meltavik.primaryeducation.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 看图选择拼音
 */

public class ChinesePricticeBefore18Fragment extends BaseFragment implements SelectPronunciationAdapter.OnSelectClickListener {

    Unbinder unbinder;
    @BindView(R.id.iv_title)
    ImageView ivTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_stem)
    TextView tvStem;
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
    @BindView(R.id.recyclerView_fillGrid)
    RecyclerView recyclerViewFillGrid;

    private boolean isTrue;//作答是否正确
    /**
     * Switches the commit button from grading to posting. Only showNext and showParsing set it,
     * and nothing here clears it.
     */
    private boolean isNext;//是否准备进行下一题标志
    private boolean isParsing;//显示解析
    private int lastID;//最后一个题目ID

    private ChineseBeforeBean.TopicListBean topicListBean;
    private List<List<String>> mTwo_result;
    private List<String> mTrue_result;
    private List<String> mFile_path;
    private List<String> mAnswer_result = new ArrayList<>();
    private int mId;
    /**
     * trueResult and myResult join the answers with no separator, so grading is a single string
     * equality; postResult joins the picks with "^" for the posted result.
     */
    String trueResult = "";
    String myResult = "";
    String postResult = "";   //post提交的专门用于显示

    private OnlyTextAdapter textAdapter;
    private SelectPronunciationAdapter mSelectPronunciationAdapter;
    private List<String> myResultList;//答案集合

    public ChinesePricticeBefore18Fragment() {
    }

    /**
     * The topic and lastID are stored in fields, not in an arguments Bundle, so they exist only on
     * the instance built here. lastID decides which event the commit handler posts.
     */
    public static ChinesePricticeBefore18Fragment getInstance(ChineseBeforeBean.TopicListBean topicListBean, int lastID) {
        ChinesePricticeBefore18Fragment fragment = new ChinesePricticeBefore18Fragment();
        fragment.topicListBean = topicListBean;
        fragment.lastID = lastID;

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_chinese_prictice_before18, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    /**
     * Resets trueResult, mAnswer_result and myResultList on every call, so recreating the view
     * starts the answer empty again.
     */
    private void initView() {
        showBigTitle();
        mTwo_result = topicListBean.getContent().getTwo_result();
        mTrue_result = topicListBean.getContent().getTrue_result();
        mFile_path = topicListBean.getContent().getFile_path();
        mId = topicListBean.getId();

        myResultList = new ArrayList<>();
        trueResult = "";
        mAnswer_result.clear();

        //把每个选项后面加上正确答案,比如A.你（mei）
        for (int i = 0; i < mTrue_result.size(); i++) {
            // mFile_path is read with the same index as mTrue_result, so it needs at least as many
            // entries.
            trueResult = trueResult+mTrue_result.get(i);
            // For example, option "A.你&" with correct answer "ni" becomes "A.你(ni)", and
            // trueResult grows by "ni".
            String answerResult=mFile_path.get(i).replace("&","")+"("+mTrue_result.get(i)+")";
            mAnswer_result.add(answerResult);
            // Each slot starts as "", which the commit handler treats as unanswered.
            myResultList.add("");
        }

        // isParsing is a boolean, so the adapter gets the value it has at this moment; later
        // changes to the field do not reach it.
        mSelectPronunciationAdapter = new SelectPronunciationAdapter(getContext(), mFile_path, mTwo_result, mTrue_result, R.layout.item_select_pronunciation, isParsing);
        mSelectPronunciationAdapter.setOnckListener(this);
        recyclerViewFillGrid.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recyclerViewFillGrid.setAdapter(mSelectPronunciationAdapter);

        textAdapter = new OnlyTextAdapter(getContext(), mAnswer_result, R.layout.item_only_text);
        recyclerViewAnswer.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recyclerViewAnswer.setAdapter(textAdapter);

    }

    /**
     * Every "#" in the stem is shown as a "▁▁" blank. A title_type of 1 shows the title as text;
     * any other value treats the title as a picture source for ivTitle and hides the text view.
     */
    private void showBigTitle() {
        if (!StringUtils.isEmpty(topicListBean.getContent().getStem())) {
            tvStem.setText(topicListBean.getContent().getStem().replace("#","▁▁"));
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
                // Second press: this branch posts the already graded result instead of grading
                // again.
                if (isNext) {
                    //将本题结果传递给父activity保存
                    if (mId == lastID) {
                        // Both branches post the same ChineseResultBean first. Only the event that
                        // follows differs: EventGoNextBean for the last topic, EventBusBean
                        // otherwise, both with 1.
                        EventBus.getDefault().post(new ChineseResultBean(mId, isTrue, postResult));
                        EventBus.getDefault().post(EventGoNextBean.getInstance(1));
                    } else {
                        EventBus.getDefault().post(new ChineseResultBean(mId, isTrue, postResult));
                        EventBus.getDefault().post(EventBusBean.getInstance(1));
                    }
                } else {
                    // The picks are joined before the emptiness check, and the strings are dropped
                    // if that check returns. For example, picks ["ni","hao"] give myResult "nihao"
                    // and postResult "ni^hao".
                    myResult = "";
                    postResult = "";   //清空
                    for (int i = 0; i < myResultList.size(); i++) {
                        myResult = myResult + myResultList.get(i);
                        if (i == (myResultList.size()- 1)) {
                            postResult = postResult + myResultList.get(i);
                        } else {
                            postResult = postResult + myResultList.get(i) + "^";
                        }
                    }

                    // A slot still holding "" is unanswered; nothing is graded or posted then.
                    if (myResultList.contains("")){
                        ToastUtil.showTextToast("请先完成题目");
                        return;
                    }
                    // The correct string is trueResult, built once in initView. Any mismatch in
                    // any slot marks the whole question wrong.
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
                    // After grading, the button is relabelled, so the next press takes the isNext
                    // branch.
                    showNext();
                }
                break;
        }
    }

    /**
     * Only reveals the answer list; the option grid is not redrawn to show errors.
     */
    private void showTrueResult() {
        llTrueAnswer.setVisibility(View.VISIBLE);
    }

    private void showNext() {
        isNext = true;
        btnCommit.setText("下一题");
    }


    /**
     * Loads the explanation page and also arms the button for the next question, the same way
     * showNext does.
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
        // The query string carries the two values cached under these keys as the id and key
        // parameters. It is appended to a fixed server base plus the parsing path.
        String shotKey= "?id="+ACache.get(getActivity()).getAsString("Static_AccessKeyId")+"&key="+ACache.get(getActivity()).getAsString("Static_AccessKeySecret");
        // With a null parsing path no page loads, but the settings below are still applied.
        if (parsing != null) {
            Logger.t("网页地址").e("http://203.0.113.10:8000/" + parsing);
            //同时显示答案解析
            mWebView.loadUrl("http://203.0.113.10:8000/" + parsing+shotKey);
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
     * JavaScript is turned back on here because onStop turns it off; scripts stay off while the
     * fragment is stopped.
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

    /**
     * The WebView is removed from its parent before destroy(), and the field is nulled so the null
     * checks elsewhere skip it. Exceptions are ignored so super.onDestroy is always reached.
     */
    @Override
    public void onDestroy() {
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
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onSelectClickListener(int position, String item) {
        myResultList.set(position,item);

    }
}
