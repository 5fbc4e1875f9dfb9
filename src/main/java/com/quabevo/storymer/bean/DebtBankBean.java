/*
 * Holds one signed bank link as four strings and an int status, and passes it between Android
 * components as a Parcelable.
 */
package com.quabevo.storymer.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @Description: 已签约返回参数
 */
public class DebtBankBean implements Parcelable {
    public String id; //Id
    public String code; //银行code
    public String bank_link_no; //绑定id
    /**
     * Written with writeInt, unlike the string fields around it.
     */
    public int status; //签约状态
    public String bank_name; //银行名称

    /**
     * The parcel order is id, code, status, bank_name, bank_link_no, which differs from the order
     * of the field declarations; writeToParcel uses the same order, so the two must change
     * together.
     */
    protected DebtBankBean(Parcel in) {
        id = in.readString();
        code = in.readString();
        status = in.readInt();
        bank_name = in.readString();
        bank_link_no = in.readString();
    }

    public static final Creator<DebtBankBean> CREATOR = new Creator<DebtBankBean>() {
        @Override
        public DebtBankBean createFromParcel(Parcel in) {
            return new DebtBankBean(in);
        }

        @Override
        public DebtBankBean[] newArray(int size) {
            return new DebtBankBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(code);
        dest.writeInt(status);
        dest.writeString(bank_name);
        dest.writeString(bank_link_no);
    }
}
