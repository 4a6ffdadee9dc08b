/*
 * Screen that fetches the list of idiom cities and draws them as a zigzag path of mountain views
 * over stacked background pages. initView wires the title bar: back closes the screen and the
 * right button opens ChineseIdiomsSearchActivity. initData shows the loading dialog and posts the
 * request with this activity as the callback. onSuccess hides the dialog, decrypts and parses the
 * body, then hands the bean to bindData. bindData adds one background page to llBg per six cities,
 * positions each city in content by absolute top margins, and finally stretches llBg to cover the
 * lowest city.
 */
package com.meltavik.primaryeducation.chinesemodels.idiomsmodel.activity;

import android.content.Intent;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.lzy.okgo.model.Response;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.base.BaseActivity;
import com.meltavik.primaryeducation.callback.PostCallBack;
import com.meltavik.primaryeducation.chinesemodels.idiomsmodel.bean.IdiomsCitysBean;
import com.meltavik.primaryeducation.chinesemodels.idiomsmodel.widget.LeftMountain;
import com.meltavik.primaryeducation.chinesemodels.idiomsmodel.widget.RightMountain;
import com.meltavik.primaryeducation.utils.BaseUtil;
import com.meltavik.primaryeducation.utils.DensityUtil;
import com.meltavik.primaryeducation.utils.GsonUtil;
import com.meltavik.primaryeducation.utils.OkgoUtil;
import com.meltavik.primaryeducation.widget.CustomTitleBar;

public class IdiomsMainActivity extends BaseActivity implements PostCallBack {


