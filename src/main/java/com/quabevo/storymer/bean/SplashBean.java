/*
 * Holds one public string field, app_start_page, and has no behaviour.
 */
package com.quabevo.storymer.bean;

public class SplashBean {
    public String app_start_page;
}
