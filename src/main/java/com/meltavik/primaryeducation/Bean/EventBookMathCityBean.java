/*
 * Public-field record of one book entry (id, cover, name, subject, publishing, ispermanent), built
 * through getInstance or the constructor.
 */
package com.meltavik.primaryeducation.Bean;

public class EventBookMathCityBean {


    public int id;
    public String cover;
    public String name;
    public String subject;
    public String publishing;
    public boolean ispermanent;

    /**
     * Its is_permanent parameter reaches the ispermanent field through the constructor's matching
     * sixth argument.
     */
    public static EventBookMathCityBean getInstance(int id, String cover, String name, String subject, String publishing, boolean is_permanent) {
        return new EventBookMathCityBean(id, cover, name, subject, publishing, is_permanent);
    }

    public EventBookMathCityBean(int id, String cover, String name, String subject, String publishing, boolean ispermanent) {
        this.id = id;
        this.cover = cover;
        this.name = name;
        this.subject = subject;
        this.publishing = publishing;
        this.ispermanent = ispermanent;
    }
}
