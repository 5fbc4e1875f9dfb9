/*
 * Holds shared constants for the library: two strings naming the app and its base directory, and
 * one int task id.
 */
package cn.renneno.sbaselib.utils;

/**
 * @description: 常量
 */
public class Contacts {

    public static final String APP_NAME="sun";
    public static final String BASE_DIR="sun";//APP基础目录


    public static final int TIME_TASK_IDENTIFYING_CODE = 0;
}
