package com.meltavik.primaryeducation.widget.easytagdragview.bean;

/**
 * A tile of an EasyTipDragView.
 */
public interface Tip {
    int getId();
}
