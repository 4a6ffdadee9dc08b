/*
 * Lists math exercise books from the book-city endpoint in a two-column grid and lets the user
 * pick one. initData shows a loading dialog and posts the query; onSuccess parses the reply, and
 * bindData builds the adapter. The adapter calls back into onConvert to fill each cell and into
 * onItemClick on a tap. A tap posts the chosen book as a sticky EventBus event and opens the tab
 * screen; because the event is sticky, a subscriber that registers later still receives it.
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
import com.meltavik.primaryeducation.Bean.MathEventBookCityBean;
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

public class MathClassListActivity extends BaseActivity implements PostCallBack, CustomTitleBar.LeftClickListener, ClassSecondAdapter.onConvertCallBack, BaseRecyclerAdapter.OnItemClickListener {
    CustomTitleBar titleBar;
    RecyclerView classCyclerView;
    private ClassSecondAdapter classSecondAdapter;
    /**
     * Kept after binding because onItemClick reads the chosen book from the same commodity list
     * the adapter shows, so adapter positions index it directly.
     */
    private BookCityBean bookCityBean;


    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_math_class_list;
    }

    @Override
    public void initData() {
        initLoading();
        HashMap<String, String> hashMap = new HashMap<>();
        // The grade and publisher filters are sent empty, while the app and content type are fixed
        // to math exercises.
        hashMap.put("g_id", "");
        hashMap.put("p_id", "");
        hashMap.put("app_type", "math");
        hashMap.put("type", "exercise");
        OkgoUtil.getInstance().post("http://203.0.113.44:80/book_city/", hashMap, this);
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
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
    public void onSuccess(Response<String> response, String httpUrl) {
        // The dialog from initData is dismissed before the success check, so it closes whether or
        // not the reply is usable.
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
        // A new adapter and grid manager are built on each successful reply, replacing any earlier
        // ones.
        classSecondAdapter = new ClassSecondAdapter(this, bookCityBean.getCommodity_list(), R.layout.item_class_second_simp);
        classCyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        classCyclerView.setAdapter(classSecondAdapter);
        classSecondAdapter.setOnConvertCallBack(this);
        classSecondAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onConvert(BaseRecyclerHolder holder, BookCityBean.CommodityListBean item, int position, boolean isScrolling) {
        holder.setText(R.id.tv_gread, item.getName());
        ImageView img_gread = holder.getView(R.id.img_gread);
        MyBitmapUtil.display(img_gread, ShortKeyUtil.getUrl(item.getCover()));
    }

    @Override
    public void onItemClick(RecyclerView parent, View view, int position) {
        // postSticky keeps the last event of this type in EventBus, so the tab screen started on
        // the next line can pick it up when it subscribes. The id, cover, name, subject, publisher
        // and permanent flag are all copied from the tapped entry.
        EventBus.getDefault().postSticky(MathEventBookCityBean.getInstance(bookCityBean.getCommodity_list().get(position).getId(),
                bookCityBean.getCommodity_list().get(position).getCover(),
                bookCityBean.getCommodity_list().get(position).getName(),
                bookCityBean.getCommodity_list().get(position).getSubject(),
                bookCityBean.getCommodity_list().get(position).getPublishing(),
                bookCityBean.getCommodity_list().get(position).isIs_permanent()
        ));
        gotoActivity(TabActivity.class);
    }


}
