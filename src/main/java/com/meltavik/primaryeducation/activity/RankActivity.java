/*
 * Shows a ranked list fetched from the server for one of three tabs and lets the user mark any
 * listed entry. initData reads lessonID and history_type from the launching intent and loads tab
 * 1. Each tab click calls initDefault, which restyles the tabs and posts a request; onSuccess
 * parses the reply into mDatas and hands it to bindData. The adapter's add callback marks an entry
 * at once and posts a second request, and onSuccess tells the two replies apart by URL.
 */
package com.meltavik.primaryeducation.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.meltavik.primaryeducation.Bean.RankBean;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.adapter.RankNewAdapter;
import com.meltavik.primaryeducation.base.BaseActivity;
import com.meltavik.primaryeducation.callback.PostCallBack;
import com.meltavik.primaryeducation.utils.BaseUtil;
import com.meltavik.primaryeducation.utils.GsonUtil;
import com.meltavik.primaryeducation.utils.OkgoUtil;
import com.meltavik.primaryeducation.widget.CustomTitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RankActivity extends BaseActivity implements CustomTitleBar.LeftClickListener, PostCallBack, RankNewAdapter.OnAddClick {
    RelativeLayout barLayout;
    CustomTitleBar titleBar;
    TextView tvToday;
    ImageView imgToday;
    LinearLayout llToday;
    TextView tvToweek;
    ImageView imgToweek;
    LinearLayout llToweek;
    TextView tvTomonth;
    ImageView imgTomonth;
    LinearLayout llTomonth;
    RecyclerView recyclerview;
    /**
     * Filled in place by onSuccess and given to the adapter only when the adapter is first built,
     * so later loads refresh through notifyDataSetChanged on this same list.
     */
    List<RankBean.ListBean> mDatas = new ArrayList<>();
    private RankNewAdapter rankAdapter;
    private int type;
    private int lessonID;
    private String history_type;
    private RankBean rankBean;
    /**
     * The entry last marked through setOnAddClick, kept so that a failed reply can undo the mark.
     */
    private RankBean.ListBean attentionBean;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_rank;
    }

    @Override
    public void initData() {
        // Missing int extras fall back to 0, and a missing history_type leaves null, which is then
        // put into the request map as null.
        type = getIntent().getIntExtra("type", 0);
        lessonID = getIntent().getIntExtra("lessonID", 0);
        history_type = getIntent().getStringExtra("history_type");
        initDefault(1);
    }

    @Override
    public void initView() {
        barLayout.setBackgroundResource(R.color.white);
        setUpBarColor(R.id.titleBar, R.color.white);

        titleBar.setLeftClickListener(this);
    }

    /**
     * tabType 1, 2 or 3 enlarges the tvToday, tvToweek or tvTomonth label; any other value leaves
     * every label at 14 but still sends the request with that type.
     */
    private void initDefault(int tabType) {
        // All three labels are reset and their images hidden first, so only the chosen label ends
        // up at 18; no branch makes an image visible again.
        tvToday.setTextSize(14);
        tvToweek.setTextSize(14);
        tvTomonth.setTextSize(14);
        imgToday.setVisibility(View.GONE);
        imgToweek.setVisibility(View.GONE);
        imgTomonth.setVisibility(View.GONE);

        switch (tabType) {
            case 1:
                tvToday.setTextSize(18);
                break;
            case 2:
                tvToweek.setTextSize(18);
                break;
            case 3:
                tvTomonth.setTextSize(18);
                break;
        }
        // The loading dialog shown here is dismissed by onSuccess on every reply, whichever URL it
        // is for.
        initLoading();

        HashMap<String, String> hashMap = new HashMap<>();
        // Values all go as strings; for example tab 2 with lessonID 7 sends type "2" and lid "7".
        hashMap.put("type", "" + tabType);
        hashMap.put("history_type", history_type);
        hashMap.put("lid", "" + lessonID);
        OkgoUtil.getInstance().post("http://203.0.113.10:80/get_leader_board/", hashMap, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_today:
                initDefault(1);
                break;
            case R.id.ll_toweek:
                initDefault(2);
                break;
            case R.id.ll_tomonth:
                initDefault(3);
                break;
        }
    }

    @Override
    public void onLeftClick() {
        finish();
    }


    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        loadingDialog.dismiss();
        // The switch compares the whole URL string, so each case must match exactly the URL passed
        // to post.
        switch (httpUrl) {
            case "http://203.0.113.10:80/get_leader_board/":
                if (BaseUtil.isSuccess(response.body())) {
                    String decrypt = getDecrypt(response.body());
                    Logger.e("排行榜" + decrypt);
                    rankBean = GsonUtil.GsonToBean(decrypt, RankBean.class);
                    // Cleared and refilled rather than replaced, so the list the adapter was built
                    // with stays the one shown.
                    mDatas.clear();
                    mDatas.addAll(rankBean.getList());
                    bindData(mDatas);
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;

            case "http://203.0.113.10:80/attention/":
                if (BaseUtil.isSuccess(response.body())) {
                    String decrypt = getDecrypt(response.body());
                    Logger.e("排行榜" + decrypt);

                } else {
                    // A failed reply undoes the optimistic mark and redraws; the null check covers
                    // a reply arriving before any entry was marked.
                    if (attentionBean != null) {
                        attentionBean.setIs_attention(false);
                        rankAdapter.notifyDataSetChanged();
                    }
                    BaseUtil.loadMsg(response.body());
                }
                break;
        }
    }

    /**
     * The first call builds the adapter; later calls only notify it. The layout manager, adapter
     * and click listener are set again on every call.
     */
    private void bindData(List<RankBean.ListBean> mDatas) {
        if (rankAdapter == null) {
            rankAdapter = new RankNewAdapter(context, mDatas, R.layout.item_rank_new);
        } else {
            rankAdapter.notifyDataSetChanged();
        }
        recyclerview.setLayoutManager(new LinearLayoutManager(context));
        recyclerview.setAdapter(rankAdapter);
        rankAdapter.setOnAddClick(this);
    }

    @Override
    public void setOnAddClick(int position) {
        // The entry is marked and redrawn before the server answers, so the list changes at once;
        // position indexes mDatas in the order the adapter shows it.
        attentionBean = mDatas.get(position);
        mDatas.get(position).setIs_attention(true);
        rankAdapter.notifyDataSetChanged();

        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("uid", "" + mDatas.get(position).getId());
        OkgoUtil.getInstance().post("http://203.0.113.10:80/attention/", hashMap, this);
    }
}
