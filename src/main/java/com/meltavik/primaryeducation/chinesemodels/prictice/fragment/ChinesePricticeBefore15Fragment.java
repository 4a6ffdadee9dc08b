/*
 * Shows a word-building question with three grids: a four-column grid of words from file_path to
 * pick from, a two-column grid of fill slots built from two_result, and a hidden list of the
 * true_result answers. Picking a word stores it as the current selection in both the choose
 * adapter and the content bean. Tapping a slot then copies that selection into the slot's WordBean
 * and its label. The first commit joins all filled words in slot order and refuses to grade if
 * there are fewer characters than the answer; otherwise it compares them and reveals the answer.
 * Each later press posts the result and a navigation event on the default EventBus.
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
import com.meltavik.primaryeducation.chinesemodels.prictice.adapter.CombineFillWordAdapter;
import com.meltavik.primaryeducation.chinesemodels.prictice.bean.ChineseBeforeBean;
import com.meltavik.primaryeducation.chinesemodels.prictice.bean.FillWordBean;
import com.meltavik.primaryeducation.utils.ACache;
import com.meltavik.primaryeducation.utils.PictureUtil;
import com.meltavik.primaryeducation.utils.StringUtils;
import com.meltavik.primaryeducation.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Receives taps from both grids: onClickListener from the word grid and onFillClickListener from
 * the slot grid.
 */
public class ChinesePricticeBefore15Fragment extends BaseFragment implements CombineChooseWordAdapter.onClickListener, CombineFillWordAdapter.OnFillClickListener {

