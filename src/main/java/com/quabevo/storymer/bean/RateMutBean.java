package com.quabevo.storymer.bean;

import java.util.List;

/**
 * A row of the rate list: a header row with its rates, or the bottom row with its note.
 */
public class RateMutBean {
    public static final int RATE_HEADER = 1;
    public static final int RATE_BOTTOM = 2;
    /**
     * RATE_HEADER rows use data and RATE_BOTTOM rows use bottom.
     */
    public int itemType;
    public List<KeyValueBean> data;
    public String bottom;
}
