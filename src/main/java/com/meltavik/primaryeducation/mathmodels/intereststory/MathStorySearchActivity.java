/*
 * Searches math stories by title. MathSearchView reports the typed text through
 * onNowSearchListener. Blank text shows the empty state; other text is posted along with page 1
 * and, when known, the category type. onSuccess replaces mDatas with the results and hands them,
 * with the search text, to the search view for display, or shows the empty state when nothing
 * matches. The back callback closes the screen.
 */
package com.meltavik.primaryeducation.mathmodels.intereststory;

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
import com.meltavik.primaryeducation.mathmodels.intereststory.bean.MathStoryListBean;
import com.meltavik.primaryeducation.mathmodels.intereststory.widget.MathSearchView;
import com.meltavik.primaryeducation.utils.BaseUtil;
import com.meltavik.primaryeducation.utils.GsonUtil;
import com.meltavik.primaryeducation.utils.OkgoUtil;
import com.meltavik.primaryeducation.widget.searchviewui.ICallBack;
import com.meltavik.primaryeducation.widget.searchviewui.bCallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MathStorySearchActivity extends BaseActivity implements PostCallBack {
    @BindView(R.id.searchView)
    MathSearchView searchView;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;
    @BindView(R.id.re_root)
    RelativeLayout reRoot;
    /**
     * Text of the latest request. It is handed to the search view together with the results.
     */
    String searchString;

    /**
     * Category from the intent; -1 means no type is sent with the search.
     */
    private int mType;

    List<MathStoryListBean.ListBean> mDatas = new ArrayList<>();

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_math_story_search;
    }

    @Override
    public void initView() {
        mType = getIntent().getIntExtra("type", -1);
        setUpBarColor(R.id.titleBar, R.color.blue);
    }

    @Override
    public void initData() {
        searchView.setOnclick(new MathSearchView.onselectBack() {
            @Override
            public void onClickListener(String s) {

            }

            @Override
            public void onNowSearchListener(String s) {
                // Blank text sends no request; it hides the results and shows the empty layout.
                if (s.equals("")) {
                    searchView.setRecycleviewGone();
                    rlEmpty.setVisibility(View.VISIBLE);
                } else {
                    searchString = s;
                    HashMap<String, String> params = new HashMap<>();
                    params.put("page", "1");
                    params.put("title", s);
                    // An mType of 2 adds type "2". When the list screen was showing hot stories it
                    // passes -1, so type is left out.
                    if (mType != -1) {
                        params.put("type", mType + "");
                    }
                    OkgoUtil.getInstance().post("http://203.0.113.44:80/math/search_math_story/", params, MathStorySearchActivity.this);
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
        // Binds the annotated view fields to this activity.
        ButterKnife.bind(this);
    }

    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        switch (httpUrl) {
            case "http://203.0.113.44:80/math/search_math_story/":

                if (BaseUtil.isSuccess(response.body())) {
                    // Cleared only on a success reply, so a failure reply leaves the previous
                    // results in mDatas.
                    mDatas.clear();
                    String decrypt = getDecrypt(response.body());
                    Logger.e("数学故事搜索结果" + decrypt);
                    MathStoryListBean mathStoryListBean = GsonUtil.GsonToBean(decrypt, MathStoryListBean.class);
                    if (mathStoryListBean.getList() != null && mathStoryListBean.getList().size() > 0) {
                        rlEmpty.setVisibility(View.GONE);
                        mDatas.addAll(mathStoryListBean.getList());
                        bindData();
                    } else {
                        // When nothing matches, the result list is hidden and the empty layout is
                        // shown.
                        searchView.setRecycleviewGone();
                        rlEmpty.setVisibility(View.VISIBLE);
                    }


                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;

        }
    }

    private void bindData() {

        // Results reach the screen only through this call, which passes the search text along with
        // them.
        searchView.setMathStorySearchData(mDatas, searchString);
    }
}
