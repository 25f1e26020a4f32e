/*
 * Binds HistoryOrderActivityAA's refresh layout and RecyclerView fields from the view tree, and
 * clears them again on unbind.
 */
package cn.cydano.pgzd.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.cydano.pgzd.R;

public class HistoryOrderActivityAA_ViewBinding implements Unbinder {
  private HistoryOrderActivityAA target;

  public HistoryOrderActivityAA_ViewBinding(HistoryOrderActivityAA target) {
    // Without an explicit root view, the views are looked up from the activity window's decor
    // view.
    this(target, target.getWindow().getDecorView());
  }

  public HistoryOrderActivityAA_ViewBinding(HistoryOrderActivityAA target, View source) {
    this.target = target;

    // If the id is missing or the view has another type, the lookup fails with the quoted field
    // description.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HistoryOrderActivityAA target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
