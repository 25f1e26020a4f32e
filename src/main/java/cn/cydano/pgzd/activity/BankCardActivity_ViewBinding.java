/*
 * Binds BankCardActivity's refresh layout and RecyclerView by id and sends clicks on the add-card
 * view to onViewClicked. A required view missing from the layout makes the lookup throw, so these
 * ids must exist in activity_card_list.
 */
package cn.cydano.pgzd.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.cydano.pgzd.R;

public class BankCardActivity_ViewBinding implements Unbinder {
  private BankCardActivity target;

  private View ivAddCar;

  @UiThread
  public BankCardActivity_ViewBinding(BankCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BankCardActivity_ViewBinding(final BankCardActivity target, View source) {
    this.target = target;

    View view;
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_add_car, "method 'onViewClicked'");
    ivAddCar = view;
    // Debounced so that rapid taps start only one add screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears the target's fields and the click listener so the views no longer reference the
   * activity. A second call throws because target is already null.
   */
  @Override
  public void unbind() {
    BankCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;

    ivAddCar.setOnClickListener(null);
    ivAddCar = null;
  }
}
