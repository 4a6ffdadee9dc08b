/*
 * The fans list as Gson fills it from the JSON. The total is read separately from the list, so it
 * need not equal the list size.
 */
package com.meltavik.primaryeducation.Bean;

import java.util.List;

/**
 * Decrypted data of the answer to /be_attention_list/, parsed by Gson: field names are the JSON
 * keys.
 */
public class FansBean {
    /**
     * Read from the JSON as sent, not counted from the list.
     */
    private int total;
    private List<ListBean> list;

    public int getTotal() {
        return total;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private int id;
        private boolean is_attention;
        private String avatar;
        private String name;

        public int getId() {
            return id;
        }

        public boolean isIs_attention() {
            return is_attention;
        }

        /**
         * Changes this parsed item's follow flag only.
         */
        public void setIs_attention(boolean is_attention) {
            this.is_attention = is_attention;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getName() {
            return name;
        }
    }
}
