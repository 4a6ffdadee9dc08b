package com.meltavik.primaryeducation.mathmodels.intereststory.bean;

/**
 * Decrypted data of the answer to /math/get_math_story_info/, parsed by Gson: field names are the
 * JSON keys.
 */
public class MathStoryDetailBean {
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
