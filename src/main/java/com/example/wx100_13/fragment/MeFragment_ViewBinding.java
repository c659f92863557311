/*
 * Connects MeFragment's annotated view fields to views in its inflated layout, and later clears
 * them. The constructor looks up each field by id in the source view. unbind nulls every field and
 * drops the target, so it works once per binding.
 */
package com.example.wx100_13.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.wx100_13.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MeFragment_ViewBinding<T extends MeFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MeFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when no view has the id or the view is of another type. The
    // tv_age view is assigned to the field named age.
    target.head_photo = Utils.findRequiredViewAsType(source, R.id.head_photo, "field 'head_photo'", CircleImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.layout_sex_and_age = Utils.findRequiredViewAsType(source, R.id.layout_sex_and_age, "field 'layout_sex_and_age'", RelativeLayout.class);
    target.age = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'age'", TextView.class);
    target.iv_sex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'iv_sex'", ImageView.class);
    target.xzt = Utils.findRequiredViewAsType(source, R.id.xzt, "field 'xzt'", RelativeLayout.class);
    target.mimi = Utils.findRequiredViewAsType(source, R.id.mimi, "field 'mimi'", RelativeLayout.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", RelativeLayout.class);
    target.setting = Utils.findRequiredViewAsType(source, R.id.setting, "field 'setting'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.head_photo = null;
    target.name = null;
    target.layout_sex_and_age = null;
    target.age = null;
    target.iv_sex = null;
    target.xzt = null;
    target.mimi = null;
    target.location = null;
    target.setting = null;

    // Dropping the target reference is what makes a repeated unbind detectable.
    this.target = null;
  }
}
