/*
 * Carries one book record in public fields: id, cover, name, subject, publishing and the
 * ispermanent flag. getInstance forwards all six arguments to the constructor in the same order
 * and returns a new object each time. Because the fields are public, any holder can change them
 * after construction.
 */
package com.meltavik.primaryeducation.Bean;

public class MathEventBookCityBean {
    public int id;
    public String cover;
    public String name;
    public String subject;
    public String publishing;
    public boolean ispermanent;

    public static MathEventBookCityBean getInstance(int id,String cover,String name,String subject,String publishing,boolean ispermanent){
        return new MathEventBookCityBean(id,cover,name,subject,publishing,ispermanent);
    }


    public MathEventBookCityBean(int id,String cover,String name,String subject,String publishing,boolean ispermanent) {
        this.id = id;
        this.cover = cover;
        this.name = name;
        this.subject = subject;
        this.publishing = publishing;
        this.ispermanent = ispermanent;
    }
}
