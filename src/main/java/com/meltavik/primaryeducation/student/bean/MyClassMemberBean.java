package com.meltavik.primaryeducation.student.bean;

import java.util.List;

/**
 * Decrypted data of the answer to /team/get_team_user_list/, parsed by Gson: field names are the
 * JSON keys.
 */
public class MyClassMemberBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String name;
        private String pinyin;
        private String avatar;
        private boolean is_vip;

        public String getName() {
            return name;
        }

        public void setPinyin(String pinyin) {
            this.pinyin = pinyin;
        }

        public String getAvatar() {
            return avatar;
        }

        public boolean isIs_vip() {
            return is_vip;
        }
    }
}
