/*
 * Lists leaderboard rows, each with an id, avatar, name, integer fraction and time, plus the flags
 * is_attention and is_me. Only is_attention has a setter, so it is the one row value callers
 * change after parsing.
 */
package com.meltavik.primaryeducation.Bean;

import java.util.List;

/**
 * Decrypted data of the answer to /get_leader_board/, parsed by Gson: field names are the JSON
 * keys.
 */
public class RankBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private boolean is_attention;
        private int id;
        private String avatar;
        private String name;
        private int fraction;
        private int time;
        private boolean is_me;

        public boolean isIs_attention() {
            return is_attention;
        }

        /**
         * This updates only this object; keeping it in step with the server is up to the caller.
         */
        public void setIs_attention(boolean is_attention) {
            this.is_attention = is_attention;
        }

        public int getId() {
            return id;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getName() {
            return name;
        }

        public int getFraction() {
            return fraction;
        }

        public int getTime() {
            return time;
        }

        public boolean isIs_me() {
            return is_me;
        }
    }
}
