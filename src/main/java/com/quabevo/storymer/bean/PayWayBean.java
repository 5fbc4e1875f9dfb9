package com.quabevo.storymer.bean;

/**
 * A pay way of the scan screen: its pay_type, name, icon and whether it is chosen.
 */
public class PayWayBean {
    public String payType;
    public String name;
    /**
     * res is the icon's resource id. isSelected marks the chosen way.
     */
    public int res;
    public boolean isSelected;

    public PayWayBean(String payType, String name, int res, boolean isSelected) {
        this.payType = payType;
        this.name = name;
        this.res = res;
        this.isSelected = isSelected;
    }
}
