/*
 * Shows one ordering question: a grid of candidate words and a list of blanks, where the learner
 * taps a word and then a blank to place it. The constructor first reads any answer saved in Realm
 * for this lesson and question. It then builds one SortFillWordBean per blank, seeded with "&" for
 * unanswered, the earlier answer in review mode, or the saved answer. The tapped word is kept in
 * the question's content as state shared by the two click callbacks. Callers should run
 * isFinishAnswer before isMyAnswerRight, since only the former rebuilds the strings the latter
 * compares and stores.
 */
package com.meltavik.primaryeducation.chinesemodels.prictice.widget;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meltavik.primaryeducation.Bean.ChineseExitResultBean;
import com.meltavik.primaryeducation.Bean.ChineseResultBean;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.chinesemodels.prictice.adapter.CombineChooseWordAdapter;
import com.meltavik.primaryeducation.chinesemodels.prictice.adapter.SortFillWordAdapter;
import com.meltavik.primaryeducation.chinesemodels.prictice.bean.ChineseBeforeBean;
import com.meltavik.primaryeducation.chinesemodels.prictice.bean.SortFillWordBean;
import com.meltavik.primaryeducation.utils.StringUtils;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

/**
 * Listens to both adapters, so word taps and blank taps both land in this view.
 */
public class OrderView extends RelativeLayout implements
        CombineChooseWordAdapter.onClickListener, SortFillWordAdapter.OnFillClickListener {
    RecyclerView recyclerViewChooseGrid;
    RecyclerView recyclerViewFillGrid;

    WebView mWebView;
    TextView tvStem;
    TextView tvAnswer;
    LinearLayout llTrueAnswer;
    /**
     * Blank texts, correct words and candidate words from the question content; initView indexes
     * the correct list by blank position, so it must be at least as long as the blank list.
     */
    private List<String> mFile_path;
    private List<String> mTrue_result;
    private List<String> mFalse_result;
    private CombineChooseWordAdapter mChooseWordAdapter;
    private SortFillWordAdapter mSortFillWordAdapter;

    String myResult = "";//判断是否正确的回传结果
    String trueResult = "";
    String postResult = "";//返回给页码，包括不需要的&
    String showAnswerResult = "";//只是显示答案,已逗号隔开
    private TextView tvParsing;
    private LinearLayout llParsing;
    private ChineseBeforeBean.TopicListBean topicListBean;
    private int mId;
    private Context mContext;
    private View mView;
    private int lastID;
    private boolean isNext;
    private boolean isTrue;
    private Realm realm;
    private boolean isParsing;
    private String myParsingResult = "";
    private int mLessonID;
    /**
     * One bean per blank, in blank order; each holds "&" when unanswered, "" when its word was
     * moved to another blank, or the placed word.
     */
    private List<SortFillWordBean> mList = new ArrayList<>();
    private int position;//用于分割唯一id
    //false为需要点击的结果，true为结果
    ChineseResultBean mChineseResultBean = new ChineseResultBean();


    public OrderView(Context context, ChineseBeforeBean.TopicListBean topicListBean, boolean isParsing, int lessonID) {
        super(context);
        this.topicListBean = topicListBean;
        this.mContext = context;
        this.isParsing = isParsing;
        this.mLessonID = lessonID;
        initRealm();
        initView();
    }

    public ChineseResultBean getChineseResultBean() {

        return mChineseResultBean;

    }

    /**
     * Loads the answer saved under lesson id + "after" + question id, e.g. lesson 3 and question
     * 17 give "3after17". The string is read out before the Realm is closed, because managed
     * objects cannot be read after close.
     */
    private void initRealm() {
        realm = Realm.getDefaultInstance();
        RealmResults<ChineseExitResultBean> results = realm.where(ChineseExitResultBean.class)
                .equalTo("key", mLessonID + "after" + topicListBean.getId())
                .findAll();
        if (results.size() > 0) {
            ChineseExitResultBean mChineseExitResultBean = results.get(0);
            postResult = mChineseExitResultBean.getResult();
        }
        realm.close();
    }

    private void initView() {
        mView = ((LayoutInflater) mContext.getSystemService(mContext.LAYOUT_INFLATER_SERVICE)).inflate(
                com.meltavik.primaryeducation.R.layout.view_order, this, true);
        tvAnswer = (TextView) mView.findViewById(com.meltavik.primaryeducation.R.id.tv_answer);
        tvStem = (TextView) mView.findViewById(com.meltavik.primaryeducation.R.id.tv_stem);
        llTrueAnswer = (LinearLayout) mView.findViewById(com.meltavik.primaryeducation.R.id.ll_true_answer);
        recyclerViewChooseGrid = (RecyclerView) mView.findViewById(com.meltavik.primaryeducation.R.id.recyclerView_grid);
        recyclerViewFillGrid = (RecyclerView) mView.findViewById(com.meltavik.primaryeducation.R.id.recyclerView_grid1);
        llParsing = (LinearLayout) mView.findViewById(com.meltavik.primaryeducation.R.id.ll_parsing);
        tvParsing = (TextView) mView.findViewById(com.meltavik.primaryeducation.R.id.tv_parsing);
        // Each "#" placeholder in the stem is shown as a blank line.
        tvStem.setText(topicListBean.getContent().getStem().replace("#", "▁▁"));
        mFile_path = topicListBean.getContent().getFile_path();
        mTrue_result = topicListBean.getContent().getTrue_result();
        mFalse_result = topicListBean.getContent().getFalse_result();

        mChineseResultBean.setId(topicListBean.getId());
        // Builds trueResult by plain concatenation for the correctness check and showAnswerResult
        // for display; for ["春","夏","秋"] these become "春夏秋" and "春,夏,秋".
        for (int i = 0; i < mTrue_result.size(); i++) {
            trueResult += mTrue_result.get(i);
            if (i != mTrue_result.size() - 1) {
                showAnswerResult += mTrue_result.get(i) + ",";
            } else {
                showAnswerResult += mTrue_result.get(i);
            }

        }

        // In review mode the earlier answer comes from the question itself as a "^"-separated
        // string.
        if (isParsing) {
            myParsingResult = topicListBean.getFalse_result();
        }
        // Seeding order matters: "&" first, then the review answer, then the saved answer, so a
        // saved non-"&" piece wins. Each step reads index position, so every split string must
        // hold at least one piece per blank.
        for (int i = 0; i < mFile_path.size(); i++) {

            SortFillWordBean mSortFillWordBean = new SortFillWordBean();
            mSortFillWordBean.setContent(mFile_path.get(i));
            mSortFillWordBean.setMyResult("&");
            mSortFillWordBean.setTrueResult(mTrue_result.get(i));
            if (isParsing) {
                // keep trailing empty entries so indexes match the blanks
                String[] myParsingResults = myParsingResult.split("\\^", -1);
                mSortFillWordBean.setMyResult(myParsingResults[position]);
            }
            if (!StringUtils.isEmpty(postResult)) {
                String[] mPostResults = postResult.split("\\^", -1);
                // A saved "&" marks a blank that was never filled, so the earlier seed is kept.
                if (!mPostResults[position].equals("&")) {
                    mSortFillWordBean.setMyResult(mPostResults[position]);
                }
            }
            position++;
            mList.add(mSortFillWordBean);
        }
        // position only counts blanks during seeding and is reset afterwards.
        position = 0;
        mChooseWordAdapter = new CombineChooseWordAdapter(getContext(), topicListBean.getContent().getFalse_result(), com.meltavik.primaryeducation.R.layout.item_choose_word);
        mChooseWordAdapter.setOnckListener(this);
        // Candidate words sit in a five-column grid; blanks form a vertical list.
        recyclerViewChooseGrid.setLayoutManager(new GridLayoutManager(getContext(), 5));
        recyclerViewChooseGrid.setAdapter(mChooseWordAdapter);

        mSortFillWordAdapter = new SortFillWordAdapter(getContext(), mList, com.meltavik.primaryeducation.R.layout.item_sort_fill_word, isParsing);
        mSortFillWordAdapter.setOnckListener(this);
        recyclerViewFillGrid.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerViewFillGrid.setAdapter(mSortFillWordAdapter);

    }

    public void setIsBigQuestion(boolean isBigQuestion) {
        if (isBigQuestion) {
            tvStem.setVisibility(GONE);
        } else {
            tvStem.setVisibility(VISIBLE);
        }
    }

    /**
     * Joins the answers with "^" and no trailing separator, e.g. "春","&","秋" gives "春^&^秋", the
     * format initView splits when the question is reopened.
     */
    public String getMyResult() {
        postResult = "";

        for (int i = 0; i < mList.size(); i++) {
            if (i == mList.size() - 1) {
                postResult += mList.get(i).getMyResult();
            } else {
                postResult += mList.get(i).getMyResult() + "^";
            }

        }
        return postResult;
    }

    /**
     * A blank counts as answered unless it holds "&"; cleared blanks hold "" and add nothing.
     * Completion is judged by total length: with trueResult "春夏秋" and answers "春","&","秋",
     * myResult is "春秋", length 2 < 3, so false. It also refreshes myResult and postResult for
     * isMyAnswerRight.
     */
    public boolean isFinishAnswer() {
        myResult = "";
        postResult = "";
        for (int i = 0; i < mList.size(); i++) {
            if (!mList.get(i).getMyResult().equals("&")) {
                myResult += mList.get(i).getMyResult();
            }

            if (i == mList.size() - 1) {
                postResult += mList.get(i).getMyResult();
            } else {
                postResult += mList.get(i).getMyResult() + "^";
            }
        }

        return (myResult.length() >= trueResult.length());
    }

    public void setShowError(boolean showError) {
        mSortFillWordAdapter.setShowError(showError);
    }

    /**
     * Uses myResult and postResult as left by isFinishAnswer. Order matters, so "夏春秋" against
     * "春夏秋" is wrong.
     */
    public boolean isMyAnswerRight() {
        mChineseResultBean.setResult(postResult);
        if (trueResult.equals(myResult)) {
            mChineseResultBean.setIs_true(true);

            return true;
        } else {
            mChineseResultBean.setIs_true(false);
            return false;
        }


    }


    /**
     * Shows the comma-separated answer and, only when the question has a non-empty explanation,
     * the explanation block.
     */
    public void showTrueResult() {
        tvAnswer.setText(showAnswerResult);
        llTrueAnswer.setVisibility(VISIBLE);
        if (!StringUtils.isEmpty(topicListBean.getParsing())) {
            tvParsing.setText(topicListBean.getParsing());
            llParsing.setVisibility(VISIBLE);
        }

    }

    /**
     * In answer mode, stores the tapped word in the adapter for highlighting and in the question
     * content, where onFillClickListener reads it. The selection stays set after a blank is
     * filled.
     */
    @Override
    public void onClickListener(int mCheckPosition, String result) {
        if (!isParsing) {
            mChooseWordAdapter.setSelectWord(result);
            topicListBean.getContent().setSelectWord(result);
            mChooseWordAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Places the selected word into blank id. Any blank already holding the same word is first
     * cleared to "", so that word sits in at most one blank: selecting "春", tapping blank 0, then
     * blank 2 leaves blank 0 empty and blank 2 holding "春". Nothing happens in review mode or
     * before a word is selected.
     */
    @Override
    public void onFillClickListener(TextView mTextView, String result, int id) {
        if (!isParsing) {
            if (!StringUtils.isEmpty(topicListBean.getContent().getSelectWord())) {
                for (int i = 0; i < mList.size(); i++) {
                    if (mList.get(i).getMyResult().equals(topicListBean.getContent().getSelectWord())) {
                        mList.get(i).setMyResult("");
                    }
                }
                mTextView.setText(topicListBean.getContent().getSelectWord());
                mList.get(id).setMyResult(topicListBean.getContent().getSelectWord());
                mSortFillWordAdapter.notifyDataSetChanged();
            }

        }
    }
}
