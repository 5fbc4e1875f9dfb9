/*
 * Holds two public strings, termMainKey and workKey, and has no behaviour.
 */
package com.quabevo.storymer.bean;

public class SnBindBean {
    public String termMainKey;
    public String workKey;
}
