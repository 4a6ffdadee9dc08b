/*
 * Shows the list of classic problem analyses for the book id stored in shared preferences and
 * opens a detail screen for the tapped item. initData posts the book id, onSuccess decrypts the
 * reply and parses it into mBean, and bindData hands mBean's list to a new RecyclerView adapter.
 * The activity registers with EventBus in initView and unregisters in onDestroy. Any event of type
 * 13 repeats the whole load. Item clicks read from the same mBean list, so they rely on the last
 * successful load.
 */
package com.meltavik.primaryeducation.mathmodels.lookvideodotopic;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.meltavik.primaryeducation.Bean.ClassicProblemAnalysisBean;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.adapter.ClassicProblemAnalysisAdapter;
import com.meltavik.primaryeducation.base.BaseActivity;
import com.meltavik.primaryeducation.base.BaseRecyclerAdapter;
import com.meltavik.primaryeducation.callback.PostCallBack;
import com.meltavik.primaryeducation.utils.BaseUtil;
import com.meltavik.primaryeducation.utils.GsonUtil;
import com.meltavik.primaryeducation.utils.MyEvent;
import com.meltavik.primaryeducation.utils.OkgoUtil;
import com.meltavik.primaryeducation.utils.SharedPreferencesUtil;
import com.meltavik.primaryeducation.widget.CustomTitleBar;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 点击条目进入LookVideoDoTopicDetailActivity
 * */
public class LookVideoDoTopicListActivity extends BaseActivity implements CustomTitleBar.LeftClickListener, PostCallBack, BaseRecyclerAdapter.OnItemClickListener {


    @BindView(R.id.titleBar)
    CustomTitleBar titleBar;
    @BindView(R.id.bar_layout)
    RelativeLayout barLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Last parsed response. It is null until the first successful load and is replaced on each
     * reload.
     */
    private ClassicProblemAnalysisBean mBean;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_look_video_do_topic_list;
    }

    @Override
    public void initView() {
        setUpBarColor(R.id.titleBar,R.color.white);
        barLayout.setBackgroundResource(R.color.white);
        titleBar.setLeftClickListener(this);
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData() {
        // Falls back to an empty string when no book id is saved, and that value is still sent as
        // the "bid" parameter.
        String bid = SharedPreferencesUtil.getString(context,"MATH_HOME_BOOK_ID", "");
        // The loading dialog opened here is dismissed in onSuccess when the reply for this request
        // arrives.
        initLoading();
        HashMap<String, String> params = new HashMap<>();
        params.put("bid", bid);
        OkgoUtil.getInstance().post("http://203.0.113.44:80/book/get_analysis_list/", params, this);
    }

    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        // Replies are routed by their request URL, so this case string must match the URL posted
        // in initData exactly.
        switch (httpUrl) {
            case "http://203.0.113.44:80/book/get_analysis_list/":
                loadingDialog.dismiss();
                // Only a body reported as a success is decrypted and parsed. Any other body goes
                // to BaseUtil.loadMsg, and the list keeps what it showed before.
                if (BaseUtil.isSuccess(response.body())) {
                    String decrypt = getDecrypt(response.body());
                    Logger.t("数学典题解析列表").e(decrypt);
                    mBean = GsonUtil.GsonToBean(decrypt, ClassicProblemAnalysisBean.class);
                    bindData();
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
        }
    }

    private void bindData() {
        // A new adapter is built on each load, so a reload replaces the whole list rather than
        // adding to it.
        ClassicProblemAnalysisAdapter adapter = new ClassicProblemAnalysisAdapter(context, mBean.getList(), R.layout.item_classic_problem_analysis);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
    }

    @Override
    public void onItemClick(RecyclerView parent, View view, int position) {
        //点击条目进入详情页
        Intent intent = new Intent(this, LookVideoDoTopicDetailActivity.class);
        // The position indexes the same list the adapter was built from, and that item's id goes
        // to the detail screen as the "id" extra.
        intent.putExtra("id",mBean.getList().get(position).getId());
        startActivity(intent);
    }

    /**
     * Delivered on the main thread, so initData can show the loading dialog from here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MyEvent myEvent) {
        Logger.e("========刷新列表数据=========");
        switch (myEvent.getType()) {
            // Every event is logged, but only type 13 triggers a reload; other types are ignored.
            case 13:
                initData();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
