/*
 * Single callback receiving a View for caller-supplied layout setup.
 */
package cn.renneno.sbaselib.widget.pickverview.listener;

import android.view.View;

/**
 * TimePicker - OptionsPicker 自定义布局或扩展功能
 */
public interface CustomListener {
    void customLayout(View v);
}
