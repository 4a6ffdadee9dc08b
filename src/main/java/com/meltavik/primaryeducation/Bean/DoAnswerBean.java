package com.meltavik.primaryeducation.Bean;

import java.util.List;

/**
 * Decrypted data of the answer to /lesson_exam/, parsed by Gson: field names are the JSON keys.
 */
public class DoAnswerBean {
    private List<TopicListBean> topic_list;
    private String name;
    private int number;

    public List<TopicListBean> getTopic_list() {
        return topic_list;
    }

    public String getName() {
        return name;
    }

    public int getNumber() {
        return number;
    }
}
