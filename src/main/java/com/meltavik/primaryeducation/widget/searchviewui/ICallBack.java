package com.meltavik.primaryeducation.widget.searchviewui;

/**
 * Search key pressed in a search box, with the typed text.
 */
public interface ICallBack {
    void SearchAciton(String string);
}
