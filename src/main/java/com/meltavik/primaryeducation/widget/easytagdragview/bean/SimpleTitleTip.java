/*
 * Holds an id and a text; toString returns the text, which EasyTipDragView shows as the tile
 * label.
 */
package com.meltavik.primaryeducation.widget.easytagdragview.bean;

/**
 * Tile that shows one word or phrase.
 */
public class SimpleTitleTip implements Tip {
    private int id;
    private String tip;

    @Override
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    @Override
    public String toString() {
        return tip;
    }
}
