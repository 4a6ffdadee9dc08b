/*
 * A question card that shows one stem and a list of options, lets the learner tap one, and later
 * marks it. The constructor first loads any answer saved in Realm for this lesson and topic, then
 * builds the views and an adapter whose row binding calls back into onConvert. In answer mode,
 * onItemClick stores the tapped option in myResult and redraws. The host then calls
 * isMyAnswerRight, setShowError and showTrueResult to grade the answer and reveal the solution. In
 * parsing mode no taps are taken, and rows are coloured from the answer held on the topic.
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
 * 联合类型选择题
 */
public class SingleChoiceView extends RelativeLayout implements BaseRecyclerAdapter.OnItemClickListener, SingleChoiceAdapter.onConvertCallBack {

    private Context mContext;
    private RecyclerView mRecyclerView;
    private ChineseSingleChooseAdapter mAdapter;
    private TextView tvStem;
    private TextView tvAnswer;
    private LinearLayout llTrueAnswer;
    private LinearLayout llParsing;
    private TextView tvParsing;
    private List<String> mFalse_result;
    /**
     * Only the first entry is read, as the correct answer; every use calls get(0), so the list
     * must not be empty.
     */
    private List<String> mTrue_result;
    private View mView;
    private ChineseBeforeBean.TopicListBean topicListBean;
    private boolean isParsing;//是否是查看解析模式
    /**
     * Set through setShowError; while true, taps are ignored and onConvert marks the wrong pick
     * and the correct option.
     */
    private boolean isShowError;
    private boolean isFinish;//是否答题
    private String myResult = "";//我的答案
    private String myParsingResult = "";//item查看解析时我的答案
    private Realm realm;
    /**
     * initView sets its id, and isMyAnswerRight fills in its result and is_true fields, so callers
     * reading it through the getter should grade first.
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
     * The fields are assigned before initRealm because the lookup key needs mLessonID and the
     * topic id.
     */
    public SingleChoiceView(Context context, ChineseBeforeBean.TopicListBean topicListBean, boolean isParsing, int lessonID) {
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
        // The key joins the lesson and topic ids around "after"; lesson 3 and topic 7 give
        // "3after7".
        query.equalTo("key", mLessonID + "after" + topicListBean.getId());
        RealmResults<ChineseExitResultBean> beans = query.findAll();
        // With no saved record myResult stays "", so isFinishAnswer reports false until the
        // learner taps an option.
        if (beans.size() > 0) {
            myResult = beans.get(0).getResult();
        }
        // The result string is copied out before the instance is closed; the Realm object itself
        // is not touched afterwards.
        realm.close();
    }

    private void initView() {
        // With attachToRoot true, the layout is added to this view and inflate returns this view,
        // so mView is the view itself.
        mView = ((LayoutInflater) mContext.getSystemService(mContext.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.view_single_choice, this, true);
        mRecyclerView = (RecyclerView) mView.findViewById(R.id.recyclerView);
        tvStem = (TextView) mView.findViewById(R.id.tv_stem);
        tvAnswer = (TextView) mView.findViewById(R.id.tv_answer);
        llTrueAnswer = (LinearLayout) mView.findViewById(R.id.ll_true_answer);
        llParsing = (LinearLayout) mView.findViewById(R.id.ll_parsing);
        tvParsing = (TextView) mView.findViewById(R.id.tv_parsing);
        mChineseResultBean.setId(topicListBean.getId());
        mFalse_result = topicListBean.getContent().getFalse_result();
        mTrue_result = topicListBean.getContent().getTrue_result();
        // Each "#" in the stem marks a blank and is shown as two underscore blocks.
        tvStem.setText(topicListBean.getContent().getStem().replace("#", "▁▁"));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new ChineseSingleChooseAdapter(getContext(), mFalse_result, R.layout.item_chinese_single_choice_1);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnConvertCallBack(this);
        // In parsing mode the learner's answer comes from the topic, not its content, and no click
        // listener is set, so the rows cannot be changed.
        if (isParsing) {
            myParsingResult = topicListBean.getFalse_result();
        } else {
            mAdapter.setOnItemClickListener(this);
        }
    }

    public void setIsBigQuestion(boolean isBig) {
        if (isBig) {
            tvStem.setVisibility(GONE);
        } else {
            tvStem.setVisibility(VISIBLE);
        }
    }

    /**
     * Also true for an answer restored from Realm, not only for one the learner tapped.
     */
    public boolean isFinishAnswer() {
        return !StringUtils.isEmpty(myResult);
    }

    //是否高亮显示答案
    public void setShowError(boolean showError) {
        // Redraws every row so that onConvert switches branches at once.
        isShowError = showError;
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Records myResult as the result, and correctness compares myResult, whether tapped or
     * restored, with the first true_result entry.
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
        // Puts the correct answer in the answer block; the parsing block appears only when the
        // topic has non-empty parsing text.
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
        // Taps are ignored once marking is on, so the graded answer cannot change.
        if (!isShowError) {
            isFinish = true;
            myResult = topicListBean.getContent().getFalse_result().get(position);
            // The choice is also stored on the shared topic content.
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
        // In parsing mode only the row equal to the learner's answer is styled. It gets the light
        // error background and icon if that answer differs from the correct one, and the light
        // true background and icon if it matches. Every other row hides its icon.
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
            // Marking only happens when the answer is wrong. For options A, B and C, with B
            // correct and A picked, row A gets the error background, row B the highlight, and row
            // C is left as it was.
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
                // While answering, the picked row is highlighted with its icon shown, and every
                // other row gets the plain background with the icon hidden.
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

    /**
     * The saved answer was already read in the constructor, so changing the id here later does not
     * reload it.
     */
    public void setlessonID(int lessonID){
        mLessonID = lessonID;
    }
}
