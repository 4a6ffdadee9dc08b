/*
 * Holds an id and a type as one public-field value object; getInstance only forwards both to the
 * constructor, which takes id first, then type.
 */
package com.meltavik.primaryeducation.mathmodels.matherrorbook.bean;

//语文錯題本詳情跳轉試卷解析事件
public class EventChineseErrorJumpParsingBean {
    public int type;
    public int id;

    public static EventChineseErrorJumpParsingBean getInstance(int id,int type) {
        return new EventChineseErrorJumpParsingBean(id,type);
    }

    public EventChineseErrorJumpParsingBean(int id,int type) {
        this.id = id;
        this.type = type;
    }
}
