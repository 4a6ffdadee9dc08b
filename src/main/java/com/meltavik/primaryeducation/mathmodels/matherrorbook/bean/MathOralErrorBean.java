/*
 * Groups wrong questions into named sections, each question holding an id, its stem inside content
 * and the wrong result as one string. The edit and selected flags have setters and are changed
 * after parsing to drive the delete mode. Gson leaves both false, and the objects and strings
 * null, when the JSON lacks them.
 */
package com.meltavik.primaryeducation.mathmodels.matherrorbook.bean;

import java.util.List;

/**
 * Decrypted data of the answer to /math/get_error_topic/, parsed by Gson: field names are the JSON
 * keys.
 */
public class MathOralErrorBean {
    private List<ListBeanX> list;

    public List<ListBeanX> getList() {
        return list;
    }

    public static class ListBeanX {
        private List<ListBean> list;
        private String name;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * Setters let the section's question list and name be replaced after parsing.
         */
        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public static class ListBean {
            /**
             * UI state rather than question content: edit shows the select control and selected
             * marks the question; both are false unless set.
             */
            private boolean edit;
            private boolean selected;
            private int id;
            private ContentBean content;
            /**
             * A single string here, unlike the lists of wrong results in the lesson data.
             */
            private String false_result;

            public boolean isEdit() {
                return edit;
            }

            public void setEdit(boolean edit) {
                this.edit = edit;
            }

            public boolean isSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }

            public int getId() {
                return id;
            }

            public ContentBean getContent() {
                return content;
            }

            public String getFalse_result() {
                return false_result;
            }

            public static class ContentBean {
                private String stem;

                public String getStem() {
                    return stem;
                }
            }
        }
    }
}
