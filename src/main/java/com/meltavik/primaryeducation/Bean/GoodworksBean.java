/*
 * Featured spoken works as Gson fills them from the JSON. Each item carries its own id and a
 * separate uid, and is_attention is the only field that can change after parsing.
 */
package com.meltavik.primaryeducation.Bean;

import java.util.List;

/**
 * Decrypted data of the answer to /english/superior_spoken_history_list/, parsed by Gson: field
 * names are the JSON keys.
 */
public class GoodworksBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String avatar;
        private String name;
        private int fraction;
        private String commit_time;
        private int awesome_number;
        private boolean is_attention;
        /**
         * id and uid are separate values from the JSON, so code must pick the one it needs.
         */
        private int id;
        private int uid;

        public String getAvatar() {
            return avatar;
        }

        public String getName() {
            return name;
        }

        public int getFraction() {
            return fraction;
        }

        public String getCommit_time() {
            return commit_time;
        }

        public int getAwesome_number() {
            return awesome_number;
        }

        public boolean isIs_attention() {
            return is_attention;
        }

        /**
         * Updates only this item. Other items with the same uid keep their own flag.
         */
        public void setIs_attention(boolean is_attention) {
            this.is_attention = is_attention;
        }

        public int getId() {
            return id;
        }

        public int getUid() {
            return uid;
        }
    }
}
