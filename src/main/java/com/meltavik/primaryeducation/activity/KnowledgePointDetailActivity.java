/*
 * Shows how many questions one knowledge point has and lets the user start answering once there is
 * at least one. initView reads the intent extras and leaves the start button disabled. initData
 * calls initLoading and posts kid and subject with this activity as the callback. onSuccess stores
 * the parsed result in SpecialDoAnswerManager, shows the count and enables the button. The id
 * field ties the steps together: it is read once in initView, then sent both as kid and as the
 * next activity's ID extra.
 */
package com.meltavik.primaryeducation.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.meltavik.primaryeducation.Bean.KnowledgeExamBean;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.base.BaseActivity;
import com.meltavik.primaryeducation.callback.PostCallBack;
import com.meltavik.primaryeducation.manager.SpecialDoAnswerManager;
import com.meltavik.primaryeducation.utils.BaseUtil;
import com.meltavik.primaryeducation.utils.GsonUtil;
import com.meltavik.primaryeducation.utils.OkgoUtil;
import com.meltavik.primaryeducation.widget.CustomTitleBar;

import java.util.HashMap;

/**
 * A knowledge point's special test: loads its questions (extras "ID", "NAME", "subject") into
 * SpecialDoAnswerManager; the start button opens SpecialDoAnswerActivity on them.
 */
public class KnowledgePointDetailActivity extends BaseActivity implements CustomTitleBar.LeftClickListener, PostCallBack {

    /**
     * Knowledge point id from the "ID" extra, or 0 when the extra is absent.
     */
    private int id;
    private TextView tvCount;
    private View btnStart;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_knowledge_point_detail;
    }

    @Override
    public void initView() {
        id = getIntent().getIntExtra("ID", 0);
        CustomTitleBar titleBar = findViewById(R.id.titleBar);
        setUpBarColor(R.id.titleBar);
        titleBar.setMiddleTitle(getIntent().getStringExtra("NAME"));
        titleBar.setLeftClickListener(this);
        tvCount = findViewById(R.id.tv_count);
        btnStart = findViewById(R.id.btn_start);
        // Stays disabled until a response with at least one topic arrives. Enabling happens only
        // after the result is saved, so a start click always follows a stored result.
        btnStart.setEnabled(false);
        btnStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, SpecialDoAnswerActivity.class);
                intent.putExtra("ID", id);
                startActivity(intent);
            }
        });
    }

    @Override
    public void initData() {
        initLoading();
        HashMap<String, String> map = new HashMap<>();
        // Concatenation turns the int into its string form, for example 12 becomes "12".
        map.put("kid", id + "");
        map.put("subject", getIntent().getStringExtra("subject"));
        OkgoUtil.getInstance().post("http://203.0.113.10:80/english/get_knowledge_exam/", map, this);
    }

    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        // Dismissed before the result check, so the dialog closes on both branches.
        loadingDialog.dismiss();
        if (BaseUtil.isSuccess(response.body())) {
            // The body is passed through getDecrypt before Gson parses it.
            KnowledgeExamBean bean = GsonUtil.GsonToBean(getDecrypt(response.body()), KnowledgeExamBean.class);
            SpecialDoAnswerManager.getInstance().savaDoAnswerData(bean);
            tvCount.setText("共" + bean.getTopic_list().size() + "题");
            // For 5 topics the text reads 共5题 and the button is enabled. For 0 topics it reads 共0题
            // and the button stays disabled.
            btnStart.setEnabled(bean.getTopic_list().size() > 0);
        } else {
            // A failed result leaves the count text and the disabled button unchanged and only
            // passes the body to BaseUtil.loadMsg.
            BaseUtil.loadMsg(response.body());
        }
    }

    @Override
    public void onLeftClick() {
        finish();
    }
}
