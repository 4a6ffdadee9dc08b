/*
 * Lists the units and lessons of the current book so the user can pick a lesson, using the list
 * that MathOralSelectManager holds rather than fetching it. The title shows the book name from
 * shared preferences, and the incoming select_id is given to the adapter along with the list. When
 * the adapter reports a child click, the screen closes and returns to the activity that opened it.
 */
package com.meltavik.primaryeducation.mathmodels.oralmodel.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;

import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.base.BaseActivity;
import com.meltavik.primaryeducation.mathmodels.oralmodel.adapter.SelectTopicAdapter;
import com.meltavik.primaryeducation.mathmodels.oralmodel.bean.MathSelectTopicBean;
import com.meltavik.primaryeducation.mathmodels.oralmodel.manager.MathOralSelectManager;
import com.meltavik.primaryeducation.utils.SharedPreferencesUtil;
import com.meltavik.primaryeducation.widget.CustomTitleBar;

import butterknife.BindView;

public class SelectTopicActivity extends BaseActivity implements CustomTitleBar.LeftClickListener {
    @BindView(R.id.bar_layout)
    RelativeLayout barLayout;
    @BindView(R.id.titleBar)
    CustomTitleBar titleBar;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    private MathSelectTopicBean mathSelectTopicBean;
    private int select_id;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_select_topic;
    }

    @Override
    public void initView() {
        barLayout.setBackgroundResource(R.color.white);
        setUpBarColor(R.id.titleBar, R.color.white);
        titleBar.setLeftClickListener(this);

        // 0 when the caller had no lesson selected yet.
        select_id = getIntent().getIntExtra("select_id", 0);

        // An empty title results if no book name was saved.
        titleBar.setMiddleTitle(SharedPreferencesUtil.getString(context, "MATH_HOME_BOOK_NAME", ""));
    }

    @Override
    public void initData() {
        mathSelectTopicBean = MathOralSelectManager.getInstance().getMathOralSelectData();
        bindData();
    }

    @Override
    public void onLeftClick() {
        finish();
    }

    private void bindData() {
        // If the manager holds no list yet, the screen stays empty instead of failing.
        if (mathSelectTopicBean == null)
            return;
        SelectTopicAdapter adapter = new SelectTopicAdapter(context, mathSelectTopicBean.getList(), select_id, R.layout.item_select_topic);
        recyclerview.setLayoutManager(new LinearLayoutManager(context));
        recyclerview.setAdapter(adapter);
        // Finishing on a child click returns the user to the setup screen as soon as a lesson is
        // chosen.
        adapter.setOnChidClickListener(new SelectTopicAdapter.OnChidClickListener() {
            @Override
            public void ChidClickListene() {
                finish();
            }
        });
    }
}
