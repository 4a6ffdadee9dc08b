/*
 * Shows one level of the book city as a two-column grid. initView reads p_id from the intent,
 * initData posts it with the exercise type to the book city endpoint, and onSuccess decrypts and
 * parses the reply into bookCityBean before bindData builds the grid. Each cell shows a name and
 * cover through onConvert. Tapping a cell posts a sticky event with that item's details and then
 * opens TabActivity.
 */
package com.meltavik.primaryeducation.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.okgo.model.Response;
import com.meltavik.primaryeducation.Bean.BookCityBean;
import com.meltavik.primaryeducation.Bean.EventBookCityBean;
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

/**
 * 书城拓展页
 */
public class ClassListSecondActivity extends BaseActivity implements CustomTitleBar.LeftClickListener, PostCallBack, ClassSecondAdapter.onConvertCallBack,BaseRecyclerAdapter.OnItemClickListener {

    /**
     * Filled by ClassListSecondActivity_ViewBinding when ButterKnife.bind runs.
     */
    @BindView(R.id.titleBar)
    CustomTitleBar titleBar;
    @BindView(R.id.class_cyclerView)
    RecyclerView classCyclerView;

    private ClassSecondAdapter classSecondAdapter;
    /**
     * Null until the first successful reply; onItemClick reads its commodity list, and cells only
     * exist once bindData has handed that list to the adapter.
     */
    private BookCityBean bookCityBean;
    /**
     * Defaults to 0 when the intent carries no p_id extra.
     */
    private int p_id;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_class_list_second;
    }

    @Override
    public void initData() {
        initLoading();
        // p_id is still 0 here unless initView has already read it from the intent.
        HashMap<String, String> params = new HashMap<>();
        params.put("g_id", "");
        params.put("p_id", p_id + "");
        params.put("type", "exercise");
        // The reply arrives in onSuccess on this activity, which also closes the loading dialog
        // opened above.
        OkgoUtil.getInstance().post("http://203.0.113.10:80/book_city/", params, this);
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        setUpBarColor(R.id.titleBar);
        titleBar.setLeftClickListener(this);
        p_id = getIntent().getIntExtra("p_id", 0);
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
        // Closed before the result check, so the dialog goes away on both the success path and the
        // error path.
        loadingDialog.dismiss();
        if (BaseUtil.isSuccess(response.body())) {
            String s = getDecrypt(response.body());
            LogUtil.getInstense().e("====书城列表===" + s);
            bookCityBean = GsonUtil.GsonToBean(s, BookCityBean.class);
            bindData();
        } else {
            BaseUtil.loadMsg(response.body());
        }
    }

    private void bindData() {
        // Each successful reply builds a new adapter over the parsed commodity list, laid out two
        // items per row.
        classSecondAdapter = new ClassSecondAdapter(this, bookCityBean.getCommodity_list(), R.layout.item_class_second_simp);
        classCyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        classCyclerView.setAdapter(classSecondAdapter);
        // onConvert supplies the contents of each cell and onItemClick handles taps.
        classSecondAdapter.setOnConvertCallBack(this);
        classSecondAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onConvert(BaseRecyclerHolder holder, BookCityBean.CommodityListBean item, final int position, boolean isScrolling) {
        // Puts the item name into tv_gread and loads the cover, resolved through
        // ShortKeyUtil.getUrl, into img_gread.
        holder.setText(R.id.tv_gread, item.getName());
        ImageView img_gread = (ImageView) holder.getView(R.id.img_gread);
        MyBitmapUtil.display(img_gread, ShortKeyUtil.getUrl(item.getCover()));
    }

    /**
     * The position indexes the same commodity list the adapter shows, so it picks the tapped item.
     * Because the event is posted sticky before TabActivity starts, EventBus keeps it and still
     * delivers it to a subscriber that registers later in the new screen.
     */
    @Override
    public void onItemClick(RecyclerView parent, View view, int position) {
        //发送粘性事件传递书籍数据
        EventBus.getDefault().postSticky(EventBookCityBean.getInstance(bookCityBean.getCommodity_list().get(position).getId(), bookCityBean.getCommodity_list().get(position).getCover(), bookCityBean.getCommodity_list().get(position).getName(), bookCityBean.getCommodity_list().get(position).getSubject(),
                bookCityBean.getCommodity_list().get(position).getPublishing(), bookCityBean.getCommodity_list().get(position).isIs_permanent()));
        gotoActivity(TabActivity.class);
    }

}
