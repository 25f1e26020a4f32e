/*
 * Connects each view field of PhGongBillDetailActivity to the view with the matching id, and later
 * clears those fields again. A constructor looks up every id under a root view, checks its type
 * and stores it in the activity's field. unbind releases the activity and nulls the same fields,
 * and it may run only once per binding. Any use of the activity's view fields must fall between
 * these two calls.
 */
package cn.cydano.pgzd.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.cydano.pgzd.R;

/**
 * The caller that creates the binding keeps it as an Unbinder and calls unbind when the views are
 * no longer needed.
 */
public class PhGongBillDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields this binding fills. It becomes null after unbind, which is how a
   * repeated unbind is detected.
   */
  private PhGongBillDetailActivity target;

  /**
   * Searches the whole window content through the decor view, so the activity's content view must
   * already be set or every required lookup fails.
   */
  public PhGongBillDetailActivity_ViewBinding(PhGongBillDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Stores the target first, then fills the fields in the order listed. The first missing id or
   * wrong view type stops the constructor with an exception, so fields before it stay set and
   * fields after it are left untouched.
   */
  public PhGongBillDetailActivity_ViewBinding(PhGongBillDetailActivity target, View source) {
    this.target = target;

    // The quoted text only names the field in the error message raised when the lookup fails.
    target.tvDetailSamplingPoint = Utils.findRequiredViewAsType(source, R.id.tv_detail_sampling_point, "field 'tvDetailSamplingPoint'", TextView.class);
    target.tvSupplierName = Utils.findRequiredViewAsType(source, R.id.tv_supplier_name, "field 'tvSupplierName'", TextView.class);
    target.tvSupplierTime = Utils.findRequiredViewAsType(source, R.id.tv_supplier_time, "field 'tvSupplierTime'", TextView.class);
    target.tvSendCompany = Utils.findRequiredViewAsType(source, R.id.tv_send_company, "field 'tvSendCompany'", TextView.class);
    target.tvReceiveCompany = Utils.findRequiredViewAsType(source, R.id.tv_receive_company, "field 'tvReceiveCompany'", TextView.class);
    target.tvContractNo = Utils.findRequiredViewAsType(source, R.id.tv_contract_no, "field 'tvContractNo'", TextView.class);
    target.tvMeasurementCategory = Utils.findRequiredViewAsType(source, R.id.tv_measurement_category, "field 'tvMeasurementCategory'", TextView.class);
    target.tvMaterialName = Utils.findRequiredViewAsType(source, R.id.tv_material_name, "field 'tvMaterialName'", TextView.class);
    target.tvCarNum = Utils.findRequiredViewAsType(source, R.id.tv_car_num, "field 'tvCarNum'", TextView.class);
    target.tvMotorcycleType = Utils.findRequiredViewAsType(source, R.id.tv_motorcycle_type, "field 'tvMotorcycleType'", TextView.class);
    target.tvMark = Utils.findRequiredViewAsType(source, R.id.tv_mark, "field 'tvMark'", TextView.class);
    // Container views are cast to LinearLayout, so a view of another class under this id fails the
    // binding instead of being stored.
    target.llyLogisticsInformation = Utils.findRequiredViewAsType(source, R.id.lly_logistics_information, "field 'llyLogisticsInformation'", LinearLayout.class);
    // The numbered root containers are bound one by one, each to its own id from lly_root_2
    // through lly_root_8.
    target.llyRoot2 = Utils.findRequiredViewAsType(source, R.id.lly_root_2, "field 'llyRoot2'", LinearLayout.class);
    target.llyRoot3 = Utils.findRequiredViewAsType(source, R.id.lly_root_3, "field 'llyRoot3'", LinearLayout.class);
    target.llyRoot4 = Utils.findRequiredViewAsType(source, R.id.lly_root_4, "field 'llyRoot4'", LinearLayout.class);
    target.llyRoot5 = Utils.findRequiredViewAsType(source, R.id.lly_root_5, "field 'llyRoot5'", LinearLayout.class);
    target.llyRoot6 = Utils.findRequiredViewAsType(source, R.id.lly_root_6, "field 'llyRoot6'", LinearLayout.class);
    target.llyRoot7 = Utils.findRequiredViewAsType(source, R.id.lly_root_7, "field 'llyRoot7'", LinearLayout.class);
    target.llyRoot8 = Utils.findRequiredViewAsType(source, R.id.lly_root_8, "field 'llyRoot8'", LinearLayout.class);
    // This one must be a RelativeLayout rather than a LinearLayout.
    target.rlySupplier = Utils.findRequiredViewAsType(source, R.id.rly_supplier, "field 'rlySupplier'", RelativeLayout.class);
    // From here on, the field names repeat the id names exactly, including their mixed case. This
    // field and the one with the _2 suffix are separate views with separate ids.
    target.grosS_WT = Utils.findRequiredViewAsType(source, R.id.grosS_WT, "field 'grosS_WT'", TextView.class);
    target.heavY_CAR_MEASURE_TIME = Utils.findRequiredViewAsType(source, R.id.heavY_CAR_MEASURE_TIME, "field 'heavY_CAR_MEASURE_TIME'", TextView.class);
    target.weighT_NO = Utils.findRequiredViewAsType(source, R.id.weighT_NO, "field 'weighT_NO'", TextView.class);
    target.heavY_CAR_MEASURE_PLACE_DESCR = Utils.findRequiredViewAsType(source, R.id.heavY_CAR_MEASURE_PLACE_DESCR, "field 'heavY_CAR_MEASURE_PLACE_DESCR'", TextView.class);
    target.grosS_WT_2 = Utils.findRequiredViewAsType(source, R.id.grosS_WT_2, "field 'grosS_WT_2'", TextView.class);
    target.heavY_CAR_MEASURE_TIME_2 = Utils.findRequiredViewAsType(source, R.id.heavY_CAR_MEASURE_TIME_2, "field 'heavY_CAR_MEASURE_TIME_2'", TextView.class);
    target.weighT_NO_2 = Utils.findRequiredViewAsType(source, R.id.weighT_NO_2, "field 'weighT_NO_2'", TextView.class);
    target.heavY_CAR_MEASURE_PLACE_DESCR_2 = Utils.findRequiredViewAsType(source, R.id.heavY_CAR_MEASURE_PLACE_DESCR_2, "field 'heavY_CAR_MEASURE_PLACE_DESCR_2'", TextView.class);
    target.tvExpireTime = Utils.findRequiredViewAsType(source, R.id.tv_expire_time, "field 'tvExpireTime'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.tvOutType = Utils.findRequiredViewAsType(source, R.id.tv_out_type, "field 'tvOutType'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvOutAddress = Utils.findRequiredViewAsType(source, R.id.tv_out_address, "field 'tvOutAddress'", TextView.class);
    target.tvOutTime = Utils.findRequiredViewAsType(source, R.id.tv_out_time, "field 'tvOutTime'", TextView.class);
    // Sampling and unloading fields are plain TextViews looked up like the rest.
    target.samplinG_PLACE = Utils.findRequiredViewAsType(source, R.id.samplinG_PLACE, "field 'samplinG_PLACE'", TextView.class);
    target.samplinG_REGISTRATION_DATE = Utils.findRequiredViewAsType(source, R.id.samplinG_REGISTRATION_DATE, "field 'samplinG_REGISTRATION_DATE'", TextView.class);
    target.unloaD_CAR_PLACE_DESCR = Utils.findRequiredViewAsType(source, R.id.unloaD_CAR_PLACE_DESCR, "field 'unloaD_CAR_PLACE_DESCR'", TextView.class);
    target.facT_UNLOAD_CAR_TIME = Utils.findRequiredViewAsType(source, R.id.facT_UNLOAD_CAR_TIME, "field 'facT_UNLOAD_CAR_TIME'", TextView.class);
    // The net, tare and empty-weighing fields come in two sets, plain and with a _2 suffix, and
    // each set has its own ids.
    target.neT_WT = Utils.findRequiredViewAsType(source, R.id.neT_WT, "field 'neT_WT'", TextView.class);
    target.tarE_WT = Utils.findRequiredViewAsType(source, R.id.tarE_WT, "field 'tarE_WT'", TextView.class);
    target.emptY_CAR_MEASURE_TIME = Utils.findRequiredViewAsType(source, R.id.emptY_CAR_MEASURE_TIME, "field 'emptY_CAR_MEASURE_TIME'", TextView.class);
    // This field name does not follow the id-mirroring pattern of its neighbours, but it still
    // matches its own id.
    target.empty_weighT_NO = Utils.findRequiredViewAsType(source, R.id.empty_weighT_NO, "field 'empty_weighT_NO'", TextView.class);
    target.emptY_CAR_MEASURE_PLACE_DESCR = Utils.findRequiredViewAsType(source, R.id.emptY_CAR_MEASURE_PLACE_DESCR, "field 'emptY_CAR_MEASURE_PLACE_DESCR'", TextView.class);
    target.neT_WT_2 = Utils.findRequiredViewAsType(source, R.id.neT_WT_2, "field 'neT_WT_2'", TextView.class);
    target.tarE_WT_2 = Utils.findRequiredViewAsType(source, R.id.tarE_WT_2, "field 'tarE_WT_2'", TextView.class);
    target.emptY_CAR_MEASURE_TIME_2 = Utils.findRequiredViewAsType(source, R.id.emptY_CAR_MEASURE_TIME_2, "field 'emptY_CAR_MEASURE_TIME_2'", TextView.class);
    target.empty_weighT_NO_2 = Utils.findRequiredViewAsType(source, R.id.empty_weighT_NO_2, "field 'empty_weighT_NO_2'", TextView.class);
    target.emptY_CAR_MEASURE_PLACE_DESCR_2 = Utils.findRequiredViewAsType(source, R.id.emptY_CAR_MEASURE_PLACE_DESCR_2, "field 'emptY_CAR_MEASURE_PLACE_DESCR_2'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copying to a local lets the member be cleared before the view fields are released.
    PhGongBillDetailActivity target = this.target;
    // A second call on the same binding throws IllegalStateException, so each binding can be
    // unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference here means any later unbind finds null and throws, even if nulling
    // the fields below were to fail.
    this.target = null;

    // Nulls every field that the constructor set, in the same order. After this the activity holds
    // none of these views, and reading one gives null.
    target.tvDetailSamplingPoint = null;
    target.tvSupplierName = null;
    target.tvSupplierTime = null;
    target.tvSendCompany = null;
    target.tvReceiveCompany = null;
    target.tvContractNo = null;
    target.tvMeasurementCategory = null;
    target.tvMaterialName = null;
    target.tvCarNum = null;
    target.tvMotorcycleType = null;
    target.tvMark = null;
    target.llyLogisticsInformation = null;
    target.llyRoot2 = null;
    target.llyRoot3 = null;
    target.llyRoot4 = null;
    target.llyRoot5 = null;
    target.llyRoot6 = null;
    target.llyRoot7 = null;
    target.llyRoot8 = null;
    target.rlySupplier = null;
    target.grosS_WT = null;
    target.heavY_CAR_MEASURE_TIME = null;
    target.weighT_NO = null;
    target.heavY_CAR_MEASURE_PLACE_DESCR = null;
    target.grosS_WT_2 = null;
    target.heavY_CAR_MEASURE_TIME_2 = null;
    target.weighT_NO_2 = null;
    target.heavY_CAR_MEASURE_PLACE_DESCR_2 = null;
    target.tvExpireTime = null;
    target.tvRemark = null;
    target.tvOutType = null;
    target.tvCount = null;
    target.tvOutAddress = null;
    target.tvOutTime = null;
    target.samplinG_PLACE = null;
    target.samplinG_REGISTRATION_DATE = null;
    target.unloaD_CAR_PLACE_DESCR = null;
    target.facT_UNLOAD_CAR_TIME = null;
    target.neT_WT = null;
    target.tarE_WT = null;
    target.emptY_CAR_MEASURE_TIME = null;
    target.empty_weighT_NO = null;
    target.emptY_CAR_MEASURE_PLACE_DESCR = null;
    target.neT_WT_2 = null;
    target.tarE_WT_2 = null;
    target.emptY_CAR_MEASURE_TIME_2 = null;
    target.empty_weighT_NO_2 = null;
    target.emptY_CAR_MEASURE_PLACE_DESCR_2 = null;
  }
}
