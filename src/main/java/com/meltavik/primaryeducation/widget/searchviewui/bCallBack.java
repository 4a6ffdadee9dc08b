package com.meltavik.primaryeducation.widget.searchviewui;

/**
 * Back / cancel tapped in a search box.
 */
public interface bCallBack {
    void BackAciton();
}
