/*
 * Receives a tab position both when it is selected and when it is reselected.
 */
package cn.renneno.sbaselib.widget.tablayout.listener;

public interface OnTabSelectListener {
    void onTabSelect(int position);
    void onTabReselect(int position);
}
