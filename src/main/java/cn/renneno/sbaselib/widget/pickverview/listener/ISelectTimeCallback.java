package cn.renneno.sbaselib.widget.pickverview.listener;

/**
 * time select callback
 */

public interface ISelectTimeCallback {
    /**
     * Fired whenever the selected time on the wheels changes.
     */
    void onTimeSelectChanged();
}
