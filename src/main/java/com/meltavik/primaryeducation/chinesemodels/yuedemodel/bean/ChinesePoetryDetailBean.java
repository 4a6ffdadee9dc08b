package com.meltavik.primaryeducation.chinesemodels.yuedemodel.bean;

/**
 * Decrypted data of the answer to /chinese/get_poetry/, parsed by Gson: field names are the JSON
 * keys.
 */
public class ChinesePoetryDetailBean {
    private String title;
    private String lrc_path;
    private String sound_path;

    public String getTitle() {
        return title;
    }

    public String getLrc_path() {
        return lrc_path;
    }

    public String getSound_path() {
        return sound_path;
    }
}
