/*
 * A group of the phonetic-symbol list built in code, not parsed from JSON.
 */
package com.meltavik.primaryeducation.Bean;

import java.util.ArrayList;

/**
 * A group of the phonetic-symbol list: header, footer and its children.
 */
public class GroupEntity {
    private String header;
    private String footer;
    private ArrayList<ChildEntity> children;

    /**
     * Stores the caller's list itself, not a copy, so later changes to it show through
     * getChildren().
     */
    public GroupEntity(String header, String footer, ArrayList<ChildEntity> children) {
        this.header = header;
        this.footer = footer;
        this.children = children;
    }

    public String getHeader() {
        return header;
    }

    public ArrayList<ChildEntity> getChildren() {
        return children;
    }
}
