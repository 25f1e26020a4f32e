/*
 * Wires the delivery-confirm screen's views into WayBillUpActivity fields and routes
 * confirm-button taps to onViewClicked; unbind reverses all of it and can run only once.
 */
package cn.cydano.pgzd.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.cydano.pgzd.R;

public class WayBillUpActivity_ViewBinding implements Unbinder {
  private WayBillUpActivity target;
  private View view7f0903c8;

  @UiThread
  public WayBillUpActivity_ViewBinding(WayBillUpActivity target) {
    // Binds against the window's decor view, so the layout must already be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WayBillUpActivity_ViewBinding(final WayBillUpActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent under source, so a layout missing any of these views
    // fails at bind time rather than later.
    target.picRecyclerView = Utils.findRequiredViewAsType(source, R.id.picRecyclerView, "field 'picRecyclerView'", RecyclerView.class);
    target.tvBillStatus = Utils.findRequiredViewAsType(source, R.id.tv_bill_status, "field 'tvBillStatus'", TextView.class);
    target.tvWayBillCode = Utils.findRequiredViewAsType(source, R.id.tv_way_bill_code, "field 'tvWayBillCode'", TextView.class);
    target.tvGetGoodInfo = Utils.findRequiredViewAsType(source, R.id.tv_get_good_info, "field 'tvGetGoodInfo'", TextView.class);
    target.tvBillCode = Utils.findRequiredViewAsType(source, R.id.tv_bill_code, "field 'tvBillCode'", TextView.class);
    target.tvCarNum = Utils.findRequiredViewAsType(source, R.id.tv_car_num, "field 'tvCarNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm_btn, "method 'onViewClicked'");
    // Kept so unbind can detach the listener later.
    view7f0903c8 = view;
    // The debouncing listener drops taps that arrive before it re-enables itself on the main
    // thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WayBillUpActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.picRecyclerView = null;
    target.tvBillStatus = null;
    target.tvWayBillCode = null;
    target.tvGetGoodInfo = null;
    target.tvBillCode = null;
    target.tvCarNum = null;

    view7f0903c8.setOnClickListener(null);
    view7f0903c8 = null;
  }
}
