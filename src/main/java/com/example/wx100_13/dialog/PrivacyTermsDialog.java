/*
 * Terms dialog that uses the same dialog_terms layout as AgreementTermsDialog and the same type
 * switch, but its OK button only closes it. onCreate sets the layout, binds the four text views
 * through ButterKnife and then calls init, which needs those bound fields. Type 1 shows the
 * agreement text; any other value shows the privacy text.
 */
package com.example.wx100_13.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.wx100_13.R;

public class PrivacyTermsDialog extends Dialog {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.agreement)
    TextView agreement;
    @BindView(R.id.privacy)
    TextView privacy;
    @BindView(R.id.OK)
    TextView OK;

    private int type = 1;//1是用户协议，2是隐私政策

    /**
     * Unlike AgreementTermsDialog, any Context is accepted here, because the context is never cast
     * or stored.
     */
    public PrivacyTermsDialog(@NonNull Context context, int type) {
        super(context);
        this.type = type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_terms);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        OK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing is the whole action; no further dialog follows, which ends the chain
                // that AgreementTermsDialog starts.
                dismiss();
            }
        });

        // For example, type 2 gives the privacy title, hides agreement and shows privacy; type 1
        // does the reverse.
        title.setText(type == 1 ? "用户协议" : "隐私政策");
        agreement.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
        privacy.setVisibility(type == 1 ? View.GONE : View.VISIBLE);
    }
}
