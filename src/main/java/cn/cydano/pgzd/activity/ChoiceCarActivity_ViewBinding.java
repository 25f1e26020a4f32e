/*
 * Attaches ChoiceCarActivity's two flow layouts to their fields and routes taps on the confirm
 * view to onViewClicked through a debouncing listener. Only the confirm view is kept, so unbind
 * can remove its listener after clearing the fields; a second unbind throws.
 */
package cn.cydano.pgzd.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.cydano.pgzd.R;
import cn.cydano.pgzd.widget.flow.AutoFlowLayout;

public class ChoiceCarActivity_ViewBinding implements Unbinder {
  private ChoiceCarActivity target;

  private View tvConfirmBtnView;

  public ChoiceCarActivity_ViewBinding(ChoiceCarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChoiceCarActivity_ViewBinding(final ChoiceCarActivity target, View source) {
    this.target = target;

    target.flowLayout1 = Utils.findRequiredViewAsType(source, R.id.flowLayout1, "field 'flowLayout1'", AutoFlowLayout.class);
    target.flowLayout2 = Utils.findRequiredViewAsType(source, R.id.flowLayout2, "field 'flowLayout2'", AutoFlowLayout.class);
    View view;
    // The confirm view has no field in the activity; it is looked up only to receive the listener.
    view = Utils.findRequiredView(source, R.id.tv_confirm_btn, "method 'onViewClicked'");
    tvConfirmBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ChoiceCarActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flowLayout1 = null;
    target.flowLayout2 = null;

    tvConfirmBtnView.setOnClickListener(null);
    tvConfirmBtnView = null;
  }
}
