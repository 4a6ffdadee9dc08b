/*
 * A fill-in-the-blank handwriting question view: it shows the stem with its blanks and lays the
 * question's cells out in a two-column grid. The user selects a blank cell and writes on a popup
 * board, and the stroke data is sent to a recognition service whose answer becomes that cell's
 * character. Both grid adapters share the mObj_result cells, so changes made here show in both
 * grids. Saved answers come from Realm or from the parsing data, in the form "myword|pointPath"
 * per blank joined by "^". freshView must pick the cell before a write is committed, and
 * isFinishAnswer builds myResult and postResult, which isMyAnswerRight then reads.
 */
package com.meltavik.primaryeducation.chinesemodels.prictice.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.PermissionChecker;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.meltavik.primaryeducation.Bean.ChineseExitResultBean;
import com.meltavik.primaryeducation.Bean.ChineseResultBean;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.callback.PostCallBack;
import com.meltavik.primaryeducation.chinesemodels.hanziwritemodel.utils.BitmapUtil;
import com.meltavik.primaryeducation.chinesemodels.prictice.PricticeAfterOrUnitActivity;
import com.meltavik.primaryeducation.chinesemodels.prictice.PricticeAfterOrUnitParsingActivity;
import com.meltavik.primaryeducation.chinesemodels.prictice.PricticeBeforeActivity;
import com.meltavik.primaryeducation.chinesemodels.prictice.PricticeBeforeParsingActivity;
import com.meltavik.primaryeducation.chinesemodels.prictice.adapter.ChineseWriteWordsTrueViewAdapter;
import com.meltavik.primaryeducation.chinesemodels.prictice.adapter.ChineseWriteWordsViewAdapter;
import com.meltavik.primaryeducation.chinesemodels.prictice.bean.ChineseBeforeBean;
import com.meltavik.primaryeducation.utils.AesUtils;
import com.meltavik.primaryeducation.utils.BaseUtil;
import com.meltavik.primaryeducation.utils.GsonUtil;
import com.meltavik.primaryeducation.utils.OkgoUtil;
import com.meltavik.primaryeducation.utils.StringUtils;
import com.meltavik.primaryeducation.widget.LoadingDialog;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.HashMap;
import java.util.List;

/**
 * Implements PostCallBack so that the recognition request's response arrives in onSuccess.
 */
public class WriteWordView extends RelativeLayout implements PostCallBack {
    private Context mContext;
    private View mView;
    private LinearLayout llParsing;
    private TextView tvParsing;
    RecyclerView mRecyclerView, mRecyclerViewAnswer;
    TextView tvStem;
    private ChineseBeforeBean.TopicListBean topicListBean;
    private int position;
    private ChineseWriteWordsViewAdapter mAdapter;
    private ChineseWriteWordsTrueViewAdapter mTrueAdapter;
    /**
     * trueResult joins every true_result entry in order, and myResult joins the user's words for
     * the blanks in the same order, so the two can be compared as plain strings.
     */
    String trueResult = "";
    String myResult = "";
    /**
     * postResult holds the serialized answer, one "myword|pointPath" segment per blank separated
     * by "^", and it starts as the value restored from Realm.
     */
    String postResult = "";
    private String myParsingResult = "";
    private List<String> mTrue_result;
    /**
     * Rows of cells, where a cell with an empty word is a blank the user must fill and any other
     * cell is a given character.
     */
    private List<List<ChineseBeforeBean.TopicListBean.ContentBean.ObjResultBean>> mObj_result;
    LinearLayout llTrueAnswer;
    ChineseResultBean mChineseResultBean = new ChineseResultBean();
    private ChineseWriteWordPopWindow mPopWindow;
    private LoadingDialog loadingDialog;
    private int mId;
    private boolean isTrue;
    private boolean isParsing;
    private int lastID;
    private boolean isNext;// 是否下一个
    Activity mActivity;
    private Realm realm;
    private int mLessonID;
    /**
     * The previously selected cell, with -1 meaning none yet, so freshView can clear its selection
     * flag.
     */
    private int preGroupPosition = -1;
    private int preSelectPosition = -1;
    /**
     * The cell that onSuccess writes the recognized character into.
     */
    private int curGroupPosition = -1;
    private int curSelectPosition = -1;
    private boolean isBigQuestion;
    View layoutBaseView;

