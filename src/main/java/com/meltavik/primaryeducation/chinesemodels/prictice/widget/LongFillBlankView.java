/*
 * A long fill-in-the-blank question: the learner taps a word in a four-column option grid, then
 * taps a line to put that word into its blank, and each line's answer is kept in a
 * SortFillWordBean in mList. The constructor first loads any saved answer from Realm and then
 * builds the lists and three adapters. Saved or parsing-mode answers are split on "^" to prefill
 * each line. The chosen word is kept on the topic content through setSelectWord, which links the
 * choice click to the fill click. Callers use isFinishAnswer, getMyResult and isMyAnswerRight, and
 * the last of these also fills mChineseResultBean.
 */
package com.meltavik.primaryeducation.chinesemodels.prictice.widget;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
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
 * Description:长文填空
 */
public class LongFillBlankView extends RelativeLayout implements CombineChooseWordAdapter.onClickListener, FillWordAdapter.OnFillClickListener {
    /**
     * One entry per line, with its "#" replaced by the true answer in parentheses, shown in the
     * answer list by showTrueResult.
     */
    private List<String> mAnswer_result = new ArrayList<>();
    /**
     * One bean per true answer; a myResult of "&" marks a blank not yet filled.
     */
    private List<SortFillWordBean> mList = new ArrayList<>();
    TextView mTvStem;
    RecyclerView mRecyclerViewChooseGrid;
    private FillWordAdapter mFillWordAdapter;
    private List<String> mFalse_result;
    private List<String> mTrue_result;
    private List<String> mFile_path;
    LinearLayout mLlTrueAnswer;
    RecyclerView mRecyclerViewAnswer;
    private OnlyTextAdapter textAdapter;
    private CombineChooseWordAdapter mChooseWordAdapter;
    private String myResult = "";
    private String trueResult = "";
    private String postResult = "";
    private View mView;
    private ChineseBeforeBean.TopicListBean topicListBean;
    private LinearLayout llParsing;
    private TextView tvParsing;
    private boolean isShowError;
    /**
     * Segment index used only while initView fills mList, then reset to 0.
     */
    private int position;
    private boolean isParsing;
    private String myParsingResult = "";
    private Context mContext;
    private Realm realm;
    private int mLessonID;
    RecyclerView mRecyclerViewFillGrid;

    public LongFillBlankView(Context context, ChineseBeforeBean.TopicListBean topicListBean, boolean isParsing, int lessonID) {
        super(context, null);
        this.topicListBean = topicListBean;
        mContext = context;
        this.isParsing = isParsing;
        mLessonID = lessonID;
        // initRealm must run first because initView reads postResult to prefill the blanks.
        initRealm();
        initView();
    }

    public ChineseResultBean getChineseResultBean() {
        return mChineseResultBean;
    }

    ChineseResultBean mChineseResultBean = new ChineseResultBean();


    private void initRealm() {
        realm = Realm.getDefaultInstance();
        // The key joins lesson ID, the literal "after" and the topic id (lesson 5, topic 12 gives
        // "5after12"), and only the first match is used; the Realm is closed at once because only
        // the string is kept.
        RealmResults<ChineseExitResultBean> bean = realm.where(ChineseExitResultBean.class)
                .equalTo("key", mLessonID + "after" + topicListBean.getId()).findAll();
        if (bean.size() > 0) {
            ChineseExitResultBean resultBean = bean.get(0);
            postResult = resultBean.getResult();
        }
        realm.close();
    }

    private void initView() {
        mView = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.view_long_fill_blank, this, true);
        mRecyclerViewChooseGrid = mView.findViewById(R.id.recyclerView_grid);
        mRecyclerViewFillGrid = mView.findViewById(R.id.recyclerView_grid1);
        mRecyclerViewAnswer = mView.findViewById(R.id.recyclerView_answer);
        mTvStem = mView.findViewById(R.id.tv_stem);
        mLlTrueAnswer = mView.findViewById(R.id.ll_true_answer);
        llParsing = mView.findViewById(R.id.ll_parsing);
        tvParsing = mView.findViewById(R.id.tv_parsing);
        mFalse_result = topicListBean.getContent().getFalse_result();
        mTrue_result = topicListBean.getContent().getTrue_result();
        mFile_path = topicListBean.getContent().getFile_path();
        mChineseResultBean.setId(topicListBean.getId());
        // Each "#" in the stem is drawn as a blank line.
        mTvStem.setText(topicListBean.getContent().getStem().replace("#", "▁▁"));

