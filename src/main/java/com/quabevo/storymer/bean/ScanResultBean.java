/*
 * Holds a single public qrcode string and nothing else.
 */
package com.quabevo.storymer.bean;

public class ScanResultBean {
    public String qrcode;
}
