/*
 * Connects MissionDetailActivity's view fields to views in a layout hierarchy and routes clicks on
 * six views to the activity's single onViewClicked handler. The constructor looks up each view by
 * resource id, casts it to the field's declared type and stores it on the target. Views that carry
 * a click handler are also kept in private fields so unbind can later detach their listeners.
 * unbind nulls every target field and listener reference, and calling it a second time throws.
 */
package cn.cydano.pgzd.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.cydano.pgzd.R;
import cn.cydano.pgzd.widget.ButtonProgressBar;
import cn.cydano.pgzd.widget.uppanel.SlidingUpPanelLayout;

import com.amap.api.maps.MapView;

public class MissionDetailActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private MissionDetailActivity target;

  /**
   * Views holding click listeners, kept only so unbind can clear them; menuRightView and
   * rlyLookPicView have no matching field on the activity.
   */
  private View tvConfirmDaoView;
  private View tvConfirmBtn1View;
  private View tvConfirmBtn2View;
  private View idTvMoneyCodeView;
  private View menuRightView;
  private View rlyLookPicView;

  /**
   * Binds against the window's decor view, so an id anywhere in the window can be found; the
   * content view must already be set or the required lookups fail.
   */
  public MissionDetailActivity_ViewBinding(MissionDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MissionDetailActivity_ViewBinding(final MissionDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException, naming the quoted field description, when
    // the id is missing or the view has another type, so the layout must contain every id below.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", MapView.class);
    target.slidingUpPaneLayout = Utils.findRequiredViewAsType(source, R.id.sliding_layout, "field 'slidingUpPaneLayout'", SlidingUpPanelLayout.class);
    target.detail_state = Utils.findRequiredViewAsType(source, R.id.detail_state, "field 'detail_state'", TextView.class);
    target.detail_money = Utils.findRequiredViewAsType(source, R.id.detail_money, "field 'detail_money'", TextView.class);
    target.detail_date = Utils.findRequiredViewAsType(source, R.id.detail_date, "field 'detail_date'", TextView.class);
    target.detail_goodInfo1 = Utils.findRequiredViewAsType(source, R.id.detail_goodInfo1, "field 'detail_goodInfo1'", TextView.class);
    target.detail_goodName = Utils.findRequiredViewAsType(source, R.id.detail_goodName, "field 'detail_goodName'", TextView.class);
    target.detail_carType = Utils.findRequiredViewAsType(source, R.id.detail_carType, "field 'detail_carType'", TextView.class);
    target.detail_carLong = Utils.findRequiredViewAsType(source, R.id.detail_carLong, "field 'detail_carLong'", TextView.class);
    target.detail_orderNum = Utils.findRequiredViewAsType(source, R.id.detail_orderNum, "field 'detail_orderNum'", TextView.class);
    // Clickable fields find the view once and cast it separately, so the same reference serves
    // both the activity field and the listener.
    view = Utils.findRequiredView(source, R.id.tv_confirm_dao, "field 'tv_confirm_dao' and method 'onViewClicked'");
    target.tv_confirm_dao = Utils.castView(view, R.id.tv_confirm_dao, "field 'tv_confirm_dao'", TextView.class);
    tvConfirmDaoView = view;
    // All six listeners forward to the same onViewClicked with the clicked view, so the activity
    // must tell them apart by view id; debouncing drops clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm_btn1, "field 'tv_confirm_btn1' and method 'onViewClicked'");
    // Cast to ButtonProgressBar; if the layout declares another class under this id, binding fails
    // here rather than at click time.
    target.tv_confirm_btn1 = Utils.castView(view, R.id.tv_confirm_btn1, "field 'tv_confirm_btn1'", ButtonProgressBar.class);
    tvConfirmBtn1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm_btn2, "field 'tv_confirm_btn2' and method 'onViewClicked'");
    target.tv_confirm_btn2 = Utils.castView(view, R.id.tv_confirm_btn2, "field 'tv_confirm_btn2'", ButtonProgressBar.class);
    tvConfirmBtn2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_confirm_btn22 is bound as a plain field with no click listener, unlike btn1 and btn2.
    target.tv_confirm_btn22 = Utils.findRequiredViewAsType(source, R.id.tv_confirm_btn22, "field 'tv_confirm_btn22'", TextView.class);
    view = Utils.findRequiredView(source, R.id.id_tv_money_code, "field 'id_tv_money_code' and method 'onViewClicked'");
    target.id_tv_money_code = Utils.castView(view, R.id.id_tv_money_code, "field 'id_tv_money_code'", TextView.class);
    idTvMoneyCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTotalWeidgt = Utils.findRequiredViewAsType(source, R.id.tv_total_weidgt, "field 'tvTotalWeidgt'", TextView.class);
    target.tvLoadingValue = Utils.findRequiredViewAsType(source, R.id.tv_loading_value, "field 'tvLoadingValue'", TextView.class);
    target.tvUnloadingValue = Utils.findRequiredViewAsType(source, R.id.tv_unloading_value, "field 'tvUnloadingValue'", TextView.class);
    target.tvLoadingRemark = Utils.findRequiredViewAsType(source, R.id.tv_loading_remark, "field 'tvLoadingRemark'", TextView.class);
    target.tvUnloadingRemark = Utils.findRequiredViewAsType(source, R.id.tv_unloading_remark, "field 'tvUnloadingRemark'", TextView.class);
    target.llyLoadRoot = Utils.findRequiredViewAsType(source, R.id.lly_load_root, "field 'llyLoadRoot'", LinearLayout.class);
    target.llyUnLoadRoot = Utils.findRequiredViewAsType(source, R.id.lly_un_load_root, "field 'llyUnLoadRoot'", LinearLayout.class);
    // Listener-only bindings: menu_right and rly_look_pic must exist in the layout but are stored
    // on no activity field.
    view = Utils.findRequiredView(source, R.id.menu_right, "method 'onViewClicked'");
    menuRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rly_look_pic, "method 'onViewClicked'");
    rlyLookPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing this.target before anything else makes a second call hit the null check and throw
    // instead of touching already cleared fields.
    MissionDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views; activity code that reads
    // them after unbind gets null.
    target.mapView = null;
    target.slidingUpPaneLayout = null;
    target.detail_state = null;
    target.detail_money = null;
    target.detail_date = null;
    target.detail_goodInfo1 = null;
    target.detail_goodName = null;
    target.detail_carType = null;
    target.detail_carLong = null;
    target.detail_orderNum = null;
    target.tv_confirm_dao = null;
    target.tv_confirm_btn1 = null;
    target.tv_confirm_btn2 = null;
    target.tv_confirm_btn22 = null;
    target.id_tv_money_code = null;
    target.tvTotalWeidgt = null;
    target.tvLoadingValue = null;
    target.tvUnloadingValue = null;
    target.tvLoadingRemark = null;
    target.tvUnloadingRemark = null;
    target.llyLoadRoot = null;
    target.llyUnLoadRoot = null;

    // Each listener is removed before its reference is dropped, so the views no longer call back
    // into the activity if they outlive the binding.
    tvConfirmDaoView.setOnClickListener(null);
    tvConfirmDaoView = null;
    tvConfirmBtn1View.setOnClickListener(null);
    tvConfirmBtn1View = null;
    tvConfirmBtn2View.setOnClickListener(null);
    tvConfirmBtn2View = null;
    idTvMoneyCodeView.setOnClickListener(null);
    idTvMoneyCodeView = null;
    menuRightView.setOnClickListener(null);
    menuRightView = null;
    rlyLookPicView.setOnClickListener(null);
    rlyLookPicView = null;
  }
}
