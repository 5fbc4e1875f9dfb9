/*
 * Closes each non-null Closeable in turn; a failure is logged and the rest are still closed.
 */
package cn.renneno.sbaselib.utils;

import java.io.Closeable;
import java.io.IOException;

public class CloseUtils {
    public static void closeIO(Closeable... closeables) {
        for (Closeable c : closeables) {
            if (c != null) {
                try {
                    c.close();
                } catch (IOException e) {
                    LogUtils.e(e);
                }
            }
        }
    }
}
