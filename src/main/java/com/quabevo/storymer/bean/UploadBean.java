/*
 * Holds two public strings, file_path and file_url, and has no behaviour.
 */
package com.quabevo.storymer.bean;

public class UploadBean {
    public String file_path;
    public String file_url;
}
