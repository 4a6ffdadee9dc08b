/*
 * Shows a list of words passed in through the intent as a five-column grid of plain tiles, with
 * the lesson name and a count of the words. initView reads the "mList" and "name" extras and binds
 * them at once, so the starting intent must carry a list under "mList", because bindData calls
 * mList.size(). initData does nothing. The back button closes this screen, and the other button
 * opens TabActivity.
 */
package com.meltavik.primaryeducation.chinesemodels.dictationprictice;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.activity.TabActivity;
import com.meltavik.primaryeducation.base.BaseActivity;
import com.meltavik.primaryeducation.chinesemodels.dictationprictice.adapter.DictationWordResultAdapter;
import com.meltavik.primaryeducation.chinesemodels.dictationprictice.bean.ChineseLessonWordInfo;

import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

public class DictationPricticeResultActivity extends BaseActivity {

    @BindView(R.id.tvLeftTitle)
    TextView tvLeftTittle;
    @BindView(R.id.titleBar)
    RelativeLayout titleBar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_goto_tab)
    TextView tvGotoTab;

    private List<ChineseLessonWordInfo.ListBean> mList;
    private String name;
    private DictationWordResultAdapter mAdapter;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_dictation_prictice_result;
    }

    @Override
    public void initView() {
        setUpBarColor(R.id.titleBar, R.color.white);
        // Unchecked cast; the extra must be a serialized list of ListBean objects.
        mList = (List<ChineseLessonWordInfo.ListBean>) getIntent().getSerializableExtra("mList");
        name = getIntent().getStringExtra("name");
        bindData();
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.tvLeftTitle, R.id.tv_goto_tab})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvLeftTitle:
                finish();
                break;
            case R.id.tv_goto_tab:
                // No intent flags are set and finish is not called, so this screen stays on the
                // back stack under TabActivity.
                Intent intent = new Intent(this, TabActivity.class);
                startActivity(intent);
                break;
        }
    }

    private void bindData() {
        tvName.setText(name);
        // The count is the size of the list received, not a value from the server.
        tvContent.setText("本课程共" + mList.size() + "个字");

        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 5));
        // Uses the same item layout as the selection grid, but this adapter draws every tile as
        // unselected.
        mAdapter = new DictationWordResultAdapter(context, mList, R.layout.item_dictation_word);
        mRecyclerView.setAdapter(mAdapter);
    }
}
