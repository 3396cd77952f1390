/*
 * Countdown helper for a button, driven by an Android CountDownTimer that ticks once a second.
 */
package com.norbelix.carshop.util;

import android.os.CountDownTimer;
import android.widget.Button;

public class TimeUtil {
    // 按钮倒计时60秒，期间不可点击，结束后恢复
    public static void CountDown(final Button button) {
        // The label shown before the countdown is saved so that onFinish can put it back.
        final CharSequence text = button.getText();
        button.setEnabled(false);
        new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 59990 ms left shows as 59.
                button.setText(millisUntilFinished / 1000 + "秒");
            }

            @Override
            public void onFinish() {
                button.setText(text);
                button.setEnabled(true);
            }
        }.start();
    }
}
