/*
 * Detail page for one writing material. initView reads the material id from the intent and sets up
 * the green title bar, and initData shows the loading dialog and posts the id as "wm_id".
 * onSuccess closes the dialog, then either parses the decrypted body into WriteMaterialDetailBean
 * and fills the four text views, or passes an unsuccessful body to BaseUtil.loadMsg.
 */
package com.meltavik.primaryeducation.chinesemodels.writematerial.activity;

import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.base.BaseActivity;
import com.meltavik.primaryeducation.callback.PostCallBack;
import com.meltavik.primaryeducation.chinesemodels.writematerial.bean.WriteMaterialDetailBean;
import com.meltavik.primaryeducation.utils.BaseUtil;
import com.meltavik.primaryeducation.utils.GsonUtil;
import com.meltavik.primaryeducation.utils.OkgoUtil;
import com.meltavik.primaryeducation.widget.CustomTitleBar;

import java.util.HashMap;

public class WriteMaterialDetailActivity extends BaseActivity implements CustomTitleBar.LeftClickListener, PostCallBack {


    @BindView(R.id.titleBar)
    CustomTitleBar titleBar;
    @BindView(R.id.bar_layout)
    RelativeLayout barLayout;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_name2)
    TextView tvName2;
    @BindView(R.id.tv_read_num)
    TextView tvReadNum;
    @BindView(R.id.tv_content)
    TextView tvContent;


    /**
     * Comes from the "id" extra set by WriteMaterialTwoLevelActivity. It is -1 when the extra is
     * missing, and that value is still posted.
     */
    private int mId;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_write_material_detail;
    }

    @Override
    public void initView() {
        mId = getIntent().getIntExtra("id", -1);
        titleBar.setLeftClickListener(this);
        barLayout.setBackgroundResource(R.color.bright_green);
        setUpBarColor(R.id.titleBar, R.color.bright_green);
    }

    @Override
    public void initData() {

        initLoading();
        HashMap<String,String> params = new HashMap<>();
        // The id is sent as a decimal string under "wm_id"; for example, 7 becomes "7".
        params.put("wm_id",mId + "");

        OkgoUtil.getInstance().post("http://203.0.113.10:80/chinese/get_material_info/", params, this);
    }


    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        loadingDialog.dismiss();
        if (BaseUtil.isSuccess(response.body())) {
            String result = getDecrypt(response.body());
            Logger.e("写作素材详情" + result);
            WriteMaterialDetailBean writeMaterialDetailBean = GsonUtil.GsonToBean(result, WriteMaterialDetailBean.class);
            bindData(writeMaterialDetailBean);
        } else {
            BaseUtil.loadMsg(response.body());
        }

    }

    /**
     * 绑定数据
     *
     * @param writeMaterialDetailBean
     */
    private void bindData(WriteMaterialDetailBean writeMaterialDetailBean) {
        tvName.setText(writeMaterialDetailBean.getName());
        // Only the first entry of the content list is shown, supplying both the subtitle and the
        // body text. An empty list makes get(0) throw IndexOutOfBoundsException.
        tvName2.setText(writeMaterialDetailBean.getContent().get(0).getName());
        // The read count is appended after a fixed label, so 120 shows as 阅读：120.
        tvReadNum.setText("阅读：" + writeMaterialDetailBean.getRead_number());
        tvContent.setText(writeMaterialDetailBean.getContent().get(0).getContent());
    }
}
