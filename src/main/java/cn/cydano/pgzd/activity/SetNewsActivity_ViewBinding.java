/*
 * Connects SetNewsActivity's seven view fields, five text views and two switches, to the views
 * with the matching ids in the shared settings layout. The unbind method nulls them all again.
 * Views are only looked up here; no listeners are set, because the activity adds its own switch
 * listeners.
 */
package cn.cydano.pgzd.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.cydano.pgzd.R;

import com.suke.widget.SwitchButton;

public class SetNewsActivity_ViewBinding implements Unbinder {
  private SetNewsActivity target;

  @UiThread
  public SetNewsActivity_ViewBinding(SetNewsActivity target) {
    // Uses the window's decor view as the search root, so this must run after the activity's
    // content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetNewsActivity_ViewBinding(SetNewsActivity target, View source) {
    this.target = target;

    // All seven views are required. A missing id or a view of another class fails here, with the
    // quoted field name in the error. So the layout must use SwitchButton for both switch ids.
    target.tv_one = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tv_one'", TextView.class);
    target.tv_two = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tv_two'", TextView.class);
    target.tv_confirm_btn = Utils.findRequiredViewAsType(source, R.id.tv_confirm_btn, "field 'tv_confirm_btn'", TextView.class);
    target.switch_button_one = Utils.findRequiredViewAsType(source, R.id.switch_button_one, "field 'switch_button_one'", SwitchButton.class);
    target.switch_button_two = Utils.findRequiredViewAsType(source, R.id.switch_button_two, "field 'switch_button_two'", SwitchButton.class);
    target.tv_arrow_one = Utils.findRequiredViewAsType(source, R.id.tv_arrow_one, "field 'tv_arrow_one'", TextView.class);
    target.tv_arrow_two = Utils.findRequiredViewAsType(source, R.id.tv_arrow_two, "field 'tv_arrow_two'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetNewsActivity target = this.target;
    // Guards against unbinding twice: the target is cleared on the first call, and a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's view fields are null, so any later code in the activity that
    // reads them gets null.
    target.tv_one = null;
    target.tv_two = null;
    target.tv_confirm_btn = null;
    target.switch_button_one = null;
    target.switch_button_two = null;
    target.tv_arrow_one = null;
    target.tv_arrow_two = null;
  }
}
