/*
 * Models one sound-learning entry: a syllable with its type name and sound path, several media
 * strings, an example word with intro and image, practice sentences and words, pronunciation
 * groups, and a quiz held in ExamBean. Nested static classes hold the list items, so the whole
 * tree can be filled from nested data through the setters. No field is checked or derived. Lists
 * and nested objects stay null until set, and the getters return the stored objects themselves, so
 * editing a returned list changes this entry.
 */
package com.meltavik.primaryeducation.Bean;

import java.util.List;

public class InternationalListBean {

    private String syll;
    private String syllTypeName;
    /**
     * The single quiz for this entry. It is null until setExam is called, so a caller must check
     * before reading its question or answers.
     */
    private ExamBean exam;
    private String pronunciationStep;
    private String wordEn;
    /**
     * Sentence pairs in the order the setter received them, one SentensesPracticeBean per pair.
     */
    private List<SentensesPracticeBean> sentensesPractice;
    /**
     * Practice words as plain strings. Duplicates and empty strings are kept as given.
     */
    private List<String> wordsPractice;
    /**
     * Groups of words, each PronunciationGroupBean tying a syll string to its own word list.
     */
    private List<PronunciationGroupBean> pronunciationGroup;
    private String livePronunciation;
    private String wordIntro;
    private String wordImg;
    private String pronunciationAnima;
    private String syllSoundPath;

    public String getSyllSoundPath() {
        return syllSoundPath;
    }

    public void setSyllSoundPath(String syllSoundPath) {
        this.syllSoundPath = syllSoundPath;
    }

    public String getPronunciationAnima() {
        return pronunciationAnima;
    }

    public void setPronunciationAnima(String pronunciationAnima) {
        this.pronunciationAnima = pronunciationAnima;
    }

    public String getWordIntro() {
        return wordIntro;
    }

    public void setWordIntro(String wordIntro) {
        this.wordIntro = wordIntro;
    }

    public String getWordImg() {
        return wordImg;
    }

    public void setWordImg(String wordImg) {
        this.wordImg = wordImg;
    }

    public String getLivePronunciation() {
        return livePronunciation;
    }

    public void setLivePronunciation(String livePronunciation) {
        this.livePronunciation = livePronunciation;
    }

    public String getSyll() {
        return syll;
    }

    public void setSyll(String syll) {
        this.syll = syll;
    }

    public String getSyllTypeName() {
        return syllTypeName;
    }

    public void setSyllTypeName(String syllTypeName) {
        this.syllTypeName = syllTypeName;
    }

    public ExamBean getExam() {
        return exam;
    }

    public void setExam(ExamBean exam) {
        this.exam = exam;
    }

    public String getPronunciationStep() {
        return pronunciationStep;
    }

    public void setPronunciationStep(String pronunciationStep) {
        this.pronunciationStep = pronunciationStep;
    }

    public String getWordEn() {
        return wordEn;
    }

    public void setWordEn(String wordEn) {
        this.wordEn = wordEn;
    }

    public List<SentensesPracticeBean> getSentensesPractice() {
        return sentensesPractice;
    }

    public void setSentensesPractice(List<SentensesPracticeBean> sentensesPractice) {
        this.sentensesPractice = sentensesPractice;
    }

    public List<String> getWordsPractice() {
        return wordsPractice;
    }

    public void setWordsPractice(List<String> wordsPractice) {
        this.wordsPractice = wordsPractice;
    }

    public List<PronunciationGroupBean> getPronunciationGroup() {
        return pronunciationGroup;
    }

    public void setPronunciationGroup(List<PronunciationGroupBean> pronunciationGroup) {
        this.pronunciationGroup = pronunciationGroup;
    }

    /**
     * A quiz with one question string and a list of answer options. The list is null until
     * setAnswer is called.
     */
    public static class ExamBean {

        private String question;
        private List<AnswerBean> answer;

        public String getQuestion() {
            return question;
        }

        public void setQuestion(String question) {
            this.question = question;
        }

        public List<AnswerBean> getAnswer() {
            return answer;
        }

        public void setAnswer(List<AnswerBean> answer) {
            this.answer = answer;
        }

        /**
         * One answer option. isCorrect marks whether this word is a right answer and defaults to
         * false. Nothing here limits how many options in a list are marked correct, and none at
         * all is also allowed.
         */
        public static class AnswerBean {

            private String word;
            private boolean isCorrect;

            public String getWord() {
                return word;
            }

            public void setWord(String word) {
                this.word = word;
            }

            /**
             * The getter is named isIsCorrect because the isX prefix is added to a field already
             * named isCorrect.
             */
            public boolean isIsCorrect() {
                return isCorrect;
            }

            public void setIsCorrect(boolean isCorrect) {
                this.isCorrect = isCorrect;
            }
        }
    }

    /**
     * One practice sentence in two languages, stored as separate strings. Nothing checks that they
     * match, and either one may stay null.
     */
    public static class SentensesPracticeBean {

        private String sentenseCn;
        private String sentenseEn;

        public String getSentenseCn() {
            return sentenseCn;
        }

        public void setSentenseCn(String sentenseCn) {
            this.sentenseCn = sentenseCn;
        }

        public String getSentenseEn() {
            return sentenseEn;
        }

        public void setSentenseEn(String sentenseEn) {
            this.sentenseEn = sentenseEn;
        }
    }

    /**
     * Maps one syll string to a list of words. This syll is separate from the outer entry's syll,
     * and nothing keeps the two equal.
     */
    public static class PronunciationGroupBean {

        private String syll;
        private List<String> words;

        public String getSyll() {
            return syll;
        }

        public void setSyll(String syll) {
            this.syll = syll;
        }

        public List<String> getWords() {
            return words;
        }

        public void setWords(List<String> words) {
            this.words = words;
        }
    }
}
