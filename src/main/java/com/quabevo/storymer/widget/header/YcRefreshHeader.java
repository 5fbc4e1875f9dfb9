package com.quabevo.storymer.widget.header;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.header.ClassicsHeader;

/**
 * SmartRefreshLayout's ClassicsHeader under its own name, with no added behavior; the attribute
 * constructor allows use from XML layouts.
 */
public class YcRefreshHeader extends ClassicsHeader {
    public YcRefreshHeader(Context context) {
        super(context);
    }

    public YcRefreshHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
