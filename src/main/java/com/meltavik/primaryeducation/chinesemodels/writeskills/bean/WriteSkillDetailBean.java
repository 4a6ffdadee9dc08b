package com.meltavik.primaryeducation.chinesemodels.writeskills.bean;

/**
 * Decrypted data of the answer to /chinese/get_writing_skill_info/, parsed by Gson: field names
 * are the JSON keys.
 */
public class WriteSkillDetailBean {
    private String name;
    private int read_number;
    private String content;

    public String getName() {
        return name;
    }

    public int getRead_number() {
        return read_number;
    }

    public String getContent() {
        return content;
    }
}
