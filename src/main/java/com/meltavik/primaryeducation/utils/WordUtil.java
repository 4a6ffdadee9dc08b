/*
 * Cleans, pads and compares word lists, and maps video file names to packaged raw resources. A
 * list passing through polishingWord is filtered to pure A–Z words and lowercased, and
 * removeDuplicateWithOrder then drops repeats. Unused single letters top the list up before it is
 * shuffled. Lowercasing must come before deduplication because removeDuplicateWithOrder compares
 * with equals and is case-sensitive. eqList lowercases only its second argument, so its first must
 * already be lowercase, as polishingWord's output is. The static field sum is scratch state that
 * each polishingWord call overwrites.
 */
package com.meltavik.primaryeducation.utils;

import com.meltavik.primaryeducation.MyApplication;
import com.meltavik.primaryeducation.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;

public class WordUtil {

    //处理单词列表，防止有非A-Z的字母单词出现
    public static List<String> polishingWord(List<String> mData) {
        //字母表a-z
        String alphabet = "abcdefghijklmnopqrstuvwxyz";
        // an will hold the single letters a–z, and these become the pool for padding.
        List<String> an = new ArrayList<String>();
        // word is the working list that is filtered in place and later replaced by the lowercase
        // list.
        List<String> word = new ArrayList<String>();
        // dowm collects the lowercased words that survive the letter filter.
        List<String> dowm = new ArrayList<String>();
        word.clear();
        dowm.clear();
        // Copying into word leaves the caller's mData untouched; a null mData throws here.
        word.addAll(mData);
        // The pattern matches only one or more ASCII letters, so empty strings, digits, spaces,
        // hyphens, apostrophes and accented letters are all dropped.
        String regEx = "^[A-Za-z]+$";

        for (int i = 0; i < word.size(); i++) {
            // A null element makes Pattern.matches throw NullPointerException.
            if (!Pattern.matches(regEx, word.get(i))) {
                // Removing an element shifts the later ones left, so i is stepped back to re-test
                // the element now at this index. Without that, the entry after each removed one
                // would be skipped.
                word.remove(i);
                i--;
            }
        }
        // Example: [Cat, dog2, cat, Dog] has already lost dog2 and now becomes [cat, cat, dog].
        for (String s : word) {
            dowm.add(s.toLowerCase());
        }
        word.clear();
        // Because everything is lowercase, the deduplication that follows treats Cat and cat as
        // one word: [cat, cat, dog] becomes [cat, dog].
        word = dowm;
        //去重
        word = removeDuplicateWithOrder(word);
        //分割字母表为数组
        String[] split = alphabet.split("");
        //将数组放入集合
        for (int i = 0; i < split.length; i++) {
            // Each element is a single letter, so an ends up holding a through z in order once any
            // empty entry is removed.
            an.add(split[i]);

        }
        //删除多余的一个空字符
        if (!an.isEmpty() && an.get(0).isEmpty()) {
            an.remove(0);
        }
        // other is created as an ArrayList, and the cast in the padding loop relies on that.
        Collection<String> other = new ArrayList<>(an);

        //删除相同的
        other.removeAll(word);
        // removeAll has just removed letters equal to a whole word, so only one-letter words such
        // as a or i shrink other; words [cat, a] leave b through z. sum is reset here so a count
        // from a previous call cannot carry over.
        sum = 0;
        // Padding target: lists of up to 15 words grow to 15 entries, lists of 16 to 20 grow to
        // 20, and longer lists get none because sum stays 0. For example, 12 words add 3 letters,
        // 18 add 2, 25 add 0 and an empty list adds 15.
        if (word.size() <= 15) {
            sum = 15 - word.size();
        } else if (15 < word.size() && word.size() <= 20) {
            sum = 20 - word.size();
        }

        // other always has enough letters. It loses at most one letter per word, so with n words
        // it holds at least 26 − n entries, which is more than the 15 − n or 20 − n needed.
        if (sum > 0) {
            for (int i = 0; i < sum; i++) {
                // Letters are taken from the front of other, so the padding is the alphabetically
                // first unused letters. For 12 words with no one-letter word, that is a, b and c.
                word.add(((ArrayList<String>) other).get(i));
            }
        }
        //随机打乱排序
        Collections.shuffle(word);

        // The result is a new list, never mData itself. Its order differs between calls, and
        // padded letters are mixed in among the words.
        return word;
    }

