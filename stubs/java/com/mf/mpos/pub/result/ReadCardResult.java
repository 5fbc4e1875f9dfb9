/*
 * Stand-in for the MoreFun MPOS SDK (not served here): a card as the reader read it. cardType 1
 * magnetic stripe, 2 chip, 3 contactless, 4 chip card swiped, 5 timed out, 6 failed.
 */
package com.mf.mpos.pub.result;

import com.mf.mpos.pub.CommEnum;

public class ReadCardResult {
    public CommEnum.COMMRET commResult = CommEnum.COMMRET.NOERROR;
    public int cardType;
    public String pan;
    public String track2;
    public String track3;
    public String icData;
    public String pansn;
    public String pinblock;
}
