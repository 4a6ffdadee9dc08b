/*
 * Binds classic exam-question analysis items: title and content text, a cover image loaded from a
 * URL built by ShortKeyUtil.getUrl, and a status label shown only for items already read.
 */
package com.meltavik.primaryeducation.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.meltavik.primaryeducation.Bean.ClassicProblemAnalysisBean;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.base.BaseRecyclerAdapter;
import com.meltavik.primaryeducation.base.BaseRecyclerHolder;
import com.meltavik.primaryeducation.utils.MyBitmapUtil;
import com.meltavik.primaryeducation.utils.ShortKeyUtil;

import java.util.List;

//经典试题解析
public class ClassicProblemAnalysisAdapter extends BaseRecyclerAdapter<ClassicProblemAnalysisBean.ListBean>{

    public ClassicProblemAnalysisAdapter(Context context, List<ClassicProblemAnalysisBean.ListBean> mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, ClassicProblemAnalysisBean.ListBean item, int position, boolean isScrolling) {
        holder.setText(R.id.tv_title,item.getTitle());
        holder.setText(R.id.tv_content,item.getContent());
        TextView tv_status=holder.getView(R.id.tv_status);
        ImageView iv_cover=holder.getView(R.id.iv_cover);
        // The cover field is converted to an address by ShortKeyUtil.getUrl, and MyBitmapUtil
        // loads that address into iv_cover.
        MyBitmapUtil.display(iv_cover,ShortKeyUtil.getUrl(item.getCover()));
        // The status view is hidden explicitly for unread items, so its visibility always matches
        // the current item's read flag.
        if (item.isIs_read()){
            tv_status.setVisibility(View.VISIBLE);
        }else {
            tv_status.setVisibility(View.GONE);
        }

    }
}
