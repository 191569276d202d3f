/*
 * Ties ChoseLocationActivity's three view fields and its back() handler to views found under a
 * root view, and undoes that on unbind. Each id is looked up as required, so a missing view or a
 * wrong type throws with the quoted name; iv_back gets a debouncing listener that calls back().
 * unbind throws if target is already null, otherwise it nulls the activity fields, detaches the
 * listener and clears target last.
 */
package com.evritro.kzhifu.qxz.location;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evritro.kzhifu.R;

public class ChoseLocationActivity_ViewBinding<T extends ChoseLocationActivity> implements Unbinder {
  protected T target;

  private View ivBackView;

  @UiThread
  public ChoseLocationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mtvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'mtvTitle'", TextView.class);
    target.mtvCurrentCity = Utils.findRequiredViewAsType(source, R.id.tv_current_city, "field 'mtvCurrentCity'", TextView.class);
    target.mRcy = Utils.findRequiredViewAsType(source, R.id.rcy_content, "field 'mRcy'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    // Kept only so unbind can remove the listener.
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mtvTitle = null;
    target.mtvCurrentCity = null;
    target.mRcy = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;

    this.target = null;
  }
}
