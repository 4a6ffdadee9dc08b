/*
 * Loads and shows one formula's details. initView reads the formula id from the launching intent.
 * initData sends that id as "fid" in a post request, which makes initView a precondition.
 * onSuccess parses the reply into a MathFormulaDetailBean, and bindData writes its name to the
 * title bar and name label, and its content and synopsis to rich text views.
 */
package com.meltavik.primaryeducation.mathmodels.formulamodel;

import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daquexian.flexiblerichtextview.FlexibleRichTextView;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.base.BaseActivity;
import com.meltavik.primaryeducation.callback.PostCallBack;
import com.meltavik.primaryeducation.mathmodels.formulamodel.bean.MathFormulaDetailBean;
import com.meltavik.primaryeducation.utils.BaseUtil;
import com.meltavik.primaryeducation.utils.GsonUtil;
import com.meltavik.primaryeducation.utils.OkgoUtil;
import com.meltavik.primaryeducation.widget.CustomTitleBar;

import java.util.HashMap;

/**
 * <p> 公式详情
 */
public class MathFormulaDetailActivity extends BaseActivity implements CustomTitleBar.LeftClickListener, PostCallBack {


    CustomTitleBar titleBar;
    RelativeLayout barLayout;

    /**
     * Holds -1 when the intent has no "id" extra. It stays 0 if initData runs before initView sets
     * it.
     */
    private int mId;
    TextView tvName;
    FlexibleRichTextView tvContent;
    FlexibleRichTextView tvSynopsis;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_math_formula_detail;
    }

    @Override
    public void initView() {
        // A missing extra yields -1, which is still sent to the server rather than stopping the
        // request.
        mId = getIntent().getIntExtra("id", -1);
        titleBar.setLeftClickListener(this);

        barLayout.setBackgroundResource(R.color.white);
        setUpBarColor(R.id.titleBar, R.color.white);
    }

    @Override
    public void initData() {
        initLoading();

        HashMap<String, String> hashMap = new HashMap<>();
        // The id is sent as decimal text; an id of 42 becomes "42", and a missing one becomes
        // "-1".
        hashMap.put("fid", mId + "");
        OkgoUtil.getInstance().post("http://203.0.113.10:80/math/get_math_formula_info/", hashMap, this);
    }

    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        // The dialog is closed before the success check, so a failed reply also clears it.
        loadingDialog.dismiss();
        // Only a body that BaseUtil.isSuccess accepts is passed through getDecrypt and parsed.
        // Otherwise the raw body goes to BaseUtil.loadMsg.
        if (BaseUtil.isSuccess(response.body())) {
            String decrypt = getDecrypt(response.body());
            Logger.t("数学公式详情").e(decrypt);
            MathFormulaDetailBean bean = GsonUtil.GsonToBean(decrypt, MathFormulaDetailBean.class);

            bindData(bean);
        } else {
            BaseUtil.loadMsg(response.body());
        }

    }

    private void bindData(MathFormulaDetailBean bean) {
        // The same name fills both the title bar and tvName.
        titleBar.setMiddleTitle(bean.getName());
        tvName.setText(bean.getName());
        // Content and synopsis go into FlexibleRichTextView rather than a plain TextView.
        tvContent.setText(bean.getContent());
        tvSynopsis.setText(bean.getSynopsis());
    }
}
