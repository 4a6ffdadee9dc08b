/*
 * Holds a total count and a list of entries, each with an id, commit time, time, fraction and unit
 * name; every field is reached through a plain getter and setter pair.
 */
package com.meltavik.primaryeducation.Bean;

import java.util.List;

public class AllWordTestBean {

    /**
     * Count kept beside the list; nothing here checks that it matches the list's size.
     */
    private int total;
    /**
     * Null until setList is called; getList returns this same reference, so a caller's edits
     * change this bean.
     */
    private List<ListBean> list;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One entry of the list; static, so it can be built without an outer instance.
     */
    public static class ListBean {
        private int id;
        private String commit_time;
        private int time;
        private int fraction;
        private String unit_name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getCommit_time() {
            return commit_time;
        }

        public void setCommit_time(String commit_time) {
            this.commit_time = commit_time;
        }

        public int getTime() {
            return time;
        }

        public void setTime(int time) {
            this.time = time;
        }

        public int getFraction() {
            return fraction;
        }

        public void setFraction(int fraction) {
            this.fraction = fraction;
        }

        public String getUnit_name() {
            return unit_name;
        }

        public void setUnit_name(String unit_name) {
            this.unit_name = unit_name;
        }
    }
}
