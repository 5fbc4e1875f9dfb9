/*
 * String key names; most values are short lowercase words such as "brandId" or "id", while others
 * repeat the constant name itself.
 */
package com.quabevo.storymer.contact

object RouterParams {
    const val KT_BRAND = "KT_BRAND"
    const val KT_BRAND_ID = "brandId"
    const val KT_STATUS = "status"
    const val KT_TYPE = "type"
    const val KT_DATA = "data"
    const val KT_MONEY = "KT_MONEY"
    const val KT_LIST = "KT_LIST"
    const val KT_MEM_DETAIL = "memDetail"
    const val KT_IS_QK = "KT_IS_QK"
    const val KT_IS_DETAIL = "isDetail"
    const val KT_ORDER_NUM = "KT_ORDER_NUM" //订单号
    const val KT_DATA1 = "data1"
    const val KT_NAME = "name"
    const val KT_PHONE = "phone"
    const val KT_SELECT_DATA = "selectData"
    const val KT_RECORD_ID = "recordId"
    /**
     * The value "id" is the argument key that BankFragment's injector reads into its type field.
     */
    const val KT_ID = "id"
    const val KT_DATE = "date"
    const val KT_POSITION = "position"    //角标

}
