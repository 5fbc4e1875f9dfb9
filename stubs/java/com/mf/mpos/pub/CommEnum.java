/*
 * Stand-in for the MoreFun MPOS SDK (a card reader device; not served here).
 */
package com.mf.mpos.pub;

public class CommEnum {
    public enum CONNECTMODE { BLUETOOTH }

    public enum COMMRET { NOERROR, TIMEOUT, ERROR }

    public enum KEYINDEX { INDEX0 }

    public enum MAINKEYENCRYPT { PLAINTEXT, KEK }

    public enum MAINKEYTYPE { DOUBLE }

    public enum WORKKEYTYPE { DOUBLEMAG }
}
