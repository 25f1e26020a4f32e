/*
 * Wires up the history-order detail screen. The constructor looks up the map, sliding panel, text
 * fields, rating bar, image grid and evaluation layout by resource id and stores them in the
 * activity's fields. It then attaches debounced click listeners to five views, and each one
 * forwards to the activity's single onViewClicked handler. The clickable views are kept in this
 * object's own fields so that unbind can detach their listeners. Unbind then nulls every field it
 * set and may run only once.
 */
package cn.cydano.pgzd.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.cydano.pgzd.R;
import cn.cydano.pgzd.widget.ninegridview.NineGridView;
import cn.cydano.pgzd.widget.uppanel.SlidingUpPanelLayout;

import com.amap.api.maps.MapView;

public class HistoryOrderDetailActivity_ViewBinding implements Unbinder {
  private HistoryOrderDetailActivity target;

  /**
   * Kept so unbind can remove this view's listener; the same holds for the four View fields below.
   */
  private View orderIvMap1;

  private View rlyLookPic;

  private View orderIvMap2;

  private View orderIvCall1;

  private View orderIvCall2;

  @UiThread
  public HistoryOrderDetailActivity_ViewBinding(HistoryOrderDetailActivity target) {
    // Resolves views from the decor view, which only contains the layout after setContentView has
    // run on the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HistoryOrderDetailActivity_ViewBinding(final HistoryOrderDetailActivity target,
                                                View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the given class.
    // The quoted field name is used in that error message.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", MapView.class);
    target.slidingUpPaneLayout = Utils.findRequiredViewAsType(source, R.id.sliding_layout, "field 'slidingUpPaneLayout'", SlidingUpPanelLayout.class);
    target.detail_state = Utils.findRequiredViewAsType(source, R.id.detail_state, "field 'detail_state'", TextView.class);
    target.detail_amount1 = Utils.findRequiredViewAsType(source, R.id.detail_amount1, "field 'detail_amount1'", TextView.class);
    target.detail_money1 = Utils.findRequiredViewAsType(source, R.id.detail_money1, "field 'detail_money1'", TextView.class);
    target.detail_amount2 = Utils.findRequiredViewAsType(source, R.id.detail_amount2, "field 'detail_amount2'", TextView.class);
    target.detail_money2 = Utils.findRequiredViewAsType(source, R.id.detail_money2, "field 'detail_money2'", TextView.class);
    target.detail_sender_place1 = Utils.findRequiredViewAsType(source, R.id.detail_sender_place1, "field 'detail_sender_place1'", TextView.class);
    target.detail_sender_place2 = Utils.findRequiredViewAsType(source, R.id.detail_sender_place2, "field 'detail_sender_place2'", TextView.class);
    target.detail_sender_place3 = Utils.findRequiredViewAsType(source, R.id.detail_sender_place3, "field 'detail_sender_place3'", TextView.class);
    target.detail_sender_place4 = Utils.findRequiredViewAsType(source, R.id.detail_sender_place4, "field 'detail_sender_place4'", TextView.class);
    target.detail_goodName = Utils.findRequiredViewAsType(source, R.id.detail_goodName, "field 'detail_goodName'", TextView.class);
    target.detail_carType = Utils.findRequiredViewAsType(source, R.id.detail_carType, "field 'detail_carType'", TextView.class);
    target.detail_carLong = Utils.findRequiredViewAsType(source, R.id.detail_carLong, "field 'detail_carLong'", TextView.class);
    target.detail_orderNum = Utils.findRequiredViewAsType(source, R.id.detail_orderNum, "field 'detail_orderNum'", TextView.class);
    target.mineScoreContent = Utils.findRequiredViewAsType(source, R.id.mineScoreContent, "field 'mineScoreContent'", TextView.class);
    target.mineScoreRB = Utils.findRequiredViewAsType(source, R.id.mineScoreRB, "field 'mineScoreRB'", RatingBar.class);
    target.nineGridView = Utils.findRequiredViewAsType(source, R.id.nineGridView, "field 'nineGridView'", NineGridView.class);
    target.llyEvaluation = Utils.findRequiredViewAsType(source, R.id.lly_evaluation, "field 'llyEvaluation'", LinearLayout.class);
    target.tvLoadingValue = Utils.findRequiredViewAsType(source, R.id.tv_loading_value, "field 'tvLoadingValue'", TextView.class);
    target.tvUnloadingValue = Utils.findRequiredViewAsType(source, R.id.tv_unloading_value, "field 'tvUnloadingValue'", TextView.class);
    target.tvLoadingRemark = Utils.findRequiredViewAsType(source, R.id.tv_loading_remark, "field 'tvLoadingRemark'", TextView.class);
    target.tvUnloadingRemark = Utils.findRequiredViewAsType(source, R.id.tv_unloading_remark, "field 'tvUnloadingRemark'", TextView.class);
    // One local is reused for each clickable view: the view is looked up, remembered in a field,
    // then given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.order_iv_map1, "method 'onViewClicked'");
    orderIvMap1 = view;
    // The debouncing listener drops any debounced click that comes before its posted re-enable
    // runs, so a fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners pass the clicked view, so onViewClicked has to branch on its id to
        // tell the five views apart.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rly_look_pic, "method 'onViewClicked'");
    rlyLookPic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_iv_map2, "method 'onViewClicked'");
    orderIvMap2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_iv_call1, "method 'onViewClicked'");
    orderIvCall1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_iv_call2, "method 'onViewClicked'");
    orderIvCall2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Marked so that any overriding unbind must call this one; otherwise the fields and listeners
   * set above stay attached.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copies target to a local first, so the field can be cleared before the activity's fields are
    // nulled through the local.
    HistoryOrderDetailActivity target = this.target;
    // Calling unbind twice fails here rather than hitting the already-null click views further
    // down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the bound fields lets the activity drop its view references once unbind returns.
    target.mapView = null;
    target.slidingUpPaneLayout = null;
    target.detail_state = null;
    target.detail_amount1 = null;
    target.detail_money1 = null;
    target.detail_amount2 = null;
    target.detail_money2 = null;
    target.detail_sender_place1 = null;
    target.detail_sender_place2 = null;
    target.detail_sender_place3 = null;
    target.detail_sender_place4 = null;
    target.detail_goodName = null;
    target.detail_carType = null;
    target.detail_carLong = null;
    target.detail_orderNum = null;
    target.mineScoreContent = null;
    target.mineScoreRB = null;
    target.nineGridView = null;
    target.llyEvaluation = null;
    target.tvLoadingValue = null;
    target.tvUnloadingValue = null;
    target.tvLoadingRemark = null;
    target.tvUnloadingRemark = null;

    // Removing each listener cuts the link from the view to its anonymous listener, which still
    // holds the activity.
    orderIvMap1.setOnClickListener(null);
    orderIvMap1 = null;
    rlyLookPic.setOnClickListener(null);
    rlyLookPic = null;
    orderIvMap2.setOnClickListener(null);
    orderIvMap2 = null;
    orderIvCall1.setOnClickListener(null);
    orderIvCall1 = null;
    orderIvCall2.setOnClickListener(null);
    orderIvCall2 = null;
  }
}
