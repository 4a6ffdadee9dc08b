/*
 * Holds seven string lists plus a list of exam items, each reached through a getter and setter
 * pair. No list has a default, so each getter returns null until its setter runs and callers must
 * check before iterating. ExamsBean carries one question, a list of answers and a singleChoice
 * string.
 */
package com.meltavik.primaryeducation.Bean;

import java.util.List;

public class DoInternationalListBean {

    /**
     * Getters return the stored list itself, not a copy, so edits by a caller change this bean's
     * data.
     */
    private List<String> compareWords;
    private List<String> comparePronunciationStep;
    private List<ExamsBean> exams;
    private List<String> compareIntro;
    private List<String> compareSyll;
    private List<String> syllSoundPath;
    private List<String> pronunciationAnima;
    private List<String> livePronunciation;

    /**
     * Same plain pattern as every pair below: the getter returns the field and the setter replaces
     * it, including with null.
     */
    public List<String> getSyllSoundPath() {
        return syllSoundPath;
    }

    public void setSyllSoundPath(List<String> syllSoundPath) {
        this.syllSoundPath = syllSoundPath;
    }

    public List<String> getCompareSyll() {
        return compareSyll;
    }

    public void setCompareSyll(List<String> compareSyll) {
        this.compareSyll = compareSyll;
    }

    public List<String> getPronunciationAnima() {
        return pronunciationAnima;
    }

    public void setPronunciationAnima(List<String> pronunciationAnima) {
        this.pronunciationAnima = pronunciationAnima;
    }

    public List<String> getLivePronunciation() {
        return livePronunciation;
    }

    public void setLivePronunciation(List<String> livePronunciation) {
        this.livePronunciation = livePronunciation;
    }

    public List<String> getCompareIntro() {
        return compareIntro;
    }

    public void setCompareIntro(List<String> compareIntro) {
        this.compareIntro = compareIntro;
    }

    public List<String> getComparePronunciationStep() {
        return comparePronunciationStep;
    }

    public void setComparePronunciationStep(List<String> comparePronunciationStep) {
        this.comparePronunciationStep = comparePronunciationStep;
    }

    public List<String> getCompareWords() {
        return compareWords;
    }

    public void setCompareWords(List<String> compareWords) {
        this.compareWords = compareWords;
    }

    public List<ExamsBean> getExams() {
        return exams;
    }

    public void setExams(List<ExamsBean> exams) {
        this.exams = exams;
    }

    /**
     * One exam item; static nested, so it can be created without an outer bean.
     */
    public static class ExamsBean {

        private String question;
        /**
         * Starts as the empty string rather than null, unlike question and answer, so reading it
         * before setSingleChoice gives an empty value.
         */
        private String singleChoice ="";
        /**
         * Null until setAnswer is called.
         */
        private List<String> answer;

        public String getSingleChoice() {
            return singleChoice;
        }

        public void setSingleChoice(String singleChoice) {
            this.singleChoice = singleChoice;
        }

        public String getQuestion() {
            return question;
        }

        public void setQuestion(String question) {
            this.question = question;
        }

        public List<String> getAnswer() {
            return answer;
        }

        public void setAnswer(List<String> answer) {
            this.answer = answer;
        }
    }
}
