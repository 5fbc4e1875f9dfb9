/*
 * Holds a single public qrcode string and nothing else.
 */
package com.quabevo.storymer.bean;

public class ScanCodeBean {
    public String qrcode;
}
