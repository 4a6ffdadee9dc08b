/*
 * Two-level skill list: each ListBean group has a name and a skill_list, and each skill has a
 * cover path, a name, a synopsis and an int id. Every field is read through a getter only. Keys
 * missing from the JSON leave null lists and strings and a 0 id, so callers iterating either level
 * must check for null.
 */
package com.meltavik.primaryeducation.chinesemodels.writeskills.bean;

import java.util.List;

/**
 * Decrypted data of the answer to /chinese/get_writing_skills/, parsed by Gson: field names are
 * the JSON keys.
 */
public class WriteSkillBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private List<SkillListBean> skill_list;
        private String name;

        public List<SkillListBean> getSkill_list() {
            return skill_list;
        }

        public String getName() {
            return name;
        }

        public static class SkillListBean {
            private String cover_path;
            private String name;
            private String synopsis;
            private int id;

            public String getCover_path() {
                return cover_path;
            }

            public String getName() {
                return name;
            }

            public String getSynopsis() {
                return synopsis;
            }

            public int getId() {
                return id;
            }
        }
    }
}
