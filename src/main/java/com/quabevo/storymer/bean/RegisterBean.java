/*
 * Carries phone, code, type, money and a forget-password flag between screens as a Parcelable.
 */
package com.quabevo.storymer.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What the register, forget-password and card-payment steps hand on to the next step.
 */
public class RegisterBean implements Parcelable {
    public String phone;
    public String code;
    public int type;
    public String money;
    public boolean forgetPsd;

    public RegisterBean() {
    }

    /**
     * Reads fields in the order writeToParcel writes them; changing one order but not the other
     * shifts every later field.
     */
    protected RegisterBean(Parcel in) {
        phone = in.readString();
        code = in.readString();
        type = in.readInt();
        money = in.readString();
        // The boolean is stored as a byte: 1 for true, 0 for false.
        forgetPsd = in.readByte() != 0;
    }

    public static final Creator<RegisterBean> CREATOR = new Creator<RegisterBean>() {
        @Override
        public RegisterBean createFromParcel(Parcel in) {
            return new RegisterBean(in);
        }

        @Override
        public RegisterBean[] newArray(int size) {
            return new RegisterBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(phone);
        dest.writeString(code);
        dest.writeInt(type);
        dest.writeString(money);
        dest.writeByte((byte) (forgetPsd ? 1 : 0));
    }
}
