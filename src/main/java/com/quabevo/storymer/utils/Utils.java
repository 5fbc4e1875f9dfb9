/*
 * Static helpers with no instance state, used across the app: checks for phone numbers, passwords,
 * digits and tag text; null-safe defaults and two-decimal formatting for numeric strings; masking
 * of phone, name and bank-card text for display; and a few Android actions that open settings,
 * trigger a media scan or draw a shadow. Most helpers stand alone. The formatting chain passes the
 * empty-string defaults into Double parsing and then DecimalFormat. getColor keeps a lazily built
 * colour list in a static field that later calls reuse.
 */
package com.quabevo.storymer.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;

import cn.renneno.sbaselib.utils.ScreenTools;
import cn.renneno.sbaselib.widget.ShadowDrawable;

import com.quabevo.storymer.R;

import java.io.File;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Utils {
    public static String FILEPROVIDER = "cn.xyf.hebaomer.fileprovider";

    /**
     * 判断手机号
     *
     * @param mobiles
     * @return
     */
    public static boolean isPhone(String mobiles) {
        if (!TextUtils.isEmpty(mobiles) && mobiles.length() == 11) {
            // The prefix group is "1" plus one digit from 1 to 9 plus any digit, followed by eight
            // digits, giving 11 in all; for example "13812345678" matches and "10812345678" does
            // not.
            Pattern p = Pattern.compile("^((11[0-9])|(12[0-9])|(13[0-9])|(14[0-9])|(15([0-9]))|(16([0-9]))|(17[0-9])|(18[0-9])|(19([0-9])))\\d{8}$");
            Matcher m = p.matcher(mobiles);
            return m.matches();
        }
        return false;
    }

    public static boolean isPsd(String password) {
        if (TextUtils.isEmpty(password)) {
            return false;
        } else {
            // Only the length is checked, inclusive from 8 to 16; the characters are not checked.
            if (password.length() < 8 || password.length() > 16) {
                return false;
            }
        }
        return true;
    }

    public static boolean checkListNotNull(List list) {
        return !(list == null || list.size() <= 0);
    }

    public static boolean checkMapNotNull(Map map) {
        return !(map == null || map.size() <= 0);
    }

    public static int getListSize(List list) {
        if (list == null) {
            return 0;
        } else {
            return list.size();
        }
    }

    public static String setMsg(int size) {
        // For example 100 gives "99+", 99 gives "99", and negative counts pass through unchanged.
        if (99 < size) {
            return "99+";
        } else {
            return String.valueOf(size);
        }
    }
    public static String isEmptySetValue(String msg) {
        if (TextUtils.isEmpty(msg)) {
            return "";
        }
        return msg;
    }
    public static String isEmptySetValueLine(String msg) {
        if (TextUtils.isEmpty(msg)) {
            return "--";
        }
        return msg;
    }

    public static String isEmptySetInt(String msg) {
        // The literal text "null" is also mapped to "0", unlike the other empty-value helpers.
        if (TextUtils.isEmpty(msg) || (msg.equals("null"))) {
            return "0";
        }
        return msg;
    }

    public static String setEmptyDouble(String msg) {
        if (TextUtils.isEmpty(msg)) {
            return "0";
        } else {
            return msg;
        }
    }

    public static String setEmptyDouble1(String msg) {
        if (TextUtils.isEmpty(msg)) {
            return "0.00";
        } else {
            return msg;
        }
    }
    public static String isEmptySetDouble(String msg) {
        // Empty input becomes "0", which parses to 0.0 and formats as "0.00"; "3.456" gives
        // "3.46". Non-numeric text throws NumberFormatException from parseDouble.
        return deciFormatTwo(Double.parseDouble(setEmptyDouble(msg)));
    }

    public static String isEmptySetDouble1(String msg) {
        return deciFormatTwo(Double.parseDouble(setEmptyDouble1(msg)));
    }

    public static String isEmptySetDouble2(String msg) {
        // Unlike the two methods above, this uses the String overload of deciFormatTwo, so parsing
        // happens inside that overload.
        return deciFormatTwo(setEmptyDouble1(msg));
    }

    public static String deciFormatTwo(Double str) {
        // The Double is unboxed here, so a null argument throws; zero skips the formatter.
        if (str == 0) {
            return "0.00";
        } else {
            DecimalFormat temp = new DecimalFormat("0.00");
            return temp.format(str);
        }
    }


    public static String deciFormatTwo(String msg) {
        if (TextUtils.isEmpty(msg)) {
            return "0.00";
        } else {
            DecimalFormat temp = new DecimalFormat("0.00");
            // The default DecimalFormat rounding is HALF_EVEN, so "2.345" becomes "2.34" after
            // conversion to the nearest double.
            return temp.format(Double.valueOf(msg));
        }
    }

    public static double mul(double v1, double v2) {
        // Going through Double.toString gives BigDecimal the short decimal form, so mul(0.1, 3)
        // returns 0.3 rather than the binary-rounding result of plain double multiplication.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.multiply(b2).doubleValue();
    }

    public static String deciFormatThree(Double str) {
        if (str == 0) {
            return "0.00";
        } else {
            // Non-zero values keep four decimal places, so 1.5 gives "1.5000".
            DecimalFormat temp = new DecimalFormat("0.0000");
            return temp.format(str);
        }
    }


    /**
     * 参数转字符串，用于加密传参使用
     *
     * @param params
     * @return
     */
    public static String getParamsSerializeString(Map<String, String> params) {
        StringBuffer paramsBuffer = new StringBuffer();
        List<String> listStr = new ArrayList<String>();
        if (params != null && !params.isEmpty()) {
            // The TreeSet sorts the keys in natural String order, and the reverse below makes the
            // order descending; for example {a=1, b=2} becomes "b=2&a=1&". Each pair ends with
            // "&", including the last, and a null value is written as "null".
            Set<String> setStr = new TreeSet<>();
            setStr.addAll(params.keySet());
            listStr.addAll(setStr);
            Collections.reverse(listStr);
            for (String key : listStr) {
                paramsBuffer.append(key + "=" + params.get(key) + "&");
            }
            return paramsBuffer.toString();
        } else {
            // Both a null map and an empty map give null, not an empty string.
            return null;
        }
    }

    /**
     * 参数转字符串，用于加密传参使用
     *
     * @param params
     * @return
     */
    public static String getParamsSerializeStringOne(Map<String, Object> params) {
        // Same descending-key serialization as getParamsSerializeString, but values are written
        // through their toString form.
        StringBuffer paramsBuffer = new StringBuffer();
        List<String> listStr = new ArrayList<String>();
        if (params != null && !params.isEmpty()) {
            Set<String> setStr = new TreeSet<>();
            setStr.addAll(params.keySet());
            listStr.addAll(setStr);
            Collections.reverse(listStr);
            for (String key : listStr) {
                paramsBuffer.append(key + "=" + params.get(key) + "&");
            }
            return paramsBuffer.toString();
        } else {
            return null;
        }
    }

    /**
     * 跳转设置界面
     *
     * @param activity
     */
    public static void openSettingPermission(Activity activity) {
        Intent intent;
        // The two fixed package names are tried in order, and the first one with a launch intent
        // is started.
        intent = activity.getPackageManager().getLaunchIntentForPackage("com.iqoo.secure");
        if (null != intent) {
            activity.startActivity(intent);
            return;
        }
        intent = activity.getPackageManager().getLaunchIntentForPackage("com.oppo.safe");
        if (null != intent) {
            activity.startActivity(intent);
            return;
        }
        // If neither package is present, the fallback is the system details screen for this app's
        // own package.
        intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Newer SDKs use the app-details settings action with a package Uri; the else branch
        // addresses the settings activity by class name instead.
        if (Build.VERSION.SDK_INT >= 9) {
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", activity.getApplication().getPackageName(), null));
        } else {
            intent.setAction(Intent.ACTION_VIEW);
            intent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            intent.putExtra("com.android.settings.ApplicationPkgName", activity.getApplication().getPackageName());
        }
        activity.startActivity(intent);
    }


    /**
     * 替换第一位字符
     *
     * @param str
     * @return
     */
    public static String replaceFirst(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        } else {
            // Only the first character is masked, so "abc" gives "*bc" and "a" gives "*".
            return "*" + str.substring(1);
        }
    }

    /**
     * 手机号*号占位
     *
     * @param phone
     * @return
     */
    public static String replacePhone(String phone) {
        if (!TextUtils.isEmpty(phone)) {
            // Every run of eleven digits has its middle four masked, so "13812345678" gives
            // "138****5678"; text without such a run is returned unchanged.
            phone = phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
            return phone;
        }
        return "";
    }

    /**
     * 替换前后名字中间的字为星号
     *
     * @param name
     * @return
     */
    public static String replaceNameOne(String name) {
        if (TextUtils.isEmpty(name)) {
            return "";
        } else if (name.length() == 1) {
            return name;
        } else if (name.length() == 2) {
            return name.substring(0, 1) + "*";
        } else {
            // For length 3 or more, the first and last characters are kept and the rest are
            // masked, so "abcd" gives "a**d".
            return name.substring(0, 1) + getStar(name) + name.substring(name.length() - 1);
        }
    }

    public static String getStar(String name) {
        String str = "";
        // Produces length minus 2 stars, so any name of two characters or fewer gives "".
        for (int i = 0; i < name.length() - 2; i++) {
            str += "*";
        }
        return str;
    }

    /**
     * 替换前2位
     *
     * @param name
     * @return
     */
    public static String replaceName(String name) {
        if (TextUtils.isEmpty(name)) {
            return "";
        } else {
            // Always returns two stars plus the last character, whatever the length; "abcd" gives
            // "**d".
            return "**" + name.substring(name.length() - 1);
        }
    }

    public static String replaceBank(String bankcard) {
        if (TextUtils.isEmpty(bankcard)) {
            return "";
        } else {
            // The card must have at least 6 characters, or substring throws; "6222021234567890"
            // gives "622202 ****  **** 7890".
            return bankcard.substring(0, 6) + " ****  **** " + bankcard.substring(bankcard.length() - 4);
        }
    }

    public static String replaceBankLast(String bankcard) {
        if (TextUtils.isEmpty(bankcard)) {
            return "";
        } else {
            // Needs at least 4 characters; only the last four are kept.
            return "****  ****  **** " + bankcard.substring(bankcard.length() - 4);
        }
    }

    public static String replaceToStart() {
        return "****";
    }


    /**
     * Lazily built cache of ten colours. Once filled it is never cleared, so later calls reuse it.
     */
    private static List<Integer> colorsList;

    /**
     * 获取随机颜色
     *
     * @param position
     * @return
     */
    public static int getColor(int position) {
        if (!checkListNotNull(colorsList)) {
            colorsList = new ArrayList<>();
            colorsList.add(Color.parseColor("#54d797"));
            colorsList.add(Color.parseColor("#cbf25f"));
            colorsList.add(Color.parseColor("#feb94d"));
            colorsList.add(Color.parseColor("#fd785d"));
            colorsList.add(Color.parseColor("#ff4c76"));
            colorsList.add(Color.parseColor("#fc6c4f"));
            colorsList.add(Color.parseColor("#ef5088"));
            colorsList.add(Color.parseColor("#cd3ca5"));
            colorsList.add(Color.parseColor("#a86bf6"));
            colorsList.add(Color.parseColor("#84cfff"));
        }
        // The position wraps around the ten colours, so 12 picks index 2. A negative position
        // gives a negative remainder, and get then throws.
        return colorsList.get(position % colorsList.size());
    }

    public static void updatePhoto(Context context, File file) {
        // Broadcasts a media-scanner request for the file's Uri, so the system media index can
        // pick up the file.
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(file);
        intent.setData(uri);
        context.sendBroadcast(intent);
    }

    /**
     * 设置阴影
     *
     * @param context
     * @param view
     */
    public static void setShadow(Context context, View view) {
        // Passes a white fill, the color_BDC0C6 resource and two 2dp sizes, with zero for the last
        // two arguments, to the library's ShadowDrawable.
        ShadowDrawable.setShadowDrawable(view, context.getResources().getColor(R.color.white),
                ScreenTools.dip2px(context, 2f), context.getResources().getColor(R.color.color_BDC0C6),// 阴影颜色
                ScreenTools.dip2px(context, 2f), 0, 0);
    }

    public static boolean isNumeric(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        } else {
            // Only ASCII digits are accepted, so "-1" and "1.5" return false; empty input was
            // already rejected above.
            Pattern pattern = Pattern.compile("[0-9]*");
            Matcher isNum = pattern.matcher(str);
            if (!isNum.matches()) {
                return false;
            }
            return true;
        }
    }

    public static boolean isNewVersion(String newVersion) {
        String mVersion = cn.renneno.sbaselib.utils.Utils.isEmptySetValueInt(cn.renneno.sbaselib.utils.Utils.getVersion(newVersion));//更新版本
        // Returns true when the parsed value for the given version is at most the value the
        // library derives from the fixed "1.0.6". Parsing throws if the library returns text that
        // is not an integer.
        return Integer.parseInt(mVersion) <= Integer.parseInt(cn.renneno.sbaselib.utils.Utils.isEmptySetValueInt(cn.renneno.sbaselib.utils.Utils.getVersion("1.0.6")));
    }

    public static String replaceSpace(String code) {
        if (TextUtils.isEmpty(code)) {
            return code;
        } else {
            // Only the ASCII space is removed; tabs and other whitespace stay. Null or empty input
            // is returned as is.
            return code.replaceAll(" ", "");
        }
    }

    public static String getNickName(String mName, String mEmpName, String mMobile) {
        String nickName;
        // The priority order is name, then mobile, then employee name; the last is returned even
        // if it is empty or null.
        if (!TextUtils.isEmpty(mName)) {
            nickName = mName;
        } else if (!TextUtils.isEmpty(mMobile)) {
            nickName = mMobile;
        } else nickName = mEmpName;
        return nickName;
    }

    public static boolean isValidTagAndAlias(String s) {
        // Accepts one or more characters from the CJK range U+4E00 to U+9FA5, ASCII letters and
        // digits, underscore, and !@#$&*+=.|. The input must be non-null, or matcher throws.
        Pattern p = Pattern.compile("^[\\u4E00-\\u9FA50-9a-zA-Z_!@#$&*+=.|]+$");
        Matcher m = p.matcher(s);
        return m.matches();
    }

    /** The text for a status code counted from 1 ("1" is texts[0]); a code outside them shows as sent. */
    public static String codeText(String code, String... texts) {
        for (int i = 0; i < texts.length; i++) {
            // The match is by exact string, so codeText("2", "a", "b") gives "b", while "02" or
            // "0" come back unchanged.
            if (String.valueOf(i + 1).equals(code)) {
                return texts[i];
            }
        }
        return code;
    }

    public static String subText(String content,int maxLength) {
        String result = "";
        if (TextUtils.isEmpty(content)) {
           return "";
        }else {
            if (content.length() <=maxLength) {
                result = content;
            } else {
                // The result can be up to three characters longer than maxLength; "abcdef" with 3
                // gives "abc...". A negative maxLength throws from substring.
                result = content.substring(0, maxLength) + "...";
            }
        }
        return result;
    }
}
