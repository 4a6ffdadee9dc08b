package com.meltavik.primaryeducation.Bean;

/**
 * Decrypted data of the answer to /english/get_share_spoken_history/, parsed by Gson: field names
 * are the JSON keys.
 */
public class WechatShareBean {
    private String url;
    private String title;
    private String sub_title;
    private String cover;

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getSub_title() {
        return sub_title;
    }

    public String getCover() {
        return cover;
    }
}
