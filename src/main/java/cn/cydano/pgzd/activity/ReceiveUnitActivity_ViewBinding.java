/*
 * Views are looked up once under one root when the binding is constructed. tv_confirm_btn is both
 * a field of the activity and a click source, while tv_search is only a click source. unbind()
 * nulls the three fields, removes both listeners and throws if called a second time.
 */
package cn.cydano.pgzd.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.cydano.pgzd.R;

/**
 * Binds ReceiveUnitActivity's search box, list and confirm button, and routes the search and
 * confirm clicks to onViewClicked.
 */
public class ReceiveUnitActivity_ViewBinding implements Unbinder {
  private ReceiveUnitActivity target;

  private View tvSearch;
  private View tvConfirmBtn;

  @UiThread
  public ReceiveUnitActivity_ViewBinding(ReceiveUnitActivity target) {
    // The decor view is the lookup root, so the activity's layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReceiveUnitActivity_ViewBinding(final ReceiveUnitActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException when the id is missing or the view has
    // another type.
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    // The view is found once and then cast. The same view is kept in tvConfirmBtn, so unbind() can
    // remove its listener after the field is nulled.
    view = Utils.findRequiredView(source, R.id.tv_confirm_btn, "field 'tv_confirm_btn' and method 'onViewClicked'");
    target.tv_confirm_btn = Utils.castView(view, R.id.tv_confirm_btn, "field 'tv_confirm_btn'", TextView.class);
    tvConfirmBtn = view;
    // Both listeners call the one onViewClicked, which tells them apart by view id.
    // DebouncingOnClickListener ignores a click that follows straight after another.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    tvSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReceiveUnitActivity target = this.target;
    // A null target marks the bindings as already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_search = null;
    target.rvList = null;
    target.tv_confirm_btn = null;

    tvConfirmBtn.setOnClickListener(null);
    tvConfirmBtn = null;
    tvSearch.setOnClickListener(null);
    tvSearch = null;
  }
}
