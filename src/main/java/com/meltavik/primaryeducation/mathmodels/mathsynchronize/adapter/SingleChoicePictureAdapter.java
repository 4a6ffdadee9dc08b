package com.meltavik.primaryeducation.mathmodels.mathsynchronize.adapter;

import android.content.Context;

import com.meltavik.primaryeducation.adapter.SingleChoiceAdapter;

import java.util.List;

/**
 * Picture options of a math choice question; drawn by the screen's onConvertCallBack.
 */
public class SingleChoicePictureAdapter extends SingleChoiceAdapter {

    public SingleChoicePictureAdapter(Context context, List<String> list, int itemLayoutId) {
        super(context, list, itemLayoutId);
    }
}
