/*
 * Holds a list of entries, each with an avatar, a name, a composition count, a VIP flag and an id;
 * every field has only a getter, so entries cannot be changed after parsing.
 */
package com.meltavik.primaryeducation.chinesemodels.compositionsubmit.bean;

import java.util.List;

/**
 * Decrypted data of the answer to /chinese/get_composition_awesome_list/, parsed by Gson: field
 * names are the JSON keys.
 */
public class AwesomeListBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String avatar;
        private String name;
        private int composition_number;
        private boolean is_vip;
        private int id;

        public String getAvatar() {
            return avatar;
        }

        public String getName() {
            return name;
        }

        public int getComposition_number() {
            return composition_number;
        }

        /**
         * The getter name mirrors the is_vip key; Gson fills the field directly, not through this
         * method.
         */
        public boolean isIs_vip() {
            return is_vip;
        }

        public int getId() {
            return id;
        }
    }
}
