/*
 * Runs once in UserFragment's view setup. For each required id it finds the view in source, casts
 * it to the field's type and stores it in the fragment. For clickable ids it also attaches a
 * debouncing listener that forwards to onViewClicked. Click-only views have no fragment field, so
 * this object keeps them so that unbind() can detach their listeners. If an id is missing or has
 * the wrong type, the lookup throws with the quoted description in its message.
 */
package cn.cydano.pgzd.ui.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.cydano.pgzd.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds the "mine" page's views into UserFragment's fields and sends clicks on seventeen views to
 * onViewClicked. unbind() reverses this and can run only once.
 */
public class UserFragment_ViewBinding implements Unbinder {
  /**
   * unbind() sets this to null, which is how a second call is detected.
   */
  private UserFragment target;

  /**
   * Seventeen view references, one for each listener set: five clickable views that also have
   * fragment fields and twelve that are click-only.
   */
  private View idTvAgreementView;
  private View ivCircleView;
  private View mineScoreRBView;
  private View mineScoreTvView;
  private View idCbLocationStatusView;
  private View mineOrdersView;
  private View listItemView;
  private View mineCallPhoneView;
  private View mineCarListView;
  private View mineCarRouteView;
  private View mineSettingView;
  private View mineAboutUsView;
  private View mineBankcardView;
  private View rlyPreRegistrationView;
  private View mineVersionUpdateView;
  private View idLlFeedbackView;
  private View ivCertifyView;

