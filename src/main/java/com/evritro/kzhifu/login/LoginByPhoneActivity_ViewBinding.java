/*
 * Binds LoginByPhoneActivity's six view fields and five click targets to the layout. Each lookup
 * fails with an IllegalStateException carrying its description string when the id is absent. Each
 * click target gets a debouncing listener that calls the matching method and is kept in a private
 * field so that unbind can clear it. unbind nulls the target's fields, removes every listener it
 * set and clears the target, and it throws if called twice.
 */
package com.evritro.kzhifu.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evritro.kzhifu.R;

public class LoginByPhoneActivity_ViewBinding<T extends LoginByPhoneActivity> implements Unbinder {
  protected T target;

  private View addQqLayout;

  private View btnLoginView;

  private View ivBackView;

  private View tvBackView;

  private View tvShowPasswordView;

  @UiThread
  public LoginByPhoneActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mtvAddQQ = Utils.findRequiredViewAsType(source, R.id.tv_add_qq, "field 'mtvAddQQ'", TextView.class);
    target.metPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'metPhone'", EditText.class);
    target.metPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'metPassword'", EditText.class);
    // lay_add_qq is both a field and a click target, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.lay_add_qq, "field 'mAddQQ' and method 'goAddQQ'");
    target.mAddQQ = view;
    addQqLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goAddQQ();
      }
    });
    target.mtvErrorTip = Utils.findRequiredViewAsType(source, R.id.tv_error_tip, "field 'mtvErrorTip'", TextView.class);
    target.mtvChangeLoginTip = Utils.findRequiredViewAsType(source, R.id.tv_change_login_tip, "field 'mtvChangeLoginTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'login'");
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login();
      }
    });
    // iv_back and tv_back are separate views both routed to back, each with its own listener to
    // remove later.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'back'");
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_show_password, "method 'togglePasswordShow'");
    tvShowPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam casts the clicked view to TextView, failing with a message naming doClick and
        // togglePasswordShow if it is another type, so the handler can relabel the view it
        // received.
        target.togglePasswordShow(Utils.<TextView>castParam(p0, "doClick", 0, "togglePasswordShow", 0));
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // this.target is cleared last, so a second unbind throws here instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mtvAddQQ = null;
    target.metPhone = null;
    target.metPassword = null;
    target.mAddQQ = null;
    target.mtvErrorTip = null;
    target.mtvChangeLoginTip = null;

    addQqLayout.setOnClickListener(null);
    addQqLayout = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    tvShowPasswordView.setOnClickListener(null);
    tvShowPasswordView = null;

    this.target = null;
  }
}
