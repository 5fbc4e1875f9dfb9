/*
 * Wraps one row of a rate list: a header row carrying a DealRateBean.TType group, or a content row
 * carrying one DealRateBean.TypeContent entry, told apart by itemType. Each constructor sets only
 * the fields it is given and leaves the rest null or false.
 */
package com.quabevo.storymer.bean;

public class DealRateAdapterBean {

    public static final int TYPE_HEADER = 0;
    public static final int TYPE_CONTENT = 1;

    /**
     * TYPE_HEADER (0) or TYPE_CONTENT (1); nothing here checks that the matching type or
     * typeContent field was actually set.
     */
    public int itemType;
    public DealRateBean.TType type;
    public DealRateBean.TypeContent typeContent;
    public boolean isDetail;//是否为详情
    public boolean isLast;//是否为最后一层
    public DealRateAdapterBean(int itemType, DealRateBean.TypeContent typeContent) {
        this.itemType = itemType;
        this.typeContent = typeContent;
    }

    public DealRateAdapterBean(int itemType, DealRateBean.TType type) {
        this.itemType = itemType;
        this.type = type;
    }

    public DealRateAdapterBean(int itemType, boolean isDetail, DealRateBean.TypeContent typeContent) {
        this.itemType = itemType;
        this.isDetail = isDetail;
        this.typeContent = typeContent;
    }

    public DealRateAdapterBean(int itemType, boolean isDetail, DealRateBean.TType type) {
        this.itemType = itemType;
        this.isDetail = isDetail;
        this.type = type;
    }

    /**
     * Only constructor that sets isLast, and the only one that can carry a group and an entry
     * together.
     */
    public DealRateAdapterBean(int itemType, boolean isLast, boolean isDetail, DealRateBean.TType type, DealRateBean.TypeContent typeContent) {
        this.itemType = itemType;
        this.isLast = isLast;
        this.isDetail = isDetail;
        this.type = type;
        this.typeContent = typeContent;
    }
}
