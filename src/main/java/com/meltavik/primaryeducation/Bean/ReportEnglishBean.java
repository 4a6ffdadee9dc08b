/*
 * Holds one English learning report as plain data: ParentMixBean sections for exam, spoken and
 * word results, a free-text analysis, three activity counters and two lists of labels and study
 * amounts. Each field is read and written only through its own getter and setter. Nothing is
 * checked, defaulted beyond Java's zero and null, or derived, so whatever fills the object decides
 * what the numbers mean. The nested ExamBean, SpokenBean and WordBean each group a lesson total,
 * topic counts, two int values named max_branch and mix_branch, and three lists. ExamBean and
 * WordBean also carry right and wrong topic counts, which SpokenBean lacks.
 */
package com.meltavik.primaryeducation.Bean;

import java.util.List;

public class ReportEnglishBean {

    /**
     * The three section fields are typed ParentMixBean, not the nested classes below, so a
     * ReportEnglishBean.ExamBean, SpokenBean or WordBean value cannot be assigned to them.
     */
    private ParentMixBean exam;
    private ParentMixBean spoken;
    private ParentMixBean word;
    private String analysis;
    /**
     * The counters are primitive ints, so an unset counter reads 0, the same as a real count of
     * zero.
     */
    private int english_picture_book_number;
    private int english_children_song_number;
    private int english_phonics_number;
    /**
     * belong_time and study_time are kept as two separate lists. If callers pair them by position,
     * nothing here keeps them the same length or non-null. For example, three labels with two
     * times must be guarded before indexing the third.
     */
    private List<String> belong_time;
    private List<Integer> study_time;

    public ParentMixBean getExam() {
        return exam;
    }

    public void setExam(ParentMixBean exam) {
        this.exam = exam;
    }

    public ParentMixBean getSpoken() {
        return spoken;
    }

    public void setSpoken(ParentMixBean spoken) {
        this.spoken = spoken;
    }

    public ParentMixBean getWord() {
        return word;
    }

    public void setWord(ParentMixBean word) {
        this.word = word;
    }

    public String getAnalysis() {
        return analysis;
    }

    public void setAnalysis(String analysis) {
        this.analysis = analysis;
    }

    public int getEnglish_picture_book_number() {
        return english_picture_book_number;
    }

    public void setEnglish_picture_book_number(int english_picture_book_number) {
        this.english_picture_book_number = english_picture_book_number;
    }

    public int getEnglish_children_song_number() {
        return english_children_song_number;
    }

    public void setEnglish_children_song_number(int english_children_song_number) {
        this.english_children_song_number = english_children_song_number;
    }

    public int getEnglish_phonics_number() {
        return english_phonics_number;
    }

    public void setEnglish_phonics_number(int english_phonics_number) {
        this.english_phonics_number = english_phonics_number;
    }

    public List<String> getBelong_time() {
        return belong_time;
    }

    /**
     * Stores the caller's list reference without copying it, so later changes to that list show
     * through getBelong_time; the same holds for setStudy_time.
     */
    public void setBelong_time(List<String> belong_time) {
        this.belong_time = belong_time;
    }

    public List<Integer> getStudy_time() {
        return study_time;
    }

    public void setStudy_time(List<Integer> study_time) {
        this.study_time = study_time;
    }

    /**
     * Groups one section's numbers: lesson_total, topic_number split into true_topic_number and
     * false_topic_number, the values max_branch and mix_branch, and three lists. Nothing enforces
     * that true plus false equals topic_number. For example, 10 topics with 7 true and 2 false is
     * stored as given.
     */
    public static class ExamBean {

        private int lesson_total;
        private int topic_number;
        private int true_topic_number;
        private int false_topic_number;
        private int max_branch;
        private int mix_branch;
        private List<HistoryListBean> history_list;
        /**
         * lesson_number and average_branch are independent lists. average_branch holds Integer
         * here, so a fractional average cannot be stored, unlike the Double lists in
         * ReportMathBean's nested types.
         */
        private List<Integer> lesson_number;
        private List<Integer> average_branch;

        public int getLesson_total() {
            return lesson_total;
        }

        public void setLesson_total(int lesson_total) {
            this.lesson_total = lesson_total;
        }

        public int getTopic_number() {
            return topic_number;
        }

        public void setTopic_number(int topic_number) {
            this.topic_number = topic_number;
        }

        public int getTrue_topic_number() {
            return true_topic_number;
        }

        public void setTrue_topic_number(int true_topic_number) {
            this.true_topic_number = true_topic_number;
        }

