/*
 * Shows one class homework task. The task id comes from the launching Intent and is posted to the
 * server; the reply is decrypted and parsed into a HomeWorkDetailBean, which then fills the
 * header, the teacher comment with its star rating, and a RecyclerView of items. bindData runs
 * only after a successful reply. The title bar's right button opens a popup with the requirement
 * text from the same bean, so it does nothing until that reply has arrived, and the left button
 * closes the screen.
 */
package com.meltavik.primaryeducation.student;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.base.BaseActivity;
import com.meltavik.primaryeducation.callback.PostCallBack;
import com.meltavik.primaryeducation.student.adapter.MyHomeWorkDetailAdapter;
import com.meltavik.primaryeducation.student.bean.HomeWorkDetailBean;
import com.meltavik.primaryeducation.utils.BaseUtil;
import com.meltavik.primaryeducation.utils.GsonUtil;
import com.meltavik.primaryeducation.utils.OkgoUtil;
import com.meltavik.primaryeducation.utils.StringUtils;
import com.meltavik.primaryeducation.widget.CustomTitleBar;
import com.meltavik.primaryeducation.widget.pops.CustomPopWindow;

import java.util.HashMap;
import java.util.Map;

public class MyClassHomeWorkDetailActivity extends BaseActivity implements PostCallBack,
        MyHomeWorkDetailAdapter.onDoWorkClickListener, CustomTitleBar.LeftClickListener, CustomTitleBar.RightClickListener {
    @BindView(R.id.titleBar)
    CustomTitleBar titleBar;
    @BindView(R.id.bar_layout)
    RelativeLayout barLayout;
    @BindView(R.id.tv_fraction)
    TextView tvFraction;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_word)
    TextView tvWord;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.rl_comment)
    RelativeLayout rlComment;
    @BindView(R.id.ll_stars)
    LinearLayout llStars;
    @BindView(R.id.iv_star_one)
    ImageView ivStarOne;
    @BindView(R.id.iv_star_two)
    ImageView ivStarTwo;
    @BindView(R.id.iv_star_three)
    ImageView ivStarThree;
    @BindView(R.id.iv_star_four)
    ImageView ivStarFour;
    @BindView(R.id.iv_star_five)
    ImageView ivStarFive;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.layout_base)
    LinearLayout layoutBase;
    /**
     * Task id read from the Intent in initView and sent as the "tid" request parameter in
     * initData.
     */
    private int mTid;
    /**
     * Stays null until onSuccess parses a successful reply; onRightClick checks for this before
     * using it.
     */
    private HomeWorkDetailBean mHomeWorkDetailBean;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_my_class_homework_detail;
    }

    @Override
    public void initView() {
        // If the launching Intent carries no "tid" extra, the id is 0 and that value is still
        // posted.
        mTid = getIntent().getIntExtra("tid", 0);
        barLayout.setBackgroundResource(R.color.red_FB6D55);
        setUpBarColor(R.id.titleBar, R.color.red_FB6D55);
        titleBar.setLeftClickListener(this);
        titleBar.setRightClickListener(this);
    }

    @Override
    public void initData() {
        // The loading dialog shown here is dismissed at the start of onSuccess.
        initLoading();
        Map<String, String> params = new HashMap<>();
        // The int id is turned into a string by concatenation, for example 12 becomes "12",
        // because the params map holds only strings.
        params.put("tid", mTid + "");
        OkgoUtil.getInstance().post("http://203.0.113.44:80/team/get_team_task_info/", params, this);
    }

    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        // The dialog is dismissed before the body is checked, so it closes on both the success and
        // the failure branch.
        loadingDialog.dismiss();
        if (BaseUtil.isSuccess(response.body())) {
            // The body is passed through the base class's getDecrypt before Gson parsing, and the
            // decrypted JSON is logged.
            String jsonString = getDecrypt(response.body());
            Logger.e("获取单个作业详情" + jsonString);
            mHomeWorkDetailBean = GsonUtil.GsonToBean(jsonString, HomeWorkDetailBean.class);
            bindData();
        } else {
            // When BaseUtil.isSuccess rejects the body, the raw body goes to BaseUtil.loadMsg and
            // no view is filled.
            BaseUtil.loadMsg(response.body());
        }
    }

    private void bindData() {
        // A fraction of 0 leaves tvFraction as the layout defines it; any other value is shown
        // with a suffix, for example 85 becomes "85分".
        if(mHomeWorkDetailBean.getFraction()!=0){
            tvFraction.setText(mHomeWorkDetailBean.getFraction()+"分");
        }

        tvName.setText(mHomeWorkDetailBean.getName());
        tvEndTime.setText("截止日期：" + mHomeWorkDetailBean.getEnd_time());
        // The comment block appears only when the comment object is non-null and its text is
        // non-empty; otherwise the comment row is removed, tvWord is shown and the stars are
        // hidden but keep their space.
        if (mHomeWorkDetailBean.getComment() != null && !StringUtils.isEmpty(mHomeWorkDetailBean.getComment().getComment())) {
            tvWord.setVisibility(View.INVISIBLE);
            llStars.setVisibility(View.VISIBLE);
            rlComment.setVisibility(View.VISIBLE);
            tvComment.setText(mHomeWorkDetailBean.getComment().getComment());
            // The five checks are separate and at most one can match. A star value N turns the
            // first N images red, for example 3 reddens one, two and three and leaves four and
            // five as in the layout, while a value outside 1 to 5 changes none.
            if (mHomeWorkDetailBean.getComment().getStar() == 1) {
                ivStarOne.setImageDrawable(getResources().getDrawable(R.mipmap.star_red));
            }
            if (mHomeWorkDetailBean.getComment().getStar() == 2) {
                ivStarOne.setImageDrawable(getResources().getDrawable(R.mipmap.star_red));
                ivStarTwo.setImageDrawable(getResources().getDrawable(R.mipmap.star_red));
            }
            if (mHomeWorkDetailBean.getComment().getStar() == 3) {
                ivStarOne.setImageDrawable(getResources().getDrawable(R.mipmap.star_red));
                ivStarTwo.setImageDrawable(getResources().getDrawable(R.mipmap.star_red));
                ivStarThree.setImageDrawable(getResources().getDrawable(R.mipmap.star_red));
            }
            if (mHomeWorkDetailBean.getComment().getStar() == 4) {
                ivStarOne.setImageDrawable(getResources().getDrawable(R.mipmap.star_red));
                ivStarTwo.setImageDrawable(getResources().getDrawable(R.mipmap.star_red));
                ivStarThree.setImageDrawable(getResources().getDrawable(R.mipmap.star_red));
                ivStarFour.setImageDrawable(getResources().getDrawable(R.mipmap.star_red));
            }
            if (mHomeWorkDetailBean.getComment().getStar() == 5) {
                ivStarOne.setImageDrawable(getResources().getDrawable(R.mipmap.star_red));
                ivStarTwo.setImageDrawable(getResources().getDrawable(R.mipmap.star_red));
                ivStarThree.setImageDrawable(getResources().getDrawable(R.mipmap.star_red));
                ivStarFour.setImageDrawable(getResources().getDrawable(R.mipmap.star_red));
                ivStarFive.setImageDrawable(getResources().getDrawable(R.mipmap.star_red));
            }
        } else {
            rlComment.setVisibility(View.GONE);
            tvWord.setVisibility(View.VISIBLE);
            llStars.setVisibility(View.INVISIBLE);
        }

        // A new layout manager and adapter are set on every call, with this activity registered as
        // the adapter's do-work listener.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        MyHomeWorkDetailAdapter adapter = new MyHomeWorkDetailAdapter(context, mHomeWorkDetailBean.getList(), R.layout.item_homework_detail);
        adapter.setOnDoWorkClickListener(this);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void goToDoWork() {

    }

    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onRightClick() {
        // Guards against a tap that comes before the detail reply has been parsed.
        if (mHomeWorkDetailBean == null) {
            return;
        }
        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_homework_request,
                null, false);

        TextView tvIkonw = (TextView) contentView.findViewById(R.id.tv_iknow);
        TextView tvContent = (TextView) contentView.findViewById(R.id.tv_content);
        tvContent.setText(mHomeWorkDetailBean.getRequirement());
        // The popup is centred over layoutBase with the background dimmed to 0.7 alpha, and
        // outside touches are set not to dismiss it.
        CustomPopWindow customPopWindow = new CustomPopWindow.PopupWindowBuilder(context)
                .setOutsideTouchable(false)
                .enableOutsideTouchableDissmiss(false)
                .setAnimationStyle(R.style.anim_scale_from_center)
                .setView(contentView)
                .enableBackgroundDark(true)
                .setBgDarkAlpha(0.7f)
                .create()
                .showAtLocation(layoutBase, Gravity.CENTER, 0, 0);
        // The tv_iknow view is the control shown here that closes the popup.
        tvIkonw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customPopWindow.dissmiss();
            }
        });
    }
}
