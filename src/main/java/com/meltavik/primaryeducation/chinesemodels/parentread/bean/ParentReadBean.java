/*
 * Holds one page of the parent-reading article list: Gson fills the article entries and the label
 * list from the matching JSON keys, and the getters only hand them back, so a key absent from the
 * JSON leaves its list null.
 */
package com.meltavik.primaryeducation.chinesemodels.parentread.bean;

import com.meltavik.primaryeducation.Bean.LableListBean;
import java.util.List;

/**
 * Decrypted data of the answer to /book/get_article_list/, parsed by Gson: field names are the
 * JSON keys.
 */
public class ParentReadBean {
    private List<ListBean> list;
    private List<LableListBean> lable_list;

    public List<ListBean> getList() {
        return list;
    }

    public List<LableListBean> getLable_list() {
        return lable_list;
    }

    public static class ListBean {
        /**
         * Gson leaves id at 0 when the key is missing.
         */
        private int id;
        private String cover;
        private String title;
        private String synopsis;

        public int getId() {
            return id;
        }

        public String getCover() {
            return cover;
        }

        public String getTitle() {
            return title;
        }

        public String getSynopsis() {
            return synopsis;
        }
    }
}
