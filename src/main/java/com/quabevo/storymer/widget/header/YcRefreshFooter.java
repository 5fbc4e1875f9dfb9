package com.quabevo.storymer.widget.header;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

/**
 * SmartRefreshLayout's ClassicsFooter under its own name, with no added behavior; the attribute
 * constructor allows use from XML layouts.
 */
public class YcRefreshFooter extends ClassicsFooter {
    public YcRefreshFooter(Context context) {
        super(context);
    }

    public YcRefreshFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
