/*
 * Compound view that inflates item_left_mountain into itself and lets callers set the text of its
 * two labels, tv_num and tv_city.
 */
package com.meltavik.primaryeducation.chinesemodels.idiomsmodel.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meltavik.primaryeducation.R;

public class LeftMountain extends RelativeLayout {

    private Context mContext;
    private View mView;
    private TextView mTvNum;
    private TextView mTvCity;

    public LeftMountain(Context context) {
        // Passes null attributes so both constructors reach init.
        this(context, null);
    }

    public LeftMountain(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With attachToRoot true, inflate adds the layout under this RelativeLayout and returns
        // this, so the lookups below search its children.
        mView = inflater.inflate(R.layout.item_left_mountain, this, true);
        mTvNum = (TextView) mView.findViewById(R.id.tv_num);
        mTvCity = (TextView) mView.findViewById(R.id.tv_city);
    }

    /**
     * Works only after init has run, which both constructors ensure.
     */
    public void setTvNum(String num) {
        this.mTvNum.setText(num);
    }

    public void setTvCity(String city) {
        this.mTvCity.setText(city);
    }
}
