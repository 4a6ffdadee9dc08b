/*
 * A true-or-false question card: it shows the stem and the choices as rows, records the learner's
 * tap and later marks it. Construction reads any answer saved in Realm under this lesson and
 * topic. It then inflates the layout and binds an adapter that calls back into onConvert for each
 * row. In answer mode, taps set myResult; the host then grades with isMyAnswerRight and reveals
 * the answer with setShowError and showTrueResult. In parsing mode taps are off, and rows are
 * styled from the answer stored on the topic.
 */
package com.meltavik.primaryeducation.chinesemodels.prictice.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meltavik.primaryeducation.Bean.ChineseExitResultBean;
import com.meltavik.primaryeducation.Bean.ChineseResultBean;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.adapter.SingleChoiceAdapter;
import com.meltavik.primaryeducation.base.BaseRecyclerAdapter;
import com.meltavik.primaryeducation.base.BaseRecyclerHolder;
import com.meltavik.primaryeducation.chinesemodels.prictice.adapter.ChineseSingleChooseAdapter;
import com.meltavik.primaryeducation.chinesemodels.prictice.bean.ChineseBeforeBean;
import com.meltavik.primaryeducation.utils.StringUtils;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.List;

/**
 * 汉字类型----判断题
 */
public class TrueOrFalseView extends RelativeLayout implements BaseRecyclerAdapter.OnItemClickListener, SingleChoiceAdapter.onConvertCallBack {

    private Context mContext;
    private RecyclerView mRecyclerView;
    private ChineseSingleChooseAdapter mAdapter;
    private TextView tvStem;
    private TextView tvAnswer;
    private LinearLayout llTrueAnswer;
    private LinearLayout llParsing;
    private TextView tvParsing;
    private ChineseBeforeBean.TopicListBean topicListBean;
    private List<String> mFalse_result;
    /**
     * Only entry 0 is read, as the correct answer, so the list needs at least one entry.
     */
    private List<String> mTrue_result;
    private boolean isParsing;
    /**
     * While true, onItemClick ignores taps, and onConvert marks a wrong choice next to the correct
     * one.
     */
    private boolean isShowError;
    private View mView;
    private Realm realm;
    private String myResult = "";//我的答案
    private String myParsingResult = "";//item查看解析时我的答案
    /**
     * Its id is set in initView; its result and is_true fields are written only by
     * isMyAnswerRight.
     */
    ChineseResultBean mChineseResultBean = new ChineseResultBean();
    private int mLessonID;
    private boolean isBigQuestion;

    public ChineseResultBean getChineseResultBean() {
        return mChineseResultBean;
    }

    public String getMyResult() {
        return myResult;
    }

    /**
     * mLessonID and the topic are set before initRealm, since both form the lookup key.
     */
    public TrueOrFalseView(Context context, ChineseBeforeBean.TopicListBean topicListBean, boolean isParsing, int lessonID) {
        super(context, null);
        this.topicListBean = topicListBean;
        this.mContext = context;
        this.isParsing = isParsing;
        this.mLessonID = lessonID;
        initRealm();
        initView();
    }

    private void initRealm() {
        //查询是否已有答题记录
        realm = Realm.getDefaultInstance();
        RealmQuery<ChineseExitResultBean> query = realm.where(ChineseExitResultBean.class);
        // Lesson 5 with topic 9 gives the key "5after9".
        query.equalTo("key", mLessonID + "after" + topicListBean.getId());
        RealmResults<ChineseExitResultBean> beans = query.findAll();
        // If nothing is saved, myResult keeps its starting value of "", and isFinishAnswer stays
        // false.
        if (beans.size() > 0) {
            myResult = beans.get(0).getResult();
        }
        // Only the copied result string is kept, so nothing held afterwards points into the closed
        // instance.
        realm.close();
    }

