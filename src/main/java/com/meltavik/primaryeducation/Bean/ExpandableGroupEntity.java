package com.meltavik.primaryeducation.Bean;

import java.util.ArrayList;

/**
 * A group of an expandable list: header, footer, whether it is open, its children.
 */
public class ExpandableGroupEntity {
    private String header;
    private String footer;
    private boolean isExpand;
    private ArrayList<ChildEntity> children;

    public ExpandableGroupEntity(String header, String footer, boolean isExpand, ArrayList<ChildEntity> children) {
        this.header = header;
        this.footer = footer;
        this.isExpand = isExpand;
        this.children = children;
    }
}
