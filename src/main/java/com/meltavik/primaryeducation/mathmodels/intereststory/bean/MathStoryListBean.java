package com.meltavik.primaryeducation.mathmodels.intereststory.bean;

import java.util.List;

/**
 * Decrypted data of the answer to /math/get_hot_story/, /math/get_math_story/,
 * /math/search_math_story/, parsed by Gson: field names are the JSON keys.
 */
public class MathStoryListBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private int id;
        private String image_path;
        private String name;
        private int read_number;

        public int getId() {
            return id;
        }

        public String getImage_path() {
            return image_path;
        }

        public String getName() {
            return name;
        }

        public int getRead_number() {
            return read_number;
        }
    }
}
