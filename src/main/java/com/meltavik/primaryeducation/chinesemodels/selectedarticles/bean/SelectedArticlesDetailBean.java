/*
 * Holds one article's detail: name, author, read_number and awesome_number counts, content text, a
 * tables list of entries that carry only a name, a comment and the is_awesome flag, all behind
 * getters. Gson fills the private fields directly, so a key missing from the JSON leaves null for
 * strings and the list, 0 for the counts and false for is_awesome.
 */
package com.meltavik.primaryeducation.chinesemodels.selectedarticles.bean;

import java.util.List;

/**
 * Decrypted data of the answer to /chinese/get_composition_info/, parsed by Gson: field names are
 * the JSON keys.
 */
public class SelectedArticlesDetailBean {
    private String name;
    private String author;
    private int read_number;
    private String content;
    private List<TablesBean> tables;
    private int awesome_number;
    private String comment;
    private boolean is_awesome;

    public String getName() {
        return name;
    }

    public String getAuthor() {
        return author;
    }

    public int getRead_number() {
        return read_number;
    }

    public String getContent() {
        return content;
    }

    public List<TablesBean> getTables() {
        return tables;
    }

    public int getAwesome_number() {
        return awesome_number;
    }

    public String getComment() {
        return comment;
    }

    public boolean isIs_awesome() {
        return is_awesome;
    }

    public static class TablesBean {
        private String name;

        public String getName() {
            return name;
        }
    }
}
