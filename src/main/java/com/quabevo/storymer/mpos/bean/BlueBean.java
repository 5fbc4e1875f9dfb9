package com.quabevo.storymer.mpos.bean;

/**
 * A Bluetooth card reader found nearby, saved as JSON once chosen.
 */
public class BlueBean {
    public String name;
    public String address;
    /**
     * True for the reader the user has picked; the others stay false.
     */
    public boolean isSelected;

    public BlueBean(String name, String address, boolean isSelected) {
        this.name = name;
        this.address = address;
        this.isSelected = isSelected;
    }
}
