package com.meltavik.primaryeducation.Bean;

import java.util.List;

/**
 * Decrypted data of the answer to /book/get_catalog/, parsed by Gson: field names are the JSON
 * keys.
 */
public class ClickBookMemuBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String name;
        private int page;

        public String getName() {
            return name;
        }

        public int getPage() {
            return page;
        }
    }
}
