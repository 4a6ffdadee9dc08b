package com.meltavik.primaryeducation.adapter;

import android.content.Context;

import com.meltavik.primaryeducation.base.BaseRecyclerAdapter;
import com.meltavik.primaryeducation.base.BaseRecyclerHolder;

import java.util.List;

/**
 * Answer options of a choice question. The screen draws each row (and its picked state) through
 * onConvertCallBack, since only it knows the pick.
 */
public class SingleChoiceAdapter extends BaseRecyclerAdapter<String> {

    private onConvertCallBack onConvertCallBack;

    public SingleChoiceAdapter(Context context, List<String> list, int itemLayoutId) {
        super(context, list, itemLayoutId);
    }

    public void setOnConvertCallBack(onConvertCallBack onConvertCallBack) {
        this.onConvertCallBack = onConvertCallBack;
    }

    @Override
    public void convert(BaseRecyclerHolder holder, String item, int position, boolean isScrolling) {
        if (onConvertCallBack != null) {
            onConvertCallBack.onConvert(holder, item, position, isScrolling);
        }
    }

    public interface onConvertCallBack {
        void onConvert(BaseRecyclerHolder holder, String item, int position, boolean isScrolling);
    }
}
