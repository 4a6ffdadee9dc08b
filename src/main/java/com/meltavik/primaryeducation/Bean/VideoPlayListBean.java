/*
 * Gives a video list with a cover for the whole list and, for each entry, a name, update time,
 * number, cover and id.
 */
package com.meltavik.primaryeducation.Bean;

import java.util.List;

/**
 * Decrypted data of the answer to /english/phonics_index/, /book/phonics_index/, parsed by Gson:
 * field names are the JSON keys.
 */
public class VideoPlayListBean {
    private List<ListBean> list;
    /**
     * The outer cover and each ListBean's cover map to separate keys at different levels, so one
     * can be present while the other is null.
     */
    private String cover;

    public List<ListBean> getList() {
        return list;
    }

    public String getCover() {
        return cover;
    }

    public static class ListBean {
        private String name;
        private String update_time;
        private int number;
        private String cover;
        private int id;

        public String getName() {
            return name;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public int getNumber() {
            return number;
        }

        public String getCover() {
            return cover;
        }

        public int getId() {
            return id;
        }
    }
}
