package com.meltavik.primaryeducation.utils;

import android.icu.text.Transliterator;

/**
 * Chinese characters to toneless pinyin through the platform's ICU transliterator.
 */
public class HanziToPinyin {

    private static Transliterator transliterator;

    /**
     * "张三" gives "zhangsan"; other characters pass through.
     */
    public static synchronized String getPinYin(String hanzi) {
        if (hanzi == null) {
            return "";
        }
        if (transliterator == null) {
            transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII; Lower");
        }
        return transliterator.transliterate(hanzi).replace(" ", "");
    }
}
