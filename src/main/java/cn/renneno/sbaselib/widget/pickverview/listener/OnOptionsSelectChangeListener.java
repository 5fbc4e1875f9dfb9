/*
 * Callback receiving three option indices whenever the current selection changes.
 */
package cn.renneno.sbaselib.widget.pickverview.listener;

/**
 * 选择器切换选项监听
 */
public interface OnOptionsSelectChangeListener {
    void onOptionsSelectChanged(int options1, int option2, int options3);
}
