/*
 * Callback receiving one untyped Object when a picker is dismissed.
 */
package cn.renneno.sbaselib.widget.pickverview.listener;

/**
 * 选择器隐藏监听
 */
public interface OnDismissListener {
    void onDismiss(Object o);
}
