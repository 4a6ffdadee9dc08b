/*
 * Shows one word per row with one highlighted character, plus two pronunciation options taken from
 * two_result at the same position, and a check mark on the chosen option. Choices come from two
 * places: myResultList, supplied from outside, and mMap, which records taps made in this adapter.
 * In parsing mode a row gets a red frame when myResultList differs from true_result, and its
 * options cannot be tapped. In answer mode a tap records the choice, rebinds every row and
 * notifies the listener, and isShowError compares the mMap choice against true_result.
 */
package com.meltavik.primaryeducation.chinesemodels.prictice.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.constraint.ConstraintLayout;
import android.text.Spannable;
import android.text.style.BackgroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.base.BaseRecyclerAdapter;
import com.meltavik.primaryeducation.base.BaseRecyclerHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择正确读音列表
 */
public class SelectPronunciationAdapter extends BaseRecyclerAdapter<String> {

    /**
     * Indexed by adapter position; parsing mode reads it with no null check, so it must be set
     * before rows bind in that mode.
     */
    private List<String> myResultList;
    /**
     * Raw map keyed by the autoboxed Integer position, holding only the options tapped through
     * this adapter.
     */
    private Map mMap = null;
    private List<String> true_result;
    /**
     * Every inner list needs at least two entries, because the options are read at indices 0 and
     * 1.
     */
    private List<List<String>> two_result;
    private Context context;
    private boolean isShowError;
    OnSelectClickListener onClickListener;
    private boolean isParsing;


    public SelectPronunciationAdapter(Context context, List<String> mList, List<List<String>> two_result, List<String> true_result, int mItemLayoutId, boolean isParsing) {
        super(context, mList, mItemLayoutId);
        this.two_result = two_result;
        this.context = context;
        this.isParsing = isParsing;
        this.true_result = true_result;
        mMap = new HashMap();

    }

    /**
     * Stores the flag and rebinds every row so the red frames appear right away.
     */
    public void setShowError(boolean showError) {
        isShowError = showError;
        notifyDataSetChanged();
    }

    public void setMyResultList(List<String> myResultList) {
        this.myResultList = myResultList;
        notifyDataSetChanged();
    }

    @Override
    public void convert(BaseRecyclerHolder holder, final String item, int position, boolean isScrolling) {
        TextView tvWord = holder.getView(R.id.tv_word);

        // Removes every "&" and remembers the length of the text before the first one; "ab&cd"
        // gives "abcd" with length 2.
        StringBuffer stringBuffer = new StringBuffer();;
        String[] split = item.split("&");
        int length = split[0].length();
        for (int i = 0; i < split.length; i++) {
            stringBuffer.append(split[i]);
        }

        Spannable wordtoSpan = Spannable.Factory.getInstance().newSpannable(stringBuffer);
        BackgroundColorSpan span = new BackgroundColorSpan(Color.parseColor("#ffd51c"));
        // For "ab&cd" the span covers index 2 ('c'). split drops trailing empty parts, so "ab&"
        // yields one part and falls through to the first-character case.
        if (split.length > 1){
            wordtoSpan.setSpan(span, length, length+1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }else {
            // With no usable "&" the first character is highlighted, so the item must not be
            // empty.
            wordtoSpan.setSpan(span, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        }

        tvWord.setText(wordtoSpan);

        final TextView tvOne = holder.getView(R.id.tv_one);
        final TextView tvTwo = holder.getView(R.id.tv_two);
        final ImageView ivOneGou = holder.getView(R.id.iv_one_gou);
        final ImageView ivTwoGou = holder.getView(R.id.iv_two_gou);
        final ConstraintLayout layoutBase = holder.getView(R.id.layout_base);

        tvOne.setText(two_result.get(position).get(0));
        tvTwo.setText(two_result.get(position).get(1));

        // Both checks are hidden first because row views are reused, so a check left over from
        // another row would otherwise stay visible.
        ivOneGou.setVisibility(View.GONE);
        ivTwoGou.setVisibility(View.GONE);
        // A saved answer is matched against the option text to decide which check to show.
        if (myResultList != null && myResultList.size() > 0) {
            if (myResultList.get(position).equals(two_result.get(position).get(0))) {
                ivOneGou.setVisibility(View.VISIBLE);
            }

            if (myResultList.get(position).equals(two_result.get(position).get(1))) {
                ivTwoGou.setVisibility(View.VISIBLE);
            }

        }

        if (isParsing){
            // Requires both myResultList and true_result to have an entry at every position.
            if (!myResultList.get(position).equals(true_result.get(position))){
                layoutBase.setBackground(context.getResources().getDrawable(R.drawable.shape_corner_5_red_rectangle));
            }else {
                layoutBase.setBackground(null);
            }
        }else {
            tvOne.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Records the choice, then rebinds all rows so the check mark moves before the
                    // listener is told.
                    mMap.put(position, two_result.get(position).get(0));
                    notifyDataSetChanged();
                    onClickListener.onSelectClickListener(position, two_result.get(position).get(0));
                }
            });

            tvTwo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mMap.put(position, two_result.get(position).get(1));
                    notifyDataSetChanged();
                    onClickListener.onSelectClickListener(position, two_result.get(position).get(1));
                }
            });

            // In answer mode a tapped choice overrides the checks set from myResultList and hides
            // the other option's check.
            if (mMap.get(position) != null) {
                if (mMap.get(position).equals(two_result.get(position).get(0))) {
                    ivOneGou.setVisibility(View.VISIBLE);
                } else {
                    ivOneGou.setVisibility(View.GONE);
                }

                if (mMap.get(position).equals(two_result.get(position).get(1))) {
                    ivTwoGou.setVisibility(View.VISIBLE);
                } else {
                    ivTwoGou.setVisibility(View.GONE);
                }

            }
            if (isShowError){
                // Uses the tapped choice only, so every row needs an mMap entry before isShowError
                // is turned on; mMap.get returns null for untouched positions.
                if (!mMap.get(position).equals(true_result.get(position))){
                    layoutBase.setBackground(context.getResources().getDrawable(R.drawable.shape_corner_5_red_rectangle));
                }else {
                    layoutBase.setBackground(null);
                }
            }
        }

    }


    public void setOnckListener(OnSelectClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnSelectClickListener {
        /**
         * Receives the row position and the text of the option that was tapped.
         */
        void onSelectClickListener(int postion, String resultStr);
    }

}