    private void initView() {
        // inflate attaches the layout to this view and returns this view, so mView refers to it.
        mView = ((LayoutInflater) mContext.getSystemService(mContext.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.view_true_or_false, this, true);
        mRecyclerView = (RecyclerView) mView.findViewById(R.id.recyclerView);
        tvStem = (TextView) mView.findViewById(R.id.tv_stem);
        tvAnswer = (TextView) mView.findViewById(R.id.tv_answer);
        llTrueAnswer = (LinearLayout) mView.findViewById(R.id.ll_true_answer);
        llParsing = (LinearLayout) mView.findViewById(R.id.ll_parsing);
        tvParsing = (TextView) mView.findViewById(R.id.tv_parsing);
        mFalse_result = topicListBean.getContent().getFalse_result();
        mTrue_result = topicListBean.getContent().getTrue_result();
        mChineseResultBean.setId(topicListBean.getId());
        // Blanks written as "#" in the stem are shown as two underscore blocks.
        tvStem.setText(topicListBean.getContent().getStem().replace("#", "▁▁"));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new ChineseSingleChooseAdapter(getContext(), mFalse_result, R.layout.item_chinese_single_choice_1);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnConvertCallBack(this);
        // Parsing mode reads the learner's answer from the topic itself and sets no click
        // listener, so the choices cannot be changed.
        if (isParsing) {
            myParsingResult = topicListBean.getFalse_result();
        } else {
            mAdapter.setOnItemClickListener(this);
        }
    }

    /**
     * Counts an answer restored from Realm as finished too.
     */
    public boolean isFinishAnswer(){
        return !StringUtils.isEmpty(myResult);
    }

    public void setShowError(boolean showError) {
        isShowError = showError;
        mAdapter.notifyDataSetChanged();
    }

    /**
     * true hides the stem and false shows it; the choices stay visible either way.
     */
    public void setIsBigQuestion(boolean isBig) {
        if (isBig) {
            tvStem.setVisibility(GONE);
        } else {
            tvStem.setVisibility(VISIBLE);
        }
    }

    /**
     * Stores myResult as the result and judges correctness by it, so a restored answer is judged
     * too. An empty answer counts as wrong.
     */
    public boolean isMyAnswerRight() {
        mChineseResultBean.setResult(myResult);
        if (topicListBean.getContent().getTrue_result().get(0).equals(myResult)) {
            mChineseResultBean.setIs_true(true);
            return true;
        } else {
            mChineseResultBean.setIs_true(false);
            return false;
        }
    }

    //显示选项和解析
    public void showTrueResult() {
        // Needs a non-empty true_result list. The parsing block is shown only if the topic's
        // parsing text is non-empty; otherwise it keeps the visibility set in the layout.
        tvAnswer.setText(mTrue_result.get(0));
        mAdapter.notifyDataSetChanged();
        llTrueAnswer.setVisibility(VISIBLE);
        if (!StringUtils.isEmpty(topicListBean.getParsing())) {
            tvParsing.setText(topicListBean.getParsing());
            llParsing.setVisibility(VISIBLE);
        }
    }

    @Override
    public void onItemClick(RecyclerView parent, View view, int position) {
        // Once marking is on, taps are dropped so the graded answer stays fixed.
        if (!isShowError) {
            myResult = topicListBean.getContent().getFalse_result().get(position);
            // The choice is also kept on the shared content.
            topicListBean.getContent().setSingleChoice(topicListBean.getContent().getFalse_result().get(position));
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onConvert(BaseRecyclerHolder holder, String item, int position, boolean isRecyclerViewScrolling) {
        TextView tvContent = holder.getView(R.id.tv_content);
        ImageView ivChoose = holder.getView(R.id.iv_select);
        RelativeLayout rlBg = holder.getView(R.id.rl_bg);
        tvContent.setText(item);
        // Only the row equal to the learner's earlier answer is styled. It gets the error
        // background and icon when that answer differs from the correct one, and the true
        // background and icon when it matches. Every other row just hides its icon.
        if (isParsing) {//解析页面
            if (!myParsingResult.equals(mTrue_result.get(0))) {
                if (topicListBean.getContent().getFalse_result().get(position).equals(myParsingResult)) {//学生答错了
                    rlBg.setBackground(getResources().getDrawable(R.drawable.shape_corner_25_btn_light_error));
                    ivChoose.setBackgroundResource(R.mipmap.sgs_189);
                    ivChoose.setVisibility(VISIBLE);
                } else {
                    ivChoose.setVisibility(GONE);
                }
            } else {
                if (topicListBean.getContent().getFalse_result().get(position).equals(myParsingResult)) {//学生答对了
                    rlBg.setBackground(getResources().getDrawable(R.drawable.shape_corner_25_btn_light_true));
                    ivChoose.setBackgroundResource(R.mipmap.sgs_125);
                    ivChoose.setVisibility(VISIBLE);
                } else {
                    ivChoose.setVisibility(GONE);
                }
            }
        } else {
            // Nothing is marked for a right answer. With choices X and Y, X correct and Y picked,
            // row Y gets the error background and row X the highlight.
            if (isShowError) {
                if (!myResult.equals(mTrue_result.get(0))) {
                    if (topicListBean.getContent().getFalse_result().get(position).equals(myResult)) {
                        rlBg.setBackground(getResources().getDrawable(R.drawable.shape_corner_25_btn_error));
                    }
                    if (topicListBean.getContent().getFalse_result().get(position).equals(mTrue_result.get(0))) {
                        rlBg.setBackground(getResources().getDrawable(R.drawable.shape_corner_25_ecf2fe));
                    }
                }
            } else {
                // Before marking, the picked row gets the highlight and its icon; the other rows
                // get the plain background with the icon hidden.
                if (topicListBean.getContent().getFalse_result().get(position).equals(myResult)) {
                    rlBg.setBackground(getResources().getDrawable(R.drawable.shape_corner_25_ecf2fe));
                    ivChoose.setVisibility(VISIBLE);
                } else {
                    rlBg.setBackground(getResources().getDrawable(R.drawable.shape_corner_25_f2f2f5));
                    ivChoose.setVisibility(GONE);
                }
            }
        }
    }
}
