/*
 * Holds the class homework list: per task a tid, name, subject, end_time, an int fraction and
 * three flags, is_correction, is_finish and is_emergency. Gson sets them by reflection. A flag
 * whose key is absent reads false, and an absent tid or fraction reads 0, which cannot be told
 * apart from a real zero.
 */
package com.meltavik.primaryeducation.student.bean;

import java.util.List;

/**
 * Decrypted data of the answer to /team/get_team_task_list/, parsed by Gson: field names are the
 * JSON keys.
 */
public class MyClassHomeWorkBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private int tid;
        private boolean is_correction;
        private boolean is_finish;
        private boolean is_emergency;
        private String name;
        private String end_time;
        private String subject;
        private int fraction;

        public int getTid() {
            return tid;
        }

        public boolean isIs_correction() {
            return is_correction;
        }

        public boolean isIs_finish() {
            return is_finish;
        }

        public boolean isIs_emergency() {
            return is_emergency;
        }

        public String getName() {
            return name;
        }

        public String getEnd_time() {
            return end_time;
        }

        public String getSubject() {
            return subject;
        }

        public int getFraction() {
            return fraction;
        }
    }
}
