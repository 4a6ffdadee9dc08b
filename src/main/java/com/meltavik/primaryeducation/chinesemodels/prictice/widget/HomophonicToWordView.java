/*
 * A fill-in-the-blank practice view for homophones. The learner picks a character from one grid,
 * then taps a blank in a second grid of grouped word stems to place it there. Each blank's answer
 * comes from the topic's true_result list, and a saved answer for the lesson is restored from
 * Realm when the view is built. Answers are stored as one "^"-joined string with one entry per
 * blank. The host should call isFinishAnswer before isMyAnswerRight, because only the former
 * rebuilds the strings that the latter compares.
 */
package com.meltavik.primaryeducation.chinesemodels.prictice.widget;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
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
import com.meltavik.primaryeducation.adapter.OnlyTextAdapter;
import com.meltavik.primaryeducation.chinesemodels.prictice.adapter.CombineChooseWordAdapter;
import com.meltavik.primaryeducation.chinesemodels.prictice.adapter.CombineFillWordAdapter;
import com.meltavik.primaryeducation.chinesemodels.prictice.bean.ChineseBeforeBean;
import com.meltavik.primaryeducation.chinesemodels.prictice.bean.FillWordBean;
import com.meltavik.primaryeducation.utils.StringUtils;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

/**
 * 同音字，并列组词
 *
 */
public class HomophonicToWordView extends RelativeLayout implements CombineChooseWordAdapter.onClickListener, CombineFillWordAdapter.OnFillClickListener {
    RecyclerView recyclerViewChooseGrid;
    RecyclerView recyclerViewFillGrid;
    RecyclerView recyclerViewAnswer;
    TextView tvStem;
    private TextView tvParsing;
    WebView mWebView;
    LinearLayout llParsing;
    LinearLayout llTrueAnswer;
    /**
     * Result record for this topic; initView sets its id, and isMyAnswerRight sets its result and
     * correctness.
     */
    ChineseResultBean mChineseResultBean = new ChineseResultBean();
    private OnlyTextAdapter textAdapter;
    private CombineChooseWordAdapter mChooseWordAdapter;
    private List<List<String>> mTwo_result;
    private List<String> mTrue_result;
    private List<String> mFile_path;
    private int lastID;
    private boolean isNext;
    private boolean isTrue;
    /**
     * Only filled in parsing mode; it is a "^"-separated string that initView splits by blank
     * index.
     */
    private String myParsingResult = "";
    private String myResult;
    /**
     * Holds the answer restored from Realm until initView reads it; getMyResult and isFinishAnswer
     * then overwrite it with the current "^"-joined answer.
     */
    private String postResult;
    private Realm realm;
    /**
     * Concatenation of every true_result entry with no separator; it is the target for both the
     * length check and the exact-match check.
     */
    String trueResult = "";
    /**
     * One entry per group in two_result; each holds that group's blanks, so adapter group and
     * child positions map straight onto it.
     */
    List<FillWordBean> mFillWordBeans = new ArrayList<>();
    /**
     * Running blank index used while building mFillWordBeans; it counts across all groups, not per
     * group.
     */
    private int position = 0;
    private CombineFillWordAdapter mCombineFillWordAdapter;

    private ChineseBeforeBean.TopicListBean topicListBean;
    private Context mContext;
    private boolean isParsing;
    private int mLessonID;
    private int mId;
    private View mView;

    /**
     * initRealm must run after the fields are set, because it builds its key from mLessonID and
     * the topic id; it must also run before initView, which reads the restored postResult.
     */
    public HomophonicToWordView(Context context, ChineseBeforeBean.TopicListBean bean, boolean isParsing, int lessonID) {
        super(context, null);
        this.topicListBean = bean;
        this.mContext = context;
        this.isParsing = isParsing;
        this.mLessonID = lessonID;
        initRealm();
        initView();

    }


    public ChineseResultBean getChineseResultBean() {
        return mChineseResultBean;
    }

