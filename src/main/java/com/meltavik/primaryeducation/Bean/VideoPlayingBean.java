/*
 * Holds a parsed list of video entries plus a synopsis text. Each entry gives a name, a duration,
 * a video path, an id and three boolean flags. Of those flags, only is_check and is_read have
 * setters. That means only those two can be changed on the client after parsing; every other value
 * keeps what the server sent.
 */
package com.meltavik.primaryeducation.Bean;

import java.util.List;

/**
 * Decrypted data of the answer to /english/get_phonics_set/, parsed by Gson: field names are the
 * JSON keys.
 */
public class VideoPlayingBean {
    private List<ListBean> list;
    private String synopsis;

    public List<ListBean> getList() {
        return list;
    }

    public String getSynopsis() {
        return synopsis;
    }

    /**
     * One video entry. Apart from the two flag setters, its values are filled only by Gson from
     * the JSON; a key that is missing leaves null for Strings and false or 0 for primitives.
     */
    public static class ListBean {
        private boolean is_check;
        private boolean is_open;
        private boolean is_read;
        private String name;
        private int duration;
        private String video_path;
        private int id;

        public boolean isIs_check() {
            return is_check;
        }

        public void setIs_check(boolean is_check) {
            this.is_check = is_check;
        }

        public boolean isIs_open() {
            return is_open;
        }

        public boolean isIs_read() {
            return is_read;
        }

        public void setIs_read(boolean is_read) {
            this.is_read = is_read;
        }

        public String getName() {
            return name;
        }

        public int getDuration() {
            return duration;
        }

        public String getVideo_path() {
            return video_path;
        }

        public int getId() {
            return id;
        }
    }
}
