/*
 * Groups poems under categories: the outer object holds a list of ChineseCategoryPoetryBean
 * entries, and each carries its own poem list, an int total, a name, a string num and an expand
 * flag. Only the category level has setters, so its list, name, num and expand can change after
 * parsing, while poem entries are read-only. Poem entries are Serializable, so a single poem can
 * go into an Intent or Bundle as an extra; the category classes cannot.
 */
package com.meltavik.primaryeducation.chinesemodels.shicimodel.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Poems by category. The nested ChineseCategoryPoetryBean is the decrypted data of the answer to
 * /chinese/get_category_poetry/, /chinese/poetry_search/, parsed by Gson: field names are the JSON
 * keys.
 */
public class ChineseCategoryPoetryTotalBean {
    private List<ChineseCategoryPoetryBean> list;

    public void setList(List<ChineseCategoryPoetryBean> list) {
        this.list = list;
    }

    public static class ChineseCategoryPoetryBean {
        private List<ListBean> list;
        private int total;
        private String name;
        private String num;
        /**
         * Defaults to false when the JSON omits it. setExpand changes it in memory only.
         */
        private boolean expand;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public int getTotal() {
            return total;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public boolean isExpand() {
            return expand;
        }

        public void setExpand(boolean expand) {
            this.expand = expand;
        }

        public static class ListBean implements Serializable {
            private int id;
            private String title;
            private String author;
            /**
             * Read through isIs_read and false when the key is absent.
             */
            private boolean is_read;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getAuthor() {
                return author;
            }

            public boolean isIs_read() {
                return is_read;
            }
        }
    }
}
