/*
 * Holds the sentences of a spoken lesson; each entry comes with an id, sentence, sound path,
 * Chinese text and volume. Each entry also keeps per-sentence state that callers set later: the
 * flags isshowchinese, choice and auto, a score, three point values and a Result object. The list
 * itself has a setter, so the whole set can be replaced.
 */
package com.meltavik.primaryeducation.Bean;

import com.meltavik.primaryeducation.utils.result.Result;
import java.util.List;

/**
 * Decrypted data of the answer to /e/get_spoken_lesson/, parsed by Gson: field names are the JSON
 * keys.
 */
public class PrepareReadBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private int id;
        private String sentence;
        private String sound_path;
        /**
         * isshowchinese, choice, score, the three point fields, auto and mResult have setters.
         * When the JSON lacks those keys they start as false, 0 or null until callers store
         * values.
         */
        private boolean isshowchinese;
        private String chinese;
        private boolean choice;
        private int score;
        private int wanzhengPoint;
        private int zhunquegPoint;
        private int liuchangPoint;
        /**
         * volume has no setter, so it keeps whatever value the JSON gave, or 0 if the key is
         * absent.
         */
        private int volume;
        private boolean auto;
        /**
         * Gson would also try to fill mResult from a JSON key of exactly that name, using the
         * fields of Result.
         */
        private Result mResult;

        public int getId() {
            return id;
        }

        public String getSentence() {
            return sentence;
        }

        public String getSound_path() {
            return sound_path;
        }

        public boolean isIsshowchinese() {
            return isshowchinese;
        }

        public void setIsshowchinese(boolean isshowchinese) {
            this.isshowchinese = isshowchinese;
        }

        public String getChinese() {
            return chinese;
        }

        public boolean isChoice() {
            return choice;
        }

        public void setChoice(boolean choice) {
            this.choice = choice;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public int getWanzhengPoint() {
            return wanzhengPoint;
        }

        public void setWanzhengPoint(int wanzhengPoint) {
            this.wanzhengPoint = wanzhengPoint;
        }

        public int getZhunquegPoint() {
            return zhunquegPoint;
        }

        public void setZhunquegPoint(int zhunquegPoint) {
            this.zhunquegPoint = zhunquegPoint;
        }

        public int getLiuchangPoint() {
            return liuchangPoint;
        }

        public void setLiuchangPoint(int liuchangPoint) {
            this.liuchangPoint = liuchangPoint;
        }

        public int getVolume() {
            return volume;
        }

        public boolean isAuto() {
            return auto;
        }

        public void setAuto(boolean auto) {
            this.auto = auto;
        }

        public Result getmResult() {
            return mResult;
        }

        public void setmResult(Result mResult) {
            this.mResult = mResult;
        }
    }
}
