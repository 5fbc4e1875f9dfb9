package com.quabevo.storymer.bean;

/**
 * merchant/get_info: the merchant of each product ("2" CTPOS, "1" DQPOS, "3" MPOS; null when not net-in).
 */
public class UserBaseInfo {
    public UserInfoBean CTPOS;
    public UserInfoBean DQPOS;
    public UserInfoBean MPOS;
    public String phone;
    /**
     * Separate net-in addresses for person and company merchants.
     */
    public String person_merchant_net_url;
    public String company_merchant_net_url;
}
