/*
 * Views are looked up once under one root when the binding is constructed. unbind() nulls both
 * fields and removes the search listener. A second unbind() throws, because target is already
 * null.
 */
package cn.cydano.pgzd.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.cydano.pgzd.R;

/**
 * Binds GoodListActivity's search box and list, and routes the search click to onViewClicked.
 */
public class GoodListActivity_ViewBinding implements Unbinder {
  private GoodListActivity target;

  private View tvSearch;

  @UiThread
  public GoodListActivity_ViewBinding(GoodListActivity target) {
    // The decor view is the lookup root, so the layout must be set before binding; otherwise the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodListActivity_ViewBinding(final GoodListActivity target, View source) {
    this.target = target;

    View view;
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    // tv_search has no field in the activity; tvSearch keeps it only so unbind() can remove the
    // listener.
    tvSearch = view;
    // DebouncingOnClickListener ignores a click that follows straight after another.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GoodListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_search = null;
    target.rvList = null;

    tvSearch.setOnClickListener(null);
    tvSearch = null;
  }
}
