/*
 * Shows a word-writing question as a two-column grid with one cell per entry of the topic's
 * false_result list, each paired with the true_result word at the same index. Tapping a cell opens
 * a handwriting pop-up. On commit the stroke path is stored on that cell and posted for
 * recognition, and onSuccess writes the recognised word back and refreshes the grid. A saved
 * answer is read from Realm before the views are built. In parsing mode the answers come from the
 * topic itself and the cells are not tappable. Callers check completion with isFinishAnswer, which
 * rebuilds myResult and postResult, and only then call isMyAnswerRight, which grades from those
 * two fields.
 */
package com.meltavik.primaryeducation.chinesemodels.prictice.widget;

import android.Manifest;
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
import com.meltavik.primaryeducation.Bean.BaseBean;
import com.meltavik.primaryeducation.Bean.ChineseExitResultBean;
import com.meltavik.primaryeducation.Bean.ChineseResultBean;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.callback.PostCallBack;
import com.meltavik.primaryeducation.chinesemodels.prictice.PricticeAfterOrUnitActivity;
import com.meltavik.primaryeducation.chinesemodels.prictice.PricticeAfterOrUnitParsingActivity;
import com.meltavik.primaryeducation.chinesemodels.prictice.PricticeBeforeActivity;
import com.meltavik.primaryeducation.chinesemodels.prictice.PricticeBeforeParsingActivity;
import com.meltavik.primaryeducation.chinesemodels.prictice.adapter.ChineseWriteWords2Adapter;
import com.meltavik.primaryeducation.chinesemodels.prictice.adapter.ChineseWriteWords2TrueAdapter;
import com.meltavik.primaryeducation.chinesemodels.prictice.bean.ChineseBeforeBean;
import com.meltavik.primaryeducation.chinesemodels.prictice.bean.WriteWordBean;
import com.meltavik.primaryeducation.utils.AesUtils;
import com.meltavik.primaryeducation.utils.BaseUtil;
import com.meltavik.primaryeducation.utils.GsonUtil;
import com.meltavik.primaryeducation.utils.OkgoUtil;
import com.meltavik.primaryeducation.utils.StringUtils;
import com.meltavik.primaryeducation.widget.LoadingDialog;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CombineWordView extends RelativeLayout implements ChineseWriteWords2Adapter.OnPaintViewClickListener, PostCallBack {
    private View mView;
    RecyclerView mRecyclerView;
    RecyclerView recyclerViewAnswer;
    LinearLayout llTrueAnswer;
    private List<String> mFalse_result;
    private List<String> mTrue_result;
    private List<WriteWordBean> mWriteWordBeans;
    private ChineseWriteWordPopWindow mPopWindow;
    TextView tvStem;
    private int position;
    private int mId;
    private int lastID;
    private ChineseWriteWords2Adapter mAdapter;
    private ChineseWriteWords2TrueAdapter mTrueAdapter;
    /**
     * Concatenation of all true words: ["大","家"] gives "大家". Both the completion length check and
     * the grading compare against it.
     */
    String trueResult = "";
    String myResult = "";
    private String myParsingResult = "";
    /**
     * Holds the answer as word|path pairs joined by ^. It is set by the Realm restore, then
     * rebuilt by getMyResult and isFinishAnswer.
     */
    String postResult = "";
    ChineseResultBean mChineseResultBean = new ChineseResultBean();
    private boolean isNext;
    private boolean isTrue;
    private ChineseBeforeBean.TopicListBean topicListBean;
    private Context mContext;
    /**
     * Stays -1 until a cell is tapped; the commit listener and onSuccess both index
     * mWriteWordBeans with it.
     */
    private int selectPosition = -1;
    boolean isPermissionOk;
    private LoadingDialog loadingDialog;
    private BaseBean baseBean;
    private Realm realm;
    private boolean isParsing;
    private LinearLayout llParsing;
    private TextView tvParsing;
    private int mLessonID;
    Activity mActivity;
    View layoutBaseView;

    /**
     * Only the four practice activities are recognised; with any other activity, mActivity and
     * layoutBaseView stay null, yet the permission request and the pop-up anchor use them.
     * initRealm must run before initView, because initView reads the restored postResult.
     */
    public CombineWordView(Context context, ChineseBeforeBean.TopicListBean topicListBean, Activity mActivity, boolean isParsing, int mLessonID) {
        super(context);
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
        this.mLessonID = mLessonID;
        initRealm();
        initView();
    }

    public ChineseResultBean getChineseResultBean() {
        return mChineseResultBean;
    }

    /**
     * Serialises every cell, empty ones included, as word|path joined by ^. Cells 天/p1 and 空/p2
     * give "天|p1^空|p2", and an empty cell with no path adds just "|".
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

    /**
     * Restores a saved answer stored under lesson id + "after" + topic id; lesson 3, topic 17
     * gives "3after17". Only the first match is used. The Realm instance is closed once it is read.
     */
    private void initRealm() {
        realm = Realm.getDefaultInstance();
        RealmResults<ChineseExitResultBean> chineseExitResultBeans = realm.where(ChineseExitResultBean.class).equalTo("key", mLessonID + "after" + topicListBean.getId()).findAll();
        if (chineseExitResultBeans.size() > 0) {
            postResult = chineseExitResultBeans.get(0).getResult();
        }
        realm.close();
    }

    private void initView() {
        initPermission();
        mView = ((LayoutInflater) mContext.getSystemService(mContext.LAYOUT_INFLATER_SERVICE)).
                inflate(R.layout.view_combine_word, this, true);

        tvStem = (TextView) mView.findViewById(R.id.tv_stem);
        llTrueAnswer = (LinearLayout) mView.findViewById(R.id.ll_true_answer);
        mRecyclerView = (RecyclerView) mView.findViewById(R.id.recyclerView);
        recyclerViewAnswer = (RecyclerView) mView.findViewById(R.id.recyclerView_answer);
        llParsing = (LinearLayout) mView.findViewById(R.id.ll_parsing);
        tvParsing = (TextView) mView.findViewById(R.id.tv_parsing);
        mFalse_result = topicListBean.getContent().getFalse_result();
        mTrue_result = topicListBean.getContent().getTrue_result();
        mChineseResultBean.setId(topicListBean.getId());
        for (int i = 0; i < mTrue_result.size(); i++) {
            trueResult = trueResult + mTrue_result.get(i);
        }
        if (isParsing) {
            myParsingResult = topicListBean.getFalse_result();
        }
        mWriteWordBeans = new ArrayList<>();
        // The size of mFalse_result sets the number of cells, and mTrue_result is read at the same
        // indices, so it must be at least as long.
        for (int i = 0; i < mFalse_result.size(); i++) {
            WriteWordBean writeWordBean = new WriteWordBean();
            writeWordBean.setTrueword(mTrue_result.get(i));
            writeWordBean.setMyword("");
            writeWordBean.setPointPath("");
            if (isParsing) {
                // Parsing answers use the same format, and entry i of "大|p1^家|p2" fills cell i.
                // Java's split drops trailing empty strings, so "大|" yields one part and leaves
                // the cell empty, while "|p1" yields two parts and sets an empty word with path
                // p1.
                String[] splitContents = myParsingResult.split("\\^");
                if (i < splitContents.length) {
                    String[] splitResults = splitContents[i].split("\\|");
                    if (splitContents[i].split("\\|").length > 1) {
                        writeWordBean.setMyword(splitResults[0]);
                        writeWordBean.setPointPath(splitResults[1]);
                    }
                }
            }
            // A non-empty restored answer is applied after the parsing values, so it overrides
            // them for this cell, under the same rule that both word and path must be present.
            if (!StringUtils.isEmpty(postResult)) {
                String[] splitContents = postResult.split("\\^");
                for (int j = 0; j < splitContents.length; j++) {
                    String[] splitResults = splitContents[i].split("\\|");
                    if (splitContents[i].split("\\|").length > 1) {
                        writeWordBean.setMyword(splitResults[0]);
                        writeWordBean.setPointPath(splitResults[1]);
                    }
                }
            }
            mWriteWordBeans.add(writeWordBean);
            position++;
        }
        position = 0;
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // The adapter gets the same mWriteWordBeans list that onSuccess writes into, so
        // notifyDataSetChanged alone shows a new word.
        mAdapter = new ChineseWriteWords2Adapter(getContext(), mFalse_result, mWriteWordBeans, R.layout.item_chinese_write_words2, isParsing);
        // With no listener set in parsing mode, tapping a cell never opens the writing board.
        if (!isParsing) {
            mAdapter.setOnPaintViewClickListener(this);
        }
        mRecyclerView.setAdapter(mAdapter);

        recyclerViewAnswer.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mTrueAdapter = new ChineseWriteWords2TrueAdapter(getContext(), mFalse_result, mWriteWordBeans, R.layout.item_chinese_write_words2);
        recyclerViewAnswer.setAdapter(mTrueAdapter);
    }

    public void setIsBigQuestion(boolean isBigQuestion) {
        if (isBigQuestion) {
            tvStem.setVisibility(View.GONE);
        } else {
            tvStem.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Counts the question as finished once the concatenated written words are at least as long as
     * trueResult, without comparing content: true "大家" and written "大" gives 1 < 2, so false. It
     * also rebuilds postResult exactly as getMyResult does, and isMyAnswerRight stores that value.
     */
    public boolean isFinishAnswer() {
        myResult = "";
        postResult = "";
        for (int i = 0; i < mWriteWordBeans.size(); i++) {
            myResult += mWriteWordBeans.get(i).getMyword();
            if (i == mWriteWordBeans.size() - 1) {
                postResult = postResult + mWriteWordBeans.get(i).getMyword() + "|" + mWriteWordBeans.get(i).getPointPath();
            } else {
                postResult = postResult + mWriteWordBeans.get(i).getMyword() + "|" + mWriteWordBeans.get(i).getPointPath() + "^";
            }
        }
        return myResult.length() >= trueResult.length() ? true : false;
    }

    public void setShowError(boolean isShowError) {

    }

    /**
     * Reads myResult and postResult from the last isFinishAnswer call; without that call they hold
     * an older or empty value. Grading is exact equality of the concatenated words, and both the
     * answer string and the verdict go into mChineseResultBean.
     */
    public boolean isMyAnswerRight() {
        mChineseResultBean.setResult(postResult);
        if (trueResult.equals(myResult)) {
            mChineseResultBean.setIs_true(true);
            return true;
        }
        mChineseResultBean.setIs_true(false);
        return false;
    }

    /**
     * Turns on error display in the answer grid and reveals the true-answer block. The parsing
     * block appears only when the topic has non-empty parsing text.
     */
    public void showTrueResult() {
        mAdapter.setShowError(true);
        mAdapter.notifyDataSetChanged();
        llTrueAnswer.setVisibility(View.VISIBLE);
        if (!StringUtils.isEmpty(topicListBean.getParsing())) {
            tvParsing.setText(topicListBean.getParsing());
            llParsing.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Builds the pop-up on first use and reuses it afterwards. On commit the path is stored on the
     * selected cell before the request is sent, so the path is kept even if recognition fails.
     * Without permission, a commit only rechecks the permission and sends nothing.
     */
    public void showWriteBoard() {
        if (mPopWindow == null) {
            mPopWindow = new ChineseWriteWordPopWindow(getContext());
            mPopWindow.setOnCommitListener(new ChineseWriteWordPopWindow.OnCommitListener() {
                @Override
                public void commit(Bitmap mp, StringBuilder pointPath) {
                    if (isPermissionOk) {
                        mWriteWordBeans.get(selectPosition).setPointPath(pointPath.toString());
                        loadingDialog = new LoadingDialog.Builder(mContext)
                                .canceledOnTouchOutside(false)
                                .msg("加载中...")
                                .width(80).height(80)
                                .background(R.drawable.shape_corner_10_ffffff)
                                .gifImage(R.mipmap.loading_gif).build();
                        loadingDialog.show();
                        getMyWriteWord(pointPath.toString());
                    } else {
                        initPermission();
                    }

                }
            });
        }
        mPopWindow.showAtLocation(layoutBaseView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Posts the raw stroke path under the key word_str; the reply comes back through PostCallBack
     * to onSuccess.
     */
    private void getMyWriteWord(String wordStr) {
        HashMap<String, String> mhashMap = new HashMap<>();
        mhashMap.put("word_str", wordStr);
        OkgoUtil.getInstance().post("http://203.0.113.10:80/chinese/word_distinguish/", mhashMap, this);
    }

    /**
     * Sets isPermissionOk from the current grant state and asks for storage access with request
     * code 100 when it is missing. The user's answer is not read here, so the flag only changes
     * the next time this runs.
     */
    private void initPermission() {
        // 如果没有获取写入权限
        if (PermissionChecker.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PermissionChecker.PERMISSION_GRANTED) {
            isPermissionOk = false;
            ActivityCompat.requestPermissions(mActivity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
        } else {
            isPermissionOk = true;
        }
    }

    /**
     * The board opens before selectPosition is set, which still works because a commit needs a
     * later user action. The adapter is then given the selection and redrawn.
     */
    @Override
    public void onPaintViewClick(int position) {
        showWriteBoard();
        selectPosition = position;
        mAdapter.setSelectPosition(selectPosition);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Dismisses the dialog opened at commit in both branches. A successful body is decrypted and
     * parsed as a JSON string, and the word goes to the cell at selectPosition as it stands when
     * the reply arrives.
     */
    @Override
    public void onSuccess(Response<String> response, String tag) {
        loadingDialog.dismiss();
        if (BaseUtil.isSuccess(response.body())) {
            String decrypt = AesUtils.getDecrypt(response.body());
            Logger.e("返回轨迹结果===" + decrypt);
            String s = GsonUtil.GsonToBean(decrypt, String.class);
            mWriteWordBeans.get(selectPosition).setMyword(s);
            mAdapter.notifyDataSetChanged();
        } else {
            BaseUtil.loadMsg(response.body());
        }
    }


}
