/*
 * Runs a countdown on a TextView. Each tick disables clicks and shows the whole seconds left, and
 * on finish the resend label returns and clicks are allowed again.
 */
package com.elbetra.assistants.util;

import android.os.CountDownTimer;
import android.widget.TextView;

public class SmsCountdownTimer extends CountDownTimer {

    private TextView textView;

    public SmsCountdownTimer(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // 倒计时期间禁止点击
        textView.setClickable(false);
        // Integer division truncates, so 59,500 ms left shows 59.
        textView.setText(millisUntilFinished / 1000 + "秒后可重新发送");
    }

    @Override
    public void onFinish() {
        textView.setText("重新获取验证码");
        textView.setClickable(true);
    }
}
