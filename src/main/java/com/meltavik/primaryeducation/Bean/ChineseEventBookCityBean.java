/*
 * Public-field record of one book entry (id, cover, name, subject, publishing, ispermanent), built
 * through getInstance or the constructor.
 */
package com.meltavik.primaryeducation.Bean;

public class ChineseEventBookCityBean {


    /**
     * Fields are public and not final, so any holder can change them after construction.
     */
    public int id;
    public String cover;
    public String name;
    public String subject;
    public String publishing;
    public boolean ispermanent;

    /**
     * Static factory that passes all six arguments, in the same order, to the constructor.
     */
    public static ChineseEventBookCityBean getInstance(int id, String cover, String name, String subject, String publishing, boolean ispermanent) {
        return new ChineseEventBookCityBean(id, cover, name, subject, publishing, ispermanent);
    }

    public ChineseEventBookCityBean(int id, String cover, String name, String subject, String publishing, boolean ispermanent) {
        this.id = id;
        this.cover = cover;
        this.name = name;
        this.subject = subject;
        this.publishing = publishing;
        this.ispermanent = ispermanent;
    }
}
