/*
 * Shows math modules as images only. Each row passes the item's logo through ShortKeyUtil.getUrl
 * and hands the result to MyBitmapUtil to load into a rounded image view. No text or click
 * handling is bound here.
 */
package com.meltavik.primaryeducation.adapter;

import android.content.Context;

import com.meltavik.primaryeducation.Bean.MathModelBean;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.base.BaseRecyclerAdapter;
import com.meltavik.primaryeducation.base.BaseRecyclerHolder;
import com.meltavik.primaryeducation.utils.MyBitmapUtil;
import com.meltavik.primaryeducation.utils.ShortKeyUtil;
import com.meltavik.primaryeducation.widget.RadiusImageView;

import java.util.List;

public class VideoMathAdapter extends BaseRecyclerAdapter<MathModelBean.ListBean.ModesBean> {

  public VideoMathAdapter(Context context, List<MathModelBean.ListBean.ModesBean> datas,
      int itemLayoutId) {
    super(context, datas, itemLayoutId);
  }

  @Override
  public void convert(BaseRecyclerHolder holder, MathModelBean.ListBean.ModesBean item, int position,
      boolean isScrolling) {
    RadiusImageView radiusImageView=holder.getView(R.id.img);
    MyBitmapUtil.display(radiusImageView, ShortKeyUtil.getUrl(item.getLogo()));
  }
}
