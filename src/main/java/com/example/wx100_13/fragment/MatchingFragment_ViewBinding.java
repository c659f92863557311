/*
 * Wires MatchingFragment's recyclerView and topBar fields to the views found under the given root,
 * and clears them again on unbind.
 */
package com.example.wx100_13.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.wx100_13.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class MatchingFragment_ViewBinding<T extends MatchingFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MatchingFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Throws an error naming the field if the id is absent or the view has another type; the
    // fields must be reachable from this package.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.topBar = null;

    this.target = null;
  }
}
