package com.meltavik.primaryeducation.utils;

import com.meltavik.primaryeducation.MyApplication;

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
        List<String> an = new ArrayList<String>();
        List<String> word = new ArrayList<String>();
        List<String> dowm = new ArrayList<String>();
        word.clear();
        dowm.clear();
        word.addAll(mData);
        String regEx = "^[A-Za-z]+$";

        for (int i = 0; i < word.size(); i++) {
            if (!Pattern.matches(regEx, word.get(i))) {
                word.remove(i);
                i--;
            }
        }
        for (String s : word) {
            dowm.add(s.toLowerCase());
        }
        word.clear();
        word = dowm;
        //去重
        word = removeDuplicateWithOrder(word);
        //分割字母表为数组
        String[] split = alphabet.split("");
        //将数组放入集合
        for (int i = 0; i < split.length; i++) {
            an.add(split[i]);

        }
        //删除多余的一个空字符
        if (!an.isEmpty() && an.get(0).isEmpty()) {
            an.remove(0);
        }
        Collection<String> other = new ArrayList<>(an);

        //删除相同的
        other.removeAll(word);
        sum = 0;
        if (word.size() <= 15) {
            sum = 15 - word.size();
        } else if (15 < word.size() && word.size() <= 20) {
            sum = 20 - word.size();
        }

        if (sum > 0) {
            for (int i = 0; i < sum; i++) {
                word.add(((ArrayList<String>) other).get(i));
            }
        }
        //随机打乱排序
        Collections.shuffle(word);

        return word;
    }

    //剔除重复的元素，并且保持原来的顺序
    public static List<String> removeDuplicateWithOrder(List list) {
        Set set = new HashSet();
        List newList = new ArrayList();
        for (Iterator iter = list.iterator(); iter.hasNext(); ) {
            Object element = iter.next();
            if (set.add(element)) {
                newList.add(element);
            }
        }
        list.clear();
        list.addAll(newList);
        return list;
    }

    private static int sum;


    public static boolean eqList(List<String> rightWordCode, List<String> chooseWordCode) {
        //获取到具体元素的总个数
        int len1 = rightWordCode.size();
        int len2 = chooseWordCode.size();
        //定义一个标志值，true说明两个列表逐项相同（忽略第二个列表的大小写）
        boolean flag = true;
        if (len1 == len2) {
            for (int i = 0; i < rightWordCode.size(); i++) {
                if (!rightWordCode.get(i).equals(chooseWordCode.get(i).toLowerCase())) {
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
        switch (s) {
            case "0_1.mp4":
                return "android.resource://" + MyApplication.getContext().getPackageName() + "/2131558400";
            case "0_2.mp4":
                return "android.resource://" + MyApplication.getContext().getPackageName() + "/2131558401";
            case "1_1.mp4":
                return "android.resource://" + MyApplication.getContext().getPackageName() + "/2131558422";
            case "1_2.mp4":
                return "android.resource://" + MyApplication.getContext().getPackageName() + "/2131558423";
            case "2_1.mp4":
                return "android.resource://" + MyApplication.getContext().getPackageName() + "/2131558444";
            case "2_2.mp4":
                return "android.resource://" + MyApplication.getContext().getPackageName() + "/2131558445";
            case "3_1.mp4":
                return "android.resource://" + MyApplication.getContext().getPackageName() + "/2131558466";
            case "3_2.mp4":
                return "android.resource://" + MyApplication.getContext().getPackageName() + "/2131558467";
            case "4_1.mp4":
                return "android.resource://" + MyApplication.getContext().getPackageName() + "/2131558484";
            case "4_2.mp4":
                return "android.resource://" + MyApplication.getContext().getPackageName() + "/2131558485";
            case "5_1.mp4":
                return "android.resource://" + MyApplication.getContext().getPackageName() + "/2131558486";
            case "5_2.mp4":
                return "android.resource://" + MyApplication.getContext().getPackageName() + "/2131558487";
            case "6_1.mp4":
                return "android.resource://" + MyApplication.getContext().getPackageName() + "/2131558488";
            case "6_2.mp4":
                return "android.resource://" + MyApplication.getContext().getPackageName() + "/2131558489";
            case "7_1.mp4":
                return "android.resource://" + MyApplication.getContext().getPackageName() + "/2131558490";
            case "7_2.mp4":
                return "android.resource://" + MyApplication.getContext().getPackageName() + "/2131558491";
            case "8_1.mp4":
                return "android.resource://" + MyApplication.getContext().getPackageName() + "/2131558492";
            case "8_2.mp4":
                return "android.resource://" + MyApplication.getContext().getPackageName() + "/2131558493";
            case "9_1.mp4":
                return "android.resource://" + MyApplication.getContext().getPackageName() + "/2131558494";
            case "9_2.mp4":
                return "android.resource://" + MyApplication.getContext().getPackageName() + "/2131558495";
            case "10_1.mp4":
                return "android.resource://" + MyApplication.getContext().getPackageName() + "/2131558402";
            case "10_2.mp4":
                return "android.resource://" + MyApplication.getContext().getPackageName() + "/2131558403";
            case "11_1.mp4":
                return "android.resource://" + MyApplication.getContext().getPackageName() + "/2131558404";
            case "11_2.mp4":
                return "android.resource://" + MyApplication.getContext().getPackageName() + "/2131558405";
            case "12_1.mp4":
                return "android.resource://" + MyApplication.getContext().getPackageName() + "/2131558406";
            case "12_2.mp4":
                return "android.resource://" + MyApplication.getContext().getPackageName() + "/2131558407";
            case "13_1.mp4":
                return "android.resource://" + MyApplication.getContext().getPackageName() + "/2131558408";
            case "13_2.mp4":
                return "android.resource://" + MyApplication.getContext().getPackageName() + "/2131558409";
            case "14_1.mp4":
                return "android.resource://" + MyApplication.getContext().getPackageName() + "/2131558410";
            case "14_2.mp4":
                return "android.resource://" + MyApplication.getContext().getPackageName() + "/2131558411";
            case "15_1.mp4":
                return "android.resource://" + MyApplication.getContext().getPackageName() + "/2131558412";
            case "15_2.mp4":
                return "android.resource://" + MyApplication.getContext().getPackageName() + "/2131558413";
            case "16_1.mp4":
                return "android.resource://" + MyApplication.getContext().getPackageName() + "/2131558414";
            case "16_2.mp4":
                return "android.resource://" + MyApplication.getContext().getPackageName() + "/2131558415";
            case "17_1.mp4":
                return "android.resource://" + MyApplication.getContext().getPackageName() + "/2131558416";
            case "17_2.mp4":
                return "android.resource://" + MyApplication.getContext().getPackageName() + "/2131558417";
            case "18_1.mp4":
                return "android.resource://" + MyApplication.getContext().getPackageName() + "/2131558418";
            case "18_2.mp4":
                return "android.resource://" + MyApplication.getContext().getPackageName() + "/2131558419";
            case "19_1.mp4":
                return "android.resource://" + MyApplication.getContext().getPackageName() + "/2131558420";
            case "19_2.mp4":
                return "android.resource://" + MyApplication.getContext().getPackageName() + "/2131558421";

            case "20_1.mp4":
                return "android.resource://" + MyApplication.getContext().getPackageName() + "/2131558424";
            case "20_2.mp4":
                return "android.resource://" + MyApplication.getContext().getPackageName() + "/2131558425";
            case "21_1.mp4":
                return "android.resource://" + MyApplication.getContext().getPackageName() + "/2131558426";
            case "21_2.mp4":
                return "android.resource://" + MyApplication.getContext().getPackageName() + "/2131558427";
            case "22_1.mp4":
                return "android.resource://" + MyApplication.getContext().getPackageName() + "/2131558428";
            case "22_2.mp4":
                return "android.resource://" + MyApplication.getContext().getPackageName() + "/2131558429";
            case "23_1.mp4":
                return "android.resource://" + MyApplication.getContext().getPackageName() + "/2131558430";
            case "23_2.mp4":
                return "android.resource://" + MyApplication.getContext().getPackageName() + "/2131558431";
            case "24_1.mp4":
                return "android.resource://" + MyApplication.getContext().getPackageName() + "/2131558432";
            case "24_2.mp4":
                return "android.resource://" + MyApplication.getContext().getPackageName() + "/2131558433";
            case "25_1.mp4":
                return "android.resource://" + MyApplication.getContext().getPackageName() + "/2131558434";
            case "25_2.mp4":
                return "android.resource://" + MyApplication.getContext().getPackageName() + "/2131558435";
            case "26_1.mp4":
                return "android.resource://" + MyApplication.getContext().getPackageName() + "/2131558436";
            case "26_2.mp4":
                return "android.resource://" + MyApplication.getContext().getPackageName() + "/2131558437";
            case "27_1.mp4":
                return "android.resource://" + MyApplication.getContext().getPackageName() + "/2131558438";
            case "27_2.mp4":
                return "android.resource://" + MyApplication.getContext().getPackageName() + "/2131558439";
            case "28_1.mp4":
                return "android.resource://" + MyApplication.getContext().getPackageName() + "/2131558440";
            case "28_2.mp4":
                return "android.resource://" + MyApplication.getContext().getPackageName() + "/2131558441";
            case "29_1.mp4":
                return "android.resource://" + MyApplication.getContext().getPackageName() + "/2131558442";
            case "29_2.mp4":
                return "android.resource://" + MyApplication.getContext().getPackageName() + "/2131558443";
            case "30_1.mp4":
                return "android.resource://" + MyApplication.getContext().getPackageName() + "/2131558446";
            case "30_2.mp4":
                return "android.resource://" + MyApplication.getContext().getPackageName() + "/2131558447";
            case "31_1.mp4":
                return "android.resource://" + MyApplication.getContext().getPackageName() + "/2131558448";
            case "31_2.mp4":
                return "android.resource://" + MyApplication.getContext().getPackageName() + "/2131558449";
            case "32_1.mp4":
                return "android.resource://" + MyApplication.getContext().getPackageName() + "/2131558450";
            case "32_2.mp4":
                return "android.resource://" + MyApplication.getContext().getPackageName() + "/2131558451";
            case "33_1.mp4":
                return "android.resource://" + MyApplication.getContext().getPackageName() + "/2131558452";
            case "33_2.mp4":
                return "android.resource://" + MyApplication.getContext().getPackageName() + "/2131558453";
            case "34_1.mp4":
                return "android.resource://" + MyApplication.getContext().getPackageName() + "/2131558454";
            case "34_2.mp4":
                return "android.resource://" + MyApplication.getContext().getPackageName() + "/2131558455";
            case "35_1.mp4":
                return "android.resource://" + MyApplication.getContext().getPackageName() + "/2131558456";
            case "35_2.mp4":
                return "android.resource://" + MyApplication.getContext().getPackageName() + "/2131558457";
            case "36_1.mp4":
                return "android.resource://" + MyApplication.getContext().getPackageName() + "/2131558458";
            case "36_2.mp4":
                return "android.resource://" + MyApplication.getContext().getPackageName() + "/2131558459";
            case "37_1.mp4":
                return "android.resource://" + MyApplication.getContext().getPackageName() + "/2131558460";
            case "37_2.mp4":
                return "android.resource://" + MyApplication.getContext().getPackageName() + "/2131558461";
            case "38_1.mp4":
                return "android.resource://" + MyApplication.getContext().getPackageName() + "/2131558462";
            case "38_2.mp4":
                return "android.resource://" + MyApplication.getContext().getPackageName() + "/2131558463";
            case "39_1.mp4":
                return "android.resource://" + MyApplication.getContext().getPackageName() + "/2131558464";
            case "39_2.mp4":
                return "android.resource://" + MyApplication.getContext().getPackageName() + "/2131558465";
            case "40_1.mp4":
                return "android.resource://" + MyApplication.getContext().getPackageName() + "/2131558468";
            case "40_2.mp4":
                return "android.resource://" + MyApplication.getContext().getPackageName() + "/2131558469";
            case "41_1.mp4":
                return "android.resource://" + MyApplication.getContext().getPackageName() + "/2131558470";
            case "41_2.mp4":
                return "android.resource://" + MyApplication.getContext().getPackageName() + "/2131558471";
            case "42_1.mp4":
                return "android.resource://" + MyApplication.getContext().getPackageName() + "/2131558472";
            case "42_2.mp4":
                return "android.resource://" + MyApplication.getContext().getPackageName() + "/2131558473";
            case "43_1.mp4":
                return "android.resource://" + MyApplication.getContext().getPackageName() + "/2131558474";
            case "43_2.mp4":
                return "android.resource://" + MyApplication.getContext().getPackageName() + "/2131558475";
            case "44_1.mp4":
                return "android.resource://" + MyApplication.getContext().getPackageName() + "/2131558476";
            case "44_2.mp4":
                return "android.resource://" + MyApplication.getContext().getPackageName() + "/2131558477";
            case "45_1.mp4":
                return "android.resource://" + MyApplication.getContext().getPackageName() + "/2131558478";
            case "45_2.mp4":
                return "android.resource://" + MyApplication.getContext().getPackageName() + "/2131558479";
            case "46_1.mp4":
                return "android.resource://" + MyApplication.getContext().getPackageName() + "/2131558480";
            case "46_2.mp4":
                return "android.resource://" + MyApplication.getContext().getPackageName() + "/2131558481";
            case "47_1.mp4":
                return "android.resource://" + MyApplication.getContext().getPackageName() + "/2131558482";
            case "47_2.mp4":
                return "android.resource://" + MyApplication.getContext().getPackageName() + "/2131558483";
            default:
                return "";
        }

    }

    public static boolean isZIMU(String wordCode) {
        char c = wordCode.charAt(0);
        // 当不区分大小写时
        if ((c >= 'A' && c <= 'Z') || (c >= 'a' && c <= 'z'))
            return true;
        return false;
    }


}
