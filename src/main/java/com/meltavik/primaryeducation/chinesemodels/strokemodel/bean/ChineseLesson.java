package com.meltavik.primaryeducation.chinesemodels.strokemodel.bean;

import java.util.List;

/**
 * Decrypted data of the answer to /chinese/get_lesson_word/, parsed by Gson: field names are the
 * JSON keys.
 */
public class ChineseLesson {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        // word and pinyin go on, as JSON, to the stroke page (assets html/bihua2.html)
        private String word;
        private String pinyin;
        private String sound_path;

        public String getSound_path() {
            return sound_path;
        }
    }
}
