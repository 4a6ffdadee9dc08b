/*
 * Static helpers for an Android app that color substrings for TextViews with spans, parse and
 * format numeric strings, turn timestamps into display text, validate input with regular
 * expressions, convert bitmaps to and from Base64, read asset files and map answer positions to
 * option letters. The class keeps no mutable state, and most methods stand alone. A few call each
 * other: the two-decimal formatters clean input through ToNumber, which relies on isNum;
 * stringToDoubleTod2Split calls stringToDoubleTod0; the list form of getABCForPosition calls the
 * int form; includeWordChangeColor counts with countStr. The single-color highlighters read colors
 * from MyApplication.getInstance() resources, so the application instance must already exist when
 * they run.
 */
package com.meltavik.primaryeducation.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.Base64;
import android.util.Log;
import android.widget.TextView;

import com.meltavik.primaryeducation.MyApplication;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.utils.result.entity.Word;
import com.meltavik.primaryeducation.widget.filling.AnswerRange;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils {

    // 身份证号正则
    public static final String REGEX_ID_CARD = "(^\\d{15}$)|(^\\d{17}([0-9]|X)$)";

    /**
     * 替换指定索引位的字符串
     * @param str 原字符串
     * @param index1 开始索引
     * @param index2 结束索引
     * @param replaceStr 替换的字符串
     * @return
     */
        public static String replaceString(String str,int index1,int index2,String replaceStr){
            // The result is built one character at a time, and each index in [index1, index2) is
            // replaced by the whole replaceStr rather than by one character, so ("abcd", 1, 3,
            // "*") gives "a**d".
            String newStr = "";
            String charStr="";
            try {
                for (int i = 0; i < str.length(); i++) {
                    charStr = str.charAt(i) +"";
                    // Indexes outside the string never match, so an index2 past the end replaces
                    // through the last character and an empty range leaves the text unchanged.
                    newStr=(index1<=i&&i<index2)?newStr+replaceStr:newStr+charStr;
                }
            } catch (Exception e) {
                // A null str fails on length() and lands here, so the caller gets null instead of
                // an exception.
                return null;
        }

        return newStr;
    }

    /**
     * 将s1中的s2部分（以及s3部分）变为红色字体后显示在text中
     *
     * @param text
     * @param s1
     * @param s2
     */
    public static void StringInterceptionChangeRed(TextView text, String s1, String s2,String s3) {
        // indexOf finds only the first occurrence of s2; if s2 is absent, begin is -1 and the
        // setSpan call below throws.
        int begin = s1.indexOf(s2);
        int end = s2.length() + begin;
        SpannableStringBuilder style = new SpannableStringBuilder(s1);
        // s3 is optional, and null or empty skips the second span; the literal-first equals lets a
        // null s3 reach the null test without throwing.
        if (!"".equals(s3) && s3 != null) {
            int in = s1.indexOf(s3);
            int end1 = s3.length() + in;
            style.setSpan(new ForegroundColorSpan(0xFFFF0000), in, end1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        style.setSpan(new ForegroundColorSpan(0xFFFF0000), begin, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        text.setText(style);
    }

    public static CharSequence changeText(String value, List<String> regions) {
        // Null or empty input returns an empty CharSequence, not null.
        if (TextUtils.isEmpty(value)) {
            return "";
        }
        SpannableStringBuilder style = new SpannableStringBuilder(value);

        // The scan moves one character at a time, so every occurrence of every region is colored,
        // overlaps included: value "aaa" with region "aa" gets spans 0..2 and 1..3.
        for (String region : regions) {
            for (int i = 0; i < value.length(); i++) {
                // regionMatches with false is case-sensitive; an empty region matches at every
                // index and adds zero-length spans.
                if (value.regionMatches(false, i, region, 0, region.length())) {
                    // The color resource is resolved again for each match through the application
                    // instance.
                    style.setSpan(new ForegroundColorSpan(MyApplication.getInstance().getResources().getColor(R.color.red)), i, i +
                            region.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                }
            }
        }
        return style;
    }

    /**
     * Same matching as changeText with a list, but each match gets the blue color resource.
     */
    public static CharSequence changeTextForBlue(String value, List<String> regions) {
        if (TextUtils.isEmpty(value)) {
            return "";
        }
        SpannableStringBuilder style = new SpannableStringBuilder(value);

        for (String region : regions) {
            for (int i = 0; i < value.length(); i++) {
                if (value.regionMatches(false, i, region, 0, region.length())) {
                    style.setSpan(new ForegroundColorSpan(MyApplication.getInstance().getResources().getColor(R.color.blue)), i, i +
                            region.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                }
            }
        }
        return style;
    }

    /**
     * Single-region form where colorId is a color resource id passed to getColor, not a packed
     * ARGB value.
     */
    public static CharSequence changeText(String value, String regions,int colorId) {
        if (TextUtils.isEmpty(value)) {
            return "";
        }
        SpannableStringBuilder style = new SpannableStringBuilder(value);

            for (int i = 0; i < value.length(); i++) {
                if (value.regionMatches(false, i, regions, 0, regions.length())) {
                    style.setSpan(new ForegroundColorSpan(MyApplication.getInstance().getResources().getColor(colorId)), i, i +
                            regions.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                }
            }

        return style;
    }

    /**
     * Same matching as changeText with a list, using the yellow color resource.
     */
    public static CharSequence changeTextForYellow(String value, List<String> regions) {
        if (TextUtils.isEmpty(value)) {
            return "";
        }
        SpannableStringBuilder style = new SpannableStringBuilder(value);

        for (String region : regions) {
            for (int i = 0; i < value.length(); i++) {
                if (value.regionMatches(false, i, region, 0, region.length())) {
                    style.setSpan(new ForegroundColorSpan(MyApplication.getInstance().getResources().getColor(R.color.yellow)), i, i +
                            region.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                }
            }
        }
        return style;
    }

    /**
     * Matches each Word by its content field and colors every occurrence red; a null content would
     * throw on length().
     */
    public static CharSequence changeTextWord(String value, List<Word> regions) {
        if (TextUtils.isEmpty(value)) {
            return "";
        }
        SpannableStringBuilder style = new SpannableStringBuilder(value);

        for (Word region : regions) {
            for (int i = 0; i < value.length(); i++) {
                if (value.regionMatches(false, i, region.content, 0, region.content.length())) {
                    style.setSpan(new ForegroundColorSpan(MyApplication.getInstance().getResources().getColor(R.color.red)), i, i +
                            region.content.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                }
            }
        }
        return style;
    }

    /**
     * Single-region form that always uses the red color resource; all occurrences, overlapping
     * ones included, are colored.
     */
    public static CharSequence changeText(String value, String regions) {
        if (TextUtils.isEmpty(value)) {
            return "";
        }
        SpannableStringBuilder style = new SpannableStringBuilder(value);

            for (int i = 0; i < value.length(); i++) {
                if (value.regionMatches(false, i, regions, 0, regions.length())) {
                    style.setSpan(new ForegroundColorSpan(MyApplication.getInstance().getResources().getColor(R.color.red)), i, i +
                            regions.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                }
            }

        return style;
    }

    /**
     * Each match gets two spans over the same range, a red foreground and an underline.
     */
    public static CharSequence changeTextAndLine(String value, List<String> regions) {
        if (TextUtils.isEmpty(value)) {
            return "";
        }
        SpannableStringBuilder style = new SpannableStringBuilder(value);

        for (String region : regions) {
            for (int i = 0; i < value.length(); i++) {
                if (value.regionMatches(false, i, region, 0, region.length())) {
                    style.setSpan(new ForegroundColorSpan(MyApplication.getInstance().getResources().getColor(R.color.red)), i, i +
                            region.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    // 指定该文字部分 要设置为 下划线
                    style.setSpan(new UnderlineSpan(), i, i + region.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        return style;
    }



    /**
     * 将毫秒时间戳按指定格式转成文字
     * @param time
     * @return
     */
    public static String dateFormat(String time,String simpleDateFormatLayout) {
        // The pattern is built outside the try, so an invalid pattern still throws
        // IllegalArgumentException; only a bad time string is turned into null.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(simpleDateFormatLayout);
        try {
            // time must be decimal milliseconds since the epoch; "0" with "yyyy-MM-dd" gives
            // 1970-01-01 in a UTC zone, since the default time zone applies.
            Date date=new Date(Long.parseLong(time));
            return simpleDateFormat.format(date);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 将"r,g,b"格式的字符串转成颜色int
     * @param BgColor
     * @return
     */
    public static int stringToBgColorInt(String BgColor) {
        // Expects exactly "r,g,b" with no spaces, e.g. "255,0,0" gives opaque red 0xFFFF0000;
        // fewer than three parts throws ArrayIndexOutOfBoundsException and spaces make parseInt
        // throw.
        String[] splitBgColor=BgColor.split(",");
        int r=Integer.parseInt(splitBgColor[0]);
        int g=Integer.parseInt(splitBgColor[1]);
        int b=Integer.parseInt(splitBgColor[2]);
        int rgb = Color.rgb(r, g, b);

        return rgb;
    }



    /**
     * 将double数字转换成string并保留两位小数位
     * @param value
     * @return
     */
    public static String stringToDoubleTod2(String value) {
        if(TextUtils.isEmpty(value)){
            return "0.00";
        }

        // Both ASCII and full-width commas trigger cleanup; ToNumber keeps only digits and dots,
        // so "1,234.5" becomes "1234.5" and a minus sign is dropped too.
        if(value.contains(",")||value.contains("，")){
            value=ToNumber(value);
        }

        // Cleanup can leave nothing (for input ",") which is why emptiness is checked again before
        // BigDecimal.
        if (!TextUtils.isEmpty(value)) {
            // ",##0.00" groups thousands and always shows two decimals; FLOOR rounds toward
            // negative infinity, so 1234.567 gives "1,234.56" and -1.234 gives "-1.24".
            DecimalFormat df = new DecimalFormat(",##0.00");
            df.setRoundingMode(RoundingMode.FLOOR);
            // Text that is not a number after cleanup makes BigDecimal throw
            // NumberFormatException, which is not caught here.
            BigDecimal decimal = new BigDecimal(value);
            double d = decimal.doubleValue();
            if (d == 0) {
                return "0.00";
            }
            return df.format( d );
        }
        return "0.00";
    }

    /**
     * Same steps as stringToDoubleTod2 but with DecimalFormat's default HALF_EVEN rounding, so
     * 1234.567 gives "1,234.57" and 0.125 gives "0.12".
     */
    public static String stringToDoubleTod2_V2(String value) {
        if(TextUtils.isEmpty(value)){
            return "0.00";
        }

        if(value.contains(",")||value.contains("，")){
            value=ToNumber(value);
        }

        // ToNumber never returns null, so unlike stringToDoubleTod2 an input such as "," reaches
        // BigDecimal as "" and throws NumberFormatException.
        if (value != null) {
            DecimalFormat df = new DecimalFormat(",##0.00");

            BigDecimal decimal = new BigDecimal(value);
            double d = decimal.doubleValue();
            if (d == 0) {
                return "0.00";
            }
            return df.format( d );
        }
        return "0.00";
    }

    /**
     * No comma cleanup or empty check here: "1,234.5" or "" makes BigDecimal throw; 1234.56
     * formats as "1,234.6" with HALF_EVEN rounding.
     */
    public static String stringToDoubleTod1(String value) {
        if (value != null) {
            DecimalFormat df = new DecimalFormat(",##0.0");

            BigDecimal decimal = new BigDecimal(value);
            double d = decimal.doubleValue();
            if (d == 0) {
                return "0.0";
            }
            return df.format( d );
        }
        return "0.0";
    }

    /**
     * 数字分割
     * @param value
     * @return
     */
    public static String[] stringToDoubleTod2Split(String value)
    {
        // Default result for null or zero input; a new array is made on each call, so callers may
        // change it.
        String[] valueData={"0",".00"};
        if (value != null) {
            DecimalFormat df = new DecimalFormat("##0.00");

            // parseDouble throws for null-free but non-numeric or comma-grouped text such as
            // "1,234".
            double d=Double.parseDouble(value);
            if (d==0)
            {
                return valueData;
            }

            // Rounding to two places first lets carries reach the integer part: "0.999" becomes
            // 1.00, giving {"1", ".00"}.
            d=Double.parseDouble(df.format(d));

            // The cast truncates toward zero; "1234.567" becomes 1234.57, giving {"1,234", ".57"},
            // and "-1.5" gives {"-1", ".50"}.
            valueData[0]=StringUtils.stringToDoubleTod0("" + (int) d);//小数点前内容
            valueData[1]="." +df.format(d).substring(df.format(d).length()-2,df.format(d).length());
            return valueData;
        }
        return valueData;
    }


    /**
     * 将double数字转换成string
     * @param value
     * @return
     */
    public static String stringToDoubleTod0(String value) {
        // toBigInteger truncates toward zero, so "1234.9" gives "1,234"; non-numeric text or a
        // value beyond the long range is caught and returns "0".
        if (value != null) {
            try {
                DecimalFormat df = new DecimalFormat(",##0");

                BigDecimal decimal = new BigDecimal(value);
                Long d=  Long.parseLong(decimal.toBigInteger().toString());
                return df.format( d );
            }catch (Exception e)
            {
                return "0";
            }

        }
        return "0";
    }

    /**
     * toPlainString removes exponent form, e.g. "1E+3" becomes "1000"; the int cast truncates
     * toward zero ("3.99" gives "3", "-3.99" gives "-3") and saturates at Integer.MAX_VALUE.
     */
    public static String stringDouble2Int(String stringDouble) {
        try{
            BigDecimal bigDecimal = new BigDecimal(stringDouble);
            String string = bigDecimal.toPlainString();
            if(Double.parseDouble(string)==0){
                return "0";
            }else{
                return "" + (int)Double.parseDouble(string) ;
            }

        }catch (Exception e){
            e.printStackTrace();
            return "0";
        }
    }

    /**
     * "#0.00" has no grouping and always two decimals with HALF_EVEN rounding, e.g. "2.5" gives
     * "2.50"; null or non-numeric input throws.
     */
    public static String stringDouble2(String stringDouble) {
        DecimalFormat df = new DecimalFormat("#0.00");
        return df.format(Double.parseDouble(stringDouble));
    }

    /**
     * Same as stringDouble2 with one decimal, e.g. "2" gives "2.0".
     */
    public static String stringDouble1(String stringDouble) {
        DecimalFormat df = new DecimalFormat("#0.0");
        return df.format(Double.parseDouble(stringDouble));
    }


    /**
     * 将按照-分割成的字符串分割后变为int类型的id数组
     * @param value
     * @return
     */
    public static int[] stringToId(String value) {
        // "3-15-7" gives {3, 15, 7}; since "-" is the separator, negative ids can't be written,
        // and an empty segment as in "3--7" or an empty input makes parseInt throw.
        String[] split = value.split("-");
        int[] ids = new int[split.length];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = Integer.parseInt(split[i]);
        }
        return ids;
    }

    /**
     * 将字符串按strings分割后变为去重的String类型的list
     * @param value
     * @return
     */
    public static ArrayList<String> stringToList(String value,String strings) {
        // strings is a regular expression, not a literal, so "." or "|" must be escaped to split
        // on those characters.
        String[] split = value.split(strings);
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < split.length; i++) {
            if (!TextUtils.isEmpty(split[i])){
                // A repeated value is removed and added again, so each value ends up at its last
                // occurrence: "a,b,a" split on "," gives [b, a].
                if (list.contains(split[i])){
                    list.remove(split[i]);
                }
                list.add(split[i]);
            }

        }

        return list;
    }

    /*** @ Description: bitmap轉String
     * @ param bitmap
     * @ return
     */
    public static String bitmaptoString(Bitmap bitmap) {
        //将Bitmap转换成字符串
        if (null==bitmap){
            return null;
        }
        String string = null;
        ByteArrayOutputStream bStream = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument 100 has no effect on the bytes.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, bStream);
        byte[] bytes = bStream.toByteArray();
        // Base64.DEFAULT wraps output with line breaks; stringToBitmap decodes with the same flag,
        // which accepts them.
        string = Base64.encodeToString(bytes, Base64.DEFAULT);
        return string;
    }

    /**
     *
     * Description: 字符串转bitmap
     * @param string
     * @return
     */
    public static Bitmap stringToBitmap(String string){
        try {
            //将字符串转换成Bitmap类型
            Bitmap bitmap = null;
            byte[] bitmapArray;
            // Malformed Base64 throws IllegalArgumentException and is caught to return null; bytes
            // that are not an image make decodeByteArray return null.
            bitmapArray = Base64.decode( string, Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray( bitmapArray, 0, bitmapArray.length);
            return bitmap;
        } catch (Exception e) {
            return null;
        }

    }

    /**
     * 全角转半角
     * Note：
     * 全角空格为12288，半角空格为32
     * 其他字符半角(33-126)与全角(65281-65374)的对应关系是：均相差65248
     *
     * @param input
     * @return 半角字符串
     */
    public static String ToDBC(String input) {

        // Converts in place on a char copy, e.g. full-width 'Ａ' (65313) minus 65248 gives 'A'
        // (65); a null input throws.
        char[] c = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            if (c[i] == 12288) {
                c[i] = (char) 32;
                continue;
            }
            if (c[i] > 65280 && c[i] < 65375)
                c[i] = (char) (c[i] - 65248);
        }
        return new String(c);
    }

    /**
     * 将列表用/拼接成字符串
     *
     * @param list
     * @return
     */
    public static String conversionString(List<String> list) {
        // Joins with "/" between items and none at the end, so ["a", "b"] gives "a/b"; a null or
        // empty list gives "".
        String string = "";
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                if (i == list.size() - 1) {
                    string = string + list.get(i);
                } else {
                    string = string + list.get(i) + "/";
                }
            }
        }
        return string;
    }

    /**
     * 转换成小于10加0时间的转换
     *
     * @param i
     * @return
     */
    public static String TimeFormat(int i) {
        String ti = "";
        // Only 0 to 9 are padded: 7 gives "07", while -5 gives "-5" and 123 gives "123".
        if (i >= 0 && i < 10) {
            ti = "0" + Integer.toString(i);
        } else {
            ti = i + "";
        }
        return ti;
    }

    /**
     * 获取时间格式 刚刚 、几分钟前、 今天HH:mm、 几月几号
     * 输入格式：yyyy-MM-dd HH:mm
     *
     * @param date1 创建时间
     * @return
     */
    public static String utilTimecha(String date1) {
        String strtime = "";
        // Returns "" for null input and, via the catch below, for text that does not parse as
        // yyyy-MM-dd HH:mm.
        if (date1 == null) {
            return strtime;
        }
        try {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            Date d1 = formatter.parse(date1);
            Date date = new Date(System.currentTimeMillis());// 获取当前时间
            // Formatting and re-parsing the current time drops its seconds, so both dates are
            // compared at whole-minute precision in the default time zone.
            String nowText = formatter.format(date);
            Date d2 = formatter.parse(nowText);

            long dd2 = (d2.getTime() - d1.getTime()) / 1000 / 60; // 分钟

            long dd3 = dd2 / 60; // 小时
            long dd4 = dd3 / 24; // 天
            long dd5 = dd4 / 30; // 月
            long dd6 = dd5 / 356; // 年

            // A post made 90 minutes earlier on the same calendar date gives dd2 = 90, dd3 = 1,
            // dd4 = 0, so the third branch returns 今天 plus the input's HH:mm.
            if (dd2 == 0) {
                strtime = "刚刚";
            } else if (dd3 == 0) {
                strtime = dd2 + "分钟前";
            } else if (dd4 == 0 && date1.substring(0, 10).equals(nowText.substring(0, 10))) {//dd4=0 且同一天是今天
                strtime = "今天" + date1.substring(11, 16);
            } else {
                strtime = date1.substring(5, 7)+"月"  +date1.substring(8,10) +"号";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return strtime;
    }



    /**
     * 判断EMAIL，PHONE，MOBILE的格式是否正确
     *
     * @param value
     * @param type
     * @return
     */
    public static Boolean Verify(String value, final String type) {
        Matcher matcher;

        // type must be exactly "email", "phone" or "mobile" in lowercase; any other value returns
        // false without checking value.
        if ("email".equals(type)) {
            // The top-level domain must be two or three lowercase letters, so uppercase endings
            // fail even when the rest matches.
            String str = "^\\w+([-.]\\w+)*@\\w+([-]\\w+)*\\.(\\w+([-]\\w+)*\\.)*[a-z]{2,3}$";
            Pattern pattern = Pattern.compile(str);
            matcher = pattern.matcher(value);
        } else if ("phone".equals(type)) {
            // Optional leading plus and digits, optional 3-4 digit area code with an optional
            // hyphen, then 7 or 8 digits; matches() requires the whole string to fit.
            String str = "(\\+\\d+)?(\\d{3,4}\\-?)?\\d{7,8}$";
            Pattern pattern = Pattern.compile(str);
            matcher = pattern.matcher(value);
        } else if ("mobile".equals(type)) {
            // Accepts eleven characters beginning with 1, then a character from the class, then
            // nine digits, e.g. a number beginning 13.
            String tel = "^1[3|4|5|7|8][0-9]\\d{8}$";
            Pattern pattern = Pattern.compile(tel);
            matcher = pattern.matcher(value);
        } else {
            return false;
        }
        // A null value throws when matched, as the matcher reads the input.
        return matcher.matches();

    }


    /**
     * 匹配获取href中N  &A=N& 或者  &A=N  或者  &A1=23&A2=S&A3=N
     *
     * @param name 匹配键 A
     * @param href 数据源 &A1=23&A2=S&A3=N
     * @return
     */
    public static String cutOutFromHref(String name, String href) {
        // name is placed into the pattern unescaped, so regex symbols in it change what matches;
        // the required "=" keeps "A" from matching key "A1".
        String RegExp = "(^|&)" + name + "=([^&]*)(&|$)";
        Pattern pattern = Pattern.compile(RegExp);
        Matcher matcher = pattern.matcher(href);
        String conent = "";
        if (matcher.find()) {
            // Group 2 is the value up to the next & or the end: name "A2" in "&A1=23&A2=S&A3=N"
            // gives "S", and "A=" with nothing after gives "".
            conent = matcher.group(2);
            Log.i("tag", "匹配结果:" + matcher.group(2));
            return conent;
        }
        // null means the key was not found, which differs from the "" returned for a present key
        // with an empty value.
        return null;

    }

    /**
     * 去除字符串中文
     *
     * @param s
     * @return
     */
    public static String takeOffChinese(final String s) {
        // Removes only characters in U+4E00..U+9FA5, so "abc中文1" gives "abc1" while Chinese
        // punctuation is kept.
        String reg = "[\u4e00-\u9fa5]";
        Pattern pat = Pattern.compile(reg);
        String repickStr = pat.matcher(s).replaceAll("");
        return repickStr;

    }


    /**
     * 每隔num 添加空格
     *
     * @param content
     * @param num
     * @return
     */
    public static String stringAddSpace(String content, int num) {
        String s = "";
        for (int i = 0; i < content.length(); i++) {
            s += content.charAt(i);
            // A space follows every num-th character, including after the last group: ("abcdef",
            // 3) gives "abc def "; num 0 throws ArithmeticException on non-empty content.
            if ((i + 1) % num == 0) {
                s = s + " ";
            }
        }

        return s;
    }

    public static String stringAdd(List<String> lists, String symbol) {
        String content = "";
        // A null or empty list returns null, not ""; ["a", "b"] with "," gives "a,b", and a null
        // element appears as "null".
        if (lists != null && lists.size() > 0) {
            for (int i = 0; i < lists.size(); i++) {
                if (i == 0) {
                    content = lists.get(i);
                } else {
                    content = content + symbol + lists.get(i);
                }
            }
            return content;
        }

        return null;
    }


    public static String stringAdd(Map<Integer,String> lists, String symbol) {
        String content = "";
        if (lists != null && lists.size() > 0) {
            // Keys are read as 0 to size-1, so values under keys outside that range are never
            // read; missing keys and empty values are skipped: {0:"a", 1:"", 2:"c"} with "," gives
            // "a,c".
            for (int i = 0; i < lists.size(); i++) {
                if (!TextUtils.isEmpty(lists.get(i))){
                    if (TextUtils.isEmpty(content)) {
                        content = lists.get(i);
                    } else {
                        content = content + symbol + lists.get(i);
                    }
                }

            }
            // Returns "" when every value read was empty, but null for a null or empty map.
            return content;
        }

        return null;
    }

    public static boolean isBlank(String userid) {
        // Returns true as soon as any character is an ASCII space, so "a b" gives true, "" gives
        // false, and tabs are not counted; null throws.
        for (int i = 0; i < userid.length(); i++) {
            if (i == userid.length() - 1) {
                if (userid.substring(i).equals(" ")) {
                    return true;
                }
            } else {
                if (userid.substring(i, i + 1).equals(" ")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 图片压缩
     *
     * @param image
     * @return
     */
    public static Bitmap compressImage(Bitmap image) {

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);// 质量压缩方法，这里100表示不压缩，把压缩后的数据存放到baos中
        int options = 100;
        // Integer division lets anything under 102400 bytes pass; quality steps 100, 90, ... 0 and
        // the loop ends once options drops below 0 even if still large.
        while (baos.toByteArray().length / 1024 > 100 && options >= 0) { // 循环判断如果压缩后图片是否大于100kb,大于继续压缩
            baos.reset();// 重置baos即清空baos
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);// 这里压缩options%，把压缩后的数据存放到baos中
            options -= 10;// 每次都减少10
        }
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());// 把压缩后的数据baos存放到ByteArrayInputStream中
        // Decoding the JPEG bytes gives a bitmap with the original width and height carrying the
        // quality loss, and without any alpha channel.
        Bitmap bitmap = BitmapFactory.decodeStream(isBm, null, null);// 把ByteArrayInputStream数据生成图片
        return bitmap;
    }

    /**
     * 判断是否不全是中文
     *
     * @param str
     * @return
     */
    public static boolean isChinese(String str) {
        // Returns true when at least one character lies outside U+4E00..U+9FA5; "中文" gives false,
        // "中a" gives true, and "" gives false since "*" matches empty.
        Pattern p = Pattern.compile("[\u4e00-\u9fa5]*");
        Matcher m = p.matcher(str);

        return !m.matches();
    }

    /**
     * 判断是否是阿拉伯数字
     *
     * @param str
     * @return
     */
    public static boolean isNum(String str) {
        // Matches zero or more ASCII digits, so "" gives true and "12.5" gives false.
        Pattern p = Pattern.compile("[0-9]*");
        Matcher m = p.matcher(str);
        if (m.matches()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 只保留字符串中的数字和小数点
     *
     * @param str
     * @return
     */
    public static String ToNumber(String str) {
        // Keeps only ASCII digits and dots, so "-1,234.5元" gives "1234.5" and "1.2.3" stays
        // "1.2.3", which BigDecimal later rejects.
        String number = "";
        for (int i = 0; i < str.length(); i++) {
            if (isNum(str.substring(i, i + 1))) {
                number = number + str.substring(i, i + 1);
            } else if (str.substring(i, i + 1).equals(".")) {
                number = number + str.substring(i, i + 1);
            }
        }
        return number;
    }

    /**
     * 判断是否是字母
     *
     * @param str
     * @return
     */
    public static boolean isLetter(String str) {
        // ASCII letters only, and "" gives true because the pattern allows zero letters.
        Pattern p = Pattern.compile("[a-zA-Z]*");
        Matcher m = p.matcher(str);
        if (m.matches()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 截取字符串中的括号里的内容
     *
     * @param content
     * @return
     */
    public static String checkout(String content) {
        // Text between the first "{" and the first "}": "a{bc}d" gives "bc"; without "{" it starts
        // at index 0, and without "}" it throws StringIndexOutOfBoundsException.
        return content.substring(content.indexOf("{") + 1, content.indexOf("}"));
    }

    /**
     * 截取%前数据
     *
     * @param value
     * @return
     */
    public static String SubString1(String value) {
        String number = "";
        // "85%" gives "85"; a value without "%" makes substring(0, -1) throw.
        number = number + value.substring(0, value.indexOf("%"));
        return number;
    }

    /**
     * 判断身份证号是否正确
     *
     * @param ID
     * @return
     */
    public static boolean isID(String ID) {
        // Checks only length and digit layout, not the check digit; a lowercase x in the last
        // place is rejected.
        String regex = "(^\\d{15}$)|(^\\d{17}([0-9]|X)$)";
        return Pattern.matches(regex, ID);
    }

    /**
     * 长度不少于5时截取前5个字符
     */
    public static String SubString2(String value) {
        if (value.length() >= 5) {
            // Five or more UTF-16 units give the first five plus "..", so "abcdefg" gives
            // "abcde.." and exactly "abcde" also gets the dots.
            return value.subSequence(0, 5) + "..";
        }
        return value;
    }


    /**
     * 读取assets下的json文件
     *
     * @param context
     * @param fileName json文件名
     * @return
     */
    public static String getJson(Context context, String fileName) {
        StringBuilder stringBuilder = new StringBuilder();
        AssetManager assetManager = context.getAssets();
        BufferedReader bf = null;
        try {
            bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName), "utf-8"));
            String line;
            // Lines are joined with no separator; JSON tolerates this because raw newlines can
            // only sit between tokens. An IOException leaves whatever was read so far, possibly
            // "".
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (bf != null) {
                try {
                    bf.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return stringBuilder.toString();
    }

    public static String readFromAssets(Context context, String file) {
        try {
            // ".txt" is appended to the given name; the stream is closed in the inner finally, and
            // any failure returns "".
            InputStream is = context.getAssets().open(file + ".txt");
            try {
                String state = readTextFromSDcard(is);
                return state;
            } finally {
                is.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 读取TXT文件内容
     *
     * @param is
     * @return
     * @throws Exception
     */
    public static String readTextFromSDcard(InputStream is) throws Exception {
        // Uses the platform default charset, which is UTF-8 on Android; this method does not close
        // the stream, so the caller must.
        InputStreamReader reader = new InputStreamReader(is);
        BufferedReader bufferedReader = new BufferedReader(reader);
        StringBuffer buffer = new StringBuffer("");
        String str;
        while ((str = bufferedReader.readLine()) != null) {
            buffer.append(str);
            // Each line gets a trailing "\n", so the result ends with a newline even when the file
            // does not.
            buffer.append("\n");
        }
        return buffer.toString();
    }

    /**
     * int数字换算成对应的A,B,C,D....
     *
     * @param position
     * @return
     */
    public static String getABCForPosition(int position) {
        // Maps 0 to 5 onto "A" to "F"; any other position returns null.
        switch (position) {
            case 0:
                return "A";
            case 1:
                return "B";
            case 2:
                return "C";
            case 3:
                return "D";
            case 4:
                return "E";
            case 5:
                return "F";
        }
        return null;
    }

    /**
     * 字母换算成数字
     */
    public static Integer getPositionForABC(String string) {
        // Only uppercase "A" to "F" map to 0 to 5; other text returns null, and a null argument
        // throws in the switch.
        switch (string) {
            case "A":
                return 0;
            case "B":
                return 1;
            case "C":
                return 2;
            case "D":
                return 3;
            case "E":
                return 4;
            case "F":
                return 5;
        }
        return null;
    }

    /**
     * 将选中的位置换算成对应的A,B,C,D....并拼接
     *
     * @param data
     * @return
     */
    public static String getABCForPosition(List<Boolean> data) {
        String choiceString = "";
        for (int i = 0; i < data.size(); i++) {
            // [true, false, true] gives "AC"; a true entry at index 6 or later appends the text
            // "null", and a null element throws when unboxed.
            if (data.get(i)) {
                choiceString += getABCForPosition(i);
            }
        }

        return choiceString;
    }

    /**
     * 将list转换为String
     *
     * @param list
     * @return
     */
    public static String listToString(List<String> list) {
        if (list == null) {
            return null;
        }
        // Null elements become "null" and an empty list gives "".
        return String.join(",", list);
    }

    /**
     * 将string转换为list
     *
     * @param strs
     * @return
     */
    public static List<String> stringToList(String strs) {
        if (strs == null) {
            return null;
        }
        // Arrays.asList returns a fixed-size list, so add or remove throws
        // UnsupportedOperationException; trailing empty parts are dropped, so "a,b," gives [a, b].
        return Arrays.asList(strs.split(","));
    }

    /**
     * 判断输入的字符是否不是中文
     *
     * @param c 被校验的字符
     * @return true代表非中文字符
     */
    public static boolean isChineseByScript(char c) {
        Character.UnicodeScript sc = Character.UnicodeScript.of(c);
        // Only Han-script characters return false; CJK punctuation belongs to the Common script
        // and returns true.
        if (sc == Character.UnicodeScript.HAN) {
            return false;
        }
        return true;
    }

    /**
     * 获取所有满足regex要求的字符串
     * @param str 待处理的字符串（最长字符串）
     * @param regex 正则表达式
     * @return 满足要求的所有字符串列表；str为null或空时返回null，regex为null或空时只包含str
     */
    public static ArrayList<String> getAllSatisfyStr(String str,String regex) {
        if (str == null || str.isEmpty()) {
            return null;
        }
        ArrayList<String> allSatisfyStr = new ArrayList<String>();
        if (regex == null || regex.isEmpty()) {
            allSatisfyStr.add(str);
                return allSatisfyStr;
        } else {
            Pattern pattern = Pattern.compile(regex);
            Matcher matcher = pattern.matcher(str);
            // Collects non-overlapping matches left to right, e.g. "a1b22" with "\\d+" gives ["1",
            // "22"]; a pattern that can match empty adds empty strings.
            while (matcher.find()) {
                allSatisfyStr.add(matcher.group());
            }
            return allSatisfyStr;
        }
    }

    public static boolean isEmpty(String str) {
        // The null test runs first so the other two never see null; those two checks give the same
        // answer.
        return str == null || "".equals(str) || str.length() == 0;
    }

    /**
     * content------我们要修改的字符串
     * symbol-------我们要修改的特殊字符串
     * tv_content---主要展示的地方
     * textColor----展示出来的背景颜色
     */
    public static void importWordChangeColor(String content,String symbol,TextView tv_content,String textColor) {

        List<Integer> stringList = new ArrayList<>();
        List<AnswerRange> listAnswerRange = new ArrayList<>();
        List<String> listStr = new ArrayList<>();

        //筛选符号在字符串中的位置
        for (int i = -1; i <= content.lastIndexOf(symbol); ++i) {
            // i jumps to the next occurrence and ++i then steps past it; with no symbol, the
            // single pass at -1 finds nothing and the loop ends.
            i = content.indexOf(symbol, i);
            if (i != -1) {
                stringList.add(i);
            }
            // Writes each found index to standard output.
            System.out.print(i + "\t");
        }

        //将特殊符号范围区间分别存放在集合中
        for (int i = 0; i < stringList.size(); i++) {
            // Occurrences are paired in order as open and close; an odd count makes get(i + 1)
            // throw IndexOutOfBoundsException on the last one.
            if (i % 2 == 0) {
                AnswerRange answerRange = new AnswerRange();
                answerRange.start = stringList.get(i);
                answerRange.end = stringList.get(i + 1);
                listAnswerRange.add(answerRange);
            }
        }

        //将特殊字符范围区间内的字符串单独取出存放起来
        for (int i = 0; i < listAnswerRange.size(); i++) {
            // The substring starts at the opening symbol and is only used to count pairs in the
            // loop below.
            String substring = content.substring(listAnswerRange.get(i).start, listAnswerRange.get(i).end);
            listStr.add(substring);
        }

        //将特殊的字符去除掉

        String contentNew = content.replace(symbol, "");
        SpannableStringBuilder sb = new SpannableStringBuilder(contentNew);

        //将符号里面的字符变色部分
        for (int i = 0; i < listStr.size(); i++) {
            // parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
            // IllegalArgumentException otherwise.
            BackgroundColorSpan colorSpan = new BackgroundColorSpan(Color.parseColor(textColor));
            // "ab#cd#ef" with "#" gives pair 2..5, text "abcdef" and span 2..4, covering "cd"; the
            // 2 per earlier pair plus 1 match the removed symbols only when symbol is one
            // character.
            sb.setSpan(colorSpan, listAnswerRange.get(i).start - (i * 2), listAnswerRange.get(i).end - (i * 2)  - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        tv_content.setText(sb);
    }

    /**
     *
     * @param
     *
     * source---原字符串
     *
     * target----子字符串
     *
     * @return
     *
     */

    public static int countStr(String source,String target){

        int initCount = 0;

        int fromIndex = 0;

        // fromIndex advances by one past each hit, so overlapping matches count: "aa" in "aaa"
        // gives 2, and an empty target gives length + 1.
        while(-1 != (fromIndex=source.indexOf(target,fromIndex))){

            ++fromIndex;

            ++initCount;

        }

        return initCount;

    }

    /**
     * content-------字符串
     * leftString----左边符号
     * rightString---右边符号
     * textColor-----要变成的颜色
     */
    public static void includeWordChangeColor(String content,String leftString,String rightString,TextView textView,String textColor) {
        int indexLeft = 0;
        int indexRight = 0;
        //某个符号统计有多少个
        int lengthCount =countStr(content,leftString);

        List<AnswerRange> list = new ArrayList<>();

        //记录所有符号中起始位置，下一次从右边符号处继续查找
        for (int i = 0; i < lengthCount; i++) {
            // Each search resumes at the previous right symbol: "a(bc)d(e)" with "(" and ")" gives
            // spans 1..5 for "(bc)" and 6..9 for "(e)", both brackets colored.
            int startIndex = content.indexOf(leftString,indexLeft);
            if (startIndex!=-1){
                indexLeft = startIndex;
                indexRight = content.indexOf(rightString,indexLeft);
                indexLeft = indexRight;
                AnswerRange answerRange = new AnswerRange();
                answerRange.start = startIndex;
                // The +1 includes a one-character right symbol; if no right symbol follows, end
                // becomes 0 and setSpan throws because start exceeds end.
                answerRange.end=indexRight+1;
                list.add(answerRange);
            }
        }

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(content);
        for (int i = 0; i < list.size(); i++) {
            spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor(textColor)) ,list.get(i).start,list.get(i).end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        textView.setText(spannableStringBuilder);
    }

    
}
