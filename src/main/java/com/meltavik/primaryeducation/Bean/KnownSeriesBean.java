package com.meltavik.primaryeducation.Bean;

import java.util.List;

/**
 * Decrypted data of the answer to /english/picture_book_set_list/, parsed by Gson: field names are
 * the JSON keys.
 */
public class KnownSeriesBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private int id;
        private String name;
        private String synopsis;
        private int read_number;
        private String cover;

        public int getId() {
            return id;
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
    }
}
