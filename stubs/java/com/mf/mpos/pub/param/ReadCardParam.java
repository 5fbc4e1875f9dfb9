/*
 * Stand-in for the MoreFun MPOS SDK (a card reader device; not served here): what a card read asks for.
 */
package com.mf.mpos.pub.param;

import java.util.List;

public class ReadCardParam {
    public boolean allowfallback;
    public long amount;
    public byte pinInput;
    public byte requireReturnCardNo;
    public List<byte[]> tags;
    public onStepListener onSteplistener;
    private byte pinMaxLen;
    private byte cardTimeout;
    private byte emvTransactionType;
    private boolean forceonline;
    private String transName;

    public void setPinMaxLen(byte pinMaxLen) {
        this.pinMaxLen = pinMaxLen;
    }

    public void setCardTimeout(byte cardTimeout) {
        this.cardTimeout = cardTimeout;
    }

    public void setEmvTransactionType(byte type) {
        this.emvTransactionType = type;
    }

    public void setForceonline(boolean forceonline) {
        this.forceonline = forceonline;
    }

    public void setTransName(String transName) {
        this.transName = transName;
    }

    public byte getPinMaxLen() {
        return pinMaxLen;
    }

    public interface onStepListener {
        void onStep(byte step);
    }
}