    CustomTitleBar titleBar;
    RelativeLayout barLayout;
    NestedScrollView mNestedScrollView;
    LinearLayout llBg;
    RelativeLayout content;
    RelativeLayout total;
    private int mIndex;
    private LinearLayout.LayoutParams mTvlp;
    private RelativeLayout.LayoutParams mModelBg;
    private RelativeLayout.LayoutParams mItemBg;
    /**
     * Height in dp of one background page of six cities, used to offset each group of six further
     * down.
     */
    private int pageHeight = 480;
    /**
     * Ends up as the top offset in px of the last city placed, plus 118 dp, and becomes the height
     * of llBg.
     */
    private int mTotalHeight;
    private IdiomsCitysBean mIdiomsCitysBean;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_chinese_idioms_main;
    }

    @Override
    public void initView() {
        barLayout.setBackgroundResource(R.color.blue);
        setUpBarColor(R.id.titleBar, R.color.blue);
        titleBar.setLeftClickListener(new CustomTitleBar.LeftClickListener() {
            @Override
            public void onLeftClick() {
                IdiomsMainActivity.this.finish();
            }
        });
        titleBar.setRightClickListener(new CustomTitleBar.RightClickListener() {
            @Override
            public void onRightClick() {
                Intent intent = new Intent(IdiomsMainActivity.this, ChineseIdiomsSearchActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public void initData() {
        initLoading();
        OkgoUtil.getInstance().post("http://203.0.113.10:80/chinese/get_idiom_city/", this);
    }

    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        // loadingDialog is the one opened by initLoading() in initData, so it is dismissed before
        // the body is checked, on both the success and the failure branch.
        loadingDialog.dismiss();
        if (BaseUtil.isSuccess(response.body())) {
            // Only a body that BaseUtil.isSuccess accepts is decrypted and parsed; otherwise its
            // message is passed to BaseUtil.loadMsg and no views are built.
            String decrypt = getDecrypt(response.body());
            mIdiomsCitysBean = GsonUtil.GsonToBean(decrypt, IdiomsCitysBean.class);
            bindData(mIdiomsCitysBean);

        } else {
            BaseUtil.loadMsg(response.body());
        }
    }

    private void bindData(final IdiomsCitysBean idiomsCitysBean) {

        // mModelBg is one LayoutParams object shared by every page. The -60 dp top margin is set
        // after the first setLayoutParams call, so it still reaches the first page as well.
        mModelBg = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(context, 539));
        mItemBg = new RelativeLayout.LayoutParams(DensityUtil.dp2px(context, 155), DensityUtil.dp2px(context, 98));
        // With an empty list the loop never runs and llBg gets a height of only 118 dp.
        int count = idiomsCitysBean.getList().size();
        for (int i = 0; i < count; i++) {
            // The click listeners are run later, so they need a final copy of the index to fetch
            // the right city.
            final int finalI = i;
            // Indices 0, 6, 12 and so on each begin a new group of six, so one background page is
            // appended to the vertical llBg.
            if (i % 6 == 0) {
                RelativeLayout relativeLayout = new RelativeLayout(context);
                relativeLayout.setLayoutParams(mModelBg);
                mModelBg.topMargin = DensityUtil.dp2px(context, -60);
                relativeLayout.setBackgroundResource(R.mipmap.sgs_30);
                llBg.addView(relativeLayout);
            }
            // Even indices go on the left and odd ones on the right, which makes the alternating
            // path.
            if (i % 2 == 0) {
                LeftMountain leftMountain = new LeftMountain(context);
                leftMountain.setTvCity(idiomsCitysBean.getList().get(i));
                // The label counts from one, so index 0 is shown as episode 1.
                leftMountain.setTvNum("第" + (i + 1) + "话");
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(DensityUtil.dp2px(context, 155), DensityUtil.dp2px(context, 98));
                layoutParams.leftMargin = DensityUtil.dp2px(context, 30);
                // Top in dp is page offset + 163 + 75 per step within the page. For i=0 it is 163,
                // for i=2 it is 313, for i=4 it is 463, and for i=6 it is 480+163=643.
                layoutParams.topMargin = DensityUtil.dp2px(context, i / 6 * pageHeight + 163 + (i % 6) * 75);
                mTotalHeight = DensityUtil.dp2px(context, i / 6 * pageHeight + 163 + (i % 6) * 75);
                leftMountain.setLayoutParams(layoutParams);
                content.addView(leftMountain);
                leftMountain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, IdiomsListActivity.class);
                        // The tapped city's list entry is passed to IdiomsListActivity under the
                        // "city" extra.
                        intent.putExtra("city", idiomsCitysBean.getList().get(finalI));
                        startActivity(intent);
                    }
                });
            } else {
                RightMountain rightMountain = new RightMountain(context);
                rightMountain.setTvCity(idiomsCitysBean.getList().get(i));
                rightMountain.setTvNum("第" + (i + 1) + "话");
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(DensityUtil.dp2px(context, 155), DensityUtil.dp2px(context, 98));
                // Aligning to the parent's right edge with a 30 dp right margin mirrors the 30 dp
                // left margin used for the even items.
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                layoutParams.rightMargin = DensityUtil.dp2px(context, 30);
                // Odd items start 75 dp below their even neighbour: 238 + 75 per step. For i=1 the
                // top is 238, for i=5 it is 538, and for i=7 it is 480+238=718.
                layoutParams.topMargin = DensityUtil.dp2px(context, i / 6 * pageHeight + 238 + ((i - 1) % 6) * 75);
                mTotalHeight = DensityUtil.dp2px(context, i / 6 * pageHeight + 238 + ((i - 1) % 6) * 75);
                rightMountain.setLayoutParams(layoutParams);
                content.addView(rightMountain);
                rightMountain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, IdiomsListActivity.class);
                        intent.putExtra("city", idiomsCitysBean.getList().get(finalI));
                        startActivity(intent);
                    }
                });
            }
        }
        // The last city's top plus 118 dp leaves room for that view's 98 dp height plus a margin
        // below it, so the background is tall enough to show every city.
        mTotalHeight = mTotalHeight + DensityUtil.dp2px(context, 118);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, mTotalHeight);
        llBg.setLayoutParams(layoutParams);

    }

}
