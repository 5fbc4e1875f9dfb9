/*
 * Stand-in for AndroidAutoSize's marker (not served here): a screen that implements it keeps the system's
 * own density.
 */
package me.jessyan.autosize.internal;

public interface CancelAdapt {
}
