/*
 * Holds a parsed composition-list response: a total and a list of entries, each describing one
 * submitted composition. The fragment fills it from JSON through GsonUtil, so field names mirror
 * the response keys, underscores included. The adapters read entries through the getters. Getters
 * and setters do no checking, and list stays null when the JSON leaves it out.
 */
package com.meltavik.primaryeducation.chinesemodels.compositionsubmit.bean;

import java.util.List;

public class CompositionSubmitBean {
    /**
     * Nothing here ties total to the size of list; it is stored as received.
     */
    private int total;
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
     * One composition entry. Its id is what the delete button sends back and what the detail
     * screen receives as the "id" extra.
     */
    public static class ListBean {
        private boolean choiceness;
        /**
         * awesome_number is the like count shown by CompositionSubmitAdapter. read_number is the
         * read count shown by both adapters.
         */
        private int awesome_number;
        private String name;
        private int id;
        private int uid;
        private String author;
        private String synopsis;
        private int read_number;
        /**
         * commit_time is kept as the received string and displayed as it is, never parsed.
         */
        private String commit_time;
        private int review_status;

        public String getAuthor() {
            return author;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public int getAwesome_number() {
            return awesome_number;
        }

        public void setAwesome_number(int awesome_number) {
            this.awesome_number = awesome_number;
        }

        public boolean isChoiceness() {
            return choiceness;
        }

        public void setChoiceness(boolean choiceness) {
            this.choiceness = choiceness;
        }

        public String getCommit_time() {
            return commit_time;
        }

        public void setCommit_time(String commit_time) {
            this.commit_time = commit_time;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getRead_number() {
            return read_number;
        }

        public void setRead_number(int read_number) {
            this.read_number = read_number;
        }

        public int getReview_status() {
            return review_status;
        }

        public void setReview_status(int review_status) {
            this.review_status = review_status;
        }

        public String getSynopsis() {
            return synopsis;
        }

        public void setSynopsis(String synopsis) {
            this.synopsis = synopsis;
        }

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }
    }
}
