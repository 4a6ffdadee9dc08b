/*
 * Gson fills the nested lists straight from the JSON keys that match the field names; there are
 * only getters, no setters.
 */
package com.meltavik.primaryeducation.chinesemodels.pinyinmodel.bean;

import java.util.List;

/**
 * The bundled pinyin/JSON/biyibi.json asset: groups of comparison items.
 */
public class BiyibiBean {
    /**
     * Outer list: one entry per group; inner list: that group's items in JSON order, each with
     * title, detail, sound and its spellings.
     */
    private List<List<KeyBean>> key;

    public List<List<KeyBean>> getKey() {
        return key;
    }

    public static class KeyBean {
        private String title;
        private String detail;
        private List<SpellBean> spell;
        private String sound;

        public String getTitle() {
            return title;
        }

        public String getDetail() {
            return detail;
        }

        public List<SpellBean> getSpell() {
            return spell;
        }

        public String getSound() {
            return sound;
        }

        public static class SpellBean {
            private String text;
            private String sound;

            public String getText() {
                return text;
            }

            public String getSound() {
                return sound;
            }
        }
    }
}
