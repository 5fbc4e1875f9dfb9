/*
 * Holds one public id string and one public name string.
 */
package com.quabevo.storymer.bean;

public class ServiceHelpBean {
    public String id;
    public String name;
}
