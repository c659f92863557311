/*
 * Dialog built with the caller's style that shows one note string and closes itself when the close
 * view is tapped.
 */
package com.example.wx100_13.tools;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.example.wx100_13.R;

/**
 * Shows a match card's note (小纸条) until it is closed.
 */
public class HomeDialog extends Dialog {

    public HomeDialog(Context context, int style, String ziTiao) {
        super(context, style);
        setContentView(R.layout.dialog_home);
        ((TextView) findViewById(R.id.zi_tiao)).setText(ziTiao);
        findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back key and outside taps follow Dialog's default cancel behaviour.
                dismiss();
            }
        });
    }
}
