/*
 * Holds one Chinese character as a Realm-persisted object. Each record stores the character, its
 * pinyin, its lesson as both an int id and a text name, image data kept as a String, and a
 * modification timestamp. The edited and selected flags are set on the client side. Every field is
 * read and written only through plain getters and setters.
 */
package com.meltavik.primaryeducation.chinesemodels.hanziwritemodel.bean;

import io.realm.RealmObject;

public class HanZiItem extends RealmObject {
    private int id;
    private int lessonid;
    private boolean isedit;//标记当前取词是否被修改 客户端标记
    private boolean isselect;//是否选中的也是那个字，客户端标记
    private String word;
    private String lesson;
    private String pinyin;
    private long timestamp;//修改的时间戳
    private long cid;
    private String imgdata;
    /**
     * Realm needs a public no-argument constructor to create instances when it loads stored
     * records.
     */
    public HanZiItem(){


    }

    /**
     * The accessor names add the "is" prefix to fields whose names already begin with "is", giving
     * isIsselect and isIsedit.
     */
    public boolean isIsselect() {
        return isselect;
    }

    public void setIsselect(boolean isselect) {
        this.isselect = isselect;
    }

    public boolean isIsedit() {
        return isedit;
    }

    public void setIsedit(boolean isedit) {
        this.isedit = isedit;
    }

    public long getCid() {
        return cid;
    }

    public void setCid(long cid) {
        this.cid = cid;
    }


    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getLesson() {
        return lesson;
    }

    public void setLesson(String lesson) {
        this.lesson = lesson;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getImgdata() {
        return imgdata;
    }

    public void setImgdata(String imgdata) {
        this.imgdata = imgdata;
    }

    public int getLessonid() {
        return lessonid;
    }

    public void setLessonid(int lessonid) {
        this.lessonid = lessonid;
    }
}
