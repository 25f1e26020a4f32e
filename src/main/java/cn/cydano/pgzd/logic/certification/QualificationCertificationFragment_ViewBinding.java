/*
 * Connects the views of a QualificationCertificationFragment's layout to that fragment's fields
 * and sends clicks on some of those views to the fragment's single onViewClicked(View) handler.
 * The constructor looks up each view by id under the given source root and casts it to the field's
 * type. For each clickable view it also keeps the raw View in a private field and attaches a
 * DebouncingOnClickListener that passes the clicked view along. unbind reverses all of this: it
 * nulls every fragment field, detaches every stored listener, and throws if the binding was
 * already cleared.
 */
package cn.cydano.pgzd.logic.certification;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.cydano.pgzd.R;

/**
 * Holds the bound fragment plus 24 private View fields, one per view that was given a click
 * listener. The fragment fields it fills are the ones it nulls again in unbind, so the two lists
 * must stay in step when a field is added or removed.
 */
public class QualificationCertificationFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and doubles as the "already unbound" marker: unbind
   * sets it to null first and refuses to run again once it is null.
   */
  private QualificationCertificationFragment target;

  /**
   * Each of these View fields keeps a clickable view under its plain View type, apart from the
   * fragment's own typed field, so unbind can still reach the view to remove its listener after
   * the fragment fields are nulled; this one holds cert_up_iv3.
   */
  private View view7f090099;

  private View view7f0901a0;

  private View view7f09019c;

  private View view7f09019e;

  private View view7f09009b;

  private View view7f0901cc;

  private View view7f09009c;

  private View view7f0901b6;

  private View view7f0901ec;

  private View view7f090092;

  private View view7f0901a4;

  private View view7f090170;

  private View view7f090171;

  private View view7f090172;

  private View view7f090196;

  private View view7f0901dd;

  private View view7f0901de;

  private View view7f090173;

  private View view7f090174;

  private View view7f090144;

  private View view7f090166;

  private View view7f090175;

  private View view7f090176;

  /**
   * Last of the clickable views, the one bound to id_card_tv_bank; like the others it is assigned
   * once in the constructor and cleared only in unbind.
   */
  private View view7f090145;

  /**
   * source must be the inflated root that contains every id used below; a missing id or a view of
   * the wrong class throws during lookup, and because fields are assigned in order, a failure
   * partway leaves the earlier fields already set on the target.
   */
  public QualificationCertificationFragment_ViewBinding(QualificationCertificationFragment target,
      View source) {
    this.target = target;

    // One local reused for each clickable lookup, holding the untyped view long enough to cast it,
    // store it and attach its listener.
    View view;
    // The description string is used only in the error thrown when the view is missing, and names
    // both the field and the click method so the failing binding can be found.
    view = Utils.findRequiredView(source, R.id.cert_up_iv3, "field 'cert_up_iv3' and method 'onViewClicked'");
    target.cert_up_iv3 = Utils.castView(view, R.id.cert_up_iv3, "field 'cert_up_iv3'", ImageView.class);
    // Stored before the listener is attached, pairing this view with the setOnClickListener(null)
    // call in unbind.
    view7f090099 = view;
    // The debouncing listener suppresses rapid repeated clicks, so a double tap on this image
    // reaches the fragment once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every click handler below forwards to this same method with the clicked view, so
        // onViewClicked has to tell sources apart by the view it receives, usually its id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_tv_drive_time_start, "field 'id_tv_drive_time_start' and method 'onViewClicked'");
    target.id_tv_drive_time_start = Utils.castView(view, R.id.id_tv_drive_time_start, "field 'id_tv_drive_time_start'", TextView.class);
    view7f0901a0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_tv_drive_time_end, "field 'id_tv_drive_time_end' and method 'onViewClicked'");
    target.id_tv_drive_time_end = Utils.castView(view, R.id.id_tv_drive_time_end, "field 'id_tv_drive_time_end'", TextView.class);
    view7f09019c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_tv_drive_time_first, "field 'id_tv_drive_time_first' and method 'onViewClicked'");
    target.id_tv_drive_time_first = Utils.castView(view, R.id.id_tv_drive_time_first, "field 'id_tv_drive_time_first'", TextView.class);
    view7f09019e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views bound this way get no listener and no private View field; unbind only nulls the
    // fragment field for them.
    target.id_quasi_driving_vehicle = Utils.findRequiredViewAsType(source, R.id.id_quasi_driving_vehicle, "field 'id_quasi_driving_vehicle'", EditText.class);
    view = Utils.findRequiredView(source, R.id.cert_up_iv5, "field 'cert_up_iv5' and method 'onViewClicked'");
    target.cert_up_iv5 = Utils.castView(view, R.id.cert_up_iv5, "field 'cert_up_iv5'", ImageView.class);
    view7f09009b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Input field bound without a click handler, placed between the clickable cert_up_iv5 image
    // and the clickable id_tv_professoional_time_end text.
    target.id_tv_professoional_num = Utils.findRequiredViewAsType(source, R.id.id_tv_professoional_num, "field 'id_tv_professoional_num'", EditText.class);
    view = Utils.findRequiredView(source, R.id.id_tv_professoional_time_end, "field 'id_tv_professoional_time_end' and method 'onViewClicked'");
    target.id_tv_professoional_time_end = Utils.castView(view, R.id.id_tv_professoional_time_end, "field 'id_tv_professoional_time_end'", TextView.class);
    view7f0901cc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Same four steps as the other clickable views: find, cast to ImageView, store in the matching
    // private field, attach the forwarding listener.
    view = Utils.findRequiredView(source, R.id.cert_up_iv6, "field 'cert_up_iv6' and method 'onViewClicked'");
    target.cert_up_iv6 = Utils.castView(view, R.id.cert_up_iv6, "field 'cert_up_iv6'", ImageView.class);
    view7f09009c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Text entry only; the end time next to it is a clickable TextView rather than an EditText, so
    // its value comes from whatever onViewClicked opens.
    target.id_tv_load_num = Utils.findRequiredViewAsType(source, R.id.id_tv_load_num, "field 'id_tv_load_num'", EditText.class);
    view = Utils.findRequiredView(source, R.id.id_tv_load_time_end, "field 'id_tv_load_time_end' and method 'onViewClicked'");
    target.id_tv_load_time_end = Utils.castView(view, R.id.id_tv_load_time_end, "field 'id_tv_load_time_end'", TextView.class);
    view7f0901b6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Two EditText fields bound back to back with no listeners.
    target.id_tv_load_allow_zi = Utils.findRequiredViewAsType(source, R.id.id_tv_load_allow_zi, "field 'id_tv_load_allow_zi'", EditText.class);
    target.id_tv_load_allow = Utils.findRequiredViewAsType(source, R.id.id_tv_load_allow, "field 'id_tv_load_allow'", EditText.class);
    // Type and category selectors are TextViews with click handlers rather than EditTexts, so they
    // are filled through onViewClicked and are not typed directly.
    view = Utils.findRequiredView(source, R.id.id_tv_vehicle_type, "field 'id_tv_vehicle_type' and method 'onViewClicked'");
    target.id_tv_vehicle_type = Utils.castView(view, R.id.id_tv_vehicle_type, "field 'id_tv_vehicle_type'", TextView.class);
    view7f0901ec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cert_carType, "field 'cert_carType' and method 'onViewClicked'");
    target.cert_carType = Utils.castView(view, R.id.cert_carType, "field 'cert_carType'", TextView.class);
    view7f090092 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_tv_engery_type, "field 'id_tv_engery_type' and method 'onViewClicked'");
    target.id_tv_engery_type = Utils.castView(view, R.id.id_tv_engery_type, "field 'id_tv_engery_type'", TextView.class);
    view7f0901a4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Three tractor image views follow, each clickable and each with its own stored View, so all
    // three are detached in unbind.
    view = Utils.findRequiredView(source, R.id.id_tractor_pic, "field 'id_tractor_pic' and method 'onViewClicked'");
    target.id_tractor_pic = Utils.castView(view, R.id.id_tractor_pic, "field 'id_tractor_pic'", ImageView.class);
    view7f090170 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_tractor_pic_2, "field 'id_tractor_pic_2' and method 'onViewClicked'");
    target.id_tractor_pic_2 = Utils.castView(view, R.id.id_tractor_pic_2, "field 'id_tractor_pic_2'", ImageView.class);
    view7f090171 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_tractor_pic_back, "field 'id_tractor_pic_back' and method 'onViewClicked'");
    target.id_tractor_pic_back = Utils.castView(view, R.id.id_tractor_pic_back, "field 'id_tractor_pic_back'", ImageView.class);
    view7f090172 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Title labels are bound for reading or changing their text only and receive no clicks.
    target.id_tv_vehicle_title = Utils.findRequiredViewAsType(source, R.id.id_tv_vehicle_title, "field 'id_tv_vehicle_title'", TextView.class);
    target.id_tv_vehicle2_title = Utils.findRequiredViewAsType(source, R.id.id_tv_vehicle2_title, "field 'id_tv_vehicle2_title'", TextView.class);
    target.cert_carCode = Utils.findRequiredViewAsType(source, R.id.cert_carCode, "field 'cert_carCode'", EditText.class);
    // Clickable TextView, handled the same way as the other selectors above.
    view = Utils.findRequiredView(source, R.id.id_tv_cert_carLong, "field 'id_tv_cert_carLong' and method 'onViewClicked'");
    target.id_tv_cert_carLong = Utils.castView(view, R.id.id_tv_cert_carLong, "field 'id_tv_cert_carLong'", TextView.class);
    view7f090196 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Two tractor end-date views, each with its own listener, both routed to the shared handler.
    view = Utils.findRequiredView(source, R.id.id_tv_tractor_time_end, "field 'id_tv_tractor_time_end' and method 'onViewClicked'");
    target.id_tv_tractor_time_end = Utils.castView(view, R.id.id_tv_tractor_time_end, "field 'id_tv_tractor_time_end'", TextView.class);
    view7f0901dd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_tv_tractor_time_end_new1, "field 'id_tv_tractor_time_end_new1' and method 'onViewClicked'");
    target.id_tv_tractor_time_end_new1 = Utils.castView(view, R.id.id_tv_tractor_time_end_new1, "field 'id_tv_tractor_time_end_new1'", TextView.class);
    view7f0901de = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // A run of seven non-clickable bindings, six EditTexts and one ConstraintLayout, none of which
    // gets a stored View.
    target.id_tv_allow_weight = Utils.findRequiredViewAsType(source, R.id.id_tv_allow_weight, "field 'id_tv_allow_weight'", EditText.class);
    target.id_tv_car_weight = Utils.findRequiredViewAsType(source, R.id.id_tv_car_weight, "field 'id_tv_car_weight'", EditText.class);
    target.id_tv_car_weight_1 = Utils.findRequiredViewAsType(source, R.id.id_tv_car_weight_1, "field 'id_tv_car_weight_1'", EditText.class);
    target.id_tv_car_weight_2 = Utils.findRequiredViewAsType(source, R.id.id_tv_car_weight_2, "field 'id_tv_car_weight_2'", EditText.class);
    target.id_tv_car_archives_id = Utils.findRequiredViewAsType(source, R.id.id_tv_car_archives_id, "field 'id_tv_car_archives_id'", EditText.class);
    target.id_tv_car_specification = Utils.findRequiredViewAsType(source, R.id.id_tv_car_specification, "field 'id_tv_car_specification'", EditText.class);
    // The container is bound as a ConstraintLayout, so a different root class for this id in the
    // layout makes the cast throw during construction.
    target.id_cl_guache = Utils.findRequiredViewAsType(source, R.id.id_cl_guache, "field 'id_cl_guache'", ConstraintLayout.class);
    // Trailer image views start here; they are clickable and stored like the tractor images.
    view = Utils.findRequiredView(source, R.id.id_trailer_pic, "field 'id_trailer_pic' and method 'onViewClicked'");
    target.id_trailer_pic = Utils.castView(view, R.id.id_trailer_pic, "field 'id_trailer_pic'", ImageView.class);
    view7f090173 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_trailer_pic_2, "field 'id_trailer_pic_2' and method 'onViewClicked'");
    target.id_trailer_pic_2 = Utils.castView(view, R.id.id_trailer_pic_2, "field 'id_trailer_pic_2'", ImageView.class);
    view7f090174 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Trailer text inputs are plain EditText bindings with no listeners.
    target.id_et_Trailer_car_num = Utils.findRequiredViewAsType(source, R.id.id_et_Trailer_car_num, "field 'id_et_Trailer_car_num'", EditText.class);
    target.id_tv_trailer_allow_weight = Utils.findRequiredViewAsType(source, R.id.id_tv_trailer_allow_weight, "field 'id_tv_trailer_allow_weight'", EditText.class);
    target.id_tv_trailer_car_weight = Utils.findRequiredViewAsType(source, R.id.id_tv_trailer_car_weight, "field 'id_tv_trailer_car_weight'", EditText.class);
    // Clickable image, stored for listener removal in unbind.
    view = Utils.findRequiredView(source, R.id.id_car_pic, "field 'id_car_pic' and method 'onViewClicked'");
    target.id_car_pic = Utils.castView(view, R.id.id_car_pic, "field 'id_car_pic'", ImageView.class);
    view7f090144 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound as an ImageView with a click handler even though it sits among the statement and photo
    // views; the cast fails if the layout view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.id_owner_statement, "field 'id_owner_statement' and method 'onViewClicked'");
    target.id_owner_statement = Utils.castView(view, R.id.id_owner_statement, "field 'id_owner_statement'", ImageView.class);
    view7f090166 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_trailer_pic_2_back, "field 'id_trailer_pic_2_back' and method 'onViewClicked'");
    target.id_trailer_pic_2_back = Utils.castView(view, R.id.id_trailer_pic_2_back, "field 'id_trailer_pic_2_back'", ImageView.class);
    view7f090175 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Another clickable trailer image, the last of the image bindings.
    view = Utils.findRequiredView(source, R.id.id_trailer_pic_2_new, "field 'id_trailer_pic_2_new' and method 'onViewClicked'");
    target.id_trailer_pic_2_new = Utils.castView(view, R.id.id_trailer_pic_2_new, "field 'id_trailer_pic_2_new'", ImageView.class);
    view7f090176 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Two more plain EditText bindings before the final clickable view.
    target.id_tv_owner_credit_code = Utils.findRequiredViewAsType(source, R.id.id_tv_owner_credit_code, "field 'id_tv_owner_credit_code'", EditText.class);
    target.card_et_code = Utils.findRequiredViewAsType(source, R.id.card_et_code, "field 'card_et_code'", EditText.class);
    // Last binding in the constructor; after it returns, every field named in unbind has been
    // assigned.
    view = Utils.findRequiredView(source, R.id.id_card_tv_bank, "field 'id_card_tv_bank' and method 'onViewClicked'");
    target.id_card_tv_bank = Utils.castView(view, R.id.id_card_tv_bank, "field 'id_card_tv_bank'", TextView.class);
    view7f090145 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Releases the fragment's view references and click listeners; it can run only once per binding.
   */
  @Override
  public void unbind() {
    // Copied to a local so the null check and all the clearing below use the same reference after
    // the field is reset.
    QualificationCertificationFragment target = this.target;
    // A second call finds target null and throws instead of silently doing nothing, so callers
    // must keep track of whether this binding was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the binding stops referencing the fragment whatever
    // happens below.
    this.target = null;

    // Nulls all 44 fragment fields assigned in the constructor, clickable and plain alike, so the
    // fragment no longer holds onto views of the destroyed layout.
    target.cert_up_iv3 = null;
    target.id_tv_drive_time_start = null;
    target.id_tv_drive_time_end = null;
    target.id_tv_drive_time_first = null;
    target.id_quasi_driving_vehicle = null;
    target.cert_up_iv5 = null;
    target.id_tv_professoional_num = null;
    target.id_tv_professoional_time_end = null;
    target.cert_up_iv6 = null;
    target.id_tv_load_num = null;
    target.id_tv_load_time_end = null;
    target.id_tv_load_allow_zi = null;
    target.id_tv_load_allow = null;
    target.id_tv_vehicle_type = null;
    target.cert_carType = null;
    target.id_tv_engery_type = null;
    target.id_tractor_pic = null;
    target.id_tractor_pic_2 = null;
    target.id_tractor_pic_back = null;
    target.id_tv_vehicle_title = null;
    target.id_tv_vehicle2_title = null;
    target.cert_carCode = null;
    target.id_tv_cert_carLong = null;
    target.id_tv_tractor_time_end = null;
    target.id_tv_tractor_time_end_new1 = null;
    target.id_tv_allow_weight = null;
    target.id_tv_car_weight = null;
    target.id_tv_car_weight_1 = null;
    target.id_tv_car_weight_2 = null;
    target.id_tv_car_archives_id = null;
    target.id_tv_car_specification = null;
    target.id_cl_guache = null;
    target.id_trailer_pic = null;
    target.id_trailer_pic_2 = null;
    target.id_et_Trailer_car_num = null;
    target.id_tv_trailer_allow_weight = null;
    target.id_tv_trailer_car_weight = null;
    target.id_car_pic = null;
    target.id_owner_statement = null;
    target.id_trailer_pic_2_back = null;
    target.id_trailer_pic_2_new = null;
    target.id_tv_owner_credit_code = null;
    target.card_et_code = null;
    target.id_card_tv_bank = null;

    // Each anonymous listener captured the target fragment, so removing the listeners drops the
    // views' references back to the fragment; these fields cannot be null here because the
    // constructor assigned each of them before it returned.
    view7f090099.setOnClickListener(null);
    view7f090099 = null;
    view7f0901a0.setOnClickListener(null);
    view7f0901a0 = null;
    view7f09019c.setOnClickListener(null);
    view7f09019c = null;
    view7f09019e.setOnClickListener(null);
    view7f09019e = null;
    view7f09009b.setOnClickListener(null);
    view7f09009b = null;
    view7f0901cc.setOnClickListener(null);
    view7f0901cc = null;
    view7f09009c.setOnClickListener(null);
    view7f09009c = null;
    view7f0901b6.setOnClickListener(null);
    view7f0901b6 = null;
    view7f0901ec.setOnClickListener(null);
    view7f0901ec = null;
    view7f090092.setOnClickListener(null);
    view7f090092 = null;
    view7f0901a4.setOnClickListener(null);
    view7f0901a4 = null;
    view7f090170.setOnClickListener(null);
    view7f090170 = null;
    view7f090171.setOnClickListener(null);
    view7f090171 = null;
    view7f090172.setOnClickListener(null);
    view7f090172 = null;
    view7f090196.setOnClickListener(null);
    view7f090196 = null;
    view7f0901dd.setOnClickListener(null);
    view7f0901dd = null;
    view7f0901de.setOnClickListener(null);
    view7f0901de = null;
    view7f090173.setOnClickListener(null);
    view7f090173 = null;
    view7f090174.setOnClickListener(null);
    view7f090174 = null;
    view7f090144.setOnClickListener(null);
    view7f090144 = null;
    view7f090166.setOnClickListener(null);
    view7f090166 = null;
    view7f090175.setOnClickListener(null);
    view7f090175 = null;
    view7f090176.setOnClickListener(null);
    view7f090176 = null;
    // Last listener removed; after this the binding holds no views and no fragment, and only the
    // exception path in the check above is left.
    view7f090145.setOnClickListener(null);
    view7f090145 = null;
  }
}
