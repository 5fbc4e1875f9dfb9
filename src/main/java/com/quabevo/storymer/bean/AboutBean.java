/*
 * Carries one public path string and has no behaviour of its own.
 */
package com.quabevo.storymer.bean;

public class AboutBean {
    public String path;
}
