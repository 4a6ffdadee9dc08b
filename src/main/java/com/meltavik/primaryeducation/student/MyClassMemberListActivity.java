/*
 * Lists the members of one class. The class id arrives as the "tid" extra and is posted to the
 * server; a successful reply is decrypted and parsed into MyClassMemberBean. Each member then gets
 * a pinyin form of their name before the list is handed to MyClassMemberAdapter in a vertical
 * RecyclerView. The left title button closes the screen.
 */
package com.meltavik.primaryeducation.student;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.base.BaseActivity;
import com.meltavik.primaryeducation.callback.PostCallBack;
import com.meltavik.primaryeducation.student.adapter.MyClassMemberAdapter;
import com.meltavik.primaryeducation.student.bean.MyClassMemberBean;
import com.meltavik.primaryeducation.utils.BaseUtil;
import com.meltavik.primaryeducation.utils.GsonUtil;
import com.meltavik.primaryeducation.utils.HanziToPinyin;
import com.meltavik.primaryeducation.utils.OkgoUtil;
import com.meltavik.primaryeducation.widget.CustomTitleBar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyClassMemberListActivity extends BaseActivity implements PostCallBack,
        CustomTitleBar.LeftClickListener {
    @BindView(R.id.titleBar)
    CustomTitleBar titleBar;
    @BindView(R.id.bar_layout)
    RelativeLayout barLayout;
    @BindView(R.id.school_friend_member)
    RecyclerView mRecyclerView;
    private MyClassMemberBean mMyClassMemberBean;
    /**
     * Class id from the Intent, 0 when the extra is missing, and sent as a string parameter.
     */
    private int mTid;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_my_class_member_list;
    }

    @Override
    public void initView() {
        mTid = getIntent().getIntExtra("tid", 0);
        barLayout.setBackgroundResource(R.color.white);
        titleBar.setLeftClickListener(this);
        setUpBarColor(R.id.titleBar, R.color.white);
    }

    @Override
    public void initData() {
        Map<String, String> params = new HashMap<>();
        params.put("tid", mTid + "");
        OkgoUtil.getInstance().post("http://203.0.113.44:80/team/get_team_user_list/", params, this);
    }

    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        // On failure the raw body goes to BaseUtil.loadMsg and the list is left empty.
        if (BaseUtil.isSuccess(response.body())) {
            String jsonString = getDecrypt(response.body());
            Logger.e("获取班级学生列表" + jsonString);
            mMyClassMemberBean = GsonUtil.GsonToBean(jsonString, MyClassMemberBean.class);
            bindData();
        } else {
            BaseUtil.loadMsg(response.body());
        }
    }

    private void bindData() {
        // Expects getList to return a list; an empty list gives an adapter with no rows.
        List<MyClassMemberBean.ListBean> list = mMyClassMemberBean.getList();
        for (int i = 0; i < list.size(); i++) {
            // The pinyin is computed from each member's name and written back into the same bean
            // objects, so the adapter receives the list with pinyin already set.
            String Pinyin = HanziToPinyin.getPinYin(list.get(i).getName());
            list.get(i).setPinyin(Pinyin);
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        MyClassMemberAdapter adapter = new MyClassMemberAdapter(context, list,
                R.layout.item_my_class_member);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void onLeftClick() {
        finish();
    }
}
