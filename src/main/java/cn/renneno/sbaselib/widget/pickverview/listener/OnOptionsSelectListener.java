/*
 * Callback receiving three confirmed option indices and the View involved.
 */
package cn.renneno.sbaselib.widget.pickverview.listener;

import android.view.View;

/**
 * 选择器选项监听
 */
public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int option2, int options3,View v);
}
