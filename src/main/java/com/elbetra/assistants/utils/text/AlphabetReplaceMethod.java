package com.elbetra.assistants.utils.text;

import android.text.method.ReplacementTransformationMethod;

/**
 * Shows lower-case letters as upper case while the text itself stays as typed (invite codes are
 * upper case; the value is normalized when it is submitted).
 */
public class AlphabetReplaceMethod extends ReplacementTransformationMethod {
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
