package cn.renneno.sbaselib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioGroup;

/**
 * A row of radio buttons shown as joined segments.
 */
public class SegmentedGroup extends RadioGroup {
    public SegmentedGroup(Context context) {
        this(context, null);
    }

    public SegmentedGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Set after super, so horizontal wins over any orientation in the attributes.
        setOrientation(HORIZONTAL);
    }
}
