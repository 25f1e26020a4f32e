/*
 * Binds the views of the bill detail screen into fields of a PhOtherBillDetailActivity and later
 * releases them. The constructor looks up each view by resource id inside a source view and stores
 * it in the matching activity field. unbind() must be called at most once, after which every one
 * of those fields is null. The class holds no other state than the activity it filled in.
 */
package cn.cydano.pgzd.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.cydano.pgzd.R;

public class PhOtherBillDetailActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields were filled in; set to null by unbind(), which is how a second
     * unbind() is detected.
     */
    private PhOtherBillDetailActivity target;

    /**
     * Uses the window's decor view as the search root, so every bound id must be somewhere in the
     * activity's content; the activity must already have its layout set when this runs.
     */
    public PhOtherBillDetailActivity_ViewBinding(PhOtherBillDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup throws IllegalStateException if the id is absent from source or the view is not
     * of the requested class; the quoted field text is only used in that message, so a missing
     * view fails here rather than later as a NullPointerException.
     */
    public PhOtherBillDetailActivity_ViewBinding(PhOtherBillDetailActivity target, View source) {
        this.target = target;

        // The order of these assignments has no effect; each one is an independent lookup in
        // source.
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
        // Container views are bound with their exact layout class, so changing a container in the
        // layout to another type makes this lookup throw.
        target.llyLogisticsInformation = Utils.findRequiredViewAsType(source, R.id.lly_logistics_information, "field 'llyLogisticsInformation'", LinearLayout.class);
        target.llyRoot2 = Utils.findRequiredViewAsType(source, R.id.lly_root_2, "field 'llyRoot2'", LinearLayout.class);
        target.llyRoot3 = Utils.findRequiredViewAsType(source, R.id.lly_root_3, "field 'llyRoot3'", LinearLayout.class);
        target.llyRoot4 = Utils.findRequiredViewAsType(source, R.id.lly_root_4, "field 'llyRoot4'", LinearLayout.class);
        target.tvExpireTime = Utils.findRequiredViewAsType(source, R.id.tv_expire_time, "field 'tvExpireTime'", TextView.class);
        // Bound as RelativeLayout, unlike the other containers, which are LinearLayout.
        target.rlySupplier = Utils.findRequiredViewAsType(source, R.id.rly_supplier, "field 'rlySupplier'", RelativeLayout.class);
        target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
        target.tvOutType = Utils.findRequiredViewAsType(source, R.id.tv_out_type, "field 'tvOutType'", TextView.class);
        target.tvOutAddress = Utils.findRequiredViewAsType(source, R.id.tv_out_address, "field 'tvOutAddress'", TextView.class);
        target.tvOutTime = Utils.findRequiredViewAsType(source, R.id.tv_out_time, "field 'tvOutTime'", TextView.class);
        // These field names copy their resource ids character for character, mixed case included,
        // so renaming either side needs the other renamed to match.
        target.tv_grosS_WT = Utils.findRequiredViewAsType(source, R.id.tv_grosS_WT, "field 'tv_grosS_WT'", TextView.class);
        target.tv_heavY_CAR_MEASURE_TIME = Utils.findRequiredViewAsType(source, R.id.tv_heavY_CAR_MEASURE_TIME, "field 'tv_heavY_CAR_MEASURE_TIME'", TextView.class);
        target.tv_weighT_NO = Utils.findRequiredViewAsType(source, R.id.tv_weighT_NO, "field 'tv_weighT_NO'", TextView.class);
        target.tv_heavY_CAR_MEASURE_PLACE_DESCR = Utils.findRequiredViewAsType(source, R.id.tv_heavY_CAR_MEASURE_PLACE_DESCR, "field 'tv_heavY_CAR_MEASURE_PLACE_DESCR'", TextView.class);
        target.tv_neT_WT = Utils.findRequiredViewAsType(source, R.id.tv_neT_WT, "field 'tv_neT_WT'", TextView.class);
        target.tv_tarE_WT = Utils.findRequiredViewAsType(source, R.id.tv_tarE_WT, "field 'tv_tarE_WT'", TextView.class);
        target.tv_emptY_CAR_MEASURE_TIME = Utils.findRequiredViewAsType(source, R.id.tv_emptY_CAR_MEASURE_TIME, "field 'tv_emptY_CAR_MEASURE_TIME'", TextView.class);
        // The empty-car weigh number has its own id, separate from tv_weighT_NO, which is bound
        // above.
        target.tv_empty_weighT_NO = Utils.findRequiredViewAsType(source, R.id.tv_empty_weighT_NO, "field 'tv_empty_weighT_NO'", TextView.class);
        target.tv_emptY_CAR_MEASURE_PLACE_DESCR = Utils.findRequiredViewAsType(source, R.id.tv_emptY_CAR_MEASURE_PLACE_DESCR, "field 'tv_emptY_CAR_MEASURE_PLACE_DESCR'", TextView.class);
    }

    @Override
    public void unbind() {
        // The target is read into a local before the field is cleared, so the nulling below still
        // reaches the activity.
        PhOtherBillDetailActivity target = this.target;
        // A second unbind(), or one after the bindings were cleared, stops here with an exception
        // instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // From here on, code in the activity that reads any of these fields gets null, so view
        // updates must stop before unbind().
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
        target.tvExpireTime = null;
        target.rlySupplier = null;
        target.tvRemark = null;
        target.tvOutType = null;
        target.tvOutAddress = null;
        target.tvOutTime = null;
        target.tv_grosS_WT = null;
        target.tv_heavY_CAR_MEASURE_TIME = null;
        target.tv_weighT_NO = null;
        target.tv_heavY_CAR_MEASURE_PLACE_DESCR = null;
        target.tv_neT_WT = null;
        target.tv_tarE_WT = null;
        target.tv_emptY_CAR_MEASURE_TIME = null;
        target.tv_empty_weighT_NO = null;
        target.tv_emptY_CAR_MEASURE_PLACE_DESCR = null;
    }
}
