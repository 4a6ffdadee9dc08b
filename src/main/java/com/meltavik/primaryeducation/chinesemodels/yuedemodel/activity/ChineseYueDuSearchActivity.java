/*
 * Searches reading items by name. Each change of text in the search view posts the text, page 1
 * and an id to a server. A matching reply is decrypted, parsed and shown in the search view's own
 * list, and an empty-state layout appears when nothing matches. searchString holds the latest text
 * and links the request callback, onSuccess and bindData: replies are used only while it equals
 * the text they were sent for, and bindData passes it along with the results. Emptying the box
 * hides the list without sending a request.
 */
package com.meltavik.primaryeducation.chinesemodels.yuedemodel.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.base.BaseActivity;
import com.meltavik.primaryeducation.callback.PostCallBack;
import com.meltavik.primaryeducation.chinesemodels.shicimodel.widget.ChineseShiCiSearchView;
import com.meltavik.primaryeducation.chinesemodels.yuedemodel.bean.ChineseYueDuTotalBean;
import com.meltavik.primaryeducation.utils.BaseUtil;
import com.meltavik.primaryeducation.utils.GsonUtil;
import com.meltavik.primaryeducation.utils.OkgoUtil;
import com.meltavik.primaryeducation.widget.searchviewui.ICallBack;
import com.meltavik.primaryeducation.widget.searchviewui.bCallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ChineseYueDuSearchActivity extends BaseActivity implements PostCallBack {
    /**
     * Filled by ButterKnife.bind in onCreate and null before that call.
     */
    @BindView(R.id.searchView)
    ChineseShiCiSearchView searchView;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.re_root)
    RelativeLayout reRoot;
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;
    /**
     * Results of the last successful search. They are cleared and refilled on each good reply and
     * left unchanged when the server reports failure.
     */
    List<ChineseYueDuTotalBean.ChineseYueDuListBean.ListBean> mDatas = new ArrayList<>();
    private int mType, mId;
    String searchString;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_chinese_search;
    }

    @Override
    public void initView() {

        // Both extras default to -1 when the starting intent does not carry them. mId = -1 selects
        // the fixed mid fallback below.
        mType = getIntent().getIntExtra("type", -1);
        mId = getIntent().getIntExtra("id", -1);
        setUpBarColor(R.id.titleBar, R.color.bright_green);

    }

    @Override
    public void initData() {
        searchView.setOnclick(new ChineseShiCiSearchView.onselectBack() {
            @Override
            public void onClickListener(String text) {

            }

            @Override
            public void onNowSearchListener(String text) {
                if (text.equals("")) {
                    searchString = "";
                    searchView.setRecycleviewGone();
                    rlEmpty.setVisibility(View.VISIBLE);
                } else {
                    searchString = text;
                    HashMap<String, String> hashMap = new HashMap<>();
                    hashMap.put("page", "1");
                    hashMap.put("name", text);
                    // The launching id is sent as mid. For example, an intent with id 7 sends
                    // mid=7, while an intent with no id sends the constant.
                    if (mId!=-1){
                        hashMap.put("mid",mId+"");
                    }else {
                        hashMap.put("mid","31");
                    }
                    // Copy of this request's text, captured by the callback so it can be compared
                    // with searchString when the reply arrives.
                    final String sent = text;
                    OkgoUtil.getInstance().post("http://203.0.113.44:80/chinese/search_listen_book/", hashMap, new PostCallBack() {
                        @Override
                        public void onSuccess(Response<String> response, String url) {
                            // a reply for older text, or after the box was cleared, is dropped
                            if (sent.equals(searchString)) {
                                // Forwarded with the request URL, which onSuccess switches on to
                                // pick its branch.
                                ChineseYueDuSearchActivity.this.onSuccess(response, url);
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
        searchView.setOnClickBack(new bCallBack() {
            @Override
            public void BackAciton() {
                finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);


    }

    @Override
    public void onSuccess(Response<String> response, String url) {
        // Only the search URL is handled; any other URL falls through and does nothing.
        switch (url) {
            case "http://203.0.113.44:80/chinese/search_listen_book/":
                // A body that BaseUtil rejects is passed to loadMsg, and the previous results stay
                // in mDatas.
                if (BaseUtil.isSuccess(response.body())) {
                    mDatas.clear();
                    // The body is decrypted by getDecrypt before it is parsed into the list bean.
                    String ChineseShiciAllListBean = getDecrypt(response.body());
                    Logger.e("阅读搜索结果" + ChineseShiciAllListBean);
                    ChineseYueDuTotalBean.ChineseYueDuListBean chineseYueDuListBean = GsonUtil.GsonToBean(ChineseShiciAllListBean, ChineseYueDuTotalBean.ChineseYueDuListBean.class);
                    // A null or empty list shows the empty view and an empty result list.
                    if (chineseYueDuListBean.getList() != null && chineseYueDuListBean.getList().size() > 0) {
                        rlEmpty.setVisibility(View.GONE);
                        mDatas.addAll(chineseYueDuListBean.getList());
                    } else {
                        rlEmpty.setVisibility(View.VISIBLE);
                    }
                    bindData();

                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
            default:
                break;
        }
    }

    /**
     * Hands the whole current list, with the text it answers, to the search view.
     */
    private void bindData() {
        searchView.setSearchChineseYueDuData(mDatas, searchString);
    }
}