    /**
     * Only the four listed activity types set mActivity and layoutBaseView, which the permission
     * request and the popup anchor use.
     */
    public WriteWordView(Context context, ChineseBeforeBean.TopicListBean topicListBean, Activity activity, boolean isParsong, int lessonID) {
        super(context, null);
        if (activity instanceof PricticeAfterOrUnitActivity) {
            mActivity = (PricticeAfterOrUnitActivity) activity;
            layoutBaseView = ((PricticeAfterOrUnitActivity) mActivity).getLayoutBaseView();
        }
        if (activity instanceof PricticeAfterOrUnitParsingActivity) {
            mActivity = (PricticeAfterOrUnitParsingActivity) activity;
            layoutBaseView = ((PricticeAfterOrUnitParsingActivity) mActivity).getLayoutBaseView();
        }
        if (activity instanceof PricticeBeforeActivity) {
            mActivity = (PricticeBeforeActivity) activity;
            layoutBaseView = ((PricticeBeforeActivity) mActivity).getLayoutBaseView();
        }
        if (activity instanceof PricticeBeforeParsingActivity) {
            mActivity = (PricticeBeforeParsingActivity) activity;
            layoutBaseView = ((PricticeBeforeParsingActivity) mActivity).getLayoutBaseView();
        }

        this.topicListBean = topicListBean;
        this.mContext = context;
        this.isParsing = isParsong;
        mLessonID = lessonID;
        // initRealm must run before initView, because initView restores the blanks from the
        // postResult it loads.
        initRealm();
        initView();
    }

    public ChineseResultBean getChineseResultBean() {
        return mChineseResultBean;
    }

    /**
     * Rebuilds postResult from the current cells without touching myResult, e.g. two blanks
     * holding "大" and "小" give "大|path1^小|path2".
     */
    public String getMyResult() {
        postResult = "";
        for (int i = 0; i < mObj_result.size(); i++) {
            for (int j = 0; j < mObj_result.get(i).size(); j++) {
                ChineseBeforeBean.TopicListBean.ContentBean.ObjResultBean item = mObj_result.get(i).get(j);
                if (StringUtils.isEmpty(item.getWord())) {
                    if (i == mObj_result.size() - 1 && j == mObj_result.get(i).size() - 1) {
                        postResult += mObj_result.get(i).get(j).getMyword() + "|" + mObj_result.get(i).get(j).getPointPath();
                    } else {
                        postResult += mObj_result.get(i).get(j).getMyword() + "|" + mObj_result.get(i).get(j).getPointPath() + "^";
                    }
                }
            }
        }
        return postResult;
    }

    private void initRealm() {
        realm = Realm.getDefaultInstance();
        // The lookup key is the lesson id, then "after", then the topic id; lesson 12 and topic 5
        // give "12after5", and only the first match's result is used.
        RealmResults<ChineseExitResultBean> mChineseExitBeans = realm.where(ChineseExitResultBean.class).equalTo("key", mLessonID + "after" + topicListBean.getId()).findAll();
        if (mChineseExitBeans.size() > 0) {
            postResult = mChineseExitBeans.get(0).getResult();
        }
        // The Realm instance is closed straight after this read, and nothing else in the view uses
        // it.
        realm.close();
    }

