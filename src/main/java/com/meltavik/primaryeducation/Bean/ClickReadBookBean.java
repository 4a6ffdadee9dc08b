/*
 * A point-read page as Gson fills it from the JSON: the page image path plus a list of hotspots.
 * Each hotspot carries four axis integers, a text and a sound path.
 */
package com.meltavik.primaryeducation.Bean;

import java.util.List;

/**
 * Decrypted data of the answer to /book/get_page_info/, parsed by Gson: field names are the JSON
 * keys.
 */
public class ClickReadBookBean {
    private String page_image_path;
    private List<ListBean> list;

    public String getPage_image_path() {
        return page_image_path;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        /**
         * Each axis value reads as 0 if its key is missing, which gives a zero-sized area.
         */
        private int id;
        private int axis_x;
        private int axis_width;
        private int axis_y;
        private int axis_height;
        private String chinese_text;
        /**
         * The sound path string is taken as given, with no check on its form.
         */
        private String sound_path;

        public int getId() {
            return id;
        }

        public int getAxis_x() {
            return axis_x;
        }

        public int getAxis_width() {
            return axis_width;
        }

        public int getAxis_y() {
            return axis_y;
        }

        public int getAxis_height() {
            return axis_height;
        }

        public String getChinese_text() {
            return chinese_text;
        }

        public String getSound_path() {
            return sound_path;
        }
    }
}
