/*
 * Fills each row of a RecyclerView with one idiom entry of a city. The entry's image path is
 * resolved to a URL and loaded into the row image, and its name is shown as text. Row inflation
 * and holder handling come from BaseRecyclerAdapter, which calls convert once per bound position.
 */
package com.meltavik.primaryeducation.chinesemodels.idiomsmodel.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.base.BaseRecyclerAdapter;
import com.meltavik.primaryeducation.base.BaseRecyclerHolder;
import com.meltavik.primaryeducation.chinesemodels.idiomsmodel.bean.IdiomsCityWordsBean;
import com.meltavik.primaryeducation.utils.MyBitmapUtil;
import com.meltavik.primaryeducation.utils.ShortKeyUtil;

import java.util.List;

public class IdiomsCityWordsAdapter extends BaseRecyclerAdapter<IdiomsCityWordsBean.ListBean> {
    public IdiomsCityWordsAdapter(Context context, List<IdiomsCityWordsBean.ListBean> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, IdiomsCityWordsBean.ListBean bean, int position, boolean isScrolling) {
        ImageView img = (ImageView) holder.getView(R.id.img);
        // The bean holds only a path, so ShortKeyUtil.getUrl turns it into the address
        // MyBitmapUtil loads from.
        MyBitmapUtil.display(img, ShortKeyUtil.getUrl(bean.getImage_path()));
        holder.setText(R.id.tv_name,bean.getName());
    }

}