    //剔除重复的元素，并且保持原来的顺序
    public static List<String> removeDuplicateWithOrder(List list) {
        // The set records every element already seen; membership uses equals and hashCode, so
        // string matching is case-sensitive.
        Set set = new HashSet();
        List newList = new ArrayList();
        // The raw types let any element type through, not only strings.
        for (Iterator iter = list.iterator(); iter.hasNext(); ) {
            Object element = iter.next();
            // HashSet.add returns false for an element that is already present, so only first
            // occurrences reach newList. For example, [b, a, b, c, a] gives [b, a, c].
            if (set.add(element)) {
                newList.add(element);
            }
        }
        // The argument itself is rewritten in place and returned, so anyone holding that list sees
        // the deduplicated contents; it must be a modifiable list.
        list.clear();
        list.addAll(newList);
        return list;
    }

    /**
     * Holds polishingWord's padding count. Being static, it is shared by all calls and only
     * meaningful during one.
     */
    private static int sum;


    /**
     * Returns true only when both lists have the same size and each item of rightWordCode equals
     * the lowercased item of chooseWordCode at the same index. Case is folded only on the second
     * list: [cat] against [CAT] is true, but [Cat] against [cat] is false. Two empty lists give
     * true.
     */
    public static boolean eqList(List<String> rightWordCode, List<String> chooseWordCode) {
        //获取到具体元素的总个数
        int len1 = rightWordCode.size();
        int len2 = chooseWordCode.size();
        //定义一个标志值，true说明两个列表逐项相同（忽略第二个列表的大小写）
        boolean flag = true;
        // The size check must come first; otherwise a shorter chooseWordCode would make get(i)
        // throw IndexOutOfBoundsException.
        if (len1 == len2) {
            for (int i = 0; i < rightWordCode.size(); i++) {
                // Order matters: [a, b] against [b, a] fails at index 0. A null element in either
                // list throws here.
                if (!rightWordCode.get(i).equals(chooseWordCode.get(i).toLowerCase())) {
                    // The loop stops at the first mismatch, since one difference already decides
                    // the result.
                    flag = false;
                    break;
                }
            }
        } else {
            flag = false;
        }

        //返回flag
        return flag;
    }


