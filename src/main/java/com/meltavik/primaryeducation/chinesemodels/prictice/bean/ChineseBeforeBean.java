/*
 * Gson model of a decrypted lesson test reply; PricticeBeforeActivity parses the exam request's
 * reply into it, reading lesson_name and topic_list. Each topic carries a content object, a
 * parsing text, a right flag and a type object whose number picks the fragment that shows the
 * topic, while comprehension_list groups further topics with their own passage, image and audio.
 * Every class here except the top one's nesting is Serializable too, so instances can go into an
 * Intent extra or Bundle; a JSON key missing from the reply leaves its field at the Java default,
 * null, 0 or false.
 */
package com.meltavik.primaryeducation.chinesemodels.prictice.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Decrypted data of the answer to /chinese/get_history_error_info/, /chinese/get_history_info/,
 * parsed by Gson: field names are the JSON keys.
 */
public class ChineseBeforeBean implements Serializable {
    /**
     * Iterated in order by bindData, one page per topic whose type has a case there.
     */
    private List<TopicListBean> topic_list;
    /**
     * Each group nests its own topic_list of the same TopicListBean type.
     */
    private List<ComprehensionListBean> comprehension_list;
    private String lesson_name;
    private String fraction;

    public List<TopicListBean> getTopic_list() {
        return topic_list;
    }

    public List<ComprehensionListBean> getComprehension_list() {
        return comprehension_list;
    }

    public String getLesson_name() {
        return lesson_name;
    }

    public String getFraction() {
        return fraction;
    }

    public static class TopicListBean implements Serializable {
        private int id;
        private ContentBean content;
        /**
         * Topic-level false_result is a single String, while ContentBean's false_result is a list;
         * Gson maps each by its own declared type.
         */
        private String false_result;
        private String parsing;
        /**
         * Gson fills is_right by reflection on the field name; the getter isIs_right keeps the
         * JSON key's spelling.
         */
        private boolean is_right;
        /**
         * A nested object, not a number: the type number is read as getTopic_type().getType().
         */
        private TopicTypeBean topic_type;

        public int getId() {
            return id;
        }

        public ContentBean getContent() {
            return content;
        }

        public String getFalse_result() {
            return false_result;
        }

        public String getParsing() {
            return parsing;
        }

        public boolean isIs_right() {
            return is_right;
        }

        public TopicTypeBean getTopic_type() {
            return topic_type;
        }

        /**
         * The same class serves every topic type, so fields a reply does not send stay null or 0.
         */
        public static class ContentBean implements Serializable {
            private List<String> false_result;
            private List<String> true_result;
            private String stem;
            private String singleChoice;
            private int title_type;
            private String title;
            private String audio_path;
            /**
             * A list of rows, each a list of ObjResultBean; Gson builds both levels from the
             * declared generic type.
             */
            private List<List<ObjResultBean>> obj_result;
            private List<String> file_path;
            private String parsing;
            private String selectWord;
            private int id;
            /**
             * Also two levels: a list of string lists.
             */
            private List<List<String>> two_result;

            public List<String> getFalse_result() {
                return false_result;
            }

            public List<String> getTrue_result() {
                return true_result;
            }

            public String getStem() {
                return stem;
            }

            public String getSingleChoice() {
                return singleChoice;
            }

            /**
             * singleChoice and selectWord have setters, so code holding the parsed object can
             * overwrite them after parsing.
             */
            public void setSingleChoice(String singleChoice) {
                this.singleChoice = singleChoice;
            }

            public int getTitle_type() {
                return title_type;
            }

            public String getTitle() {
                return title;
            }

            public String getAudio_path() {
                return audio_path;
            }

            public List<List<ObjResultBean>> getObj_result() {
                return obj_result;
            }

            public List<String> getFile_path() {
                return file_path;
            }

            public String getParsing() {
                return parsing;
            }

            public String getSelectWord() {
                return selectWord;
            }

            public void setSelectWord(String selectWord) {
                this.selectWord = selectWord;
            }

            public int getId() {
                return id;
            }

            public List<List<String>> getTwo_result() {
                return two_result;
            }

            /**
             * Six of its eight fields have setters, all but word and spell, so the objects can
             * hold values written after parsing, such as myword, select or imgdata.
             */
            public static class ObjResultBean implements Serializable {
                private String word;
                private String myword;
                private String pointPath;
                /**
                 * position has a setter but no getter; Gson still reads and writes it by
                 * reflection.
                 */
                private int position;
                private String trueword;
                private boolean select;
                private String imgdata;
                private String spell;

                public String getWord() {
                    return word;
                }

                public String getMyword() {
                    return myword;
                }

                public void setMyword(String myword) {
                    this.myword = myword;
                }

                public String getPointPath() {
                    return pointPath;
                }

                public void setPointPath(String pointPath) {
                    this.pointPath = pointPath;
                }

                public void setPosition(int position) {
                    this.position = position;
                }

                public String getTrueword() {
                    return trueword;
                }

                public void setTrueword(String trueword) {
                    this.trueword = trueword;
                }

                public boolean isSelect() {
                    return select;
                }

                public void setSelect(boolean select) {
                    this.select = select;
                }

                public String getImgdata() {
                    return imgdata;
                }

                public void setImgdata(String imgdata) {
                    this.imgdata = imgdata;
                }

                public String getSpell() {
                    return spell;
                }
            }
        }

        /**
         * Wraps the single type number; bindData handles 0, 8, 9 and 13 to 23.
         */
        public static class TopicTypeBean implements Serializable {
            private int type;

            public int getType() {
                return type;
            }
        }
    }

    /**
     * A group with its own name, name_type, content text, image_path and audio_path, plus the
     * topics asked about it.
     */
    public static class ComprehensionListBean implements Serializable {
        private List<TopicListBean> topic_list;
        private int name_type;
        private String name;
        private String image_path;
        private String content;
        private String audio_path;
        private boolean is_right;

        public List<TopicListBean> getTopic_list() {
            return topic_list;
        }

        public int getName_type() {
            return name_type;
        }

        public String getName() {
            return name;
        }

        public String getImage_path() {
            return image_path;
        }

        public String getContent() {
            return content;
        }

        public String getAudio_path() {
            return audio_path;
        }

        public boolean isIs_right() {
            return is_right;
        }
    }
}
