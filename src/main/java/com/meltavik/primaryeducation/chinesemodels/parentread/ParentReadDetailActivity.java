/*
 * Shows one parent-child reading article. The article id comes from the launching intent, and
 * initData posts it as aid to the article info service. onSuccess decrypts the reply, parses it
 * into ParentReadDetailBean and writes the title and content into two text views. The right title
 * button opens a share dialog and the left one closes the screen.
 */
package com.meltavik.primaryeducation.chinesemodels.parentread;

import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.base.BaseActivity;
import com.meltavik.primaryeducation.callback.PostCallBack;
import com.meltavik.primaryeducation.chinesemodels.parentread.bean.ParentReadDetailBean;
import com.meltavik.primaryeducation.utils.BaseUtil;
import com.meltavik.primaryeducation.utils.GsonUtil;
import com.meltavik.primaryeducation.utils.OkgoUtil;
import com.meltavik.primaryeducation.widget.CustomTitleBar;
import com.meltavik.primaryeducation.widget.ShareDialog;

import java.util.HashMap;

/**
 * 亲子阅读详情
 */
public class ParentReadDetailActivity extends BaseActivity implements CustomTitleBar.LeftClickListener, CustomTitleBar.RightClickListener, PostCallBack {

    CustomTitleBar titleBar;
    RelativeLayout barLayout;
    TextView tvName;
    TextView tvContent;

    private int mId;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_parent_read_detail;
    }

    @Override
    public void initView() {
        // Defaults to -1 when the intent has no id extra. initData uses this value, so initView
        // has to run first.
        mId = getIntent().getIntExtra("id", -1);
        titleBar.setLeftClickListener(this);
        titleBar.setRightClickListener(this);
        barLayout.setBackgroundResource(R.color.white);
        setUpBarColor(R.id.titleBar, R.color.white);
    }

    @Override
    public void initData() {
        // onSuccess dismisses this loading dialog before it checks the result, so the dialog also
        // closes on failure.
        initLoading();
        HashMap<String, String> params = new HashMap<>();
        // Example: id 42 is sent as the string "42", and a missing extra is sent as "-1".
        params.put("aid", mId + "");
        OkgoUtil.getInstance().post("http://203.0.113.10:80/book/get_article_info/", params, this);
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

    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        loadingDialog.dismiss();
        if (BaseUtil.isSuccess(response.body())) {
            String decrypt = getDecrypt(response.body());
            Logger.e("获取文章详情" + decrypt);
            ParentReadDetailBean bean = GsonUtil.GsonToBean(decrypt, ParentReadDetailBean.class);
            bindData(bean);
        } else {
            // On failure, only the message is shown and the text views keep their previous text.
            BaseUtil.loadMsg(response.body());
        }
    }

    /**
     * Replaces both texts on each call. Unlike ParentReadActivity.bindData, it has no null check
     * on the bean.
     */
    private void bindData(ParentReadDetailBean bean) {
        tvName.setText(bean.getTitle());
        tvContent.setText(bean.getContent());

    }
}
