/*
 * Sets each key of a numeric keypad to its own image by matching the key label: the digits 0 to 9,
 * the decimal point "." and "X" each map to one drawable.
 */
package com.meltavik.primaryeducation.mathmodels.oralmodel.adapter;

import android.content.Context;
import android.widget.TextView;

import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.base.BaseRecyclerAdapter;
import com.meltavik.primaryeducation.base.BaseRecyclerHolder;

import java.util.List;

public class NumKeyboardAdapter extends BaseRecyclerAdapter<String> {
    public NumKeyboardAdapter(Context context, List<String> mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, String item, int position, boolean isScrolling) {
        // The checks are separate ifs, but a label equals at most one of these strings, so at most
        // one background is applied. A label outside these twelve keeps whatever background the
        // recycled view already had, and a null label throws at the first equals.
        TextView tv_num = holder.getView(R.id.tv_num);
        if (item.equals("1")) {
            tv_num.setBackgroundResource(R.mipmap.sgs_214);
        }
        if (item.equals("2")) {
            tv_num.setBackgroundResource(R.mipmap.sgs_215);
        }
        if (item.equals("3")) {
            tv_num.setBackgroundResource(R.mipmap.sgs_216);
        }
        if (item.equals("0")) {
            tv_num.setBackgroundResource(R.mipmap.sgs_213);
        }
        if (item.equals("4")) {
            tv_num.setBackgroundResource(R.mipmap.sgs_217);
        }
        if (item.equals("5")) {
            tv_num.setBackgroundResource(R.mipmap.sgs_218);
        }
        if (item.equals("6")) {
            tv_num.setBackgroundResource(R.mipmap.sgs_219);
        }
        if (item.equals(".")) {
            tv_num.setBackgroundResource(R.mipmap.sgs_223);
        }
        if (item.equals("7")) {
            tv_num.setBackgroundResource(R.mipmap.sgs_220);
        }
        if (item.equals("8")) {
            tv_num.setBackgroundResource(R.mipmap.sgs_221);
        }
        if (item.equals("9")) {
            tv_num.setBackgroundResource(R.mipmap.sgs_222);
        }
        if (item.equals("X")) {
            tv_num.setBackgroundResource(R.mipmap.sgs_209);
        }

    }
}
