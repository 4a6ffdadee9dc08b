/*
 * Shows a write-the-word question built from four fixed text lines, where each '#' becomes a
 * tappable box. Tapping a box highlights it and opens a ChineseWriteWordPopWindow. Committing a
 * drawing stores its bitmap and stroke path in that box's WriteWordBean and posts the path to a
 * recognition endpoint. onSuccess then writes the recognized word back into the same box. The
 * commit button first joins the recognized words, compares them with the concatenated true
 * answers, marks the wrong boxes and plays a sound; its second tap posts the result and a
 * next-step event on EventBus. mWriteWordBeans and mImageViews are parallel lists indexed by box
 * position.
 */
package com.meltavik.primaryeducation.chinesemodels.prictice.fragment;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.PermissionChecker;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.meltavik.primaryeducation.chinesemodels.prictice.bean.ChineseBeforeBean;
import com.meltavik.primaryeducation.chinesemodels.prictice.bean.WriteWordBean;
import com.meltavik.primaryeducation.chinesemodels.prictice.widget.ChineseWriteWordPopWindow;
import com.meltavik.primaryeducation.utils.BaseUtil;
import com.meltavik.primaryeducation.utils.DensityUtil;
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
 * 写词
 */
public class ChinesePricticeBefore23Fragment extends BaseFragment implements PostCallBack {
    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_title)
    ImageView ivTitle;
    @BindView(R.id.tv_stem)
    TextView tvStem;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.ll_trueAnswer)
    LinearLayout llTrueAnswer;
    @BindView(R.id.tv_answer)
    TextView tvAnswer;
    @BindView(R.id.layoutBase)
    ConstraintLayout layoutBase;

    /**
     * Set only through getInstance; initView dereferences it right away.
     */
    private ChineseBeforeBean.TopicListBean topicListBean;
    private boolean isNext;  //判断是否是下一步了

    private int lastID;  //最后一题的id
    private int mId;
    private boolean isTrue;  //判断选择对错
    private List<String> mFalse_result;
    /**
     * Entry i is the expected word for box i, in the order the boxes are created.
     */
    private List<String> mTrue_result;

    /**
     * Refreshed only when initPermission runs; it is checked only when a drawing is committed.
     */
    boolean isPermissionOk;

    /**
     * One bean per box, at the same index as mImageViews.
     */
    private List<WriteWordBean> mWriteWordBeans; //结果
    /**
     * All true_result entries joined in order, e.g. ["A","B"] gives "AB".
     */
    String trueResult = "";
    String myResult = "";
    /**
     * Built on the first commit as word|path pairs joined by '^', e.g. "A|p1^B|p2".
     */
    String postResult = "";
    private List<ImageView> mImageViews;

    /**
     * Written by a box click and read when the popup commits a drawing.
     */
    private int selectPosition = -1;  //选中的题目位置
    /**
     * Snapshot of selectPosition taken when a recognition request is sent; onSuccess writes into
     * this box.
     */
    private int writePosition = -1;  //提交书写时的题目位置

    /**
     * Stores the topic and the last topic id straight on the instance for initView to read.
     */
    public static ChinesePricticeBefore23Fragment getInstance(ChineseBeforeBean.TopicListBean topicListBean, int lastID) {
        ChinesePricticeBefore23Fragment fragment = new ChinesePricticeBefore23Fragment();
        fragment.topicListBean = topicListBean;
        fragment.lastID = lastID;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_chinese_prictice_before23, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    /**
     * Created once in showWriteBoard and reused; its listener reads selectPosition at commit time,
     * so it always targets the box tapped last.
     */
    private ChineseWriteWordPopWindow mPopWindow;


    private void initView() {
        // Storage permission is checked before any drawing can be committed.
        initPermission();
        showBigTitle();
        mFalse_result = topicListBean.getContent().getFalse_result();
        mTrue_result = topicListBean.getContent().getTrue_result();
        mId = topicListBean.getId();

        trueResult = "";
        for (int i = 0; i < mTrue_result.size(); i++) {
            trueResult = trueResult + mTrue_result.get(i);
        }

        mWriteWordBeans = new ArrayList<>();
        List<String> list = new ArrayList<>();
        mImageViews = new ArrayList<>();

        // Four fixed lines with 1, 1, 2 and 1 '#' marks, which gives five boxes in total.
        list.add("李白乘舟将欲#,");
        list.add("忽闻岸#踏歌声。");
        list.add("桃#潭#深千尺，");
        list.add("不及汪伦送#情。");

        // This single params object is shared by every TextView: 40dp high, with margins in raw
        // pixels. The image params below are shared the same way.
        RelativeLayout.LayoutParams textlp = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, DensityUtil.dp2px(getContext(),40));
        textlp.setMargins(10, 10, 10,10);

        RelativeLayout.LayoutParams imglp = new RelativeLayout.LayoutParams(
                DensityUtil.dp2px(getContext(),40), DensityUtil.dp2px(getContext(),40));
        imglp.setMargins(10, 10, 10,10);


        for (int i = 0; i < list.size(); i++) {
            LinearLayout linearLayout = new LinearLayout(getContext());
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            // String.split drops trailing empty pieces, so "X#Y" gives two pieces and one box,
            // while a line ending in '#' would get no box for that mark.
            String[] split = list.get(i).split("#"); //切割字符串
            for (int j = 0; j < split.length; j++) {
                TextView textView = new TextView(getContext());
                textView.setMaxLines(1);
                textView.setGravity(Gravity.CENTER);

                textView.setLayoutParams(textlp);
                textView.setText(split[j]);
                linearLayout.addView(textView);  //添加文字

                // A box goes between pieces but not after the last one, so each line gets one box
                // fewer than it has pieces.
                if (j< split.length-1){
                    ImageView imageView = new ImageView(getContext());
                    imageView.setLayoutParams(imglp);
                    imageView.setBackground(getResources().getDrawable(R.mipmap.sgs_121));
                    mImageViews.add(imageView);
                    linearLayout.addView(imageView);
                }
            }
            llContent.addView(linearLayout);
        }


        // mTrue_result must hold at least as many entries as there are boxes (five here),
        // otherwise get(i) throws.
        for (int i = 0; i < mImageViews.size(); i++) {
            final ImageView imageView = mImageViews.get(i);
            WriteWordBean bean = new WriteWordBean();
            bean.setMyword("");
            // The recognized word starts as "", so the first-commit checks and showTrueResult
            // never meet an unset word from this step.
            bean.setTrueword(mTrue_result.get(i));
            mWriteWordBeans.add(bean);

            // Copied to a final local so the anonymous listener captures this box's index.
            final int position = i;
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //点击后展示界面
                    selectPosition = position;
                    // Only the selected box gets the sgs_122 background; all the others reset to
                    // sgs_121.
                    for (int j = 0; j < mImageViews.size(); j++) {
                        if (j == selectPosition) {
                            mImageViews.get(j).setBackground(getContext().getResources().getDrawable(R.mipmap.sgs_122));
                        } else {
                            mImageViews.get(j).setBackground(getContext().getResources().getDrawable(R.mipmap.sgs_121));
                        }
                    }
                    showWriteBoard();
                }
            });
        }
    }


    private void showBigTitle() {
        if (!StringUtils.isEmpty(topicListBean.getContent().getStem())) {
            tvStem.setText(topicListBean.getContent().getStem().replace("#", "▁▁"));
            tvStem.setVisibility(View.VISIBLE);
        } else {
            tvStem.setVisibility(View.GONE);
        }
        if (topicListBean.getContent().getTitle_type() == 1) {
            //文字
            tvTitle.setText(topicListBean.getContent().getTitle());
            tvTitle.setVisibility(View.VISIBLE);
            ivTitle.setVisibility(View.GONE);
        } else {
            //图片
            PictureUtil.showSuitePicture(topicListBean.getContent().getTitle(), getContext(), ivTitle);
            tvTitle.setVisibility(View.GONE);
            ivTitle.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onStart() {
        super.onStart();
    }


    @OnClick({R.id.btn_commit, R.id.iv_title, R.id.tv_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_commit:
                if (isNext) {
                    if (mId == lastID) {
                        EventBus.getDefault().post(new ChineseResultBean(mId, isTrue,postResult));
                        EventBus.getDefault().post(EventGoNextBean.getInstance(1));
                    } else {
                        EventBus.getDefault().post(new ChineseResultBean(mId, isTrue,postResult));
                        EventBus.getDefault().post(EventBusBean.getInstance(1));
                    }
                } else {
                    //第一次点击先判断是对是错
                    myResult = "";
                    postResult = "";
                    for (int i = 0; i < mWriteWordBeans.size(); i++) {
                        // Boxes with no recognized word are skipped in both myResult and
                        // postResult.
                        if (!StringUtils.isEmpty(mWriteWordBeans.get(i).getMyword())) {
                            myResult = myResult + mWriteWordBeans.get(i).getMyword();
                            if (i == (mWriteWordBeans.size()-1)){
                                postResult = postResult+mWriteWordBeans.get(i).getMyword()+"|"+mWriteWordBeans.get(i).getPointPath();
                            }else {
                                postResult = postResult+mWriteWordBeans.get(i).getMyword()+"|"+mWriteWordBeans.get(i).getPointPath()+"^";
                            }
                        }
                    }
                    // The check compares character counts, not boxes. If trueResult is "ABC", a
                    // joined "AB" is rejected and the button stays in its first stage.
                    if (myResult.length() < trueResult.length()) {
                        ToastUtil.showTextToast("请先完成题目");
                        return;
                    }

                    // The whole joined string is compared here; showTrueResult then marks each box
                    // on its own.
                    if (trueResult.equals(myResult)) {
                        isTrue = true;
                        ((PricticeBeforeActivity) getActivity()).showView(true);
                        ((PricticeBeforeActivity) getActivity()).playAsset("word_gread.mp3");
                    } else {
                        isTrue = false;
                        ((PricticeBeforeActivity) getActivity()).showView(false);
                        ((PricticeBeforeActivity) getActivity()).playAsset("word_wrong.mp3");
                    }
                    // The answer is revealed before the button switches to its second stage.
                    showTrueResult();
                    showNext();
                }
                break;

            case R.id.tv_title:
            case R.id.iv_title:
                //播放音频
                if (!StringUtils.isEmpty(topicListBean.getContent().getAudio_path())) {
                    ((PricticeBeforeActivity) getActivity()).playMP3Url(topicListBean.getContent().getAudio_path());
                }
                break;
        }
    }

    /**
     * 显示正确的结果
     */
    private void showTrueResult() {
        // A box keeps its normal background when its word matches the expected one and gets
        // sgs_130 when it does not.
        for (int i = 0; i < mWriteWordBeans.size(); i++) {
            if (mWriteWordBeans.get(i).getMyword().equals(mWriteWordBeans.get(i).getTrueword())) {
                mImageViews.get(i).setBackground(getContext().getResources().getDrawable(R.mipmap.sgs_121));
            } else {
                mImageViews.get(i).setBackground(getContext().getResources().getDrawable(R.mipmap.sgs_130));
            }
        }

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


    /**
     * Opens the writing pad at the bottom centre of layoutBase for the box in selectPosition.
     */
    public void showWriteBoard() {
        if (mPopWindow == null) {
            mPopWindow = new ChineseWriteWordPopWindow(getContext());
            mPopWindow.setOnCommitListener(new ChineseWriteWordPopWindow.OnCommitListener() {
                @Override
                public void commit(Bitmap mBitmap, StringBuilder paintFactory) {
                    // Without permission the drawing is discarded and the permission is requested
                    // again.
                    if (isPermissionOk) {
                        String str = BitmapUtil.convertIconToString(mBitmap);  //转换成base64
                        mWriteWordBeans.get(selectPosition).setImgData(str);
                        mWriteWordBeans.get(selectPosition).setPointPath(paintFactory.toString());
                        mImageViews.get(selectPosition).setImageBitmap(mBitmap);
                        writePosition = selectPosition;

                        // The box shows the bitmap at once, but its word is only set later, when
                        // onSuccess runs.
                        getMyWriteWord(paintFactory.toString());
                    } else {
                        initPermission();
                    }
                }
            });
        }
        mPopWindow.showAtLocation(layoutBase, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * 获得书写的内容
     * @param paintFactory
     */
    private void getMyWriteWord(String paintFactory) {
        // The stroke path goes as form field word_str to the recognition service; the reply
        // arrives in this fragment's onSuccess.
        HashMap<String, String> mhashMap = new HashMap<>();
        mhashMap.put("word_str", paintFactory);
        OkgoUtil.getInstance().post("http://203.0.113.10:80/chinese/word_distinguish/", mhashMap, this);
    }

    private void initPermission() {
        // Requests WRITE_EXTERNAL_STORAGE with request code 100; isPermissionOk is refreshed only
        // when this method runs again.
        if (PermissionChecker.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            isPermissionOk = false;
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
        } else {
            isPermissionOk = true;
        }
    }

    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        // Only a body that BaseUtil.isSuccess accepts is used; any other body goes to
        // BaseUtil.loadMsg.
        if (BaseUtil.isSuccess(response.body())) {
            String decrypt = getDecrypt(response.body());
            Logger.e("返回轨迹结果===" + decrypt);

            // The decrypted body is parsed as a JSON string holding the recognized word.
            String myResult = GsonUtil.GsonToBean(decrypt, String.class);
            // This uses writePosition, not selectPosition, so tapping another box while the
            // request is in flight still fills the box that was drawn.
            mWriteWordBeans.get(writePosition).setMyword(myResult);

        } else {
            BaseUtil.loadMsg(response.body());
        }
    }
}