        public int getFalse_topic_number() {
            return false_topic_number;
        }

        public void setFalse_topic_number(int false_topic_number) {
            this.false_topic_number = false_topic_number;
        }

        public int getMax_branch() {
            return max_branch;
        }

        public void setMax_branch(int max_branch) {
            this.max_branch = max_branch;
        }

        public int getMix_branch() {
            return mix_branch;
        }

        public void setMix_branch(int mix_branch) {
            this.mix_branch = mix_branch;
        }

        public List<HistoryListBean> getHistory_list() {
            return history_list;
        }

        public void setHistory_list(List<HistoryListBean> history_list) {
            this.history_list = history_list;
        }

        public List<Integer> getLesson_number() {
            return lesson_number;
        }

        public void setLesson_number(List<Integer> lesson_number) {
            this.lesson_number = lesson_number;
        }

        public List<Integer> getAverage_branch() {
            return average_branch;
        }

        public void setAverage_branch(List<Integer> average_branch) {
            this.average_branch = average_branch;
        }

    }

    /**
     * Has the same shape as ExamBean minus the true and false topic counts, so code that reads
     * right or wrong counts has to know which nested type it holds.
     */
    public static class SpokenBean {

        private int lesson_total;
        private int topic_number;
        private int max_branch;
        private int mix_branch;
        private List<HistoryListBean> history_list;
        private List<Integer> lesson_number;
        private List<Integer> average_branch;

        public int getLesson_total() {
            return lesson_total;
        }

        public void setLesson_total(int lesson_total) {
            this.lesson_total = lesson_total;
        }

        public int getTopic_number() {
            return topic_number;
        }

        public void setTopic_number(int topic_number) {
            this.topic_number = topic_number;
        }

        public int getMax_branch() {
            return max_branch;
        }

        public void setMax_branch(int max_branch) {
            this.max_branch = max_branch;
        }

        public int getMix_branch() {
            return mix_branch;
        }

        public void setMix_branch(int mix_branch) {
            this.mix_branch = mix_branch;
        }

        public List<HistoryListBean> getHistory_list() {
            return history_list;
        }

        public void setHistory_list(List<HistoryListBean> history_list) {
            this.history_list = history_list;
        }

        public List<Integer> getLesson_number() {
            return lesson_number;
        }

        public void setLesson_number(List<Integer> lesson_number) {
            this.lesson_number = lesson_number;
        }

        public List<Integer> getAverage_branch() {
            return average_branch;
        }

        public void setAverage_branch(List<Integer> average_branch) {
            this.average_branch = average_branch;
        }

    }

    /**
     * Inside ReportEnglishBean the simple name WordBean means this nested class, which shadows the
     * package's Realm WordBean. Code in this file that needs the Realm type must use its fully
     * qualified name.
     */
    public static class WordBean {

        private int lesson_total;
        private int topic_number;
        private int true_topic_number;
        private int false_topic_number;
        private int max_branch;
        private int mix_branch;
        private List<HistoryListBean> history_list;
        private List<Integer> lesson_number;
        private List<Integer> average_branch;

        public int getLesson_total() {
            return lesson_total;
        }

        public void setLesson_total(int lesson_total) {
            this.lesson_total = lesson_total;
        }

        public int getTopic_number() {
            return topic_number;
        }

        public void setTopic_number(int topic_number) {
            this.topic_number = topic_number;
        }

        public int getTrue_topic_number() {
            return true_topic_number;
        }

        public void setTrue_topic_number(int true_topic_number) {
            this.true_topic_number = true_topic_number;
        }

        public int getFalse_topic_number() {
            return false_topic_number;
        }

        public void setFalse_topic_number(int false_topic_number) {
            this.false_topic_number = false_topic_number;
        }

        public int getMax_branch() {
            return max_branch;
        }

        public void setMax_branch(int max_branch) {
            this.max_branch = max_branch;
        }

        public int getMix_branch() {
            return mix_branch;
        }

        public void setMix_branch(int mix_branch) {
            this.mix_branch = mix_branch;
        }

        public List<HistoryListBean> getHistory_list() {
            return history_list;
        }

        public void setHistory_list(List<HistoryListBean> history_list) {
            this.history_list = history_list;
        }

        public List<Integer> getLesson_number() {
            return lesson_number;
        }

        public void setLesson_number(List<Integer> lesson_number) {
            this.lesson_number = lesson_number;
        }

        public List<Integer> getAverage_branch() {
            return average_branch;
        }

        public void setAverage_branch(List<Integer> average_branch) {
            this.average_branch = average_branch;
        }

    }
}
