/*
 * Connects ChatActivity's six @BindView fields to views under a given root and clears them again.
 * The constructor fetches each id with findRequiredViewAsType, which fails when an id is missing
 * or its view has the wrong type. unbind nulls every field and then the stored target, so a second
 * unbind throws IllegalStateException.
 */
package com.example.wx100_13.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.wx100_13.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class ChatActivity_ViewBinding<T extends ChatActivity> implements Unbinder {
  /**
   * Holds the activity from construction until unbind; null here marks the bindings as already
   * cleared.
   */
  protected T target;

  @UiThread
  public ChatActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBar.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.send = Utils.findRequiredViewAsType(source, R.id.send, "field 'send'", TextView.class);
    target.edt = Utils.findRequiredViewAsType(source, R.id.edt, "field 'edt'", EditText.class);
    target.jubao = Utils.findRequiredViewAsType(source, R.id.jubao, "field 'jubao'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topBar = null;
    target.back = null;
    target.recyclerView = null;
    target.send = null;
    target.edt = null;
    target.jubao = null;

    this.target = null;
  }
}
