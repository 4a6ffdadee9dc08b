/*
 * Holds one math learning report as plain data: ParentMixBean sections for oral and exam results,
 * two activity counters, a free-text analysis and two lists of labels and study amounts. Fields
 * are read and written only through matching getters and setters, with no validation or computed
 * values. The nested OralBean and ExamBean share one identical shape: lesson and topic counts, two
 * int values named max_branch and mix_branch, and three lists. They differ from their English
 * counterparts only in keeping average_branch as Double values.
 */
package com.meltavik.primaryeducation.Bean;

import java.util.List;

public class ReportMathBean {

        /**
         * oral and exam are typed ParentMixBean rather than the nested OralBean or ExamBean, so
         * values of the nested types cannot be stored in these fields.
         */
        private ParentMixBean oral;
        private ParentMixBean exam;
        /**
         * Primitive int counters start at 0, so an unset count cannot be told apart from a count
         * of zero.
         */
        private int math_story_read_number;
        private int math_paper_download_number;
        private String analysis;
        /**
         * As in the English report, nothing keeps belong_time and study_time equal in length or
         * non-null. A caller pairing them by index must check both sizes first.
         */
        private List<String> belong_time;
        private List<Integer> study_time;

        public ParentMixBean getExam() {
            return exam;
        }

        public void setExam(ParentMixBean exam) {
            this.exam = exam;
        }

        public ParentMixBean getOral() {
            return oral;
        }

        public void setOral(ParentMixBean oral) {
            this.oral = oral;
        }

        public String getAnalysis() {
            return analysis;
        }

        public void setAnalysis(String analysis) {
            this.analysis = analysis;
        }

        public int getMath_paper_download_number() {
            return math_paper_download_number;
        }

        public void setMath_paper_download_number(int math_paper_download_number) {
            this.math_paper_download_number = math_paper_download_number;
        }

        public int getMath_story_read_number() {
            return math_story_read_number;
        }

        public void setMath_story_read_number(int math_story_read_number) {
            this.math_story_read_number = math_story_read_number;
        }

        public List<String> getBelong_time() {
            return belong_time;
        }

        public void setBelong_time(List<String> belong_time) {
            this.belong_time = belong_time;
        }

        public List<Integer> getStudy_time() {
            return study_time;
        }

        /**
         * Stores the given list itself, so mutating the caller's list afterwards changes what
         * getStudy_time returns.
         */
        public void setStudy_time(List<Integer> study_time) {
            this.study_time = study_time;
        }

        /**
         * Both nested types are static, so they can be built without a ReportMathBean instance.
         */
        public static class OralBean {

            private int lesson_total;
            private int topic_number;
            /**
             * Nothing ties true_topic_number plus false_topic_number to topic_number. For example,
             * 20 topics with 15 true and 4 false is accepted as is.
             */
            private int true_topic_number;
            private int false_topic_number;
            private int max_branch;
            private int mix_branch;
            private List<HistoryListBean> history_list;
            private List<Integer> lesson_number;
            /**
             * average_branch holds boxed Double values, so an element may be null, and unboxing a
             * null element to double throws NullPointerException.
             */
            private List<Double> average_branch;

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

            public List<Double> getAverage_branch() {
                return average_branch;
            }

            public void setAverage_branch(List<Double> average_branch) {
                this.average_branch = average_branch;
            }

        }

        /**
         * ReportMathBean.ExamBean is a distinct type from ReportEnglishBean.ExamBean despite the
         * shared simple name, so imports and qualified names must pick the right one. Its fields
         * and types match OralBean exactly.
         */
        public static class ExamBean {

            private int lesson_total;
            private int topic_number;
            private int true_topic_number;
            private int false_topic_number;
            private int max_branch;
            private int mix_branch;
            private List<HistoryListBean> history_list;
            private List<Integer> lesson_number;
            /**
             * Double here, as in OralBean, while ReportEnglishBean's nested lists use Integer, so
             * shared code cannot treat both subjects' averages as one list type.
             */
            private List<Double> average_branch;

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

            public List<Double> getAverage_branch() {
                return average_branch;
            }

            public void setAverage_branch(List<Double> average_branch) {
                this.average_branch = average_branch;
            }

        }
}
