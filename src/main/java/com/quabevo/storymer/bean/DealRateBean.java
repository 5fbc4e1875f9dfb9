/*
 * Models a device's rate template: identifiers and text, plus two lists of TType groups, t0 and
 * t1. Each TType group holds settlement and payment codes and a list of TypeContent entries, and
 * each entry is one rate with its start, end and current value. Both nested types are Parcelable,
 * so a group and its entries can travel in an Intent or Bundle; TType writes its entries with
 * writeTypedList and reads them back through TypeContent.CREATOR. The outer class is not
 * Parcelable, so only the nested groups travel that way.
 */
package com.quabevo.storymer.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

public class DealRateBean {


    /**
     * template_id : 费率模板id
     * template_name : 费率模板名称
     * terminal_id : 终端编号
     * sn : 机具sn
     * rate_code : 费率编码
     * rate_code_name : 费率编码说明
     * describe : 合规：个人卡限额*****、信用卡工作日*天、信用卡双休日*天
     * brand_name : 机具品牌名称
     * t0 / t1 : [
     * {
     * title : pos(T0/T1)
     * list : [
     * {
     * key : 1 借记卡费率
     * title : 借记卡费率(%)
     * start : 0.38
     * max : 1.00
     * value : 0.55
     * end : 2.00
     * unit : 1
     * is_edit : 0
     * type : 1 text input
     * }
     * ]
     * }
     * ]
     */

    public String template_id;
    public String template_name;
    public String terminal_id;
    public String sn;
    public String rate_code;
    public String rate_code_name;
    public String describe;
    public String brand_name;
    /**
     * Groups listed under the t0 key of the sample; null until filled.
     */
    public List<TType> t0;
    /**
     * Groups listed under the t1 key, with the same shape as t0.
     */
    public List<TType> t1;

    /**
     * One settlement group: the ids and codes described above, plus its rate entries in list.
     */
    public static class TType implements Parcelable {

        /**
         * title : pos
         * brand_rate_id : 品牌费率id
         * user_rate_id : 下级用户费率id
         * terminal_rate_id : 本级用户费率id
         * ally_rate_id : 联盟费率id
         * my_rate_id : 我的费率id
         * settle_type : 结算方式，1-d0,2-t0,3-t1,4-t365,5-T到账金额
         * pay_type : 支付类型:1-pos
         * card_type : 信用卡结算手续费模式：1-按笔，2-按金额
         * brand_id : 品牌id
         * withdrawal_fee : 提现手续费比例 (仅信用卡用)
         * settle_pay_card : 支付卡方式（仅信用卡用） 1:借贷-贷记，2：借贷-借记
         * list : [
         * {
         * key : 1 借记卡费率 品牌费率的key
         * title : 借记卡费率(%)
         * start : 0.38
         * max : 1.00
         * value : 0.55
         * end : 2.00
         * unit : 1
         * is_edit : 0
         * type : 1 text input
         * }
         * ]
         */

        public String title;
        public String brand_rate_id;
        public String user_rate_id;
        public String terminal_rate_id;
        public String ally_rate_id;
        public String my_rate_id;
        public String settle_type;
        public String pay_type;
        public String card_type;
        public String brand_id;
        public String withdrawal_fee;
        public String settle_pay_card;
        /**
         * Entries of this group, parceled with writeTypedList, which also records a null list.
         */
        public List<TypeContent> list;

        /**
         * Public no-argument constructor; the Parcel one is protected, so this is how code outside
         * the package and its subclasses builds an empty group.
         */
        public TType() {
        }

        /**
         * Reads twelve strings and then the entry list, matching writeToParcel field by field;
         * reading in any other order would shift every value into the wrong field instead of
         * failing.
         */
        protected TType(Parcel in) {
            title = in.readString();
            brand_rate_id = in.readString();
            user_rate_id = in.readString();
            terminal_rate_id = in.readString();
            ally_rate_id = in.readString();
            my_rate_id = in.readString();
            settle_type = in.readString();
            pay_type = in.readString();
            card_type = in.readString();
            brand_id = in.readString();
            withdrawal_fee = in.readString();
            settle_pay_card = in.readString();
            // createTypedArrayList returns null when a null list was written, so list can be null
            // after unparceling.
            list = in.createTypedArrayList(TypeContent.CREATOR);
        }

        public static final Creator<TType> CREATOR = new Creator<TType>() {
            @Override
            public TType createFromParcel(Parcel in) {
                return new TType(in);
            }

            @Override
            public TType[] newArray(int size) {
                return new TType[size];
            }
        };

        @Override
        public int describeContents() {
            // Returns 0 because no field holds a file descriptor.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(title);
            dest.writeString(brand_rate_id);
            dest.writeString(user_rate_id);
            dest.writeString(terminal_rate_id);
            dest.writeString(ally_rate_id);
            dest.writeString(my_rate_id);
            dest.writeString(settle_type);
            dest.writeString(pay_type);
            dest.writeString(card_type);
            dest.writeString(brand_id);
            dest.writeString(withdrawal_fee);
            dest.writeString(settle_pay_card);
            dest.writeTypedList(list);
        }
    }

    /**
     * One rate entry; as both Parcelable and Serializable it can be put into an Intent or Bundle
     * either way, and all of its fields are Strings or ints.
     */
    public static class TypeContent implements Parcelable,Serializable {
        /**
         * key : 1 借记卡费率
         * title : 借记卡费率(%)
         * start : 0.38
         * max : 1.00
         * value : 0.55
         * end : 2.00
         * unit : 1
         * is_edit : 0
         * type : 1 text input
         */

        public String key;
        public String title;
        public String sub_title;
        public String start;
        public String value;
        public String end;
        /**
         * Travels through the parcel beside value as a separate string; nothing in this class
         * copies one into the other.
         */
        public String newValue;
        public String brand_reward_conf_id;
        /**
         * The four int fields sit between the strings in the parcel order, so their position
         * matters as much as that of the strings.
         */
        public int unit;
        public int status;
        public int type;
        public int is_edit;

        //限额模式
        public String min;
        public String max;
        public String option;
        public String is_pull_down; //是否可以下拉

        public TypeContent() {
        }

        /**
         * Reads eight strings, four ints and then four strings, the same sequence writeToParcel
         * writes; a mismatch in count or type misreads every later field.
         */
        protected TypeContent(Parcel in) {
            key = in.readString();
            title = in.readString();
            sub_title = in.readString();
            start = in.readString();
            value = in.readString();
            end = in.readString();
            newValue = in.readString();
            brand_reward_conf_id = in.readString();
            unit = in.readInt();
            status = in.readInt();
            type = in.readInt();
            is_edit = in.readInt();
            min = in.readString();
            max = in.readString();
            option = in.readString();
            is_pull_down = in.readString();
        }

        public static final Creator<TypeContent> CREATOR = new Creator<TypeContent>() {
            @Override
            public TypeContent createFromParcel(Parcel in) {
                return new TypeContent(in);
            }

            @Override
            public TypeContent[] newArray(int size) {
                return new TypeContent[size];
            }
        };

        @Override
        public int describeContents() {
            // Returns 0 because no field holds a file descriptor.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(key);
            dest.writeString(title);
            dest.writeString(sub_title);
            dest.writeString(start);
            dest.writeString(value);
            dest.writeString(end);
            dest.writeString(newValue);
            dest.writeString(brand_reward_conf_id);
            dest.writeInt(unit);
            dest.writeInt(status);
            dest.writeInt(type);
            dest.writeInt(is_edit);
            dest.writeString(min);
            dest.writeString(max);
            dest.writeString(option);
            dest.writeString(is_pull_down);
        }
    }
}
