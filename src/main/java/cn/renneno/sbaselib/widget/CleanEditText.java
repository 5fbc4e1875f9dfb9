/*
 * Edit text that shows a clear mark in its end drawable slot only while it has focus and holds
 * text. Focus changes and every text change call updateClear, which swaps that slot. onTouchEvent
 * treats a finger lift over the mark as a clear and consumes it. The other three compound
 * drawables are kept as they are.
 */
package cn.renneno.sbaselib.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

/**
 * An edit text with a clear mark at its end while it has focus and text; a tap on the mark empties it.
 */
public class CleanEditText extends AppCompatEditText {
    private final Drawable clearDrawable;

    public CleanEditText(Context context) {
        this(context, null);
    }

    public CleanEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public CleanEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        clearDrawable = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel);
        // The mark is 1.2 times the text size, square; 40px text gives a 48px mark.
        int size = (int) (getTextSize() * 1.2f);
        clearDrawable.setBounds(0, 0, size, size);
        // This takes the view's only focus-listener slot, so a caller who sets its own focus
        // listener replaces it, and the mark then no longer updates on focus.
        setOnFocusChangeListener((v, hasFocus) -> updateClear());
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateClear();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void updateClear() {
        Drawable[] drawables = getCompoundDrawablesRelative();
        boolean show = hasFocus() && getText() != null && getText().length() > 0;
        // Only the end slot changes; start, top and bottom are passed back unchanged.
        setCompoundDrawablesRelative(drawables[0], drawables[1], show ? clearDrawable : null, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The tap counts only if the mark is showing and the lift falls within the mark's width
        // before the right padding; width 600, padding 20 and mark 48 give x of 532 or more.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawablesRelative()[2] != null
                && event.getX() >= getWidth() - getPaddingRight() - clearDrawable.getBounds().width()) {
            // Clearing the text fires onTextChanged, which hides the mark again.
            setText("");
            // Returning true consumes the lift, so EditText's own handling does not also run for
            // it.
            return true;
        }
        return super.onTouchEvent(event);
    }
}
