/*
 * Connects LoginActivity's fields and click handlers to the inflated layout. The constructor looks
 * up each view by id, stores it in the target and attaches debouncing click listeners that call
 * goAddQQ, loginByPhone and loginByWechat. unbind reverses this: it nulls the target's fields,
 * removes the listeners and drops its own references, and a second call throws.
 */
package com.evritro.kzhifu.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evritro.kzhifu.R;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  protected T target;

  private View loginWeichatLayout;

  private View tvLoginByPhoneView;

  private View addQqLayout;

  @UiThread
  public LoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The lookup fails with an IllegalStateException quoting the description string when the id is
    // missing from the layout.
    target.mtvAddQQ = Utils.findRequiredViewAsType(source, R.id.tv_add_qq, "field 'mtvAddQQ'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lay_add_qq, "field 'mAddQQ' and method 'goAddQQ'");
    target.mAddQQ = view;
    // Kept so that unbind can remove the listener from this same view.
    addQqLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goAddQQ();
      }
    });
    target.mtvErrorTip = Utils.findRequiredViewAsType(source, R.id.tv_error_tip, "field 'mtvErrorTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_login_by_phone, "method 'loginByPhone'");
    tvLoginByPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginByPhone();
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_login_weichat, "method 'loginByWechat'");
    loginWeichatLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginByWechat();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // this.target is nulled at the end, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mtvAddQQ = null;
    target.mAddQQ = null;
    target.mtvErrorTip = null;

    addQqLayout.setOnClickListener(null);
    addQqLayout = null;
    tvLoginByPhoneView.setOnClickListener(null);
    tvLoginByPhoneView = null;
    loginWeichatLayout.setOnClickListener(null);
    loginWeichatLayout = null;

    this.target = null;
  }
}
