/*
 * Connects the certification screen's widgets to CertifyActivity. The second constructor looks up
 * views by resource id under the given root and stores the editable fields, two text views and six
 * image views in the activity. Nine views get a click listener that forwards to the one
 * onViewClicked method: certCarType, certCarLong, six upload layouts and the confirm button. The
 * upload layouts and confirm button are kept only in private fields here, not in the activity.
 * unbind clears the activity's fields and those listeners, and can run only once.
 */
package cn.cydano.pgzd.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.cydano.pgzd.R;

public class CertifyActivity_ViewBinding implements Unbinder {
  private CertifyActivity target;

  private View view2131296341;

  private View view2131296342;

  private View view2131296353;

  private View view2131296354;

  private View view2131296355;

  private View view2131296356;

  private View view2131296357;

  private View view2131296358;

  private View view2131296691;

  public CertifyActivity_ViewBinding(CertifyActivity target) {
    // The decor view is the search root, so the activity's content view must already be set for
    // the required lookups to succeed.
    this(target, target.getWindow().getDecorView());
  }

  public CertifyActivity_ViewBinding(final CertifyActivity target, View source) {
    this.target = target;

    View view;
    target.certName = Utils.findRequiredViewAsType(source, R.id.cert_name, "field 'certName'", EditText.class);
    target.certCard = Utils.findRequiredViewAsType(source, R.id.cert_card, "field 'certCard'", EditText.class);
    target.certTel = Utils.findRequiredViewAsType(source, R.id.cert_tel, "field 'certTel'", EditText.class);
    target.certCarCode = Utils.findRequiredViewAsType(source, R.id.cert_carCode, "field 'certCarCode'", EditText.class);
    // certCarType is both an activity field and a click target, so onViewClicked receives it
    // alongside the other clickable views.
    view = Utils.findRequiredView(source, R.id.cert_carType, "field 'certCarType' and method 'onViewClicked'");
    target.certCarType = Utils.castView(view, R.id.cert_carType, "field 'certCarType'", TextView.class);
    view2131296342 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    // These six image views are fields only; their taps are handled through the cert_up_ll layouts
    // bound below.
    target.cert_up_iv1 = Utils.findRequiredViewAsType(source, R.id.cert_up_iv1, "field 'cert_up_iv1'", ImageView.class);
    target.cert_up_iv2 = Utils.findRequiredViewAsType(source, R.id.cert_up_iv2, "field 'cert_up_iv2'", ImageView.class);
    target.cert_up_iv3 = Utils.findRequiredViewAsType(source, R.id.cert_up_iv3, "field 'cert_up_iv3'", ImageView.class);
    target.cert_up_iv4 = Utils.findRequiredViewAsType(source, R.id.cert_up_iv4, "field 'cert_up_iv4'", ImageView.class);
    target.cert_up_iv5 = Utils.findRequiredViewAsType(source, R.id.cert_up_iv5, "field 'cert_up_iv5'", ImageView.class);
    target.cert_up_iv6 = Utils.findRequiredViewAsType(source, R.id.cert_up_iv6, "field 'cert_up_iv6'", ImageView.class);
    // Only the listener is wanted here, so the view is not stored in the activity; this private
    // field is the only reference used to detach it in unbind.
    view = Utils.findRequiredView(source, R.id.cert_up_ll1, "method 'onViewClicked'");
    view2131296353 = view;
    // The debouncing listener drops repeat taps until its queued reset runs, so a quick double tap
    // calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All nine listeners call the same method with the tapped view, so the activity must
        // branch on the view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cert_up_ll2, "method 'onViewClicked'");
    view2131296354 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cert_up_ll3, "method 'onViewClicked'");
    view2131296355 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cert_up_ll4, "method 'onViewClicked'");
    view2131296356 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cert_up_ll5, "method 'onViewClicked'");
    view2131296357 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cert_up_ll6, "method 'onViewClicked'");
    view2131296358 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The confirm button has no activity field either; the activity reacts to it only through
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_confirm_btn, "method 'onViewClicked'");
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
    // The field is cleared before the widget fields, so calling unbind again throws instead of
    // clearing twice.
    CertifyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only views stored in the activity are nulled here; the listener-only layouts were never
    // assigned to it.
    target.certName = null;
    target.certCard = null;
    target.certTel = null;
    target.certCarCode = null;
    target.certCarType = null;
    target.certCarLong = null;
    target.certCarWei = null;
    target.cert_up_iv1 = null;
    target.cert_up_iv2 = null;
    target.cert_up_iv3 = null;
    target.cert_up_iv4 = null;
    target.cert_up_iv5 = null;
    target.cert_up_iv6 = null;

    // Removing each listener drops the activity reference it captured; the order differs from the
    // binding order, which does not matter since each view is handled on its own.
    view2131296342.setOnClickListener(null);
    view2131296342 = null;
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
    view2131296357.setOnClickListener(null);
    view2131296357 = null;
    view2131296358.setOnClickListener(null);
    view2131296358 = null;
    view2131296691.setOnClickListener(null);
    view2131296691 = null;
  }
}
