/*
 * Shows search results as rows whose text is passed through StringUtils.changeText. That call also
 * receives the search string and the blue color resource, and its result is what the row displays.
 * The search string is fixed when the adapter is built, so a new query needs a new adapter.
 */
package com.meltavik.primaryeducation.chinesemodels.idiomsmodel.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.base.BaseRecyclerAdapter;
import com.meltavik.primaryeducation.base.BaseRecyclerHolder;
import com.meltavik.primaryeducation.chinesemodels.idiomsmodel.bean.IdiomsDetailsBean;
import com.meltavik.primaryeducation.utils.StringUtils;

import java.util.List;

public class IdiomsHotSearch2Adapter extends BaseRecyclerAdapter<IdiomsDetailsBean.ListBean> {
    private Context context;
    String searchString;

    public IdiomsHotSearch2Adapter(Context context, List<IdiomsDetailsBean.ListBean> data, int layoutId, String searchString) {
        super(context, data, layoutId);
        this.context = context;
        this.searchString = searchString;
    }

    @Override
    public void convert(BaseRecyclerHolder holder, IdiomsDetailsBean.ListBean bean, int position, boolean isScrolling) {
        TextView tv_name = (TextView) holder.getView(R.id.tv_name);
        // With no pinyin only the name is shown. Otherwise the pinyin is appended directly to the
        // name with no separator, and changeText receives the combined string.
        if (TextUtils.isEmpty(bean.getPinyin())) {
            tv_name.setText(StringUtils.changeText(bean.getName(), searchString, R.color.blue));
        } else {
            tv_name.setText(StringUtils.changeText(bean.getName() + bean.getPinyin(), searchString, R.color.blue));
        }
    }

}
