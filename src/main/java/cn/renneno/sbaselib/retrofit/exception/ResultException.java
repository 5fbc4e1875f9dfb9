/*
 * Unchecked exception that carries the server's code and message; the message is also passed to
 * super, so getMessage returns the same text.
 */
package cn.renneno.sbaselib.retrofit.exception;

/**
 * A refusal that carries the server's own message.
 */
public class ResultException extends RuntimeException {
    private final int code;
    private final String msg;

    public ResultException(int code, String msg) {
        super(msg);
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
