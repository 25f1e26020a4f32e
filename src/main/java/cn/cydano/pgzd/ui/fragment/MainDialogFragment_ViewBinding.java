/*
 * Connects MainDialogFragment's four view fields and its click handler to views found under the
 * given root view. The constructor looks up each required view, casts it to the field's type, and
 * attaches debounced click listeners that forward to target.onViewClicked. unbind clears those
 * fields and listeners, and it may run only once per binding.
 */
package cn.cydano.pgzd.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.cydano.pgzd.R;

public class MainDialogFragment_ViewBinding implements Unbinder {
  private MainDialogFragment target;

  /**
   * Both clickable views are kept so that unbind can detach their listeners after the target
   * reference is gone.
   */
  private View confirmBtnView;

  private View dialogCloseView;

  public MainDialogFragment_ViewBinding(final MainDialogFragment target, View source) {
    this.target = target;

    View view;
    // One lookup serves the confirm button both as a field and as a click source.
    view = Utils.findRequiredView(source, R.id.tv_confirm_btn, "field 'tv_confirm_btn' and method 'onViewClicked'");
    target.tv_confirm_btn = Utils.castView(view, R.id.tv_confirm_btn, "field 'tv_confirm_btn'", TextView.class);
    confirmBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.dialog_photo = Utils.findRequiredViewAsType(source, R.id.dialog_photo, "field 'dialog_photo'", ImageView.class);
    target.dialog_name = Utils.findRequiredViewAsType(source, R.id.dialog_name, "field 'dialog_name'", TextView.class);
    target.dialog_tips = Utils.findRequiredViewAsType(source, R.id.dialog_tips, "field 'dialog_tips'", TextView.class);
    // dialog_close has a click handler but no field, so only the view reference is kept.
    view = Utils.findRequiredView(source, R.id.dialog_close, "method 'onViewClicked'");
    dialogCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainDialogFragment target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_confirm_btn = null;
    target.dialog_photo = null;
    target.dialog_name = null;
    target.dialog_tips = null;

    confirmBtnView.setOnClickListener(null);
    confirmBtnView = null;
    dialogCloseView.setOnClickListener(null);
    dialogCloseView = null;
  }
}
