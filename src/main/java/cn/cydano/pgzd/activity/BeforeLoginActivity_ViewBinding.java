/*
 * Binds the splash counter TextView to BeforeLoginActivity.splashNum and sends its debounced
 * clicks to onViewClicked, which takes no argument; unbind clears the field and the listener and
 * throws if called twice.
 */
package cn.cydano.pgzd.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.cydano.pgzd.R;

public class BeforeLoginActivity_ViewBinding implements Unbinder {
  private BeforeLoginActivity target;

  private View view2131297121;

  public BeforeLoginActivity_ViewBinding(BeforeLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BeforeLoginActivity_ViewBinding(final BeforeLoginActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.splash_num, "field 'splashNum' and method 'onViewClicked'");
    // castView checks that the one looked-up view is a TextView, so the same view serves as both
    // the field and the click source.
    target.splashNum = Utils.castView(view, R.id.splash_num, "field 'splashNum'", TextView.class);
    view2131297121 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    BeforeLoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.splashNum = null;

    view2131297121.setOnClickListener(null);
    view2131297121 = null;
  }
}
