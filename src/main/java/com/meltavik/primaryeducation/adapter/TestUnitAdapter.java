/*
 * Binds the lessons of a test unit to rows with name, editor and writer captions. For lessons
 * flagged as done, it also shows a score badge whose background depends on the score.
 */
package com.meltavik.primaryeducation.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.meltavik.primaryeducation.Bean.TestUnitBean;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.base.BaseRecyclerAdapter;
import com.meltavik.primaryeducation.base.BaseRecyclerHolder;

import java.util.List;

public class TestUnitAdapter extends BaseRecyclerAdapter<TestUnitBean.LessonListBean> {

    Context context;

  public TestUnitAdapter(Context context, List<TestUnitBean.LessonListBean> datas, int itemLayoutId) {
      super(context, datas, itemLayoutId);
this.context=context;
  }

  @Override
  public void convert(BaseRecyclerHolder holder, TestUnitBean.LessonListBean item, int position, boolean isScrolling) {
    holder.setText(R.id.tv_name,item.getName());
    holder.setText(R.id.tv_read,"编审："+item.getEditor());
    holder.setText(R.id.tv_write,"编写："+item.getWrite());
    ImageView img_background=holder.getView(R.id.img_background);
    if(item.isIs_todo()){
        img_background.setVisibility(View.VISIBLE);
        // The background switches at 70: a fraction of 70 picks sds_48, while 69 picks sds_47.
        if(item.getFraction()>=70){
            img_background.setImageResource(R.mipmap.sds_48);
        }else{
            img_background.setImageResource(R.mipmap.sds_47);
        }
        holder.setText(R.id.tv_point,item.getFraction()+"");
    }else{
        // Only the image is hidden; tv_point keeps whatever text it was last given.
        img_background.setVisibility(View.GONE);
    }
  }
}