  /**
   * The fragment's fields are assigned directly, so they cannot be private in UserFragment.
   */
  public UserFragment_ViewBinding(final UserFragment target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception message when the lookup or cast fails.
    view = Utils.findRequiredView(source, R.id.id_tv_agreement, "field 'id_tv_agreement' and method 'onViewClicked'");
    // castView throws immediately if the view is not a TextView, rather than leaving the failure
    // for later use.
    target.id_tv_agreement = Utils.castView(view, R.id.id_tv_agreement, "field 'id_tv_agreement'", TextView.class);
    idTvAgreementView = view;
    // All clickable views share one handler, which branches on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view; onViewClicked tells the cases apart by its id.
        target.onViewClicked(p0);
      }
    });
    // The cast fails if the layout declares this id as anything other than a CircleImageView.
    view = Utils.findRequiredView(source, R.id.iv_circle, "field 'ivCircle' and method 'onViewClicked'");
    target.ivCircle = Utils.castView(view, R.id.iv_circle, "field 'ivCircle'", CircleImageView.class);
    ivCircleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvTotalIncome is for display only: it is bound but gets no listener.
    target.tvTotalIncome = Utils.findRequiredViewAsType(source, R.id.tv_total_income, "field 'tvTotalIncome'", TextView.class);
    // The rating bar and its score text are both clickable, so tapping either reaches the same
    // handler with a different id.
    view = Utils.findRequiredView(source, R.id.mineScoreRB, "field 'mineScoreRB' and method 'onViewClicked'");
    target.mineScoreRB = Utils.castView(view, R.id.mineScoreRB, "field 'mineScoreRB'", RatingBar.class);
    mineScoreRBView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mineScoreTv, "field 'mineScoreTv' and method 'onViewClicked'");
    target.mineScoreTv = Utils.castView(view, R.id.mineScoreTv, "field 'mineScoreTv'", TextView.class);
    mineScoreTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mineOrderTv, swipeRefreshLayout and vPro are fields only. vPro is kept as a plain View with
    // no cast.
    target.mineOrderTv = Utils.findRequiredViewAsType(source, R.id.mineOrderTv, "field 'mineOrderTv'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.vPro = Utils.findRequiredView(source, R.id.v_pro, "field 'vPro'");
    // CompoundButton.performClick toggles the box before the listener runs, so onViewClicked sees
    // the new checked state.
    view = Utils.findRequiredView(source, R.id.id_cb_location_status, "field 'id_cb_location_status' and method 'onViewClicked'");
    target.id_cb_location_status = Utils.castView(view, R.id.id_cb_location_status, "field 'id_cb_location_status'", CheckBox.class);
    idCbLocationStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_driver and svRoot are bound without listeners.
    target.tv_driver = Utils.findRequiredViewAsType(source, R.id.tv_driver, "field 'tv_driver'", TextView.class);
    target.svRoot = Utils.findRequiredViewAsType(source, R.id.sv_root, "field 'svRoot'", ScrollView.class);
    // The rest are click-only: no target field, so the private copies are kept for unbind().
    view = Utils.findRequiredView(source, R.id.mine_orders, "method 'onViewClicked'");
    mineOrdersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.list_item, "method 'onViewClicked'");
    listItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_call_phone, "method 'onViewClicked'");
    mineCallPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_carList, "method 'onViewClicked'");
    mineCarListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_carRoute, "method 'onViewClicked'");
    mineCarRouteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_setting, "method 'onViewClicked'");
    mineSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_about_us, "method 'onViewClicked'");
    mineAboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_bankcard, "method 'onViewClicked'");
    mineBankcardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rly_pre_registration, "method 'onViewClicked'");
    rlyPreRegistrationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_version_update, "method 'onViewClicked'");
    mineVersionUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_ll_feedback, "method 'onViewClicked'");
    idLlFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This is the last listener, which brings the total to seventeen and matches the seventeen
    // releases in unbind().
    view = Utils.findRequiredView(source, R.id.iv_certify, "method 'onViewClicked'");
    ivCertifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local before the field is cleared, so the fragment can still be reached below.
    UserFragment target = this.target;
    // A second call finds target null and throws, so each binding can be released once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binding counts as unbound even if a later step throws.
    this.target = null;

    // Dropping the fragment's references lets a destroyed view hierarchy be collected while the
    // fragment object lives on.
    target.id_tv_agreement = null;
    target.ivCircle = null;
    target.tvTotalIncome = null;
    target.mineScoreRB = null;
    target.mineScoreTv = null;
    target.mineOrderTv = null;
    target.swipeRefreshLayout = null;
    target.vPro = null;
    target.id_cb_location_status = null;
    target.tv_driver = null;
    target.svRoot = null;

    // Each listener is removed before its reference is dropped. The listeners hold the fragment,
    // so a view that outlived the binding would otherwise still call into it.
    idTvAgreementView.setOnClickListener(null);
    idTvAgreementView = null;
    ivCircleView.setOnClickListener(null);
    ivCircleView = null;
    mineScoreRBView.setOnClickListener(null);
    mineScoreRBView = null;
    mineScoreTvView.setOnClickListener(null);
    mineScoreTvView = null;
    idCbLocationStatusView.setOnClickListener(null);
    idCbLocationStatusView = null;
    // Click-only views are reachable only through these private copies, because the fragment has
    // no field for them.
    mineOrdersView.setOnClickListener(null);
    mineOrdersView = null;
    listItemView.setOnClickListener(null);
    listItemView = null;
    mineCallPhoneView.setOnClickListener(null);
    mineCallPhoneView = null;
    mineCarListView.setOnClickListener(null);
    mineCarListView = null;
    mineCarRouteView.setOnClickListener(null);
    mineCarRouteView = null;
    mineSettingView.setOnClickListener(null);
    mineSettingView = null;
    mineAboutUsView.setOnClickListener(null);
    mineAboutUsView = null;
    mineBankcardView.setOnClickListener(null);
    mineBankcardView = null;
    rlyPreRegistrationView.setOnClickListener(null);
    rlyPreRegistrationView = null;
    mineVersionUpdateView.setOnClickListener(null);
    mineVersionUpdateView = null;
    idLlFeedbackView.setOnClickListener(null);
    idLlFeedbackView = null;
    ivCertifyView.setOnClickListener(null);
    ivCertifyView = null;
  }
}
