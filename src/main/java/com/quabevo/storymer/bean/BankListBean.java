/*
 * Holds one bank card entry as six strings and lets Android pass it between components as a
 * Parcelable. The Parcel constructor reads the fields in exactly the order writeToParcel writes
 * them, so adding or reordering a field means changing both places together.
 */
package com.quabevo.storymer.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class BankListBean implements Parcelable {

    /**
     * id : 读取到的完整卡号
     * bank_account_name : 银行账户名
     * bank_account : 银行账户
     * icon : 图标地址
     * show_bank_account : 展示用银行账号（******）
     */

    public String id;
    public String bank_account_name;
    public String bank_account;
    public String icon;
    public String show_bank_account;

    public String card_type;//银行卡信息

    /**
     * Protected, so code outside the package and its subclasses gets instances through CREATOR
     * rather than by calling this directly.
     */
    protected BankListBean(Parcel in) {
        id = in.readString();
        bank_account_name = in.readString();
        bank_account = in.readString();
        icon = in.readString();
        show_bank_account = in.readString();
        card_type = in.readString();  //银行卡类型
    }

    public static final Creator<BankListBean> CREATOR = new Creator<BankListBean>() {
        @Override
        public BankListBean createFromParcel(Parcel in) {
            return new BankListBean(in);
        }

        @Override
        public BankListBean[] newArray(int size) {
            return new BankListBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(bank_account_name);
        dest.writeString(bank_account);
        dest.writeString(icon);
        dest.writeString(show_bank_account);
        // card_type is written last and read last; keep any new field at the same position in both
        // methods.
        dest.writeString(card_type);
    }
}
