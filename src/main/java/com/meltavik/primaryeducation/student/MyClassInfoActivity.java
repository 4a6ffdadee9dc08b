/*
 * Shows the student's current class. initData posts a request with no parameters, and onSuccess
 * dispatches on the request URL, decrypts and parses the reply into MyClassInfo, then fills the
 * text views. Tapping the member row opens MyClassMemberListActivity with this class's id, and the
 * change-class text opens SearchClassTwoActivity. The title bar closes the screen on the left and
 * opens a share dialog on the right.
 */
package com.meltavik.primaryeducation.student;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.base.BaseActivity;
import com.meltavik.primaryeducation.callback.PostCallBack;
import com.meltavik.primaryeducation.student.bean.MyClassInfo;
import com.meltavik.primaryeducation.utils.BaseUtil;
import com.meltavik.primaryeducation.utils.GsonUtil;
import com.meltavik.primaryeducation.utils.OkgoUtil;
import com.meltavik.primaryeducation.utils.StringUtils;
import com.meltavik.primaryeducation.widget.CustomTitleBar;
import com.meltavik.primaryeducation.widget.ShareDialog;

/**
 * 班级信息界面
 */

public class MyClassInfoActivity extends BaseActivity  implements PostCallBack ,CustomTitleBar.LeftClickListener, CustomTitleBar.RightClickListener{


    @BindView(R.id.titleBar)
    CustomTitleBar titleBar;
    @BindView(R.id.bar_layout)
    RelativeLayout barLayout;
    @BindView(R.id.tv_change_class)
    TextView tvChangeClass;
    @BindView(R.id.tv_class_pre)
    TextView tvClassPre;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_id)
    TextView tvId;
    @BindView(R.id.tv_teacher)
    TextView tvTeacher;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.rl_class_member)
    RelativeLayout rlClassMember;

    /**
     * Null until the team-info reply is parsed; the member-row click returns early while it is
     * null.
     */
    private MyClassInfo mMyClassInfo;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_my_class_info;
    }

    @Override
    public void initView() {
        barLayout.setBackgroundResource(R.color.white);
        setUpBarColor(R.id.titleBar, R.color.white);
        titleBar.setLeftClickListener(this);
        titleBar.setRightClickListener(this);
        rlClassMember.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mMyClassInfo == null) return;
                Intent intent = new Intent(context, MyClassMemberListActivity.class);
                // The class id is passed under the "tid" key, which MyClassMemberListActivity
                // reads with getIntExtra.
                intent.putExtra("tid", mMyClassInfo.getId());
                startActivity(intent);
            }
        });

        tvChangeClass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opened with no extras, and this screen stays on the back stack.
                Intent intent = new Intent(context, SearchClassTwoActivity.class);

                startActivity(intent);

            }
        });
    }

    @Override
    public void initData() {
        // Unlike the detail and member screens, this request sends no parameters and shows no
        // loading dialog.
        OkgoUtil.getInstance().post("http://203.0.113.44:80/team/get_team_info/", this);
    }

    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        // Replies are routed by URL; only the team-info URL is handled, and any other URL falls to
        // default and is ignored.
        switch (httpUrl) {
            case "http://203.0.113.44:80/team/get_team_info/":
                if (BaseUtil.isSuccess(response.body())) {
                    String jsonString = getDecrypt(response.body());
                    Logger.e("获取班级信息："+jsonString);
                    mMyClassInfo = GsonUtil.GsonToBean(jsonString, MyClassInfo.class);
                    bindData();
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;

            default:
                break;
        }

    }

    private void bindData() {
        // Concatenation means a null name would show as the label followed by "null".
        tvName.setText("班级名称："+mMyClassInfo.getName());
        if (! StringUtils.isEmpty(mMyClassInfo.getName()))
            tvClassPre.setText(mMyClassInfo.getName().substring(0, 1));
        tvId.setText("班号："+mMyClassInfo.getId());
        tvTeacher.setText(mMyClassInfo.getTeacher());
        // The count is shown with a unit suffix, for example 30 becomes "30人".
        tvCount.setText(mMyClassInfo.getCount() + "人");
        tvUserName.setText(mMyClassInfo.getUser_name());
    }

    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onRightClick() {
        // A new ShareDialog is created on each tap and shown under the tag "dialog".
        ShareDialog dialog = new ShareDialog();
        dialog.show(getSupportFragmentManager(), "dialog");
    }
}
