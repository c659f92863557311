/*
 * Connects LoginActivity's seven @BindView fields (buttons, checkbox image and the two input
 * fields) to views under a given root. The constructor resolves each id with
 * findRequiredViewAsType, which fails on a missing id or a wrong view type. unbind nulls every
 * field and then the target reference, so calling it twice throws IllegalStateException.
 */
package com.example.wx100_13.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.wx100_13.R;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value is what unbind checks to detect a
   * repeat call.
   */
  protected T target;

  @UiThread
  public LoginActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.login = Utils.findRequiredViewAsType(source, R.id.login, "field 'login'", TextView.class);
    target.login_yk = Utils.findRequiredViewAsType(source, R.id.login_yk, "field 'login_yk'", TextView.class);
    target.register = Utils.findRequiredViewAsType(source, R.id.register, "field 'register'", TextView.class);
    target.yhtk = Utils.findRequiredViewAsType(source, R.id.yhtk, "field 'yhtk'", TextView.class);
    target.gou = Utils.findRequiredViewAsType(source, R.id.gou, "field 'gou'", ImageView.class);
    target.user_id = Utils.findRequiredViewAsType(source, R.id.user_id, "field 'user_id'", EditText.class);
    target.pass_word = Utils.findRequiredViewAsType(source, R.id.pass_word, "field 'pass_word'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.login = null;
    target.login_yk = null;
    target.register = null;
    target.yhtk = null;
    target.gou = null;
    target.user_id = null;
    target.pass_word = null;

    this.target = null;
  }
}