    private void initView() {
        initPermission();
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is true, so the layout is inflated directly into this RelativeLayout.
        mView = inflater.inflate(R.layout.view_write_word, this,
                true);
        tvStem = mView.findViewById(R.id.tv_stem);
        llTrueAnswer = mView.findViewById(R.id.ll_true_answer);
        mRecyclerViewAnswer = mView.findViewById(R.id.recyclerView_answer);
        mRecyclerView = mView.findViewById(R.id.recyclerView);
        llParsing = mView.findViewById(R.id.ll_parsing);
        tvParsing = mView.findViewById(R.id.tv_parsing);
        // Each "#" in the stem is shown as two underline glyphs marking a blank.
        tvStem.setText(topicListBean.getContent().getStem().replace("#", "▁▁"));
        mTrue_result = topicListBean.getContent().getTrue_result();
        mObj_result = topicListBean.getContent().getObj_result();
        mChineseResultBean.setId(topicListBean.getId());
        for (int i = 0; i < mTrue_result.size(); i++) {
            trueResult += mTrue_result.get(i);
        }
        if (isParsing) {
            myParsingResult = topicListBean.getFalse_result();
        }
        // Numbers the blanks in reading order across rows, so blank k pairs with true_result[k]
        // and with the k-th "^" segment of any saved answer; rows [["我",""],["","人"]] give blank 0
        // at (0,1) and blank 1 at (1,0).
        for (int i = 0; i < mObj_result.size(); i++) {
            for (int j = 0; j < mObj_result.get(i).size(); j++) {
                ChineseBeforeBean.TopicListBean.ContentBean.ObjResultBean item = mObj_result.get(i).get(j);
                if (StringUtils.isEmpty(mObj_result.get(i).get(j).getWord())) {
                    item.setPosition(position);
                    item.setTrueword(mTrue_result.get(position));
                    item.setMyword("");
                    item.setPointPath("");
                    // 获取解析的结果数据
                    if (isParsing) {
                        // Segment k is split on "|" into myword and pointPath, and a segment that
                        // yields only one part, such as "大|", whose trailing empty part split
                        // drops, is skipped and leaves the blank empty.
                        String[] split = myParsingResult.split("\\^");
                        for (int k = 0; k < split.length; k++) {
                            if (position == k && split[k].split("\\|").length > 1) {
                                item.setMyword(split[k].split("\\|")[0]);
                                item.setPointPath(split[k].split("\\|")[1]);
                            }
                        }
                    }
                    // The Realm answer is applied after the parsing data, so it wins when both are
                    // present.
                    if (!StringUtils.isEmpty(postResult)) {
                        String[] split = postResult.split("\\^");
                        for (int k = 0; k < split.length; k++) {
                            if (position == k && split[k].split("\\|").length > 1) {
                                item.setMyword(split[k].split("\\|")[0]);
                                item.setPointPath(split[k].split("\\|")[1]);
                            }

                        }
                    }
                    position++;
                }
            }
        }
        // Resets the counter once numbering is done.
        position = 0;
        // Both grids get the same mObj_result list, so the answer grid reflects the same cells as
        // the writing grid.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mAdapter = new ChineseWriteWordsViewAdapter(this, getContext(),
                mObj_result, R.layout.item_chinese_write_words, isParsing);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerViewAnswer.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mTrueAdapter = new ChineseWriteWordsTrueViewAdapter(this, getContext(),
                mObj_result, R.layout.item_chinese_write_words);
        mRecyclerViewAnswer.setAdapter(mTrueAdapter);
    }


    /**
     * Recomputes myResult and postResult, then treats the question as finished by length alone;
     * with trueResult "天地" and myResult "天", 1 < 2 returns false.
     */
    public boolean isFinishAnswer() {
        myResult = "";
        postResult = "";
        for (int i = 0; i < mObj_result.size(); i++) {
            for (int j = 0; j < mObj_result.get(i).size(); j++) {
                ChineseBeforeBean.TopicListBean.ContentBean.ObjResultBean item = mObj_result.get(i).get(j);
                if (StringUtils.isEmpty(item.getWord())) {
                    myResult += item.getMyword();
                    if (i == mObj_result.size() - 1 && j == mObj_result.get(i).size() - 1) {
                        postResult += mObj_result.get(i).get(j).getMyword() + "|" + mObj_result.get(i).get(j).getPointPath();
                    } else {
                        postResult += mObj_result.get(i).get(j).getMyword() + "|" + mObj_result.get(i).get(j).getPointPath() + "^";
                    }
                }
            }
        }
        if (myResult.length() < trueResult.length()) {
            return false;
        } else {
            return true;
        }
    }

    public void setShowError(boolean isRemember) {
        mAdapter.setShowError(isRemember);
        mAdapter.notifyDataSetChanged();
    }

    public void setIsBigQuestion(boolean isBigQuestion) {
        if (isBigQuestion) {
            tvStem.setVisibility(GONE);
        } else {
            tvStem.setVisibility(VISIBLE);
        }

    }

    /**
     * Reads the myResult and postResult left by the latest isFinishAnswer call, and records the
     * serialized answer and its correctness in mChineseResultBean for the caller.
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
     * The parsing panel appears only when parsing text exists, while the true answer grid is shown
     * in every case.
     */
    public void showTrueResult() {
        if (!StringUtils.isEmpty(topicListBean.getParsing())) {
            tvParsing.setText(topicListBean.getParsing());
            llParsing.setVisibility(VISIBLE);
        }
        llTrueAnswer.setVisibility(VISIBLE);
    }

    /**
     * The popup and its listener are built on the first call and then reused, so later calls only
     * show it again.
     */
    public void showWriteBoard(ChineseBeforeBean.TopicListBean.ContentBean.ObjResultBean item, int groupPosition, int selectPostion) {
        if (mPopWindow == null) {
            mPopWindow = new ChineseWriteWordPopWindow(getContext());
            mPopWindow.setOnCommitListener(new ChineseWriteWordPopWindow.OnCommitListener() {
                @Override
                public void commit(Bitmap bitmap, StringBuilder mSb) {
                    // Without storage permission the submission is dropped and permission is
                    // requested again.
                    if (isPermissionOk) {
                        BitmapUtil.convertIconToString(bitmap);
                        // Stores the stroke string on every cell flagged as selected, and
                        // freshView keeps that flag on at most one cell.
                        for (int i = 0; i < mObj_result.size(); i++) {
                            for (int j = 0; j < mObj_result.get(i).size(); j++) {
                                ChineseBeforeBean.TopicListBean.ContentBean.ObjResultBean item = mObj_result.get(i).get(j);
                                if (item.isSelect()) {
                                    mObj_result.get(i).get(j).setPointPath(mSb.toString());
                                }
                            }

                        }
                        loadingDialog = new LoadingDialog.Builder(mContext).
                                canceledOnTouchOutside(false).
                                msg("加载中...").
                                width(80).height(80).background(R.drawable.shape_corner_10_ffffff).
                                gifImage(R.mipmap.loading_gif).build();
                        loadingDialog.show();
                        // The loading dialog opened above is dismissed in onSuccess when the
                        // response arrives.
                        getMyWriteWord(mSb.toString());

                    } else {
                        initPermission();
                    }

                }
            });
        }
        mPopWindow.showAtLocation(layoutBaseView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,
                0, 0);
    }

    /**
     * 获取手写生字的识别结果
     *
     * @param wordStr
     */
    private void getMyWriteWord(String wordStr) {
        // The request body has the single field word_str, which holds the stroke data.
        HashMap<String, String> mhashMap = new HashMap<>();
        mhashMap.put("word_str", wordStr);
        OkgoUtil.getInstance().post("http://203.0.113.10:80/chinese/word_distinguish/", mhashMap, this);
    }

    boolean isPermissionOk;

    /**
     * Sets isPermissionOk from the current grant state; the outcome of the request (code 100) is
     * not observed here, so the flag only changes on a later call.
     */
    private void initPermission() {
        String permissionStorage = "android.permission.WRITE_EXTERNAL_STORAGE";
        // 开始提交请求权限
        int readAction = PermissionChecker.checkSelfPermission(getContext(), permissionStorage);
        if (readAction != PermissionChecker.PERMISSION_GRANTED) {
            isPermissionOk = false;
            ActivityCompat.requestPermissions(mActivity, new String[]{permissionStorage}, 100);
        } else {
            isPermissionOk = true;
        }
    }

    /**
     * Moves the selection flag from the previous cell to this one and records it as the target for
     * the next recognition result.
     */
    public void freshView(ChineseBeforeBean.TopicListBean.ContentBean.ObjResultBean item, int groupPosition, int selectPostion) {
        curGroupPosition = groupPosition;
        curSelectPosition = selectPostion;
        if (preGroupPosition != -1 && preSelectPosition != -1) {
            mObj_result.get(preGroupPosition).get(preSelectPosition).setSelect(false);
        }
        mObj_result.get(groupPosition).get(selectPostion).setSelect(true);
        preGroupPosition = groupPosition;
        preSelectPosition = selectPostion;
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        loadingDialog.dismiss();
        // A successful body is decrypted, then parsed as a JSON string into the recognized
        // character, which is stored on the current cell; otherwise the body's message is shown.
        if (BaseUtil.isSuccess(response.body())) {
            String jsonString = AesUtils.getDecrypt(response.body());
            Logger.e("返回轨迹结果===" + jsonString);
            String bean = GsonUtil.GsonToBean(jsonString, String.class);
            mObj_result.get(curGroupPosition).get(curSelectPosition).setMyword(bean);
            mAdapter.notifyDataSetChanged();
        } else {
            BaseUtil.loadMsg(response.body());
        }
    }
}
