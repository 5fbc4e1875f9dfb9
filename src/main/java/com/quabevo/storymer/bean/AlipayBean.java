/*
 * Carries a single key string and has no methods; key stays null until it is set.
 */
package com.quabevo.storymer.bean;

public class AlipayBean {

    public String key;
}
