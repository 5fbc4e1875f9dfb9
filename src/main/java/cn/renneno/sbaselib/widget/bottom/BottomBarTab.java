/*
 * Builds a vertical tab cell with a 24 dp icon above an 11 sp title whose colour follows the
 * selected state; BottomBar sets its position when the tab is added.
 */
package cn.renneno.sbaselib.widget.bottom;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

/**
 * One tab of the bottom bar: its icon over its title; selected tabs show the selected icon and colour.
 */
public class BottomBarTab extends LinearLayout {
    private final ImageView icon;
    private final TextView title;
    /**
     * -1 until BottomBar.addItem assigns it.
     */
    private int tabPosition = -1;

    public BottomBarTab(Context context, @DrawableRes int iconRes, String text) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        float density = context.getResources().getDisplayMetrics().density;
        icon = new ImageView(context);
        icon.setImageResource(iconRes);
        addView(icon, new LayoutParams((int) (24 * density), (int) (24 * density)));
        title = new TextView(context);
        title.setText(text);
        title.setTextSize(11);
        addView(title);
        // Runs once here so that a new tab starts with the unselected colour.
        setSelected(false);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // Passing the state on to the icon lets a state-list drawable switch its image.
        icon.setSelected(selected);
        title.setTextColor(selected ? Color.parseColor("#4E7BF5") : Color.parseColor("#8C8C8C"));
    }

    public String getTitle() {
        return title.getText().toString();
    }

    public int getTabPosition() {
        return tabPosition;
    }

    void setTabPosition(int position) {
        tabPosition = position;
    }
}
