/*
 * Holds listening books grouped by name, as Gson fills them from JSON. There is an outer list of
 * groups, and each group has its own list of book items, a total, a name and a count string. The
 * outer class exposes only a setter for its list. Each group's expand flag can be changed after
 * parsing through its setter.
 */
package com.meltavik.primaryeducation.chinesemodels.yuedemodel.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Listening books by group. The nested ChineseYueDuListBean is the decrypted data of the answer to
 * /chinese/listen_book_info/, /chinese/search_listen_book/, parsed by Gson: field names are the
 * JSON keys.
 */
public class ChineseYueDuTotalBean {
    private List<ChineseYueDuListBean> list;

    public void setList(List<ChineseYueDuListBean> list) {
        this.list = list;
    }

    public static class ChineseYueDuListBean {
        /**
         * The book items of this group. Gson leaves this null if the JSON has no list key for the
         * group.
         */
        private List<ListBean> list;
        private int total;
        private String name;
        private String num;
        /**
         * No code shown here sets this field. Gson leaves it false unless the JSON carries an
         * expand key, and setExpand changes it afterwards.
         */
        private boolean expand;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public int getTotal() {
            return total;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public boolean isExpand() {
            return expand;
        }

        public void setExpand(boolean expand) {
            this.expand = expand;
        }

        /**
         * Static and Serializable, so a single book item can be written into a Bundle or Intent on
         * its own, without its group or the outer bean.
         */
        public static class ListBean implements Serializable {
            private int id;
            private String name;
            private String lrc_path;
            private String file_path;
            /**
             * The getter is named isIs_read because the field keeps the JSON key name.
             */
            private boolean is_read;
            private int read_number;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getLrc_path() {
                return lrc_path;
            }

            public String getFile_path() {
                return file_path;
            }

            public boolean isIs_read() {
                return is_read;
            }

            public int getRead_number() {
                return read_number;
            }
        }
    }
}