        if (isParsing) {
            myParsingResult = topicListBean.getFalse_result();
        }
        // mFile_path is indexed in step with mTrue_result, so it needs at least as many entries;
        // trueResult ends up as all true answers joined with no separator.
        for (int i = 0; i < mTrue_result.size(); i++) {
            trueResult += mTrue_result.get(i);
            String result = mFile_path.get(i).replace("#", "(" + mTrue_result.get(i) + ")");
            mAnswer_result.add(result);
            SortFillWordBean bean = new SortFillWordBean();
            bean.setContent(mFile_path.get(i));
            bean.setMyResult("&");
            bean.setTrueResult(mTrue_result.get(i));
            if (isParsing) {
                String[] split = myParsingResult.split("\\^");
                bean.setMyResult(split[position]);
            }
            // Applied after the parsing-mode answer, so a saved answer wins when both exist.
            if (!StringUtils.isEmpty(postResult)) {
                String[] split = postResult.split("\\^");
                bean.setMyResult(split[position]);
            }
            position++;
            mList.add(bean);
        }
        position = 0;
        mChooseWordAdapter = new CombineChooseWordAdapter(getContext(), mFalse_result, R.layout.item_choose_word);
        mChooseWordAdapter.setOnckListener(this);
        mRecyclerViewChooseGrid.setLayoutManager(new GridLayoutManager(getContext(), 4));
        mRecyclerViewChooseGrid.setAdapter(mChooseWordAdapter);
        mFillWordAdapter = new FillWordAdapter(getContext(), mList, R.layout.item_short_fill_word, isParsing);
        mFillWordAdapter.setOnckListener(this);
        mRecyclerViewFillGrid.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerViewFillGrid.setAdapter(mFillWordAdapter);
        textAdapter = new OnlyTextAdapter(getContext(), mAnswer_result, R.layout.item_only_text);
        mRecyclerViewAnswer.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerViewAnswer.setAdapter(textAdapter);
    }

    /**
     * Taps are ignored in parsing mode; otherwise the word is stored on the adapter for
     * highlighting and on the topic content, where onFillClickListener reads it.
     */
    @Override
    public void onClickListener(int id, String content) {
        if (!isParsing) {
            mChooseWordAdapter.setSelectWord(content);
            topicListBean.getContent().setSelectWord(content);
            mChooseWordAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFillClickListener(TextView tv, String content, int position) { //点击放到空格内
        if (!isParsing) {
            if (!StringUtils.isEmpty(topicListBean.getContent().getSelectWord())) {
                tv.setText(content.replace("&", "").replace("#", "( " +
                        topicListBean.getContent().getSelectWord() + " )"));
                mList.get(position).setMyResult(topicListBean.getContent().getSelectWord());
            }
        }
    }

    public void setIsBigQuestion(boolean isBigQuestion) {
        if (isBigQuestion) {
            mTvStem.setVisibility(GONE);
        } else {
            mTvStem.setVisibility(VISIBLE);
        }
    }

    /**
     * Returns false at the first line still holding "&"; an empty list counts as finished.
     */
    public boolean isFinishAnswer() {
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).getMyResult().equals("&")) {
                return false;
            }
        }
        return true;
    }

    public void setShowError(boolean isShowError) {
        this.isShowError = isShowError;
        mFillWordAdapter.setShowError(isShowError);
        mFillWordAdapter.notifyDataSetChanged();
    }

    /**
     * Joins every line with "^", unfilled ones included: ["春", "&"] gives "春^&".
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
     * Empty entries are skipped, and the rest are joined with no separator and compared to
     * trueResult: true ["春", "夏"] gives "春夏", which the answers "春" then "夏" match. The "^"-joined
     * form is stored on mChineseResultBean along with the outcome.
     */
    public boolean isMyAnswerRight() {
        myResult = "";
        postResult = "";
        for (int i = 0; i < mList.size(); i++) {
            if (!StringUtils.isEmpty(mList.get(i).getMyResult())) {
                myResult += mList.get(i).getMyResult();
                if (i == mList.size() - 1) {
                    postResult += mList.get(i).getMyResult();
                } else {
                    postResult += mList.get(i).getMyResult() + "^";
                }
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

    /**
     * The parsing block is shown only when the topic has parsing text.
     */
    public void showTrueResult() {
        mLlTrueAnswer.setVisibility(VISIBLE);
        if (!StringUtils.isEmpty(topicListBean.getParsing())) {
            tvParsing.setText(topicListBean.getParsing());
            llParsing.setVisibility(VISIBLE);
        }
    }
}
