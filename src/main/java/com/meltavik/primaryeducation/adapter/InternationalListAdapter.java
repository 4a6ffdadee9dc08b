/*
 * Fills list rows from encrypted asset files chosen by row position, not from the list items. For
 * each row, convert reads the asset text and getDecrypt turns it into JSON. Gson then maps that
 * JSON to a bean whose first two compareSyll entries fill the left and right labels. A stored flag
 * for that position decides whether the marker image shows. The String items themselves are never
 * read.
 */
package com.meltavik.primaryeducation.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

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

public class InternationalListAdapter extends BaseRecyclerAdapter<String> {
    private BaseBean baseBean;
    Context context;
    public InternationalListAdapter(Context context, List<String> list, int itemLayoutId) {
        super(context, list, itemLayoutId);
        this.context = context;
    }

    @Override
    public void convert(BaseRecyclerHolder holder, String item, int position, boolean isScrolling) {
        ImageView img_show = holder.getView(R.id.img_show);
        //读取assets中的文件
        String content = StringUtils.readFromAssets(context,"symbol/c"+(position));
        String decryptAssets = getDecrypt(content);
        //根据json 数组
        DoInternationalListBean doInternationalListBean = GsonUtil.GsonToBean(decryptAssets, DoInternationalListBean.class);
       // compareSyll must hold at least two entries, since indexes 0 and 1 are read without a
       // check.
       List<String> compareSyll = doInternationalListBean.getCompareSyll();
        holder.setText(R.id.tv_left,compareSyll.get(0));
        holder.setText(R.id.tv_right,compareSyll.get(1));
        // The flag key is also built from the position, e.g. "WordSoundMark3" for row 3, and a
        // flag that was never stored reads as false, which hides the image.
        boolean isShow= SharedPreferencesUtil.getBoolean(context,"WordSoundMark"+position,false);
        if (isShow) {
            img_show.setVisibility(View.VISIBLE);
        } else {
            img_show.setVisibility(View.GONE);
        }
    }

    /**
     * Any exception during decryption is caught here, so convert gets the fixed text "..." instead
     * of decrypted JSON and goes on to parse that.
     */
    protected String getDecrypt(String qstString) {
        String decString = null;
        try {
            //解密
            decString = AesUtils.decryptForAssets(qstString);
        } catch (Exception e) {
            e.printStackTrace();
            decString = "...";
        }
        return decString;
    }
}
