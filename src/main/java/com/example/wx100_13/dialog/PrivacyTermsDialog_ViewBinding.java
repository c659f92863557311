/*
 * Fills and clears the view fields of a PrivacyTermsDialog for ButterKnife. The constructor
 * resolves the title, agreement, privacy and OK ids from the source view into the dialog's fields.
 * unbind nulls them and drops the target, so a second call throws.
 */
package com.example.wx100_13.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.wx100_13.R;

public class PrivacyTermsDialog_ViewBinding<T extends PrivacyTermsDialog> implements Unbinder {
    protected T target;

    @UiThread
    public PrivacyTermsDialog_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing or is not a TextView; the quoted field name
        // identifies the failing field in the message.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.agreement = Utils.findRequiredViewAsType(source, R.id.agreement, "field 'agreement'", TextView.class);
        target.privacy = Utils.findRequiredViewAsType(source, R.id.privacy, "field 'privacy'", TextView.class);
        target.OK = Utils.findRequiredViewAsType(source, R.id.OK, "field 'OK'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Guards against double unbinding: after the first call the target is null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.title = null;
        target.agreement = null;
        target.privacy = null;
        target.OK = null;

        // Dropping the reference means the binding no longer keeps the dialog reachable.
        this.target = null;
    }
}
