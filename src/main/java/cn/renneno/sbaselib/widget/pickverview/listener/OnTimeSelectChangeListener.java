/*
 * Callback receiving the newly selected Date each time the selection changes.
 */
package cn.renneno.sbaselib.widget.pickverview.listener;

import java.util.Date;

public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}
