/*
 * Public-field record of one book entry (id, cover, name, subject, publishing, ispermanent), built
 * through getInstance or the constructor.
 */
package com.meltavik.primaryeducation.Bean;

public class EventBookCityBean {


    public int id;
    public String cover;
    public String name;
    public String subject;
    public String publishing;
    public boolean ispermanent;

    /**
     * Static factory passing all six arguments, unchanged and in order, to the constructor.
     */
    public static EventBookCityBean getInstance(int id, String cover, String name, String subject, String publishing, boolean ispermanent) {
        return new EventBookCityBean(id, cover, name, subject, publishing, ispermanent);
    }

    public EventBookCityBean(int id, String cover, String name, String subject, String publishing, boolean ispermanent) {
        this.id = id;
        this.cover = cover;
        this.name = name;
        this.subject = subject;
        this.publishing = publishing;
        this.ispermanent = ispermanent;
    }
}
