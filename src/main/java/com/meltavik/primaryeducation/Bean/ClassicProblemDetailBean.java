/*
 * A detailed analysis item with its video, text, score and quiz topics, filled by Gson. It is
 * Serializable so it can be passed whole, for example in an Intent extra.
 */
package com.meltavik.primaryeducation.Bean;

import java.io.Serializable;
import java.util.List;

/**
 * Decrypted data of the answer to /book/get_analysis_info/, parsed by Gson: field names are the
 * JSON keys.
 */
public class ClassicProblemDetailBean implements Serializable {
    private int id;
    /**
     * Gson builds this as an ArrayList, which is Serializable. The nested type must also be
     * Serializable, or writing the whole object throws NotSerializableException.
     */
    private List<AnalysisTopicBean> analysis_topic;
    private String video_path;
    private String title;
    private String cover;
    private String content;
    private int fraction;

    public int getId() {
        return id;
    }

    public List<AnalysisTopicBean> getAnalysis_topic() {
        return analysis_topic;
    }

    public String getVideo_path() {
        return video_path;
    }

    public String getTitle() {
        return title;
    }

    public String getCover() {
        return cover;
    }

    public String getContent() {
        return content;
    }

    public int getFraction() {
        return fraction;
    }

    /**
     * Serializable because its instances are reachable from the outer object's list.
     */
    public static class AnalysisTopicBean implements Serializable {
        private String stem;
        /**
         * The topic's answer choices as strings, in JSON order.
         */
        private List<String> option;
        private String true_result;
        /**
         * Reads as 0 if the key is absent.
         */
        private int display_time;
        private boolean is_finish_play;

        public String getStem() {
            return stem;
        }

        public List<String> getOption() {
            return option;
        }

        public String getTrue_result() {
            return true_result;
        }

        public int getDisplay_time() {
            return display_time;
        }

        public boolean isIs_finish_play() {
            return is_finish_play;
        }

        /**
         * This flag can be changed after parsing, so a screen can record that a topic has been
         * handled. The change stays on this object only.
         */
        public void setIs_finish_play(boolean is_finish_play) {
            this.is_finish_play = is_finish_play;
        }
    }
}
