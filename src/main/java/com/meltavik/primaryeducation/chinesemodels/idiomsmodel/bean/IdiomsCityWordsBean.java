package com.meltavik.primaryeducation.chinesemodels.idiomsmodel.bean;

import java.util.List;

/**
 * Decrypted data of the answer to /chinese/get_idiom_city/, parsed by Gson: field names are the
 * JSON keys.
 */
public class IdiomsCityWordsBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String image_path;
        private String name;
        private int id;

        public String getImage_path() {
            return image_path;
        }

        public String getName() {
            return name;
        }

        public int getId() {
            return id;
        }
    }
}
