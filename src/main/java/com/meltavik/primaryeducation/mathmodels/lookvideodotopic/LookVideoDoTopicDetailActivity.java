/*
 * Shows the detail page for one classic-problem lesson: cover, title, text and a star rating for
 * the stored score. initView reads the lesson id, and initData posts it as "aid" while showing a
 * loading dialog. onSuccess then decrypts and parses the reply into mBean, and bindData fills the
 * views. A cover click hands the parsed bean to the video player; a test-area click opens either
 * the answer screen or the result screen, depending on whether a stored test record exists.
 */
package com.meltavik.primaryeducation.mathmodels.lookvideodotopic;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.meltavik.primaryeducation.Bean.ClassicProblemDetailBean;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.base.BaseActivity;
import com.meltavik.primaryeducation.callback.PostCallBack;
import com.meltavik.primaryeducation.utils.BaseUtil;
import com.meltavik.primaryeducation.utils.GsonUtil;
import com.meltavik.primaryeducation.utils.MyBitmapUtil;
import com.meltavik.primaryeducation.utils.OkgoUtil;
import com.meltavik.primaryeducation.utils.SharedPreferencesUtil;
import com.meltavik.primaryeducation.utils.ShortKeyUtil;
import com.meltavik.primaryeducation.widget.CustomTitleBar;
import com.meltavik.primaryeducation.widget.RadiusImageView;

import java.util.HashMap;

/**
 * 数学模型-数学典型问题-看视频做习题-视频详情页
 */

public class LookVideoDoTopicDetailActivity extends BaseActivity implements CustomTitleBar.LeftClickListener, PostCallBack {

