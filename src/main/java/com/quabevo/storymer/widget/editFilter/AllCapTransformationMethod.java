/*
 * Displays lower-case ASCII letters as capitals while the text itself keeps its case. Each
 * getOriginal character maps to the getReplacement character at the same index, so both arrays
 * must stay aligned.
 */
package com.quabevo.storymer.widget.editFilter;

import android.text.method.ReplacementTransformationMethod;

/**
 * Shows lower-case letters as capitals.
 */
public class AllCapTransformationMethod extends ReplacementTransformationMethod {
    private static final char[] LOWER = "abcdefghijklmnopqrstuvwxyz".toCharArray();
    private static final char[] UPPER = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();

    @Override
    protected char[] getOriginal() {
        return LOWER;
    }

    @Override
    protected char[] getReplacement() {
        return UPPER;
    }
}
