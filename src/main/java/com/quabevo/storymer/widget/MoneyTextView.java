/*
 * An EditText that accepts only amounts with up to two decimal places, checking each edit against
 * the whole text it would produce.
 */
package com.quabevo.storymer.widget;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * An amount field: digits with at most two decimals.
 */
public class MoneyTextView extends AppCompatEditText {
    public MoneyTextView(Context context) {
        this(context, null);
    }

    public MoneyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Rebuilds the text as it would be after the edit, so pastes and inserts in the
                // middle of the text are judged too.
                String next = dest.subSequence(0, dstart) + source.subSequence(start, end).toString()
                        + dest.subSequence(dend, dest.length());
                // Returning null keeps the edit and "" drops it. For example, 12.3 plus 4 passes
                // as 12.34, and a further 5 fails as 12.345. An empty field and .5 also pass.
                return next.matches("\\d*(\\.\\d{0,2})?") ? null : "";
            }
        }});
    }

    public void setText(String text) {
        super.setText(text);
        if (text != null) {
            // Moves the cursor to the end after any text set through this String overload.
            setSelection(length());
        }
    }
}
