/*
 * Stand-in for the MoreFun MPOS SDK (not served here).
 */
package com.mf.mpos.pub.result;

public class LoadMainKeyResult {
    public boolean loadResult;
}
