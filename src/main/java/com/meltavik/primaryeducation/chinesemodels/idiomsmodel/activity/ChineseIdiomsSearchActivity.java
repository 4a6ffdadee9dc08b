/*
 * Shows a list of popular idioms when the screen opens, and runs a live search as the user types
 * in the search view. initData posts the popular-idioms request with the activity as callback.
 * Each non-empty query posts a search whose inner callback forwards to the activity's onSuccess
 * only while the query still matches searchString. onSuccess branches on the request URL. Popular
 * results fill mDatas and get a new adapter in recycleview. Search results fill mDatas and go to
 * the search view with the current text. Back from the search view finishes the activity.
 */
package com.meltavik.primaryeducation.chinesemodels.idiomsmodel.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.base.BaseActivity;
import com.meltavik.primaryeducation.base.BaseRecyclerAdapter;
import com.meltavik.primaryeducation.callback.PostCallBack;
import com.meltavik.primaryeducation.chinesemodels.idiomsmodel.adapter.IdiomsHotSearchAdapter;
import com.meltavik.primaryeducation.chinesemodels.idiomsmodel.bean.IdiomsDetailsBean;
import com.meltavik.primaryeducation.chinesemodels.shicimodel.widget.ChineseShiCiSearchView;
import com.meltavik.primaryeducation.utils.BaseUtil;
import com.meltavik.primaryeducation.utils.GsonUtil;
import com.meltavik.primaryeducation.utils.OkgoUtil;
import com.meltavik.primaryeducation.widget.searchviewui.ICallBack;
import com.meltavik.primaryeducation.widget.searchviewui.bCallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ChineseIdiomsSearchActivity extends BaseActivity implements PostCallBack {

    ChineseShiCiSearchView searchView;

    List<IdiomsDetailsBean.ListBean> mDatas = new ArrayList<>();

    RelativeLayout reRoot;
    RelativeLayout rlEmpty;
    /**
     * Latest text from the search view, set to an empty string when the box is cleared. Search
     * replies are matched against it, and bindData passes it to the search view with the results.
     */
    String searchString;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_chinese_search;
    }
    RecyclerView recycleview;

    /**
     * Last parsed search reply, replaced on each successful search.
     */
    private IdiomsDetailsBean mIdiomsDetailsBean;
    private int pc_id;

    @Override
    public void initView() {

        setUpBarColor(R.id.titleBar, R.color.bright_green);


    }

    @Override
    public void initData() {
        // This request sends no parameters. Its reply comes back to this activity's onSuccess,
        // which selects the branch by this same URL string.
        OkgoUtil.getInstance().post("http://203.0.113.1:80/chinese/idiom_heat_search/",this);

        searchView.setOnclick(new ChineseShiCiSearchView.onselectBack() {
            @Override
            public void onClickListener(String query) {




            }

            @Override
            public void onNowSearchListener(String query) {
                // An empty query resets searchString, so any search still in flight fails the
                // match check in its callback and never touches the list.
                if (query.equals("")){
                    searchString = "";
                    searchView.setRecycleviewGone();

                }else {
                    searchString=query;
                    HashMap<String,String> hashMap = new HashMap<>();

                    // Only the first page of matches is requested, with the typed text sent as
                    // content.
                    hashMap.put("page", "1");
                    hashMap.put("content", query);

                    // A final copy of this request's text, which the anonymous callback compares
                    // with searchString when the reply arrives.
                    final String sent = query;
                    OkgoUtil.getInstance().post("http://203.0.113.1:80/chinese/idiom_search/",hashMap, new PostCallBack() {
                        @Override
                        public void onSuccess(Response<String> response, String url) {
                            // a reply for older text, or after the box was cleared, is dropped
                            if (sent.equals(searchString)) {
                                ChineseIdiomsSearchActivity.this.onSuccess(response, url);
                            }
                        }
                    });

                }
            }

        });
        searchView.setOnClickSearch(new ICallBack() {
            @Override
            public void SearchAciton(String string) {

            }
        });
        // The search view's back action closes the whole screen.
        searchView.setOnClickBack(new bCallBack() {
            @Override
            public void BackAciton() {
                finish();
            }
        });

    }


    /**
     * Selects a branch by the exact URL string given to post, so a URL that matches neither case
     * is ignored. A body that fails BaseUtil.isSuccess is handed to BaseUtil.loadMsg, and mDatas
     * and the views stay as they were.
     */
    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        switch (httpUrl){
            case "http://203.0.113.1:80/chinese/idiom_heat_search/":
                if (BaseUtil.isSuccess(response.body())) {
                     // mDatas is shared by both replies, and each successful reply clears it
                     // first. The hot-search adapter keeps its own copy of the hot rows.
                     mDatas.clear();
                    // getDecrypt, inherited from BaseActivity, turns the raw body into the JSON
                    // that Gson parses.
                    String decrypt = getDecrypt(response.body());
                    Logger.e("成语热搜"+decrypt);

                    IdiomsDetailsBean  searchResultBean = GsonUtil.GsonToBean(decrypt, IdiomsDetailsBean.class);
                    // A null or empty list shows rlEmpty and hides recycleview, and no adapter is
                    // built.
                    if ((searchResultBean.getList() != null) && searchResultBean.getList().size() > 0) {

                        rlEmpty.setVisibility(View.GONE);
                        recycleview.setVisibility(View.VISIBLE);
                        mDatas.addAll(searchResultBean.getList());


                        bindHotSearchData();

                    }else {
                        rlEmpty.setVisibility(View.VISIBLE);
                        recycleview.setVisibility(View.GONE);
                    }
                }else {
                    BaseUtil.loadMsg(response.body());
                }



                break;


            case "http://203.0.113.1:80/chinese/idiom_search/":
                if (BaseUtil.isSuccess(response.body())) {
                    mDatas.clear();
                    String decrypt = getDecrypt(response.body());
                    Logger.e("成语搜索"+decrypt);
                    mIdiomsDetailsBean = GsonUtil.GsonToBean(decrypt, IdiomsDetailsBean.class);

                    // An empty result shows rlEmpty and an empty result list. recycleview keeps
                    // whatever visibility it had.
                    if ((mIdiomsDetailsBean.getList() != null) && mIdiomsDetailsBean.getList().size() > 0) {

                            rlEmpty.setVisibility(View.GONE);
                        mDatas.addAll(mIdiomsDetailsBean.getList());

                    } else {
                        rlEmpty.setVisibility(View.VISIBLE);

                    }
                    // Runs for empty results too, so the search view receives the now-empty list
                    // instead of keeping stale matches.
                    bindData();

                }else {
                    BaseUtil.loadMsg(response.body());
                }

                break;
        }
    }

    private void bindHotSearchData(){
        // A new adapter is built on each hot-search reply and is given a copy of mDatas.
        final List<IdiomsDetailsBean.ListBean> hotDatas = new ArrayList<>(mDatas);
        IdiomsHotSearchAdapter idiomsHotSearchAdapter = new IdiomsHotSearchAdapter(context, hotDatas, R.layout.item_idioms_hot_search);
        recycleview.setLayoutManager(new LinearLayoutManager(context));
        recycleview.setAdapter(idiomsHotSearchAdapter);
        idiomsHotSearchAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                Intent intent = new Intent(context, IdiomsDetailActivity.class);
                // Reads the copy, not mDatas, so a later search reply that clears and refills
                // mDatas cannot change which id a popular row opens. For example, after a search
                // leaves mDatas with one item, tapping row 3 still uses the third popular idiom.
                intent.putExtra("id", hotDatas.get(position).getId());
                context.startActivity(intent);
            }
        });
    }

    /**
     * Hands the shared list and the text that produced it to the search view, which renders the
     * matches.
     */
    private void bindData() {

        searchView.setSearchIdiomsData(mDatas,searchString);

    }




}
