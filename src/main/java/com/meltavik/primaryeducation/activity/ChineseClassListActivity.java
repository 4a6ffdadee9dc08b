/*
 * Fetches a list of Chinese exercise books from the book-city request and shows them in a
 * two-column grid. initData shows a loading dialog and posts fixed parameters. onSuccess closes
 * the dialog, checks success, decrypts and parses the reply into bookCityBean, then binds the
 * grid. The adapter calls back into onConvert to draw each cell. A tap posts a sticky event
 * carrying the chosen book's details and then opens TabActivity.
 */
package com.meltavik.primaryeducation.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.lzy.okgo.model.Response;
import com.meltavik.primaryeducation.Bean.BookCityBean;
import com.meltavik.primaryeducation.Bean.ChineseEventBookCityBean;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.adapter.ClassSecondAdapter;
import com.meltavik.primaryeducation.base.BaseActivity;
import com.meltavik.primaryeducation.base.BaseRecyclerAdapter;
import com.meltavik.primaryeducation.base.BaseRecyclerHolder;
import com.meltavik.primaryeducation.callback.PostCallBack;
import com.meltavik.primaryeducation.utils.BaseUtil;
import com.meltavik.primaryeducation.utils.GsonUtil;
import com.meltavik.primaryeducation.utils.LogUtil;
import com.meltavik.primaryeducation.utils.MyBitmapUtil;
import com.meltavik.primaryeducation.utils.OkgoUtil;
import com.meltavik.primaryeducation.utils.ShortKeyUtil;
import com.meltavik.primaryeducation.widget.CustomTitleBar;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class ChineseClassListActivity extends BaseActivity implements
        CustomTitleBar.LeftClickListener, PostCallBack,
        ClassSecondAdapter.onConvertCallBack, BaseRecyclerAdapter.OnItemClickListener {


    CustomTitleBar titleBar;
    RecyclerView classCyclerView;
    private ClassSecondAdapter classSecondAdapter;
    private int p_id;
    /**
     * This holds the parsed reply. onItemClick indexes into its commodity list, which is also the
     * list the adapter shows.
     */
    private BookCityBean bookCityBean;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_class_list_second;
    }

    @Override
    public void initData() {
        // The dialog is shown before the request, and onSuccess closes it first in both branches.
        initLoading();
        HashMap<String, String> map = new HashMap<>();
        // g_id and p_id are sent empty, and app_type and type are fixed.
        map.put("g_id", "");
        map.put("p_id", "");
        map.put("app_type", "cn");
        map.put("type", "exercise");
        OkgoUtil.getInstance().post("http://203.0.113.44:80/book_city/", map, this);

    }

    @Override
    public void initView() {

        ButterKnife.bind(this);
        // The background is set on the bar layout inside the title bar, and the status bar area is
        // also colored green.
        titleBar.findViewById(R.id.bar_layout).setBackgroundResource(R.color.green);
        setUpBarColor(R.id.titleBar, R.color.green);
        titleBar.setLeftClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);


    }


    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        // The dialog is closed before the success check, so it goes away even when the reply is an
        // error.
        loadingDialog.dismiss();
        if (BaseUtil.isSuccess(response.body())) {


            String decrypt = getDecrypt(response.body());
            LogUtil.getInstense().e("====书城列表===" + decrypt);
            bookCityBean = GsonUtil.GsonToBean(decrypt, BookCityBean.class);

            bindData();


        } else {
            BaseUtil.loadMsg(response.body());
        }


    }

    private void bindData() {
        // Two columns mean, for example, six books fill three rows.
        classSecondAdapter = new ClassSecondAdapter(this, bookCityBean.getCommodity_list(), R.layout.item_class_second_simp);
        classCyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        classCyclerView.setAdapter(classSecondAdapter);
        // The convert callback lets this activity fill each cell through onConvert.
        classSecondAdapter.setOnConvertCallBack(this);
        classSecondAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onConvert(BaseRecyclerHolder holder, BookCityBean.CommodityListBean item, int position, boolean isScrolling) {
        // Each cell shows the book name and its cover, with the cover URL built by
        // ShortKeyUtil.getUrl.
        holder.setText(R.id.tv_gread, item.getName());
        ImageView img_gread = (ImageView) holder.getView(R.id.img_gread);
        MyBitmapUtil.display(img_gread, ShortKeyUtil.getUrl(item.getCover()));
    }

    @Override
    public void onItemClick(RecyclerView parent, View view, int position) {
        // A sticky post keeps the event in EventBus, so a subscriber that registers later still
        // receives it. The six values come from the tapped book: id, cover, name, subject,
        // publisher and the permanent flag.
        EventBus.getDefault().postSticky(ChineseEventBookCityBean.getInstance(
                bookCityBean.getCommodity_list().get(position)
                        .getId(),
                bookCityBean.getCommodity_list().get(position)
                        .getCover(),
                bookCityBean.getCommodity_list().get(position)
                        .getName(),
                bookCityBean.getCommodity_list().get(position)
                        .getSubject(),
                bookCityBean.getCommodity_list().get(position)
                        .getPublishing(),
                bookCityBean.getCommodity_list().get(position)
                        .isIs_permanent()));
        // TabActivity is opened only after the post, so the sticky event already exists when it
        // subscribes.
        gotoActivity(TabActivity.class);

    }
}
