/*
 * A sentence-building practice view. Tapping a word in the grid toggles it into a running sentence
 * string shown in tvContent, and that string is compared with the concatenated true_result
 * entries. A sentence saved earlier for the lesson is loaded from Realm and shown as the starting
 * content. As with the other practice views, isFinishAnswer must run before isMyAnswerRight, since
 * it captures myResult from the text view.
 */
package com.meltavik.primaryeducation.chinesemodels.prictice.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meltavik.primaryeducation.Bean.ChineseExitResultBean;
import com.meltavik.primaryeducation.Bean.ChineseResultBean;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.chinesemodels.prictice.adapter.CombineChooseWordAdapter;
import com.meltavik.primaryeducation.chinesemodels.prictice.bean.ChineseBeforeBean;
import com.meltavik.primaryeducation.utils.StringUtils;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.List;

/**
 * 连词成句
 */
public class LineWordToSentencesView extends RelativeLayout implements CombineChooseWordAdapter.onClickListener {
    @BindView(R.id.recyclerView_grid)
    RecyclerView recyclerViewChooseGrid;
    @BindView(R.id.tv_stem)
    TextView tvStem;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_answer)
    TextView tvAnswer;
    @BindView(R.id.tv_parsing)
    TextView tvParsing;
    @BindView(R.id.ll_parsing)
    LinearLayout llParsing;
    @BindView(R.id.ll_true_answer)
    LinearLayout llTrueAnswer;
    private CombineChooseWordAdapter mChooseWordAdapter;
    private List<String> mFalse_result;
    private List<String> mTrue_result;
    private int lastID;
    private boolean isNext;
    private boolean isTrue;
    String trueResult = "";
    String myResult = "";
    /**
     * Holds the restored sentence loaded from Realm; here it is plain text with no separators.
     */
    String postResult = "";
    /**
     * The sentence built by taps so far; it starts from any restored answer, so taps edit the
     * saved sentence.
     */
    private String content = "";
    /**
     * Set from the topic's false_result in initView and shown by showError, whatever the mode.
     */
    private String myParsingResult = "";
    ChineseResultBean mChineseResultBean = new ChineseResultBean();
    private ChineseBeforeBean.TopicListBean topicListBean;
    private Context mContext;
    private boolean isParsing;
    private int mLessonID;
    private int mId;
    private View mView;
    private Realm realm;

    /**
     * The fields are set first because initRealm builds its lookup key from them, and initRealm
     * runs before initView so the restored text can be shown.
     */
    public LineWordToSentencesView(Context context, ChineseBeforeBean.TopicListBean bean, boolean isParsing, int lessonID) {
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
        // The key is lesson id + "after" + topic id, e.g. "12after5"; only the first match is
        // read.
        RealmResults<ChineseExitResultBean> chineseResultBeans = realm.where(ChineseExitResultBean.class).equalTo("key", mLessonID + "after" + topicListBean.getId()).findAll();
        if (chineseResultBeans.size() > 0) {
            postResult = chineseResultBeans.get(0).getResult();
        }
        realm.close();
    }

    private void initView() {
        mView = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.view_make_sentences, this, true);
        // Inflating with attachToRoot true returns this view itself, so binding mView fills this
        // object's annotated fields.
        ButterKnife.bind(mView);
        tvStem.setText(topicListBean.getContent().getStem().replace("#", "▁▁"));
        mFalse_result = topicListBean.getContent().getFalse_result();
        mTrue_result = topicListBean.getContent().getTrue_result();
        mChineseResultBean.setId(topicListBean.getId());
        for (int i = 0; i < mTrue_result.size(); i++) {
            trueResult = trueResult + mTrue_result.get(i);
        }
        if (!StringUtils.isEmpty(postResult)) {
            content = postResult;
            tvContent.setText(content);

        }
        //可选字
        mChooseWordAdapter = new CombineChooseWordAdapter(getContext(), mFalse_result, R.layout.item_choose_word);
        myParsingResult = topicListBean.getFalse_result();
        mChooseWordAdapter.setOnckListener(this);
        recyclerViewChooseGrid.setLayoutManager(new GridLayoutManager(getContext(), 4));
        recyclerViewChooseGrid.setAdapter(mChooseWordAdapter);

    }
    public void setIsBigQuestion(boolean isBigQuestion){
        if (isBigQuestion){
            tvStem.setVisibility(GONE);
        }else{
            tvStem.setVisibility(VISIBLE);
        }
    }


    public String getMyResult() {

        // Trimmed so that leading or trailing spaces do not count as part of the answer.
        return tvContent.getText().toString().trim();
    }

    public boolean isFinishAnswer() {
        myResult = "";
        myResult = tvContent.getText().toString().trim();
        // Only the length is checked here, so a sentence as long as the answer counts as finished
        // even if the order is wrong.
        if (myResult.length() < trueResult.length()) {
            return false;
        } else {
            return true;
        }
    }

    public boolean isMyAnswerRight() {
        // Records the myResult captured by the last isFinishAnswer call, not the live text.
        mChineseResultBean.setResult(myResult);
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
        tvAnswer.setText(trueResult);

    }

    /**
     * Shows the stored answer in black when it exactly matches the joined true answer, and in red
     * otherwise.
     */
    public void showError() {
        if (myParsingResult.equals(trueResult)){
            tvContent.setTextColor(Color.BLACK);
        }else{
            tvContent.setTextColor(Color.RED);
        }
        tvContent.setText(myParsingResult);
    }

    @Override
    public void onClickListener(int position, String string) {
        if (!isParsing) {
            mChooseWordAdapter.setSelectWord(string);
            topicListBean.getContent().setSelectWord(string);
            // Acts as a toggle: a word already present is removed and any other word is appended,
            // e.g. "ab" + tap "b" gives "a", then tap "c" gives "ac". replace drops every
            // occurrence of the word.
            if (content.contains(string)){
                content = content.replace(string,"");
            }else {
                content = content+string;
            }
            tvContent.setText(content);
            mChooseWordAdapter.notifyDataSetChanged();
        }

    }
}