    @BindView(R.id.tv_stem)
    TextView tvStem;
    @BindView(R.id.iv_title)
    ImageView ivTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recycle_view_choose_grid)
    RecyclerView recyclerViewChooseGrid;
    @BindView(R.id.recycle_view_fill_grid)
    RecyclerView recyclerViewFillGrid;
    @BindView(R.id.recycle_view_answer)
    RecyclerView recyclerViewAnswer;
    @BindView(R.id.web_view)
    WebView mWebView;
    @BindView(R.id.ll_parsing)
    LinearLayout llParsing;
    @BindView(R.id.ll_true_answer)
    LinearLayout llTrueAnswer;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    Unbinder unbinder;
    private ChineseBeforeBean.TopicListBean topicListBean;
    /**
     * Each inner list is one group of slot heads; initView turns it into mFillWordBeans with the
     * same shape.
     */
    private List<List<String>> mTwo_result;
    private List<String> mTrue_result;
    private List<String> mFile_path;
    private int mId;
    private boolean isNext;
    /**
     * Filled words joined with nothing between them, used only for grading.
     */
    private String myResult;
    /**
     * Filled words joined with "^"; this is the form posted in ChineseResultBean.
     */
    private String postResult;
    private int lastID;
    /**
     * All true_result entries concatenated; this is the grading target and the length a complete
     * answer must reach.
     */
    String trueResult = "";
    private CombineChooseWordAdapter mChooseWordAdapter;
    private CombineFillWordAdapter mCombineFillWordAdapter;
    private OnlyTextAdapter textAdapter;
    /**
     * One FillWordBean per group, whose WordBeans hold each slot's head and chosen word; the fill
     * adapter and the commit loop both read this same list.
     */
    List<FillWordBean> mFillWordBeans = new ArrayList<>();
    private boolean isTrue;
    /**
     * Passed to the fill adapter as it stands; nothing shown here assigns it.
     */
    private boolean isParsing;


    public static ChinesePricticeBefore15Fragment getInstance(ChineseBeforeBean.TopicListBean topicListBean, int lastID) {
        ChinesePricticeBefore15Fragment fragment = new ChinesePricticeBefore15Fragment();
        fragment.topicListBean = topicListBean;
        fragment.lastID = lastID;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_chinese_prictice_before15, container, false);
        unbinder = ButterKnife.bind(this, view);
        if (topicListBean == null) {
            return view;
        }
        initView();
        return view;
    }

    private void initView() {
        showBigTitle();
        mTwo_result = topicListBean.getContent().getTwo_result();
        mTrue_result = topicListBean.getContent().getTrue_result();
        mFile_path = topicListBean.getContent().getFile_path();
        // Here the id comes from the topic itself, not from its content, and is compared with
        // lastID.
        mId = topicListBean.getId();
        // Both accumulators are reset so that recreating the view for the same fragment instance
        // does not append a second copy of the slots or the answer.
        mFillWordBeans.clear();
        trueResult = "";
        // Example: two_result [["#子","#桌"],["#花"]] gives two groups, the first with two WordBeans
        // and the second with one, each head holding one string.
        for (int i = 0; i < mTwo_result.size(); i++) {
            FillWordBean bean = new FillWordBean();
            List<FillWordBean.WordBean> list = new ArrayList<>();
            for (int j = 0; j < mTwo_result.get(i).size(); j++) {
                FillWordBean.WordBean wordBean = new FillWordBean.WordBean();
                wordBean.setHead(mTwo_result.get(i).get(j));
                list.add(wordBean);
            }
            bean.setList(list);
            mFillWordBeans.add(bean);
        }
        // Example: true_result ["桌","子"] gives trueResult "桌子".
        for (int i = 0; i < mTrue_result.size(); i++) {
            trueResult += mTrue_result.get(i);
        }

        //选字列表
        mChooseWordAdapter = new CombineChooseWordAdapter(getContext(), mFile_path, R.layout.item_choose_word);
        mChooseWordAdapter.setOnckListener(this);
        // The word grid uses four columns; the slot grid and the answer grid each use two.
        recyclerViewChooseGrid.setLayoutManager(new GridLayoutManager(getContext(), 4));
        recyclerViewChooseGrid.setAdapter(mChooseWordAdapter);
        //填空区
        mCombineFillWordAdapter = new CombineFillWordAdapter(getContext(), mFillWordBeans, R.layout.item_fill_word, isParsing);
        mCombineFillWordAdapter.setOnckListener(this);
        recyclerViewFillGrid.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recyclerViewFillGrid.setAdapter(mCombineFillWordAdapter);
        //正确答案
        textAdapter = new OnlyTextAdapter(getContext(), mTrue_result, R.layout.item_only_text);
        recyclerViewAnswer.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recyclerViewAnswer.setAdapter(textAdapter);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    private void showBigTitle() {
        //加载题干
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
        } else {//图片题目
            PictureUtil.showSuitePicture(topicListBean.getContent().getTitle(), getContext(), ivTitle);
            tvTitle.setVisibility(View.GONE);
            ivTitle.setVisibility(View.VISIBLE);
        }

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
                // After grading, postResult goes out before the navigation event; the last
                // question sends EventGoNextBean and every other question sends EventBusBean.
                if (isNext) {
                    if (mId == lastID) {
                        EventBus.getDefault().post(new ChineseResultBean(mId, isTrue, postResult));
                        EventBus.getDefault().post(EventGoNextBean.getInstance(1));
                    } else {
                        EventBus.getDefault().post(new ChineseResultBean(mId, isTrue, postResult));
                        EventBus.getDefault().post(EventBusBean.getInstance(1));
                    }
                } else {
                    // Both strings are rebuilt from scratch on each attempt, so a rejected attempt
                    // leaves nothing behind.
                    myResult = "";
                    postResult = "";
                    for (int i = 0; i < mFillWordBeans.size(); i++) {
                        for (int j = 0; j < mFillWordBeans.get(i).getList().size(); j++) {
                            // Empty slots are skipped entirely and add neither a word nor a
                            // separator.
                            if (!StringUtils.isEmpty(mFillWordBeans.get(i).getList().get(j).getSelectWord())) {
                                myResult += mFillWordBeans.get(i).getList().get(j).getSelectWord();
                                // Only the final slot of the final group omits the "^". Example:
                                // slots 桌, 子, 花 all filled give "桌^子^花"; with the final slot empty
                                // the result is "桌^子^".
                                if (i == mFillWordBeans.size() - 1 && j == mFillWordBeans.get(i).getList().size() - 1) {
                                    postResult += mFillWordBeans.get(i).getList().get(j).getSelectWord();
                                } else {
                                    postResult += mFillWordBeans.get(i).getList().get(j).getSelectWord() + "^";
                                }
                            }
                        }
                    }
                    // The check compares character counts only. Example: with trueResult "桌子" and
                    // just "桌" filled, length 1 is less than 2, so a toast asks the user to finish
                    // and isNext stays false for another try.
                    if (myResult.length() < trueResult.length()) {
                        ToastUtil.showTextToast("请先完成题目");
                        return;
                    }
                    // The whole joined string must match, so the right words in the wrong slots
                    // count as wrong.
                    if (trueResult.equals(myResult)) {//正确
                        isTrue = true;
                        ((PricticeBeforeActivity) getActivity()).showView(true);
                        ((PricticeBeforeActivity) getActivity()).playAsset("word_gread.mp3");
                    } else {//错误
                        isTrue = false;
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
        // The answer list was bound in initView; this only makes its panel visible.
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
     * Loads the explanation page and shows its panel without changing the button state.
     */
    private void showParsing() {
        initWebView(topicListBean.getContent().getParsing());
        llParsing.setVisibility(View.VISIBLE);
    }

    private void initWebView(String parsing) {
        // The query string comes from two values read from ACache and follows the parsing path;
        // nothing loads when the path is null.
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
            // Detaches, empties and destroys the WebView, dropping any exception so that super and
            // unbind still run.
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
    public void onClickListener(int position, String item) {
        // The selection is kept in the adapter for highlighting and in the content bean for
        // onFillClickListener. It is never cleared after use, so one word can fill several slots.
        mChooseWordAdapter.setSelectWord(item);
        topicListBean.getContent().setSelectWord(item);
        mChooseWordAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFillClickListener(TextView textView, String item, int groupPositon, int i) {
        // With no word picked the tap does nothing; otherwise the slot's earlier word is replaced.
        if (!StringUtils.isEmpty(topicListBean.getContent().getSelectWord())) {//已经选取了
            mFillWordBeans.get(groupPositon).getList().get(i).setSelectWord(topicListBean.getContent().getSelectWord());
            // The label is the head with "#" removed, followed by the word in brackets. Example:
            // head "#子" with word "桌" shows "子(桌)".
            textView.setText(item.replace("#", "") + "(" + topicListBean.getContent().getSelectWord() + ")");
        }
    }
}
