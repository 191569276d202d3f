/*
 * ButterKnife view binding for the picture viewer. The constructor finds the image view and the
 * back button in the source view, stores the image view into the activity's field and wires the
 * button to back(). unbind() reverses this and may run once; a second call throws
 * IllegalStateException.
 */
package com.evritro.kzhifu.me.feedback;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evritro.kzhifu.R;

public class DisplayPictureActivity_ViewBinding<T extends DisplayPictureActivity> implements Unbinder {
  protected T target;

  private View ivBackView;

  @UiThread
  public DisplayPictureActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the layout has no view with this id or the view has
    // another type.
    target.mivPicture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'mivPicture'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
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

    target.mivPicture = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;

    this.target = null;
  }
}
