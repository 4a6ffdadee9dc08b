/*
 * Lists works fetched for one type and lid in a pull-to-refresh list. onCreateView restores the
 * factory arguments, wires the adapter to mDatas and requests the list. onSuccess dispatches on
 * the request URL: the list reply replaces mDatas, and the follow reply is only logged. Tapping an
 * item opens GoodWorksDetailActivity, the add control flips the follow flag locally and posts a
 * follow request, and pulling down reloads page 1 after one second.
 */
package com.meltavik.primaryeducation.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lzy.okgo.model.Response;
import com.mylhyl.crlayout.SwipeRefreshRecyclerView;
import com.orhanobut.logger.Logger;
import com.meltavik.primaryeducation.Bean.GoodworksBean;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.activity.GoodWorksDetailActivity;
import com.meltavik.primaryeducation.adapter.GoodWorksAdapter;
import com.meltavik.primaryeducation.base.BaseFragment;
import com.meltavik.primaryeducation.base.BaseRecyclerAdapter;
import com.meltavik.primaryeducation.callback.PostCallBack;
import com.meltavik.primaryeducation.utils.BaseUtil;
import com.meltavik.primaryeducation.utils.GsonUtil;
import com.meltavik.primaryeducation.utils.OkgoUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GoodWorksFragment extends BaseFragment implements PostCallBack, GoodWorksAdapter.OnAddClick, BaseRecyclerAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener {

  SwipeRefreshRecyclerView swipeRefreshRecyclerView;

  Unbinder unbinder;

  /**
   * Sent as the type parameter, with mSle_id sent as lid.
   */
  int type;
  /**
   * Only ever 1 here, because loading more is disabled and refresh sets it back to 1.
   */
  private int page = 1;
  private GoodworksBean mGoodworksBean;
  List<GoodworksBean.ListBean> mDatas = new ArrayList<>();
  private GoodWorksAdapter mGoodWorksAdapter;
  private int mSle_id;
  private int mode;
  private int mPosition;

  /**
   * The values go both into fields and into the arguments Bundle, so onCreateView can restore them
   * when the fragment is recreated without this factory.
   */
  public static GoodWorksFragment getInstance(int type, int mSle_id, int position, int mode) {
    GoodWorksFragment goodWorksFragment = new GoodWorksFragment();
    goodWorksFragment.type = type;
    goodWorksFragment.mSle_id = mSle_id;
    goodWorksFragment.mPosition = position;
    goodWorksFragment.mode = mode;
    Bundle args = new Bundle();
    args.putInt("type", type);
    args.putInt("mSle_id", mSle_id);
    args.putInt("mPosition", position);
    args.putInt("mode", mode);
    goodWorksFragment.setArguments(args);
    return goodWorksFragment;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_base_swiperefresh, container, false);
    unbinder = ButterKnife.bind(this, view);
    // The arguments are restored before initView and initData use the values.
    Bundle args = getArguments();
    if (args != null) {
      type = args.getInt("type");
      mSle_id = args.getInt("mSle_id");
      mPosition = args.getInt("mPosition");
      mode = args.getInt("mode");
    }
    initView();
    initData();
    return view;
  }

  private void initView() {
    // The adapter holds this same list object, so later changes to mDatas appear after
    // notifyDataSetChanged.
    mDatas.clear();
    mGoodWorksAdapter = new GoodWorksAdapter(getContext(), mDatas, R.layout.item_good_works);
    mGoodWorksAdapter.setOnAddClick(this);
    mGoodWorksAdapter.setOnItemClickListener(this);
    swipeRefreshRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    swipeRefreshRecyclerView.setAdapter(mGoodWorksAdapter);
    // Only pull-to-refresh is enabled; there is no load-more paging.
    swipeRefreshRecyclerView.setEnabledLoad(false);
    swipeRefreshRecyclerView.setOnRefreshListener(this);
  }

  private void initData() {
    HashMap<String, String> map = new HashMap<>();
    map.put("page", page + "");
    map.put("type", type + "");
    map.put("lid", mSle_id + "");
    // The reply comes back in onSuccess with this URL, which selects the branch there.
    OkgoUtil.getInstance().post("http://203.0.113.10:80/english/superior_spoken_history_list/", map, this);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    unbinder.unbind();
  }

  @Override
  public void onSuccess(Response<String> response, String httpUrl) {
    // Dispatch depends on httpUrl equalling the exact posted string, so changing a request URL
    // means changing the matching case as well.
    switch (httpUrl) {
      case "http://203.0.113.10:80/english/superior_spoken_history_list/":
        if (BaseUtil.isSuccess(response.body())) {
          String string = getDecrypt(response.body());
          Logger.e("口语优秀作品列表" + string);
          mGoodworksBean = GsonUtil.GsonToBean(string, GoodworksBean.class);
          bindData();
        } else {
          // A failed reply goes to BaseUtil.loadMsg and leaves the current list unchanged.
          BaseUtil.loadMsg(response.body());
        }
        break;
      case "http://203.0.113.10:80/attention/":
        if (BaseUtil.isSuccess(response.body())) {
          String string = getDecrypt(response.body());
          Logger.e("关注" + string);
        } else {
          BaseUtil.loadMsg(response.body());
        }
        break;
    }
  }

  private void bindData() {
    // Only the first page is handled, so each reply replaces the whole list.
    if (page == 1) {
      mDatas.clear();
      // A null or empty list clears the view and shows the empty text.
      if (mGoodworksBean.getList() != null && mGoodworksBean.getList().size() != 0) {
        mDatas.addAll(mGoodworksBean.getList());
        mGoodWorksAdapter.notifyDataSetChanged();
      } else {
        mGoodWorksAdapter.notifyDataSetChanged();
        swipeRefreshRecyclerView.setEmptyText("没有更多数据了");
      }
    }
  }

  @Override
  public void setOnAddClick(int position) {
    // The flag flips before the server replies; mDatas holds the same item objects as the bean's
    // list, so the adapter sees the change, and a failed reply does not undo it.
    mGoodworksBean.getList().get(position).setIs_attention(!mGoodworksBean.getList().get(position).isIs_attention());
    mGoodWorksAdapter.notifyDataSetChanged();
    HashMap<String, String> map = new HashMap<>();
    map.put("uid", mGoodworksBean.getList().get(position).getUid() + "");
    // The reply goes to the attention branch of onSuccess, which only logs it.
    OkgoUtil.getInstance().post("http://203.0.113.10:80/attention/", map, this);
  }

  @Override
  public void onItemClick(RecyclerView parent, View view, int position) {
    Intent intent = new Intent(getContext(), GoodWorksDetailActivity.class);
    // The bean's list matches adapter positions, since mDatas holds the same items in the same
    // order.
    intent.putExtra("sh_id",mGoodworksBean.getList().get(position).getId());
    intent.putExtra("mSle_id",mSle_id);
    intent.putExtra("mode",mode);
    intent.putExtra("mPosition",mPosition);
    startActivity(intent);
  }

  @Override
  public void onRefresh() {
    // The reload runs after one second, and the spinner is cleared right after the request is
    // posted, not when the reply arrives.
    swipeRefreshRecyclerView.postDelayed(new Runnable() {
      @Override
      public void run() {
        // The field is null if the view was destroyed and unbound during the delay, in which case
        // the reload is skipped.
        if (swipeRefreshRecyclerView == null) {
          return;
        }
        page = 1;
        initData();
        swipeRefreshRecyclerView.setLoadCompleted(false);
        swipeRefreshRecyclerView.setRefreshing(false);
      }
    }, 1000L);
  }
}
