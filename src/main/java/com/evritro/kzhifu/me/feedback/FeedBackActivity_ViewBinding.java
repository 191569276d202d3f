/*
 * ButterKnife view binding for the feedback form. The constructor finds every annotated view in
 * the source view, stores the text and picture views into the activity's fields, and attaches
 * debounced click listeners that call choseImg, deletePicture, back, goAddQQ and submit. Views
 * that only carry a click handler are kept in private fields so unbind() can remove their
 * listeners. After unbind() the binding is spent, and a second call throws IllegalStateException.
 */
package com.evritro.kzhifu.me.feedback;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evritro.kzhifu.R;

/**
 * T lets a subclass of FeedBackActivity reuse this binding, since the fields and handlers it
 * touches are package-visible members of that class.
 */
public class FeedBackActivity_ViewBinding<T extends FeedBackActivity> implements Unbinder {
  protected T target;

  private View ivFirstPictureView;

  private View ivTwoPictureView;

  private View ivThreePictureView;

  private View ivFirstDeleteView;

  private View ivTwoDeleteView;

  private View ivThreeDeleteView;

  private View ivBackView;

  private View addQqLayout;

  private View btnSubmitView;

  @UiThread
  public FeedBackActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // view is reused for each lookup; each clickable View is copied to its own field before the
    // next lookup overwrites it.
    View view;
    target.mtvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'mtvTitle'", TextView.class);
    target.metDesc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'metDesc'", EditText.class);
    target.mtvDescLength = Utils.findRequiredViewAsType(source, R.id.tv_desc_length, "field 'mtvDescLength'", TextView.class);
    // The description names both the field and the method, so a failed lookup reports both uses of
    // the id.
    view = Utils.findRequiredView(source, R.id.iv_first_picture, "field 'mivFirstPicture' and method 'choseImg'");
    // castView checks that the found view is an ImageView before it is stored, and fails with the
    // given description otherwise.
    target.mivFirstPicture = Utils.castView(view, R.id.iv_first_picture, "field 'mivFirstPicture'", ImageView.class);
    ivFirstPictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so choseImg can tell the three slots apart by id.
        target.choseImg(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_two_picture, "field 'mivTwoPicture' and method 'choseImg'");
    target.mivTwoPicture = Utils.castView(view, R.id.iv_two_picture, "field 'mivTwoPicture'", ImageView.class);
    ivTwoPictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choseImg(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_three_picture, "field 'mivThreePicture' and method 'choseImg'");
    target.mivThreePicture = Utils.castView(view, R.id.iv_three_picture, "field 'mivThreePicture'", ImageView.class);
    ivThreePictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choseImg(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_first_delete, "field 'mivFirstDelete' and method 'deletePicture'");
    target.mivFirstDelete = Utils.castView(view, R.id.iv_first_delete, "field 'mivFirstDelete'", ImageView.class);
    ivFirstDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Likewise, deletePicture maps the delete icon's id to its slot index.
        target.deletePicture(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_two_delete, "field 'mivTwoDelete' and method 'deletePicture'");
    target.mivTwoDelete = Utils.castView(view, R.id.iv_two_delete, "field 'mivTwoDelete'", ImageView.class);
    ivTwoDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deletePicture(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_three_delete, "field 'mivThreeDelete' and method 'deletePicture'");
    target.mivThreeDelete = Utils.castView(view, R.id.iv_three_delete, "field 'mivThreeDelete'", ImageView.class);
    ivThreeDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deletePicture(p0);
      }
    });
    // This TextView has no click handler; taps on the add-contact row go to the lay_add_qq layout
    // bound below.
    target.mtvAddQQ = Utils.findRequiredViewAsType(source, R.id.tv_add_qq, "field 'mtvAddQQ'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_add_qq, "method 'goAddQQ'");
    addQqLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goAddQQ();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'submit'");
    btnSubmitView = view;
    // Like the other handlers, submit runs through ButterKnife's debounced listener, which drops a
    // rapid repeat click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Clearing target at the end of unbind makes this check catch a second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the activity's fields drops its references to the view tree.
    target.mtvTitle = null;
    target.metDesc = null;
    target.mtvDescLength = null;
    target.mivFirstPicture = null;
    target.mivTwoPicture = null;
    target.mivThreePicture = null;
    target.mivFirstDelete = null;
    target.mivTwoDelete = null;
    target.mivThreeDelete = null;
    target.mtvAddQQ = null;

    // Each listener is removed before its field is nulled, so the views no longer reach the target
    // through the anonymous listeners.
    ivFirstPictureView.setOnClickListener(null);
    ivFirstPictureView = null;
    ivTwoPictureView.setOnClickListener(null);
    ivTwoPictureView = null;
    ivThreePictureView.setOnClickListener(null);
    ivThreePictureView = null;
    ivFirstDeleteView.setOnClickListener(null);
    ivFirstDeleteView = null;
    ivTwoDeleteView.setOnClickListener(null);
    ivTwoDeleteView = null;
    ivThreeDeleteView.setOnClickListener(null);
    ivThreeDeleteView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    addQqLayout.setOnClickListener(null);
    addQqLayout = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;

    this.target = null;
  }
}
