/*
 * Shows pairs of compared sound symbols in a list that reports no rows until it is expanded. Each
 * row reads an encrypted asset chosen by its position, decrypts it with AesUtils, parses it into a
 * DoInternationalListBean and shows the first two compareSyll entries. A saved flag per position
 * picks the row background.
 */
package com.meltavik.primaryeducation.adapter;

import android.content.Context;
import android.widget.LinearLayout;

import com.meltavik.primaryeducation.Bean.BaseBean;
import com.meltavik.primaryeducation.Bean.DoInternationalListBean;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.base.BaseRecyclerAdapter;
import com.meltavik.primaryeducation.base.BaseRecyclerHolder;
import com.meltavik.primaryeducation.utils.AesUtils;
import com.meltavik.primaryeducation.utils.GsonUtil;
import com.meltavik.primaryeducation.utils.SharedPreferencesUtil;
import com.meltavik.primaryeducation.utils.StringUtils;

import java.util.List;

public class InternationalList2Adapter extends BaseRecyclerAdapter<String> {
    Context context;
    private List<String> list;
    private BaseBean baseBean;

    /**
     * While this is false, getItemCount reports zero rows. setExpand changes only the flag, so the
     * caller must notify the adapter for the list to redraw.
     */
    private boolean isExpand;

    public void setExpand(boolean expand) {
        isExpand = expand;
    }

    public InternationalList2Adapter(Context context, List<String> list, int itemLayoutId) {
        super(context, list, itemLayoutId);
        this.context = context;
        this.list = list;
    }

    @Override
    public void convert(BaseRecyclerHolder holder, final String item, final int position, boolean isScrolling) {
        // Position picks the asset path; position 3 reads symbol/c3. The list order must therefore
        // match the asset numbering.
        String json = StringUtils.readFromAssets(context, "symbol/c" + position);
        String qst = getDecrypt(json);
        DoInternationalListBean listBean = GsonUtil.GsonToBean(qst, DoInternationalListBean.class);
        // The parsed list must hold at least two entries for the two get calls below.
        List<String> compareSyll = listBean.getCompareSyll();
        holder.setText(R.id.tv_left, compareSyll.get(0));
        holder.setText(R.id.tv_right, compareSyll.get(1));
        // The preference key is built the same way, such as WordSoundMark3. A missing key reads as
        // false and gives the plain background.
        boolean isShow = SharedPreferencesUtil.getBoolean(context, "WordSoundMark" + position, false);
        LinearLayout llBase = (LinearLayout) holder.getView(R.id.ll_base);
        if (isShow) {
            llBase.setBackgroundResource(R.drawable.shape_corner_10_deeeff);
        } else {
            llBase.setBackgroundResource(R.drawable.shape_corner_10_ffffff);
        }
    }

    @Override
    public int getItemCount() {
        return isExpand ? list.size() : 0;
    }
    /**
     * 解密
     *
     * @param json
     * @return
     */
    protected String getDecrypt(String json) {
        // Any decryption exception is printed and replaced by a fixed placeholder string instead
        // of being thrown to the caller.
        try {
            String qst = AesUtils.decryptForAssets(json);
            return qst;
        } catch (Exception e) {
            e.printStackTrace();
            return "...";
        }
    }
}
