/*
 * Groups phonetic symbols by type: each group has a type name, a list of symbols with an
 * htmlIndex, and an expand flag. Only expand has a setter, so it is the one value callers change
 * after loading.
 */
package com.meltavik.primaryeducation.Bean;

import java.util.List;

/**
 * The phonetic symbols of the bundled phonetic.json asset, grouped by type.
 */
public class PhoneticBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;
        private String typeName;
        /**
         * This is false unless the asset sets it, because an absent key leaves the default.
         */
        private boolean expand;

        public List<ListBean> getList() {
            return list;
        }

        public String getTypeName() {
            return typeName;
        }

        public boolean isExpand() {
            return expand;
        }

        public void setExpand(boolean expand) {
            this.expand = expand;
        }

        public static class ListBean {
            private String syll;
            private int htmlIndex;

            public String getSyll() {
                return syll;
            }

            public int getHtmlIndex() {
                return htmlIndex;
            }
        }
    }
}
