/*
 * Holds one homework task's detail: name, end_time, requirement, an int fraction, a comment object
 * with text and an int star, and a list of items, each with a name and an is_finish flag. Gson
 * sets the fields by reflection. An absent comment or list stays null, an absent fraction or star
 * reads 0, and an absent flag reads false.
 */
package com.meltavik.primaryeducation.student.bean;

import java.util.List;

/**
 * Decrypted data of the answer to /team/get_team_task_info/, parsed by Gson: field names are the
 * JSON keys.
 */
public class HomeWorkDetailBean {
    private int fraction;
    private String name;
    private String end_time;
    private CommentBean comment;
    private List<ListBean> list;
    private String requirement;

    public int getFraction() {
        return fraction;
    }

    public String getName() {
        return name;
    }

    public String getEnd_time() {
        return end_time;
    }

    public CommentBean getComment() {
        return comment;
    }

    public List<ListBean> getList() {
        return list;
    }

    public String getRequirement() {
        return requirement;
    }

    public static class ListBean {
        private String name;
        private boolean is_finish;

        public String getName() {
            return name;
        }

        public boolean isIs_finish() {
            return is_finish;
        }
    }

    public static class CommentBean {
        private String comment;
        private int star;

        public String getComment() {
            return comment;
        }

        public int getStar() {
            return star;
        }
    }
}
