/*
 * Shows one handwriting question as a grid of cells. Tapping a cell opens a pop-up writing board;
 * on commit, the strokes' point path is posted to a recognition endpoint. The recognized word
 * returned to onSuccess is stored on the WriteWordBean at requestPosition. selectPosition is set
 * by cell taps and copied to requestPosition when the board commits, so the response lands on the
 * cell that was written. Commit then grades and navigates in two presses, using the same events as
 * the other practice fragments. Storage permission is checked when the view is built and again
 * whenever a board commit finds it missing.
 */
package com.meltavik.primaryeducation.chinesemodels.prictice.fragment;

import android.Manifest;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.PermissionChecker;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.meltavik.primaryeducation.Bean.ChineseResultBean;
import com.meltavik.primaryeducation.Bean.EventBusBean;
import com.meltavik.primaryeducation.Bean.EventGoNextBean;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.base.BaseFragment;
import com.meltavik.primaryeducation.callback.PostCallBack;
import com.meltavik.primaryeducation.chinesemodels.prictice.PricticeBeforeActivity;
import com.meltavik.primaryeducation.chinesemodels.prictice.adapter.ChineseWriteWords2Adapter;
import com.meltavik.primaryeducation.chinesemodels.prictice.bean.ChineseBeforeBean;
import com.meltavik.primaryeducation.chinesemodels.prictice.bean.WriteWordBean;
import com.meltavik.primaryeducation.chinesemodels.prictice.widget.ChineseWriteWordPopWindow;
import com.meltavik.primaryeducation.utils.BaseUtil;
import com.meltavik.primaryeducation.utils.GsonUtil;
import com.meltavik.primaryeducation.utils.OkgoUtil;
import com.meltavik.primaryeducation.utils.PictureUtil;
import com.meltavik.primaryeducation.utils.StringUtils;
import com.meltavik.primaryeducation.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts both as the click listener for the writing cells and as the network callback for
 * recognition results.
 */
public class ChinesePricticeBefore21Fragment extends BaseFragment implements ChineseWriteWords2Adapter.OnPaintViewClickListener, PostCallBack {

