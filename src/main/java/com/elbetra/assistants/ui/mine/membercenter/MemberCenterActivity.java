/*
 * Redirects member-centre launches to PayActivity, passing 0 as its second argument.
 */
package com.elbetra.assistants.ui.mine.membercenter;

import android.annotation.SuppressLint;
import android.content.Context;

import com.elbetra.assistants.ui.mine.pay.PayActivity;

@SuppressLint("SetTextI18n")
public class MemberCenterActivity {

    public static void start(Context ctx) {
        PayActivity.start(ctx, 0);
    }
}
