/*
 * Shows the user's past feedback in a vertical list. initData posts a request to the feedback
 * history endpoint, and onSuccess decrypts the reply, parses it with Gson into FeedBackRecordBean
 * and hands its list to a FeedBackRecordAdapter. The adapter and layout manager are attached only
 * after data arrives, so the RecyclerView stays empty until then.
 */
package com.meltavik.primaryeducation.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.meltavik.primaryeducation.Bean.FeedBackRecordBean;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.adapter.FeedBackRecordAdapter;
import com.meltavik.primaryeducation.base.BaseActivity;
import com.meltavik.primaryeducation.callback.PostCallBack;
import com.meltavik.primaryeducation.utils.BaseUtil;
import com.meltavik.primaryeducation.utils.GsonUtil;
import com.meltavik.primaryeducation.utils.OkgoUtil;
import com.meltavik.primaryeducation.widget.CustomTitleBar;

import java.util.ArrayList;
import java.util.List;

/****
 *
 * 意见反馈记录界面
 */
public class FeedBackRecordActivity extends BaseActivity implements CustomTitleBar.LeftClickListener, PostCallBack {

    @BindView(R.id.titleBar)
    CustomTitleBar titleBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * This backing list is shared with the adapter. Entries are appended and never cleared, so
     * each successful response adds to it.
     */
    List<FeedBackRecordBean.ListBean> mDatas=new ArrayList<>();
    private FeedBackRecordBean feedBackRecordBean;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_feed_back_record;
    }

    @Override
    public void initData() {
        OkgoUtil.getInstance().post("http://203.0.113.10:80/get_feedback/", this);
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        setUpBarColor(R.id.titleBar);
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
        if(BaseUtil.isSuccess(response.body())){
            // The success check above runs on the raw body, and only then is the body passed
            // through the base class's getDecrypt before parsing.
            String decrypt = getDecrypt(response.body());
            Logger.t("获取反馈记录").e(decrypt);
            feedBackRecordBean = GsonUtil.GsonToBean(decrypt, FeedBackRecordBean.class);
            // An empty list skips bindData, so no adapter is attached and the screen stays blank.
            if(!feedBackRecordBean.getList().isEmpty()){
                mDatas.addAll(feedBackRecordBean.getList());
                bindData();
            }

        }else {
            BaseUtil.loadMsg(response.body());
        }
    }

    private void bindData() {
        FeedBackRecordAdapter feedBackRecordAdapter=new FeedBackRecordAdapter(context,mDatas,R.layout.item_feedback);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(feedBackRecordAdapter);
    }
}
