/*
 * Holds one record with its score, counters, flags and a list of sentence entries, each a
 * ListBean. Every field is private and has a plain getter and setter, so the object is filled and
 * read only through those methods. No method checks or derives a value. The list stays null until
 * setList is called, and getList returns the same list object that was stored, so changes made
 * through it show up here. The boolean getters follow the isX form, which gives names such as
 * isIs_awesome and isIs_release.
 */
package com.meltavik.primaryeducation.Bean;

import java.util.List;

public class GoodWorksDetailBean {
    private int awesome_number;
    private String commit_time;
    private int fraction;
    private int id;
    private boolean is_awesome;
    private boolean is_release;
    private String name;
    private int read_number;
    private int time;
    /**
     * Sentence entries in the order the setter received them. This is null until set, and an empty
     * list is also possible.
     */
    private List<ListBean> list;

    public int getAwesome_number() {
        return awesome_number;
    }

    public void setAwesome_number(int awesome_number) {
        this.awesome_number = awesome_number;
    }

    public String getCommit_time() {
        return commit_time;
    }

    public void setCommit_time(String commit_time) {
        this.commit_time = commit_time;
    }

    public int getFraction() {
        return fraction;
    }

    public void setFraction(int fraction) {
        this.fraction = fraction;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * The isX getter form put in front of the field name is_awesome gives isIs_awesome, and
     * is_release below becomes isIs_release the same way.
     */
    public boolean isIs_awesome() {
        return is_awesome;
    }

    public void setIs_awesome(boolean is_awesome) {
        this.is_awesome = is_awesome;
    }

    public boolean isIs_release() {
        return is_release;
    }

    public void setIs_release(boolean is_release) {
        this.is_release = is_release;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getRead_number() {
        return read_number;
    }

    public void setRead_number(int read_number) {
        this.read_number = read_number;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One sentence entry: its sentence text, Chinese text, audio and sound paths, and int scores
     * for accuracy, fluency, fraction and integrity. No score is range-checked, and every int
     * starts at 0 until its setter is called.
     */
    public static class ListBean {
        private int accuracy;
        private String audio_path;
        private String chinese;
        private int fluency;
        private int fraction;
        private int id;
        private int integrity;
        private String sentence;
        private String sound_path;

        /**
         * The isChoice and isAuto flags are plain state with no link to the other fields. Both
         * start false, and each must be set on its own.
         */
        public boolean isChoice() {
            return isChoice;
        }

        public void setChoice(boolean choice) {
            isChoice = choice;
        }

        /**
         * These two fields are declared after the accessors that use them. Java allows this
         * because field order inside a class does not affect access from its methods.
         */
        private boolean isChoice;
        private boolean isAuto;

        public boolean isAuto() {
            return isAuto;
        }

        public void setAuto(boolean auto) {
            isAuto = auto;
        }

        public int getAccuracy() {
            return accuracy;
        }

        public void setAccuracy(int accuracy) {
            this.accuracy = accuracy;
        }

        public String getAudio_path() {
            return audio_path;
        }

        public void setAudio_path(String audio_path) {
            this.audio_path = audio_path;
        }

        public String getChinese() {
            return chinese;
        }

        public void setChinese(String chinese) {
            this.chinese = chinese;
        }

        public int getFluency() {
            return fluency;
        }

        public void setFluency(int fluency) {
            this.fluency = fluency;
        }

        public int getFraction() {
            return fraction;
        }

        public void setFraction(int fraction) {
            this.fraction = fraction;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getIntegrity() {
            return integrity;
        }

        public void setIntegrity(int integrity) {
            this.integrity = integrity;
        }

        public String getSentence() {
            return sentence;
        }

        public void setSentence(String sentence) {
            this.sentence = sentence;
        }

        public String getSound_path() {
            return sound_path;
        }

        public void setSound_path(String sound_path) {
            this.sound_path = sound_path;
        }
    }
}
