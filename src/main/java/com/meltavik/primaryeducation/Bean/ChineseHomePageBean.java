package com.meltavik.primaryeducation.Bean;

/**
 * Decrypted data of the answer to /book/get_commodity_info/, parsed by Gson: field names are the
 * JSON keys.
 */
public class ChineseHomePageBean {
    private int id;
    private String name;
    private String cover;
    private String subject;
    private String publishing;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCover() {
        return cover;
    }

    public String getSubject() {
        return subject;
    }

    public String getPublishing() {
        return publishing;
    }
}
