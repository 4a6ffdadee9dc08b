/*
 * Groups picture books into named sections with ids, each holding books with a name, cover path,
 * open flag and id. The section name and book list have setters, so callers can rename a section
 * or replace its books after parsing.
 */
package com.meltavik.primaryeducation.Bean;

import java.util.List;

/**
 * Decrypted data of the answer to /english/picture_book_index/, parsed by Gson: field names are
 * the JSON keys.
 */
public class PictureBookHomeBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String name;
        private List<PictureBookListBean> picture_book_list;
        private int id;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<PictureBookListBean> getPicture_book_list() {
            return picture_book_list;
        }

        public void setPicture_book_list(List<PictureBookListBean> picture_book_list) {
            this.picture_book_list = picture_book_list;
        }

        public int getId() {
            return id;
        }

        /**
         * PictureBookRecordBean imports this class for its own list, so adding, removing or
         * renaming a field here changes how both answers parse.
         */
        public static class PictureBookListBean {
            private String name;
            private String cover_path;
            private boolean is_open;
            private int id;

            public String getName() {
                return name;
            }

            public String getCover_path() {
                return cover_path;
            }

            public boolean isIs_open() {
                return is_open;
            }

            public int getId() {
                return id;
            }
        }
    }
}
