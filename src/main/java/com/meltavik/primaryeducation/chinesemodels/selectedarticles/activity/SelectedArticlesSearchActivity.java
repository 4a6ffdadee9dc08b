/*
 * Search entry screen that shows composition tags as clickable chips and also accepts a typed
 * query. initData posts the tag request and registers the search view's callbacks. onSuccess picks
 * the handler by request url, collects the tag names into datas and calls bindHotSearchData, which
 * builds the chip adapter and the click handler. Typed searches and chip taps both open the result
 * screen with the query under "SEARCH". The isFromTable extra tells that screen whether the query
 * is a tag or a title. A typed search also finishes this screen, while a chip tap leaves it open.
 */
package com.meltavik.primaryeducation.chinesemodels.selectedarticles.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.base.BaseActivity;
import com.meltavik.primaryeducation.callback.PostCallBack;
import com.meltavik.primaryeducation.chinesemodels.idiomsmodel.bean.IdiomsDetailsBean;
import com.meltavik.primaryeducation.chinesemodels.selectedarticles.bean.ArticlesTableBean;
import com.meltavik.primaryeducation.chinesemodels.shicimodel.widget.ChineseShiCiSearchView;
import com.meltavik.primaryeducation.utils.BaseUtil;
import com.meltavik.primaryeducation.utils.GsonUtil;
import com.meltavik.primaryeducation.utils.OkgoUtil;
import com.meltavik.primaryeducation.widget.searchviewui.ICallBack;
import com.meltavik.primaryeducation.widget.searchviewui.bCallBack;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class SelectedArticlesSearchActivity extends BaseActivity implements PostCallBack {
    RelativeLayout reRoot;
    ChineseShiCiSearchView searchView;

    TagFlowLayout mFlowLayout;

    /**
     * Tag names in server order; chip i shows datas.get(i), and the click handler depends on that.
     */
    List<String> datas = new ArrayList<>();

    String searchString;

    List<IdiomsDetailsBean.ListBean> mDatas = new ArrayList<>();

    private ArticlesTableBean mArticlesTableBean;


    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_selected_articles_search;
    }

    @Override
    public void initView() {
        setUpBarColor(R.id.titleBar, R.color.bright_green);
        searchView.setRecycleviewVisbility();


    }

    @Override
    public void initData() {


        OkgoUtil.getInstance().post("http://203.0.113.44:80/chinese/get_composition_table/", this);


        searchView.setOnclick(new ChineseShiCiSearchView.onselectBack() {
            @Override
            public void onClickListener(String result) {
            }

            @Override
            public void onNowSearchListener(String string) {
            }
        });
        searchView.setOnClickSearch(new ICallBack() {
            @Override
            public void SearchAciton(String string) {
                // A typed query is passed with isFromTable false, so the result screen sends it as
                // the name parameter.
                Intent intent = new Intent(context,SelectedArticlesSearchResultActvity.class);
                intent.putExtra("SEARCH",string);
                intent.putExtra("isFromTable",false);
                startActivity(intent);
                // Finishing here means Back from the results skips this screen after a typed
                // search.
                finish();

            }
        });


        // The search view's back action only closes this screen.
        searchView.setOnClickBack(new bCallBack() {
            @Override
            public void BackAciton() {
                //退回

                finish();
            }
        });


    }

    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        // Matching on the url makes a response from any other request sharing this callback fall
        // through without effect.
        switch (httpUrl) {
            case "http://203.0.113.44:80/chinese/get_composition_table/":

                if (BaseUtil.isSuccess(response.body())) {
                    String str = getDecrypt(response.body());

                    Logger.e("获取作文标签" + str);

                    mArticlesTableBean = GsonUtil.GsonToBean(str, ArticlesTableBean.class);

                    // Example: tags A and B in the response become datas [A, B], which are the
                    // chip texts in that order.
                    for (int i = 0; i < mArticlesTableBean.getList().size(); i++) {
                        datas.add(mArticlesTableBean.getList().get(i).getName());
                    }

                    bindHotSearchData();


                } else {
                    BaseUtil.loadMsg(response.body());
                }


                break;

        }
    }

    private void bindHotSearchData() {


        final LayoutInflater mInflater = LayoutInflater.from(context);

        // The adapter is given the datas list itself, so the chips follow it.
        mFlowLayout.setAdapter(new TagAdapter<String>(datas) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                View view = mInflater.inflate(R.layout.item_search_tuijian,
                        mFlowLayout, false);
                TextView tv = view.findViewById(R.id.item_search_tuijian_tv);
                tv.setText(s);
                return view;
            }
        });

        mFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                Intent intent = new Intent(SelectedArticlesSearchActivity.this,SelectedArticlesSearchResultActvity.class);
                // The position indexes datas directly, because the chips were built from it in the
                // same order.
                intent.putExtra("SEARCH",datas.get(position));
                intent.putExtra("isFromTable",true);
                startActivity(intent);
                // Returning true marks the tap as handled by this listener.
                return true;
            }
        });

    }
}
