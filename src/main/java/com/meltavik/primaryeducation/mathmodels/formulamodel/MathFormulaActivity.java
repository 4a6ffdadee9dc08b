/*
 * Shows a list of formula groups that fold open and closed, and opens a web page for a chosen
 * formula. initData shows a loading state and posts a request with this activity as the callback.
 * onSuccess closes the loading dialog, checks the reply, parses it into a MathFormulaBean and
 * hands it to bindData. bindData builds a MathFormulaAdapter over the bean's group list. Tapping a
 * header flips that group's expand flag, and tapping a child opens WebViewActivity with the
 * child's name and html_path.
 */
package com.meltavik.primaryeducation.mathmodels.formulamodel;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.activity.WebViewActivity;
import com.meltavik.primaryeducation.base.BaseActivity;
import com.meltavik.primaryeducation.callback.PostCallBack;
import com.meltavik.primaryeducation.mathmodels.formulamodel.adapter.MathFormulaAdapter;
import com.meltavik.primaryeducation.mathmodels.formulamodel.bean.MathFormulaBean;
import com.meltavik.primaryeducation.utils.BaseUtil;
import com.meltavik.primaryeducation.utils.GsonUtil;
import com.meltavik.primaryeducation.utils.OkgoUtil;
import com.meltavik.primaryeducation.widget.CustomTitleBar;

/**
 * <p>
 * 公式模型
 */
public class MathFormulaActivity extends BaseActivity implements CustomTitleBar.LeftClickListener, PostCallBack {

    /**
     * These view fields are read by initView and bindData but never assigned in this class, so
     * they must be set before initView runs.
     */
    CustomTitleBar titleBar;
    RelativeLayout barLayout;
    RecyclerView mRecyclerView;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_math_formula;
    }

    @Override
    public void initView() {
        titleBar.setLeftClickListener(this);

        barLayout.setBackgroundResource(R.color.white);
        setUpBarColor(R.id.titleBar, R.color.white);
    }

    @Override
    public void initData() {
        // onSuccess dismisses loadingDialog, so the loading state must be started here before the
        // request goes out.
        initLoading();
        // The post carries no parameters, and passing this activity as the PostCallBack sends the
        // reply to onSuccess.
        OkgoUtil.getInstance().post("http://203.0.113.10:80/math/get_math_formula/", this);
    }

    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        // The dialog is dismissed before the branch, so it closes whether or not the reply counts
        // as a success.
        loadingDialog.dismiss();
        // The raw body is checked first, and only a successful body goes through getDecrypt and
        // Gson parsing; any other body goes to BaseUtil.loadMsg unparsed.
        if (BaseUtil.isSuccess(response.body())) {
            String decrypt = getDecrypt(response.body());
            Logger.t("数学公式列表").e(decrypt);
            MathFormulaBean mathFormulaBean = GsonUtil.GsonToBean(decrypt, MathFormulaBean.class);
            bindData(mathFormulaBean);
        } else {
            BaseUtil.loadMsg(response.body());
        }
    }

    /**
     * A new layout manager and adapter are created on each call, so a second successful reply
     * replaces the list. The bean is final so the child listener can index into it.
     */
    private void bindData(final MathFormulaBean bean) {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        MathFormulaAdapter adapter = new MathFormulaAdapter(this, bean.getList());
        // The header listener casts back to MathFormulaAdapter to use its expand helpers. These
        // store the flag on the group bean and refresh the whole adapter, so getChildrenCount then
        // reports the group's real size or zero.
        adapter.setOnHeaderClickListener(new GroupedRecyclerViewAdapter.OnHeaderClickListener() {
            @Override
            public void onHeaderClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition) {
                MathFormulaAdapter mathFormulaAdapter = (MathFormulaAdapter) adapter;
                if (mathFormulaAdapter.isExpand(groupPosition)) {
                    mathFormulaAdapter.collapseGroup(groupPosition);
                } else {
                    mathFormulaAdapter.expandGroup(groupPosition);
                }
            }
        });

        // The child is looked up in the same bean list the adapter shows. For example, group 1 and
        // child 2 read bean.getList().get(1).getList().get(2), then pass its name as the page
        // title and its html_path as the page to load.
        adapter.setOnChildClickListener(new GroupedRecyclerViewAdapter.OnChildClickListener() {
            @Override
            public void onChildClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition, int childPosition) {
                bean.getList().get(groupPosition).getList().get(childPosition).getId();
                String title = bean.getList().get(groupPosition).getList().get(childPosition).getName();
                String html_path = bean.getList().get(groupPosition).getList().get(childPosition).getHtml_path();
                WebViewActivity.gotoWeb(context, title, html_path);

            }
        });
        // The adapter is attached only after both listeners are set, so no click can reach it
        // without handlers.
        mRecyclerView.setAdapter(adapter);
    }
}
