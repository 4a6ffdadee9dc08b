/*
 * Describes a picture book page by page: each page has an image path, a show flag and a list of
 * statements. Each statement carries an id, Chinese text, a sound path and four axis_ integers.
 * The show flag is the only field with a setter, so it is the state callers change after parsing.
 */
package com.meltavik.primaryeducation.Bean;

import java.util.List;

/**
 * Decrypted data of the answer to /english/get_picture_book_xml_json/, parsed by Gson: field names
 * are the JSON keys.
 */
public class PictureBookAllBean {
    private List<PagesBean> pages;

    public List<PagesBean> getPages() {
        return pages;
    }

    public static class PagesBean {
        private List<StatementsBean> statements;
        private String image_path;
        private boolean show;

        public List<StatementsBean> getStatements() {
            return statements;
        }

        public String getImage_path() {
            return image_path;
        }

        public boolean isShow() {
            return show;
        }

        public void setShow(boolean show) {
            this.show = show;
        }

        public static class StatementsBean {
            /**
             * The four axis_ fields are ints, so a JSON value with a fractional part, or one
             * beyond int range, makes Gson throw instead of rounding.
             */
            private int axis_x;
            private int axis_width;
            private int axis_y;
            private int axis_height;
            private int id;
            private String chinese_text;
            private String sound_path;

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

            public int getId() {
                return id;
            }

            public String getChinese_text() {
                return chinese_text;
            }

            public String getSound_path() {
                return sound_path;
            }
        }
    }
}
