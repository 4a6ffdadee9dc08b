/*
 * Lists a unit's words for dictation. Each row shows the word and a check icon chosen by the
 * item's is_check flag.
 */
package com.meltavik.primaryeducation.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.meltavik.primaryeducation.Bean.WordUnitBean;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.base.BaseRecyclerAdapter;
import com.meltavik.primaryeducation.base.BaseRecyclerHolder;

import java.util.List;

public class WordDictationAdapter extends BaseRecyclerAdapter<WordUnitBean.ListBean> {
  private Context context;
  public WordDictationAdapter(Context context, List<WordUnitBean.ListBean> datas,
      int itemLayoutId) {
    super(context, datas, itemLayoutId);
    this.context=context;
  }

  @Override
  public void convert(BaseRecyclerHolder holder, WordUnitBean.ListBean item, int position,
      boolean isScrolling) {
    ImageView img_check=holder.getView(R.id.img_check);
    TextView tv_name=holder.getView(R.id.tv_name);
    // sds_26 marks a checked word and sds_27 an unchecked one; setting one in both cases keeps
    // recycled rows correct.
    if(item.isIs_check()){
      img_check.setImageResource(R.mipmap.sds_26);
    }else{
      img_check.setImageResource(R.mipmap.sds_27);
    }
    // The "" + prefix turns a null word into the text "null".
    tv_name.setText(""+item.getWord());
  }
}
