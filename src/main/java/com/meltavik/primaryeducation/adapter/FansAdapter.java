/*
 * Binds follower rows: avatar, name, and a follow button whose style and text show whether the
 * follow is mutual. Avatars load from a URL built by ShortKeyUtil.getUrl, falling back to a
 * bundled image when the field is null or empty. Button taps go back through OnAddListener with
 * the row position, leaving the follow action to the caller.
 */
package com.meltavik.primaryeducation.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meltavik.primaryeducation.Bean.FansBean;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.base.BaseRecyclerAdapter;
import com.meltavik.primaryeducation.base.BaseRecyclerHolder;
import com.meltavik.primaryeducation.utils.MyBitmapUtil;
import com.meltavik.primaryeducation.utils.ShortKeyUtil;
import com.meltavik.primaryeducation.widget.RoundImageView;

import java.util.List;

public class FansAdapter extends BaseRecyclerAdapter<FansBean.ListBean> {

    Context context;
    OnAddListener onAddistener;
    public FansAdapter(Context context, List<FansBean.ListBean> mDatas, int itemLayoutId){
        super(context, mDatas, itemLayoutId);
        this.context = context;
    }

    @Override
    public void convert(BaseRecyclerHolder holder, FansBean.ListBean item, int position, boolean isScrolling) {
        RoundImageView round_img = holder.getView(R.id.round_img);
        LinearLayout ll_add = holder.getView(R.id.ll_add);
        ImageView img_left = holder.getView(R.id.img_left);
        TextView tv_add = holder.getView(R.id.tv_add);
        // Null and empty avatars both get the placeholder, so no URL conversion runs on them.
        if (item.getAvatar() != null && !item.getAvatar().isEmpty()) {
            MyBitmapUtil.display(round_img, ShortKeyUtil.getUrl(item.getAvatar()));
        }else{
            MyBitmapUtil.display(round_img,R.mipmap.sds_35);
        }
        holder.setText(R.id.tv_name,item.getName());
        // The listener field is read when the tap happens, so setOnAddistener must be called
        // before the user can tap; each bind attaches a fresh listener holding its own position.
        ll_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onAddistener.AddListener(position);
            }
        });
        // Mutual rows get the grey outline, grey text, the left icon and 相互关注 (mutual follow);
        // others get red styling, no icon and 关注 (follow), and both branches set all four
        // properties.
        if (item.isIs_attention()){
            ll_add.setBackground(context.getResources().getDrawable(R.drawable.shape_circinate_1_gray_25));
            tv_add.setTextColor(context.getResources().getColor(R.color.text_808080));
            img_left.setVisibility(View.VISIBLE);
            tv_add.setText("相互关注");
        }else {
            ll_add.setBackground(context.getResources().getDrawable(R.drawable.shape_circinate_1_red_25));
            tv_add.setTextColor(context.getResources().getColor(R.color.red));
            img_left.setVisibility(View.GONE);
            tv_add.setText("关注");
        }
    }

    public void setOnAddistener(OnAddListener onAddistener) {
        this.onAddistener = onAddistener;
    }

    public interface OnAddListener{
        void AddListener(int position);
    }
}
