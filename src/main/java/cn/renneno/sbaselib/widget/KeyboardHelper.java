/*
 * Watches global layouts of the activity's decor view to work out the soft keyboard's height. It
 * reports a new height when the keyboard opens or changes, and the last height when it closes.
 * onCreate must run before layouts can be observed, and onDestroy removes the observer.
 */
package cn.renneno.sbaselib.widget;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Tells its listener when the soft keyboard opens or closes, and how high it is, from the visible part
 * of the window.
 */
public class KeyboardHelper {
    private final Activity activity;
    private View decorView;
    private int keyboardHeight;
    private OnKeyboardStatusChangeListener listener;
    private final ViewTreeObserver.OnGlobalLayoutListener layoutListener = () -> {
        Rect visible = new Rect();
        decorView.getWindowVisibleDisplayFrame(visible);
        // The keyboard height is the part of the decor view below the visible frame.
        int height = decorView.getHeight() - visible.bottom;
        // Only a gap larger than a fifth of the view counts as a keyboard; with a 2000px decor, a
        // visible bottom at 1200 gives 800, which counts, while 1900 gives 100, which does not.
        if (height > decorView.getHeight() / 5) {
            // Only a change is reported, so repeated layouts at the same height stay silent.
            if (height != keyboardHeight) {
                keyboardHeight = height;
                if (listener != null) {
                    listener.onKeyboardPop(height);
                }
            }
        } else if (keyboardHeight > 0) {
            // The close reports the height the keyboard had, since the field is reset first.
            int closed = keyboardHeight;
            keyboardHeight = 0;
            if (listener != null) {
                listener.onKeyboardClose(closed);
            }
        }
    };

    public KeyboardHelper(Activity activity) {
        this.activity = activity;
    }

    public void onCreate() {
        decorView = activity.getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    public void onDestroy() {
        // Without this removal the observer, and with it this helper and its activity, would stay
        // attached to the view tree.
        if (decorView != null) {
            decorView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        }
    }

    public void setOnKeyboardStatusChangeListener(OnKeyboardStatusChangeListener listener) {
        this.listener = listener;
    }

    public interface OnKeyboardStatusChangeListener {
        void onKeyboardPop(int keyboardHeight);

        void onKeyboardClose(int keyboardHeight);
    }
}
