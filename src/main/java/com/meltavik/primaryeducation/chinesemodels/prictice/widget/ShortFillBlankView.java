/*
 * Shows a short fill-in question: blanks in a two-column grid, candidate words in a four-column
 * grid, and a grid of each blank's text with its correct word filled in. Construction reads any
 * saved answer from Realm. It then builds one SortFillWordBean per correct answer, seeded with
 * "&", the review answer, or the saved answer. A word tap stores the selection in the question
 * content, and a blank tap copies it into that blank's bean. isMyAnswerRight rebuilds its own
 * strings, so it does not depend on isFinishAnswer having run first.
 */
package com.meltavik.primaryeducation.chinesemodels.prictice.widget;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meltavik.primaryeducation.Bean.ChineseExitResultBean;
import com.meltavik.primaryeducation.Bean.ChineseResultBean;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.adapter.OnlyTextAdapter;
import com.meltavik.primaryeducation.chinesemodels.prictice.adapter.CombineChooseWordAdapter;
import com.meltavik.primaryeducation.chinesemodels.prictice.adapter.FillWordAdapter;
import com.meltavik.primaryeducation.chinesemodels.prictice.bean.ChineseBeforeBean;
import com.meltavik.primaryeducation.chinesemodels.prictice.bean.SortFillWordBean;
import com.meltavik.primaryeducation.utils.StringUtils;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

/**
 * Listens to both adapters: candidate taps select a word, blank taps fill it in.
 */
