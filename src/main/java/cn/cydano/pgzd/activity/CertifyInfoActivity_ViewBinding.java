/*
 * Connects CertifyInfoActivity's annotated fields and click handler to its layout. The constructor
 * looks up each view by id under a root view and stores it in the activity's field. It gives the
 * three buttons listeners that all call onViewClicked, which tells them apart by view id. It keeps
 * its own references to the clickable views so that unbind can detach their listeners, and unbind
 * clears every field it set.
 */
package cn.cydano.pgzd.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.cydano.pgzd.R;

public class CertifyInfoActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind call finds it null and throws.
   */
  private CertifyInfoActivity target;

  private View idBtnEditView;
  private View idBtnTobeCarrierView;
  private View idBtnOpenAccountView;

  public CertifyInfoActivity_ViewBinding(CertifyInfoActivity target) {
    // With only the activity given, the window's decor view is the root, so any id in the
    // activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  public CertifyInfoActivity_ViewBinding(final CertifyInfoActivity target, View source) {
    this.target = target;

    // The text names the field in the error raised when the id is absent or the view has another
    // type.
    target.certImage = Utils.findRequiredViewAsType(source, R.id.certImage, "field 'certImage'", ImageView.class);
    target.certState = Utils.findRequiredViewAsType(source, R.id.certState, "field 'certState'", TextView.class);
    target.certUserName = Utils.findRequiredViewAsType(source, R.id.certUserName, "field 'certUserName'", TextView.class);
    target.certUserIdCard = Utils.findRequiredViewAsType(source, R.id.certUserIdCard, "field 'certUserIdCard'", TextView.class);
    target.certUserTel = Utils.findRequiredViewAsType(source, R.id.certUserTel, "field 'certUserTel'", TextView.class);
    target.certUserCarCode = Utils.findRequiredViewAsType(source, R.id.certUserCarCode, "field 'certUserCarCode'", TextView.class);
    target.certUserCarType = Utils.findRequiredViewAsType(source, R.id.certUserCarType, "field 'certUserCarType'", TextView.class);
    target.certUserCarLong = Utils.findRequiredViewAsType(source, R.id.certUserCarLong, "field 'certUserCarLong'", TextView.class);
    target.certUserCarWei = Utils.findRequiredViewAsType(source, R.id.certUserCarWei, "field 'certUserCarWei'", TextView.class);
    View view;
    // Each button is fetched once as a plain View to take the listener, then cast to Button for
    // the field.
    view = Utils.findRequiredView(source, R.id.id_btn_edit, "field 'id_btn_edit' and method 'onViewClicked'");
    target.id_btn_edit = Utils.castView(view, R.id.id_btn_edit, "field 'id_btn_edit'", Button.class);
    idBtnEditView = view;
    // The debouncing listener drops repeat clicks that come in quick succession, so a fast double
    // tap does not send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_btn_tobe_carrier, "field 'id_btn_tobe_carrier' and method 'onViewClicked'");
    target.id_btn_tobe_carrier = Utils.castView(view, R.id.id_btn_tobe_carrier, "field 'id_btn_tobe_carrier'", Button.class);
    idBtnTobeCarrierView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_btn_open_account, "field 'id_btn_open_account' and method 'onViewClicked'");
    target.id_btn_open_account = Utils.castView(view, R.id.id_btn_open_account, "field 'id_btn_open_account'", Button.class);
    idBtnOpenAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CertifyInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.certImage = null;
    target.certState = null;
    target.certUserName = null;
    target.certUserIdCard = null;
    target.certUserTel = null;
    target.certUserCarCode = null;
    target.certUserCarType = null;
    target.certUserCarLong = null;
    target.certUserCarWei = null;
    target.id_btn_edit = null;
    target.id_btn_tobe_carrier = null;
    target.id_btn_open_account = null;

    // The fields are cleared first; then the listeners are removed from the kept views so they no
    // longer refer to the activity.
    idBtnEditView.setOnClickListener(null);
    idBtnEditView = null;
    idBtnTobeCarrierView.setOnClickListener(null);
    idBtnTobeCarrierView = null;
    idBtnOpenAccountView.setOnClickListener(null);
    idBtnOpenAccountView = null;
  }
}
