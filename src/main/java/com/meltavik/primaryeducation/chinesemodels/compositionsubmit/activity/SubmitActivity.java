/*
 * Lets the user enter a composition title and text and post them. initView wires the title bar and
 * the commit button; the button checks both fields and sends them through OkgoUtil with this
 * activity as callback. onSuccess closes the screen when BaseUtil reports success and otherwise
 * shows the server's message.
 */
package com.meltavik.primaryeducation.chinesemodels.compositionsubmit.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.lzy.okgo.model.Response;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.base.BaseActivity;
import com.meltavik.primaryeducation.callback.PostCallBack;
import com.meltavik.primaryeducation.utils.BaseUtil;
import com.meltavik.primaryeducation.utils.OkgoUtil;
import com.meltavik.primaryeducation.utils.ToastUtil;
import com.meltavik.primaryeducation.widget.CustomTitleBar;

import java.util.HashMap;

/**
 * Submits a composition (title and text); it then waits for review under MySubmitActivity.
 */
public class SubmitActivity extends BaseActivity implements CustomTitleBar.LeftClickListener, PostCallBack {

    private EditText etName;
    private EditText etContent;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_submit_composition;
    }

    @Override
    public void initView() {
        CustomTitleBar titleBar = findViewById(R.id.titleBar);
        setUpBarColor(R.id.titleBar, R.color.white);
        titleBar.setMiddleTitle("投稿");
        titleBar.setLeftClickListener(this);
        etName = findViewById(R.id.et_name);
        etContent = findViewById(R.id.et_content);
        findViewById(R.id.btn_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both inputs are trimmed first, so text of only spaces counts as empty and is
                // rejected below.
                String name = etName.getText().toString().trim();
                String content = etContent.getText().toString().trim();
                if (TextUtils.isEmpty(name) || TextUtils.isEmpty(content)) {
                    ToastUtil.showTextToast("请填写标题和正文");
                    return;
                }
                // Sent as the name and content parameters; the check above ensures neither is
                // empty.
                HashMap<String, String> params = new HashMap<>();
                params.put("name", name);
                params.put("content", content);
                OkgoUtil.getInstance().post("http://203.0.113.10:80/chinese/submit_composition/", params, SubmitActivity.this);
            }
        });
    }

    @Override
    public void initData() {
    }

    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        // Only a success body closes the screen; otherwise the user keeps their text and sees the
        // message shown by BaseUtil.loadMsg.
        if (BaseUtil.isSuccess(response.body())) {
            ToastUtil.showTextToast("投稿成功，等待审核");
            finish();
        } else {
            BaseUtil.loadMsg(response.body());
        }
    }

    @Override
    public void onLeftClick() {
        finish();
    }
}
