package com.example.wx100_13.tools;

import android.app.Activity;
import android.app.Dialog;

import com.example.wx100_13.R;

/**
 * A small progress dialog shown while a request runs.
 */
public class CustomProgressDlg extends Dialog {

    public CustomProgressDlg(Activity activity, int style, boolean cancelable) {
        super(activity, style);
        setContentView(R.layout.dialog_progress);
        setCancelable(cancelable);
    }
}
