/*
 * Holds the class dynamic feed. Each list entry pairs a user (name, avatar, is_vip) with a history
 * record (commit_time, book_name, name, subject and an int fraction). The two nested objects come
 * from separate JSON keys, so either can be null, independently of the other, when its key is
 * absent. Gson fills all fields by reflection, and with no setters the beans are read-only to the
 * rest of the code.
 */
package com.meltavik.primaryeducation.student.bean;

import java.util.List;

/**
 * Decrypted data of the answer to /team/get_team_dynamic_list/, parsed by Gson: field names are
 * the JSON keys.
 */
public class MyClassDongTaiBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private UserBean user;
        private HistoryBean history;

        public UserBean getUser() {
            return user;
        }

        public HistoryBean getHistory() {
            return history;
        }

        public static class UserBean {
            private String name;
            private String avatar;
            private boolean is_vip;

            public String getName() {
                return name;
            }

            public String getAvatar() {
                return avatar;
            }

            public boolean isIs_vip() {
                return is_vip;
            }
        }

        public static class HistoryBean {
            private String commit_time;
            private String book_name;
            private String name;
            private String subject;
            private int fraction;

            public String getCommit_time() {
                return commit_time;
            }

            public String getBook_name() {
                return book_name;
            }

            public String getName() {
                return name;
            }

            public String getSubject() {
                return subject;
            }

            public int getFraction() {
                return fraction;
            }
        }
    }
}
