/*
 * Binds one feedback record per list row. It turns the numeric feedback type into a label and
 * prefixes the content, then shows the reply and a colored status according to whether the record
 * has been handled. An attached image is loaded through MyBitmapUtil from the address that
 * ShortKeyUtil builds. Rows are recycled, so each branch sets visibility explicitly; a row never
 * keeps the reply or image of the record it showed before.
 */
package com.meltavik.primaryeducation.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.meltavik.primaryeducation.Bean.FeedBackRecordBean;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.base.BaseRecyclerAdapter;
import com.meltavik.primaryeducation.base.BaseRecyclerHolder;
import com.meltavik.primaryeducation.utils.MyBitmapUtil;
import com.meltavik.primaryeducation.utils.ShortKeyUtil;

import java.util.List;

/**
 * Describe:反馈记录
 */

public class FeedBackRecordAdapter extends BaseRecyclerAdapter<FeedBackRecordBean.ListBean> {
    /**
     * Kept so convert can look up the status colors from resources.
     */
    Context context;
    public FeedBackRecordAdapter(Context context, List<FeedBackRecordBean.ListBean> list, int itemLayoutId) {
        super(context, list, itemLayoutId);
        this.context = context;
    }

    @Override
    public void convert(BaseRecyclerHolder holder, final FeedBackRecordBean.ListBean item, final int position, boolean isScrolling) {
        TextView tv_result = (TextView) holder.getView(R.id.tv_result);
        ImageView img_content = (ImageView) holder.getView(R.id.img_content);
        TextView  tv_status = (TextView) holder.getView(R.id.tv_status);

        // Codes 0 to 4 each get their own label. Any other value matches no case and sets no text
        // on tv_type, so that view keeps whatever it held when it was last bound.
        int type = item.getFeedback_type();
        switch (type) {
            case 0:
                holder.setText(R.id.tv_type, "反馈类型：同步测试");
                break;
            case 1:
                holder.setText(R.id.tv_type, "反馈类型：单词巩固");
                break;
            case 2:
                holder.setText(R.id.tv_type, "反馈类型：口语评测");
                break;
            case 3:
                holder.setText(R.id.tv_type, "反馈类型：点读");
                break;
            case 4:
                holder.setText(R.id.tv_type, "反馈类型：其他");
                break;
        }
        holder.setText(R.id.tv_content, "反馈内容："+item.getContent());
        // A handled record shows the reply line and a blue "已处理" status. An unhandled one hides
        // the reply and shows a red "未处理".
        if (item.isStatus()){
            tv_result.setVisibility(View.VISIBLE);
            tv_result.setText("客服回复："+item.getResult());
            tv_status.setTextColor(context.getResources().getColor(R.color.blue));
            tv_status.setText("已处理");
        }else {
            tv_result.setVisibility(View.GONE);
            tv_status.setTextColor(context.getResources().getColor(R.color.red));
            tv_status.setText("未处理");
        }

        // Only null hides the image. Any non-null value, including an empty string, goes to
        // ShortKeyUtil.getUrl and is displayed.
        if (item.getImage() != null){
            img_content.setVisibility(View.VISIBLE);
            MyBitmapUtil.display(img_content, ShortKeyUtil.getUrl(item.getImage()));
        }else {
            img_content.setVisibility(View.GONE);
            }
    }
}
