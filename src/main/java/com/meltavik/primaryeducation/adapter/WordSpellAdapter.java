/*
 * Lays out one word as a row of cells for a spelling exercise, with each adapter item being one
 * expected character and a parallel list holding what was entered at each position. The adapter is
 * handed the expected characters at construction, then setData supplies the entered characters and
 * setColorChange turns on marking. Each setter rebinds every row. During binding, cells that hold
 * a blank or punctuation always show that fixed character on a white background with the underline
 * hidden, whatever was entered for them.
 */
package com.meltavik.primaryeducation.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.orhanobut.logger.Logger;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.base.BaseRecyclerAdapter;
import com.meltavik.primaryeducation.base.BaseRecyclerHolder;

import java.util.ArrayList;
import java.util.List;

public class WordSpellAdapter extends BaseRecyclerAdapter<String> {
    /**
     * Entered characters indexed in step with the adapter's items; an empty list means nothing has
     * been entered, and convert then leaves each cell's text as it was.
     */
    List<String> returnString = new ArrayList<>();
    /**
     * When true, convert paints a cell red if its entry does not match the expected character.
     */
    private boolean colorIsChange;
    private Context context;

    public WordSpellAdapter(Context context, List<String> data, int layoutItemId) {
        super(context, data, layoutItemId);
        this.context = context;
    }

    @Override
    public void convert(BaseRecyclerHolder holder, String item, int position, boolean isScrolling) {
        TextView tv_name = (TextView) holder.getView(R.id.tv_name);
        RelativeLayout ll_one_word = (RelativeLayout) holder.getView(R.id.ll_one_word);
        View v_view = holder.getView(R.id.v_view);
        // The cell's first text colors are stored in a tag under its own id only once. A later red
        // color is therefore never captured as the original.
        if (tv_name.getTag(R.id.tv_name) == null) {
            tv_name.setTag(R.id.tv_name, tv_name.getTextColors());
        }
        // A recycled view may still be red from another position, so the original colors are
        // restored before deciding again.
        tv_name.setTextColor((ColorStateList) tv_name.getTag(R.id.tv_name));

        if (colorIsChange) {
            // The comparison lowercases only the expected item. Expected "A" with entry "a" gives
            // "a" equals "a" and stays uncolored, while expected "b" with entry "d" turns red. An
            // uppercase entry never matches. Once marking is on, the entry list must reach this
            // position.
            if (!item.toLowerCase().equals(returnString.get(position))) {
                tv_name.setTextColor(context.getResources().getColor(R.color.red));
            }
        }
        // Any entry at all switches every cell into answer mode: it shows the entered character,
        // the underline view and a grey background.
        if (returnString.size() != 0) {
            tv_name.setText(returnString.get(position));
            v_view.setVisibility(View.VISIBLE);
            ll_one_word.setBackgroundColor(context.getResources().getColor(R.color.bgc_eeeeee));
        }

        // This check and the ones below run after answer mode, so for blanks and punctuation they
        // override it. Such cells show the expected character itself on white, with no underline.
        if (item.equals("") || item.equals(" ") || item == "" || item == " " || item.isEmpty()) {
            Logger.e("===========走啦空格=======");
            tv_name.setText(item);
            v_view.setVisibility(View.GONE);
            ll_one_word.setBackgroundColor(context.getResources().getColor(R.color.white));
        }
        if (item.equals("=") || item == "=") {
            Logger.e("===========走啦=号=======");
            tv_name.setText(item);
            v_view.setVisibility(View.GONE);
            ll_one_word.setBackgroundColor(context.getResources().getColor(R.color.white));
        }

        if (item.equals("'") || item == "'") {
            Logger.e("===========走啦'号=======");
            tv_name.setText(item);
            v_view.setVisibility(View.GONE);
            ll_one_word.setBackgroundColor(context.getResources().getColor(R.color.white));
        }
        if (item.equals(".") || item == ".") {
            Logger.e("===========走啦点.号=======");
            tv_name.setText(item);
            v_view.setVisibility(View.GONE);
            ll_one_word.setBackgroundColor(context.getResources().getColor(R.color.white));
        }
        if (item.equals("-") || item == "-") {
            Logger.e("===========走啦点.号=======");
            tv_name.setText(item);
            v_view.setVisibility(View.GONE);
            ll_one_word.setBackgroundColor(context.getResources().getColor(R.color.white));
        }
        if (item.equals("…") || item == "…") {
            Logger.e("===========走啦点…号=======");
            tv_name.setText(item);
            v_view.setVisibility(View.GONE);
            ll_one_word.setBackgroundColor(context.getResources().getColor(R.color.white));
        }
        if (item.equals("(") || item == "(") {
            Logger.e("===========走啦点(号=======");
            tv_name.setText(item);
            v_view.setVisibility(View.GONE);
            ll_one_word.setBackgroundColor(context.getResources().getColor(R.color.white));
        }
        if (item.equals(")") || item == ")") {
            Logger.e("===========走啦点(号=======");
            tv_name.setText(item);
            v_view.setVisibility(View.GONE);
            ll_one_word.setBackgroundColor(context.getResources().getColor(R.color.white));
        }

        if (item.equals("?") || item == "?") {
            Logger.e("===========走啦?号=======");
            tv_name.setText(item);
            v_view.setVisibility(View.GONE);
            ll_one_word.setBackgroundColor(context.getResources().getColor(R.color.white));
        }
    }

    /**
     * Copies the caller's entries into the adapter's own list, so later changes to the caller's
     * list do not reach the rows until this is called again.
     */
    public void setData(List<String> returnString) {
        this.returnString.clear();
        this.returnString.addAll(returnString);
        notifyDataSetChanged();
    }

    /**
     * Marking is only applied while rows bind, so every row is rebound here.
     */
    public void setColorChange(boolean colorIsChange) {
        this.colorIsChange = colorIsChange;
        notifyDataSetChanged();
    }
}
