/*
 * Carries a single string field, mobileModel, and has no behaviour.
 */
package com.quabevo.storymer.bean;

public class DeviceInfo {

    public String mobileModel;
}
