package com.elbetra.assistants.utils;

import android.text.TextUtils;

/**
 * Checks of what the user typed.
 */
public class RegularUtils {

    /** A mainland China mobile number: 11 digits starting with 1 and then 3 to 9. */
    public static boolean isPhone(String phone) {
        return !TextUtils.isEmpty(phone) && phone.matches("1[3-9]\\d{9}");
    }
}
