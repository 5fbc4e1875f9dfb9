/*
 * Lets an activity be dismissed by dragging its content rightwards from the left edge.
 * bindActivity moves the window decor's first child into this layout and puts this layout in its
 * place. Touch interception then claims a drag that starts in the left tenth and moves the content
 * with the finger. Releasing past a third of the width finishes the activity.
 */
package cn.renneno.sbaselib.widget;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Wraps an activity's content so that a swipe to the right from the left edge closes the activity.
 */
public class SlidingLayout extends FrameLayout {
    private Activity activity;
    private View content;
    private float downX;
    private boolean dragging;

    public SlidingLayout(Context context) {
        super(context);
    }

    /**
     * Needs the decor to already hold its first child, so the activity's content view must exist
     * before this runs.
     */
    public void bindActivity(Activity activity) {
        this.activity = activity;
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        content = decor.getChildAt(0);
        decor.removeView(content);
        addView(content);
        decor.addView(this);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            // Only a touch that starts in the left tenth may begin a drag, for example under 108
            // px of a 1080 px width.
            dragging = downX < getWidth() / 10f;
        }
        // Intercepts only once the finger is more than 10 px right of the down point, so taps and
        // vertical scrolls still reach the children.
        return dragging && ev.getActionMasked() == MotionEvent.ACTION_MOVE && ev.getX() - downX > 10;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Leftward movement is clamped to zero so the content never slides left of its start.
        float moved = Math.max(0, ev.getX() - downX);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                content.setTranslationX(moved);
                return true;
            case MotionEvent.ACTION_UP:
                // A release beyond a third of the width (360 px of 1080) finishes the activity;
                // otherwise the content snaps back to 0.
                if (moved > getWidth() / 3f) {
                    activity.finish();
                } else {
                    content.setTranslationX(0);
                }
                return true;
            default:
                return dragging;
        }
    }
}
