/*
 * Binds each KeyBean to a list row by splitting its title around "-" into left and right labels
 * and showing its detail text. When the item has spell entries, it shows the spell panel and wires
 * each of its four text views to pass that entry's sound string to a listener the host supplies.
 * When spell is null or empty, the panel is hidden instead. The listener must be set through
 * setTvSpellClickListener before any spell view is tapped, because the click handlers call it
 * directly.
 */
package com.meltavik.primaryeducation.chinesemodels.pinyinmodel.adapter;

import android.content.Context;
import android.view.View;

import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.base.BaseRecyclerAdapter;
import com.meltavik.primaryeducation.base.BaseRecyclerHolder;
import com.meltavik.primaryeducation.chinesemodels.pinyinmodel.bean.BiyibiBean;

import java.util.List;

public class PinyinBiyibiAdapter extends BaseRecyclerAdapter<BiyibiBean.KeyBean> {
    private tvSpellClickListener mTvSpellClickListener;

    public PinyinBiyibiAdapter(Context context, List<BiyibiBean.KeyBean> list, int mLayoutId) {
        super(context, list, mLayoutId);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, final BiyibiBean.KeyBean item, int position, boolean isScrolling) {
        // The title must contain a "-". For example, "ba-pa" puts "ba" on the left and "pa" on the
        // right. With no dash, split returns one element and split[1] throws.
        final String[] split = item.getTitle().split("-");
        holder.setText(R.id.tv_title_left, split[0]);
        holder.setText(R.id.tv_title_right, split[1]);
        holder.setText(R.id.tv_detail, item.getDetail());
        // The panel reads indexes 0 to 3, so a non-empty spell list is expected to hold at least
        // four entries.
        if (item.getSpell() != null && item.getSpell().size() > 0) {
            holder.getView(R.id.rl_pinyipin).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_spell1, item.getSpell().get(0).getText());
            holder.setText(R.id.tv_spell2, item.getSpell().get(1).getText());
            holder.setText(R.id.tv_spell3, item.getSpell().get(2).getText());
            holder.setText(R.id.tv_spell4, item.getSpell().get(3).getText());
            // item is final, so each handler reads the item bound at this call; rebinding a
            // recycled row installs fresh handlers for the new item.
            holder.getView(R.id.tv_spell1).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mTvSpellClickListener.playAudio(item.getSpell().get(0).getSound());
                }
            });
            holder.getView(R.id.tv_spell2).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mTvSpellClickListener.playAudio(item.getSpell().get(1).getSound());
                }
            });
            holder.getView(R.id.tv_spell3).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mTvSpellClickListener.playAudio(item.getSpell().get(2).getSound());
                }
            });
            holder.getView(R.id.tv_spell4).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mTvSpellClickListener.playAudio(item.getSpell().get(3).getSound());
                }
            });
        }else {
            // Hiding the panel here also clears it from a recycled row that earlier showed another
            // item's spells.
            holder.getView(R.id.rl_pinyipin).setVisibility(View.GONE);
        }
    }

    public void setTvSpellClickListener(tvSpellClickListener tvSpellClickListener) {
        mTvSpellClickListener = tvSpellClickListener;
    }

    /**
     * Host callback; playAudio receives the sound string of the tapped spell entry.
     */
    public interface tvSpellClickListener {
        void playAudio(String link);
    }
}
