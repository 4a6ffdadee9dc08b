/*
 * Shows one matching exercise: items from file_path form the left column and false_result words
 * form the right column, and the learner joins them with lines in a ConnectingView. initView
 * builds the left and right ConnectListBean lists, giving each left entry the 1-based id of its
 * correct right partner, plus a two-column list of "left----right" answer strings. showData wraps
 * the lists in a ConnectAdapter whose verifyAnswer compares those ids. The commit button has two
 * phases, tracked by isNext. The first tap checks that enough lines are drawn, verifies them,
 * builds a '^'-joined postResult, grades by getRightNum and reveals the answer grid. The second
 * tap posts a ChineseResultBean and then an advance event chosen by comparing mId with lastID.
 */
package com.meltavik.primaryeducation.chinesemodels.prictice.fragment;

import android.annotation.SuppressLint;
import android.graphics.Color;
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

import com.coorchice.library.SuperTextView;
import com.orhanobut.logger.Logger;
import com.meltavik.primaryeducation.Bean.ChineseResultBean;
import com.meltavik.primaryeducation.Bean.ConnectListBean;
import com.meltavik.primaryeducation.Bean.ConnectListBean1;
import com.meltavik.primaryeducation.Bean.EventBusBean;
import com.meltavik.primaryeducation.Bean.EventGoNextBean;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.adapter.OnlyTextAdapter;
import com.meltavik.primaryeducation.base.BaseFragment;
import com.meltavik.primaryeducation.chinesemodels.prictice.PricticeBeforeActivity;
import com.meltavik.primaryeducation.chinesemodels.prictice.bean.ChineseBeforeBean;
import com.meltavik.primaryeducation.utils.ACache;
import com.meltavik.primaryeducation.utils.PictureUtil;
import com.meltavik.primaryeducation.utils.StringUtils;
import com.meltavik.primaryeducation.utils.ToastUtil;
import com.meltavik.primaryeducation.widget.connectingView.ConnectAdapter;
import com.meltavik.primaryeducation.widget.connectingView.ConnectViewHolder;
import com.meltavik.primaryeducation.widget.connectingView.ConnectingView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 单词连线
 */
public class ChinesePricticeBefore9Fragment extends BaseFragment {

