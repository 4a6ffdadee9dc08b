/*
 * A pick-the-pronunciation question: for each word in file_path the learner picks one of that
 * word's options from two_result in a two-column grid run by SelectPronunciationAdapter. Picks go
 * into myResultList, one slot per true answer, where "&" means unpicked. Slots are filled by
 * adapter callbacks or prefilled from the parsing-mode answer and then from a saved Realm answer
 * split on "^". isFinishAnswer rebuilds myResult and postResult, and isMyAnswerRight reads them,
 * so it must be called after isFinishAnswer.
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
import com.meltavik.primaryeducation.chinesemodels.prictice.adapter.SelectPronunciationAdapter;
import com.meltavik.primaryeducation.chinesemodels.prictice.bean.ChineseBeforeBean;
import com.meltavik.primaryeducation.utils.StringUtils;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:词语选拼音（chinese）
 */
public class LookWordChoiceSpellView extends RelativeLayout implements SelectPronunciationAdapter.OnSelectClickListener {
    TextView tvStem;
    private SelectPronunciationAdapter mSelectPronunciationAdapter;
    private List<String> mAnswer_result = new ArrayList<>();
    private List<String> mTrue_result;
    private List<String> mFile_path;
    LinearLayout llTrueAnswer;
    RecyclerView recyclerViewAnswer;
    private OnlyTextAdapter textAdapter;
    /**
     * All true answers concatenated with no separator, built once in initView.
     */
    String trueResult = "";
    /**
     * Concatenated picks and their "^"-joined form, rebuilt by isFinishAnswer.
     */
    String myResult = "";
    String postResult = "";

    private View mView;
    private ChineseBeforeBean.TopicListBean topicListBean;
    private LinearLayout llParsing;
    private TextView tvParsing;
    private int lastID;
    private Context mContext;
    private Realm realm;
    private int mLessonID;
    RecyclerView recyclerViewFillGrid;
    private List<List<String>> mTwo_result;
    /**
     * One slot per true answer, seeded with "&" in initView.
     */
    private List<String> myResultList;
    private boolean isParsing;
    private boolean isTrue;
    private int mId;
    private boolean isNext;
    private String myParsingResult = "";

    public LookWordChoiceSpellView(Context context, ChineseBeforeBean.TopicListBean topicListBean, boolean isParsing, int lessonID) {
        super(context);
        this.topicListBean = topicListBean;
        mContext = context;
        this.isParsing = isParsing;
        mLessonID = lessonID;
        initRealm();
        initView();
    }

    public ChineseResultBean getChineseResultBean() {
        return mChineseResultBean;
    }

    ChineseResultBean mChineseResultBean = new ChineseResultBean();


    /**
     * Looks up the saved answer under lesson ID + "after" + topic id and keeps only the string
     * before closing the Realm.
     */
    private void initRealm() {
        realm = Realm.getDefaultInstance();
        RealmResults<ChineseExitResultBean> bean = realm.where(ChineseExitResultBean.class)
                .equalTo("key", mLessonID + "after" + topicListBean.getId()).findAll();
        if (bean.size() > 0) {
            ChineseExitResultBean resultBean = bean.get(0);
            postResult = resultBean.getResult();
        }
        realm.close();
    }

    private void initView() {
        mView = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.view_look_word_choice_spell, this, true);
        tvStem = mView.findViewById(R.id.tv_stem);
        llTrueAnswer = mView.findViewById(R.id.ll_true_answer);
        recyclerViewAnswer = mView.findViewById(R.id.recyclerView_answer);
        recyclerViewFillGrid = mView.findViewById(R.id.recyclerView_grid1);
        llParsing = mView.findViewById(R.id.ll_parsing);
        tvParsing = mView.findViewById(R.id.tv_parsing);
        mTwo_result = topicListBean.getContent().getTwo_result();
        mTrue_result = topicListBean.getContent().getTrue_result();
        mFile_path = topicListBean.getContent().getFile_path();
        mChineseResultBean.setId(topicListBean.getId());
        tvStem.setText(topicListBean.getContent().getStem().replace("#", "▁▁"));

        myResultList = new ArrayList<>();
        // mFile_path is indexed in step, so it needs at least as many entries; the answer line
        // drops every "&" and appends the true answer, so "好&" with "hǎo" gives "好(hǎo)".
        for (int i = 0; i < mTrue_result.size(); i++) {
            trueResult += mTrue_result.get(i);
            String answerResult = mFile_path.get(i).replace("&", "") + "(" + mTrue_result.get(i) + ")";
            mAnswer_result.add(answerResult);
            myResultList.add("&");
        }
        mSelectPronunciationAdapter = new SelectPronunciationAdapter(getContext(), mFile_path, mTwo_result, mTrue_result, R.layout.item_select_pronunciation, isParsing);
        mSelectPronunciationAdapter.setOnckListener(this);
        recyclerViewFillGrid.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recyclerViewFillGrid.setAdapter(mSelectPronunciationAdapter);

        if (isParsing) {
            myParsingResult = topicListBean.getFalse_result();
            // Each "^" segment overwrites the slot at the same index; more segments than slots
            // make set throw.
            String[] split = myParsingResult.split("\\^");
            for (int i = 0; i < split.length; i++) {
                myResultList.set(i, split[i]);
            }
            mSelectPronunciationAdapter.setMyResultList(myResultList);
        }
        // Applied after the parsing-mode answer, so a saved answer wins; the adapter gets the same
        // list object.
        if (!StringUtils.isEmpty(postResult)) {
            String[] split = postResult.split("\\^");
            for (int i = 0; i < split.length; i++) {
                myResultList.set(i, split[i]);
            }
            mSelectPronunciationAdapter.setMyResultList(myResultList);
        }
        textAdapter = new OnlyTextAdapter(getContext(), mAnswer_result, R.layout.item_only_text);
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
     * Joins the current picks with "^", unpicked ones included: ["a", "&"] gives "a^&"; myResult
     * is left as it was.
     */
    public String getMyResult() {
        postResult = "";
        for (int i = 0; i < myResultList.size(); i++) {
            if (i == myResultList.size() - 1) {
                postResult += myResultList.get(i);
            } else {
                postResult += myResultList.get(i) + "^";
            }
        }
        return postResult;
    }

    /**
     * Refreshes both strings that isMyAnswerRight reads. The question counts as finished only when
     * no pick contains "&".
     */
    public boolean isFinishAnswer() {
        myResult = "";
        postResult = "";
        for (int i = 0; i < myResultList.size(); i++) {
            myResult += myResultList.get(i);
            if (i == myResultList.size() - 1) {
                postResult += myResultList.get(i);
            } else {
                postResult += myResultList.get(i) + "^";
            }
        }

        return !myResult.contains("&");
    }

    public void setShowError(boolean isShowError) {
        // Only passes the flag on; this view asks for no redraw.
        mSelectPronunciationAdapter.setShowError(isShowError);
    }

    /**
     * Without an earlier isFinishAnswer, myResult is still "" and postResult holds whatever
     * initRealm loaded.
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
    public void onSelectClickListener(int position, String result) {
        if (!isParsing) {
            myResultList.set(position, result);
        }
    }
}
