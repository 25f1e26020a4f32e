/*
 * Connects THWayBillDetailActivity's view fields and right-menu click to views found under a root
 * view, and undoes that in unbind. The constructor looks up each view by id and stores it in the
 * activity. It then attaches a debouncing click listener that forwards to onViewClicked. unbind
 * nulls the same fields, detaches the listener, and may run only once per binding.
 */
package cn.cydano.pgzd.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.cydano.pgzd.R;

public class THWayBillDetailActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can clear the activity's fields; null marks the bindings as already cleared.
   */
  private THWayBillDetailActivity target;

  /**
   * Holds the right-menu view, so unbind can remove its listener.
   */
  private View view7f090433;

  public THWayBillDetailActivity_ViewBinding(THWayBillDetailActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public THWayBillDetailActivity_ViewBinding(final THWayBillDetailActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type raises an exception that names the field, so layout
    // and field types must agree.
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.llyQueueInfo = Utils.findRequiredViewAsType(source, R.id.lly_queue_info, "field 'llyQueueInfo'", LinearLayout.class);
    target.llyOutDoorInfo = Utils.findRequiredViewAsType(source, R.id.lly_out_door_info, "field 'llyOutDoorInfo'", LinearLayout.class);
    target.llyOutDoorInfoList = Utils.findRequiredViewAsType(source, R.id.lly_out_door_info_list, "field 'llyOutDoorInfoList'", LinearLayout.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.tvWareHouse = Utils.findRequiredViewAsType(source, R.id.tv_ware_house, "field 'tvWareHouse'", TextView.class);
    target.tvQueueNum = Utils.findRequiredViewAsType(source, R.id.tv_queue_num, "field 'tvQueueNum'", TextView.class);
    target.llySchedulingRecord = Utils.findRequiredViewAsType(source, R.id.lly_scheduling_record, "field 'llySchedulingRecord'", LinearLayout.class);
    target.tvLadingNum = Utils.findRequiredViewAsType(source, R.id.tv_lading_num, "field 'tvLadingNum'", TextView.class);
    target.tvCarNum = Utils.findRequiredViewAsType(source, R.id.tv_car_num, "field 'tvCarNum'", TextView.class);
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
    target.tvPickupPeriod = Utils.findRequiredViewAsType(source, R.id.tv_pickup_period, "field 'tvPickupPeriod'", TextView.class);
    target.tvQueueWareHouse = Utils.findRequiredViewAsType(source, R.id.tv_queue_ware_house, "field 'tvQueueWareHouse'", TextView.class);
    target.tvLoadingPoint = Utils.findRequiredViewAsType(source, R.id.tv_loading_point, "field 'tvLoadingPoint'", TextView.class);
    target.llyLogisticsInformation = Utils.findRequiredViewAsType(source, R.id.lly_logistics_information, "field 'llyLogisticsInformation'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_right_menu, "method 'onViewClicked'");
    view7f090433 = view;
    // The debouncing listener suppresses rapid repeat clicks, so a quick double tap opens one
    // dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    THWayBillDetailActivity target = this.target;
    // target is nulled right after this check, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTips = null;
    target.llyQueueInfo = null;
    target.llyOutDoorInfo = null;
    target.llyOutDoorInfoList = null;
    target.tvStatus = null;
    target.tvCompanyName = null;
    target.tvWareHouse = null;
    target.tvQueueNum = null;
    target.llySchedulingRecord = null;
    target.tvLadingNum = null;
    target.tvCarNum = null;
    target.tvWeight = null;
    target.tvPickupPeriod = null;
    target.tvQueueWareHouse = null;
    target.tvLoadingPoint = null;
    target.llyLogisticsInformation = null;

    // Removing the listener drops the view's reference to the activity through the click callback.
    view7f090433.setOnClickListener(null);
    view7f090433 = null;
  }
}