    private void initRealm() {
        realm = Realm.getDefaultInstance();
        // The key joins the lesson id, the literal "after" and the topic id, e.g. lesson 12 and
        // topic 5 give "12after5"; only the first match is used.
        RealmResults<ChineseExitResultBean> chineseResultBeans = realm.where(ChineseExitResultBean.class).equalTo("key", mLessonID + "after" + topicListBean.getId()).findAll();
        if (chineseResultBeans.size() > 0) {
            postResult = chineseResultBeans.get(0).getResult();
        }
        // The instance is closed once the result string has been read, so no Realm objects are
        // kept past this method.
        realm.close();
    }

    private void initView() {
        mView = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.view_homophonic_to_word, this, true);
        llTrueAnswer = (LinearLayout) mView.findViewById(R.id.ll_true_answer);
        recyclerViewChooseGrid = (RecyclerView) mView.findViewById(R.id.recyclerView_grid);
        recyclerViewFillGrid = (RecyclerView) mView.findViewById(R.id.recyclerView_grid1);
        recyclerViewAnswer = (RecyclerView) mView.findViewById(R.id.recyclerView_answer);
        tvStem = (TextView) mView.findViewById(R.id.tv_stem);
        llParsing = (LinearLayout) mView.findViewById(R.id.ll_parsing);
        tvParsing = (TextView) mView.findViewById(R.id.tv_parsing);
        // Each "#" in the stem is shown as a two-glyph blank line.
        tvStem.setText(topicListBean.getContent().getStem().replace("#", "▁▁"));
        mTwo_result = topicListBean.getContent().getTwo_result();
        mTrue_result = topicListBean.getContent().getTrue_result();
        mFile_path = topicListBean.getContent().getFile_path();
        mChineseResultBean.setId(topicListBean.getId());
        if (isParsing) {
            myParsingResult = topicListBean.getFalse_result();
        }
        // Flattens the groups into numbered blanks, e.g. two_result [[a,b],[c]] gives blanks 0, 1
        // and 2, which index true_result, the parsing string and the saved answer.
        for (int i = 0; i < mTwo_result.size(); i++) {
            FillWordBean fillWordBean = new FillWordBean();
            List<FillWordBean.WordBean> list = new ArrayList<>();
            for (int k = 0; k < mTwo_result.get(i).size(); k++) {
                FillWordBean.WordBean wordBean = new FillWordBean.WordBean();
                wordBean.setHead(mTwo_result.get(i).get(k));
                wordBean.setPosition(position);
                wordBean.setTrueResult(mTrue_result.get(position));
                // "&" marks an empty blank; getMyResult writes it back out, and isFinishAnswer
                // strips it before counting.
                wordBean.setSelectWord("&");
                wordBean.setMyParsingResult("");
                if (isParsing) {
                    String[] split = myParsingResult.split("\\^");
                    wordBean.setMyParsingResult(split[position]);
                }
                if (!StringUtils.isEmpty(postResult)) {
                    String[] split = postResult.split("\\^");
                    // A saved "&" means the blank was left empty, so the default is kept; e.g.
                    // saved "x^&^y" fills blanks 0 and 2 only.
                    if (!split[position].equals("&")) {
                        wordBean.setSelectWord(split[position]);
                    }
                }
                list.add(wordBean);
                position++;
            }
            fillWordBean.setList(list);
            mFillWordBeans.add(fillWordBean);

        }
        // Reset so the field again starts at zero.
        position = 0;
        for (int i = 0; i < mTrue_result.size(); i++) {
            trueResult = trueResult + mTrue_result.get(i);
        }
        //可选字
        mChooseWordAdapter = new CombineChooseWordAdapter(getContext(), mFile_path, R.layout.item_choose_word);
        mChooseWordAdapter.setOnckListener(this);
        // The candidate characters sit in four columns; the blanks below and the answer list each
        // sit in two.
        recyclerViewChooseGrid.setLayoutManager(new GridLayoutManager(getContext(), 4));
        recyclerViewChooseGrid.setAdapter(mChooseWordAdapter);
        //待填写组词
        mCombineFillWordAdapter = new CombineFillWordAdapter(getContext(), mFillWordBeans, R.layout.item_fill_word, isParsing);
        // In parsing mode no tap listener is attached, so blanks cannot be changed while a result
        // is reviewed.
        if (!isParsing) {
            mCombineFillWordAdapter.setOnckListener(this);
        }
        recyclerViewFillGrid.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recyclerViewFillGrid.setAdapter(mCombineFillWordAdapter);
        //正确答案
        textAdapter = new OnlyTextAdapter(getContext(), mTrue_result, R.layout.item_only_text);
        recyclerViewAnswer.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recyclerViewAnswer.setAdapter(textAdapter);

    }

    public void setIsBigQuestion(boolean isBigQuestion) {
        if (isBigQuestion) {
            tvStem.setVisibility(GONE);
        } else {
            tvStem.setVisibility(VISIBLE);
        }
    }

    /**
     * Joins every blank in group order with "^" and no trailing separator, e.g. blanks x, empty
     * and y give "x^&^y"; initView reads this same format back.
     */
    public String getMyResult() {
        postResult = "";
        for (int i = 0; i < mFillWordBeans.size(); i++) {
            for (int j = 0; j < mFillWordBeans.get(i).getList().size(); j++) {
                if (i == mFillWordBeans.size() - 1 && j == mFillWordBeans.get(i).getList().size() - 1) {
                    postResult = postResult + mFillWordBeans.get(i).getList().get(j).getSelectWord();

                } else {
                    postResult = postResult + mFillWordBeans.get(i).getList().get(j).getSelectWord() + "^";

                }
            }

        }
        return postResult;
    }

    /**
     * Builds both the unseparated myResult and the "^"-joined postResult, then reports whether
     * enough blanks are filled.
     */
    public boolean isFinishAnswer() {
        myResult = "";
        postResult = "";
        for (int i = 0; i < mFillWordBeans.size(); i++) {
            for (int j = 0; j < mFillWordBeans.get(i).getList().size(); j++) {
                myResult = myResult + mFillWordBeans.get(i).getList().get(j).getSelectWord();
                if (i == mFillWordBeans.size() - 1 && j == mFillWordBeans.get(i).getList().size() - 1) {
                    postResult = postResult + mFillWordBeans.get(i).getList().get(j).getSelectWord();

                } else {
                    postResult = postResult + mFillWordBeans.get(i).getList().get(j).getSelectWord() + "^";

                }
            }

        }
        // Empty markers are removed before counting, e.g. true answer "abc" with blanks x, & and y
        // leaves "xy", so 2 < 3 returns false.
        if (myResult.replace("&", "").length() < trueResult.length()) {
            return false;
        } else {
            return true;
        }
    }

    public void setShowError(boolean error) {
        mCombineFillWordAdapter.setShowError(error);
    }

    /**
     * Uses myResult and postResult as last built by isFinishAnswer; the stored result is the
     * "^"-joined form, but correctness is an exact match on the unseparated form.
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

    public void showTrueResult() {
        llTrueAnswer.setVisibility(VISIBLE);
        if (!StringUtils.isEmpty(topicListBean.getParsing())) {
            tvParsing.setText(topicListBean.getParsing());
            llParsing.setVisibility(VISIBLE);
        }

    }

    @Override
    public void onClickListener(int position, String string) {
        if (!isParsing) {
            mChooseWordAdapter.setSelectWord(string);
            topicListBean.getContent().setSelectWord(string);
            mChooseWordAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onFillClickListener(TextView textView, String string, int groupPositon, int childPositon) {
        if (!StringUtils.isEmpty(topicListBean.getContent().getSelectWord())) {
            mFillWordBeans.get(groupPositon).getList().get(childPositon).setSelectWord(topicListBean.getContent().getSelectWord());
            textView.setText(string.replace("#", "") + "(" + topicListBean.getContent().getSelectWord() + ")");

        }

    }
}
