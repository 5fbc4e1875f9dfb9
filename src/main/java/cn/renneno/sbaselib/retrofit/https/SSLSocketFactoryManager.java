package cn.renneno.sbaselib.retrofit.https;

import javax.net.ssl.SSLSocketFactory;

/**
 * The socket factory for a pinned certificate. The app ships none, so this answers null and clients use
 * the system's trust store.
 */
public class SSLSocketFactoryManager {
    /**
     * Always null. Callers must take null to mean the default trust store.
     */
    public static SSLSocketFactory getSSLSocketFactory() {
        return null;
    }
}
