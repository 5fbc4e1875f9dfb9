package com.quabevo.storymer.bean;

/**
 * What a login answers; Token is sent back as the token header.
 */
public class UserLoginBean {
    /**
     * Token keeps its capital T, unlike the other field names.
     */
    public String Token;
    public String phone;
}
