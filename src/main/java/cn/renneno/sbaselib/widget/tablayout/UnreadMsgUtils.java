package cn.renneno.sbaselib.widget.tablayout;

import android.view.View;
import android.widget.TextView;

/**
 * Shows an unread count as a badge: hidden at 0, the number up to 99, "99+" past it.
 */
public class UnreadMsgUtils {
    public static void show(TextView msgView, int num, int size) {
        if (msgView == null) {
            return;
        }
        // Negative counts hide the badge as well.
        if (num <= 0) {
            msgView.setVisibility(View.GONE);
            return;
        }
        msgView.setVisibility(View.VISIBLE);
        msgView.setText(num > 99 ? "99+" : String.valueOf(num));
    }
}
