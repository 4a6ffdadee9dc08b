/*
 * Binds purchase-record rows. Membership length, price and order number appear as text. A free
 * badge shows for transaction type 0. A status icon is picked from the transaction status and, for
 * status 1, from the is_right flag.
 */
package com.meltavik.primaryeducation.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.meltavik.primaryeducation.Bean.OpenVipRecordBean;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.base.BaseRecyclerAdapter;
import com.meltavik.primaryeducation.base.BaseRecyclerHolder;

import java.util.List;

public class OpenVipRecordAdapter  extends BaseRecyclerAdapter<OpenVipRecordBean.ListBean> {
    Context context;
    public OpenVipRecordAdapter(Context context, List<OpenVipRecordBean.ListBean> list, int itemLayoutId) {
        super(context,list,itemLayoutId);
        this.context = context;
    }

    @Override
    public void convert(BaseRecyclerHolder holder, OpenVipRecordBean.ListBean item, int position, boolean isScrolling) {
        holder.setText(R.id.tv_opentime,item.getMonth()+"个月VIP会员");
        holder.setText(R.id.tv_money,item.getMoney()+"元");
        holder.setText(R.id.tv_order_number,"订单编号："+item.getOut_trade_no());
        // Purchase and expiry times are set only when the purchase date is non-empty; otherwise
        // both views keep whatever the recycled row last showed. The expiry time is written based
        // on the purchase-date check alone.
        if(!TextUtils.isEmpty(item.getPurchase_date())){
        holder.setText(R.id.tv_pay_time,"购买时间："+item.getPurchase_date());
        holder.setText(R.id.tv_expire_time,"到期时间："+item.getExpires_date());
        }
        ImageView img_free = holder.getView(R.id.img_free);
        // Any transaction type other than 0 hides the badge, so recycled rows never keep a stale
        // badge.
        if(item.getTransaction_type()==0){
            img_free.setVisibility(View.VISIBLE);
        }else{
            img_free.setVisibility(View.GONE);
        }
        ImageView img_status = holder.getView(R.id.img_status);
        // Statuses 0, 2 and 3 each map to one icon, and status 1 picks between two icons by
        // is_right. Any other status sets no icon and leaves the one from a previous bind.
        switch (item.getTransaction_status()){
            case 0:
                img_status.setImageResource(R.mipmap.sds_95);
                break;
            case 1:
                if (item.isIs_right()){
                    img_status.setImageResource(R.mipmap.sds_94);
                }else{
                    img_status.setImageResource(R.mipmap.sds_92);
                }

                break;
            case 2:
                img_status.setImageResource(R.mipmap.sds_93);
                break;
            case 3:
                img_status.setImageResource(R.mipmap.sds_91);
                break;

        }

    }
}
