package com.meltavik.primaryeducation.Bean;

import java.util.List;

/**
 * Decrypted data of the answer to /english/get_other_picture_book/, /english/hot_picture_book/,
 * /english/picture_book_grade_list/, /english/search_picture_book/, parsed by Gson: field names
 * are the JSON keys.
 */
public class SearchResultBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private boolean is_open;
        private int id;
        private String cover_path;
        private String name;

        public boolean isIs_open() {
            return is_open;
        }

        public int getId() {
            return id;
        }

        public String getCover_path() {
            return cover_path;
        }

        public String getName() {
            return name;
        }
    }
}
