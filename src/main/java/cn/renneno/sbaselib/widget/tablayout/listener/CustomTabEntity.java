/*
 * Supplies one tab's title text and its selected and unselected icon ints.
 */
package cn.renneno.sbaselib.widget.tablayout.listener;

public interface CustomTabEntity {
    String getTabTitle();
    int getTabSelectedIcon();
    int getTabUnselectedIcon();
}
