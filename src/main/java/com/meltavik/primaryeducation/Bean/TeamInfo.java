package com.meltavik.primaryeducation.Bean;

import java.util.List;

/**
 * Decrypted data of the answer to /team/search_team/, parsed by Gson: field names are the JSON
 * keys.
 */
public class TeamInfo {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String name;
        private int id;
        private boolean in_team;

        public String getName() {
            return name;
        }

        public int getId() {
            return id;
        }

        public boolean isIn_team() {
            return in_team;
        }
    }
}
