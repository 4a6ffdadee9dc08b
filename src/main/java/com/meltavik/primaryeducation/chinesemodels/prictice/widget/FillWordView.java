/*
 * Builds a fill-in-the-blank handwriting question: the stem is shown with each "#" as a blank,
 * each answer row is split at "#" into text cells and handwriting boxes (PointView), and a hidden
 * block repeats the rows with the true words filled in. In practice mode, tapping a box selects it
 * and opens a write board; a committed stroke path is stored on that blank and posted for
 * recognition, and the decrypted reply becomes the blank's word. Blanks match by index across
 * mpointViews, mWriteWordBeans, mTrue_result and mTextViews. Answers are saved as "word|path"
 * pairs joined by "^". The host calls isFinishAnswer before isMyAnswerRight, which reads the
 * strings the first call builds.
 */
package com.meltavik.primaryeducation.chinesemodels.prictice.widget;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.PermissionChecker;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.meltavik.primaryeducation.Bean.ChineseExitResultBean;
import com.meltavik.primaryeducation.Bean.ChineseResultBean;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.callback.PostCallBack;
import com.meltavik.primaryeducation.chinesemodels.prictice.PricticeAfterOrUnitActivity;
import com.meltavik.primaryeducation.chinesemodels.prictice.PricticeAfterOrUnitParsingActivity;
import com.meltavik.primaryeducation.chinesemodels.prictice.PricticeBeforeActivity;
import com.meltavik.primaryeducation.chinesemodels.prictice.PricticeBeforeParsingActivity;
import com.meltavik.primaryeducation.chinesemodels.prictice.bean.ChineseBeforeBean;
import com.meltavik.primaryeducation.chinesemodels.prictice.bean.WriteWordBean;
import com.meltavik.primaryeducation.utils.AesUtils;
import com.meltavik.primaryeducation.utils.BaseUtil;
import com.meltavik.primaryeducation.utils.DensityUtil;
import com.meltavik.primaryeducation.utils.GsonUtil;
import com.meltavik.primaryeducation.utils.OkgoUtil;
import com.meltavik.primaryeducation.utils.StringUtils;
import com.meltavik.primaryeducation.widget.LoadingDialog;
import com.meltavik.primaryeducation.widget.PointView;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements PostCallBack so the recognition request reports back straight to this view through
 * onSuccess.
 */
public class FillWordView extends RelativeLayout implements PostCallBack {
    private ChineseBeforeBean.TopicListBean topicListBean;
    private Context mContext;
    Activity mActivity;
    TextView tvStem;
    private View mView;
    LinearLayout llTrueAnswer;
    LinearLayout llTrueContent;
    private Realm realm;
    private List<String> mFalse_result;
    private List<String> mTrue_result;
    private List<WriteWordBean> mWriteWordBeans;
    private List<PointView> mpointViews;
    private List<TextView> mTextViews;
    /**
     * Concatenation of all true words, built once in initView and compared against myResult.
     */
    String trueResult = "";
    /**
     * Concatenation of the recognised words, rebuilt by each isFinishAnswer call.
     */
    String myResult = "";
    /**
     * Serialized "word|path^word|path" answer; at first it holds the result loaded from Realm, and
     * is later rebuilt from mWriteWordBeans.
     */
    String postResult = "";
    private String myParsingResult = "";
    View layoutBaseView;
    /**
     * Index of the blank being written, -1 until a box is tapped; the commit handler and onSuccess
     * both write into this index.
     */
    private int selectPosition = -1;
    private int prePosition = -1;
    ChineseResultBean mChineseResultBean = new ChineseResultBean();
    boolean isPermissionOk;
    LinearLayout llContent;
    private int position;
    private boolean isTrue, isNext;
    private boolean isParsing;
    private int lastID;
    private int mLessonID;
    private LoadingDialog loadingDialog;
    private int mId;
    private LinearLayout llParsing;
    private TextView tvParsing;
    private ChineseWriteWordPopWindow mPopWindow;

