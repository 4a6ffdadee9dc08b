/*
 * Feeds a list of HanZiItem1 groups to a grouped RecyclerView adapter. Each group is drawn as a
 * header showing the word, followed by one child per HanZiItem. A child's Base64 image is decoded
 * into a bitmap at bind time, and its select mark is chosen from the item's flags. setList swaps
 * the whole data set and refreshes every row, and no group has a footer.
 */
package com.meltavik.primaryeducation.chinesemodels.hanziwritemodel.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.chinesemodels.hanziwritemodel.bean.HanZiItem;
import com.meltavik.primaryeducation.chinesemodels.hanziwritemodel.bean.HanZiItem1;
import com.meltavik.primaryeducation.chinesemodels.hanziwritemodel.utils.BitmapUtil;

import java.util.List;

/**
 * The note pad: one group per character (header = the character), its saved handwritings as
 * children. Outside edit mode (isIsedit false) each child shows its select mark.
 */
public class ChineseNotePadAdapter extends GroupedRecyclerViewAdapter {

    private List<HanZiItem1> list;

    public ChineseNotePadAdapter(Context context) {
        super(context);
    }

    /**
     * Keeps the caller's list itself, not a copy, so later changes to it show only after another
     * setList or notify call.
     */
    public void setList(List<HanZiItem1> list) {
        this.list = list;
        notifyDataChanged();
    }

    @Override
    public int getGroupCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Called only for positions below getGroupCount, so list is non-null here; a group whose item
     * list is null has no children.
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        List<HanZiItem> items = list.get(groupPosition).getHanZiItems();
        return items == null ? 0 : items.size();
    }

    @Override
    public boolean hasHeader(int groupPosition) {
        return true;
    }

    @Override
    public boolean hasFooter(int groupPosition) {
        return false;
    }

    @Override
    public int getHeaderLayout(int viewType) {
        return R.layout.adapter_note_pad_head;
    }

    /**
     * Never used, because hasFooter returns false for every group.
     */
    @Override
    public int getFooterLayout(int viewType) {
        return 0;
    }

    @Override
    public int getChildLayout(int viewType) {
        return R.layout.adapter_note_pad_child;
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {
        holder.setText(R.id.tv_header, list.get(groupPosition).getWord());
    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {
    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
        HanZiItem item = list.get(groupPosition).getHanZiItems().get(childPosition);
        ImageView ivWord = holder.get(R.id.iv_word);
        // convertStringToIcon returns null for undecodable data, and setting null clears the
        // image, so a recycled row does not keep the previous bitmap.
        ivWord.setImageBitmap(BitmapUtil.convertStringToIcon(item.getImgdata()));
        holder.setVisible(R.id.iv_select_status, !item.isIsedit());
        // The background is set even when the mark is hidden, so switching edit mode needs only a
        // rebind.
        holder.setBackgroundRes(R.id.iv_select_status, item.isIsselect() ? R.mipmap.note_pad_select : R.mipmap.note_pad_unselect);
    }
}
