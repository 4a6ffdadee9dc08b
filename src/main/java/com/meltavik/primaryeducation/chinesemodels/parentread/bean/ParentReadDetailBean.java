package com.meltavik.primaryeducation.chinesemodels.parentread.bean;

/**
 * Decrypted data of the answer to /book/get_article_info/, parsed by Gson: field names are the
 * JSON keys.
 */
public class ParentReadDetailBean {
    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
