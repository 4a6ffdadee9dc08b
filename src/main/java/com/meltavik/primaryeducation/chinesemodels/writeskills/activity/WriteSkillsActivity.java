/*
 * Lists writing skills grouped by category and opens the detail screen for a tapped skill.
 * initView builds the grouped adapter with a child click handler, then initData posts a request
 * with no parameters. onSuccess decrypts and parses the response, keeps the parsed bean in a field
 * and hands its category list to the adapter. A click uses the group and child positions to find
 * the skill in that same stored bean. It then starts WriteSkillDetailActivity with the skill's id
 * under the key "id", so the adapter data and mWriteSkillBean must stay in step.
 */
package com.meltavik.primaryeducation.chinesemodels.writeskills.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.base.BaseActivity;
import com.meltavik.primaryeducation.callback.PostCallBack;
import com.meltavik.primaryeducation.chinesemodels.writeskills.adapter.WriteSkillListAdapter;
import com.meltavik.primaryeducation.chinesemodels.writeskills.bean.WriteSkillBean;
import com.meltavik.primaryeducation.utils.BaseUtil;
import com.meltavik.primaryeducation.utils.GsonUtil;
import com.meltavik.primaryeducation.utils.OkgoUtil;
import com.meltavik.primaryeducation.widget.CustomTitleBar;

public class WriteSkillsActivity extends BaseActivity implements CustomTitleBar.LeftClickListener, PostCallBack {

    @BindView(R.id.titleBar)
    CustomTitleBar titleBar;
    @BindView(R.id.bar_layout)
    RelativeLayout barLayout;
    @BindView(R.id.rec)
    RecyclerView mRecyclerView;
    /**
     * Kept as a field because the click handler looks up tapped positions in it; it must be the
     * same data given to the adapter.
     */
    private WriteSkillBean mWriteSkillBean;
    private WriteSkillListAdapter mAdapter;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_write_skill;
    }

    @Override
    public void initView() {
        titleBar.setLeftClickListener(this);
        barLayout.setBackgroundResource(R.color.bright_green);
        setUpBarColor(R.id.titleBar, R.color.bright_green);
        // The adapter is created empty here and gets its data only after the response is parsed.
        mAdapter = new WriteSkillListAdapter(context);
        mAdapter.setOnChildClickListener(new GroupedRecyclerViewAdapter.OnChildClickListener() {
            @Override
            public void onChildClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition, int childPosition) {
                Intent intent = new Intent(WriteSkillsActivity.this, WriteSkillDetailActivity.class);
                // The group position picks the category and the child position picks the skill in
                // it; for example, group 1, child 2 gives the third skill of the second category.
                int id = mWriteSkillBean.getList().get(groupPosition).getSkill_list().get(childPosition).getId();
                String name = mWriteSkillBean.getList().get(groupPosition).getSkill_list().get(childPosition).getName();
                // The key "id" matches the one WriteSkillDetailActivity reads with getIntExtra.
                intent.putExtra("id", id);
                startActivity(intent);
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        // A LinearLayoutManager stacks the group headers and skill rows in a single vertical list.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void initData() {
        // The result arrives through this activity's PostCallBack.onSuccess.
        OkgoUtil.getInstance().post("http://203.0.113.10:80/chinese/get_writing_skills/", this);
    }

    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        if (BaseUtil.isSuccess(response.body())) {
            String str = getDecrypt(response.body());
            Logger.e("写作素材大类" + str);
            // The field is set before bindData, so clicks on the rows just shown look up the same
            // parsed data.
            mWriteSkillBean = GsonUtil.GsonToBean(str, WriteSkillBean.class);
            bindData(mWriteSkillBean);
        } else {
            // On a failed result the message is shown and the adapter keeps whatever list it had.
            BaseUtil.loadMsg(response.body());
        }
    }

    private void bindData(WriteSkillBean mWriteSkillBean) {
        // setList replaces the adapter's categories and refreshes the whole list.
        mAdapter.setList(mWriteSkillBean.getList());
    }
}
