/*
 * Holds the options of a single-choice question, each with its text and a selected flag; it has
 * only plain getters and setters.
 */
package com.meltavik.primaryeducation.chinesemodels.prictice.bean;

import java.util.List;

public class ChineseSingleChooseBean {

    /**
     * Stays null until setBeans is called.
     */
    private List<Beans> mBeans;

    public List<Beans> getBeans() {
        return mBeans;
    }

    public void setBeans(List<Beans> content) {
        mBeans = content;
    }

    public static class Beans {

        private String content;
        private boolean isSelect;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        /**
         * Autoboxes the primitive field; passing null to setSelect throws when the value is
         * unboxed.
         */
        public Boolean getSelect() {
            return isSelect;
        }

        public void setSelect(Boolean select) {
            isSelect = select;
        }
    }
}
