/*
 * Connects the car-entry screen's widgets to CarListAddActivity. The second constructor looks up
 * each widget by resource id under the given root view and stores it in the activity's field. Nine
 * of those views (three date text views, certCarLong, four upload layouts and the confirm button)
 * get a click listener that forwards to the activity's single onViewClicked method. The clickable
 * views are also kept in the private view fields so that unbind can detach their listeners.
 * Binding needs the activity's layout to be set first, and unbind works once, leaving the
 * activity's widget fields null.
 */
package cn.cydano.pgzd.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.cydano.pgzd.R;

public class CarListAddActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private CarListAddActivity target;

  /**
   * Each of these fields holds one clickable view, so unbind can remove its listener without
   * looking the view up again.
   */
  private View view2131296328;

  private View view2131296334;

  private View view2131296336;

  private View view2131296341;

  private View view2131296353;

  private View view2131296354;

  private View view2131296355;

  private View view2131296356;

  private View view2131296691;

  /**
   * Uses the window's decor view as the search root, so the whole activity hierarchy is searched;
   * the content view must already be set, or the required lookups below find nothing.
   */
  public CarListAddActivity_ViewBinding(CarListAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CarListAddActivity_ViewBinding(final CarListAddActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is absent or the view is not of the given class; the
    // quoted text names the field in that error.
    target.carCode = Utils.findRequiredViewAsType(source, R.id.carCode, "field 'carCode'", EditText.class);
    target.carOwner = Utils.findRequiredViewAsType(source, R.id.carOwner, "field 'carOwner'", EditText.class);
    target.carOwnerAge = Utils.findRequiredViewAsType(source, R.id.carOwnerAge, "field 'carOwnerAge'", EditText.class);
    target.carType = Utils.findRequiredViewAsType(source, R.id.carType, "field 'carType'", EditText.class);
    target.carJiaCode = Utils.findRequiredViewAsType(source, R.id.carJiaCode, "field 'carJiaCode'", EditText.class);
    target.carBandType = Utils.findRequiredViewAsType(source, R.id.carBandType, "field 'carBandType'", EditText.class);
    target.carHowUse = Utils.findRequiredViewAsType(source, R.id.carHowUse, "field 'carHowUse'", EditText.class);
    target.carMotor = Utils.findRequiredViewAsType(source, R.id.carMotor, "field 'carMotor'", EditText.class);
    // Clickable views are found once as a plain View and then cast, so the same instance fills the
    // activity field and receives the listener.
    view = Utils.findRequiredView(source, R.id.carStartDate, "field 'carStartDate' and method 'onViewClicked'");
    target.carStartDate = Utils.castView(view, R.id.carStartDate, "field 'carStartDate'", TextView.class);
    view2131296328 = view;
    // The debouncing listener drops repeat taps that arrive before its queued reset runs, so a
    // fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener here calls the same onViewClicked with the tapped view, so the activity
        // has to branch on that view's id to know which one was hit.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.carSendDate, "field 'carSendDate' and method 'onViewClicked'");
    target.carSendDate = Utils.castView(view, R.id.carSendDate, "field 'carSendDate'", TextView.class);
    view2131296334 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.carEndDate, "field 'carEndDate' and method 'onViewClicked'");
    target.carEndDate = Utils.castView(view, R.id.carEndDate, "field 'carEndDate'", TextView.class);
    view2131296336 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // carAxle gets only a field and no listener, unlike the three date views above it.
    target.carAxle = Utils.findRequiredViewAsType(source, R.id.carAxle, "field 'carAxle'", EditText.class);
    view = Utils.findRequiredView(source, R.id.cert_carLong, "field 'certCarLong' and method 'onViewClicked'");
    target.certCarLong = Utils.castView(view, R.id.cert_carLong, "field 'certCarLong'", TextView.class);
    view2131296341 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.certCarWei = Utils.findRequiredViewAsType(source, R.id.cert_carWei, "field 'certCarWei'", EditText.class);
    // The image views get no listener; taps are caught by the surrounding layouts (certUpLl1 to
    // certUpLl4) bound right after each one.
    target.certUpIv1 = Utils.findRequiredViewAsType(source, R.id.cert_up_iv1, "field 'certUpIv1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.cert_up_ll1, "field 'certUpLl1' and method 'onViewClicked'");
    target.certUpLl1 = Utils.castView(view, R.id.cert_up_ll1, "field 'certUpLl1'", LinearLayout.class);
    view2131296353 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.certUpIv2 = Utils.findRequiredViewAsType(source, R.id.cert_up_iv2, "field 'certUpIv2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.cert_up_ll2, "field 'certUpLl2' and method 'onViewClicked'");
    target.certUpLl2 = Utils.castView(view, R.id.cert_up_ll2, "field 'certUpLl2'", LinearLayout.class);
    view2131296354 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.certUpIv3 = Utils.findRequiredViewAsType(source, R.id.cert_up_iv3, "field 'certUpIv3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.cert_up_ll3, "field 'certUpLl3' and method 'onViewClicked'");
    target.certUpLl3 = Utils.castView(view, R.id.cert_up_ll3, "field 'certUpLl3'", LinearLayout.class);
    view2131296355 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.certUpIv4 = Utils.findRequiredViewAsType(source, R.id.cert_up_iv4, "field 'certUpIv4'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.cert_up_ll4, "field 'certUpLl4' and method 'onViewClicked'");
    target.certUpLl4 = Utils.castView(view, R.id.cert_up_ll4, "field 'certUpLl4'", LinearLayout.class);
    view2131296356 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The confirm button is bound last, but binding order has no effect on behaviour because each
    // listener only forwards its view.
    view = Utils.findRequiredView(source, R.id.tv_confirm_btn, "field 'tvConfirmBtn' and method 'onViewClicked'");
    target.tvConfirmBtn = Utils.castView(view, R.id.tv_confirm_btn, "field 'tvConfirmBtn'", TextView.class);
    view2131296691 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target is copied to a local and the field cleared before any other work, so a second unbind
    // call throws even if this one is still running.
    CarListAddActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's widget fields lets the views be collected once the activity drops its
    // layout.
    target.carCode = null;
    target.carOwner = null;
    target.carOwnerAge = null;
    target.carType = null;
    target.carJiaCode = null;
    target.carBandType = null;
    target.carHowUse = null;
    target.carMotor = null;
    target.carStartDate = null;
    target.carSendDate = null;
    target.carEndDate = null;
    target.carAxle = null;
    target.certCarLong = null;
    target.certCarWei = null;
    target.certUpIv1 = null;
    target.certUpLl1 = null;
    target.certUpIv2 = null;
    target.certUpLl2 = null;
    target.certUpIv3 = null;
    target.certUpLl3 = null;
    target.certUpIv4 = null;
    target.certUpLl4 = null;
    target.tvConfirmBtn = null;

    // Each anonymous listener holds the activity, so removing it cuts that link from the view back
    // to the activity; these calls rely on the constructor having set every view field.
    view2131296328.setOnClickListener(null);
    view2131296328 = null;
    view2131296334.setOnClickListener(null);
    view2131296334 = null;
    view2131296336.setOnClickListener(null);
    view2131296336 = null;
    view2131296341.setOnClickListener(null);
    view2131296341 = null;
    view2131296353.setOnClickListener(null);
    view2131296353 = null;
    view2131296354.setOnClickListener(null);
    view2131296354 = null;
    view2131296355.setOnClickListener(null);
    view2131296355 = null;
    view2131296356.setOnClickListener(null);
    view2131296356 = null;
    view2131296691.setOnClickListener(null);
    view2131296691 = null;
  }
}
