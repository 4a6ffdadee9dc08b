/*
 * Holds the two-level result of the formula list: groups, each with a name, a number and an expand
 * flag, contain entries with a name, an id and an html_path. Gson writes the fields directly, so a
 * key absent from the JSON leaves its field null, 0 or false.
 */
package com.meltavik.primaryeducation.mathmodels.formulamodel.bean;

import java.util.List;

/**
 * Decrypted data of the answer to /math/get_math_formula/, parsed by Gson: field names are the
 * JSON keys.
 */
public class MathFormulaBean {
    /**
     * Null if the JSON has no list key, so callers that iterate it need the data to contain one.
     */
    private List<ListBeanX> list;

    public List<ListBeanX> getList() {
        return list;
    }

    /**
     * One group of entries.
     */
    public static class ListBeanX {
        private List<ListBean> list;
        private String name;
        private int number;
        /**
         * The only field with a setter, so code can change it after parsing. It starts false
         * unless the JSON sets it.
         */
        private boolean expand;

        public List<ListBean> getList() {
            return list;
        }

        public String getName() {
            return name;
        }

        public int getNumber() {
            return number;
        }

        public boolean isExpand() {
            return expand;
        }

        public void setExpand(boolean expand) {
            this.expand = expand;
        }

        /**
         * One entry of a group. getHtml_path returns the html_path key as it arrives, which may be
         * null.
         */
        public static class ListBean {
            private String name;
            private int id;
            private String html_path;

            public String getName() {
                return name;
            }

            public int getId() {
                return id;
            }

            public String getHtml_path() {
                return html_path;
            }
        }
    }
}
