/*
 * Looks up TaskDetailActivity's view fields under the given root, casting each to its declared
 * type, and connects two clickable views, tv_confirm_btn and menu_right, to target.onViewClicked
 * through debounced listeners. The clickable views are kept in fields of their own so that unbind
 * can remove their listeners after it nulls the target's fields. unbind may run only once, because
 * it clears target.
 */
package cn.cydano.pgzd.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.cydano.pgzd.R;
import cn.cydano.pgzd.widget.uppanel.SlidingUpPanelLayout;

import com.amap.api.maps.MapView;

public class TaskDetailActivity_ViewBinding implements Unbinder {
  private TaskDetailActivity target;

  /**
   * Held only so unbind can detach the confirm button's listener.
   */
  private View view7f0903c8;

  /**
   * Held only so unbind can detach the menu_right listener.
   */
  private View view7f0902ab;

  public TaskDetailActivity_ViewBinding(TaskDetailActivity target) {
    // The one-argument form searches the window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  public TaskDetailActivity_ViewBinding(final TaskDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", MapView.class);
    target.slidingUpPaneLayout = Utils.findRequiredViewAsType(source, R.id.sliding_layout, "field 'slidingUpPaneLayout'", SlidingUpPanelLayout.class);
    target.detail_state = Utils.findRequiredViewAsType(source, R.id.detail_state, "field 'detail_state'", TextView.class);
    target.detail_money = Utils.findRequiredViewAsType(source, R.id.detail_money, "field 'detail_money'", TextView.class);
    target.detail_date = Utils.findRequiredViewAsType(source, R.id.detail_date, "field 'detail_date'", TextView.class);
    target.detail_goodInfo1 = Utils.findRequiredViewAsType(source, R.id.detail_goodInfo1, "field 'detail_goodInfo1'", TextView.class);
    target.detail_goodInfo2 = Utils.findRequiredViewAsType(source, R.id.detail_goodInfo2, "field 'detail_goodInfo2'", TextView.class);
    // tv_confirm_btn is both a field and a click source, so it is found as a plain View, cast for
    // the field, and then kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_confirm_btn, "field 'tv_confirm_btn' and method 'onViewClicked'");
    target.tv_confirm_btn = Utils.castView(view, R.id.tv_confirm_btn, "field 'tv_confirm_btn'", TextView.class);
    view7f0903c8 = view;
    // DebouncingOnClickListener drops further taps until the current click has been handled, so a
    // quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.detail_goodName = Utils.findRequiredViewAsType(source, R.id.detail_goodName, "field 'detail_goodName'", TextView.class);
    target.detail_carType = Utils.findRequiredViewAsType(source, R.id.detail_carType, "field 'detail_carType'", TextView.class);
    target.detail_carLong = Utils.findRequiredViewAsType(source, R.id.detail_carLong, "field 'detail_carLong'", TextView.class);
    target.detail_tips = Utils.findRequiredViewAsType(source, R.id.detail_tips, "field 'detail_tips'", TextView.class);
    target.detail_orderNum = Utils.findRequiredViewAsType(source, R.id.detail_orderNum, "field 'detail_orderNum'", TextView.class);
    target.llyLoadRoot = Utils.findRequiredViewAsType(source, R.id.lly_load_root, "field 'llyLoadRoot'", LinearLayout.class);
    target.llyUnLoadRoot = Utils.findRequiredViewAsType(source, R.id.lly_un_load_root, "field 'llyUnLoadRoot'", LinearLayout.class);
    // menu_right has no field and is only a click source sharing the same handler, which gets the
    // tapped view and so can tell the two apart.
    view = Utils.findRequiredView(source, R.id.menu_right, "method 'onViewClicked'");
    view7f0902ab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TaskDetailActivity target = this.target;
    // A second unbind throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;
    target.slidingUpPaneLayout = null;
    target.detail_state = null;
    target.detail_money = null;
    target.detail_date = null;
    target.detail_goodInfo1 = null;
    target.detail_goodInfo2 = null;
    target.tv_confirm_btn = null;
    target.detail_goodName = null;
    target.detail_carType = null;
    target.detail_carLong = null;
    target.detail_tips = null;
    target.detail_orderNum = null;
    target.llyLoadRoot = null;
    target.llyUnLoadRoot = null;

    // The listeners are removed so the views no longer call into the released activity.
    view7f0903c8.setOnClickListener(null);
    view7f0903c8 = null;
    view7f0902ab.setOnClickListener(null);
    view7f0902ab = null;
  }
}
