package com.meltavik.primaryeducation.mathmodels.intereststory.bean;

import java.util.List;

/**
 * Decrypted data of the answer to /get_model/, parsed by Gson: field names are the JSON keys.
 */
public class MathStoryModelBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String name;
        private String logo;
        private int type;

        public String getName() {
            return name;
        }

        public String getLogo() {
            return logo;
        }

        public int getType() {
            return type;
        }
    }
}
