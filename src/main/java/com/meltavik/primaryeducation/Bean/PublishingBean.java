package com.meltavik.primaryeducation.Bean;

import java.util.List;

/**
 * Decrypted data of the answer to /publishing_list/, parsed by Gson: field names are the JSON
 * keys.
 */
public class PublishingBean {
    private List<PublishingListBean> publishing_list;

    public List<PublishingListBean> getPublishing_list() {
        return publishing_list;
    }

    public static class PublishingListBean {
        private boolean select;
        private int id;
        private String publishing;

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public int getId() {
            return id;
        }

        public String getPublishing() {
            return publishing;
        }
    }
}
