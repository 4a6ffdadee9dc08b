/*
 * Shows the books in a two-column grid and lets the user add one to their account. initData
 * requests the book list, using the intent's "type" value as the app type. Tapping a book makes it
 * the only selected one and greys out the commit button if the book is already owned. Commit sends
 * the selected book's id to add_commodity_to_user, and a successful reply opens TabActivity. Both
 * replies are routed through onSuccess by URL.
 */
package com.meltavik.primaryeducation.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.meltavik.primaryeducation.Bean.BookCityBean;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.adapter.ClassClickSelectAdapter;
import com.meltavik.primaryeducation.base.BaseActivity;
import com.meltavik.primaryeducation.base.BaseRecyclerAdapter;
import com.meltavik.primaryeducation.callback.PostCallBack;
import com.meltavik.primaryeducation.utils.BaseUtil;
import com.meltavik.primaryeducation.utils.GsonUtil;
import com.meltavik.primaryeducation.utils.LogUtil;
import com.meltavik.primaryeducation.utils.OkgoUtil;
import com.meltavik.primaryeducation.widget.CustomTitleBar;

import java.util.HashMap;

public class ClassClickSelectActivity extends BaseActivity implements CustomTitleBar.LeftClickListener, PostCallBack, BaseRecyclerAdapter.OnItemClickListener {

    @BindView(R.id.titleBar)
    CustomTitleBar titleBar;
    @BindView(R.id.class_recyclerView)
    RecyclerView classRecyclerView;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    /**
     * Publisher id read from the intent in initView. Only the "en" request sends it.
     */
    private int p_id;
    private ClassClickSelectAdapter classClickSelectAdapter;
    private BookCityBean bookCityBean;
    /**
     * Filled from the intent's "type" extra. "cn" and "math" are sent as they are; any other value
     * is handled as "en".
     */
    private String type = "";

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_class_click_select;
    }

    @Override
    public void initData() {
        type = getIntent().getStringExtra("type");
        initLoading();
        HashMap<String, String> hashMap = new HashMap<>();
        // In the "cn" and "math" branches the request carries only app_type and type; p_id is left
        // out.
        if (type.equals("cn")){
            hashMap.put("app_type", "cn");
        }else if (type.equals("math")){
            hashMap.put("app_type", "math");
        }else{
            hashMap.put("p_id", "" + p_id);
            hashMap.put("app_type", "en");
        }
        hashMap.put("type", "commodity");
        OkgoUtil.getInstance().post("http://203.0.113.10:80/book_city/", hashMap, this);
    }

    @Override
    public void initView() {

        ButterKnife.bind(this);

        setUpBarColor(R.id.titleBar);

        titleBar.setLeftClickListener(this);
        // Becomes 0 when the intent has no "p_id" extra.
        p_id = getIntent().getIntExtra("p_id",0);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.btn_commit)
    public void onViewClicked() {
        // Does nothing until the book list has arrived.
        if (bookCityBean == null) {
            return;
        }
        // onItemClick leaves at most one item selected, so the loop finds that item's index. If
        // there are two selected items, the later index wins. For example, if index 3 is selected,
        // mPosition becomes 3; if nothing is selected, it stays -1 and the method returns.
        int mPosition = -1;
        for (int i = 0; i < bookCityBean.getCommodity_list().size(); i++) {
            if (bookCityBean.getCommodity_list().get(i).isIs_select()){
                mPosition = i;
            }
        }
        if (mPosition==-1){
            return;
        }
        // Owned books are not sent again; this matches the grey button that onItemClick shows for
        // them.
        if (bookCityBean.getCommodity_list().get(mPosition).isIs_have()){
            return;
        }
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("cid", "" + bookCityBean.getCommodity_list().get(mPosition).getId());
        OkgoUtil.getInstance().post("http://203.0.113.10:80/add_commodity_to_user/", hashMap, ClassClickSelectActivity.this);
    }

    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        // Dismissed for every reply, whichever request it answers.
        loadingDialog.dismiss();
        switch (httpUrl){
            case "http://203.0.113.10:80/book_city/":
                if (BaseUtil.isSuccess(response.body())){
                    String decrypt = getDecrypt(response.body());
                    Logger.t("书城").e(decrypt);
                    bookCityBean = GsonUtil.GsonToBean(decrypt, BookCityBean.class);
                    bindData();
                }else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
            case "http://203.0.113.10:80/add_commodity_to_user/":
                if (BaseUtil.isSuccess(response.body())){
                    String decrypt = getDecrypt(response.body());
                    LogUtil.getInstense().e("====添加===" + decrypt);
                    gotoActivity(TabActivity.class);

                }else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
        }
    }

    private void bindData() {

        classClickSelectAdapter=new ClassClickSelectAdapter(context, bookCityBean.getCommodity_list(), R.layout.item_class_click_select);
        // Two items per row.
        classRecyclerView.setLayoutManager(new GridLayoutManager(context,2));
        classRecyclerView.setAdapter(classClickSelectAdapter);
        classClickSelectAdapter.setOnItemClickListener(this);

    }


    @Override
    public void onItemClick(RecyclerView parent, View view, int position) {
        // Clears every flag and then marks the tapped item, so exactly one item is selected. The
        // button background then shows whether commit will send a request.
        for (int i = 0; i < bookCityBean.getCommodity_list().size(); i++) {
            bookCityBean.getCommodity_list().get(i).setIs_select(false);
        }
        bookCityBean.getCommodity_list().get(position).setIs_select(true);
        classClickSelectAdapter.notifyDataSetChanged();
        if (bookCityBean.getCommodity_list().get(position).isIs_have()){
            btnCommit.setBackground(getResources().getDrawable(R.drawable.shape_gray_20));
        }else {
            btnCommit.setBackground(getResources().getDrawable(R.drawable.selector_buttom_word));
        }
    }





}
