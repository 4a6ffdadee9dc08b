/*
 * Binds the lesson menu of a video player. Each row gets a name numbered from 1, a duration
 * caption, lock and finished marks set from the item's open and read flags, and a highlighted
 * background when the item is flagged as checked.
 */
package com.meltavik.primaryeducation.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meltavik.primaryeducation.Bean.VideoPlayingBean;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.base.BaseRecyclerAdapter;
import com.meltavik.primaryeducation.base.BaseRecyclerHolder;
import com.meltavik.primaryeducation.utils.TimeUtils;

import java.util.List;

public class VideoMenuAdapter extends BaseRecyclerAdapter<VideoPlayingBean.ListBean> {
   Context context;

    public VideoMenuAdapter(Context context, List<VideoPlayingBean.ListBean> datas,
                            int itemLayoutId) {
        super(context, datas, itemLayoutId);
        this.context=context;
    }

    @Override
    public void convert(BaseRecyclerHolder holder, VideoPlayingBean.ListBean item, int position, boolean isScrolling) {
        TextView tv_name=holder.getView(R.id.tv_name);
        TextView tv_time=holder.getView(R.id.tv_time);
        TextView tv_over=holder.getView(R.id.tv_over);
        ImageView img_open=holder.getView(R.id.img_open);
        LinearLayout ll_root=holder.getView(R.id.ll_root);
        // Position 2 shows "3." followed by the name.
        tv_name.setText((position+1)+"."+item.getName());
        // The duration passes through two steps: secToTime formats it, and getMinutesTime turns
        // that string into the minutes caption. Both steps are defined in TimeUtils.
        String dateString=TimeUtils.secToTime(item.getDuration());
        tv_time.setText("时长："+TimeUtils.getMinutesTime(dateString));
        // Open lessons hide the lock, show the duration, and show the finished mark only if read.
        // Locked ones turn the lock on and hide the finished mark, leaving tv_time as it was.
        if(item.isIs_open()){
            tv_time.setVisibility(View.VISIBLE);
            img_open.setVisibility(View.GONE);
            if(item.isIs_read()){
                //已学完
                tv_over.setVisibility(View.VISIBLE);
            }else{
                tv_over.setVisibility(View.GONE);
            }
        }else{
            //没打开
            img_open.setVisibility(View.VISIBLE);
            tv_over.setVisibility(View.GONE);
        }
        // Both branches set a colour, blue_3 for the checked item and white otherwise, so a
        // recycled row never keeps the highlight of the item it showed before.
        if(item.isIs_check()){
            ll_root.setBackgroundColor(context.getResources().getColor(R.color.blue_3));
        }else{
            ll_root.setBackgroundColor(context.getResources().getColor(R.color.white));
        }

    }
}
