/*
 * Shows a single article with its title, author, read count, body and a row of tag chips. initView
 * reads the article id from the intent. initData shows the loading dialog and posts that id as
 * c_id. onSuccess dismisses the dialog and, on a successful body, decrypts and parses it, then
 * hands the bean to bindData, which fills the text views and gives the flow layout an adapter of
 * tag names. The right title-bar button opens a share dialog.
 */
package com.meltavik.primaryeducation.chinesemodels.selectedarticles.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.base.BaseActivity;
import com.meltavik.primaryeducation.callback.PostCallBack;
import com.meltavik.primaryeducation.chinesemodels.selectedarticles.bean.SelectedArticlesDetailBean;
import com.meltavik.primaryeducation.utils.BaseUtil;
import com.meltavik.primaryeducation.utils.GsonUtil;
import com.meltavik.primaryeducation.utils.OkgoUtil;
import com.meltavik.primaryeducation.widget.CustomTitleBar;
import com.meltavik.primaryeducation.widget.ShareDialog;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectedArticlesDetailActivity extends BaseActivity implements CustomTitleBar.LeftClickListener, CustomTitleBar.RightClickListener, PostCallBack {

    CustomTitleBar titleBar;
    RelativeLayout barLayout;
    TextView tvName;
    TextView tvAuthor;
    TextView tvReadNum;
    TagFlowLayout id_flowlayout;
    TextView tvContent;


    /**
     * Article id taken from the "id" extra; it is -1 when the extra is missing, and that value is
     * still sent in the request.
     */
    private int mId;


    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_selected_articles_detail;
    }

    @Override
    public void initView() {

        // Read here so that initData can build the request parameter from it.
        mId = getIntent().getIntExtra("id", -1);

        titleBar.setLeftClickListener(this);
        titleBar.setRightClickListener(this);
        barLayout.setBackgroundResource(R.color.bright_green);
        setUpBarColor(R.id.titleBar, R.color.bright_green);
    }

    @Override
    public void initData() {
        initLoading();
        Map<String, String> params = new HashMap<>();
        // The int becomes a string parameter; for example, id 42 is sent as "42".
        params.put("c_id", mId+"");
        OkgoUtil.getInstance().post("http://203.0.113.44:80/chinese/get_composition_info/", params, this);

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
        // Dismissed before the body is checked, so the dialog closes on both the success branch
        // and the error branch.
        loadingDialog.dismiss();
        if (BaseUtil.isSuccess(response.body())) {

            String str = getDecrypt(response.body());

            Logger.e("文章详情" + str);

            SelectedArticlesDetailBean selectedArticlesDetailBean = GsonUtil.GsonToBean(str, SelectedArticlesDetailBean.class);
            bindData(selectedArticlesDetailBean);

        } else {
            BaseUtil.loadMsg(response.body());
        }
    }

    private void bindData(SelectedArticlesDetailBean selectedArticlesDetailBean) {

        tvName.setText(selectedArticlesDetailBean.getName());

        tvAuthor.setText("作者：" + selectedArticlesDetailBean.getAuthor());

        tvReadNum.setText("阅读：" + selectedArticlesDetailBean.getRead_number());

        tvContent.setText(selectedArticlesDetailBean.getContent());

        // Copies only the tag names, in server order, because the chip adapter works on plain
        // strings.
        List<String> names = new ArrayList<>();
        // Final so that the anonymous adapter below can capture it.
        final LayoutInflater mInflater = LayoutInflater.from(context);
        for (int i = 0; i < selectedArticlesDetailBean.getTables().size(); i++) {

            names.add(selectedArticlesDetailBean.getTables().get(i).getName());

        }
        id_flowlayout.setAdapter(new TagAdapter<String>(names) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // Inflated with the flow layout as parent but not attached, so the chip gets that
                // layout's params while the TagFlowLayout does the adding itself.
                View view = mInflater.inflate(R.layout.item_search_tuijian_greenbg,
                        id_flowlayout, false);
                TextView tv = view.findViewById(R.id.item_search_tuijian_tv);
                tv.setText(s);
                return view;
            }
        });

    }

}
