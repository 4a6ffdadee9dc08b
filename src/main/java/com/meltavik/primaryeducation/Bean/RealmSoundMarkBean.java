/*
 * Holds word records read from a bundled asset, each with an id, Chinese and English word,
 * phonetic transcription and type, all read-only.
 */
package com.meltavik.primaryeducation.Bean;

import java.util.List;

/**
 * The records of the bundled word0.json asset that InternationalActivity copies into Realm.
 */
public class RealmSoundMarkBean {
    /**
     * Gson matches field names case-sensitively, so the asset's top-level key has to be RECORDS in
     * capitals.
     */
    private List<RECORDSBean> RECORDS;

    public List<RECORDSBean> getRECORDS() {
        return RECORDS;
    }

    public static class RECORDSBean {
        private int id;
        private String wordCn;
        private String wordEn;
        private String phoneticTranscription;
        private String type;

        public int getId() {
            return id;
        }

        public String getWordCn() {
            return wordCn;
        }

        public String getWordEn() {
            return wordEn;
        }

        public String getPhoneticTranscription() {
            return phoneticTranscription;
        }

        public String getType() {
            return type;
        }
    }
}
