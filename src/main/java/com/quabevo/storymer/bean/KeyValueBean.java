/*
 * Represents one label and value row with optional colours, extra data, status and type codes, and
 * an optional click listener; the many constructors cover common combinations and leave the rest
 * null, 0 or false. It is Parcelable: the Parcel constructor and writeToParcel move the same nine
 * fields in the same order, with isHasRaw carried as a single byte. mOnclickListener is not
 * written to the parcel, so a row rebuilt from one has a null listener.
 */
package com.quabevo.storymer.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class KeyValueBean implements Parcelable {
    /**
     * color and k_colour are separate fields; no constructor here sets color, so it is set
     * directly or arrives through a parcel.
     */
    public String key, value, v_colour, k_colour, data, color;
    public int status, type;
    public boolean isHasRaw;
    public OnclickListener mOnclickListener;

    public KeyValueBean(){}

    public KeyValueBean(String key) {
        this.key = key;
    }

    public KeyValueBean(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public KeyValueBean(String key, String value, String v_colour) {
        this.key = key;
        this.value = value;
        this.v_colour = v_colour;
    }

    /**
     * 还有左右键内容
     *
     * @param key
     * @param value
     * @param v_colour
     * @param data
     * @param onclickListener
     */
    public KeyValueBean(String key, String value, String v_colour, String data, OnclickListener onclickListener) {
        this.key = key;
        this.value = value;
        this.v_colour = v_colour;
        this.data = data;
        this.mOnclickListener = onclickListener;
    }

    /**
     * 自定义颜色
     *
     * @param key
     * @param k_colour
     * @param value
     * @param v_colour
     */
    public KeyValueBean(String key, String k_colour, String value, String v_colour) {
        this.key = key;
        this.value = value;
        this.k_colour = k_colour;
        this.v_colour = v_colour;
    }

    //key,value,v_colour，hasRaw, onclickListener
    public KeyValueBean(String key, String value, String v_colour, boolean isHasRaw, OnclickListener onclick) {
        this.key = key;
        this.value = value;
        this.v_colour = v_colour;
        this.isHasRaw = isHasRaw;
        this.mOnclickListener = onclick;
    }

    public KeyValueBean(String key, String value, String v_colour, OnclickListener onclickListener) {
        this.key = key;
        this.value = value;
        this.v_colour = v_colour;
        this.mOnclickListener = onclickListener;
    }

    /**
     * Reads nine fields in the order writeToParcel writes them; k_colour comes last in both even
     * though it is declared second.
     */
    protected KeyValueBean(Parcel in) {
        key = in.readString();
        value = in.readString();
        v_colour = in.readString();
        data = in.readString();
        color = in.readString();
        status = in.readInt();
        type = in.readInt();
        // Any nonzero byte counts as true; writeToParcel only ever writes 1 or 0.
        isHasRaw = in.readByte() != 0;
        k_colour = in.readString();
    }

    public static final Creator<KeyValueBean> CREATOR = new Creator<KeyValueBean>() {
        @Override
        public KeyValueBean createFromParcel(Parcel in) {
            return new KeyValueBean(in);
        }

        @Override
        public KeyValueBean[] newArray(int size) {
            return new KeyValueBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(key);
        dest.writeString(value);
        dest.writeString(v_colour);
        dest.writeString(data);
        dest.writeString(color);
        dest.writeInt(status);
        dest.writeInt(type);
        dest.writeByte((byte) (isHasRaw ? 1 : 0));
        dest.writeString(k_colour);
    }

    /**
     * Implementers must provide both methods; this bean only stores the listener and never calls
     * it.
     */
    public interface OnclickListener extends Serializable {
        void onClick();
        void onLongClick();
    }
}
