package com.meltavik.primaryeducation.student.bean;

/**
 * Decrypted data of the answer to /team/get_team_info/, parsed by Gson: field names are the JSON
 * keys.
 */
public class MyClassInfo {
    private int id;
    private String name;
    private String teacher;
    private int count;
    private String user_name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTeacher() {
        return teacher;
    }

    public int getCount() {
        return count;
    }

    public String getUser_name() {
        return user_name;
    }
}
