/*
 * Lets the user pick a publisher and then a book for the subject named in the launching intent.
 * initData asks the server for the publisher list. The first reply marks the first publisher as
 * selected and calls getClassData, which fetches that publisher's books for the right-hand list.
 * Both replies come back through onSuccess, which tells them apart by request URL. Tapping another
 * publisher moves the selection and fetches again. Tapping a book posts a sticky event whose class
 * depends on appType, then opens TabActivity. The shared state pId, preSelectPosition,
 * mPublishing_list and mBookCityBean connects these steps.
 */
package com.meltavik.primaryeducation.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import com.lzy.okgo.model.Response;
import com.meltavik.primaryeducation.Bean.BookCityBean;
import com.meltavik.primaryeducation.Bean.ChineseEventBookCityBean;
import com.meltavik.primaryeducation.Bean.EventBookCityBean;
import com.meltavik.primaryeducation.Bean.MathEventBookCityBean;
import com.meltavik.primaryeducation.Bean.PublishingBean;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.adapter.ChooseClassAdapter;
import com.meltavik.primaryeducation.adapter.ChoosePublishAdapter;
import com.meltavik.primaryeducation.base.BaseActivity;
import com.meltavik.primaryeducation.base.BaseRecyclerAdapter;
import com.meltavik.primaryeducation.callback.PostCallBack;
import com.meltavik.primaryeducation.utils.BaseUtil;
import com.meltavik.primaryeducation.utils.GsonUtil;
import com.meltavik.primaryeducation.utils.LogUtil;
import com.meltavik.primaryeducation.utils.OkgoUtil;
import com.meltavik.primaryeducation.widget.CustomTitleBar;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ChoosePublishClassActivity extends BaseActivity implements CustomTitleBar.LeftClickListener, PostCallBack, BaseRecyclerAdapter.OnItemClickListener {


    /**
     * These view fields have no annotations here; ChoosePublishClassActivity_ViewBinding assigns
     * them by id and its unbind sets them back to null.
     */
    CustomTitleBar titleBar;
    RelativeLayout barLayout;
    RecyclerView recyclerViewLeft;
    RecyclerView recyclerViewRight;
    private ChoosePublishAdapter mChoosePublishAdapter;
    private String mSubject;
    private PublishingBean publishingBean;
    private List<PublishingBean.PublishingListBean> mPublishing_list;
    private ChooseClassAdapter mChooseClassAdapter;
    private BookCityBean mBookCityBean;
    private String appType;
    /**
     * Allows the automatic selection of the first publisher only once, on the first publisher list
     * that is bound.
     */
    private boolean isFirst = true;
    /**
     * Id of the selected publisher, sent as p_id by getClassData.
     */
    private int pId;
    /**
     * Index of the highlighted publisher. It starts at 0 to match the first-load selection of
     * entry 0.
     */
    private int preSelectPosition = 0;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_choose_publish_class;
    }

    @Override
    public void initView() {
        // mSubject is used only by the publisher request. appType goes into the book request and
        // also picks the event class when a book is tapped.
        mSubject = getIntent().getStringExtra("subject");
        appType = getIntent().getStringExtra("appType");
        setUpBarColor(R.id.titleBar, R.color.white);
        barLayout.setBackgroundResource(R.color.white);
        titleBar.setLeftClickListener(this);
    }

    @Override
    public void initData() {
        // The reply arrives in the publishing_list case of onSuccess, which hands it to
        // bindPublishData.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("type", "exercise");
        hashMap.put("subject", mSubject);
        OkgoUtil.getInstance().post("http://203.0.113.10:80/publishing_list/", hashMap, this);
    }

    /**
     * Shows the loading dialog. The book_city case of onSuccess dismisses it. p_id is taken from
     * pId, so pId must be set before this call.
     */
    public void getClassData() {
        initLoading();
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("g_id", "");
        hashMap.put("p_id", "" + pId);
        hashMap.put("app_type", appType);
        hashMap.put("type", "exercise");
        OkgoUtil.getInstance().post("http://203.0.113.10:80/book_city/", hashMap, this);
    }

    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        // The case labels must match, character for character, the URLs passed to post. A reply
        // from any other URL is ignored.
        switch (httpUrl) {
            case "http://203.0.113.10:80/publishing_list/":
                if (BaseUtil.isSuccess(response.body())){
                    String decrypt = getDecrypt(response.body());
                    LogUtil.getInstense().e("====出版社list===="+decrypt);
                    bindPublishData(decrypt);
                }else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
            case "http://203.0.113.10:80/book_city/":
                // The dialog is dismissed before the success check, so it also closes when the
                // server reports an error.
                loadingDialog.dismiss();
                if (BaseUtil.isSuccess(response.body())){
                    String decrypt = getDecrypt(response.body());
                    LogUtil.getInstense().e("====书城列表==="+decrypt);
                    mBookCityBean = GsonUtil.GsonToBean(decrypt, BookCityBean.class);
                    bindClassData();


                }else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
        }
    }

    private void bindClassData() {
        // A new adapter is built for each book list that arrives, replacing the one left by the
        // previous publisher.
        mChooseClassAdapter = new ChooseClassAdapter(this,mBookCityBean.getCommodity_list(), R.layout.item_choose_class);
        recyclerViewRight.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewRight.setAdapter(mChooseClassAdapter);
        mChooseClassAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                // "cn" posts a ChineseEventBookCityBean, "en" an EventBookCityBean and "math" a
                // MathEventBookCityBean, all built from the same six fields of the tapped book.
                // Any other appType posts nothing, but TabActivity is still opened. Because the
                // events are sticky, EventBus keeps them, so a subscriber that registers
                // afterwards still receives them.
                if (appType.equals("cn")) {
                    EventBus.getDefault().postSticky(ChineseEventBookCityBean.getInstance(mBookCityBean.getCommodity_list().get(position).getId(),
                            mBookCityBean.getCommodity_list().get(position).getCover(),
                            mBookCityBean.getCommodity_list().get(position).getName(),
                            mBookCityBean.getCommodity_list().get(position).getSubject(),
                            mBookCityBean.getCommodity_list().get(position).getPublishing()
                    , mBookCityBean.getCommodity_list().get(position).isIs_permanent()));

                } else if (appType.equals("en")){
                    EventBus.getDefault().postSticky(EventBookCityBean.getInstance(mBookCityBean.getCommodity_list().get(position).getId(),
                            mBookCityBean.getCommodity_list().get(position).getCover(),
                            mBookCityBean.getCommodity_list().get(position).getName(),
                            mBookCityBean.getCommodity_list().get(position).getSubject(),
                            mBookCityBean.getCommodity_list().get(position).getPublishing()
                    , mBookCityBean.getCommodity_list().get(position).isIs_permanent()));
                }else if (appType.equals("math")){
                    EventBus.getDefault().postSticky(MathEventBookCityBean.getInstance(mBookCityBean.getCommodity_list().get(position).getId(),
                            mBookCityBean.getCommodity_list().get(position).getCover(),
                            mBookCityBean.getCommodity_list().get(position).getName(),
                            mBookCityBean.getCommodity_list().get(position).getSubject(),
                            mBookCityBean.getCommodity_list().get(position).getPublishing()
                            , mBookCityBean.getCommodity_list().get(position).isIs_permanent()));
                }
                gotoActivity(TabActivity.class);
            }
        });
    }

    /**
     * Assumes the list holds at least one publisher, because the first-load branch reads entry 0.
     */
    private void bindPublishData(String decrypt) {
        publishingBean = GsonUtil.GsonToBean(decrypt, PublishingBean.class);
        mPublishing_list = publishingBean.getPublishing_list();
        // On the first load, select the first publisher and fetch its classes
        if (isFirst) {
            mPublishing_list.get(0).setSelect(true);
            pId = mPublishing_list.get(0).getId();
            isFirst = false;
            getClassData();
        }
        // The selection flag is set before the adapter is built, so the first row shows as
        // selected on first display. The book request started above runs while this list is being
        // set up.
        mChoosePublishAdapter = new ChoosePublishAdapter(this, mPublishing_list,R.layout.item_choose_publish);
        recyclerViewLeft.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewLeft.setAdapter(mChoosePublishAdapter);
        mChoosePublishAdapter.setOnItemClickListener(this);

    }

    /**
     * Tapping the row that is already selected does nothing, so no second request is made. For
     * example, with preSelectPosition 0 and a tap on row 2: row 2 is marked, row 0 is cleared, pId
     * becomes row 2's id, preSelectPosition becomes 2, the list redraws and that publisher's books
     * are fetched.
     */
    @Override
    public void onItemClick(RecyclerView parent, View view, int position) {
        if (position!=preSelectPosition){
            mPublishing_list.get(position).setSelect(true);
            mPublishing_list.get(preSelectPosition).setSelect(false);
            pId = mPublishing_list.get(position).getId();
            preSelectPosition = position;
            mChoosePublishAdapter.notifyDataSetChanged();
            getClassData();
        }
    }
}
