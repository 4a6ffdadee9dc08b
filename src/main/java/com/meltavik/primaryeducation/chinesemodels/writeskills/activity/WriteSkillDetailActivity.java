/*
 * Shows one writing skill in full. initView reads the skill id from the launching intent and wires
 * the title bar. initData shows a loading dialog and posts the id to the server. onSuccess closes
 * the dialog, checks the body, decrypts it and parses it into a WriteSkillDetailBean, and bindData
 * fills in the name, read count and HTML content. mId is set in initView and read in initData, so
 * initView must run first. The title bar's left button closes the screen and its right button
 * opens a share dialog.
 */
package com.meltavik.primaryeducation.chinesemodels.writeskills.activity;

import android.text.Html;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.base.BaseActivity;
import com.meltavik.primaryeducation.callback.PostCallBack;
import com.meltavik.primaryeducation.chinesemodels.writeskills.bean.WriteSkillDetailBean;
import com.meltavik.primaryeducation.utils.BaseUtil;
import com.meltavik.primaryeducation.utils.GsonUtil;
import com.meltavik.primaryeducation.utils.OkgoUtil;
import com.meltavik.primaryeducation.widget.CustomTitleBar;
import com.meltavik.primaryeducation.widget.ShareDialog;

import java.util.HashMap;

public class WriteSkillDetailActivity extends BaseActivity implements CustomTitleBar.LeftClickListener, PostCallBack, CustomTitleBar.RightClickListener {

    @BindView(R.id.titleBar)
    CustomTitleBar titleBar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_read_num)
    TextView tvReadNum;
    @BindView(R.id.tv_content)
    TextView tvContent;
    /**
     * The skill id taken from the "id" extra, or -1 if none was passed; it is sent as the ws_id
     * request parameter.
     */
    private int mId;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_write_skill_detail;
    }

    @Override
    public void initView() {
        mId=getIntent().getIntExtra("id",-1);
        titleBar.setLeftClickListener(this);
        titleBar.setRightClickListener(this);
        // barLayout is a bound field declared below; where it is declared does not matter, because
        // binding fills it before use.
        barLayout.setBackgroundResource(R.color.bright_green);
        setUpBarColor(R.id.titleBar, R.color.bright_green);
    }

    @BindView(R.id.bar_layout)
    RelativeLayout barLayout;

    @Override
    public void initData() {
        // The loading dialog shown here is dismissed at the start of onSuccess.
        initLoading();
        HashMap<String, String> hashMap = new HashMap<>();
        // The id is turned into a string because the request map holds only strings; for example,
        // id 12 is sent as "12".
        hashMap.put("ws_id", mId + "");
        OkgoUtil.getInstance().post("http://203.0.113.10:80/chinese/get_writing_skill_info/", hashMap, this);
    }

    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        loadingDialog.dismiss();
        // The raw body is checked before decryption; on failure, the body goes to BaseUtil.loadMsg
        // and no view is filled in.
        if (BaseUtil.isSuccess(response.body())) {
            String str = getDecrypt(response.body());
            Logger.e("写作技巧详情" + str);
            WriteSkillDetailBean mWriteSkillDetailBean = GsonUtil.GsonToBean(str, WriteSkillDetailBean.class);
            bindData(mWriteSkillDetailBean);
        } else {
            BaseUtil.loadMsg(response.body());
        }
    }

    private void bindData(WriteSkillDetailBean mWriteSkillDetailBean) {
        tvName.setText(mWriteSkillDetailBean.getName());
        // The read count is appended after a fixed label, so a count of 35 shows as that label
        // followed by 35.
        tvReadNum.setText("阅读：" + mWriteSkillDetailBean.getRead_number());
        // The content field holds HTML, which Html.fromHtml turns into styled text for the
        // TextView.
        tvContent.setText(Html.fromHtml((mWriteSkillDetailBean.getContent())));
    }

    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onRightClick() {
        ShareDialog dialog = new ShareDialog();
        dialog.show(getSupportFragmentManager(), "dialog");
    }
}
