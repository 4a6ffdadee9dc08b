package com.meltavik.primaryeducation.chinesemodels.idiomsmodel.bean;

import java.util.List;

/**
 * Decrypted data of the answer to /chinese/idiom_heat_search/, /chinese/idiom_search/, parsed by
 * Gson: field names are the JSON keys.
 */
public class IdiomsDetailsBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private int id;
        private String pinyin;
        private String name;

        public int getId() {
            return id;
        }

        public String getPinyin() {
            return pinyin;
        }

        public String getName() {
            return name;
        }
    }
}
