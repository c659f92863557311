package com.example.wx100_13.tools;

import android.os.CountDownTimer;
import android.widget.TextView;

public class TimerUtils {

    /**
     * Counts the seconds down on the view's own text, which can't be tapped meanwhile. At the end
     * its text and tap come back.
     */
    public static void setTimerToTextView(final TextView textView, long millis) {
        final CharSequence text = textView.getText();
        textView.setEnabled(false);
        new CountDownTimer(millis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                textView.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                textView.setText(text);
                textView.setEnabled(true);
            }
        }.start();
    }
}
