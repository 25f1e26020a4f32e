/*
 * Connects the fragment's layout to its fields and click handler in ButterKnife's generated style.
 * The constructor looks up twelve views by id, casts each to its field type, and routes clicks on
 * the two photo slots, two date fields and two region fields to onViewClicked. Each clickable view
 * is also kept in its own field so unbind can remove its listener. unbind then clears every field
 * and listener so the released views no longer reference the fragment.
 */
package cn.cydano.pgzd.logic.certification;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.cydano.pgzd.R;

public class IdendifyAuthFragment_ViewBinding implements Unbinder {
  private IdendifyAuthFragment target;

  /**
   * Each of these six fields holds one clickable view only so unbind can detach its listener
   * later.
   */
  private View view1979;

  private View view1980;

  private View view1957;

  private View view1956;

  private View view1965;

  private View view1968;

  public IdendifyAuthFragment_ViewBinding(final IdendifyAuthFragment target, View source) {
    this.target = target;

    View view;
    // The description string is used in the error ButterKnife raises when the id is missing from
    // the layout or the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.cert_up_iv1, "field 'cert_up_iv1' and method 'onViewClicked'");
    target.cert_up_iv1 = Utils.castView(view, R.id.cert_up_iv1, "field 'cert_up_iv1'", ImageView.class);
    view1979 = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previous one has
    // been handled, so a double tap opens only one chooser.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cert_up_iv2, "field 'cert_up_iv2' and method 'onViewClicked'");
    target.cert_up_iv2 = Utils.castView(view, R.id.cert_up_iv2, "field 'cert_up_iv2'", ImageView.class);
    view1980 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that only receive data are cast in one step and get no listener or kept reference.
    target.id_cert_name = Utils.findRequiredViewAsType(source, R.id.cert_name, "field 'id_cert_name'", EditText.class);
    target.id_cert_card = Utils.findRequiredViewAsType(source, R.id.cert_card, "field 'id_cert_card'", EditText.class);
    view = Utils.findRequiredView(source, R.id.id_et_date_start, "field 'id_et_date_start' and method 'onViewClicked'");
    target.id_et_date_start = Utils.castView(view, R.id.id_et_date_start, "field 'id_et_date_start'", TextView.class);
    view1957 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_et_date_end, "field 'id_et_date_end' and method 'onViewClicked'");
    target.id_et_date_end = Utils.castView(view, R.id.id_et_date_end, "field 'id_et_date_end'", TextView.class);
    view1956 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.id_et_tel = Utils.findRequiredViewAsType(source, R.id.id_et_tel, "field 'id_et_tel'", EditText.class);
    target.id_cb_party = Utils.findRequiredViewAsType(source, R.id.id_cb_party, "field 'id_cb_party'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.id_tv_home_address, "field 'id_tv_home_address' and method 'onViewClicked'");
    target.id_tv_home_address = Utils.castView(view, R.id.id_tv_home_address, "field 'id_tv_home_address'", TextView.class);
    view1965 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.id_tv_home_detail = Utils.findRequiredViewAsType(source, R.id.id_tv_home_detail, "field 'id_tv_home_detail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.id_tv_region_code_address, "field 'id_tv_region_code_address' and method 'onViewClicked'");
    target.id_tv_region_code_address = Utils.castView(view, R.id.id_tv_region_code_address, "field 'id_tv_region_code_address'", TextView.class);
    view1968 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.id_tv_address_detail = Utils.findRequiredViewAsType(source, R.id.id_tv_address_detail, "field 'id_tv_address_detail'", EditText.class);
  }

  @Override
  public void unbind() {
    IdendifyAuthFragment target = this.target;
    // A second unbind call throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the fragment from holding views after the layout is released.
    target.cert_up_iv1 = null;
    target.cert_up_iv2 = null;
    target.id_cert_name = null;
    target.id_cert_card = null;
    target.id_et_date_start = null;
    target.id_et_date_end = null;
    target.id_et_tel = null;
    target.id_cb_party = null;
    target.id_tv_home_address = null;
    target.id_tv_home_detail = null;
    target.id_tv_region_code_address = null;
    target.id_tv_address_detail = null;

    // Listeners are removed before the references are dropped, so these views no longer call back
    // into the fragment.
    view1979.setOnClickListener(null);
    view1979 = null;
    view1980.setOnClickListener(null);
    view1980 = null;
    view1957.setOnClickListener(null);
    view1957 = null;
    view1956.setOnClickListener(null);
    view1956 = null;
    view1965.setOnClickListener(null);
    view1965 = null;
    view1968.setOnClickListener(null);
    view1968 = null;
  }
}
