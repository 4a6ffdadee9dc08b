/*
 * Holds one picture-book series: its name, synopsis, read count and cover, plus the books it
 * contains, each with an open flag, id, cover path and name. Gson fills these objects through
 * their fields, so renaming a getter does not change parsing but renaming a field does.
 */
package com.meltavik.primaryeducation.Bean;

import java.util.List;

/**
 * Decrypted data of the answer to /english/picture_book_set_info/, parsed by Gson: field names are
 * the JSON keys.
 */
public class KnownSeriesDetailBean {
    /**
     * This is null when the answer has no picture_book_list key, so code that loops over it has to
     * check for null first.
     */
    private List<PictureBookListBean> picture_book_list;
    private String name;
    private String synopsis;
    private int read_number;
    private String cover;

    public List<PictureBookListBean> getPicture_book_list() {
        return picture_book_list;
    }

    public String getName() {
        return name;
    }

    public String getSynopsis() {
        return synopsis;
    }

    public int getRead_number() {
        return read_number;
    }

    public String getCover() {
        return cover;
    }

    public static class PictureBookListBean {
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