    //根据名称获取视频资源ID
    public static String getVideoResources(String s) {
        // Each case maps a name N_1.mp4 or N_2.mp4, for N from 0 to 47, to an android.resource
        // URI. The URI is built from the app package name and the integer id of the matching raw
        // resource; 3_2.mp4 gives the package URI ending in the value of R.raw.video_3_2. A null
        // name throws, as any switch on a null String does.
        switch (s) {
            case "0_1.mp4":
                return "android.resource://" + MyApplication.getContext().getPackageName() + "/" + R.raw.video_0_1;
            case "0_2.mp4":
                return "android.resource://" + MyApplication.getContext().getPackageName() + "/" + R.raw.video_0_2;
            case "1_1.mp4":
                return "android.resource://" + MyApplication.getContext().getPackageName() + "/" + R.raw.video_1_1;
            case "1_2.mp4":
                return "android.resource://" + MyApplication.getContext().getPackageName() + "/" + R.raw.video_1_2;
            case "2_1.mp4":
                return "android.resource://" + MyApplication.getContext().getPackageName() + "/" + R.raw.video_2_1;
            case "2_2.mp4":
                return "android.resource://" + MyApplication.getContext().getPackageName() + "/" + R.raw.video_2_2;
            case "3_1.mp4":
                return "android.resource://" + MyApplication.getContext().getPackageName() + "/" + R.raw.video_3_1;
            case "3_2.mp4":
                return "android.resource://" + MyApplication.getContext().getPackageName() + "/" + R.raw.video_3_2;
            case "4_1.mp4":
                return "android.resource://" + MyApplication.getContext().getPackageName() + "/" + R.raw.video_4_1;
            case "4_2.mp4":
                return "android.resource://" + MyApplication.getContext().getPackageName() + "/" + R.raw.video_4_2;
            case "5_1.mp4":
                return "android.resource://" + MyApplication.getContext().getPackageName() + "/" + R.raw.video_5_1;
            case "5_2.mp4":
                return "android.resource://" + MyApplication.getContext().getPackageName() + "/" + R.raw.video_5_2;
            case "6_1.mp4":
                return "android.resource://" + MyApplication.getContext().getPackageName() + "/" + R.raw.video_6_1;
            case "6_2.mp4":
                return "android.resource://" + MyApplication.getContext().getPackageName() + "/" + R.raw.video_6_2;
            case "7_1.mp4":
                return "android.resource://" + MyApplication.getContext().getPackageName() + "/" + R.raw.video_7_1;
            case "7_2.mp4":
                return "android.resource://" + MyApplication.getContext().getPackageName() + "/" + R.raw.video_7_2;
            case "8_1.mp4":
                return "android.resource://" + MyApplication.getContext().getPackageName() + "/" + R.raw.video_8_1;
            case "8_2.mp4":
                return "android.resource://" + MyApplication.getContext().getPackageName() + "/" + R.raw.video_8_2;
            case "9_1.mp4":
                return "android.resource://" + MyApplication.getContext().getPackageName() + "/" + R.raw.video_9_1;
            case "9_2.mp4":
                return "android.resource://" + MyApplication.getContext().getPackageName() + "/" + R.raw.video_9_2;
            // Names are matched exactly as whole strings, so 10_1.mp4 is its own case and is never
            // confused with 1_1.mp4.
            case "10_1.mp4":
                return "android.resource://" + MyApplication.getContext().getPackageName() + "/" + R.raw.video_10_1;
            case "10_2.mp4":
                return "android.resource://" + MyApplication.getContext().getPackageName() + "/" + R.raw.video_10_2;
            case "11_1.mp4":
                return "android.resource://" + MyApplication.getContext().getPackageName() + "/" + R.raw.video_11_1;
            case "11_2.mp4":
                return "android.resource://" + MyApplication.getContext().getPackageName() + "/" + R.raw.video_11_2;
            case "12_1.mp4":
                return "android.resource://" + MyApplication.getContext().getPackageName() + "/" + R.raw.video_12_1;
            case "12_2.mp4":
                return "android.resource://" + MyApplication.getContext().getPackageName() + "/" + R.raw.video_12_2;
            case "13_1.mp4":
                return "android.resource://" + MyApplication.getContext().getPackageName() + "/" + R.raw.video_13_1;
            case "13_2.mp4":
                return "android.resource://" + MyApplication.getContext().getPackageName() + "/" + R.raw.video_13_2;
            case "14_1.mp4":
                return "android.resource://" + MyApplication.getContext().getPackageName() + "/" + R.raw.video_14_1;
            case "14_2.mp4":
                return "android.resource://" + MyApplication.getContext().getPackageName() + "/" + R.raw.video_14_2;
            case "15_1.mp4":
                return "android.resource://" + MyApplication.getContext().getPackageName() + "/" + R.raw.video_15_1;
            case "15_2.mp4":
                return "android.resource://" + MyApplication.getContext().getPackageName() + "/" + R.raw.video_15_2;
            case "16_1.mp4":
                return "android.resource://" + MyApplication.getContext().getPackageName() + "/" + R.raw.video_16_1;
            case "16_2.mp4":
                return "android.resource://" + MyApplication.getContext().getPackageName() + "/" + R.raw.video_16_2;
            case "17_1.mp4":
                return "android.resource://" + MyApplication.getContext().getPackageName() + "/" + R.raw.video_17_1;
            case "17_2.mp4":
                return "android.resource://" + MyApplication.getContext().getPackageName() + "/" + R.raw.video_17_2;
            case "18_1.mp4":
                return "android.resource://" + MyApplication.getContext().getPackageName() + "/" + R.raw.video_18_1;
            case "18_2.mp4":
                return "android.resource://" + MyApplication.getContext().getPackageName() + "/" + R.raw.video_18_2;
            case "19_1.mp4":
                return "android.resource://" + MyApplication.getContext().getPackageName() + "/" + R.raw.video_19_1;
            case "19_2.mp4":
                return "android.resource://" + MyApplication.getContext().getPackageName() + "/" + R.raw.video_19_2;

            // From 20 on, the cases follow the same two-per-number pattern up to 47.
            case "20_1.mp4":
                return "android.resource://" + MyApplication.getContext().getPackageName() + "/" + R.raw.video_20_1;
            case "20_2.mp4":
                return "android.resource://" + MyApplication.getContext().getPackageName() + "/" + R.raw.video_20_2;
            case "21_1.mp4":
                return "android.resource://" + MyApplication.getContext().getPackageName() + "/" + R.raw.video_21_1;
            case "21_2.mp4":
                return "android.resource://" + MyApplication.getContext().getPackageName() + "/" + R.raw.video_21_2;
            case "22_1.mp4":
                return "android.resource://" + MyApplication.getContext().getPackageName() + "/" + R.raw.video_22_1;
            case "22_2.mp4":
                return "android.resource://" + MyApplication.getContext().getPackageName() + "/" + R.raw.video_22_2;
            case "23_1.mp4":
                return "android.resource://" + MyApplication.getContext().getPackageName() + "/" + R.raw.video_23_1;
            case "23_2.mp4":
                return "android.resource://" + MyApplication.getContext().getPackageName() + "/" + R.raw.video_23_2;
            case "24_1.mp4":
                return "android.resource://" + MyApplication.getContext().getPackageName() + "/" + R.raw.video_24_1;
            case "24_2.mp4":
                return "android.resource://" + MyApplication.getContext().getPackageName() + "/" + R.raw.video_24_2;
            case "25_1.mp4":
                return "android.resource://" + MyApplication.getContext().getPackageName() + "/" + R.raw.video_25_1;
            case "25_2.mp4":
                return "android.resource://" + MyApplication.getContext().getPackageName() + "/" + R.raw.video_25_2;
            case "26_1.mp4":
                return "android.resource://" + MyApplication.getContext().getPackageName() + "/" + R.raw.video_26_1;
            case "26_2.mp4":
                return "android.resource://" + MyApplication.getContext().getPackageName() + "/" + R.raw.video_26_2;
            case "27_1.mp4":
                return "android.resource://" + MyApplication.getContext().getPackageName() + "/" + R.raw.video_27_1;
            case "27_2.mp4":
                return "android.resource://" + MyApplication.getContext().getPackageName() + "/" + R.raw.video_27_2;
            case "28_1.mp4":
                return "android.resource://" + MyApplication.getContext().getPackageName() + "/" + R.raw.video_28_1;
            case "28_2.mp4":
                return "android.resource://" + MyApplication.getContext().getPackageName() + "/" + R.raw.video_28_2;
            case "29_1.mp4":
                return "android.resource://" + MyApplication.getContext().getPackageName() + "/" + R.raw.video_29_1;
            case "29_2.mp4":
                return "android.resource://" + MyApplication.getContext().getPackageName() + "/" + R.raw.video_29_2;
            case "30_1.mp4":
                return "android.resource://" + MyApplication.getContext().getPackageName() + "/" + R.raw.video_30_1;
            case "30_2.mp4":
                return "android.resource://" + MyApplication.getContext().getPackageName() + "/" + R.raw.video_30_2;
            case "31_1.mp4":
                return "android.resource://" + MyApplication.getContext().getPackageName() + "/" + R.raw.video_31_1;
            case "31_2.mp4":
                return "android.resource://" + MyApplication.getContext().getPackageName() + "/" + R.raw.video_31_2;
            case "32_1.mp4":
                return "android.resource://" + MyApplication.getContext().getPackageName() + "/" + R.raw.video_32_1;
            case "32_2.mp4":
                return "android.resource://" + MyApplication.getContext().getPackageName() + "/" + R.raw.video_32_2;
            case "33_1.mp4":
                return "android.resource://" + MyApplication.getContext().getPackageName() + "/" + R.raw.video_33_1;
            case "33_2.mp4":
                return "android.resource://" + MyApplication.getContext().getPackageName() + "/" + R.raw.video_33_2;
            case "34_1.mp4":
                return "android.resource://" + MyApplication.getContext().getPackageName() + "/" + R.raw.video_34_1;
            case "34_2.mp4":
                return "android.resource://" + MyApplication.getContext().getPackageName() + "/" + R.raw.video_34_2;
            case "35_1.mp4":
                return "android.resource://" + MyApplication.getContext().getPackageName() + "/" + R.raw.video_35_1;
            case "35_2.mp4":
                return "android.resource://" + MyApplication.getContext().getPackageName() + "/" + R.raw.video_35_2;
            case "36_1.mp4":
                return "android.resource://" + MyApplication.getContext().getPackageName() + "/" + R.raw.video_36_1;
            case "36_2.mp4":
                return "android.resource://" + MyApplication.getContext().getPackageName() + "/" + R.raw.video_36_2;
            case "37_1.mp4":
                return "android.resource://" + MyApplication.getContext().getPackageName() + "/" + R.raw.video_37_1;
            case "37_2.mp4":
                return "android.resource://" + MyApplication.getContext().getPackageName() + "/" + R.raw.video_37_2;
            case "38_1.mp4":
                return "android.resource://" + MyApplication.getContext().getPackageName() + "/" + R.raw.video_38_1;
            case "38_2.mp4":
                return "android.resource://" + MyApplication.getContext().getPackageName() + "/" + R.raw.video_38_2;
            case "39_1.mp4":
                return "android.resource://" + MyApplication.getContext().getPackageName() + "/" + R.raw.video_39_1;
            case "39_2.mp4":
                return "android.resource://" + MyApplication.getContext().getPackageName() + "/" + R.raw.video_39_2;
            case "40_1.mp4":
                return "android.resource://" + MyApplication.getContext().getPackageName() + "/" + R.raw.video_40_1;
            case "40_2.mp4":
                return "android.resource://" + MyApplication.getContext().getPackageName() + "/" + R.raw.video_40_2;
            case "41_1.mp4":
                return "android.resource://" + MyApplication.getContext().getPackageName() + "/" + R.raw.video_41_1;
            case "41_2.mp4":
                return "android.resource://" + MyApplication.getContext().getPackageName() + "/" + R.raw.video_41_2;
            case "42_1.mp4":
                return "android.resource://" + MyApplication.getContext().getPackageName() + "/" + R.raw.video_42_1;
            case "42_2.mp4":
                return "android.resource://" + MyApplication.getContext().getPackageName() + "/" + R.raw.video_42_2;
            case "43_1.mp4":
                return "android.resource://" + MyApplication.getContext().getPackageName() + "/" + R.raw.video_43_1;
            case "43_2.mp4":
                return "android.resource://" + MyApplication.getContext().getPackageName() + "/" + R.raw.video_43_2;
            case "44_1.mp4":
                return "android.resource://" + MyApplication.getContext().getPackageName() + "/" + R.raw.video_44_1;
            case "44_2.mp4":
                return "android.resource://" + MyApplication.getContext().getPackageName() + "/" + R.raw.video_44_2;
            case "45_1.mp4":
                return "android.resource://" + MyApplication.getContext().getPackageName() + "/" + R.raw.video_45_1;
            case "45_2.mp4":
                return "android.resource://" + MyApplication.getContext().getPackageName() + "/" + R.raw.video_45_2;
            case "46_1.mp4":
                return "android.resource://" + MyApplication.getContext().getPackageName() + "/" + R.raw.video_46_1;
            case "46_2.mp4":
                return "android.resource://" + MyApplication.getContext().getPackageName() + "/" + R.raw.video_46_2;
            case "47_1.mp4":
                return "android.resource://" + MyApplication.getContext().getPackageName() + "/" + R.raw.video_47_1;
            case "47_2.mp4":
                return "android.resource://" + MyApplication.getContext().getPackageName() + "/" + R.raw.video_47_2;
            // Any other name, including differences in case or spacing, yields an empty string
            // rather than null, so callers should test for empty before playing.
            default:
                return "";
        }

    }

    /**
     * Returns true only when the first character is an ASCII letter in either case; the rest of
     * the string is never examined, so a1 is true and 1a is false. An empty string throws
     * StringIndexOutOfBoundsException at charAt(0), and null throws NullPointerException.
     */
    public static boolean isZIMU(String wordCode) {
        char c = wordCode.charAt(0);
        // 当不区分大小写时
        if ((c >= 'A' && c <= 'Z') || (c >= 'a' && c <= 'z'))
            return true;
        return false;
    }


}
