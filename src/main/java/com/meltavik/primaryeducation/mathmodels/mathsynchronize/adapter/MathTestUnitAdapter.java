/*
 * Lesson rows of a test unit, each showing the lesson's name, its score as text and as a progress
 * bar, and connector views above and below that link the rows into a chain. The connectors depend
 * on where the row sits in the list held in `list`, the same object given to the super
 * constructor.
 */
package com.meltavik.primaryeducation.mathmodels.mathsynchronize.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;

import com.meltavik.primaryeducation.Bean.TestUnitBean;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.base.BaseRecyclerAdapter;
import com.meltavik.primaryeducation.base.BaseRecyclerHolder;

import java.util.List;

public class MathTestUnitAdapter extends BaseRecyclerAdapter<TestUnitBean.LessonListBean> {
  Context context;
  List<TestUnitBean.LessonListBean> list ;
  public MathTestUnitAdapter(Context context, List<TestUnitBean.LessonListBean> data, int layoutId) {
    super(context, data, layoutId);
    this.context = context;
    list = data;
  }


  @Override
  public void convert(BaseRecyclerHolder holder, TestUnitBean.LessonListBean item, int position, boolean isScrolling) {
    holder.setText(R.id.tv_name, item.getName());
    // For example, a fraction of 90 shows "分数：90分".
    holder.setText(R.id.tv_point, "分数：" + item.getFraction() + "分");
    ProgressBar progress_bar = holder.getView(R.id.progress_bar);
    // `setProgress` clamps the value to the range from 0 to the bar's maximum, so the fill is the
    // score measured against that maximum.
    progress_bar.setProgress(item.getFraction());
    View viewTop = holder.getView(R.id.view_top);
    View viewBottom = holder.getView(R.id.view_bottom);
    // With one row there is nothing to link, so both connectors are hidden.
    if (list.size()==1){
      viewTop.setVisibility(View.INVISIBLE);
      viewBottom.setVisibility(View.INVISIBLE);
    }else{
      // For three rows: row 0 hides its top connector, row 1 shows both, and row 2 hides its
      // bottom one. INVISIBLE keeps their space so rows stay equal in height.
      if (position == 0) {
        viewTop.setVisibility(View.INVISIBLE);
        viewBottom.setVisibility(View.VISIBLE);
      } else if (position == list.size() - 1) {
        viewTop.setVisibility(View.VISIBLE);
        viewBottom.setVisibility(View.INVISIBLE);
      } else {
        viewTop.setVisibility(View.VISIBLE);
        viewBottom.setVisibility(View.VISIBLE);
      }
    }
  }
}
