/*
 * Connects ExceptionActivity's annotated views and its confirm handler to the layout through
 * ButterKnife helpers. The one-argument constructor searches the window's decor view, and each
 * lookup throws when the id is missing or the view has another type. Clicks on the confirm button
 * reach onViewClicked through a debouncing listener. unbind clears the three fields and that
 * listener, and a second call throws.
 */
package cn.cydano.pgzd.activity;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.cydano.pgzd.R;
import cn.cydano.pgzd.widget.CustomRadioGroup;

public class ExceptionActivity_ViewBinding implements Unbinder {
  private ExceptionActivity target;

  /**
   * Kept only so unbind can remove its click listener.
   */
  private View tvConfirmBtn;

  public ExceptionActivity_ViewBinding(ExceptionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExceptionActivity_ViewBinding(final ExceptionActivity target, View source) {
    this.target = target;

    target.picRecyclerView = Utils.findRequiredViewAsType(source, R.id.picRecyclerView, "field 'picRecyclerView'", RecyclerView.class);
    target.exceptGroup = Utils.findRequiredViewAsType(source, R.id.exceptGroup, "field 'exceptGroup'", CustomRadioGroup.class);
    target.bottomEdit = Utils.findRequiredViewAsType(source, R.id.bottomEdit, "field 'bottomEdit'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_confirm_btn, "method 'onViewClicked'");
    tvConfirmBtn = view;
    // Clicks arriving too close together are dropped here, before onViewClicked applies its own
    // isFastClick check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ExceptionActivity target = this.target;
    // Clearing target first makes a repeated unbind fail fast instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.picRecyclerView = null;
    target.exceptGroup = null;
    target.bottomEdit = null;

    tvConfirmBtn.setOnClickListener(null);
    tvConfirmBtn = null;
  }
}
