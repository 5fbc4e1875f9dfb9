/*
 * Holds a reply's code, message and payload as plain fields; isSuccess compares only the code with
 * SUCCESS (200), so a reply with code 200 and null data still counts as success.
 */
package cn.renneno.sbaselib.base;

/**
 * The server's reply envelope {code, msg, data}; code 200 is success.
 */
public class BaseResponse<T> {
    public static final int SUCCESS = 200;
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public boolean isSuccess() {
        return code == SUCCESS;
    }
}
