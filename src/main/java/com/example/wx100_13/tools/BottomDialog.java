/*
 * Bottom sheet whose agreement and privacy rows each close it and open the matching terms dialog
 * on the stored activity; the cancel row only closes it.
 */
package com.example.wx100_13.tools;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.example.wx100_13.R;
import com.example.wx100_13.dialog.AgreementTermsDialog;
import com.example.wx100_13.dialog.PrivacyTermsDialog;

/**
 * The settings sheet at the bottom of the screen: user agreement, privacy policy, cancel.
 */
public class BottomDialog extends Dialog implements View.OnClickListener {

    private final Activity activity;

    public BottomDialog(Activity activity) {
        super(activity);
        this.activity = activity;
        setContentView(R.layout.dialog_bottom);
        // These window changes come after setContentView and pin the sheet to the bottom edge, at
        // full width and at its content's height.
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        findViewById(R.id.user_agreement).setOnClickListener(this);
        findViewById(R.id.privacy_policy).setOnClickListener(this);
        findViewById(R.id.cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dismissed before the switch, so every row, cancel included, closes the sheet; only two
        // ids open another dialog.
        dismiss();
        switch (v.getId()) {
            case R.id.user_agreement:
                new AgreementTermsDialog(activity, 1).show();
                break;
            case R.id.privacy_policy:
                new PrivacyTermsDialog(activity, 2).show();
                break;
        }
    }
}
