package com.meltavik.primaryeducation.Bean;

import java.io.Serializable;
import java.util.List;

/**
 * Decrypted data of the answer to /english/children_song_list/, parsed by Gson: field names are
 * the JSON keys.
 */
public class ChildSongHomeBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements Serializable {
        private int id;
        private String image_path;
        private String name;
        private String chinese_name;

        public int getId() {
            return id;
        }

        public String getImage_path() {
            return image_path;
        }

        public String getName() {
            return name;
        }

        public String getChinese_name() {
            return chinese_name;
        }
    }
}
