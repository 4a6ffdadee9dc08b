/*
 * Stores one word entry as a Realm object: an int id, an English word, a Chinese word, a phonetic
 * transcription and a type string. Extending RealmObject lets Realm persist the class. Realm needs
 * a no-argument constructor, which Java supplies here because none is declared. Fields are private
 * and reached only through plain getters and setters.
 */
package com.meltavik.primaryeducation.Bean;

import io.realm.RealmObject;

public class RECORDSBean extends RealmObject {

    private int id;
    private String phoneticTranscription;
    private String wordEn;
    /**
     * The type is kept as a free string. No set of allowed values is checked here.
     */
    private String type;
    private String wordCn;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPhoneticTranscription() {
        return phoneticTranscription;
    }

    public void setPhoneticTranscription(String phoneticTranscription) {
        this.phoneticTranscription = phoneticTranscription;
    }

    public String getWordEn() {
        return wordEn;
    }

    public void setWordEn(String wordEn) {
        this.wordEn = wordEn;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getWordCn() {
        return wordCn;
    }

    public void setWordCn(String wordCn) {
        this.wordCn = wordCn;
    }
}