public class ShortFillBlankView extends RelativeLayout implements
        CombineChooseWordAdapter.onClickListener, FillWordAdapter.OnFillClickListener {
    private RecyclerView mRecyclerViewChooseGrid;
    private RecyclerView mRecyclerViewFillGrid;
    private RecyclerView mRecyclerViewAnswer;
    private TextView mTvStem;
    private LinearLayout mLlTrueAnswer;
    private List<String> mFile_path;
    private List<String> mTrue_result;
    private List<String> mFalse_result;
    /**
     * Display lines for the correct-answer grid, one per blank.
     */
    private List<String> mAnswer_result = new ArrayList<>();
    private CombineChooseWordAdapter mChooseWordAdapter;
    private FillWordAdapter mFillWordAdapter;
    private OnlyTextAdapter textAdapter;
    private TextView tvParsing;
    private LinearLayout llParsing;
    /**
     * One bean per blank, in order; each holds "&" until a word is placed.
     */
    private List<SortFillWordBean> mList = new ArrayList<>();
    private boolean isShowError;
    private String myResult = "";//判断是否正确的回传结果
    private String trueResult = "";
    private String postResult = "";//返回给页码，包括不需要的&
    private int position;//用于分割唯一id
    private String myParsingResult = "";

    //false为需要点击的结果，true为结果
    ChineseResultBean mChineseResultBean = new ChineseResultBean();
    private ChineseBeforeBean.TopicListBean topicListBean;
    private Context mContext;
    private View mView;
    private Realm realm;
    private boolean isParsing;
    private int mLessonID;

    public ShortFillBlankView(Context context, ChineseBeforeBean.TopicListBean itemObject, boolean isParsing, int lessonID) {
        super(context, null);
        this.topicListBean = itemObject;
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
     * Loads the answer saved under lesson id + "after" + question id, e.g. "3after17". The string
     * is read before the Realm is closed, because managed objects cannot be read after close.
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
                R.layout.view_long_fill_blank, this, true);
        mRecyclerViewChooseGrid = (RecyclerView) mView.findViewById(R.id.recyclerView_grid);
        mRecyclerViewFillGrid = (RecyclerView) mView.findViewById(R.id.recyclerView_grid1);
        mRecyclerViewAnswer = (RecyclerView) mView.findViewById(R.id.recyclerView_answer);
        mTvStem = (TextView) mView.findViewById(com.meltavik.primaryeducation.R.id.tv_stem);
        mLlTrueAnswer = (LinearLayout) mView.findViewById(R.id.ll_true_answer);
        llParsing = (LinearLayout) mView.findViewById(R.id.ll_parsing);
        tvParsing = (TextView) mView.findViewById(R.id.tv_parsing);

        mFalse_result = topicListBean.getContent().getFalse_result();
        mTrue_result = topicListBean.getContent().getTrue_result();
        mFile_path = topicListBean.getContent().getFile_path();
        mChineseResultBean.setId(topicListBean.getId());
        // Each "#" placeholder in the stem is shown as a blank line.
        mTvStem.setText(topicListBean.getContent().getStem().replace("#", "▁▁"));
        if (isParsing) {
            myParsingResult = topicListBean.getFalse_result();
        }
        // The loop runs over the correct answers, so mFile_path needs at least as many entries.
        // Each answer line swaps "#" for the bracketed word, e.g. "春#" with "天" becomes "春(天)".
        for (int i = 0; i < mTrue_result.size(); i++) {
            trueResult += mTrue_result.get(i);
            String ShowTrueAnswer = mFile_path.get(i).replace("#", "(" + mTrue_result.get(i) + ")");
            mAnswer_result.add(ShowTrueAnswer);
            SortFillWordBean mSortFillWordBean = new SortFillWordBean();
            mSortFillWordBean.setContent(mFile_path.get(i));
            mSortFillWordBean.setMyResult("&");
            mSortFillWordBean.setTrueResult(mTrue_result.get(i));
            if (isParsing) {
                // A plain split drops trailing empty pieces, so the review string must still yield
                // a piece for every blank index read here.
                String[] myParsingResults = myParsingResult.split("\\^");
                mSortFillWordBean.setMyResult(myParsingResults[position]);
            }
            if (!StringUtils.isEmpty(postResult)) {
                //不为空说明之前答过题
                String[] mPostResults = postResult.split("\\^");
                // Every saved piece overwrites the seed, including "&", so a reopened question
                // shows exactly what was stored.
                mSortFillWordBean.setMyResult(mPostResults[position]);
            }
            position++;
            mList.add(mSortFillWordBean);
        }
        // position only counts blanks during seeding and is reset afterwards.
        position = 0;
        mChooseWordAdapter = new CombineChooseWordAdapter(getContext(), mFalse_result, R.layout.item_choose_word);
        mChooseWordAdapter.setOnckListener(this);
        mRecyclerViewChooseGrid.setLayoutManager(new GridLayoutManager(getContext(), 4));
        mRecyclerViewChooseGrid.setAdapter(mChooseWordAdapter);

        mFillWordAdapter = new FillWordAdapter(getContext(), mList, R.layout.item_short_fill_word, isParsing);
        mFillWordAdapter.setOnckListener(this);
        mRecyclerViewFillGrid.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mRecyclerViewFillGrid.setAdapter(mFillWordAdapter);
        textAdapter = new OnlyTextAdapter(getContext(), mAnswer_result, R.layout.item_only_text);
        mRecyclerViewAnswer.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mRecyclerViewAnswer.setAdapter(textAdapter);
    }

    public void setIsBigQuestion(boolean isBigQuestion) {
        if (isBigQuestion) {
            mTvStem.setVisibility(GONE);
        } else {
            mTvStem.setVisibility(VISIBLE);
        }
    }


    /**
     * Finished only when no blank still holds "&"; an empty list counts as finished.
     */
    public boolean isFinishAnswer() {
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).getMyResult().equals("&")) {
                return false;
            }
        }
        return true;
    }

    /**
     * Keeps the flag and redraws the blank grid so it shows the new error state.
     */
    public void setShowError(boolean showError) {
        isShowError = showError;
        mFillWordAdapter.setShowError(showError);
        mFillWordAdapter.notifyDataSetChanged();
    }

    /**
     * Joins the answers with "^" and no trailing separator, e.g. "天","&" gives "天^&", the format
     * initView splits on reopen.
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
     * Rebuilds both strings itself. Unanswered blanks contribute "&", so answers "天","&" against
     * trueResult "天花" give myResult "天&" and false. The "^"-joined answer is stored in the result
     * bean either way.
     */
    public boolean isMyAnswerRight() {

        myResult = "";
        postResult = "";
        for (int i = 0; i < mList.size(); i++) {
            myResult += mList.get(i).getMyResult();
            if (i == mList.size() - 1) {
                postResult += mList.get(i).getMyResult();
            } else {
                postResult += mList.get(i).getMyResult() + "^";
            }
        }
        mChineseResultBean.setResult(postResult);
        if (myResult.equals(trueResult)) {
            mChineseResultBean.setIs_true(true);
            return true;
        } else {
            mChineseResultBean.setIs_true(false);
            return false;
        }


    }

    //批改后显示正确答案
    public void showTrueResult() {
        // No text is set here; the answer grid was filled during initView.
        mLlTrueAnswer.setVisibility(VISIBLE);
        if (!StringUtils.isEmpty(topicListBean.getParsing())) {
            tvParsing.setText(topicListBean.getParsing());
            llParsing.setVisibility(VISIBLE);
        }
    }


    /**
     * In answer mode, stores the tapped word in the adapter for highlighting and in the question
     * content, where onFillClickListener reads it.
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
     * Writes the selected word into blank id and updates only the tapped view. result is the
     * blank's text with "&" removed and "#" replaced, e.g. "春#" with "天" shows "春( 天 )". Other
     * blanks holding the same word are left alone, so one word may fill several blanks.
     */
    @Override
    public void onFillClickListener(TextView mTextView, String result, int id) {
        if (!isParsing) {
            if (!StringUtils.isEmpty(topicListBean.getContent().getSelectWord())) {
                String ShowTrueAnswer = result.replace("&", "").replace("#", "( " + topicListBean.getContent().getSelectWord() + " )");

                mTextView.setText(ShowTrueAnswer);
                mList.get(id).setMyResult(topicListBean.getContent().getSelectWord());
            }
        }

    }
}
