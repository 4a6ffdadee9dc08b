/*
 * Feeds a grouped RecyclerView from pronunciation groups. Each group gets a header with its
 * syllable and one child row per word, with no footers. Group and child counts are read live from
 * the list, so the list must not change without notifying the adapter. Each child word carries
 * #-delimited segments, which are stripped for display and highlighted in blue.
 */
package com.meltavik.primaryeducation.adapter;

import android.content.Context;
import android.widget.TextView;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.meltavik.primaryeducation.Bean.StudySoundmarkBean;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 类 描 述：(小节总结)
 */

public class StudySoundMark_3Adapter extends GroupedRecyclerViewAdapter {

    Context context;
    List<StudySoundmarkBean.PronunciationGroupBean> pronunciationGroup;

    public StudySoundMark_3Adapter(Context context, List<StudySoundmarkBean.PronunciationGroupBean> pronunciationGroup) {
        super(context);
        this.context = context;
        this.pronunciationGroup = pronunciationGroup;
    }

    @Override
    public int getGroupCount() {
        return pronunciationGroup.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {//得到头布局下item 数量
        return pronunciationGroup.get(groupPosition).getWords().size();
    }

    @Override
    public boolean hasHeader(int groupPosition) {
        // Every group shows a header bound from its syllable.
        return true;
    }

    @Override
    public boolean hasFooter(int groupPosition) {
        return false;
    }

    @Override
    public int getHeaderLayout(int viewType) {
        return R.layout.item_header_text;
    }

    @Override
    public int getFooterLayout(int viewType) {
        // Never used, because hasFooter returns false for every group.
        return 0;
    }

    @Override
    public int getChildLayout(int viewType) {
        return R.layout.item_word_constrast;
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {

        holder.setText(R.id.tv_title,pronunciationGroup.get(groupPosition).getSyll());

    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {

    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {

        TextView tv_name = (TextView) holder.get(R.id.tv_name);

        // Example: "b#oa#t" displays as "boat"; split gives ["b","oa","t"], and the odd-index
        // piece "oa" is the segment passed on for blue highlighting.
        String finalItem = pronunciationGroup.get(groupPosition).getWords().get(childPosition).replaceAll("#", "");
        String[] contentList = pronunciationGroup.get(groupPosition).getWords().get(childPosition).split("#");
        List<String> mDatas = new ArrayList<>();
        // Text between each pair of # marks lands at odd indexes. A word without # yields no
        // highlights. Trailing empty pieces are dropped by split, so "#a#" yields just ["", "a"].
        for (int j = 0; j < contentList.length; j++) {
            if (j % 2 == 1) {
                mDatas.add(contentList[j]);
            }
        }
        tv_name.setText(StringUtils.changeTextForBlue(finalItem, mDatas));
    }
}
