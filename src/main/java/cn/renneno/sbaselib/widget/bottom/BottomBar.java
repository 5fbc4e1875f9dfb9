/*
 * Lays tabs out in a row and keeps one of them selected. The fragment at the same index is shown
 * in a container and the other fragments are hidden. addItem numbers tabs in the order they are
 * added and wires their clicks, and setDatas supplies the fragments and the container. Both clicks
 * and setCurrentItem go through one selection routine that updates the tabs, the fragments and the
 * listener.
 */
package cn.renneno.sbaselib.widget.bottom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

/**
 * The tab bar at the bottom of the main screen: each tab shows its fragment in the container, the others
 * are hidden.
 */
public class BottomBar extends LinearLayout {
    private final List<BottomBarTab> tabs = new ArrayList<>();
    private FragmentManager fragmentManager;
    private int containerId;
    private List<Fragment> fragments;
    private OnTabSelectedListener listener;
    /**
     * -1 until the first selection, so the first selection reports no unselected tab.
     */
    private int currentPosition = -1;

    public BottomBar(Context context) {
        this(context, null);
    }

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public BottomBar addItem(BottomBarTab tab) {
        // A tab's index is the tab count at the time it is added, so tabs must be added in the
        // order of their fragments.
        final int position = tabs.size();
        tab.setTabPosition(position);
        tab.setOnClickListener(v -> select(position, true));
        tabs.add(tab);
        addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        return this;
    }

    /**
     * Should be called before the first selection; selecting earlier marks the tab but shows no
     * fragment, and that tab then only reports reselects.
     */
    public void setDatas(FragmentManager fragmentManager, int containerId, List<Fragment> fragments) {
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
        this.fragments = fragments;
    }

    public void setCurrentItem(int position) {
        select(position, false);
    }

    public int getCurrentItemPosition() {
        return currentPosition;
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Out-of-range positions are ignored, and the current position only reports a reselect.
     */
    private void select(int position, boolean fromUser) {
        if (position < 0 || position >= tabs.size()) {
            return;
        }
        int previous = currentPosition;
        if (position == previous) {
            if (listener != null) {
                listener.onTabReselected(position, fromUser);
            }
            return;
        }
        currentPosition = position;
        for (int i = 0; i < tabs.size(); i++) {
            tabs.get(i).setSelected(i == position);
        }
        showFragment(position);
        // The listener hears the unselect of the previous tab before the select of the new one.
        if (listener != null) {
            if (previous >= 0) {
                listener.onTabUnselected(previous);
            }
            listener.onTabSelected(position, previous, fromUser);
        }
    }

    private void showFragment(int position) {
        // Tabs without a matching fragment still switch selection.
        if (fragmentManager == null || fragments == null || position >= fragments.size()) {
            return;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.get(i);
            if (i == position) {
                if (!fragment.isAdded()) {
                    // Added on first show with the tag "tab" plus its index, for example tab2;
                    // later shows only unhide it, so the fragment is kept rather than recreated.
                    transaction.add(containerId, fragment, "tab" + i);
                }
                transaction.show(fragment);
            } else if (fragment.isAdded()) {
                transaction.hide(fragment);
            }
        }
        // Commits even after the host has saved its state, where a plain commit would throw.
        transaction.commitAllowingStateLoss();
    }

    public interface OnTabSelectedListener {
        void onTabSelected(int position, int prePosition, boolean fromUser);

        void onTabUnselected(int position);

        void onTabReselected(int position, boolean fromUser);
    }
}
