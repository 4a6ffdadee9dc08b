/*
 * Holds one lesson item as plain data: text fields such as syll, wordEn and wordIntro, several
 * media strings, and a nested ExamBean question with its answers. It also holds sentence pairs,
 * practice words, groups of words per syll, and two further fields, ischeck and syllSoundPath. No
 * method derives or validates anything; each accessor only reads or writes its own field. Lists
 * therefore stay null until a setter runs.
 */
package com.meltavik.primaryeducation.Bean;

import java.util.List;

public class StudySoundmarkBean {

    private String pronunciationAnima;
    private String wordIntro;
    private String wordImg;
    private String livePronunciation;
    private String syll;
    private String syllTypeName;
    private ExamBean exam;
    private String pronunciationStep;
    private String wordEn;
    private List<SentensesPracticeBean> sentensesPractice;
    private List<String> wordsPractice;
    private List<PronunciationGroupBean> pronunciationGroup;
    /**
     * ischeck is a primitive boolean, so it is false for every new object until setIscheck is
     * called.
     */
    private boolean ischeck;

    private String syllSoundPath;

    public boolean isIscheck() {
        return ischeck;
    }

    public void setIscheck(boolean ischeck) {
        this.ischeck = ischeck;
    }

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
     * Pairs one question string with a list of AnswerBean choices. Nothing here checks that
     * exactly one answer, or any, has isCorrect set.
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

        public static class AnswerBean {

            /**
             * isCorrect has two accessor pairs, isCorrect/setCorrect and isIsCorrect/setIsCorrect,
             * that read and write this one field. A JavaBeans-style tool therefore sees two
             * properties, correct and isCorrect, backed by the same value, and setting either
             * changes both.
             */
            private boolean isCorrect;
            private String word;
            /**
             * isleftCheck and isRightCheck are independent flags, so both can be true at once. The
             * explicit false on isRightCheck matches the boolean default.
             */
            private boolean isleftCheck;
            private boolean isRightCheck = false;

            public boolean isIsleftCheck() {
                return isleftCheck;
            }

            public void setIsleftCheck(boolean isleftCheck) {
                this.isleftCheck = isleftCheck;
            }

            /**
             * The accessor pair isRightCheck/setRightCheck exposes the bean property rightCheck.
             * The left flag's pair isIsleftCheck/setIsleftCheck exposes isleftCheck, so the two
             * flags are not named symmetrically for reflective access.
             */
            public boolean isRightCheck() {
                return isRightCheck;
            }

            public void setRightCheck(boolean rightCheck) {
                isRightCheck = rightCheck;
            }

            public boolean isCorrect() {
                return isCorrect;
            }

            public void setCorrect(boolean correct) {
                isCorrect = correct;
            }

            public String getWord() {
                return word;
            }

            public void setWord(String word) {
                this.word = word;
            }

            public boolean isIsCorrect() {
                return isCorrect;
            }

            public void setIsCorrect(boolean isCorrect) {
                this.isCorrect = isCorrect;
            }

        }
    }

    /**
     * Holds one sentence as two separate strings, sentenseCn and sentenseEn. Nothing links or
     * checks their contents.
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
     * Groups a syll string with a list of word strings. The list reference is stored as passed, so
     * later changes made by the caller show through getWords.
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
