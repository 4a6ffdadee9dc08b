/*
 * Binds one group of character cells in a fill-in exercise. Each cell shows a spelling, a drawn
 * image decoded from the item's image string, or a preset word. Tapping an editable cell hands the
 * item, its group and its row position back to the owning ChinesePricticeBefore13Fragment, first
 * through freshView and then through showWriteBoard. When showError is set, a cell's background
 * comes from comparing the user's word with the correct word rather than from its selection.
 */
package com.meltavik.primaryeducation.chinesemodels.prictice.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.base.BaseRecyclerAdapter;
import com.meltavik.primaryeducation.base.BaseRecyclerHolder;
import com.meltavik.primaryeducation.chinesemodels.hanziwritemodel.utils.BitmapUtil;
import com.meltavik.primaryeducation.chinesemodels.prictice.bean.ChineseBeforeBean;
import com.meltavik.primaryeducation.chinesemodels.prictice.fragment.ChinesePricticeBefore13Fragment;
import com.meltavik.primaryeducation.utils.StringUtils;

import java.util.List;

public class ChineseWordAdapter extends BaseRecyclerAdapter<ChineseBeforeBean.TopicListBean.ContentBean.ObjResultBean> {
    private ChinesePricticeBefore13Fragment chinesePricticeBefore13Fragment;
    private Context context;
    /**
     * Index of this cell group within the fragment, sent back with each tap together with the row
     * position.
     */
    private int groupPosition;

    private boolean showError;

    public ChineseWordAdapter(Context context,
                              ChinesePricticeBefore13Fragment chinesePricticeBefore13Fragment,
                              List<ChineseBeforeBean.TopicListBean.ContentBean.ObjResultBean> list,
                              int groupPosition,
                              int itemLayoutId, boolean showError) {
        super(context, list, itemLayoutId);
        this.context = context;
        this.groupPosition = groupPosition;
        this.chinesePricticeBefore13Fragment = chinesePricticeBefore13Fragment;
        this.showError = showError;
    }

    @Override
    public void convert(BaseRecyclerHolder holder,
                        ChineseBeforeBean.TopicListBean.ContentBean.ObjResultBean item,
                        int position, boolean isScrolling) {
        TextView tvSpell = (TextView) holder.getView(R.id.tv_spell);
        TextView tvWord = (TextView) holder.getView(R.id.tv_word);
        ImageView ivWord = (ImageView) holder.getView(R.id.iv_word);
        // The string is converted to a bitmap by BitmapUtil and set as the image content, while
        // the state colour is set as the background, so both show at once.
        if (!StringUtils.isEmpty(item.getImgdata())) {
            Bitmap bitmap = BitmapUtil.convertStringToIcon(item.getImgdata());
            ivWord.setImageBitmap(bitmap);
        }
        if (!StringUtils.isEmpty(item.getSpell())) {
            tvSpell.setText(item.getSpell());

            // getMyword() is null for an unanswered spell, and such a cell is marked wrong.
            // A match uses the same background as an unselected cell.
            if (showError) {
                if (item.getMyword() != null && item.getMyword().equals(item.getTrueword())) {
                    ivWord.setBackground(context.getResources().getDrawable(R.mipmap.sgs_121));
                } else {
                    ivWord.setBackground(context.getResources().getDrawable(R.mipmap.sgs_130));
                }
            } else {
                // Without error display, the selected cell gets sgs_122 and every other cell gets
                // sgs_121.
                if (item.isSelect()) {
                    ivWord.setBackground(context.getResources().getDrawable(R.mipmap.sgs_122));
                } else {
                    ivWord.setBackground(context.getResources().getDrawable(R.mipmap.sgs_121));
                }
            }
        }
        // A preset word makes the cell fixed: it disables the image, clears any background set
        // above and shows the word as text. This step has to come after the spell branch so that
        // it overrides that branch.
        if (!StringUtils.isEmpty(item.getWord())) {
            ivWord.setEnabled(false);
            ivWord.setBackground((null));
            tvWord.setText(item.getWord());
        } else {
            ivWord.setEnabled(true);
        }
        // setOnClickListener makes the view clickable but does not re-enable it, so the disabled
        // preset cells still send no taps.
        ivWord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chinesePricticeBefore13Fragment.freshView(item, groupPosition, position);
                chinesePricticeBefore13Fragment.showWriteBoard(item, groupPosition, position);
            }
        });
    }


}
