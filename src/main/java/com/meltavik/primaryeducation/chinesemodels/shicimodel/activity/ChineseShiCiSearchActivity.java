/*
 * Searches poems within one category. Each text change in the search view posts a request with
 * page 1, the typed title and the category id from the intent. The reply callback passes on only
 * the reply for the latest text, and onSuccess decrypts it, refills mDatas and hands the list to
 * the search view with the current text. Clearing the text shows the history instead, and the back
 * action finishes the activity.
 */
package com.meltavik.primaryeducation.chinesemodels.shicimodel.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.base.BaseActivity;
import com.meltavik.primaryeducation.callback.PostCallBack;
import com.meltavik.primaryeducation.chinesemodels.shicimodel.bean.ChineseCategoryPoetryTotalBean;
import com.meltavik.primaryeducation.chinesemodels.shicimodel.widget.ChineseShiCiSearchView;
import com.meltavik.primaryeducation.utils.BaseUtil;
import com.meltavik.primaryeducation.utils.GsonUtil;
import com.meltavik.primaryeducation.utils.OkgoUtil;
import com.meltavik.primaryeducation.widget.searchviewui.ICallBack;
import com.meltavik.primaryeducation.widget.searchviewui.bCallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ChineseShiCiSearchActivity extends BaseActivity implements PostCallBack {

    @BindView(R.id.re_root)
    RelativeLayout reRoot;

    @BindView(R.id.searchView)
    ChineseShiCiSearchView searchView;


    @BindView(R.id.recycleview)
    RecyclerView recycleview;


    /**
     * Set to -1 when the intent has no "id" extra, and that -1 is still sent as pc_id.
     */
    private int pc_id;//分类id
    String searchString;//搜索字段


    /**
     * The same list object is handed to the search view on every update; it is cleared and
     * refilled, never replaced.
     */
    List<ChineseCategoryPoetryTotalBean.ChineseCategoryPoetryBean.ListBean> mDatas = new ArrayList<>();


    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_chinese_search;
    }

    @Override
    public void initView() {
        pc_id = getIntent().getIntExtra("id", -1);
        setUpBarColor(R.id.titleBar, R.color.bright_green);
    }


    @Override
    public void initData() {
        searchView.setOnclick(new ChineseShiCiSearchView.onselectBack() {
            @Override
            public void onClickListener(String str) {
            }

            @Override
            public void onNowSearchListener(String str) {
                // Empty text sends no request. Because searchString becomes empty, a reply that is
                // still on its way fails the check below.
                if (str.equals("")) {
                    searchString = "";
                    searchView.setRecycleviewGone();//显示历史记录
                    return;
                }
                searchString = str;
                HashMap<String, String> map = new HashMap<>();
                map.put("page", 1 + "");
                map.put("title", str);
                map.put("pc_id", pc_id + "");
                // Kept final so the reply can be compared with the text typed now: after typing
                // "ab" and then "abc", the reply for "ab" arrives with searchString "abc" and is
                // ignored.
                final String sent = str;
                OkgoUtil.getInstance().post("http://203.0.113.44:80/chinese/poetry_search/", map, new PostCallBack() {
                    @Override
                    public void onSuccess(Response<String> response, String url) {
                        // a reply for older text, or after the box was cleared, is dropped
                        if (sent.equals(searchString)) {
                            ChineseShiCiSearchActivity.this.onSuccess(response, url);
                        }
                    }
                });
            }
        });
        // The search-button action and the item-click action above are both empty, so only typing
        // starts a search.
        searchView.setOnClickSearch(new ICallBack() {
            @Override
            public void SearchAciton(String str) {
            }
        });

        searchView.setOnClickBack(new bCallBack() {
            @Override
            public void BackAciton() {
                finish();
            }
        });

    }

    /**
     * The switch matches on the request url passed as tag, so other tags fall through untouched.
     * If BaseUtil.isSuccess rejects the body, mDatas and the display stay as they were and the
     * body goes to BaseUtil.loadMsg.
     */
    @Override
    public void onSuccess(Response<String> response, String tag) {
        switch (tag) {
            case "http://203.0.113.44:80/chinese/poetry_search/":
                if (BaseUtil.isSuccess(response.body())) {
                    // Old results are dropped before each successful response is parsed, and an
                    // empty answer is shown as an empty list.
                    mDatas.clear();
                    // The decrypted text, not the raw body, is what gets logged and parsed.
                    String body = getDecrypt(response.body());
                    Logger.e("搜索结果" + body);
                    ChineseCategoryPoetryTotalBean.ChineseCategoryPoetryBean searchResultBean = GsonUtil.GsonToBean(body, ChineseCategoryPoetryTotalBean.ChineseCategoryPoetryBean.class);
                    // A null or empty list leaves mDatas empty, and bindData still runs so earlier
                    // results disappear.
                    if (searchResultBean.getList() != null && searchResultBean.getList().size() > 0) {
                        mDatas.addAll(searchResultBean.getList());
                    }
                    bindData();


                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
        }
    }


    /**
     * searchString is sent with the results; because of the check on each reply, it equals the
     * text these results were requested for.
     */
    private void bindData() {
        searchView.setSearchData(mDatas, searchString);
    }
}
