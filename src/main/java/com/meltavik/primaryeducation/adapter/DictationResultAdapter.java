/*
 * Lists dictation words with a check image per row: one mipmap when the word's check flag is set,
 * another when it is not, followed by the word itself.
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

public class DictationResultAdapter extends BaseRecyclerAdapter<WordUnitBean.ListBean> {
    private Context context;

    public DictationResultAdapter(Context context, List<WordUnitBean.ListBean> mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
        this.context = context;
    }

    @Override
    public void convert(BaseRecyclerHolder holder, WordUnitBean.ListBean item, int position, boolean isScrolling) {
        ImageView img_check=holder.getView(R.id.img_check);
        TextView tv_name=holder.getView(R.id.tv_name);
        if (item.isIs_check()){
            img_check.setImageResource(R.mipmap.sds_26);
        }else{
            img_check.setImageResource(R.mipmap.sds_27);
        }
        // Appending "" turns the word into a String whatever getWord returns, and by Java string
        // concatenation a null word shows as the text "null".
        tv_name.setText(item.getWord()+"");

    }
}
