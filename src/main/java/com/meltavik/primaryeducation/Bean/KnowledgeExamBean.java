package com.meltavik.primaryeducation.Bean;

import java.util.List;

/**
 * Decrypted data of the answer to /english/get_knowledge_exam/, parsed by Gson: field names are
 * the JSON keys.
 */
public class KnowledgeExamBean {
    private List<TopicListBean> topic_list;
    private String name;

    public List<TopicListBean> getTopic_list() {
        return topic_list;
    }

    public String getName() {
        return name;
    }
}
