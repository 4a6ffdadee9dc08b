package com.meltavik.primaryeducation.Bean;

import java.util.List;

/**
 * Decrypted data of the answer to /english/get_knowledge_statistics/, parsed by Gson: field names
 * are the JSON keys.
 */
public class KnowledgePointBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private int id;
        private String name;
        private double fraction;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public double getFraction() {
            return fraction;
        }
    }
}
