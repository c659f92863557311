/*
 * Connects MeMimiActivity's seven @BindView fields (top bar, two inputs, back and save controls,
 * two counters) to views under a given root. The constructor resolves each id with
 * findRequiredViewAsType, which fails on a missing id or a mismatched view type. unbind nulls the
 * fields and then the target reference, so a second call throws IllegalStateException.
 */
package com.example.wx100_13.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.wx100_13.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class MeMimiActivity_ViewBinding<T extends MeMimiActivity> implements Unbinder {
  /**
   * The bound activity; it is non-null between the constructor and unbind, and null afterwards.
   */
  protected T target;

  @UiThread
  public MeMimiActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBar.class);
    target.edt_title = Utils.findRequiredViewAsType(source, R.id.edt_title, "field 'edt_title'", EditText.class);
    target.edt_context = Utils.findRequiredViewAsType(source, R.id.edt_context, "field 'edt_context'", EditText.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", LinearLayout.class);
    target.save = Utils.findRequiredViewAsType(source, R.id.save, "field 'save'", TextView.class);
    target.num_one = Utils.findRequiredViewAsType(source, R.id.num_one, "field 'num_one'", TextView.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topBar = null;
    target.edt_title = null;
    target.edt_context = null;
    target.back = null;
    target.save = null;
    target.num_one = null;
    target.num = null;

    this.target = null;
  }
}
