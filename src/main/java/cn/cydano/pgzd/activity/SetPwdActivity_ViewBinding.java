/*
 * Connects SetPwdActivity's view fields and routes clicks on three views to its onViewClicked. The
 * constructor finds each view, casts the ones stored in fields, and gives the clickable ones a
 * debounced listener. It also keeps each clickable view so unbind can take its listener off again.
 * Unbind clears the fields and the listeners, and may run only once.
 */
package cn.cydano.pgzd.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.cydano.pgzd.R;

public class SetPwdActivity_ViewBinding implements Unbinder {
  private SetPwdActivity target;

  /**
   * These three views are set only in the constructor and are used only by unbind, to remove the
   * click listeners.
   */
  private View changePwdLinearClickView;

  private View settingMsgClickView;

  private View settingPwdClickView;

  @UiThread
  public SetPwdActivity_ViewBinding(SetPwdActivity target) {
    // Looks up views in the window's decor view, so the activity's layout must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetPwdActivity_ViewBinding(final SetPwdActivity target, View source) {
    this.target = target;

    target.tv_one = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tv_one'", TextView.class);
    target.tv_two = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tv_two'", TextView.class);
    target.tv_confirm_btn = Utils.findRequiredViewAsType(source, R.id.tv_confirm_btn, "field 'tv_confirm_btn'", TextView.class);
    View view;
    // changePwdLinear is both a field and a click target. It is found once as a plain View, cast
    // for the field, and the listener goes on that same view.
    view = Utils.findRequiredView(source, R.id.changePwdLinear, "field 'changePwdLinear' and method 'onViewClicked'");
    target.changePwdLinear = Utils.castView(view, R.id.changePwdLinear, "field 'changePwdLinear'", LinearLayout.class);
    changePwdLinearClickView = view;
    // The debouncing listener filters rapid repeat taps, so a double tap does not open the same
    // password screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_msg, "field 'settingMsg' and method 'onViewClicked'");
    target.settingMsg = Utils.castView(view, R.id.setting_msg, "field 'settingMsg'", LinearLayout.class);
    settingMsgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // changePwdView is bound only as a plain View, with no cast and no listener.
    target.changePwdView = Utils.findRequiredView(source, R.id.changePwdView, "field 'changePwdView'");
    // setting_pwd has no field in the activity; only its click listener is bound, and that view is
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.setting_pwd, "method 'onViewClicked'");
    settingPwdClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetPwdActivity target = this.target;
    // A second unbind throws because the first one nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_one = null;
    target.tv_two = null;
    target.tv_confirm_btn = null;
    target.changePwdLinear = null;
    target.settingMsg = null;
    target.changePwdView = null;

    // Removing the listeners stops these views from keeping the anonymous listeners, which hold
    // the activity, alive after unbinding.
    changePwdLinearClickView.setOnClickListener(null);
    changePwdLinearClickView = null;
    settingMsgClickView.setOnClickListener(null);
    settingMsgClickView = null;
    settingPwdClickView.setOnClickListener(null);
    settingPwdClickView = null;
  }
}