    @BindView(R.id.titleBar)
    CustomTitleBar titleBar;
    @BindView(R.id.barLayout)
    RelativeLayout barLayout;
    @BindView(R.id.iv_cover)
    RadiusImageView ivCover;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_fraction)
    TextView tvFraction;
    @BindView(R.id.img_star_1)
    ImageView img_star_1;
    @BindView(R.id.img_star_2)
    ImageView img_star_2;
    @BindView(R.id.img_star_3)
    ImageView img_star_3;
    @BindView(R.id.img_star_4)
    ImageView img_star_4;
    @BindView(R.id.img_star_5)
    ImageView img_star_5;
    @BindView(R.id.ll_stars)
    LinearLayout llStars;


    @BindView(R.id.rl_test)
    RelativeLayout rlTest;
    @BindView(R.id.tv_content)
    TextView tvContent;

    /**
     * Lesson id from the intent, -1 when absent; it is sent as "aid" and also forms the key of the
     * stored test record.
     */
    private int mId;
    /**
     * Null until the detail request succeeds; the test-area click checks for that.
     */
    private ClassicProblemDetailBean mBean;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_look_video_do_topic_detail;
    }

    @Override
    public void initView() {
        setUpBarColor(R.id.titleBar, R.color.white);
        barLayout.setBackgroundResource(R.color.white);

        titleBar.setLeftClickListener(this);

        mId = getIntent().getIntExtra("id", -1);

    }

    @Override
    public void initData() {
        // Shows loadingDialog, which onSuccess dismisses once the reply arrives.
        initLoading();
        HashMap<String, String> textRequestParams = new HashMap<>();
        textRequestParams.put("aid", "" + mId);
        OkgoUtil.getInstance().post("http://203.0.113.10:80/book/get_analysis_info/", textRequestParams, this);

    }


    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onSuccess(Response<String> response, String URL) {
        // Replies are dispatched on the request URL, so this case string must match the URL posted
        // in initData exactly, or the reply is ignored.
        switch (URL) {
            case "http://203.0.113.10:80/book/get_analysis_info/":
                loadingDialog.dismiss();
                // Only a reply that BaseUtil.isSuccess accepts is decrypted and parsed; any other
                // goes to BaseUtil.loadMsg and leaves mBean as it was.
                if (BaseUtil.isSuccess(response.body())) {
                    String decrypt = getDecrypt(response.body());
                    Logger.t("数学典题解析详情").e(decrypt);
                    mBean = GsonUtil.GsonToBean(decrypt, ClassicProblemDetailBean.class);
                    bindData();
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
        }

    }

    public void onViewClicked(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.iv_cover:
                // Passes the whole parsed bean, which the player reads under "bean" for its URL,
                // title, topics and id.
                intent = new Intent(context, DoTopicPlayVideoActivity.class);
                intent.putExtra("bean", mBean);
                break;
            case R.id.rl_test:
            //看看本地缓存有无，有则进入结果分析界面
                if (mBean == null) {
                    break;
                }
                // The value stored under the prefixed per-lesson key defaults to -1. A value of -1
                // means no recorded attempt and opens the answer screen; any other value opens the
                // result screen. Both receive the lesson id from mBean.
                if (SharedPreferencesUtil.getInt(context,"三个三教研组TEST" + "math_classic_problem" + mId ,-1) == -1){
                    intent = new Intent(context, ClassicProblemDoAnswerActivity.class);
                    intent.putExtra("lessonID",mBean.getId());
                }else {
                    intent = new Intent(context, ClassicProblemTestResultActivity.class);
                    intent.putExtra("lessonID",mBean.getId());
                }
                break;
        }
        if (intent != null) {
            startActivity(intent);
        }
    }


    /**
     * Star images are swapped by score band: 1-39 fills one star, 40-59 two, 60-79 three, 80-99
     * four and exactly 100 all five; for example, 65 replaces stars one to three. A score of 0 or
     * below leaves the star row as laid out and tvFraction unset. A score above 100 shows the row
     * but swaps no star.
     */
    private void bindData() {
        MyBitmapUtil.display(ivCover,ShortKeyUtil.getUrl(mBean.getCover()));
        tvTitle.setText(mBean.getTitle());
        tvContent.setText(mBean.getContent());

        if (mBean.getFraction() > 0) {
            llStars.setVisibility(View.VISIBLE);
            tvFraction.setText(mBean.getFraction() + "分");
            if (mBean.getFraction() > 0 && mBean.getFraction() < 40){
                img_star_1.setImageDrawable(context.getResources().getDrawable(R.mipmap.sds_160));
            }
            if (mBean.getFraction() >= 40 && mBean.getFraction() < 60){
                img_star_1.setImageDrawable(context.getResources().getDrawable(R.mipmap.sds_160));
                img_star_2.setImageDrawable(context.getResources().getDrawable(R.mipmap.sds_160));
            }
            if (mBean.getFraction() >= 60 && mBean.getFraction() < 80){
                img_star_1.setImageDrawable(context.getResources().getDrawable(R.mipmap.sds_160));
                img_star_2.setImageDrawable(context.getResources().getDrawable(R.mipmap.sds_160));
                img_star_3.setImageDrawable(context.getResources().getDrawable(R.mipmap.sds_160));
            }
            if (mBean.getFraction() >= 80 && mBean.getFraction() < 100){
                img_star_1.setImageDrawable(context.getResources().getDrawable(R.mipmap.sds_160));
                img_star_2.setImageDrawable(context.getResources().getDrawable(R.mipmap.sds_160));
                img_star_3.setImageDrawable(context.getResources().getDrawable(R.mipmap.sds_160));
                img_star_4.setImageDrawable(context.getResources().getDrawable(R.mipmap.sds_160));
            }
            if (mBean.getFraction() == 100){
                img_star_1.setImageDrawable(context.getResources().getDrawable(R.mipmap.sds_160));
                img_star_2.setImageDrawable(context.getResources().getDrawable(R.mipmap.sds_160));
                img_star_3.setImageDrawable(context.getResources().getDrawable(R.mipmap.sds_160));
                img_star_4.setImageDrawable(context.getResources().getDrawable(R.mipmap.sds_160));
                img_star_5.setImageDrawable(context.getResources().getDrawable(R.mipmap.sds_160));
            }

        }

    }
}
