/*
 * Builds one equal-width TextView tab per title inside a LinearLayout that fills the scroll view.
 * The tab at currentTab is coloured blue and the rest grey. Titles come from setTabData directly
 * or from a ViewPager's page titles. With a pager attached, page changes and tab clicks drive each
 * other through select and setCurrentItem. A click on the tab already selected reports a reselect
 * instead of a select.
 */
package cn.renneno.sbaselib.widget.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.renneno.sbaselib.widget.tablayout.listener.CustomTabEntity;
import cn.renneno.sbaselib.widget.tablayout.listener.OnTabSelectListener;

/**
 * A row of tabs, from a ViewPager's page titles or from plain titles; the selected tab is highlighted.
 */
public class SlidingTabLayout extends HorizontalScrollView {
    private static final int SELECTED = Color.parseColor("#4E7BF5");
    private static final int NORMAL = Color.parseColor("#787878");
    private final LinearLayout tabs;
    private ViewPager viewPager;
    private OnTabSelectListener listener;
    /**
     * Index of the highlighted tab; it outlives setTabData, so rebuilt tabs keep the same
     * highlight.
     */
    private int currentTab;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Makes the row at least as wide as the view, so the weighted tabs stretch across it.
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        tabs = new LinearLayout(context);
        addView(tabs, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        PagerAdapter adapter = viewPager.getAdapter();
        // A pager with no adapter yields no tabs; null page titles become empty strings.
        String[] titles = new String[adapter == null ? 0 : adapter.getCount()];
        for (int i = 0; i < titles.length; i++) {
            CharSequence title = adapter.getPageTitle(i);
            titles[i] = title == null ? "" : title.toString();
        }
        // Swiping the pager recolours the tabs through this callback.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        setTabData(titles);
        // Highlights the pager's current page rather than the earlier currentTab.
        select(viewPager.getCurrentItem());
    }

    public void setTabData(String[] titles) {
        tabs.removeAllViews();
        for (int i = 0; i < titles.length; i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(titles[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tab.setOnClickListener(v -> {
                if (listener != null) {
                    // currentTab still holds the old index here, because select runs only after
                    // the listener.
                    if (position == currentTab) {
                        listener.onTabReselect(position);
                    } else {
                        listener.onTabSelect(position);
                    }
                }
                if (viewPager != null) {
                    viewPager.setCurrentItem(position);
                }
                // The pager's onPageSelected may select this tab too; select only recolours, so
                // running it twice is harmless.
                select(position);
            });
            tabs.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        // If currentTab is past the new tab count, no tab is highlighted.
        select(currentTab);
    }

    public void setTabData(java.util.ArrayList<CustomTabEntity> entities) {
        String[] titles = new String[entities.size()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = entities.get(i).getTabTitle();
        }
        setTabData(titles);
    }

    /**
     * Shows an unread count after a tab's title; 0 removes it.
     */
    public void showMsg(int position, int num) {
        // Positions past the last tab are ignored.
        if (position >= tabs.getChildCount()) {
            return;
        }
        TextView tab = (TextView) tabs.getChildAt(position);
        // Strips an earlier count, so "Orders (99+)" becomes "Orders" and counts do not pile up.
        String title = tab.getText().toString().replaceAll(" \\(\\d+\\+?\\)$", "");
        // 5 gives "Orders (5)", 150 gives "Orders (99+)", and 0 leaves just "Orders".
        tab.setText(num > 0 ? title + " (" + (num > 99 ? "99+" : String.valueOf(num)) + ")" : title);
    }

    /**
     * Tabs always share the width equally here.
     */
    public void setTabSpaceEqual(boolean equal) {
    }

    /**
     * The count sits in the title, so it has no margins of its own.
     */
    public void setMsgMargin(int position, float leftPadding, float bottomPadding) {
    }

    private void select(int position) {
        currentTab = position;
        for (int i = 0; i < tabs.getChildCount(); i++) {
            ((TextView) tabs.getChildAt(i)).setTextColor(i == position ? SELECTED : NORMAL);
        }
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    public int getCurrentTab() {
        return currentTab;
    }

    public void setCurrentTab(int currentTab) {
        // Recolours first; if the page changes, setCurrentItem also fires onPageSelected, which
        // selects the same tab.
        select(currentTab);
        if (viewPager != null) {
            viewPager.setCurrentItem(currentTab);
        }
    }

    public int getTabCount() {
        return tabs.getChildCount();
    }
}
