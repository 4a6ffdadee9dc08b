/*
 * Gson builds a lesson from JSON keys that match the field names exactly, such as text_sound and
 * pinyin_sound; the classes only expose getters, and any key missing from the asset leaves its
 * field null.
 */
package com.meltavik.primaryeducation.chinesemodels.pinyinmodel.bean;

import java.util.List;

/**
 * One pinyin lesson of the bundled pinyin/JSON assets.
 */
public class PinYinBean {
    private String image;
    /**
     * The reading part: a text and its pinyin, a sound value for each, and a list of yunmu
     * entries.
     */
    private ReadBean read;
    private List<ExampleBean> example;
    private SkillBean skill;
    private String sound;

    public String getImage() {
        return image;
    }

    public ReadBean getRead() {
        return read;
    }

    public List<ExampleBean> getExample() {
        return example;
    }

    public SkillBean getSkill() {
        return skill;
    }

    public String getSound() {
        return sound;
    }

    public static class ReadBean {
        private String text;
        private String pinyin;
        private List<YunmuBean> yunmu;
        private String text_sound;
        private String pinyin_sound;

        public String getText() {
            return text;
        }

        public String getPinyin() {
            return pinyin;
        }

        public List<YunmuBean> getYunmu() {
            return yunmu;
        }

        public String getText_sound() {
            return text_sound;
        }

        public String getPinyin_sound() {
            return pinyin_sound;
        }

        /**
         * Each YunmuBean has its own pinyin, sound and example list.
         */
        public static class YunmuBean {
            private String pinyin;
            private String sound;
            private List<ExampleBean> example;

            public String getPinyin() {
                return pinyin;
            }

            public String getSound() {
                return sound;
            }

            public List<ExampleBean> getExample() {
                return example;
            }

            /**
             * This ExampleBean (pinyin and text) is a different class from PinYinBean.ExampleBean
             * (pinyin, combine and sound); imports and Gson types must name the right one.
             */
            public static class ExampleBean {
                private String pinyin;
                private String text;

                public String getPinyin() {
                    return pinyin;
                }

                public String getText() {
                    return text;
                }
            }
        }
    }

    public static class SkillBean {
        private String text;
        private String sound;

        public String getText() {
            return text;
        }

        public String getSound() {
            return sound;
        }
    }

    /**
     * The lesson-level examples returned by getExample(); not interchangeable with the nested
     * ExampleBean above.
     */
    public static class ExampleBean {
        private String pinyin;
        private String combine;
        private String sound;

        public String getPinyin() {
            return pinyin;
        }

        public String getCombine() {
            return combine;
        }

        public String getSound() {
            return sound;
        }
    }
}
