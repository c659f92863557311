/*
 * Fills and clears the view fields of a CircleFragment for ButterKnife. The constructor resolves
 * the pager and builds the tabs and tab_tvs lists from their ids in a fixed order. unbind nulls
 * all three fields and drops the target, and a second call throws.
 */
package com.example.wx100_13.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.wx100_13.R;

public class CircleFragment_ViewBinding<T extends CircleFragment> implements Unbinder {
    protected T target;

    @UiThread
    public CircleFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
        // The list order, one_rly then two_rly, becomes tab index 0 and 1, which onClick and the
        // pager pages depend on.
        target.tabs = Utils.listOf(
                Utils.findRequiredView(source, R.id.one_rly, "field 'tabs'"),
                Utils.findRequiredView(source, R.id.two_rly, "field 'tabs'"));
        // one_text then two_text, so tab_tvs indexes line up with the tabs list and the pager
        // positions.
        target.tab_tvs = Utils.listOf(
                Utils.findRequiredViewAsType(source, R.id.one_text, "field 'tab_tvs'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.two_text, "field 'tab_tvs'", TextView.class));
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Once cleared, the target is null and any repeat unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.viewPager = null;
        target.tabs = null;
        target.tab_tvs = null;

        this.target = null;
    }
}
