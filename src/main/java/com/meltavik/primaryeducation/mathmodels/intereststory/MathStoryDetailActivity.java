/*
 * Shows one math story. initView reads the story id from the intent. initData shows a loading
 * dialog and posts that id. onSuccess closes the dialog, parses the reply and fills in the name,
 * read count, content and title. mId is set in initView and read in initData, so initView has to
 * run first.
 */
package com.meltavik.primaryeducation.mathmodels.intereststory;

import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.base.BaseActivity;
import com.meltavik.primaryeducation.callback.PostCallBack;
import com.meltavik.primaryeducation.mathmodels.intereststory.bean.MathStoryDetailBean;
import com.meltavik.primaryeducation.utils.BaseUtil;
import com.meltavik.primaryeducation.utils.GsonUtil;
import com.meltavik.primaryeducation.utils.OkgoUtil;
import com.meltavik.primaryeducation.widget.CustomTitleBar;

import java.util.HashMap;

public class MathStoryDetailActivity extends BaseActivity implements CustomTitleBar.LeftClickListener, PostCallBack {
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_read_num)
    TextView tvReadNum;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.titleBar)
    CustomTitleBar titleBar;
    @BindView(R.id.bar_layout)
    RelativeLayout barLayout;
    /**
     * Story id taken from the "id" extra; it is -1 when the extra is absent.
     */
    private int mId;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_math_story_detail;
    }

    @Override
    public void initView() {
        mId = getIntent().getIntExtra("id", -1);
        titleBar.setLeftClickListener(this);
        barLayout.setBackgroundResource(R.color.white);
        setUpBarColor(R.id.titleBar, R.color.white);
    }

    @Override
    public void initData() {
        initLoading();
        HashMap<String, String> params = new HashMap<>();
        // The id is sent as a string under "sid", so 15 becomes "15".
        params.put("sid", mId + "");
        OkgoUtil.getInstance().post("http://203.0.113.44:80/math/get_math_story_info/", params, this);
    }

    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        // The dialog is dismissed before the success check, so it also closes on a failure reply.
        loadingDialog.dismiss();
        if (BaseUtil.isSuccess(response.body())) {
            String decrypt = getDecrypt(response.body());
            Logger.e("获取单个数学故事详细信息" + decrypt);
            MathStoryDetailBean mathStoryDetailBean = GsonUtil.GsonToBean(decrypt, MathStoryDetailBean.class);
            bindData(mathStoryDetailBean);
        } else {
            BaseUtil.loadMsg(response.body());
        }
    }

    private void bindData(MathStoryDetailBean mathStoryDetailBean) {
        // Wraps the name in book-title marks, so the name A shows as 《A》. The title bar gets the
        // plain name.
        tvName.setText("《" + mathStoryDetailBean.getName() + "》");
        tvReadNum.setText("阅读：" + mathStoryDetailBean.getRead_number());
        tvContent.setText(mathStoryDetailBean.getContent());
        titleBar.setMiddleTitle(mathStoryDetailBean.getName());
    }

    @Override
    public void onLeftClick() {
        finish();
    }
}