    Unbinder unbinder;
    @BindView(R.id.tv_stem)
    TextView tvStem;
    @BindView(R.id.iv_title)
    ImageView ivTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.mConnect)
    ConnectingView mConnect;
    @BindView(R.id.ll_true_answer)
    LinearLayout llTrueAnswer;
    @BindView(R.id.recycler_view_answer)
    RecyclerView recyclerViewAnswer;

    @BindView(R.id.m_WebView)
    WebView mWebView;

    @BindView(R.id.ll_parsing)
    LinearLayout llParsing;
    @BindView(R.id.btn_commit)
    Button btnCommit;

    private OnlyTextAdapter textAdapter;

    /**
     * False until graded; it switches the commit button from grading to posting.
     */
    private boolean isNext;


    private ConnectAdapter<ConnectListBean> mConnectAdapter;

    private ChineseBeforeBean.TopicListBean topicListBean;

    /**
     * Both lists are cleared and refilled by initView, and their rows are numbered from 1.
     */
    private List<ConnectListBean> mLeftDataList = new ArrayList<>();
    private List<ConnectListBean> mRightDataList = new ArrayList<>();

    /**
     * file_path, false_result and true_result are all indexed by file_path position, so the other
     * two need at least as many entries; true_result entry i is the correct partner of left row i.
     */
    private List<String> mFile_path;
    private List<String> mTrue_result;
    private List<String> mFalse_result;
    /**
     * Answer strings shown in the revealed grid, one "left----right" pair per row.
     */
    private List<String> mAnswer_True_result;
    private int mId;
    private int lastID;

    private boolean isTrue;

    String trueResult = "";
    String myResult = "";
    /**
     * Built at grading time from the drawn lines and sent with the ChineseResultBean on the second
     * tap.
     */
    String postResult = "";

    /**
     * initView reads topicListBean as soon as the view is made; a fragment that the system
     * re-creates without it leaves its view empty.
     */
    public static ChinesePricticeBefore9Fragment getInstance(ChineseBeforeBean.TopicListBean topicListBean, int lastID) {
        ChinesePricticeBefore9Fragment fragment = new ChinesePricticeBefore9Fragment();
        fragment.topicListBean = topicListBean;
        fragment.lastID = lastID;
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_chinese_prictice_before9, container, false);
        unbinder = ButterKnife.bind(this, view);
        if (topicListBean == null) {
            return view;
        }
        initView();
        return view;
    }

    private void initView() {
        showBigTitle();
        mFile_path = topicListBean.getContent().getFile_path();
        mTrue_result = topicListBean.getContent().getTrue_result();
        mFalse_result = topicListBean.getContent().getFalse_result();
        mId = topicListBean.getId();

        mAnswer_True_result = new ArrayList<>();

        // Temporary beans that hold each row's left title, right title and correct right id before
        // the final lists are made.
        List<ConnectListBean1> listBean1s = new ArrayList<>();
        mLeftDataList.clear();
        mRightDataList.clear();

        // One pass per left row, which pairs left item i with right word i for display and
        // searches for its correct partner.
        for (int i = 0; i < mFile_path.size(); i++) {
            ConnectListBean1 connectListBean = new ConnectListBean1();
            connectListBean.setLeftId(i + 1);
            connectListBean.setLeftTitle(mFile_path.get(i));
            connectListBean.setRightTitle(mFalse_result.get(i));

            // RightId is the 1-based right row whose word equals true_result entry i. For
            // example, false ["y","x"] with true ["x","y"] gives 2, then 1. If a word appears
            // twice, the last match wins.
            for (int j = 0; j < mFile_path.size(); j++) {
                if (mTrue_result.get(i).equals(mFalse_result.get(j))) {
                    connectListBean.setRightId(j + 1);
                }
            }
            listBean1s.add(connectListBean);

            // For example, left item "p" with true word "x" adds "p----x".
            mAnswer_True_result.add(mFile_path.get(i) + "----" + mTrue_result.get(i));

        }
        // Each left entry carries its row number and the correct right id from the first pass;
        // each right entry carries its own row number. verifyAnswer compares those two numbers.
        for (int i = 0; i < listBean1s.size(); i++) {
            mLeftDataList.add(new ConnectListBean(i + 1, listBean1s.get(i).getLeftTitle(), i + 1, listBean1s.get(i).getRightId()));
            mRightDataList.add(new ConnectListBean(i + 1, listBean1s.get(i).getRightTitle(), listBean1s.get(i).getLeftId(), i + 1));
        }
        // The temporary beans are no longer needed once both lists are filled.
        listBean1s.clear();

        textAdapter = new OnlyTextAdapter(getContext(), mAnswer_True_result, R.layout.item_only_text);

        // The revealed answers are laid out in two columns.
        recyclerViewAnswer.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recyclerViewAnswer.setAdapter(textAdapter);

        showData();

    }

    private void showBigTitle() {
        if (StringUtils.isEmpty(topicListBean.getContent().getStem())) {
            tvStem.setVisibility(View.GONE);
        } else {
            // Each '#' in the stem is shown as two underline glyphs marking the gap.
            tvStem.setText(topicListBean.getContent().getStem().replace("#", "▁▁"));
            tvStem.setVisibility(View.VISIBLE);
        }
        // title_type 1 means a text title; any other value is treated as a picture shown by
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
                // Audio plays through the host, which must be a PricticeBeforeActivity because of
                // the cast, and only when audio_path is not empty.
                if (!StringUtils.isEmpty(topicListBean.getContent().getAudio_path())) {
                    ((PricticeBeforeActivity) getActivity()).playMP3Url(topicListBean.getContent().getAudio_path());
                }

                break;
            case R.id.btn_commit:
                // Second phase: posts the stored postResult and grade, then the event that moves
                // on.
                if (isNext) {
                    if (mId == lastID) {
                        EventBus.getDefault().post(new ChineseResultBean(mId, isTrue, postResult));
                        EventBus.getDefault().post(EventGoNextBean.getInstance(1));
                    } else {
                        EventBus.getDefault().post(new ChineseResultBean(mId, isTrue, postResult));
                        EventBus.getDefault().post(EventBusBean.getInstance(1));
                    }
                } else {
                    Map<Integer, Integer> selectMap = mConnect.getSelectMap();
                    // With fewer drawn lines than true_result entries, a toast ("please finish the
                    // question first") appears and the fragment stays in the first phase.
                    if (selectMap.size() < mTrue_result.size()) {
                        ToastUtil.showTextToast("请先完成题目");
                        return;
                    }
                    // Verification runs before getRightNum is read below.
                    mConnect.verifyAnswer();
                    postResult = "";
                    // Each map value is an index into false_result, and '^' is left off when the
                    // key equals size - 1. For example, with keys visited 0 then 1, the map {0→1,
                    // 1→0} and false ["y","x"] give "x^y".
                    for (Integer i : selectMap.keySet()) {

                        if (i == selectMap.size() - 1) {
                            postResult += mFalse_result.get(selectMap.get(i));
                        } else {
                            postResult += mFalse_result.get(selectMap.get(i)) + "^";
                        }
                    }
                    // The answer counts as correct only when every expected pair is right, that
                    // is, when the right count equals the number of true_result entries.
                    if (mConnect.getRightNum() == mTrue_result.size()) {
                        isTrue = true;
                        ((PricticeBeforeActivity) getActivity()).showView(true);
                        ((PricticeBeforeActivity) getActivity()).playAsset("word_gread.mp3");
                    } else {
                        isTrue = false;
                        ((PricticeBeforeActivity) getActivity()).showView(false);
                        ((PricticeBeforeActivity) getActivity()).playAsset("word_wrong.mp3");
                    }
                    // Only reveals the answer grid; the grid was already filled in initView.
                    showTrueResult();
                    showNext();
                }

                break;
        }
    }

    private void showTrueResult() {
        llTrueAnswer.setVisibility(View.VISIBLE);
    }

    private void showNext() {
        isNext = true;
        // The label means "next question".
        btnCommit.setText("下一题");
    }

    private void showData() {

        // Left and right cells are styled the same way. Text is white once selected or verified
        // and dark otherwise. After verification the fill shows right or wrong; before it, the
        // fill shows a highlight when selected and a neutral color otherwise.
        mConnectAdapter = new ConnectAdapter<ConnectListBean>(getContext(), mLeftDataList, mRightDataList, R.layout.item_conn_left, R.layout.item_conn_right) {
            @Override
            public void leftConvert(ConnectViewHolder holder, ConnectListBean item, int position, boolean isSelect, boolean isVerify, boolean isRight) {
                SuperTextView m_text = (SuperTextView) holder.getView(R.id.m_text);
                m_text.setText(item.getTitle());
                m_text.setTextColor(isSelect || isVerify ? 0xffffffff : 0xff333333);
                m_text.setSolid(isVerify ? (isRight ? 0xff008000 : 0xffff0000) : Color.parseColor(isSelect ? "#FFD51C" : "#E6E7EB"));
            }

            @Override
            public void rightConvert(ConnectViewHolder holder, ConnectListBean item, int position, boolean isSelect, boolean isVerify, boolean isRight) {
                SuperTextView m_text = (SuperTextView) holder.getView(R.id.m_text);
                m_text.setText(item.getTitle());
                m_text.setTextColor(isSelect || isVerify ? 0xffffffff : 0xff333333);
                m_text.setSolid(isVerify ? (isRight ? 0xff008000 : 0xffff0000) : Color.parseColor(isSelect ? "#FFD51C" : "#E6E7EB"));
            }

            @Override
            public boolean verifyAnswer(ConnectListBean leftItem, ConnectListBean rightItem, int leftPosion, int rightPosition) {
                //正确右边位置 = leftItem.getRightId();
                //右边实际位置 = rightItem.getId();
                return leftItem.getRightId() == rightItem.getId();
            }
        };
        mConnect.setAdapter(mConnectAdapter);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void showParsing() {
        // Loads the explanation page, reveals it, and moves to the posting phase as showNext does.
        initWebView(topicListBean.getContent().getParsing());
        llParsing.setVisibility(View.VISIBLE);
        isNext = true;
        btnCommit.setText("下一题");
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView(String parsing) {
        // Two values read from ACache are appended as a query string after the parsing path. A
        // null parsing loads nothing, but the settings below are still applied.
        String shotKey = "?id=" + ACache.get(getActivity()).getAsString("Static_AccessKeyId") + "&key=" + ACache.get(getActivity()).getAsString("Static_AccessKeySecret");
        if (parsing != null) {
            Logger.t("网页地址").e("http://203.0.113.10:8000/" + parsing);
            mWebView.loadUrl("http://203.0.113.10:8000/" + parsing + shotKey);
        }
        WebSettings webSettings = mWebView.getSettings();
        //如果访问的页面中有Javascript，则webview必须设置支持Javascript
        webSettings.setJavaScriptEnabled(true);
        // The page is fitted to the view width and pinch zoom is allowed, with the on-screen
        // buttons hidden.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
    }


    @Override
    public void onResume() {
        super.onResume();
        // JavaScript stays on only while the fragment is resumed and is turned off in onStop; the
        // null check covers the field cleared in onDestroy.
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
        // The WebView is detached from its parent, destroyed and nulled here in onDestroy. Any
        // exception is swallowed so super.onDestroy() still runs.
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
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView.
        unbinder.unbind();
    }

}
