/*
 * Drives the search screen. On setup it requests a hot list and hands the returned book names to
 * the SearchView, then listens to the view for typed text, submit, entry click and back. Each
 * non-empty keystroke posts a page-1 search, and the reply reaches onSuccess only if the text
 * still matches searchString, so the live results under the box belong to the latest query.
 * Submitting or choosing an entry opens SearchResultActivity with the text under the "SEARCH"
 * extra and closes this screen. onSuccess dispatches on the request URL, filling mDatas for live
 * results or datas for the hot list.
 */
package com.meltavik.primaryeducation.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.meltavik.primaryeducation.Bean.SearchResultBean;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.base.BaseActivity;
import com.meltavik.primaryeducation.callback.PostCallBack;
import com.meltavik.primaryeducation.utils.BaseUtil;
import com.meltavik.primaryeducation.utils.GsonUtil;
import com.meltavik.primaryeducation.utils.OkgoUtil;
import com.meltavik.primaryeducation.widget.searchviewui.ICallBack;
import com.meltavik.primaryeducation.widget.searchviewui.SearchView;
import com.meltavik.primaryeducation.widget.searchviewui.bCallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SearchActivity extends BaseActivity implements PostCallBack {
    @BindView(R.id.searchView)
    SearchView searchView;
    /**
     * Names from the hot-list reply, in server order, passed to the view by bindHotData.
     */
    List<String> datas = new ArrayList<String>();
    /**
     * Live results for the latest query, cleared and refilled on each accepted search reply and
     * handed to the view together with searchString.
     */
    List<SearchResultBean.ListBean> mDatas=new ArrayList<SearchResultBean.ListBean>();
    /**
     * Latest text typed into the box, or "" once the box is emptied; search replies for any other
     * text are dropped.
     */
    String searchString;

    @BindView(R.id.re_root)
    RelativeLayout reRoot;

    RecyclerView recycleview;

    /**
     * Parsed hot-list reply, kept so that bindHotData can read its list.
     */
    private SearchResultBean searchResultBean;



    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_search;
    }

    @Override
    public void initData() {
        OkgoUtil.getInstance().post("http://203.0.113.10:80/english/hot_picture_book/", this);
        searchView.setOnclick(new SearchView.onselectBack() {
            @Override
            public void onClickListener(String searchContent) {
                Intent intent = new Intent(context, SearchResultActivity.class);
                intent.putExtra("SEARCH", searchContent);
                startActivity(intent);
                finish();

            }

            @Override
            public void onNowSearchListener(String searchContent) {
                //搜索
                if (searchContent.equals("")) {
                    // Clearing searchString makes any reply still in flight be ignored, both by
                    // the query check below and by the empty check in onSuccess.
                    searchString = "";
                    searchView.setRecycleviewGone();
                } else {
                    searchString=searchContent;
                    HashMap<String, String> paramsMap = new HashMap<String, String>();
                    paramsMap.put("page","1");
                    paramsMap.put("name",searchContent);
                    // Copied into a final local so the callback can compare the text this request
                    // was made for with the newest text. For example, typing "ca" then "cat" sends
                    // two requests; if the "ca" reply lands after searchString became "cat", it is
                    // discarded.
                    final String query = searchContent;
                    OkgoUtil.getInstance().post("http://203.0.113.10:80/english/search_picture_book/", paramsMap, new PostCallBack() {
                        @Override
                        public void onSuccess(Response<String> response, String url) {
                            if (query.equals(searchString)) {
                                SearchActivity.this.onSuccess(response, url);
                            }
                        }
                    });
                }
            }
        });

        searchView.setOnClickSearch(new ICallBack() {
            @Override
            public void SearchAciton(String string) {
                Intent intent = new Intent(context, SearchResultActivity.class);
                intent.putExtra("SEARCH", string);
                startActivity(intent);
                finish();
            }
        });


        searchView.setOnClickBack(new bCallBack() {
            @Override
            public void BackAciton() {
                finish();
            }
        });

    }

    @Override
    public void initView() {
        setUpBarColor(R.id.re_root,R.color.picture_book_blue);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onSuccess(Response<String> response, String url) {

        switch (url) {
            case "http://203.0.113.10:80/english/search_picture_book/":
                // Guards against a reply that arrives after the box was emptied, which would
                // otherwise refill the hidden result list.
                if (searchString == null || searchString.equals("")) {
                    break;
                }
                if (BaseUtil.isSuccess(response.body())) {
                    // Results replace the previous list rather than extend it, since live search
                    // always asks for page 1.
                    mDatas.clear();
                    String tempJson = getDecrypt(response.body());
                    Logger.e("搜索结果" + tempJson);
                    SearchResultBean searchResultBean = GsonUtil.GsonToBean(tempJson, SearchResultBean.class);
                    mDatas.addAll(searchResultBean.getList());
                    bindData();
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
            case "http://203.0.113.10:80/english/hot_picture_book/":
                if (BaseUtil.isSuccess(response.body())) {
                    String tempJson = getDecrypt(response.body());
                    searchResultBean = GsonUtil.GsonToBean(tempJson, SearchResultBean.class);
                    Logger.e("热门搜索"+tempJson);
                    bindHotData();

                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
        }

    }

    private void bindHotData() {
        // Appends each entry's name to datas; the view receives the whole list once, after the
        // loop.
        for (int i = 0; i < searchResultBean.getList().size(); i++) {
            datas.add(searchResultBean.getList().get(i).getName());
        }
        searchView.setData(datas);


    }


    private void bindData() {
        searchView.setSearchData(mDatas,searchString);

    }







}
