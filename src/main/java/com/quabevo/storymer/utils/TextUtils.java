/*
 * Builds styled text for display: strings split into two or three parts, each with its own colour
 * and size span, masking of all but the last character, and case-insensitive highlighting of
 * search terms. Span ranges are computed from the lengths of the parts joined in order. Sizes go
 * through AbsoluteSizeSpan's int constructor, so they are pixel values.
 */
package com.quabevo.storymer.utils;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextUtils {

    /**
     * Joins str1 and str2; the first str1.length() characters get color1 and size1, and the rest
     * get color2 and size2. For example "¥" + "12.50" styles [0,1) and [1,6).
     */
    public static SpannableString setTwoColorsMoney(Context context, final String str1, int size1, int color1, String str2, int size2, int color2) {
        String sumMoney = str1 + str2;
        SpannableString ss = new SpannableString(sumMoney);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(color1);
        AbsoluteSizeSpan sizeSpan1 = new AbsoluteSizeSpan(size1);
        ss.setSpan(colorSpan, 0, str1.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        ss.setSpan(sizeSpan1, 0, str1.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(color2);
        AbsoluteSizeSpan sizeSpan2 = new AbsoluteSizeSpan(size2);
        ss.setSpan(colorSpan2, str1.length(), sumMoney.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        ss.setSpan(sizeSpan2, str1.length(), sumMoney.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        return ss;
    }

    /**
     * Same split and styling as setTwoColorsMoney, without a Context parameter.
     */
    public static SpannableString setTwoColors(final String str1, int size1, int color1, String str2, int size2, int color2) {
        String sumMoney = str1 + str2;

        SpannableString ss = new SpannableString(sumMoney);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(color1);
        AbsoluteSizeSpan sizeSpan1 = new AbsoluteSizeSpan(size1);
        ss.setSpan(colorSpan, 0, str1.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        ss.setSpan(sizeSpan1, 0, str1.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(color2);
        AbsoluteSizeSpan sizeSpan2 = new AbsoluteSizeSpan(size2);
        ss.setSpan(colorSpan2, str1.length(), sumMoney.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        ss.setSpan(sizeSpan2, str1.length(), sumMoney.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);


        return ss;
    }


    /**
     * All three parts take textsize, each with its own color. A span object can only be attached
     * once, so each part gets its own size span.
     */
    public static SpannableString setThreeColors(final String str1, int color1, String str2, int color2, String str3, int color3, int textsize) {
        // Part boundaries come from the cumulative lengths; for example "a", "bc", "d" give the
        // ranges [0,1), [1,3) and [3,4).
        String sumMoney = str1 + str2 + str3;
        // This instance is attached only to the third part; the first two parts get new instances
        // inline.
        AbsoluteSizeSpan sizeSugest = new AbsoluteSizeSpan(textsize);
        SpannableString ss = new SpannableString(sumMoney);// snippetString 要显示的整个buffer
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(color1);
        ss.setSpan(colorSpan, 0, str1.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        ss.setSpan(new AbsoluteSizeSpan(textsize), 0, str1.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        String substring = str1 + str2;
        ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(color2);
        ss.setSpan(colorSpan2, str1.length(), substring.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        ss.setSpan(new AbsoluteSizeSpan(textsize), str1.length(), substring.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        ForegroundColorSpan colorSpan3 = new ForegroundColorSpan(color3);
        ss.setSpan(colorSpan3, substring.length(), sumMoney.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        ss.setSpan(sizeSugest, substring.length(), sumMoney.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        return ss;
    }

    /**
     * 手机号处理
     *
     * @param subStr 被代替的字串
     * @param str    需要处理的字符串
     * @return
     */
    public static String replaceLast(String subStr, String str) {
        // Null or empty input is returned as it is, so the substring calls below never see an
        // empty string.
        if (android.text.TextUtils.isEmpty(str)) {
            return str;
        }
        String substring = str.substring(0, str.length() - 1);
        String s2 = str.substring(str.length() - 1);
        // ".*" matches the whole prefix when it has no line breaks, so the result is subStr
        // followed by the last character. For example "****" and "13812345678" give "****8", and a
        // one-character "5" gives "****5". subStr is a replacement string, so "$" or "\" in it are
        // treated as special.
        return substring.replaceFirst(".*", subStr) + s2;
    }


    /**
     * 是否为空字符串
     *
     * @param str
     * @return
     */
    public static boolean isEmpty(String str) {
        // True for null or a zero-length string; whitespace counts as content.
        return android.text.TextUtils.isEmpty(str);
    }


    /**
     * 搜索页面，文本内容筛选处理
     *
     * @param wstr 整个字符串
     * @param vstr 需要变色的字符串列表
     */
    public static SpannableStringBuilder matcherSearchContent(String wstr, String[] vstr) {
        // Each term is matched case-insensitively across the whole text, and every occurrence is
        // coloured. Overlapping matches from different terms all get spans.
        int s = vstr.length;

        SpannableStringBuilder ssb = new SpannableStringBuilder(wstr);
        for (int i = 0; i < s; i++) {
            // Pattern.quote makes regex characters in the term match literally, so a term like
            // "a+b" matches only that text.
            String regEx = "(?i)" + Pattern.quote(vstr[i]);// (?i)表示不分区大小写
            Pattern p = Pattern.compile(regEx);
            Matcher m = p.matcher(wstr);
            while (m.find()) {

                // A new span is created for each match because one span object can be attached
                // only once. Offsets found in wstr are valid for ssb because ssb holds the same
                // text.
                ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#2373EB")), m.start(),
                        m.end(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }

        }
        return ssb;
    }

}
