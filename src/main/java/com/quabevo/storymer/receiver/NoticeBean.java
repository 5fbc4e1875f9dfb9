/*
 * Holds parsed notification extras: a numeric type and content text.
 */
package com.quabevo.storymer.receiver;

public class NoticeBean {

    public int type;


    public String content;
}
