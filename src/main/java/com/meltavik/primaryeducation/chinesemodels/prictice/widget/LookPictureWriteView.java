/*
 * A self-graded picture-writing question: it shows a picture and a stem, and the learner marks
 * their own work as right with the left button or wrong with the right button. The choice lives in
 * isRight (-1 unanswered, 1 right, 2 wrong). It is restored from Realm before the view is built
 * and is returned as text by getMyResult, the same form initRealm reads back. Marking repaints
 * both buttons and sets mChineseResultBean, while commit reveals the answer and parsing.
 */
package com.meltavik.primaryeducation.chinesemodels.prictice.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meltavik.primaryeducation.Bean.ChineseExitResultBean;
import com.meltavik.primaryeducation.Bean.ChineseResultBean;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.chinesemodels.prictice.bean.ChineseBeforeBean;
import com.meltavik.primaryeducation.utils.PictureUtil;
import com.meltavik.primaryeducation.utils.StringUtils;
import com.meltavik.primaryeducation.widget.RadiusImageView;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.List;

/**
 * Description:看图写字（Chinese）
 */
public class LookPictureWriteView extends RelativeLayout {

    Button btnLeft;
    Button btnRight;
    TextView tvStem;
    Button btnCommit;
    RadiusImageView ivPicture;
    LinearLayout llTrueAnswer;
    LinearLayout llParsing;
    TextView tvParsing;
    TextView tvAnswer;
    private View mView;
    private List<String> mTrue_result;
    private ChineseBeforeBean.TopicListBean topicListBean;
    private Context mContext;
    private Realm realm;
    private int mLessonID;
    private String myResult = "";//我选的答案
    private boolean isParsing;//是否解析
    private boolean mIs_right;
    /**
     * -1 until answered or restored; 1 means marked right and 2 wrong.
     */
    private int isRight = -1;//是否正确


    public LookPictureWriteView(Context context, ChineseBeforeBean.TopicListBean topicListBean, boolean isParsing, int lessonID) {
        super(context, null);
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

    private void initRealm() {
        realm = Realm.getDefaultInstance();
        RealmResults<ChineseExitResultBean> bean = realm.where(ChineseExitResultBean.class)
                .equalTo("key", mLessonID + "after" + topicListBean.getId()).findAll();
        if (bean.size() > 0) {
            ChineseExitResultBean resultBean = bean.get(0);
            // The saved string is the one getMyResult wrote, for example "2"; a string that is not
            // an integer makes parseInt throw.
            isRight = Integer.parseInt(resultBean.getResult());
        }
        realm.close();
    }

    private void initView() {
        mView = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.view_look_picture_write, this, true);
        // With attachToRoot true, inflate returns this view, so ButterKnife binds this class's
        // fields and click handler to ids in the inflated layout.
        ButterKnife.bind(mView);
        // The picture URL is the first file path, so the list must not be empty.
        String url = topicListBean.getContent().getFile_path().get(0);
        PictureUtil.showSuitePicture(url, getContext(), ivPicture);
        // The true answer is kept only when present, which is why showTrueResult checks for null.
        if (topicListBean.getContent().getTrue_result() != null&&topicListBean.getContent().getTrue_result().size() > 0){
            mTrue_result = topicListBean.getContent().getTrue_result();
        }

        if (isParsing) {
            // In parsing mode the stored verdict comes from the topic and is used only by
            // showError.
            mIs_right = topicListBean.isIs_right();
        }

        // A restored choice repaints the buttons as a tap would and reveals the answer straight
        // away.
        if (isRight == 1) {
            btnLeft.setBackgroundResource(R.mipmap.sgs_133);
            btnRight.setBackgroundResource(R.mipmap.sgs_131);
            mChineseResultBean.setIs_true(true);
            mChineseResultBean.setResult("");
            showTrueResult();
        } else if (isRight == 2) {
            btnLeft.setBackgroundResource(R.mipmap.sgs_134);
            btnRight.setBackgroundResource(R.mipmap.sgs_132);
            mChineseResultBean.setIs_true(false);
            mChineseResultBean.setResult("");
            showTrueResult();
        }
        mChineseResultBean.setId(topicListBean.getId());
        tvStem.setText(topicListBean.getContent().getStem().replace("#", "▁▁"));
    }

    public boolean isFinishAnswer() {
        return isRight != -1;
    }

    public boolean isMyAnswerRight() {
        return isRight == 1;
    }

    /**
     * Gives "-1", "1" or "2".
     */
    public String getMyResult() {
        return "" + isRight;
    }

    public void setIsBigQuestion(boolean isBigQuestion) {
        if (isBigQuestion) {
            tvStem.setVisibility(GONE);
        } else {
            tvStem.setVisibility(VISIBLE);
        }
    }

    @OnClick({R.id.btn_left, R.id.btn_right, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                // In parsing mode the choice is frozen; only the commit button still acts.
                if (!isParsing) {
                    btnLeft.setBackgroundResource(R.mipmap.sgs_133);
                    btnRight.setBackgroundResource(R.mipmap.sgs_131);
                    mChineseResultBean.setIs_true(true);
                    mChineseResultBean.setResult("");
                    isRight = 1;
                }

                break;
            case R.id.btn_right:
                if (!isParsing) {
                    btnLeft.setBackgroundResource(R.mipmap.sgs_134);
                    btnRight.setBackgroundResource(R.mipmap.sgs_132);
                    mChineseResultBean.setIs_true(false);
                    mChineseResultBean.setResult("");
                    isRight = 2;
                }

                break;
            case R.id.btn_commit:
                showTrueResult();
                break;
        }
    }

    public void showTrueResult() {
        llTrueAnswer.setVisibility(VISIBLE);
        if (mTrue_result != null&&mTrue_result.size()>0){
            // Only the first true answer is shown.
            tvAnswer.setText(mTrue_result.get(0));
        }
        if (!StringUtils.isEmpty(topicListBean.getParsing())) {
            tvParsing.setText(topicListBean.getParsing());
            llParsing.setVisibility(VISIBLE);
        }
    }

    /**
     * Paints from mIs_right, which is set only in parsing mode and is otherwise false, giving the
     * "wrong" images.
     */
    public void showError() {
        if (mIs_right) {
            btnLeft.setBackgroundResource(R.mipmap.sgs_133);
            btnRight.setBackgroundResource(R.mipmap.sgs_131);
        } else {
            btnLeft.setBackgroundResource(R.mipmap.sgs_134);
            btnRight.setBackgroundResource(R.mipmap.sgs_132);
        }
    }
}
