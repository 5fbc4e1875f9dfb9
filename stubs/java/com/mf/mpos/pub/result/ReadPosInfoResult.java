/*
 * Stand-in for the MoreFun MPOS SDK (not served here).
 */
package com.mf.mpos.pub.result;

import com.mf.mpos.pub.CommEnum;

public class ReadPosInfoResult {
    public CommEnum.COMMRET commResult = CommEnum.COMMRET.NOERROR;
    public String sn;
}
