package com.quabevo.storymer.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * A button that is only enabled once its form is filled in.
 */
public class MyButton extends AppCompatButton {
    public MyButton(Context context) {
        super(context);
    }

    public MyButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setClick(boolean click) {
        setEnabled(click);
        // Half opacity marks the disabled state whatever the button's style does.
        setAlpha(click ? 1f : 0.5f);
    }
}
