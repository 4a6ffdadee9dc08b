/*
 * Shows a fill-in-the-word question as a two-column grid of word cells; blank cells are
 * handwritten on a pop-up board and the strokes are recognised by a server. initView numbers the
 * blanks and gives each one its expected word, and freshView keeps one cell selected. The board's
 * commit stores the stroke image and path on the selected cell and posts the strokes; onSuccess
 * then writes the recognised word into the cell captured at commit time. The commit button first
 * checks that the answer is long enough and grades the concatenated words, and on a second press
 * posts the result with events on EventBus.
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
import com.meltavik.primaryeducation.chinesemodels.hanziwritemodel.utils.BitmapUtil;
import com.meltavik.primaryeducation.chinesemodels.prictice.PricticeBeforeActivity;
import com.meltavik.primaryeducation.chinesemodels.prictice.adapter.ChineseWriteWordsAdapter;
import com.meltavik.primaryeducation.chinesemodels.prictice.adapter.ChineseWriteWordsTrueAdapter;
import com.meltavik.primaryeducation.chinesemodels.prictice.bean.ChineseBeforeBean;
import com.meltavik.primaryeducation.chinesemodels.prictice.widget.ChineseWriteWordPopWindow;
import com.meltavik.primaryeducation.utils.BaseUtil;
import com.meltavik.primaryeducation.utils.GsonUtil;
import com.meltavik.primaryeducation.utils.OkgoUtil;
import com.meltavik.primaryeducation.utils.PictureUtil;
import com.meltavik.primaryeducation.utils.StringUtils;
import com.meltavik.primaryeducation.utils.ToastUtil;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

//填字
public class ChinesePricticeBefore13Fragment extends BaseFragment implements PostCallBack {

    @BindView(R.id.tv_stem)
    TextView tvStem;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_title)
    ImageView ivTitle;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.recyclerView_answer)
    RecyclerView mRecyclerViewAnswer;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    Unbinder unbinder;
    @BindView(R.id.ll_trueAnswer)
    LinearLayout llTrueAnswer;
    @BindView(R.id.layout_base)
    ConstraintLayout layoutBase;
    private ChineseWriteWordsAdapter mAdapter;
    private ChineseWriteWordsTrueAdapter mTrueAdapter;
    private ChineseWriteWordPopWindow mPopWindow;
    /**
     * Caches the result of the last WRITE_EXTERNAL_STORAGE check; the board commit stores and
     * sends strokes only when this is true.
     */
    boolean isPermissionOk;

    private ChineseBeforeBean.TopicListBean topicListBean;
    /**
     * Rows of cells: a cell with an empty word is a blank to fill, and every other cell shows
     * fixed text.
     */
    private List<List<ChineseBeforeBean.TopicListBean.ContentBean.ObjResultBean>> mObj_result;
    private List<String> mTrue_result;
    /**
     * Counts blanks only while initView numbers them, and is reset to 0 afterwards.
     */
    private int position;

    /**
     * myResult joins the recognised words in grid order for grading; postResult joins
     * word|pointPath pairs with '^' for posting.
     */
    String myResult = "";
    String postResult = "";
    private boolean isTrue;
    private boolean isNext;
    private int lastID;
    private int mId;

    /**
     * Holds every true_result entry joined in order, which is the string myResult must equal.
     */
    String trueResult = "";


    public static ChinesePricticeBefore13Fragment getInstance(ChineseBeforeBean.TopicListBean topicListBean, int lastID) {
        ChinesePricticeBefore13Fragment fragment = new ChinesePricticeBefore13Fragment();
        fragment.topicListBean = topicListBean;
        fragment.lastID = lastID;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_chinese_prictice_before13, container, false);
        unbinder = ButterKnife.bind(this, view);
        // topicListBean is set only by getInstance; without it, the inflated view is returned with
        // nothing filled in.
        if (topicListBean == null) {
            return view;
        }
        initView();
        return view;
    }

    private void initView() {
        initPermission();
        showBigTitle();
        mTrue_result = topicListBean.getContent().getTrue_result();

        mObj_result = topicListBean.getContent().getObj_result();
        mId = topicListBean.getId();

        // For example, a true_result of ["A","B"] gives a trueResult of "AB".
        trueResult = "";
        for (int i = 0; i < mTrue_result.size(); i++) {
            trueResult += mTrue_result.get(i);
        }

        // Walks the cells row by row and gives each blank the next index and the true_result word
        // at that index. For example, rows [[X,""],["",Y]] with true_result [a,b] give cell (0,1)
        // position 0 and word a, and cell (1,0) position 1 and word b. true_result needs at least
        // as many entries as there are blanks, or get throws.
        for (int i = 0; i < mObj_result.size(); i++) {
            for (int j = 0; j < mObj_result.get(i).size(); j++) {
                ChineseBeforeBean.TopicListBean.ContentBean.ObjResultBean objResultBean = mObj_result.get(i).get(j);
                if (StringUtils.isEmpty(mObj_result.get(i).get(j).getWord())) {
                    objResultBean.setPosition(position);
                    objResultBean.setTrueword(mTrue_result.get(position));
                    objResultBean.setMyword("");
                    position++;
                }
            }
        }
        position = 0;
        // Both grids use two columns and the same mObj_result, and each adapter receives this
        // fragment, so a change to a cell shows in both after a refresh.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mAdapter = new ChineseWriteWordsAdapter(this, getContext(), mObj_result, R.layout.item_chinese_write_words);
        mRecyclerView.setAdapter(mAdapter);


        mRecyclerViewAnswer.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mTrueAdapter = new ChineseWriteWordsTrueAdapter(this, getContext(), mObj_result, R.layout.item_chinese_write_words);
        mRecyclerViewAnswer.setAdapter(mTrueAdapter);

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
            case R.id.iv_title:
            case R.id.tv_title:
                if (!StringUtils.isEmpty(topicListBean.getContent().getAudio_path())) {
                    ((PricticeBeforeActivity) getActivity()).playMP3Url(topicListBean.getContent().getAudio_path());
                }
                break;
            case R.id.btn_commit:
                if (isNext) {
                    if (mId == lastID) {
                        EventBus.getDefault().post(new ChineseResultBean(mId, isTrue, postResult));//本题提交结果和结果是否正确
                        EventBus.getDefault().post(EventGoNextBean.getInstance(1));//通知下页更换部分数据
                    } else {
                        EventBus.getDefault().post(new ChineseResultBean(mId, isTrue, postResult));//本题提交结果和结果是否正确
                        EventBus.getDefault().post(EventBusBean.getInstance(1));//通知下页更换部分数据
                    }

                } else {
                    // Both strings are rebuilt on every grading press, so a retry after the
                    // incomplete-answer toast starts from empty.
                    myResult = "";
                    postResult = "";
                    for (int i = 0; i < mObj_result.size(); i++) {
                        for (int j = 0; j < mObj_result.get(i).size(); j++) {
                            ChineseBeforeBean.TopicListBean.ContentBean.ObjResultBean objResultBean = mObj_result.get(i).get(j);
                            if (!StringUtils.isEmpty(objResultBean.getMyword())) {
                                myResult += objResultBean.getMyword();
                                // For example, blanks filled with a (path p) and b (path q) give a
                                // myResult of "ab" and a postResult of "a|p^b|q".
                                if (!postResult.isEmpty()) {
                                    postResult += "^";
                                }
                                postResult += (mObj_result.get(i).get(j).getMyword() + "|" + mObj_result.get(i).get(j).getPointPath());

                            }
                        }
                    }

                    // Completeness is judged by character count, not cell by cell. Fewer
                    // characters than trueResult shows a toast and leaves isNext false, so the
                    // next press grades again.
                    if (myResult.length() < trueResult.length()) {
                        ToastUtil.showTextToast("请先完成题目");
                        return;
                    }

                    // Grading uses whole-string equality, so order matters: the right words placed
                    // in the wrong cells count as wrong.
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
        // The main adapter's error display is switched on before the refresh, and the row holding
        // the answer grid is made visible.
        mAdapter.setShowError(true);
        mAdapter.notifyDataSetChanged();
        llTrueAnswer.setVisibility(View.VISIBLE);
    }

    private void showNext() {
        isNext = true;
        // The label is the next-question text even on the last question; only the event posted on
        // the second press differs.
        btnCommit.setText("下一题");
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    /**
     * The board is created once and reused. Its commit listener is attached only at creation and
     * acts on whichever cell is flagged selected when the user commits.
     */
    public void showWriteBoard(ChineseBeforeBean.TopicListBean.ContentBean.ObjResultBean item, int groupPosition, int position) {
        if (mPopWindow == null) {
            mPopWindow = new ChineseWriteWordPopWindow(getContext());
            mPopWindow.setOnCommitListener(new ChineseWriteWordPopWindow.OnCommitListener() {
                @Override
                public void commit(Bitmap bitmap, StringBuilder boardStrng) {
                    if (isPermissionOk) {
                        // The image data and stroke path go to every cell flagged selected, and
                        // freshView keeps at most one such cell.
                        String imgData = BitmapUtil.convertIconToString(bitmap);
                        for (int i = 0; i < mObj_result.size(); i++) {
                            for (int j = 0; j < mObj_result.get(i).size(); j++) {
                                if (mObj_result.get(i).get(j).isSelect()) {
                                    mObj_result.get(i).get(j).setImgdata(imgData);
                                    mObj_result.get(i).get(j).setPointPath(boardStrng.toString());
                                }
                            }
                        }
                        // The target cell is copied before the network call, so a later freshView
                        // that changes the cur positions does not redirect the word still pending.
                        writeGroupPosition = curGroupPosition;
                        writeSelectPosition = curSelectPosition;
                        getMyWriteWord(boardStrng.toString());
                        mAdapter.notifyDataSetChanged();
                    } else {
                        // Without the permission, nothing is stored; the permission is requested
                        // again and the user has to commit once more.
                        initPermission();
                    }
                }
            });
        }
        mPopWindow.showAtLocation(layoutBase, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Posts the stroke string as the form field word_str; the reply comes back to onSuccess
     * through PostCallBack.
     */
    private void getMyWriteWord(String boardStrng) {
        HashMap<String, String> mhashMap = new HashMap<String, String>();
        //参数
        mhashMap.put("word_str", boardStrng);
        OkgoUtil.getInstance().post("http://203.0.113.10:80/chinese/word_distinguish/", mhashMap, this);

    }

    /**
     * Uses request code 100; isPermissionOk becomes true only on a later call that finds the
     * permission granted.
     */
    private void initPermission() {
        if (PermissionChecker.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PermissionChecker.PERMISSION_GRANTED) {
            isPermissionOk = false;
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
        } else {
            isPermissionOk = true;
        }
    }


    /**
     * Keeps a single selection: it clears the previously selected cell (none on the first call,
     * which -1 marks), selects the new cell and refreshes. For example, selecting (0,1) and then
     * (1,0) leaves only (1,0) selected.
     */
    public void freshView(ChineseBeforeBean.TopicListBean.ContentBean.ObjResultBean item, int groupPosition, int selectPosition) {
        curGroupPosition = groupPosition;
        curSelectPosition = selectPosition;

        if (preGroupPosition != -1 && preSelectPosition != -1) {
            mObj_result.get(preGroupPosition).get(preSelectPosition).setSelect(false);
        }
        mObj_result.get(groupPosition).get(selectPosition).setSelect(true);
        preGroupPosition = groupPosition;
        preSelectPosition = selectPosition;
        mAdapter.notifyDataSetChanged();
    }

    /**
     * pre* is the currently selected cell, cur* the last cell passed to freshView, and write* the
     * cell awaiting a recognised word; -1 means unset.
     */
    private int preGroupPosition = -1;
    private int preSelectPosition = -1;
    private int curGroupPosition = -1;
    private int curSelectPosition = -1;
    private int writeGroupPosition = -1;
    private int writeSelectPosition = -1;


    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        // A successful body is decrypted with getDecrypt and parsed from a JSON string into the
        // word, which the cell shows on the next adapter refresh. Any other body goes to
        // BaseUtil.loadMsg.
        if (BaseUtil.isSuccess(response.body())) {
            String word = getDecrypt(response.body());
            Logger.e("返回轨迹结果===" + word);
            String word1 = GsonUtil.GsonToBean(word, String.class);
            mObj_result.get(writeGroupPosition).get(writeSelectPosition).setMyword(word1);
        } else {
            BaseUtil.loadMsg(response.body());
        }
    }

}