    /**
     * @param isParsing     false练习页面   true解析页面
     * @param lessonID      章节的ID
     */
    public FillWordView(Context context, ChineseBeforeBean.TopicListBean topicListBean, Activity mActivity, boolean isParsing, int lessonID) {
        super(context);
        // The parameter shadows the field, so the field and layoutBaseView are set only when the
        // activity is one of these four types; otherwise both stay null.
        if (mActivity instanceof PricticeAfterOrUnitActivity) {
            this.mActivity = (PricticeAfterOrUnitActivity) mActivity;
            layoutBaseView = ((PricticeAfterOrUnitActivity) mActivity).getLayoutBaseView();
        }
        if (mActivity instanceof PricticeAfterOrUnitParsingActivity) {
            this.mActivity = (PricticeAfterOrUnitParsingActivity) mActivity;
            layoutBaseView = ((PricticeAfterOrUnitParsingActivity) mActivity).getLayoutBaseView();
        }
        if (mActivity instanceof PricticeBeforeActivity) {
            this.mActivity = (PricticeBeforeActivity) mActivity;
            layoutBaseView = ((PricticeBeforeActivity) mActivity).getLayoutBaseView();
        }
        if (mActivity instanceof PricticeBeforeParsingActivity) {
            this.mActivity = (PricticeBeforeParsingActivity) mActivity;
            layoutBaseView = ((PricticeBeforeParsingActivity) mActivity).getLayoutBaseView();
        }
        this.topicListBean = topicListBean;
        mContext = context;
        this.isParsing = isParsing;
        mLessonID = lessonID;
        // initRealm must run before initView, because initView reads postResult to restore earlier
        // answers.
        initRealm();
        initView();
    }


    public ChineseResultBean getChineseResultBean() {
        return mChineseResultBean;
    }

    /**
     * Builds the same serialization as isFinishAnswer but leaves myResult untouched; two blanks
     * with words "a","b" and paths "p","q" give "a|p^b|q", and no blanks give "".
     */
    public String getMyResult() {
        postResult = "";
        for (int i = 0; i < mWriteWordBeans.size(); i++) {
            if (i == mWriteWordBeans.size() - 1) {
                postResult = postResult + mWriteWordBeans.get(i).getMyword() + "|" + mWriteWordBeans.get(i).getPointPath();
            } else {
                postResult = postResult + mWriteWordBeans.get(i).getMyword() + "|" + mWriteWordBeans.get(i).getPointPath() + "^";
            }
        }
        return postResult;
    }

    private void initRealm() {
        realm = Realm.getDefaultInstance();
        // The key joins lesson ID, "after" and topic ID, so lesson 5, topic 12 looks up
        // "5after12"; only the first match's result is used.
        RealmResults<ChineseExitResultBean> beanRealmResults = realm.where(ChineseExitResultBean.class)
                .equalTo("key", mLessonID + "after" + topicListBean.getId()).findAll();
        if (beanRealmResults.size() > 0) {
            postResult = beanRealmResults.get(0).getResult();
        }
        realm.close();
    }

