/*
 * Shows a grid of handwritten word cells inside a BaseExamFragment, which supplies the pop-up
 * anchor, the activity for permission requests and the decryption of replies. Cells come from the
 * topic's false_result list. Each committed stroke path is stored on its cell and posted for
 * recognition, and onSuccess stores the returned word. No saved answer is restored, and in parsing
 * mode the cells are filled from the topic's false_result string and cannot be tapped.
 * isFinishAnswer must run before isMyAnswerRight, because it builds the myResult and postResult
 * that grading reads.
 */
package com.meltavik.primaryeducation.chinesemodels.prictice.widget;

import android.Manifest;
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
import com.meltavik.primaryeducation.Bean.ChineseResultBean;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.callback.PostCallBack;
import com.meltavik.primaryeducation.chinesemodels.prictice.adapter.ChineseWriteWords2Adapter;
import com.meltavik.primaryeducation.chinesemodels.prictice.adapter.ChineseWriteWords2TrueAdapter;
import com.meltavik.primaryeducation.chinesemodels.prictice.bean.ChineseBeforeBean;
import com.meltavik.primaryeducation.chinesemodels.prictice.bean.WriteWordBean;
import com.meltavik.primaryeducation.chinesemodels.prictice.fragment.BaseExamFragment;
import com.meltavik.primaryeducation.utils.BaseUtil;
import com.meltavik.primaryeducation.utils.GsonUtil;
import com.meltavik.primaryeducation.utils.OkgoUtil;
import com.meltavik.primaryeducation.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ComprehensionCombineWordView extends RelativeLayout implements ChineseWriteWords2Adapter.OnPaintViewClickListener, PostCallBack {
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
    String trueResult = "";
    String myResult = "";
    private String myParsingResult="";

    String postResult = "";
    ChineseResultBean mChineseResultBean = new ChineseResultBean();
    private boolean isNext;
    private boolean isTrue;
    private ChineseBeforeBean.TopicListBean topicListBean;
    private Context mContext;
    private int selectPosition = -1;
    /**
     * Cell index captured at commit. It differs from selectPosition if the user taps another cell
     * before the reply comes back.
     */
    private int requestPosition = -1;
    boolean isPermissionOk;
    BaseExamFragment fragment;
    private boolean isParsing;

    /**
     * fragment must be non-null, since initView's permission check already calls
     * fragment.getActivity().
     */
    public ComprehensionCombineWordView(Context context, ChineseBeforeBean.TopicListBean topicListBean, BaseExamFragment fragment,boolean isParsing) {
        super(context);
        this.topicListBean = topicListBean;
        mContext = context;
        this.fragment = fragment;
        this.isParsing=isParsing;
        initView();
    }

    public ChineseResultBean getChineseResultBean() {
        return mChineseResultBean;
    }

    private void initView() {
        initPermission();
        mView = ((LayoutInflater) mContext.getSystemService(mContext.LAYOUT_INFLATER_SERVICE)).
                inflate(R.layout.view_combine_word, this, true);

        tvStem = (TextView) mView.findViewById(R.id.tv_stem);
        llTrueAnswer = (LinearLayout) mView.findViewById(R.id.ll_true_answer);
        mRecyclerView = (RecyclerView) mView.findViewById(R.id.recyclerView);
        recyclerViewAnswer = (RecyclerView) mView.findViewById(R.id.recyclerView_answer);
        mFalse_result = topicListBean.getContent().getFalse_result();
        mTrue_result = topicListBean.getContent().getTrue_result();
        mChineseResultBean.setId(topicListBean.getId());
        // Joins all true words into one string, so ["大","家"] gives "大家" for the length check and
        // the equality check.
        for (int i = 0; i < mTrue_result.size(); i++) {
            trueResult = trueResult + mTrue_result.get(i);
        }

        mWriteWordBeans = new ArrayList<>();
        if(isParsing){
            myParsingResult=topicListBean.getFalse_result();
        }
        // One cell per false_result entry; mTrue_result is read at the same index, so it must be
        // at least as long.
        for (int i = 0; i < mFalse_result.size(); i++) {
            WriteWordBean writeWordBean = new WriteWordBean();
            writeWordBean.setTrueword(mTrue_result.get(i));
            if(isParsing){
                // Cell i takes entry i of the ^-separated parsing string. Cells past the entry
                // count, and entries lacking a non-empty path after split drops trailing empties,
                // get no setMyword call.
                String[] splitContents = myParsingResult.split("\\^");
                for (int j = 0; j < splitContents.length && i < splitContents.length; j++) {
                    String[] splitResults = splitContents[i].split("\\|");
                    if (splitContents[i].split("\\|").length > 1) {
                        writeWordBean.setMyword(splitResults[0]);
                        writeWordBean.setPointPath(splitResults[1]);
                    }
                }
            }else {
                writeWordBean.setMyword("");
            }
            mWriteWordBeans.add(writeWordBean);
            position++;
        }
        position = 0;
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // The adapter shares mWriteWordBeans, so changes made in the commit listener and onSuccess
        // show after notifyDataSetChanged.
        mAdapter = new ChineseWriteWords2Adapter(getContext(), mFalse_result, mWriteWordBeans, R.layout.item_chinese_write_words2,isParsing);
        if(!isParsing){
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
     * Empty cells are left out of both strings. Words "大" and "" with paths p1 and p2 give
     * myResult "大" and postResult "大|p1^", because the last-cell branch is never reached. Finished
     * means the written length reaches trueResult's length, so with true "大家" this returns false.
     */
    public boolean isFinishAnswer() {
        myResult = "";
        postResult = "";
        for (int i = 0; i < mWriteWordBeans.size(); i++) {
            if (!StringUtils.isEmpty(mWriteWordBeans.get(i).getMyword())) {
                myResult += mWriteWordBeans.get(i).getMyword();

                if (i == mWriteWordBeans.size() - 1) {
                    postResult = postResult + mWriteWordBeans.get(i).getMyword() + "|" + mWriteWordBeans.get(i).getPointPath();
                } else {
                    postResult = postResult + mWriteWordBeans.get(i).getMyword() + "|" + mWriteWordBeans.get(i).getPointPath() + "^";
                }
            }

        }
        return myResult.length() >= trueResult.length() ? true : false;
    }

    public void setShowError(boolean isShowError) {

    }

    /**
     * Uses the strings from the last isFinishAnswer call. It saves postResult and marks the result
     * true only when the concatenated words equal trueResult exactly.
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
     * Turns on error display in the answer grid and reveals the block holding the true answers.
     */
    public void showTrueResult() {
        mAdapter.setShowError(true);
        mAdapter.notifyDataSetChanged();
        llTrueAnswer.setVisibility(View.VISIBLE);
    }


    /**
     * Anchored to the fragment's base layout. The refresh after the request runs before
     * recognition returns, so onSuccess refreshes again once the word arrives.
     */
    public void showWriteBoard() {
        if (mPopWindow == null) {
            mPopWindow = new ChineseWriteWordPopWindow(getContext());
            mPopWindow.setOnCommitListener(new ChineseWriteWordPopWindow.OnCommitListener() {
                @Override
                public void commit(Bitmap mp, StringBuilder pointPath) {
                    if (isPermissionOk) {
                        mWriteWordBeans.get(selectPosition).setPointPath(pointPath.toString());
                        requestPosition = selectPosition;
                        getMyWriteWord(pointPath.toString());
                        mAdapter.notifyDataSetChanged();
                    } else {
                        initPermission();
                    }

                }
            });
        }
        mPopWindow.showAtLocation(fragment.getyLayoutBase(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Sends the stroke path under word_str; the result is delivered to onSuccess through
     * PostCallBack.
     */
    private void getMyWriteWord(String wordStr) {
        HashMap<String, String> mhashMap = new HashMap<>();
        mhashMap.put("word_str", wordStr);
        OkgoUtil.getInstance().post("http://203.0.113.10:80/chinese/word_distinguish/", mhashMap, this);
    }

    /**
     * Sets isPermissionOk from the current grant state and, when storage access is missing,
     * requests it through the fragment's activity with code 100. The flag is only refreshed when
     * this runs again at the next commit.
     */
    private void initPermission() {
        // 如果没有获取写入权限
        if (PermissionChecker.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PermissionChecker.PERMISSION_GRANTED) {
            isPermissionOk = false;
            ActivityCompat.requestPermissions(fragment.getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
        } else {
            isPermissionOk = true;
        }
    }

    /**
     * Opening the board before setting selectPosition is harmless because a commit needs a later
     * tap. The adapter then receives the new selection and redraws.
     */
    @Override
    public void onPaintViewClick(int position) {
        showWriteBoard();
        selectPosition = position;
        mAdapter.setSelectPosition(selectPosition);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Decryption goes through the fragment, and the word goes to the cell it was written for.
     */
    @Override
    public void onSuccess(Response<String> response, String tag) {
        if (BaseUtil.isSuccess(response.body())) {
            String decrypt = fragment.getDecrypt(response.body());
            Logger.e("返回轨迹结果===" + decrypt);
            String s = GsonUtil.GsonToBean(decrypt, String.class);
            mWriteWordBeans.get(requestPosition).setMyword(s);
            mAdapter.notifyDataSetChanged();
        } else {
            BaseUtil.loadMsg(response.body());
        }
    }
}
