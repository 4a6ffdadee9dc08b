/*
 * Shows a two-button judgement question whose state lives in isRight: -1 for unanswered, 1 after
 * the left button and 2 after the right. The constructor restores that code from Realm before
 * building the view, so a saved choice repaints the buttons and reveals the answer at once. Clicks
 * change the choice only outside parsing mode. isFinishAnswer, isMyAnswerRight and getMyResult all
 * read isRight, and getMyResult's string form is the numeric form initRealm parses back.
 */
package com.meltavik.primaryeducation.chinesemodels.prictice.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meltavik.primaryeducation.Bean.ChineseExitResultBean;
import com.meltavik.primaryeducation.Bean.ChineseResultBean;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.chinesemodels.prictice.bean.ChineseBeforeBean;
import com.meltavik.primaryeducation.utils.StringUtils;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.List;

/**
 * 其余题型（判断对错）
 */
public class EssayQuestionView extends RelativeLayout {
    @BindView(R.id.tv_stem)
    TextView tvStem;
    @BindView(R.id.btn_left)
    Button btnLeft;
    @BindView(R.id.btn_right)
    Button btnRight;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.tv_answer)
    TextView tvAnswer;
    @BindView(R.id.ll_true_answer)
    LinearLayout llTrueAnswer;
    @BindView(R.id.tv_parsing)
    TextView tvParsing;
    @BindView(R.id.ll_parsing)
    LinearLayout llParsing;

    private View mView;
    private ChineseBeforeBean.TopicListBean topicListBean;
    private Context mContext;
    private boolean isParsing;
    private int mLessonID;
    private List<String> mTrue_result;
    private Realm realm;
    private boolean isTrue;
    private boolean mIs_right;
    private String myResult = "";
    /**
     * A restored value other than 1 or 2 matches no case in initView, yet unless it is -1 it still
     * counts as finished.
     */
    private int isRight=-1;

    ChineseResultBean mChineseResultBean = new ChineseResultBean();

    /**
     * initRealm must run before initView, because initView's switch reads the restored isRight.
     */
    public EssayQuestionView(Context context, ChineseBeforeBean.TopicListBean topicListBean, boolean isParsing, int lessonID) {
        super(context, null);
        this.topicListBean = topicListBean;
        mContext=context;
        this.isParsing = isParsing;
        this.mLessonID = lessonID;
        initRealm();
        initView();
    }

    public ChineseResultBean getChineseResultBean() {
        return mChineseResultBean;
    }

    /**
     * 初始化Reaml
     */
    private void initRealm() {
        realm = Realm.getDefaultInstance();
        RealmResults<ChineseExitResultBean> realmResults = realm.where(ChineseExitResultBean.class)
                .equalTo("key", mLessonID + "after" + topicListBean.getId()).findAll();
        if (realmResults.size() > 0) {
            // The stored result is parsed as an integer, so a non-numeric string throws
            // NumberFormatException here. A stored "2" restores a right-button choice.
            isRight = Integer.parseInt(realmResults.get(0).getResult());
        }
        realm.close();
    }
    private void initView() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);
        mView = inflater.inflate(R.layout.view_essay_question, this, true);
        // Inflate with attach returns this view, so ButterKnife binds this view's annotated fields
        // and click handler.
        ButterKnife.bind(mView);
        // mTrue_result stays null when the content has no true results, and showTrueResult checks
        // for that.
        if (topicListBean.getContent().getTrue_result()!=null&&topicListBean.getContent().getTrue_result().size()>0) {
            mTrue_result= topicListBean.getContent().getTrue_result();
        }
        // In parsing mode the topic's is_right flag is kept for showError.
        if (isParsing){
            //解析
            mIs_right = topicListBean.isIs_right();
        }
        // A restored choice gets the same button images and result as a click, and the answer is
        // shown right away.
        switch (isRight){
            case 1:
                btnLeft.setBackgroundResource(R.mipmap.sgs_133);
                btnRight.setBackgroundResource(R.mipmap.sgs_131);
                mChineseResultBean.setIs_true(true);
                mChineseResultBean.setResult("");
                showTrueResult();
                break;
            case 2:
                btnLeft.setBackgroundResource(R.mipmap.sgs_134);
                btnRight.setBackgroundResource(R.mipmap.sgs_132);
                mChineseResultBean.setIs_true(false);
                mChineseResultBean.setResult("");
                showTrueResult();
                break;
        }
        mChineseResultBean.setId(topicListBean.getId());
        tvStem.setText(topicListBean.getContent().getStem().replace("#", "▁▁"));
    }
    //答题是否完成
    public boolean isFinishAnswer(){
        return isRight!=-1;
    }
    //我的答案是否正确
    public boolean isMyAnswerRight() {
        // Only the left choice counts as right; the true result text plays no part in this check.
        return isRight==1;
    }
    //我的答案
    public String getMyResult() {
        // Yields "-1", "1" or "2", the only states this class assigns.
        return isRight+"";
    }
    public void setIsBigQuestion(boolean isBigQuestion){
        if (isBigQuestion){
            tvStem.setVisibility(View.GONE);
        }else{
            tvStem.setVisibility(View.VISIBLE);
        }
    }
    @OnClick({R.id.btn_left, R.id.btn_right, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                // Choices are locked in parsing mode, but the commit button still reveals the
                // answer.
                if (!isParsing) {
                    btnLeft.setBackgroundResource(R.mipmap.sgs_133);
                    btnRight.setBackgroundResource(R.mipmap.sgs_131);
                    mChineseResultBean.setIs_true(true);
                    mChineseResultBean.setResult("");
                    isRight=1;
                }
                break;
            case R.id.btn_right:
                if(!isParsing){
                    btnLeft.setBackgroundResource(R.mipmap.sgs_134);
                    btnRight.setBackgroundResource(R.mipmap.sgs_132);
                    mChineseResultBean.setIs_true(false);
                    mChineseResultBean.setResult("");
                    isRight=2;
                }
                break;
            case R.id.btn_commit:
                //显示正确答案、解析
                showTrueResult();
                break;
        }
    }

    //显示正确答案
    public void showTrueResult() {
        llTrueAnswer.setVisibility(View.VISIBLE);
        if (mTrue_result!=null&&mTrue_result.size()>0) {
            // Only the first true result is shown.
            tvAnswer.setText(mTrue_result.get(0));
        }
        if (!StringUtils.isEmpty(topicListBean.getParsing())){
            tvParsing.setText(topicListBean.getParsing());
            llParsing.setVisibility(View.VISIBLE);
        }
    }
    public void showError() {
        // Paints the buttons from the topic's is_right flag instead of the user's choice, using
        // the left-choice images when the flag is true.
        if (mIs_right){
            btnLeft.setBackgroundResource(R.mipmap.sgs_133);
            btnRight.setBackgroundResource(R.mipmap.sgs_131);
        }else{
            btnLeft.setBackgroundResource(R.mipmap.sgs_134);
            btnRight.setBackgroundResource(R.mipmap.sgs_132);
        }
    }
}
