/*
 * Binds CarListActivity's RecyclerView and SwipeRefreshLayout fields and its add-vehicle view,
 * whose debounced clicks go to onViewClicked with the clicked view. unbind nulls both fields,
 * removes the listener and throws if the binding was already cleared.
 */
package cn.cydano.pgzd.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.cydano.pgzd.R;

public class CarListActivity_ViewBinding implements Unbinder {
  private CarListActivity target;

  private View view2131296509;

  /**
   * Looks views up from the window's decor view, so the activity's layout must be set first.
   */
  public CarListActivity_ViewBinding(CarListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CarListActivity_ViewBinding(final CarListActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_add_car, "method 'onViewClicked'");
    view2131296509 = view;
    // Passing p0 through lets onViewClicked get the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CarListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;

    // Removing the listener drops the anonymous listener's reference to the activity from the
    // view.
    view2131296509.setOnClickListener(null);
    view2131296509 = null;
  }
}
