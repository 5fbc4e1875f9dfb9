/*
 * Callback receiving the chosen Date together with the View involved.
 */
package cn.renneno.sbaselib.widget.pickverview.listener;

import android.view.View;

import java.util.Date;

/**
 * TimePicker选择监听
 */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date,View v);
}
