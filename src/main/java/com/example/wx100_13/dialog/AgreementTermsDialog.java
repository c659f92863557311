/*
 * Two-mode terms dialog: the type passed in picks whether the shared dialog_terms layout shows the
 * agreement text or the privacy text. The dialog inflates the layout in onCreate, binds its four
 * text views through ButterKnife, then sets the title, visibility and OK handler in init. Pressing
 * OK closes this dialog and opens a PrivacyTermsDialog in privacy mode, so the two texts are shown
 * one after the other.
 */
package com.example.wx100_13.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.wx100_13.R;

public class AgreementTermsDialog extends Dialog {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.agreement)
    TextView agreement;
    @BindView(R.id.privacy)
    TextView privacy;
    @BindView(R.id.OK)
    TextView OK;

    /**
     * Kept from the constructor so the follow-up dialog is built on the Activity and not on this
     * dialog's context.
     */
    private Activity activity;
    private int type = 1;//1是用户协议，2是隐私政策

    /**
     * The context must be an Activity; any other Context fails the cast below with a
     * ClassCastException.
     */
    public AgreementTermsDialog(@NonNull Context context, int type) {
        super(context);
        this.type = type;
        activity = (Activity) context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_terms);
        // Binding must run after setContentView, because ButterKnife searches the dialog's window
        // for the ids; init then relies on the fields being non-null.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        OK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                // Type 2 makes the next dialog hide the agreement view and show the privacy view.
                new PrivacyTermsDialog(activity, 2).show();
                //加载隐私协议
            }
        });
        // Only 1 counts as agreement mode; any other value, for example 2 or 0, shows the privacy
        // title with agreement GONE and privacy VISIBLE.
        title.setText(type == 1 ? "用户协议" : "隐私政策");
        agreement.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
        privacy.setVisibility(type == 1 ? View.GONE : View.VISIBLE);
    }
}
