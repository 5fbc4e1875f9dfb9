/*
 * A grab bag of static helpers for an Android app: null-safe list and string defaults, number
 * formatting with DecimalFormat, dialog and keyboard dismissal, device identifiers, version and
 * parameter string building, and a few UI and system queries. Most methods stand alone. The
 * isEmptySet* helpers first replace an empty input with a zero string via the setEmpty* methods
 * and then pass the parsed value to the deciFormat* formatters. The class holds two pieces of
 * static state shared by every caller: the last accepted click time used by isFastClick and a
 * lazily built colour palette used by getColor.
 */
package cn.renneno.sbaselib.utils;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.PopupWindow;

import androidx.fragment.app.DialogFragment;

import cn.renneno.sbaselib.widget.pickverview.view.BasePickerView;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Utils {

    /**
     * Palette cache for getColor, built on the first call and rebuilt whenever it is null or
     * empty.
     */
    private static List<Integer> colorsList;

    public static boolean checkListNotNull(List list) {
        // True only for a non-null list with at least one element.
        return list != null && list.size() > 0;
    }

    public static int getListSize(List list) {
        return list == null ? 0 : list.size();
    }

    public static String setMsg(int num) {
        // Caps a badge count for display: 99 gives "99", 100 gives "99+".
        return 99 < num ? "99+" : String.valueOf(num);
    }

    public static String isEmptySetValue(String string) {
        return TextUtils.isEmpty(string) ? "" : string;
    }

    public static String isEmptySetDouble2(String double2) {
        // An empty or null input becomes "0.00" before parsing, so it yields "0.00"; text that is
        // not a number throws NumberFormatException.
        return Utils.deciFormatTwo(Double.parseDouble(setEmptyDouble2(double2)));
    }

    public static Double getSetDouble2(String double2) {
        return Double.parseDouble(setEmptyDouble2(double2));
    }

    public static String isEmptySetDouble4(String double2) {
        return Utils.deciFormatFour(Double.parseDouble(setEmptyDouble4(double2)));
    }

    public static String isEmptySetDouble(String double1) {
        return Utils.deciFormatTwo(Double.parseDouble(setEmptyDouble(double1)));
    }

    public static String isEmptySetInt(String int1) {
        // Delegates to parseInt, so "" gives "0" and "7.9" gives "7".
        return Utils.parseInt(int1);
    }

    public static String isEmptySetValueInt(String int1) {
        // Returns the text unchanged when present; unlike isEmptySetInt it neither parses nor
        // truncates.
        return TextUtils.isEmpty(int1) ? "0" : int1;
    }

    public static void dismiss(DialogFragment dialogFragment) {

        // Dismisses only while the fragment is visible, so calls on a hidden or null fragment do
        // nothing.
        if (null != dialogFragment && dialogFragment.isVisible()) {
            dialogFragment.dismiss();
        }
    }

    public static void dismiss(Dialog dialog) {

        if (null != dialog && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public static void dismiss(BasePickerView pickerView) {

        // Picker and popup are dismissed whenever non-null, with no showing check.
        if (null != pickerView) {
            pickerView.dismiss();
        }
    }

    public static void dismiss(PopupWindow popupWindow) {

        if (null != popupWindow) {
            popupWindow.dismiss();
        }
    }

    public static void hideKeyBoard(View editText) {

        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the soft keyboard using the window token of the given view.
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    public static String setEmptyDouble(String double1) {
        if (TextUtils.isEmpty(double1)) {
            double1 = "0";
        }
        return double1;
    }

    public static String setEmptyDouble2(String double2) {
        if (TextUtils.isEmpty(double2)) {
            double2 = "0.00";
        }
        return double2;
    }

    public static String setEmptyDouble4(String double4) {
        if (TextUtils.isEmpty(double4)) {
            double4 = "0.0000";
        }
        return double4;
    }

    /**
     * 格式化手机号
     */
    public static String formtPhone(String mobileNumber) {
        if (TextUtils.isEmpty(mobileNumber)) {
            return mobileNumber;
        }

        // Only an 11-character string is split 3-4-4, so "12345678901" becomes "123-4567-8901";
        // any other length comes back unchanged.
        if (mobileNumber.length() == 11) {
            String prefix = mobileNumber.substring(0, 3);
            String midfix = mobileNumber.substring(3, 7);
            String postfix = mobileNumber.substring(7, 11);
            return prefix + "-" + midfix + "-" + postfix;
        }

        return mobileNumber;
    }

    /**
     * 获取矩形框内文本的绘制起始baseLine Y坐标
     *
     * @param top    矩形区域top
     * @param bottom 矩形区域bottom
     * @param paint  画笔
     * @return baseLine y坐标值
     */
    public static float getTextBaseLine(float top, float bottom, Paint paint) {
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        // Centres the text vertically: the baseline is the rect centre minus half of (metrics.top
        // + metrics.bottom). With top 0, bottom 100, metrics.top -30 and metrics.bottom 10, the
        // result is (100 - 10 + 30) / 2 = 60.
        return (top + bottom - fontMetrics.bottom - fontMetrics.top) / 2;
    }

    /**
     * Time of the last accepted click, shared by all callers of isFastClick.
     */
    private static long lastClickTime;

    public static boolean isFastClick() {
        return isFastClick(1000);
    }

    // 若本次点击事件和上次点击事件时间间隔小于指定值,则判定本次点击事件无效
    public static boolean isFastClick(long timeInterval) {
        long currentTime = System.currentTimeMillis();
        // A rejected click does not update lastClickTime. With an interval of 1000, clicks at T
        // and T+400 return false then true, and the next click at T+1000 or later is accepted
        // again.
        if ((currentTime - lastClickTime) < timeInterval) {
            return true;
        } else {
            lastClickTime = currentTime;
            return false;
        }
    }

    /**
     * 千分位格式化,保留两位小数
     */
    public static String deciFormat(String decimal) {

        if (TextUtils.isEmpty(decimal)) decimal = "0.00";

        // Adds grouping separators and two decimals, so "1234567.891" becomes "1,234,567.89".
        // Separators follow the default locale.
        DecimalFormat decimalFormat = new DecimalFormat("#,##0.00");
        Double distanceDouble = Double.parseDouble(decimal);
        return decimalFormat.format(distanceDouble);
    }

    public static String parseInt(String decimal) {
        if (TextUtils.isEmpty(decimal)) return "0";
        Double decimalInt = Double.parseDouble(decimal);
        // intValue truncates toward zero, so "12.9" gives "12" and "-3.7" gives "-3".
        String formatInt = String.valueOf(decimalInt.intValue());
        return formatInt;
    }

    public static double parseDouble(String decimal) {
        if (TextUtils.isEmpty(decimal)) return 0;
        return Double.parseDouble(decimal);
    }

    public static String deciFormatTwo(Double decimal) {

        // Zero short-circuits to the fixed "0.00" string. Other values are rounded to two
        // decimals, so 3.14159 gives "3.14".
        if (0 == decimal) return "0.00";

        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        return decimalFormat.format(decimal);
    }

    public static String deciFormatFour(Double decimal) {

        if (0 == decimal) return "0.0000";

        DecimalFormat decimalFormat = new DecimalFormat("0.0000");

        return decimalFormat.format(decimal);
    }

    public static String deciFormatTwo1(Double decimal) {

        if (0 == decimal) return "0.00";

        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        return decimalFormat.format(decimal);
    }

    public static String getPercentDouble(Double decimal) {
        // The percent pattern multiplies by 100, so 0.1234 gives "12.34%".
        DecimalFormat decimalFormat = new DecimalFormat("0.00%");
        return decimalFormat.format(decimal);
    }


    public static String deciFormatThree(Double decimal) {

        if (0 == decimal) return "0.00";

        DecimalFormat decimalFormat = new DecimalFormat("0.0000");
        return decimalFormat.format(decimal);
    }


    /**
     * Prefers a name-based UUID derived from ANDROID_ID, which stays the same across calls on one
     * device. If the ID is empty or equals the excluded value below, it falls back to the
     * build-derived UUID and finally to a random one.
     */
    public static String getUniqueID(Context context) {

        String androidId = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);

        String uuid = null;
        if (!TextUtils.isEmpty(androidId) && !"9774d56d682e549c".equals(androidId)) {
            uuid = UUID.nameUUIDFromBytes(androidId.getBytes(StandardCharsets.UTF_8)).toString();
        }
        if (TextUtils.isEmpty(uuid)) {
            uuid = getUUID();
        }
        if (TextUtils.isEmpty(uuid)) {
            uuid = UUID.randomUUID().toString();
        }
        return uuid;
    }


    private static String getUUID() {
        // Builds "35" followed by 13 digits, each the length of a Build field mod 10. For example,
        // a BOARD value 12 characters long contributes "2".
        String id = "35" + Build.BOARD.length() % 10 + Build.BRAND.length() % 10 +

                Build.CPU_ABI.length() % 10 + Build.DEVICE.length() % 10 +

                Build.DISPLAY.length() % 10 + Build.HOST.length() % 10 +

                Build.ID.length() % 10 + Build.MANUFACTURER.length() % 10 +

                Build.MODEL.length() % 10 + Build.PRODUCT.length() % 10 +

                Build.TAGS.length() % 10 + Build.TYPE.length() % 10 +

                Build.USER.length() % 10;
        String serial = null;

        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // getSerial can throw SecurityException when the app lacks permission. A null
                // serial also throws on hashCode; either case lands in the catch, which uses a
                // fixed lower half instead.
                serial = android.os.Build.getSerial();
            } else {
                serial = Build.SERIAL;
            }
            // The upper 64 bits come from the hash of the digit string and the lower 64 bits from
            // the hash of the serial.
            id = new UUID(id.hashCode(), serial.hashCode()).toString();
        } catch (Exception e) {
            id = new UUID(id.hashCode(), -905839116).toString();
        }
        return id;
    }

    /**
     * 根据设备信息拼接设备标识
     */
    public static String getIMEINew() {
        // The same 15-character digit string as getUUID's first step, returned without hashing
        // into a UUID.
        String id = "35" + Build.BOARD.length() % 10 + Build.BRAND.length() % 10 +

                Build.CPU_ABI.length() % 10 + Build.DEVICE.length() % 10 +

                Build.DISPLAY.length() % 10 + Build.HOST.length() % 10 +

                Build.ID.length() % 10 + Build.MANUFACTURER.length() % 10 +

                Build.MODEL.length() % 10 + Build.PRODUCT.length() % 10 +

                Build.TAGS.length() % 10 + Build.TYPE.length() % 10 +

                Build.USER.length() % 10;
        return id;
    }

    /**
     * Packs up to three dotted segments into one digit string. The second segment is padded to two
     * digits and the third to three. For example, "1.2.3" gives "102003" and "1.10.25" gives
     * "110025"; segments after the third are ignored.
     */
    public static String getVersion(String app_version) {
        if (TextUtils.isEmpty(app_version)) {
            return "";
        }

        StringBuilder app_versionNum = new StringBuilder();
        String[] split = app_version.split("\\.");
        app_versionNum.append(split[0]);
        if (split.length < 2) {
        } else {
            if (split[1].length() < 2) {
                app_versionNum.append("0");
            }
            app_versionNum.append(split[1]);
            if (split.length < 3) {
            } else {
                if (split[2].length() < 2) {
                    app_versionNum.append("00").append(split[2]);
                } else if (split[2].length() < 3) {
                    app_versionNum.append("0").append(split[2]);
                } else {
                    app_versionNum.append(split[2]);
                }
            }
        }
        return app_versionNum.toString();
    }

    /**
     * Returns null for a null or empty map. Otherwise it returns "key=value&" pairs with a
     * trailing "&" kept.
     */
    public static String getParamsSerializeString(Map<String, String> params) {
        StringBuffer params_string = new StringBuffer();
        List<String> paramsList = new ArrayList<>();
        if (null == params || params.isEmpty()) {
            return null;
        }
        // Keys are sorted in case-sensitive natural order before lowercasing. For example,
        // {"b":"X","A":"y"} yields "a=y&b=x&". Values are lowercased too, and null or empty values
        // become "".
        Set<String> sortedSet = new TreeSet<>();
        sortedSet.addAll(params.keySet());
        paramsList.addAll(sortedSet);
        Collections.sort(paramsList);
        for (String key : paramsList) {
            params_string.append(key.toLowerCase()).append("=").append(TextUtils.isEmpty(params.get(key)) ? "" : params.get(key).toLowerCase()).append("&");
        }
        return params_string.toString();
    }

    public static String getParamsSerializeStringOne(Map<String, Object> params) {
        StringBuffer params_string = new StringBuffer();
        List<String> paramsList = new ArrayList<>();
        if (null == params || params.isEmpty()) {
            return null;
        }
        Set<String> sortedSet = new TreeSet<>();
        sortedSet.addAll(params.keySet());
        paramsList.addAll(sortedSet);
        Collections.sort(paramsList);
        for (String key : paramsList) {
            // Unlike the String version, values are appended as-is, neither lowercased nor
            // defaulted, so a null value is written as "null".
            params_string.append(key.toLowerCase()).append("=").append(params.get(key)).append("&");
        }
        return params_string.toString();
    }


    public static int getColor(int position) {


        if (!Utils.checkListNotNull(colorsList)) {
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


        int size = colorsList.size();

        // Cycles through the 10 colours, so position 13 maps to index 3.
        return colorsList.get(position % size);
    }


    public static String getFilePath(Context context, Uri uri) {

        String path = null;
        if (uri == null) {
            return null;
        }
        String scheme = uri.getScheme();

        // A URI without a scheme and a file URI both yield their path. A content URI is resolved
        // through the MediaStore DATA column of the first row. Any other scheme returns null.
        if (scheme == null) {
            path = uri.getPath();
        } else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            path = uri.getPath();

        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
            if (null != cursor) {
                if (cursor.moveToFirst()) {

                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    if (index > -1) {
                        path = cursor.getString(index);
                    }
                }
                // The cursor is closed whether or not a row or column was found.
                cursor.close();
            }
        }

        return path;
    }

    public static boolean isEmail(String email) {
        if (email == null || "".equals(email)) return false;
        Pattern p = Pattern.compile("[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,4}");//复杂匹配
        Matcher m = p.matcher(email);
        return m.matches();
    }

    /**
     * 去掉末尾的句号,为空时返回支付失败
     */
    public static String removeDot(String point) {
        if (TextUtils.isEmpty(point)) return "支付失败";
        // Only a trailing full-width "。" is removed. An empty input returns the fixed
        // payment-failed message.
        if (point.substring(point.length() - 1).contains("。")) {
            String substring = point.substring(0, point.length() - 1);
            return substring;
        } else {
            return point;
        }
    }

    /**
     * 去掉结尾的月和日
     */
    public static float removeDayOrMonth(String terms) {
        if (TextUtils.isEmpty(terms)) return 0;
        // If "日" or "月" appears anywhere, only the last character is dropped before parsing. So
        // "12月" gives 12.0, while "30" is parsed as-is.
        if (terms.contains("日") || terms.contains("月")) {
            return Float.parseFloat(terms.substring(0, terms.length() - 1));
        } else {
            return Float.parseFloat(terms);
        }

    }


    /**
     * true : 后台
     * false : 前台
     **/

    public static boolean isBackground(Context context) {
        boolean isBackground = true;

        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningProcesses = am.getRunningAppProcesses();

        String prossName = "empty";
        // When several processes carry the package name, the last match decides. With no match the
        // app is reported as background. Only IMPORTANCE_FOREGROUND counts as foreground.
        for (ActivityManager.RunningAppProcessInfo processInfo : runningProcesses) {
            if (processInfo.processName.equals(context.getPackageName())) {
                prossName = processInfo.processName;
                if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    isBackground = false;
                } else {
                    isBackground = true;
                }
            }
        }

        if (isBackground == true) {
            LogUtils.d("后台:" + prossName);
        } else {
            LogUtils.d("前台+" + prossName);
        }

        return isBackground;
    }

    /**
     * 将bitmap转化为byte[]
     */
    public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 does not change the output.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        // Recycling happens after compress has written the bytes, so the returned array stays
        // valid.
        if (needRecycle) {
            bmp.recycle();
        }

        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }


    public static int calcStatusBarHeight(Context context) {
        int statusBarHeight = -1;
        try {
            // Reads the status bar height resource id by reflection on the internal dimen class.
            // Any failure along the way leaves the result at -1.
            Class clazz = Class.forName("com.android.internal.R$dimen");
            Object object = clazz.newInstance();
            int height = Integer.parseInt(clazz.getField("status_bar_height").get(object).toString());
            statusBarHeight = context.getResources().getDimensionPixelSize(height);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return statusBarHeight;
    }

    public static String replaceToStart() {
        // Returns a fixed four-asterisk mask.
        return "****";
    }
}
