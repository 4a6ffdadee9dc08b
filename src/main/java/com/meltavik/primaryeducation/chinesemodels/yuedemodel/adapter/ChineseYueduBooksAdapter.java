/*
 * Binds book entries to recycler rows, showing each book's name and loading its cover image into
 * the row's image view.
 */
package com.meltavik.primaryeducation.chinesemodels.yuedemodel.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.base.BaseRecyclerAdapter;
import com.meltavik.primaryeducation.base.BaseRecyclerHolder;
import com.meltavik.primaryeducation.chinesemodels.yuedemodel.bean.ChineseYueduBooksBean;
import com.meltavik.primaryeducation.utils.MyBitmapUtil;
import com.meltavik.primaryeducation.utils.ShortKeyUtil;

import java.util.List;

public class ChineseYueduBooksAdapter extends BaseRecyclerAdapter<ChineseYueduBooksBean.ListBean> {
    public ChineseYueduBooksAdapter(Context context, List<ChineseYueduBooksBean.ListBean> list, int itemLayoutId) {
        super(context, list, itemLayoutId);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, ChineseYueduBooksBean.ListBean item, int position, boolean isScrolling) {
        holder.setText(R.id.tv_item, item.getName());
        // The image view is fetched from the holder so the bitmap loader can fill it directly.
        ImageView img_item = holder.getView(R.id.img_item);
        // The logo field goes through ShortKeyUtil.getUrl, and the result is handed to
        // MyBitmapUtil to load into img_item.
        MyBitmapUtil.display(img_item, ShortKeyUtil.getUrl(item.getLogo()));
    }
}
