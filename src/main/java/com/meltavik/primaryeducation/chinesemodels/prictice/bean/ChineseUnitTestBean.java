package com.meltavik.primaryeducation.chinesemodels.prictice.bean;

import java.util.List;

/**
 * Decrypted data of the answer to /chinese/get_unit_test/, parsed by Gson: field names are the
 * JSON keys.
 */
public class ChineseUnitTestBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String name;
        private int number;
        private boolean is_todo;
        private int fraction;
        private int id;

        public String getName() {
            return name;
        }

        public int getNumber() {
            return number;
        }

        public boolean isIs_todo() {
            return is_todo;
        }

        public int getFraction() {
            return fraction;
        }

        public int getId() {
            return id;
        }
    }
}