    @BindView(R.id.iv_title)
    ImageView ivTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_stem)
    TextView tvStem;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_trueAnswer)
    LinearLayout llTrueAnswer;
    @BindView(R.id.tv_answer)
    TextView tvAnswer;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.layout_base)
    ConstraintLayout layoutBase;
    private boolean isNext;
    private boolean isParsing;
    private ChineseBeforeBean.TopicListBean topicListBean;
    Unbinder unbinder;
    private boolean isTrue;
    private int mId;
    private int lastID;
    private List<String> mFalse_result;
    private List<String> mTrue_result;

    /**
     * All correct words concatenated, compared with the joined recognized words.
     */
    String trueResult = "";
    String myResult = "";
    String postResult = "";
    private ChineseWriteWords2Adapter mAdapter;
    /**
     * One bean per cell, holding the recognized word, the correct word and the stroke path.
     */
    private List<WriteWordBean> mWriteWordBeans;

    public ChinesePricticeBefore21Fragment() {
    }

    /**
     * Fields are set directly, so the topic is present only when the fragment is built through
     * this method.
     */
    public static ChinesePricticeBefore21Fragment getInstance(ChineseBeforeBean.TopicListBean topicListBean, int lastID) {
        ChinesePricticeBefore21Fragment fragment = new ChinesePricticeBefore21Fragment();
        fragment.topicListBean = topicListBean;
        fragment.lastID = lastID;
        return fragment;
    }

    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_chinese_prictice_before21, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {

        initPermission();

        //初始化标题信息
        showBigTitle();

        mFalse_result = topicListBean.getContent().getFalse_result();
        mTrue_result = topicListBean.getContent().getTrue_result();
        mId = topicListBean.getId();

        trueResult = "";
        // Builds trueResult; for correct words "ab" and "c" it becomes "abc".
        for (int i = 0; i < mTrue_result.size(); i++) {
            trueResult += mTrue_result.get(i);
        }

        mWriteWordBeans = new ArrayList<>();
        // Loops over false_result but indexes true_result, so true_result needs at least as many
        // entries.
        for (int i = 0; i < mFalse_result.size(); i++) {
            WriteWordBean writeWordBean = new WriteWordBean();
            writeWordBean.setMyword("");
            writeWordBean.setTrueword(mTrue_result.get(i));
            mWriteWordBeans.add(writeWordBean);
        }

        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // The adapter receives both the false_result labels and the beans that hold the learner's
        // words.
        mAdapter = new ChineseWriteWords2Adapter(getContext(), mFalse_result, mWriteWordBeans, R.layout.item_chinese_write_words2, isParsing);
        mAdapter.setOnPaintViewClickListener(this);
        mRecyclerView.setAdapter(mAdapter);
    }

    private void showBigTitle() {
        if (!StringUtils.isEmpty(topicListBean.getContent().getStem())) {
            tvStem.setText(topicListBean.getContent().getStem().replace("#", "▁▁"));
            tvStem.setVisibility(View.VISIBLE);
        } else {
            tvStem.setVisibility(View.GONE);
        }
        if (topicListBean.getContent().getTitle_type() == 1) {
            tvTitle.setText(topicListBean.getContent().getTitle());
            tvTitle.setVisibility(View.VISIBLE);
            ivTitle.setVisibility(View.GONE);
        } else {
            PictureUtil.showSuitePicture(topicListBean.getContent().getTitle(), getContext(), ivTitle);

            tvTitle.setVisibility(View.GONE);
            ivTitle.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }


    @OnClick({R.id.iv_title, R.id.tv_title, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_title:
            case R.id.iv_title:
                if (!StringUtils.isEmpty(topicListBean.getContent().getAudio_path())) {
                    ((PricticeBeforeActivity) getActivity()).playMP3Url(topicListBean.getContent().getAudio_path());
                }
                break;
            case R.id.btn_commit:
                if (isNext) {
                    if (mId == lastID) {
                        EventBus.getDefault().post(new ChineseResultBean(mId, isTrue, postResult));
                        EventBus.getDefault().post(EventGoNextBean.getInstance(1));
                    } else {
                        EventBus.getDefault().post(new ChineseResultBean(mId, isTrue, postResult));
                        EventBus.getDefault().post(EventBusBean.getInstance(1));
                    }
                } else {
                    myResult = "";
                    postResult = "";
                    // Cells with no recognized word are skipped, not rejected; the length check
                    // below catches the shortfall.
                    for (int i = 0; i < mWriteWordBeans.size(); i++) {
                        if (!StringUtils.isEmpty(mWriteWordBeans.get(i).getMyword())) {
                            myResult += mWriteWordBeans.get(i).getMyword();
                            if (i == mWriteWordBeans.size() - 1) {
                                // Each entry is "word|path", with entries joined by "^", for
                                // example "a|p1^b|p2".
                                postResult += mWriteWordBeans.get(i).getMyword() + "|" + mWriteWordBeans.get(i).getPointPath();
                            } else {
                                postResult += mWriteWordBeans.get(i).getMyword() + "|" + mWriteWordBeans.get(i).getPointPath() + "^";
                            }
                        }
                    }
                    // If "abc" is expected but only "ab" was recognized, 2 < 3, so a toast is
                    // shown and nothing is graded.
                    if (myResult.length() < trueResult.length()) {
                        ToastUtil.showTextToast("请先完成题目");
                        return;
                    }
                    // Correctness is judged on the concatenation alone, not cell by cell.
                    if (trueResult.equals(myResult)) {
                        isTrue = true;
                        ((PricticeBeforeActivity) getActivity()).showView(true);
                        ((PricticeBeforeActivity) getActivity()).playAsset("word_gread.mp3");
                    } else {
                        isTrue = false;
                        ((PricticeBeforeActivity) getActivity()).showView(false);
                        ((PricticeBeforeActivity) getActivity()).playAsset("word_wrong.mp3");
                    }
                    showTrueResult();
                    showNext();
                }

                break;
        }
    }

    private void showTrueResult() {
        mAdapter.setShowError(true);
        mAdapter.notifyDataSetChanged();
        // The answer is shown as one joined string with no separators.
        tvAnswer.setText(trueResult);
        llTrueAnswer.setVisibility(View.VISIBLE);
    }

    private void showNext() {
        isNext = true;
        btnCommit.setText("下一题");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private ChineseWriteWordPopWindow mPopWindow;

    /**
     * The board is created once and reused. Its listener reads selectPosition when the board
     * commits, not when it is created.
     */
    public void showWriteBoard() {
        if (mPopWindow == null) {
            mPopWindow = new ChineseWriteWordPopWindow(getContext());
            mPopWindow.setOnCommitListener(new ChineseWriteWordPopWindow.OnCommitListener() {
                @Override
                public void commit(Bitmap bitmap, StringBuilder pointPath) {
                    // Without permission, the strokes are neither stored nor sent, and permission
                    // is requested again.
                    if (isPermissionOk) {
                        mWriteWordBeans.get(selectPosition).setPointPath(pointPath.toString());
                        // The target cell is saved so the response updates it even if another cell
                        // is selected later; only the latest target is kept.
                        requestPosition = selectPosition;
                        // the written strokes are sent to the server for recognition
                        getMyWriteWord(pointPath.toString());
                        mAdapter.notifyDataSetChanged();
                    } else {
                        initPermission();
                    }
                }
            });
        }
        mPopWindow.showAtLocation(layoutBase, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Sends the point path as the form field word_str; the reply comes back to this fragment's
     * onSuccess.
     */
    private void getMyWriteWord(String pointPath) {

        HashMap<String, String> mhashMap = new HashMap<>();
        mhashMap.put("word_str", pointPath);
        OkgoUtil.getInstance().post("http://203.0.113.10:80/chinese/word_distinguish/", mhashMap, this);
    }

    /**
     * Stays -1 until a cell has been tapped.
     */
    private int selectPosition = -1;
    private int requestPosition = -1;
    boolean isPermissionOk;

    /**
     * Uses request code 100. The result is not handled here, so isPermissionOk changes only when
     * this method runs again.
     */
    private void initPermission() {
        if (PermissionChecker.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PermissionChecker.PERMISSION_GRANTED) {
            isPermissionOk = false;
            ActivityCompat.requestPermissions(getActivity(),
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
        } else {
            isPermissionOk = true;
        }

    }

    @Override
    public void onPaintViewClick(int position) {
        // The board opens before selectPosition changes, which is harmless because the position is
        // read only on commit.
        showWriteBoard();
        selectPosition = position;
        mAdapter.setSelectPosition(selectPosition);
        mAdapter.notifyDataSetChanged();
    }


    @Override
    public void onSuccess(Response<String> response, String url) {
        // A successful body goes through getDecrypt and is parsed as a String. That word is
        // written to the cell saved in requestPosition. Otherwise the body is passed to
        // BaseUtil.loadMsg.
        if (BaseUtil.isSuccess(response.body())) {
            String word = getDecrypt(response.body());
            Logger.e("返回轨迹结果" + "===" + word);
            String word1 = GsonUtil.GsonToBean(word, String.class);
            mWriteWordBeans.get(requestPosition).setMyword(word1);
            mAdapter.notifyDataSetChanged();
        } else {
            BaseUtil.loadMsg(response.body());
        }
    }
}
