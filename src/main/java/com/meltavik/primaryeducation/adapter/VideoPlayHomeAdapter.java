/*
 * Leaves all row binding to a listener supplied by the caller. The adapter itself only holds the
 * data list and the layout id.
 */
package com.meltavik.primaryeducation.adapter;

import android.content.Context;

import com.meltavik.primaryeducation.Bean.VideoPlayListBean;
import com.meltavik.primaryeducation.base.BaseRecyclerAdapter;
import com.meltavik.primaryeducation.base.BaseRecyclerHolder;

import java.util.List;

public class VideoPlayHomeAdapter extends BaseRecyclerAdapter<VideoPlayListBean.ListBean> {
  /**
   * While this is null, convert binds nothing, so rows keep whatever the layout or an earlier bind
   * left.
   */
  private OnConvertListener mOnConvertListener;
  public VideoPlayHomeAdapter(Context context, List<VideoPlayListBean.ListBean> datas,
      int itemLayoutId) {
    super(context, datas, itemLayoutId);
  }


  @Override
  public void convert(BaseRecyclerHolder holder, VideoPlayListBean.ListBean item, int position,
      boolean isScrolling) {
    if (mOnConvertListener != null) {
      mOnConvertListener.onConvert(holder, item, position);
    }

  }

  /**
   * Only stores the listener; rows already bound are not rebound by this call.
   */
  public void setOnConvertListener(OnConvertListener onConvertListener) {
    mOnConvertListener = onConvertListener;
  }

  public interface OnConvertListener {
    void onConvert(BaseRecyclerHolder holder, VideoPlayListBean.ListBean item, int position);
  }
}
