package com.meltavik.primaryeducation.chinesemodels.prictice.adapter;

import android.content.Context;

import com.meltavik.primaryeducation.adapter.SingleChoiceAdapter;

import java.util.List;

/**
 * Options of a Chinese choice question (item_chinese_single_choice_1 rows); drawn by the screen's onConvertCallBack.
 */
public class ChineseSingleChooseAdapter extends SingleChoiceAdapter {

    public ChineseSingleChooseAdapter(Context context, List<String> list, int itemLayoutId) {
        super(context, list, itemLayoutId);
    }
}
