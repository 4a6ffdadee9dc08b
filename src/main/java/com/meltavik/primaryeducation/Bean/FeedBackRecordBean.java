/*
 * Feedback records as Gson fills them from the JSON: an int type, the content, an optional image,
 * a boolean status and a result text for each record.
 */
package com.meltavik.primaryeducation.Bean;

import java.util.List;

/**
 * Decrypted data of the answer to /get_feedback/, parsed by Gson: field names are the JSON keys.
 */
public class FeedBackRecordBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private int feedback_type;
        private String content;
        /**
         * A missing key reads as false.
         */
        private boolean status;
        /**
         * Null when the JSON has no result key.
         */
        private String result;
        private String image;

        public int getFeedback_type() {
            return feedback_type;
        }

        public String getContent() {
            return content;
        }

        public boolean isStatus() {
            return status;
        }

        public String getResult() {
            return result;
        }

        public String getImage() {
            return image;
        }
    }
}
