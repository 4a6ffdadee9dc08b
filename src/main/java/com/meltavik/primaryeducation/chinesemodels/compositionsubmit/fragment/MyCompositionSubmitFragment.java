/*
 * Lists the user's composition submissions of one type and lets the user delete them. initData
 * posts the type to the list endpoint. onSuccess, keyed by request URL, parses the reply into
 * CompositionSubmitBean, and bindData then rebuilds the list or shows the empty view. A delete tap
 * in the adapter sends the id back here; the fragment posts it to the delete endpoint and, on
 * success, reloads the list through initData. Both requests use this fragment as their callback
 * and share one loading dialog.
 */
package com.meltavik.primaryeducation.chinesemodels.compositionsubmit.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.base.BaseFragment;
import com.meltavik.primaryeducation.base.BaseRecyclerAdapter;
import com.meltavik.primaryeducation.callback.PostCallBack;
import com.meltavik.primaryeducation.chinesemodels.compositionsubmit.adapter.CompositionSubmitDeleteAdapter;
import com.meltavik.primaryeducation.chinesemodels.compositionsubmit.bean.CompositionSubmitBean;
import com.meltavik.primaryeducation.chinesemodels.selectedarticles.activity.SelectedArticlesDetailActivity;
import com.meltavik.primaryeducation.utils.BaseUtil;
import com.meltavik.primaryeducation.utils.GsonUtil;
import com.meltavik.primaryeducation.utils.OkgoUtil;

import java.util.HashMap;

public class MyCompositionSubmitFragment extends BaseFragment implements PostCallBack, CompositionSubmitDeleteAdapter.OnDeleteClickListener {
    RecyclerView mRecyclerView;
    LinearLayout llEmpty;
    private Unbinder unbinder;
    private CompositionSubmitDeleteAdapter mAdapter;
    private CompositionSubmitBean mCompositionSubmitBean;
    /**
     * Holds the list type given to getInstance. It is sent as a decimal string, so type 2 posts
     * "2".
     */
    int mType;

    public static MyCompositionSubmitFragment getInstance(int type) {
        MyCompositionSubmitFragment myCompositionSubmitFragment = new MyCompositionSubmitFragment();
        myCompositionSubmitFragment.mType = type;
        return myCompositionSubmitFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_chinese_mysubmit, container, false);
        // Binding happens before initData, so the views exist when a reply reaches bindData. The
        // unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        initData();
        return view;
    }

    private void initData() {
        // Shows the dialog that onSuccess dismisses first thing, whichever request answered.
        initLoading();
        HashMap<String, String> params = new HashMap<>();
        params.put("type", mType + "");
        // onSuccess compares its tag against this same URL string, so the two must stay identical.
        OkgoUtil.getInstance().post("http://203.0.113.10:80/chinese/my_composition/", params, this);
    }

    private void deleteMyCompositon(int cid) {
        initLoading();
        HashMap<String, String> params = new HashMap<>();
        // cid is the composition id from the tapped row, sent as a decimal string.
        params.put("cid", cid + "");
        OkgoUtil.getInstance().post("http://203.0.113.10:80/chinese/del_my_composition/", params, this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onSuccess(Response<String> response, String tag) {
        // The dialog is dismissed before the tag is checked, so an unmatched tag still clears it.
        loadingDialog.dismiss();
        switch (tag) {
            case "http://203.0.113.10:80/chinese/my_composition/":
                // Failed replies go to BaseUtil.loadMsg and are not parsed. Successful replies are
                // decrypted with getDecrypt first and only then parsed.
                if (BaseUtil.isSuccess(response.body())) {
                    String decrypt = getDecrypt(response.body());
                    Logger.e("我的投稿" + decrypt);
                    mCompositionSubmitBean = GsonUtil.GsonToBean(decrypt, CompositionSubmitBean.class);
                    bindData(mCompositionSubmitBean);
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
            case "http://203.0.113.10:80/chinese/del_my_composition/":
                if (BaseUtil.isSuccess(response.body())) {
                    String decrypt = getDecrypt(response.body());
                    Logger.e("删除我的作文投稿" + decrypt);
                    // The delete reply is only logged. The list is refreshed by requesting it
                    // again, which rebuilds the adapter from scratch.
                    initData();
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
            default:
                break;
        }
    }

    private void bindData(final CompositionSubmitBean mCompositionSubmitBean) {
        // A null bean or an empty list shows the empty layout instead of the recycler.
        if (mCompositionSubmitBean != null && mCompositionSubmitBean.getList().size() > 0) {
            // A new adapter is built on every load, including the reload after a delete. The item
            // click reads the position from the same list the adapter displays.
            mAdapter = new CompositionSubmitDeleteAdapter(getContext(), mCompositionSubmitBean.getList(), R.layout.item_composition_submit_delete);
            mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(RecyclerView parent, View view, int position) {
                    Intent intent = new Intent(getContext(), SelectedArticlesDetailActivity.class);
                    // The detail screen receives the composition id as the int extra "id".
                    intent.putExtra("id", mCompositionSubmitBean.getList().get(position).getId());
                    startActivity(intent);
                }
            });
            mAdapter.setOnDeleteClickListener(this);
            mRecyclerView.setAdapter(mAdapter);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

            mRecyclerView.setVisibility(View.VISIBLE);
            llEmpty.setVisibility(View.GONE);
        } else {
            mRecyclerView.setVisibility(View.GONE);
            llEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDeleteClickListener(int id) {
        deleteMyCompositon(id);
    }
}
