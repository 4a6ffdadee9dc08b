/*
 * Builds a question header by inflating view_big_title into itself. It fills a stem line and a
 * title that is either text or a picture, taken from the question's content. Taps on either form
 * of the title play the question's audio through the host activity, but only when that activity is
 * a PricticeAfterOrUnitActivity or a PricticeBeforeActivity. All content is read once, in the
 * constructor, through initView.
 */
package com.meltavik.primaryeducation.chinesemodels.prictice.widget;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.chinesemodels.prictice.PricticeAfterOrUnitActivity;
import com.meltavik.primaryeducation.chinesemodels.prictice.PricticeBeforeActivity;
import com.meltavik.primaryeducation.chinesemodels.prictice.bean.ChineseBeforeBean;
import com.meltavik.primaryeducation.utils.PictureUtil;
import com.meltavik.primaryeducation.utils.StringUtils;

/**
 * 当前文件功能:通用标题界面
 * 1.主要用来展示大标题和标题题干
 * <p>
 */

public class BigTitltView extends RelativeLayout implements View.OnClickListener {
    private View mView;
    private ImageView mIvTitle;
    private TextView mTvStem;
    private TextView mTvTitle;
    private Context mContext;
    /**
     * Kept only to play audio on title taps; the constructor takes a FragmentActivity.
     */
    private Activity mActivity;
    private ChineseBeforeBean.TopicListBean topicListBean;


    public BigTitltView(Context context, ChineseBeforeBean.TopicListBean topicListBean, FragmentActivity activity) {
        super(context);
        this.topicListBean = topicListBean;
        mContext = context;
        mActivity = activity;
        initView();
    }

    private void initView() {
        LayoutInflater mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With attachToRoot true, inflate returns this view itself, so the following lookups
        // search the inflated children.
        mView = mInflater.inflate(R.layout.view_big_title, this, true);
        mIvTitle = (ImageView) mView.findViewById(R.id.iv_title);
        mTvTitle = (TextView) mView.findViewById(R.id.tv_title);
        mTvStem = (TextView) mView.findViewById(R.id.tv_stem);
        //显示大标题
        showBigTitle();
        // Both title widgets get listeners, but only one of them is visible at a time.
        mIvTitle.setOnClickListener(this);
        mTvTitle.setOnClickListener(this);
    }

    /***
     * 显示大标题
     */
    private void showBigTitle() {
        //大标题文本
        if (!StringUtils.isEmpty(topicListBean.getContent().getStem())) {
            // Each "#" in the stem becomes two "▁" blanks; for example "我#你" is shown as "我▁▁你".
            mTvStem.setText(topicListBean.getContent().getStem().replace("#", "▁▁"));
            mTvStem.setVisibility(VISIBLE);
        } else {
            mTvStem.setVisibility(GONE);
        }

        // Only title_type 1 is treated as text; any other value passes the title string to
        // PictureUtil as a picture source.
        if (topicListBean.getContent().getTitle_type() == 1) {
            //是文字
            mTvTitle.setText(topicListBean.getContent().getTitle());
            mTvTitle.setVisibility(VISIBLE);
            mIvTitle.setVisibility(GONE);
        } else {
            //是图片
            PictureUtil.showSuitePicture(topicListBean.getContent().getTitle(), getContext(), mIvTitle);
            mTvTitle.setVisibility(GONE);
            mIvTitle.setVisibility(VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_title:
            case R.id.tv_title:
                // With an empty audio path a tap does nothing; with another kind of host activity,
                // a tap does nothing either.
                if (!StringUtils.isEmpty(topicListBean.getContent().getAudio_path())) {
                    if (mActivity instanceof PricticeAfterOrUnitActivity) {
                        ((PricticeAfterOrUnitActivity) mActivity).playMP3Url(topicListBean.getContent().getAudio_path());
                    }
                    if (mActivity instanceof PricticeBeforeActivity) {
                        ((PricticeBeforeActivity) mActivity).playMP3Url(topicListBean.getContent().getAudio_path());
                    }
                }
                break;
        }
    }
}
