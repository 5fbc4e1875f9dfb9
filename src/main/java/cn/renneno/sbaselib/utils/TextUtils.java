/*
 * Builds SpannableStrings that join two or three text pieces, colouring each piece and setting an
 * absolute text size in pixels. Each span's range is computed from the lengths of the pieces
 * before it. The class also offers a masking helper and a null-or-empty check that delegates to
 * Android's TextUtils.
 */
package cn.renneno.sbaselib.utils;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

/**
 * 修改字符串中的颜色
 */
public class TextUtils {

    public static SpannableString setTwoColorsMoney(Context context,String str1, int size1, int color1, String str2, int size2, int colo2) {
        String finalColor = str1 + str2;
        SpannableString s = new SpannableString(finalColor);
        ForegroundColorSpan span = new ForegroundColorSpan(color1);
        AbsoluteSizeSpan span2 = new AbsoluteSizeSpan(size1);
        // Ranges are half-open, so the first piece covers 0 to str1.length(): str1 "¥" and str2
        // "12.50" give ranges 0..1 and 1..6. SPAN_EXCLUSIVE_INCLUSIVE makes text later inserted at
        // a span's end take that span's style.
        s.setSpan(span, 0, str1.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        s.setSpan(span2, 0, str1.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        span = new ForegroundColorSpan(colo2);
        span2 = new AbsoluteSizeSpan(size2);

        s.setSpan(span, str1.length(), finalColor.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        s.setSpan(span2, str1.length(), finalColor.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        return s;
    }
    public static SpannableString setTwoColors(String str1, int size1, int color1, String str2, int size2, int colo2) {
        String finalColor = str1 + str2;
        SpannableString s = new SpannableString(finalColor);
        ForegroundColorSpan span = new ForegroundColorSpan(color1);
        AbsoluteSizeSpan span2 = new AbsoluteSizeSpan(size1);
        s.setSpan(span, 0, str1.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        s.setSpan(span2, 0, str1.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        span = new ForegroundColorSpan(colo2);
        span2 = new AbsoluteSizeSpan(size2);

        s.setSpan(span, str1.length(), finalColor.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        s.setSpan(span2, str1.length(), finalColor.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        return s;
    }

    public static SpannableString setThreeColors(String str1, int color1, String str2, int color2, String str3, int color3, int fontSize) {
        String finalColor = str1 + str2 + str3;
        AbsoluteSizeSpan span2 = new AbsoluteSizeSpan(fontSize);
        SpannableString s = new SpannableString(finalColor);
        s.setSpan(new ForegroundColorSpan(color1), 0, str1.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        s.setSpan(span2, 0, str1.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        // Each piece starts where the previous one ends: with pieces of lengths 2, 3 and 4, the
        // colour ranges are 0..2, 2..5 and 5..9.
        s.setSpan(new ForegroundColorSpan(color2), str1.length(), str1.length() + str2.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        s.setSpan(span2, str1.length(), str1.length() + str2.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        s.setSpan(new ForegroundColorSpan(color3), str1.length() + str2.length(), str1.length() + str2.length() + str3.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        s.setSpan(span2, str1.length() + str2.length(), str1.length() + str2.length() + str3.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        return s;
    }

    public  static String replaceLast(String hideString,String pwd){
        // Null or empty input is returned as it is, so the substring calls below always see at
        // least one character.
        if(TextUtils.isEmpty(pwd)){
            return pwd;
        }
        // Everything except the final character goes through the ".*" regex replacement with
        // hideString, and the final character is appended unchanged.
        pwd = pwd.substring(0, pwd.length() - 1).replaceAll(".*",hideString)+ pwd.substring(pwd.length() - 1);
        return pwd;
    }

    /**
     * Treats both null and "" as empty, as Android's TextUtils.isEmpty does; replaceLast relies on
     * this to guard its substring calls.
     */
    public  static boolean isEmpty(String string){
        return android.text.TextUtils.isEmpty(string);
    }
}
