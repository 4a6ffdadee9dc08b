package com.meltavik.primaryeducation.adapter;

import android.content.Context;

import java.util.List;

/**
 * Options of a multiple-choice question; the screen draws the picked ones through onConvertCallBack.
 */
public class MultipleChoiceAdapter extends SingleChoiceAdapter {

    public MultipleChoiceAdapter(Context context, List<String> list, int itemLayoutId) {
        super(context, list, itemLayoutId);
    }
}