    private void initView() {
        // Runs before inflation so isPermissionOk is already set by the time the first stroke is
        // committed.
        initPermission();
        mView = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.view_fill_word, this, true);
        tvStem = (TextView) mView.findViewById(R.id.tv_stem);
        llTrueAnswer = (LinearLayout) mView.findViewById(R.id.ll_true_answer);
        llContent = (LinearLayout) mView.findViewById(R.id.ll_content);
        llTrueContent = (LinearLayout) mView.findViewById(R.id.ll_true_content);
        llParsing = (LinearLayout) mView.findViewById(R.id.ll_parsing);
        tvParsing = (TextView) mView.findViewById(R.id.tv_parsing);
        // Each "#" in the stem becomes two "▁" characters on screen.
        tvStem.setText(topicListBean.getContent().getStem().replace("#", "▁▁"));
        mFalse_result = topicListBean.getContent().getFalse_result();
        mTrue_result = topicListBean.getContent().getTrue_result();
        mChineseResultBean.setId(topicListBean.getId());
        if (isParsing) {
            // Parsing mode restores the saved answer from the topic's own false_result, not from
            // the content's false_result list used as row templates below.
            myParsingResult = topicListBean.getFalse_result();
        }
        // The true words are joined with no separator, so ["ab","c"] gives "abc".
        for (int i = 0; i < mTrue_result.size(); i++) {
            trueResult = trueResult + mTrue_result.get(i);
        }
        mWriteWordBeans = new ArrayList<>();
        List<String> mVocabulary = new ArrayList<>();
        mpointViews = new ArrayList<>();
        mTextViews = new ArrayList<>();
        for (int i = 0; i < mFalse_result.size(); i++) {
            mVocabulary.add(mFalse_result.get(i));
        }
        // Text cells are 40dp high and wrap their width, boxes are 40dp square; setMargins takes
        // pixels, so the 10 is not scaled. Each params object is shared by every view it is set
        // on.
        RelativeLayout.LayoutParams textlp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DensityUtil.dp2px(getContext(), 40));
        textlp.setMargins(10, 10, 10, 10);
        RelativeLayout.LayoutParams imglp = new RelativeLayout.LayoutParams(DensityUtil.dp2px(getContext(), 40), DensityUtil.dp2px(getContext(), 40));
        imglp.setMargins(10, 10, 10, 10);
        // Answer rows: each "#" in a line becomes a blank the user writes into
        for (int i = 0; i < mVocabulary.size(); i++) {
            LinearLayout linearLayout = new LinearLayout(getContext());
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            // String.split with limit -1 keeps trailing empty strings. So "ab#" gives ["ab",""] and
            // one blank, while "a#b" gives ["a","b"] and one blank.
            String[] mVocabularys = mVocabulary.get(i).split("#", -1);
            for (int j = 0; j < mVocabularys.length; j++) {
                TextView textView = new TextView(getContext());
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                textView.setTextSize(15);
                textView.setGravity(Gravity.CENTER);
                textView.setLayoutParams(textlp);
                textView.setText(mVocabularys[j]);
                linearLayout.addView(textView);
                if (j < mVocabularys.length - 1) {
                    final PointView imageView = new PointView(getContext());
                    imageView.setGravity(Gravity.CENTER);
                    imageView.setLayoutParams(imglp);
                    imageView.setBackground(getResources().getDrawable(R.mipmap.sgs_121));
                    mpointViews.add(imageView);
                    linearLayout.addView(imageView);
                }
            }
            HorizontalScrollView horizontalScrollView = new HorizontalScrollView(getContext());
            horizontalScrollView.setScrollBarSize(0);
            horizontalScrollView.addView(linearLayout);
            llContent.addView(horizontalScrollView);
        }

        // The i-th box takes the i-th true word, so mTrue_result needs at least as many entries as
        // there are "#" across all rows.
        for (int i = 0; i < mpointViews.size(); i++) {
            final PointView mpointView = mpointViews.get(i);
            WriteWordBean writeWordBean = new WriteWordBean();
            writeWordBean.setTrueword(mTrue_result.get(i));
            writeWordBean.setMyword("");
            writeWordBean.setPointPath("");
            if (isParsing) {
                // Segment j of the saved answer fills blank i only when j equals i and the segment
                // has both parts. Because split drops trailing empty strings, "a|" yields ["a"]
                // and is skipped, while "|p" yields ["","p"] and restores just the path.
                String[] mPositionAnswers = myParsingResult.split("\\^");
                for (int j = 0; j < mPositionAnswers.length; j++) {
                    String[] answer = mPositionAnswers[j].split("\\|");
                    if (answer.length > 1 && i == j) {
                        writeWordBean.setMyword(answer[0]);
                        writeWordBean.setPointPath(answer[1]);
                        mpointView.setPointPath(answer[1]);
                        // A restored word that differs from the true word gives its box the
                        // sgs_130 background.
                        if (!writeWordBean.getTrueword().equals(answer[0])) {
                            mpointView.setBackground(getContext().getResources().getDrawable(R.mipmap.sgs_130));
                        }
                    }
                }
            } else {
                // Practice mode restores the Realm result in the same format but marks nothing as
                // wrong.
                if (!StringUtils.isEmpty(postResult)) {
                    String[] mPositionAnswers = postResult.split("\\^");
                    for (int j = 0; j < mPositionAnswers.length; j++) {
                        String[] answer = mPositionAnswers[j].split("\\|");
                        if (answer.length > 1) {
                            if (i == j) {
                                writeWordBean.setMyword(answer[0]);
                                writeWordBean.setPointPath(answer[1]);
                                mpointView.setPointPath(answer[1]);
                            }
                        }
                    }
                }
                // Copied into a final local so the click listener can capture this blank's index.
                final int finalI = i;
                mpointView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Repaints every box so only the tapped one carries sgs_122 and the rest
                        // sgs_121, then opens the board for that index.
                        selectPosition = finalI;
                        for (int k = 0; k < mpointViews.size(); k++) {
                            if (k == selectPosition) {
                                mpointViews.get(k).setBackground(getContext().getResources().getDrawable(R.mipmap.sgs_122));
                            } else {
                                mpointViews.get(k).setBackground(getContext().getResources().getDrawable(R.mipmap.sgs_121));
                            }
                        }
                        showWriteBoard();
                    }
                });
            }
            mWriteWordBeans.add(writeWordBean);
        }
        // Correct-answer rows, with the true words filled into the blanks
        for (int i = 0; i < mVocabulary.size(); i++) {
            LinearLayout linearLayout = new LinearLayout(getContext());
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            String[] mVocabularys = mVocabulary.get(i).split("#", -1);
            for (int j = 0; j < mVocabularys.length; j++) {
                TextView textView = new TextView(getContext());
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                textView.setTextSize(15);
                textView.setGravity(Gravity.CENTER);
                textView.setLayoutParams(textlp);
                textView.setText(mVocabularys[j]);
                linearLayout.addView(textView);
                if (j < mVocabularys.length - 1) {
                    final TextView tvText = new TextView(getContext());
                    tvText.setGravity(Gravity.CENTER);
                    tvText.setTextSize(30);
                    tvText.setTextColor(Color.BLACK);
                    tvText.setLayoutParams(imglp);
                    tvText.setBackground(getResources().getDrawable(R.mipmap.sgs_121));
                    mTextViews.add(tvText);
                    linearLayout.addView(tvText);
                }
            }
            HorizontalScrollView horizontalScrollView = new HorizontalScrollView(getContext());
            horizontalScrollView.setScrollBarSize(0);
            horizontalScrollView.addView(linearLayout);
            llTrueContent.addView(horizontalScrollView);
        }
        for (int i = 0; i < mTextViews.size(); i++) {
            TextView mtextView = mTextViews.get(i);
            mtextView.setText(mTrue_result.get(i));
        }
    }

    /**
     * When true, the stem is hidden and only the answer rows remain.
     */
    public void setIsBigQuestion(boolean isBigQuestion) {
        if (isBigQuestion) {
            tvStem.setVisibility(GONE);
        } else {
            tvStem.setVisibility(VISIBLE);
        }
    }

    /**
     * Rebuilds myResult and postResult from the current words. Completeness compares total
     * character counts rather than checking each blank, so true words "ab","c" (3 characters) are
     * matched by recognised words "abc","" as well.
     */
    public boolean isFinishAnswer() {
        myResult = "";
        postResult = "";
        for (int i = 0; i < mWriteWordBeans.size(); i++) {
            myResult = myResult + mWriteWordBeans.get(i).getMyword();
            if (i == mWriteWordBeans.size() - 1) {
                postResult = postResult + mWriteWordBeans.get(i).getMyword() + "|" + mWriteWordBeans.get(i).getPointPath();
            } else {
                postResult = postResult + mWriteWordBeans.get(i).getMyword() + "|" + mWriteWordBeans.get(i).getPointPath() + "^";
            }
        }
        if (myResult.length() >= trueResult.length()) {
            return true;
        }
        return false;
    }

    /**
     * Blanks with no recognised word keep whatever background they already have; only filled
     * blanks are set to sgs_121 or sgs_130.
     */
    public void setShowError() {
        for (int i = 0; i < mWriteWordBeans.size(); i++) {
            if (!StringUtils.isEmpty(mWriteWordBeans.get(i).getMyword())) {
                if (mWriteWordBeans.get(i).getMyword().equals(mWriteWordBeans.get(i).getTrueword())) {
                    mpointViews.get(i).setBackground(getContext().getResources().getDrawable(R.mipmap.sgs_121));
                } else {
                    mpointViews.get(i).setBackground(getContext().getResources().getDrawable(R.mipmap.sgs_130));
                }
            }

        }
    }


    /**
     * Relies on myResult and postResult from the last isFinishAnswer call and records both the
     * answer and the verdict in mChineseResultBean for getChineseResultBean. Right means the
     * joined words equal the joined true words exactly.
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
     * The parsing panel is shown only when the topic has non-empty parsing text; the
     * correct-answer block is always shown.
     */
    public void showTrueResult() {
        llTrueAnswer.setVisibility(VISIBLE);
        if (!StringUtils.isEmpty(topicListBean.getParsing())) {
            tvParsing.setText(topicListBean.getParsing());
            llParsing.setVisibility(VISIBLE);
        }
    }


    /**
     * The popup and its listener are created once and reused; a commit always applies to whatever
     * selectPosition holds at that moment.
     */
    public void showWriteBoard() {
        if (mPopWindow == null) {
            mPopWindow = new ChineseWriteWordPopWindow(getContext());
            mPopWindow.setOnCommitListener(new ChineseWriteWordPopWindow.OnCommitListener() {
                @Override
                public void commit(Bitmap b, StringBuilder path) {
                    // Without permission the stroke is discarded and permission is requested
                    // again.
                    if (isPermissionOk) {
                        // The path is stored on the blank and its box before recognition, so it
                        // stays even if the request does not succeed.
                        mWriteWordBeans.get(selectPosition).setPointPath(path.toString());
                        mpointViews.get(selectPosition).setPointPath(path.toString());
                        // This dialog is dismissed in onSuccess when the recognition reply
                        // arrives.
                        loadingDialog = new LoadingDialog.Builder(mContext)
                                .canceledOnTouchOutside(false)
                                .msg("加载中...")
                                .width(80)
                                .height(80)
                                .background(R.drawable.shape_corner_10_ffffff)
                                .gifImage(R.mipmap.loading_gif)
                                .build();
                        loadingDialog.show();
                        getMyWriteWord(path.toString());
                    } else {
                        initPermission();
                    }
                }
            });
        }
        // Anchored at the bottom centre of the host activity's base view.
        mPopWindow.showAtLocation(layoutBaseView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Sends the stroke path as the form field "word_str", with this view as the callback.
     */
    private void getMyWriteWord(String wordStr) {
        HashMap<String, String> mhashMap = new HashMap<>();
        mhashMap.put("word_str", wordStr);
        OkgoUtil.getInstance().post("http://203.0.113.10:80/chinese/word_distinguish/", mhashMap, this);
    }

    /**
     * Request code 100 is passed to the activity; isPermissionOk changes only when this method
     * runs again, so a grant takes effect at the next commit or the next view built.
     */
    private void initPermission() {
        if (PermissionChecker.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            isPermissionOk = false;
            ActivityCompat.requestPermissions(mActivity,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    100);
        } else {
            isPermissionOk = true;
        }
    }

    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        loadingDialog.dismiss();
        if (BaseUtil.isSuccess(response.body())) {
            String result = AesUtils.getDecrypt(response.body());
            Logger.e("返回轨迹结果===" + result);
            String myword = GsonUtil.GsonToBean(result, String.class);
            mWriteWordBeans.get(selectPosition).setMyword(myword);
        } else {
            BaseUtil.loadMsg(response.body());
        }
    }
}
